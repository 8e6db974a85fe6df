package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation (minified name); g is resumeWith. */
public interface da0 extends Continuation<Object> {
  default void g(Object result) {
    resumeWith(result);
  }
}
