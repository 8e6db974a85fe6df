/*
 * The Application entry point. It creates AppComponent, runs the start-up steps through its
 * providers in a fixed order, and exposes itself and the launcher's navigator through public
 * fields.
 */
package voice.app.di;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.AppDatabase;
import unnamed.BackupJobs;
import unnamed.ChannelResolver;
import unnamed.LibraryRepository;
import unnamed.Navigator;
import unnamed.PlaybackKt;
import unnamed.PlaybackPreferences;
import unnamed.PlaybackSettings;

/** The app's Application: builds the dependency graph once and keeps it. */
public class App extends Application {
  /** The running app, for factories that have no context (view models made by the composables). */
  public static App instance;
  public AppComponent appComponent;
  /** The launcher's navigator, for view models that close their screen. */
  public Navigator navigator;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before the graph is built, so anything that reads App.instance during the steps below
    // finds it.
    instance = this;
    appComponent = new AppComponent(this);
    // Applied here, before any activity is created, so the first screen already uses the chosen
    // night mode.
    PlaybackPreferences.applyNightMode(this, (PlaybackSettings) appComponent.settingsProvider.get());
    // The library scans its folders at the start, once the restore at start below has run.
    ((LibraryRepository) appComponent.libraryProvider.get()).getScanner().rescan();
    // With playback kept across restarts, the current book goes back to the place last written while it played.
    PlaybackKt.restorePlace((ChannelResolver) appComponent.chapterProvider.get());
    // A listening session left pending by an ended process is stored.
    PlaybackKt.finalizeSession(this, (AppDatabase) appComponent.dataProvider.get());
    // Once the library was read, an empty one takes the newest backup when a backup folder is set.
    ((BackupJobs) appComponent.backupProvider.get()).restoreAtStart();
  }
}
