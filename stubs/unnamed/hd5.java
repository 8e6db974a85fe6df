package unnamed;

/** Stands in for Compose foundation-layout's padding helpers: r0 = padding(horizontal, vertical); E, an image placeholder for drawWithCache. */
public final class hd5 {
  private hd5() {}

  /** A round image placeholder of the radius for a drawWithCache scope (nothing is painted). */
  public static rc E(CacheDrawScope scope, float radius) {
    return new rc(2 * radius, 2 * radius);
  }

  public static UiModifier r0(UiModifier modifier, float horizontal, float vertical) {
    return LayoutUtils.paddingSymmetric(modifier, horizontal, vertical);
  }
}
