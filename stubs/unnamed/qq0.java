package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands in for Kotlin's ContinuationImpl (minified name): kotlin's own, with r as invokeSuspend. */
public abstract class qq0 extends ContinuationImpl implements Completion {
  @SuppressWarnings("unchecked")
  protected qq0(Continuation<?> completion) {
    super((Continuation<Object>) completion);
  }

  public abstract Object r(Object result);

  @Override
  protected final Object invokeSuspend(Object result) {
    return r(result);
  }
}
