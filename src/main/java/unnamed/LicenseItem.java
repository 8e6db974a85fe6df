package unnamed;

import java.util.List;

/** A library in the licenses list, with its licenses. */
public final class LicenseItem {
  public final String name;
  public final List<tk2> items;

  public LicenseItem(String name, List<tk2> items) {
    this.name = name;
    this.items = items;
  }
}
