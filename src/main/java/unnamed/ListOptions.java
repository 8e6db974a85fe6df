/*
 * One immutable flag, fixed at construction, that chooses how a list's entries render.
 */
package unnamed;

/** Options of a list of entries: enabled shows the entries as images. */
public final class ListOptions {
  public final boolean enabled;

  public ListOptions(boolean enabled) {
    this.enabled = enabled;
  }
}
