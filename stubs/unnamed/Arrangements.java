package unnamed;

/** Stands in for Compose's Arrangement: Top. */
public final class Arrangements {
  public static final VerticalArrangement TOP = new VerticalArrangement(0f);

  private Arrangements() {}
}
