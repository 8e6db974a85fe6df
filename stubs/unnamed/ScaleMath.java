package unnamed;

/** Stands in for Compose's ContentScale.Fit arithmetic on packed sizes (width in the high, height in the low 32 bits). */
public final class ScaleMath {
  private ScaleMath() {}

  public static float computeScale(long srcSize, long dstSize) {
    float widthScale = Float.intBitsToFloat((int) (dstSize >>> 32)) / Float.intBitsToFloat((int) (srcSize >>> 32));
    float heightScale = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
    return Math.min(widthScale, heightScale);
  }
}
