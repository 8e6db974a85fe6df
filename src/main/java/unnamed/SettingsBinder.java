/*
 * Turns a chosen settings item into a route with Routes.named, reusing the same arguments Bundle
 * for every item, and pushes that route.
 */
package unnamed;

import android.os.Bundle;

/** Opens a settings destination with its arguments: the destination's route goes on the navigator's back stack. */
public final class SettingsBinder {
  private final Bundle arguments;
  private final Navigator navigator;

  public SettingsBinder(Bundle arguments, Navigator navigator) {
    this.arguments = arguments;
    this.navigator = navigator;
  }

  public Object bind(SettingsItem item) {
    // For a name it does not know, named gives null, and push receives that null.
    navigator.push(Routes.named(item.route, arguments));
    return UnitValue.INSTANCE;
  }
}
