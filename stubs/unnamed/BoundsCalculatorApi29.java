package unnamed;

/** Stands in for androidx.window's API 29 bounds calculator (the display size, as BoundsCalculator reads it). */
public final class BoundsCalculatorApi29 extends BoundsCalculator {
  public static final BoundsCalculatorApi29 INSTANCE = new BoundsCalculatorApi29();
}
