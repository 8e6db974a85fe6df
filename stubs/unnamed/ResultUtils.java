package unnamed;

/**
 * Stands in for kotlin's ResultKt (throwOnFailure) under another name, as ResultChecks; and kotlinx's job
 * helpers. The same holder also holds the settings screen and its lock-screen rows (SettingsRows).
 */
public class ResultUtils extends ResultChecks {
  protected ResultUtils() {}

  /** The context's Job (kotlinx's job). */
  public static kotlinx.coroutines.Job jobOf(kotlin.coroutines.CoroutineContext context) {
    return context.get(kotlinx.coroutines.Job.Key);
  }

  /** job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
  public static kotlinx.coroutines.DisposableHandle attachHandler(kotlinx.coroutines.Job job, boolean onCancelling,
      BlockingCall handler) {
    return job.invokeOnCompletion(onCancelling, true, handler);
  }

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
