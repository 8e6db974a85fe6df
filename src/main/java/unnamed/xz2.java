package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class xz2 extends s04 {
  public xz2(s04 a, h72 module, nd b, s04 c, nd d, md e, s04 f) {
    super(0, a, module, b, c, d, e, f);
  }
}
