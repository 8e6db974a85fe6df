package unnamed;

/** Stands in for Material's small layout helpers: a divider between settings and a content column. */
public final class Layouts {
  private Layouts() {}

  public static void spacer(int changed, Object composer) {
    UiHelpers.spacer(composer, null);
  }

  public static void content(Object content, Object composer, int changed) {
    UiNodes.open(composer, null);
    UiNodes.content(content, composer);
    UiNodes.close(composer);
  }
}
