/*
 * Passes binding 0 and eight untyped dependencies, in order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class zq extends Provider {
  public zq(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
    super(0, a, b, c, d, e, f, g, h);
  }
}
