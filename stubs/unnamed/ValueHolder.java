package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for an R8-merged holder picked by kind: kind 9 is DataStore's version counter, an AtomicInteger from 0. */
public class ValueHolder {
  private final Object value;

  public ValueHolder(int kind) {
    if (kind != 9) {
      throw new IllegalArgumentException("ValueHolder kind " + kind);
    }
    this.value = new AtomicInteger();
  }

  public Object getValue() {
    return value;
  }
}
