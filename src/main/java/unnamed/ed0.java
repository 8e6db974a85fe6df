/*
 * Passes a binding number and three dependencies to Provider; the typed constructor fixes binding
 * 0.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class ed0 extends Provider {
  public ed0(Object a, Object b, Object c, int id) {
    super(id, a, b, c);
  }

  public ed0(nd a, ed0 b, Provider c) {
    super(0, a, b, c);
  }
}
