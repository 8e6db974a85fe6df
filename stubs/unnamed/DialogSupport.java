package unnamed;

/** Stands in for Material's AlertDialog and lifecycle's viewModel(): a dialog node holding its title, text and buttons; dismissing runs onDismiss. */
public final class DialogSupport {
  private DialogSupport() {}

  /** viewModel(key, factory): one per place in the composition, made by factory and kept while inputs stay. */
  public static Object viewModel(int key, Thunk factory, ComposerApi composer, Object[] inputs) {
    boolean changed = composer.changed(java.util.Arrays.asList(inputs));
    Object model = composer.rememberedValue();
    if (changed || model == im0.a) {
      model = factory.invoke();
      composer.updateRememberedValue(model);
    }
    return model;
  }

  public static void alertDialog(Object onDismiss, Object confirmButton, UiModifier modifier, Object dismissButton, Object icon,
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
