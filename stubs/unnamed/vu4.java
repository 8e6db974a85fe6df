package unnamed;

/** Stands in for Compose's SolidColor brush under its minified name (vu4); SolidBrush is the same brush. */
public final class vu4 extends SolidBrush {
  public vu4(long color) {
    super(color);
  }
}
