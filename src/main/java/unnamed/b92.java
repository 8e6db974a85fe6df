/*
 * Its single method accepts change flags and a composer and does nothing.
 */
package unnamed;

/** A merged screen composable that MenuIconContent kind 0 restarts: no program path reaches it; it shows nothing. */
public final class b92 {
  private b92() {}

  public static void a(int changed, Object composer) {}
}
