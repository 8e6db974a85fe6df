package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.Json;

/**
 * Merged factories of AppComponent's graph for the app's objects (the player, library, settings, backups,
 * statistics); the int picks the binding.
 */
public final class AppBindings extends Provider {
  public AppBindings(AppComponent component, gt4 repo, int id) {
    super(id, component, repo);
  }

  public AppBindings(ModuleBindings module, int id) {
    super(id, module);
  }

  @Override
  public Object get() {
    switch (id) {
      case 5: { // playerProvider: the presenter over an ExoPlayer
        AppComponent c = (AppComponent) deps[0];
        PlaybackSettings settings = (PlaybackSettings) c.settingsProvider.get();
        ChannelClient books = (ChannelClient) c.booksProvider.get();
        AppDatabase database = (AppDatabase) c.dataProvider.get();
        SyncService pendingSession = new SyncService(new GuardedRunner("session"), new File(c.app.getFilesDir(), "session"), null);
        return new BookPlaybackPresenter(new ExoPlayer.Builder(c.app).build(),
            new BookPlayback(c.playerProvider, books, (ChannelResolver) c.chapterProvider.get(), new EventDao(database)), settings.getCurrentBook(), settings.getSeekTimeDuration(),
            settings.getAutoRewind(), settings, CoroutineScopeKt.CoroutineScope(MainLooperDispatcher.INSTANCE),
            books, new AudioEffects(), new SeekFeedback(), new CommandState(), new SessionTracker(new SessionFinalizer(pendingSession, database.getSessionRepository())),
            new ResourceStore());
      }
      case 10: { // libraryProvider: the audiobook folders and their scan
        AppComponent c = (AppComponent) deps[0];
        return AudiobookFolders.library(c.app, (AppDatabase) c.dataProvider.get());
      }
      case 11: // booksProvider: the library's books
        return new ChannelClient((AppDatabase) ((AppComponent) deps[0]).dataProvider.get());
      case 13: { // chapterProvider: the book with its stored playback details
        AppComponent c = (AppComponent) deps[0];
        return new ChannelResolver((ChannelClient) c.booksProvider.get(),
            new ChannelStore(new File(c.app.getFilesDir(), "channels")),
            ((PlaybackSettings) c.settingsProvider.get()).getCurrentBook(), ((PlaybackSettings) c.settingsProvider.get()).getKeepsPlayback());
      }
      case 16: // settingsProvider
        return new PlaybackSettings(((AppComponent) deps[0]).app.getSharedPreferences("settings", Context.MODE_PRIVATE));
      case 20: { // backupStoreProvider: the backup files in the picked folder
        AppComponent c = (AppComponent) deps[0];
        return new BackupStore(c.app, new BackupSettings(new File(c.app.getFilesDir(), "backup")), Json.Default);
      }
      case 21: { // restorerProvider: a snapshot merged into the library
        AppComponent c = (AppComponent) deps[0];
        AppDatabase db = (AppDatabase) c.dataProvider.get();
        File dir = c.app.getFilesDir();
        return new SnapshotRestorer(new DataSource((BackupStore) c.backupStoreProvider.get()), db.getBooks(), db.getBookmarkDao(),
            db.getBookDao(), db.getChapterDao(), db.getPositionDao(), new AppLogger(), db.getSessionRepository(),
            new SyncService(new GuardedRunner("removed"), new File(dir, "removed"), new ArrayList<String>()), new b84(),
            new SearchIndexReset(db), new TagStore(new File(dir, "tags")), db.getTransactor());
      }
      case 22: { // backupProvider: the backup screen's and the launcher's jobs
        AppComponent c = (AppComponent) deps[0];
        return new BackupJobs(c.app, (BackupStore) c.backupStoreProvider.get(), (SnapshotRestorer) c.restorerProvider.get(),
            (LibraryRepository) c.libraryProvider.get(), (AppDatabase) c.dataProvider.get());
      }
      case 23: // statisticsProvider: the listening statistics
        return PlaybackKt.listeningStatistics((AppDatabase) ((AppComponent) deps[0]).dataProvider.get());
      default:
        return super.get();
    }
  }
}
