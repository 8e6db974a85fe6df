package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class t61 extends s04 {
  public t61(s04 binding) {
    super(0, binding);
  }
}
