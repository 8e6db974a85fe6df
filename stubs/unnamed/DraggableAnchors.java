package unnamed;

import java.util.Map;

/** Stands in for Compose's DraggableAnchors: a = the position of each anchor value. */
public final class DraggableAnchors {
  public final Map a;

  public DraggableAnchors(Map a) {
    this.a = a;
  }
}
