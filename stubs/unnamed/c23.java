package unnamed;

/** Stands in for R8-merged Material icon getters (c23): B the increment icon, C the clear icon (placeholders). */
public final class c23 {
  private c23() {}

  public static i32 B() {
    return i32.named("Filled.KeyboardArrowUp");
  }

  public static i32 C() {
    return i32.named("Filled.Clear");
  }
}
