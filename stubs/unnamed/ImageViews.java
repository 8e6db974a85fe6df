package unnamed;

/** Stands in for Compose's Image: a node with the painter and its content description. */
public final class ImageViews {
  private ImageViews() {}

  public static void image(Object painter, UiModifier modifier, String contentDescription, Object contentScale,
      float alpha, Object composer, int changed, int defaults) {
    // contentScale and alpha are dropped, while Compose's Image applies both.
    Node node = UiNodes.open(composer, modifier);
    node.props.put("icon", painter);
    node.props.put("description", contentDescription);
    UiNodes.close(composer);
  }
}
