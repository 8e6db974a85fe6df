/*
 * Passes binding 0 and seven dependencies, in order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class xz2 extends Provider {
  public xz2(Provider a, AppModule module, nd b, Provider c, nd d, ModuleBindings e, Provider f) {
    super(0, a, module, b, c, d, e, f);
  }
}
