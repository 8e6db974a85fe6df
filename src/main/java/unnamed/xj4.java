/*
 * Passes a chosen binding and twelve dependencies, in their given order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class xj4 extends Provider {
  public xj4(Provider a, Object b, Object c, Object d, Object e, Object f, Object g, Provider h, Provider i,
      Provider j, Provider k, Provider l, int id) {
    super(id, a, b, c, d, e, f, g, h, i, j, k, l);
  }
}
