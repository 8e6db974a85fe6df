package unnamed;

/** Stands in for Material3's time-picker tokens (dp): selector handle, dial, track width and centre dot. */
public final class Dimens {
  private Dimens() {}

  public static final float outerSize = 48f;
  public static final float referenceSize = 256f;
  public static final float strokeWidth = 2f;
  public static final float dotSize = 8f;
}
