package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class gt4 extends s04 {
  public gt4(s04 source, h72 module) {
    super(0, source, module);
  }

  public gt4(AppComponent component, s04 config, h72 module, int id) {
    super(id, component, config, module);
  }
}
