package unnamed;

/** Stands in for Material's AlertDialog: a dialog node holding its title, text and buttons; dismissing runs onDismiss. */
public final class DialogSupport {
  private DialogSupport() {}

  public static void alertDialog(Object onDismiss, Object confirmButton, f83 modifier, Object dismissButton, Object icon,
      Object title, Object text, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
      Object composer, int changed, int defaults) {
    Node node = UiNodes.open(composer, modifier);
    node.props.put("dialog", onDismiss);
    UiNodes.content(icon, composer);
    UiNodes.content(title, composer);
    UiNodes.content(text, composer);
    UiNodes.content(dismissButton, composer);
    UiNodes.content(confirmButton, composer);
    UiNodes.close(composer);
  }
}
