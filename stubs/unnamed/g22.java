package unnamed;

/** Stands in for Material's Icon under its minified name (IconViews holds it). */
public final class g22 {
  private g22() {}

  public static void a(Object icon, String contentDescription, UiModifier modifier, long tint, Object composer, int changed, int defaults) {
    IconViews.icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
  }
}
