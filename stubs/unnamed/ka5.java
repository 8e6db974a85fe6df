package unnamed;

/** Stands in for a Compose measured result: c.g() gives its fraction. */
public final class ka5 {
  public final Fraction c;

  public ka5(float fraction) {
    this.c = new Fraction(fraction);
  }

  public static final class Fraction {
    private final float value;

    Fraction(float value) {
      this.value = value;
    }

    public float g() {
      return value;
    }
  }
}
