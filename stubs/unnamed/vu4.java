package unnamed;

/** Stands in for Compose's SolidColor brush (minified vu4): the packed colour. */
public final class vu4 {
  public final long a;

  public vu4(long color) {
    this.a = color;
  }
}
