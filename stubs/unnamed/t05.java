package unnamed;

/** Stands in for Material's Surface under its minified name (Surfaces holds it). */
public final class t05 {
  private t05() {}

  public static void a(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
      Object content, Object composer, int changed, int defaults) {
    Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
  }
}
