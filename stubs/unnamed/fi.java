package unnamed;

/** Stands in for Compose's AnimationVector1D (minified name): one animated float. */
public final class fi {
  public final float a;

  public fi(float a) {
    this.a = a;
  }
}
