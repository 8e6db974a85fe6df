package unnamed;

/**
 * Stands in for Material3's SheetState: c, e and f are its motion specs, d its anchored
 * draggable state (g = the current value, d() = the anchors).
 */
public final class SheetState {
  public FiniteAnimationSpec c;
  public FiniteAnimationSpec e;
  public FiniteAnimationSpec f;
  public final Anchored d;

  public SheetState(SheetValue initialValue, DraggableAnchors anchors) {
    this.d = new Anchored(initialValue, anchors);
  }

  public static final class Anchored {
    public final MutableValueState g;
    private final DraggableAnchors anchors;

    Anchored(SheetValue initialValue, DraggableAnchors anchors) {
      this.g = new MutableValueState(initialValue, null);
      this.anchors = anchors;
    }

    public DraggableAnchors d() {
      return anchors;
    }
  }
}
