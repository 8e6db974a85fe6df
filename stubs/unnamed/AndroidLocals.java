package unnamed;

/** Stands in for Compose's Android locals under another name: CONTEXT is LocalContext, RESOURCES the context's Resources. */
public final class AndroidLocals {
  public static final LocalKey CONTEXT = ContextLocals.LOCAL_CONTEXT;
  public static final LocalKey RESOURCES = new LocalKey(null);

  private AndroidLocals() {}
}
