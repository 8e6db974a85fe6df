package unnamed;

/**
 * Stands in for kotlin's Function2: the runtime type of the two-argument function family
 * (ComposeFunction2 = SwitchCallbackPlaceholder = SuspendFunction22). Implement invoke.
 */
@FunctionalInterface
public interface ComposeFunction2 extends SwitchCallbackPlaceholder, SuspendFunction22<Object, Object, Object> {
  @Override
  Object invoke(Object first, Object second);
}
