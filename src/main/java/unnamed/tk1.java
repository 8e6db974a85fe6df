package unnamed;

/**
 * An insets value where only top can be non-zero. Left, right and bottom report 0 whatever the
 * density or layout direction.
 */
public final class tk1 implements WindowInsets {
    public final int a;

    @Override
    public final int a(DensityInfo density) {
        return 0;
    }

    @Override
    public final int b(DensityInfo density) {
        // Returns top exactly as stored; density is not applied.
        return this.a;
    }

    @Override
    public final int c(DensityInfo density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int d(DensityInfo density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof tk1) && this.a == ((tk1)other).a;
    }

    public tk1(int top) {
        this.a = top;
    }

    @Override
    public final int hashCode() {
        // Only a takes part in equals, so hashing a alone keeps the two consistent. For example,
        // a=2 gives 1922. Large values wrap on overflow, but equal values still hash the same.
        return this.a * 31 * 31;
    }

    @Override
    public final String toString() {
        return "Insets(left=0, top=" + this.a + ", right=0, bottom=0)";
    }
}
