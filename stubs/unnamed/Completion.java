package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlin.coroutines.Continuation under the Java files' names (Completion = pq0 = da0 = ResumeHandle).
 * The coroutine bases (CoroutineBase, ContinuationBase) implement it; of wraps any other continuation.
 */
public interface Completion extends pq0, da0, ResumeHandle {
  static Completion of(Continuation<?> continuation) {
    if (continuation == null || continuation instanceof Completion) {
      return (Completion) continuation;
    }
    @SuppressWarnings("unchecked")
    Continuation<Object> delegate = (Continuation<Object>) continuation;
    return new Completion() {
      @Override
      public CoroutineContext getContext() {
        return delegate.getContext();
      }

      @Override
      public void resumeWith(Object result) {
        delegate.resumeWith(result);
      }
    };
  }
}
