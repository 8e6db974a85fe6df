package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class xj4 extends s04 {
  public xj4(s04 a, Object b, Object c, Object d, Object e, Object f, Object g, s04 h, s04 i, s04 j, s04 k, s04 l, int id) {
    super(id, a, b, c, d, e, f, g, h, i, j, k, l);
  }
}
