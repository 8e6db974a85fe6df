package unnamed;

/** Stands in for Compose's LocalContext (the host provides its Activity). */
public final class ContextLocals {
  public static final LocalKey LOCAL_CONTEXT = new LocalKey(null);

  private ContextLocals() {}
}
