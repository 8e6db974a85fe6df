package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy as the generated serializers hold their child serializers. */
public final class ye2 {
  private final Lazy<Object> lazy;

  @SuppressWarnings("unchecked")
  public ye2(Function0<?> initializer) {
    this.lazy = LazyKt.lazy((Function0<Object>) initializer);
  }

  public Object getValue() {
    return lazy.getValue();
  }
}
