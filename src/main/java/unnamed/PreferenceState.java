package unnamed;

/** The settings screen's state (its values are PlaybackSettingsLambda's). */
public class PreferenceState {}
