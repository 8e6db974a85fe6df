package unnamed;

/** Stands in for Material's LocalColorScheme. */
public final class ColorLocals {
  public static final LocalKey COLORS = new LocalKey(ColorSet::new);

  private ColorLocals() {}
}
