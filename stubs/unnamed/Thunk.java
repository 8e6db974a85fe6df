package unnamed;

/**
 * Stands in for kotlin's Function0: the runtime type of the no-argument function family
 * (Thunk = ct1 = Lambda0 = Callback). Implement invoke; ct1.a bridges to it.
 */
@FunctionalInterface
public interface Thunk extends ct1, Lambda0, Callback {
  @Override
  Object invoke();

  @Override
  default Object a() {
    return invoke();
  }
}
