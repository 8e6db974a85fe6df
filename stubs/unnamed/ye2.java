package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy as the generated serializers hold their child serializers: a LazyValue. */
public final class ye2 extends LazyValue {
  public ye2(Function0<?> initializer) {
    super(initializer);
  }
}
