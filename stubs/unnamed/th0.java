package unnamed;

/** Stands in for Material's LocalColorScheme. */
public final class th0 {
  public static final LocalKey a = new LocalKey(ColorSet::new);

  private th0() {}
}
