package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class fu extends s04 {
  public fu(s04 a, ld b, ld c, ld d, ld e, ld f, ld g, ld h, s04 i, ld j, s04 k, s04 l, s04 m) {
    super(0, a, b, c, d, e, f, g, h, i, j, k, l, m);
  }
}
