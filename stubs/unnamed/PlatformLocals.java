package unnamed;

/** Stands in for Compose's LocalDensity under another name. */
public final class PlatformLocals {
  public static final LocalKey LOCAL_DENSITY = UiLocals.DENSITY;

  private PlatformLocals() {}
}
