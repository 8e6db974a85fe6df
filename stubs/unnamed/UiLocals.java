package unnamed;

/** Stands in for Compose's LocalDensity (the host provides the display's DensityInfo). */
public final class UiLocals {
  /**
   * Defaults to density 1, whereas Compose's LocalDensity throws when not provided.
   */
  public static final LocalKey DENSITY = new LocalKey(() -> new DensityInfo(1f, 1f));

  private UiLocals() {}
}
