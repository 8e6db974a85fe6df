package unnamed;

/** Stands in for merged Material icon getters (jp3): Z Add, a0/b0 the two close icons (placeholders). */
public final class jp3 {
  private jp3() {}

  public static ImageVector Z() {
    return ImageVector.named("Filled.Add");
  }

  public static ImageVector a0() {
    return ImageVector.named("AutoMirrored.Filled.Close");
  }

  public static ImageVector b0() {
    return ImageVector.named("Filled.Close");
  }
}
