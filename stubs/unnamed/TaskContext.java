package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlin.coroutines.CoroutineContext under another name. */
public interface TaskContext extends CoroutineContext {
  /** The context's dispatcher as a DispatcherElement. */
  default ContextElement get(Interceptor key) {
    return new DispatcherElement(get(kotlin.coroutines.ContinuationInterceptor.Key));
  }
}
