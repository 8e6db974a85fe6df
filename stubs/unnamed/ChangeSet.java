package unnamed;

import java.util.HashSet;

/** Stands in for Compose's set of states a snapshot changed (a MutableScatterSet). */
public final class ChangeSet extends HashSet<Object> {}
