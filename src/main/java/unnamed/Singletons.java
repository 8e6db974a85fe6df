/*
 * Caches provider results and supplies two icons.
 */
package unnamed;

/** {@link #of} memoizes a provider, so its object is built once; the class also holds two icons. */
public final class Singletons {
  private Singletons() {}

  /** Icon cache (Outlined.Check), built by MenuIconContent on first use. */
  public static ImageVector checkIcon;

  public static ImageVector boltIcon() {
    return ImageVector.named("Filled.Bolt");
  }

  /**
   * The wrapper keeps the delegate's id, and get is synchronized, so concurrent first calls build
   * only once. The built flag lets a null result be cached too. If delegate.get throws, built
   * stays false and the next call tries again.
   */
  public static Provider of(Provider delegate) {
    return new Provider(delegate.id, delegate) {
      private Object instance;
      private boolean built;

      @Override
      public synchronized Object get() {
        if (!built) {
          instance = delegate.get();
          built = true;
        }
        return instance;
      }
    };
  }
}
