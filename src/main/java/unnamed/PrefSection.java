package unnamed;

/**
 * A settings section's item content (ids 0 to 6: playback, lockscreen, sleep timer, books, appearance, advanced,
 * about). Its rows are PlaybackSettingsLambda's bodies; until that file is in the build a section draws nothing.
 */
public final class PrefSection implements ComposeFunction2 {
  public final PreferenceState state;
  public final PlaybackPreferences viewModel;
  public final int id;

  public PrefSection(PreferenceState state, PlaybackPreferences viewModel, int id) {
    this.state = state;
    this.viewModel = viewModel;
    this.id = id;
  }

  public PrefSection(PlaybackPreferences viewModel, PreferenceState state, int id) {
    this(state, viewModel, id);
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return UnitValue.INSTANCE;
  }
}
