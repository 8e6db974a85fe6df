package unnamed;

/** Stands in for Navigation3's OverlayScene. */
public interface DisabledTransitionScope extends TransitionScopeHandle {}
