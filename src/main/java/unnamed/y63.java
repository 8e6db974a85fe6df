/*
 * Shares six ready instances for bindings 0 to 5 that take no dependencies. The other constructor
 * adds the component under a chosen binding.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class y63 extends Provider {
  public static final y63 k = new y63(0);
  public static final y63 l = new y63(1);
  public static final y63 m = new y63(2);
  public static final y63 n = new y63(3);
  public static final y63 o = new y63(4);
  public static final y63 q = new y63(5);

  public y63(int id, AppComponent component) {
    super(id, component);
  }

  public y63(int id) {
    super(id);
  }
}
