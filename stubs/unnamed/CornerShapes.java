package unnamed;

/** Stands in for Compose's RoundedCornerShape(dp). */
public final class CornerShapes {
  private CornerShapes() {}

  public static CornerShape rounded(float radius) {
    return new CornerShape(radius);
  }
}
