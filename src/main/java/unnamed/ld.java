package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class ld extends s04 {
  public ld(Object owner, Object input, int id) {
    super(id, owner, input);
  }

  public ld(Object input, int id) {
    super(id, input);
  }
}
