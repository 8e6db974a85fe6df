package unnamed;

/** Stands in for Compose's Spacer. */
public final class UiHelpers {
  private UiHelpers() {}

  public static void spacer(Object composer, f83 modifier) {
    UiNodes.open(composer, modifier);
    UiNodes.close(composer);
  }
}
