package unnamed;

import java.util.List;

/**
 * The screens the destinations draw from their route's arguments: the book overview for a list of books, the
 * backup status line for a BackupStatusInfo, a restore report, and a section header for a title.
 */
public final class AppScreens {
  private AppScreens() {}

  public static void show(Object args, Object composer) {
    if (args instanceof List) {
      for (Object item : (List<?>) args) show(item, composer);
    } else if (args instanceof BookSearchEntity) {
      TextViews.text(((BookSearchEntity) args).getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
          0, 0, 262142);
    } else if (args instanceof BackupStatusInfo) {
      new ContentLambda(3, args).invoke(UiScope.INSTANCE, composer, 0);
    } else if (args instanceof RestoreReport) {
      new ContentLambda(4, args).invoke(UiScope.INSTANCE, composer, 0);
    } else if (args != null) {
      new ContentLambda(14, new SectionHeader(args.toString())).invoke(UiScope.INSTANCE, composer, 0);
    }
  }
}
