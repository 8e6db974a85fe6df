/*
 * Reports window insets with only a top edge. b returns the stored top as raw units, the other
 * three return 0, and equality, hashing and text depend on top alone.
 */
package unnamed;

/**
 * An insets value where only top can be non-zero. Left, right and bottom report 0 whatever the
 * density or layout direction.
 */
public final class TopInsets implements WindowInsets {
    public final int top;

    @Override
    public final int a(DensityInfo density) {
        return 0;
    }

    @Override
    public final int b(DensityInfo density) {
        // Returns top exactly as stored; density is not applied.
        return this.top;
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
        // The class is final, so instanceof admits only TopInsets, and any two with the same top
        // are equal.
        return (other instanceof TopInsets) && this.top == ((TopInsets)other).top;
    }

    public TopInsets(int top) {
        this.top = top;
    }

    @Override
    public final int hashCode() {
        // Only top takes part in equals, so hashing top alone keeps the two consistent. For example,
        // top=2 gives 1922. Large values wrap on overflow, but equal values still hash the same.
        return this.top * 31 * 31;
    }

    @Override
    public final String toString() {
        // Prints the stored top unchanged by density, and 0 for the other edges.
        return "Insets(left=0, top=" + this.top + ", right=0, bottom=0)";
    }
}
