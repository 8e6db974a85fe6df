package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin's Function1; a supertype of ValueConsumer, the runtime type. */
public interface Callback1 extends Function1<Object, Object> {}
