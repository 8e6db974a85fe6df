package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation; g is resumeWith, a q64 resuming with Kotlin's failure. */
public interface da0 extends Continuation<Object> {
  default void g(Object result) {
    resumeWith(result instanceof q64 ? kotlin.ResultKt.createFailure(((q64) result).exception) : result);
  }
}
