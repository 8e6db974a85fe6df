/*
 * Holds only the name that a group header shows.
 */
package unnamed;

/** A group of a grouped list or grid (its name). */
public final class GroupKey {
  public final String name;

  public GroupKey(String name) {
    this.name = name;
  }
}
