package unnamed;

/**
 * Stands in for kotlin's Function1: the runtime type of the one-argument function family
 * (ValueConsumer = et1 = Callback1 = Lambda1). The implementors each write one of
 * invoke, accept, dispatch or b; the others reach it around the ring invoke → accept → dispatch → b → invoke.
 * An implementor must override one of the four.
 */
public interface ValueConsumer extends et1, Callback1, Lambda1 {
  /**
   * Kotlin's Function1 leaves invoke abstract; here the compiler never demands the override.
   */
  @Override
  default Object invoke(Object value) {
    return accept(value);
  }

  default Object accept(Object value) {
    return dispatch(value);
  }

  default Object dispatch(Object value) {
    return b(value);
  }

  @Override
  default Object b(Object value) {
    return invoke(value);
  }
}
