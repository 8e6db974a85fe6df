package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin's Function0; a supertype of Thunk, the runtime type. */
public interface Lambda0 extends Function0<Object> {}
