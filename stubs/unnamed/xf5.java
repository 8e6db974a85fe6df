package unnamed;

/** Stands in for a default shape value (Defaults.defaultShape = xf5.l). */
public final class xf5 {
  public static final xf5 l = new xf5();

  private xf5() {}
}
