package unnamed;

/** Stands in for R8-merged Material icon getters (jp3): Z Add, a0/b0 the two close icons (placeholders). */
public final class jp3 {
  private jp3() {}

  public static i32 Z() {
    return i32.named("Filled.Add");
  }

  public static i32 a0() {
    return i32.named("AutoMirrored.Filled.Close");
  }

  public static i32 b0() {
    return i32.named("Filled.Close");
  }
}
