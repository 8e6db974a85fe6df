package unnamed;

/** Stands in for Material3's AnalogTimePickerState: the selector's current diameter (dp) and its animated angle (radians). */
public final class ArcSpec {
  public final float diameter;
  public final AnimatedValue angle;

  public ArcSpec(float diameter, AnimatedValue angle) {
    this.diameter = diameter;
    this.angle = angle;
  }

  public float value() {
    return diameter;
  }
}
