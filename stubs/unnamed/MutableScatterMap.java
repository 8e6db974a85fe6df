package unnamed;

import java.util.HashMap;

/** Stands in for androidx.collection's MutableScatterMap. */
public final class MutableScatterMap extends HashMap<Object, Object> {}
