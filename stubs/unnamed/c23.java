package unnamed;

/** Stands in for merged Material icon getters (c23): B the increment icon, C the clear icon (placeholders). */
public final class c23 {
  private c23() {}

  public static ImageVector B() {
    return ImageVector.named("Filled.KeyboardArrowUp");
  }

  public static ImageVector C() {
    return ImageVector.named("Filled.Clear");
  }
}
