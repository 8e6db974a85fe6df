package unnamed;

/** Stands in for Navigation3's LocalNavAnimatedContentScope (null when there is none). */
public final class AnimationLocals {
  private AnimationLocals() {}

  public static final LocalKey LOCAL_SPEC = new LocalKey(() -> null);
}
