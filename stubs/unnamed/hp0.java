package unnamed;

/** Stands in for Material's LocalContentColor (a boxed Color, black by default). */
public final class hp0 {
  public static final LocalKey a = new LocalKey(() -> new Color(Color.Black));

  private hp0() {}
}
