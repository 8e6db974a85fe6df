package unnamed;

/** Stands in for Compose foundation-layout's minified padding helpers: r0 = padding(horizontal, vertical). */
public final class hd5 {
  private hd5() {}

  public static UiModifier r0(f83 modifier, float horizontal, float vertical) {
    return LayoutUtils.paddingSymmetric(modifier, horizontal, vertical);
  }
}
