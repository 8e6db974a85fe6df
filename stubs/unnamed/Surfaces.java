package unnamed;

/** Stands in for Material's Surface: a node with its shape and colour, holding its content. */
public final class Surfaces {
  private Surfaces() {}

  public static void surface(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
      Object content, Object composer, int changed, int defaults) {
    // Ignores colours and elevations, which Material's Surface applies.
    Node node = UiNodes.open(composer, modifier);
    node.props.put("shape", shape);
    UiNodes.content(content, composer);
    UiNodes.close(composer);
  }
}
