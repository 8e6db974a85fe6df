package unnamed;

/** Stands in for Compose's AndroidView: a node with the view factory (Function1 of Context) and the update (Function1 of the view). */
public final class ViewInterop {
  private ViewInterop() {}

  public static void embedView(Object factory, UiModifier modifier, Object update, Object composer, int changed, int defaults) {
    // Unlike AndroidView, neither the factory nor the update is ever invoked; both are only
    // stored.
    Node node = UiNodes.open(composer, modifier);
    node.props.put("viewFactory", factory);
    node.props.put("viewUpdate", update);
    UiNodes.close(composer);
  }
}
