/*
 * Hands Provider either a source and module under binding 0, or component, config and module.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class gt4 extends Provider {
  public gt4(Provider source, AppModule module) {
    super(0, source, module);
  }

  public gt4(AppComponent component, Provider config, AppModule module, int id) {
    super(id, component, config, module);
  }
}
