/*
 * Wraps a single provider under binding 0 of Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class t61 extends Provider {
  public t61(Provider binding) {
    super(0, binding);
  }
}
