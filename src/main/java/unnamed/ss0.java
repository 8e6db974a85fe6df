package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class ss0 extends s04 {
  public ss0(md module, s04 a, s04 b, s04 c) {
    super(0, module, a, b, c);
  }
}
