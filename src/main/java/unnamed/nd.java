/*
 * Wraps an ld under a chosen binding, or a component and an ld under binding 0.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class nd extends Provider {
  public nd(ld creator, int id) {
    super(id, creator);
  }

  public nd(AppComponent component, ld binding) {
    super(0, component, binding);
  }
}
