package unnamed;

/** Stands in for Compose's StateObject: a state a snapshot records as changed. */
public interface TrackedState {}
