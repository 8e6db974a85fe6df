/*
 * A two-argument compose callback whose invoke ignores composer and changed and returns Unit, so
 * both section ids render the same empty content.
 */
package unnamed;

/** The settings' library (0) and help-and-feedback (1) sections; they show no rows. */
public final class LibrarySection implements ComposeFunction2 {
  public final PlaybackPreferences viewModel;
  public final int id;

  public LibrarySection(PlaybackPreferences viewModel, int id) {
    this.viewModel = viewModel;
    this.id = id;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return UnitValue.INSTANCE;
  }
}
