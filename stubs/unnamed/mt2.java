package unnamed;

import java.util.Map;

/** Stands in for Compose's DraggableAnchors (minified name): a = the position of each anchor value. */
public final class mt2 {
  public final Map a;

  public mt2(Map a) {
    this.a = a;
  }
}
