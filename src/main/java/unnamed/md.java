package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class md extends s04 {
  public md(AppComponent component, h72 module, int id) {
    super(id, component, module);
  }

  public md(h72 module) {
    super(1, module);
  }
}
