/*
 * Passes binding 0 and its thirteen dependencies, in their given order, to Provider.
 */
package unnamed;

/** Merged factories of AppComponent's graph. */
public final class fu extends Provider {
  public fu(Provider a, ld b, ld c, ld d, ld e, ld f, ld g, ld h, Provider i, ld j, Provider k, Provider l,
      Provider m) {
    super(0, a, b, c, d, e, f, g, h, i, j, k, l, m);
  }
}
