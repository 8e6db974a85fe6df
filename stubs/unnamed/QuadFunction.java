package unnamed;

import kotlin.jvm.functions.Function4;

/** Stands in for kotlin's Function4. */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {}
