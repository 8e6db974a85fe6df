package unnamed;

/** Stands in for Compose's Android locals under another name: CONTEXT is LocalContext. */
public final class AndroidLocals {
  public static final LocalKey CONTEXT = ContextLocals.LOCAL_CONTEXT;

  private AndroidLocals() {}
}
