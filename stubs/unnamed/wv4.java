package unnamed;

/** Stands in for Compose's FiniteAnimationSpec (minified name). */
public interface wv4 extends AnimationSpec {}
