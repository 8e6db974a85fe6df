package unnamed;

/** Stands in for an open base class with no state (EmptySpec's base), merged with Size.center and the settings' clickable row. */
public class CursorUtil {
  /** The centre of a packed size, as a packed offset. */
  public static long centerOf(long size) {
    return OffsetMath.scale(0.5f, size);
  }

  public static void clickablePreference(String title, ClickAction action, ct1 onClick, ComposerApi composer, int changed) {
    SettingsRows.clickablePreference(title, action, onClick, composer);
  }
}
