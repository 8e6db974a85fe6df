package unnamed;

import java.util.function.BiFunction;

/** Stands in for the SAM adapter that hands Long::sum to Map.merge. */
public final class SumMerger implements BiFunction<Object, Object, Object> {
  @Override
  public Object apply(Object first, Object second) {
    return SumFunction.INSTANCE.invoke((Long) first, (Long) second);
  }
}
