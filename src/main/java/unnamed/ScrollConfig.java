/*
 * Immutable holder that pairs a scroll state with reverse and vertical flags.
 */
package unnamed;

public final class ScrollConfig {

    public final ScrollStateHolder state;
    public final boolean isReversed;
    public final boolean isVertical;

    public ScrollConfig(ScrollStateHolder state, boolean isReversed, boolean isVertical) {
        this.state = state;
        this.isReversed = isReversed;
        this.isVertical = isVertical;
    }
}
