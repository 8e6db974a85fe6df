package unnamed;

/** Provider helpers: {@link #v} memoizes a provider, so its object is built once. */
public final class eh5 {
  private eh5() {}

  /** Icon cache (Outlined.Check), built by MenuIconContent on first use. */
  public static i32 U0;

  public static i32 o() {
    return i32.named("Filled.Bolt");
  }

  public static Provider v(Provider delegate) {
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
