package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin's Function2; a supertype of ComposeFunction2, the runtime type. */
public interface SwitchCallbackPlaceholder extends Function2<Object, Object, Object> {}
