package unnamed;

/** Stands in for Material's Icon: a node with the icon and its content description. */
public final class IconViews {
  private IconViews() {}

  public static void icon(Object icon, String contentDescription, UiModifier modifier, long tint, Object composer, int changed, int defaults) {
    // Ignores tint, which Material's Icon applies.
    Node node = UiNodes.open(composer, modifier);
    node.props.put("icon", icon);
    node.props.put("description", contentDescription);
    UiNodes.close(composer);
  }
}
