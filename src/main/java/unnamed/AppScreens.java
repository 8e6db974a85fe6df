package unnamed;

import java.util.List;

import com.github.mistermo_vibecode.voiceplus.R;

/**
 * The screens the route destinations draw: the book overview with its top bar, settings, about and licences, the
 * audiobook folders, backup, and a book's screens.
 */
public final class AppScreens {
  private AppScreens() {}

  /**
   * The book overview: a top bar with one action per screen that has no other way in (the folders icon, settings,
   * backup and statistics), then the books in their groups (BookOverview).
   */
  public static void overview(List<BookSearchEntity> books, Object composer) {
    Navigator navigator = Navigator.of(composer);
    UiNodes.open(composer, null);
    CommonViews.button((Thunk) () -> push(navigator, "folders"), null, true, null, null, null, null, null, new MenuIconContent(24),
        composer, 0, 4);
    button(ResourceStrings.stringResource(R.string.settings, composer), () -> push(navigator, "settings"), composer);
    button(ResourceStrings.stringResource(R.string.backup_title, composer), () -> push(navigator, "backup"), composer);
    button(ResourceStrings.stringResource(R.string.statistics, composer), () -> push(navigator, "statistics"),
        composer);
    UiNodes.close(composer);
    BookOverview.grid(books, composer);
  }

  private static UnitValue push(Navigator navigator, String name) {
    navigator.push(Routes.named(name));
    return UnitValue.INSTANCE;
  }

  /** A button that shows its word. */
  public static void button(String label, Thunk onClick, Object composer) {
    CommonViews.button(onClick, null, true, null, null, null, null, null,
        (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> {
          SettingsRows.plain(label, c);
          return UnitValue.INSTANCE;
        }, composer, 0, 4);
  }

  /** The settings screen. */
  public static void settings(Object args, Object composer) {
    SettingsRows.route((ComposerApi) composer);
  }

  /** The about and licences destinations. */
  public static void about(Object args, Object composer) {
    AboutScreens.show(args, (ComposerApi) composer);
  }

  /** The audiobook folders. */
  public static void folders(Object args, Object composer) {
    AudiobookFolders.screen(composer);
  }

  /** The backup screen. */
  public static void backup(Object args, Object composer) {
    BackupScreen.show(composer);
  }

  /** The listening statistics. */
  public static void statistics(Object args, Object composer) {
    StatisticsScreen.show(composer);
  }

  /** A book's screens, by name: the book, its listening log, bookmarks, characters, chapter names and cover. */
  public static void book(String screen, String bookId, Object composer) {
    switch (screen) {
      case "book":
        BookScreen.show(bookId, composer);
        break;
      case "log":
        ComposeUtils.ListeningLogScreen(new BookKey(bookId), (ComposerApi) composer, 0);
        break;
      case "bookmarks":
        BookScreens.bookmarks(bookId, composer);
        break;
      case "characters":
        BookScreens.characters(bookId, composer);
        break;
      case "chapters":
        BookScreens.chapters(bookId, composer);
        break;
      default:
        BookScreens.cover(bookId, composer);
        break;
    }
  }
}
