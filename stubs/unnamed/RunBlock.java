package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the suspend block (id 16) that runs a callback in the scope's coroutine. */
public final class RunBlock implements Function2<Object, Object, Object> {
  private final BooleanSource callback;

  public RunBlock(BooleanSource callback, Object continuation, int id) {
    this.callback = callback;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    callback.get();
    return UnitValue.INSTANCE;
  }
}
