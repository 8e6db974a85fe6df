/*
 * Passes a chosen binding and one or two dependencies, input last, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class ld extends Provider {
  public ld(Object owner, Object input, int id) {
    super(id, owner, input);
  }

  public ld(Object input, int id) {
    super(id, input);
  }
}
