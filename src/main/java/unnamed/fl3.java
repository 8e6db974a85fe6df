package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class fl3 extends s04 {
  public fl3(s04 a, s04 b, ld c, ld d, ld e, ld f, ld g, ld h, s04 i, ld j, s04 k) {
    super(0, a, b, c, d, e, f, g, h, i, j, k);
  }
}
