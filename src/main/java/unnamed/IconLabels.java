/*
 * Reads an IconEntry's icon and its label resource id straight from the entry's fields.
 */
package unnamed;

/** An icon entry's icon and label resource. */
public final class IconLabels {
  private IconLabels() {}

  public static Object icon(IconEntry entry) {
    return entry.icon;
  }

  public static int labelRes(IconEntry entry) {
    return entry.labelRes;
  }
}
