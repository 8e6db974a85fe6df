package unnamed;

/** Stands in for Navigation3's LocalCurrentScene (null when there is none). */
public final class TransitionLocals {
  private TransitionLocals() {}

  public static final LocalKey LOCAL_SCOPE = new LocalKey(() -> null);
}
