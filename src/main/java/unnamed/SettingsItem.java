/*
 * Holds the name that SettingsBinder hands to Routes.named.
 */
package unnamed;

/** A settings destination: its route name. */
public final class SettingsItem {
  public final String route;

  public SettingsItem(String route) {
    this.route = route;
  }
}
