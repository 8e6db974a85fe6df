package unnamed;

/** Stands in for Compose's Arrangement: Top, and Start (by its name). */
public final class Arrangements {
  public static final VerticalArrangement TOP = new VerticalArrangement(0f);
  public static final Object START = "Start";

  private Arrangements() {}
}
