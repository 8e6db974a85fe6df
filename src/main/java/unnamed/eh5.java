package unnamed;

/** Provider helpers: {@link #v} memoizes a provider, so its object is built once. */
public final class eh5 {
  private eh5() {}

  public static s04 v(s04 delegate) {
    return new s04(delegate.id, delegate) {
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
