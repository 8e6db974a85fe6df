package unnamed;

/**
 * Stands in for Material3's SheetState (minified name): c, e and f are its motion specs, d its anchored
 * draggable state (g = the current value, d() = the anchors).
 */
public final class in4 {
  public wv4 c;
  public wv4 e;
  public wv4 f;
  public final Anchored d;

  public in4(SheetValue initialValue, mt2 anchors) {
    this.d = new Anchored(initialValue, anchors);
  }

  public static final class Anchored {
    public final MutableValueState g;
    private final mt2 anchors;

    Anchored(SheetValue initialValue, mt2 anchors) {
      this.g = new MutableValueState(initialValue, null);
      this.anchors = anchors;
    }

    public mt2 d() {
      return anchors;
    }
  }
}
