/*
 * Passes a chosen binding and two or three untyped dependencies straight to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class k20 extends Provider {
  public k20(Object a, Object b, int id) {
    super(id, a, b);
  }

  public k20(Object a, Object b, Object c, int id) {
    super(id, a, b, c);
  }
}
