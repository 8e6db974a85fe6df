package unnamed;

/** Stands in for Material3's top app bar composable: a node holding its title and navigation-icon content. */
public final class AppBars {
  private AppBars() {}

  public static void content(ComposableBlock title, SuspendFunction3Holder subtitle, ComposableBlock navigationIcon,
      tt1 actions, float expandedHeight, float collapsedHeight, ColorSet colors, TypeSet typography, ShapeSet shapes,
      ComposeFunction2Args composerArg, int changed) {
    ComposerApi composer = (ComposerApi) composerArg;
    composer.startRestartGroup(-1906353009);
    composer.startNodeWith("role", "AppBar");
    // Material3's bar also shows its actions; this stub never invokes them.
    if (navigationIcon != null) navigationIcon.invoke(composer, 0);
    if (title != null) title.invoke(composer, 0);
    composer.endGroup(true);
    RestartScope scope = composer.endRestartGroup();
    scope.block = new BoundInvoker(title, subtitle, navigationIcon, actions, expandedHeight, collapsedHeight, colors, typography, shapes, changed);
  }
}
