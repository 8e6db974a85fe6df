package unnamed;

/** Stands in for a merged Material icon getter (ct): r the delete icon (a placeholder). */
public final class ct {
  private ct() {}

  public static ImageVector r() {
    return ImageVector.named("Outlined.Delete");
  }
}
