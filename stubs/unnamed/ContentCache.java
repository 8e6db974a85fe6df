package unnamed;

import java.util.HashMap;

/** Stands in for Navigation3's movable-content map (a SnapshotStateMap of key to movable content). */
public final class ContentCache extends HashMap<Object, Object> {}
