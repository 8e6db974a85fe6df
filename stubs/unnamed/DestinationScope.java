package unnamed;

/** Stands in for the AnimatedContentScope a navigation destination is drawn in; UiScope is the runtime object. */
public interface DestinationScope {}
