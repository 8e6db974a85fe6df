/*
 * Passes a chosen binding and four dependencies, in order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class t00 extends Provider {
  public t00(Provider a, Object b, Object c, Provider d, int id) {
    super(id, a, b, c, d);
  }
}
