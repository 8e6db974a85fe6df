package unnamed;

/** Stands in for Compose's ConstraintsKt: constrainWidth. */
public final class ConstraintsExt {
  private ConstraintsExt() {}

  public static int constrainWidth(int width, long constraints) {
    return RangeUtils.coerceIn(width, ConstraintsUtils.minWidth(constraints), ConstraintsUtils.maxWidth(constraints));
  }
}
