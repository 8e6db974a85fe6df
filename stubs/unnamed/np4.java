package unnamed;

/** Stands in for Compose foundation-layout's minified size helpers: h = size(dp). */
public final class np4 {
  private np4() {}

  public static UiModifier h(UiModifier modifier, float dp) {
    return SizeModifiers.size(modifier, dp);
  }
}
