package unnamed;

/**
 * Stands in for kotlin's Function2: the runtime type of the two-argument function family
 * (ComposeFunction2 = st1 = SwitchCallbackPlaceholder = SuspendFunction22). Implement invoke; st1.i bridges to it.
 */
@FunctionalInterface
public interface ComposeFunction2 extends st1, SwitchCallbackPlaceholder, SuspendFunction22<Object, Object, Object> {
  @Override
  Object invoke(Object first, Object second);

  @Override
  default Object i(Object first, Object second) {
    return invoke(first, second);
  }
}
