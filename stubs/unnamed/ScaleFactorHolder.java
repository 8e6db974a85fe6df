package unnamed;

/** Stands in for Compose's ScaleFactor companion (its unspecified marker). */
public final class ScaleFactorHolder {
  public static final int MARKER = 0x7fc00000;

  private ScaleFactorHolder() {}
}
