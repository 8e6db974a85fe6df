/*
 * Pairs a library's display name with its licenses; AboutScreens.libraries builds one per library,
 * always holding a single license.
 */
package unnamed;

import java.util.List;

/** A library in the licenses list, with its licenses. */
public final class LicenseItem {
  public final String name;
  public final List<LibraryLicense> items;

  public LicenseItem(String name, List<LibraryLicense> items) {
    this.name = name;
    this.items = items;
  }
}
