package unnamed;

/** The owner of a scaled-size state (DispatchLambda's case-5 constructor takes it and drops it). */
public final class PreferenceHost {}
