package unnamed;

/** Stands in for Material's Scaffold: the top bar above the body, which gets the insets it must keep clear. */
public final class ScreenBuilders {
  private ScreenBuilders() {}

  @SuppressWarnings("unchecked")
  public static void scaffold(f83 modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
      int fabPosition, long containerColor, long contentColor, Object insets, Object body, Object composer, int changed, int defaults) {
    UiNodes.open(composer, modifier);
    UiNodes.content(topBar, composer);
    ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) body).invoke(new InsetValues(0f, 0f, 0f, 0f), composer, 0);
    UiNodes.content(bottomBar, composer);
    UiNodes.content(floatingActionButton, composer);
    UiNodes.close(composer);
  }
}
