package unnamed;

/** Stands in for the app theme's colours read through ColorLocals. */
public class ColorSet extends rh0 {
  public final long chipColor = 0xFFE8DEF8L;
}
