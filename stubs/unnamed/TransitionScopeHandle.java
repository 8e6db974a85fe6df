package unnamed;

/** Stands in for Navigation3's Scene. */
public interface TransitionScopeHandle {}
