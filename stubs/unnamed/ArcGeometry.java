package unnamed;

/** Stands in for Material3's selector position: on the dial's circle of the current diameter, at the angle (dp, packed). */
public final class ArcGeometry {
  private ArcGeometry() {}

  public static long position(ArcSpec spec) {
    float radius = spec.value() / 2f;
    float angle = ((Number) spec.angle.current()).floatValue();
    float x = Dimens.referenceSize / 2f + radius * (float) Math.cos(angle);
    float y = Dimens.referenceSize / 2f + radius * (float) Math.sin(angle);
    return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
  }
}
