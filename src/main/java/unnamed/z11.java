/*
 * Passes binding 0 and six untyped dependencies, in order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class z11 extends Provider {
  public z11(Object a, Object b, Object c, Object d, Object e, Object f) {
    super(0, a, b, c, d, e, f);
  }
}
