package unnamed;

/** Stands in for Material's LocalColorScheme under another name. */
public final class ColorLocals {
  public static final LocalKey COLORS = th0.a;

  private ColorLocals() {}
}
