/*
 * Passes binding 0, the module and three providers to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class ss0 extends Provider {
  public ss0(ModuleBindings module, Provider a, Provider b, Provider c) {
    super(0, module, a, b, c);
  }
}
