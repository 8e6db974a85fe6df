package unnamed;

/** Stands in for Material's ColorScheme: the colours the screens read (r surface variant, s primary). */
public class ColorScheme {
  public final long r = 0xFFE7E0ECL;
  public final long s = 0xFF6750A4L;
}
