package unnamed;

/** Stands in for Compose's FontWeight constants: EMPHASIS is the medium weight (500). */
public final class FontWeights {
  public static final Integer EMPHASIS = 500;

  private FontWeights() {}
}
