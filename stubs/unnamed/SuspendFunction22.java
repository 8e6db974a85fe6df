package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin's Function2 as the Kotlin suspend lambdas name it; a supertype of ComposeFunction2. */
public interface SuspendFunction22<P1, P2, R> extends Function2<P1, P2, R> {}
