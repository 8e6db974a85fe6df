package unnamed;

/** Stands in for an open base class with no state (EmptySpec's base); its static is the settings' clickable row. */
public class CursorUtil {
  public static void clickablePreference(String title, ClickAction action, ct1 onClick, ComposerApi composer, int changed) {
    SettingsRows.clickablePreference(title, action, onClick, composer);
  }
}
