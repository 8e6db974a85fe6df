package unnamed;

/** Stands in for Material's LocalContentColor (a boxed hh0, black by default). */
public final class hp0 {
  public static final LocalKey a = new LocalKey(() -> new hh0(hh0.b));

  private hp0() {}
}
