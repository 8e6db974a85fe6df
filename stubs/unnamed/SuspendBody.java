package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the suspend block an effect launches: tells the registry's subscribers that it updated. */
public final class SuspendBody implements Function2<Object, Object, Object> {
  private final Registry registry;

  public SuspendBody(Registry registry, Object continuation) {
    this.registry = registry;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    for (Subscriber subscriber : registry.subscribers) subscriber.onUpdate(registry);
    return UnitValue.INSTANCE;
  }
}
