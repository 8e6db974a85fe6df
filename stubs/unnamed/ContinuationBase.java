package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands in for Kotlin's ContinuationImpl, the base of a suspend function's state machine: kotlin's own. */
public abstract class ContinuationBase extends ContinuationImpl implements Completion {
  @SuppressWarnings("unchecked")
  protected ContinuationBase(Continuation<?> completion) {
    super((Continuation<Object>) completion);
  }

  @Override
  public abstract Object invokeSuspend(Object result);
}
