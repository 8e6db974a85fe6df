package unnamed;

/** Stands in for the scroll scope an animation runs in. */
public interface AnimationScope {}
