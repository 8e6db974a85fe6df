package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's DerivedSnapshotState (derivedStateOf): computes its value on each read. */
public final class DynamicLocal implements DerivedValue {
  private final Function0<?> calculation;
  public final Object policy;

  public DynamicLocal(Function0<?> calculation, Object policy) {
    this.calculation = calculation;
    this.policy = policy;
  }

  @Override
  public Object getValue() {
    return calculation.invoke();
  }
}
