package unnamed;

/** The settings screen's view model (its handlers are PlaybackSettingsLambda's). */
public class PlaybackPreferences {}
