package unnamed;

/** Stands in for Compose's AnimatedContentScope. */
public interface AnimationSpecHolder {}
