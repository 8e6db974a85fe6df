package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands in for kotlin's lazy {} (SynchronizedLazyImpl). */
public class LazyValue {
  private final Lazy<Object> lazy;

  @SuppressWarnings("unchecked")
  public LazyValue(Function0<?> initializer) {
    this.lazy = LazyKt.lazy((Function0<Object>) initializer);
  }

  public Object getValue() {
    return lazy.getValue();
  }
}
