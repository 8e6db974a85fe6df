package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation under a minified name; a supertype of Completion. */
public interface ResumeHandle extends Continuation<Object> {}
