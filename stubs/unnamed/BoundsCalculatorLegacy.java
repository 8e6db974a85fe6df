package unnamed;

/** Stands in for androidx.window's bounds calculator below API 29 (the display size, as BoundsCalculator reads it). */
public final class BoundsCalculatorLegacy extends BoundsCalculator {
  public static final BoundsCalculatorLegacy INSTANCE = new BoundsCalculatorLegacy();
}
