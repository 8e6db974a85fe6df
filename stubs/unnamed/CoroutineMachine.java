package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands in for the state-machine half of Kotlin's SuspendLambda: kotlin's own ContinuationImpl running a CoroutineBase. */
final class CoroutineMachine extends ContinuationImpl {
  private final CoroutineBase owner;

  @SuppressWarnings("unchecked")
  CoroutineMachine(CoroutineBase owner, Continuation<?> completion) {
    super((Continuation<Object>) completion);
    this.owner = owner;
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return owner.invokeSuspend(result);
  }
}
