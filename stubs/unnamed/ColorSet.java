package unnamed;

/** Stands in for Material3's theme ColorScheme as read through ColorLocals. */
public class ColorSet extends ColorScheme {
  public final long chipColor = 0xFFE8DEF8L;
}
