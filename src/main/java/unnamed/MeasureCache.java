/*
 * Wraps a MeasureFunction with a single-entry cache keyed on both packed sizes and the layout
 * direction. Only the most recent inputs are kept, so alternating between two sets of inputs
 * recomputes on every call.
 */
package unnamed;

// Reuses the last measured value while the inputs stay the same.
public final class MeasureCache implements Measurable {

    public final MeasureFunction delegate;
    public PackedValue cachedFirstSize;
    public LayoutDirection cachedLayoutDirection;
    public PackedValue cachedSecondSize;
    public ResultHolder cachedResult;

    public MeasureCache(MeasureFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long measure(MeasureScope scope, long firstSize, LayoutDirection layoutDirection, long secondSize) {
        ResultHolder result = cachedResult;
        // A cache hit needs a stored result and all three inputs to be equal; on the first call
        // the fields are still null, so the delegate always runs.
        if (result != null && this.cachedFirstSize != null &&
            PackedValue.equalsPacked(this.cachedFirstSize.value, firstSize) &&
            this.cachedLayoutDirection == layoutDirection
            && this.cachedSecondSize != null && PackedValue.equalsPacked(this.cachedSecondSize.value, secondSize)) {
            return result.value;
        }

        long measureResult = this.delegate.measure(scope, firstSize, layoutDirection, secondSize);

        // The cache is overwritten after each delegate call, replacing the earlier entry.
        this.cachedFirstSize = new PackedValue(firstSize);
        this.cachedLayoutDirection = layoutDirection;
        this.cachedSecondSize = new PackedValue(secondSize);
        this.cachedResult = new ResultHolder(measureResult);

        return measureResult;
    }
}
