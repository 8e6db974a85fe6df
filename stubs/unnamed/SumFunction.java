package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Kotlin's Long::sum function reference object. */
public final class SumFunction implements Function2<Long, Long, Long> {
  public static final SumFunction INSTANCE = new SumFunction();

  @Override
  public Long invoke(Long first, Long second) {
    return Long.sum(first, second);
  }
}
