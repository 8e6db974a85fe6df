package unnamed;

import java.util.HashMap;

/** Stands in for androidx.collection's MutableScatterMap (minified name). */
public final class wa3 extends HashMap<Object, Object> {}
