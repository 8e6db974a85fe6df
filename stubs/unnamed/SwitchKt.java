package unnamed;

/**
 * Stands in for Material's SwitchKt, the holder of Switch: a node with the checked state and the change callback
 * (Function1 of Boolean).
 */
public final class SwitchKt {
  private SwitchKt() {}

  public static void Switch(boolean checked, Object onCheckedChange, UiModifier modifier, boolean flag, Object colors,
      Object composer, int changed) {
    Node node = UiNodes.open(composer, modifier);
    node.props.put("checked", checked);
    node.props.put("onCheckedChange", onCheckedChange);
    UiNodes.close(composer);
  }
}
