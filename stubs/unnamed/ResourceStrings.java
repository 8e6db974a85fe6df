package unnamed;

/** Stands in for Compose's stringResource under another name (ResourceText holds it). */
public final class ResourceStrings {
  private ResourceStrings() {}

  public static String stringResource(int resId, Object composer) {
    return ResourceText.string(resId, composer);
  }
}
