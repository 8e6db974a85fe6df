package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class t00 extends s04 {
  public t00(s04 a, Object b, Object c, s04 d, int id) {
    super(id, a, b, c, d);
  }
}
