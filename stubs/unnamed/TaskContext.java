package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlin.coroutines.CoroutineContext under a decompiled name. */
public interface TaskContext extends CoroutineContext {}
