/*
 * Immutable pairing of a name with its EntryValue.
 */
package unnamed;

public final class NameValuePair {
  public final String name;
  public final EntryValue value;

  public NameValuePair(String name, EntryValue value) {
    this.name = name;
    this.value = value;
  }
}
