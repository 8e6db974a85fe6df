package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation; a supertype of Completion. */
public interface pq0 extends Continuation<Object> {}
