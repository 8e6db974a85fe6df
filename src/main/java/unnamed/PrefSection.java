/*
 * Draws one settings section: the section id picks a PlaybackSettingsLambda variant from a fixed
 * table, and each call builds a fresh lambda and invokes it with the composer.
 */
package unnamed;

/**
 * A settings section's item content (ids 0 to 6: playback, lockscreen, sleep timer, books, appearance, advanced,
 * about): the section's body among PlaybackSettingsLambda's, in the order the settings screen draws them.
 */
public final class PrefSection implements ComposeFunction2 {
  public final PreferenceState state;
  public final PlaybackPreferences viewModel;
  public final int id;
  /** PlaybackSettingsLambda's section variants, in the settings screen's order (SettingsRows.screen). */
  private static final int[] SECTION_VARIANTS = {5, 6, 3, 2, 1, 4, 7};

  public PrefSection(PreferenceState state, PlaybackPreferences viewModel, int id) {
    this.state = state;
    this.viewModel = viewModel;
    this.id = id;
  }

  /**
   * Fills the same fields as the other constructor, but takes the view model first.
   */
  public PrefSection(PlaybackPreferences viewModel, PreferenceState state, int id) {
    this(state, viewModel, id);
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Id 0 gives variant 5 and id 6 gives 7; an id outside 0 to 6 throws
    // ArrayIndexOutOfBoundsException.
    return new PlaybackSettingsLambda(viewModel, state, SECTION_VARIANTS[id]).invoke(composer, 0);
  }
}
