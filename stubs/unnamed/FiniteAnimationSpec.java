package unnamed;

/** Stands in for Compose's FiniteAnimationSpec. */
public interface FiniteAnimationSpec extends AnimationSpec {}
