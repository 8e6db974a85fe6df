package unnamed;

/**
 * Stands in for kotlin's ResultKt (throwOnFailure) under another minified name, as ResultChecks; R8 merged the
 * settings screen and its lock-screen rows (SettingsRows) into the same holder.
 */
public class ResultUtils extends ResultChecks {
  protected ResultUtils() {}

  public static void PlaybackSettingsScreen(PreferenceState state, PlaybackPreferences viewModel, ComposerApi composer, int changed) {
    SettingsRows.screen(state, viewModel, composer, changed);
  }

  public static void lockscreenSlider(LockscreenSliderSetting setting, ct1 onClick, ComposerApi composer, int changed) {
    SettingsRows.lockscreenSlider(setting, onClick, composer);
  }

  public static void lockscreenSecondaryText(LockscreenTextSetting setting, ct1 onClick, ComposerApi composer, int changed) {
    SettingsRows.lockscreenSecondaryText(setting, onClick, composer);
  }
}
