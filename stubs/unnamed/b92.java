package unnamed;

/** Stands in for a merged screen composable (b92.a) that MenuIconContent kind 0 restarts; its body is not in these files (shows nothing). */
public final class b92 {
  private b92() {}

  public static void a(int changed, Object composer) {}
}
