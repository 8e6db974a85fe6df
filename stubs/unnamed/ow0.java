package unnamed;

/** Stands in for Compose's Arrangement under its minified name: b = Start. */
public final class ow0 {
  public static final Object b = "Start";

  private ow0() {}
}
