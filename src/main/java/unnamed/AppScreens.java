package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The screens the destinations draw: the book overview (ComposeUtils.ItemGrid) over the books, and from a route's
 * arguments the backup status line for a BackupStatusInfo, a restore report, or a section header for a title.
 */
public final class AppScreens {
  private AppScreens() {}

  public static void show(Object args, Object composer) {
    if (args instanceof List) {
      for (Object item : (List<?>) args) show(item, composer);
    } else if (args instanceof BackupStatusInfo) {
      new ContentLambda(3, args).invoke(UiScope.INSTANCE, composer, 0);
    } else if (args instanceof RestoreReport) {
      new ContentLambda(4, args).invoke(UiScope.INSTANCE, composer, 0);
    } else if (args != null) {
      new ContentLambda(14, new SectionHeader(args.toString())).invoke(UiScope.INSTANCE, composer, 0);
    }
  }

  /** The book overview: the books as grid cards (their title and author). A book has no screen of its own here. */
  public static void overview(List<BookSearchEntity> books, Object composer) {
    List<GridItem> items = new ArrayList<>();
    for (BookSearchEntity book : books) items.add(new GridItem(book.getId().getValue(), book.getTitle(), book.getAuthor()));
    Callback1 none = book -> UnitValue.INSTANCE;
    ComposeUtils.ItemGrid(ItemStyle.Grid, new GridState(), Collections.singletonMap("books", items), none, none, none, none, true,
        () -> UnitValue.INSTANCE, (ComposerApi) composer, 0);
  }
}
