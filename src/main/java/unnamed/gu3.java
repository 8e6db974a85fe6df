package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class gu3 extends s04 {
  public gu3(AppComponent component, gt4 repo, int id) {
    super(id, component, repo);
  }

  public gu3(md module, int id) {
    super(id, module);
  }
}
