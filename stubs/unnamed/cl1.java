package unnamed;

/** Stands in for a merged Material icon getter (cl1): E the decrement icon (a placeholder). */
public final class cl1 {
  private cl1() {}

  public static ImageVector E() {
    return ImageVector.named("Filled.KeyboardArrowDown");
  }
}
