package unnamed;

/** Stands in for Compose's default float animation spec: a 300 ms tween. */
public final class AnimationSpecs {
  private AnimationSpecs() {}

  public static final TweenSpec DEFAULT = new TweenSpec(300);
}
