package unnamed;

/** Stands in for a merged Material icon getter (xj1): P the more icon (a placeholder). */
public final class xj1 {
  private xj1() {}

  public static ImageVector P() {
    return ImageVector.named("Filled.MoreHoriz");
  }
}
