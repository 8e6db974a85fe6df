/*
 * Passes a chosen binding with either component, repository and data providers, or two untyped
 * dependencies.
 */
package unnamed;

/** Merged factories of AppComponent's graph; the int picks the binding. */
public final class v20 extends Provider {
  public v20(AppComponent component, gt4 repo, Provider data, int id) {
    super(id, component, repo, data);
  }

  public v20(Object a, Object b, int id) {
    super(id, a, b);
  }
}
