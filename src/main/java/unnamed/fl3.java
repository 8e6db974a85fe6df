/*
 * Passes binding 0 and its eleven dependencies, in order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class fl3 extends Provider {
  public fl3(Provider a, Provider b, ld c, ld d, ld e, ld f, ld g, ld h, Provider i, ld j, Provider k) {
    super(0, a, b, c, d, e, f, g, h, i, j, k);
  }
}
