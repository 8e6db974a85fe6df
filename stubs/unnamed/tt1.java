package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for kotlin's Function3; a supertype of Lambda3, the runtime type. */
public interface tt1 extends Function3<Object, Object, Object, Object> {}
