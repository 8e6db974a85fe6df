package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.comparisons' merged comparators; kind 2 is compareByDescending(selector). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComparatorAdapter implements Comparator<Object> {
  private final int kind;
  private final Function1 selector;

  public ComparatorAdapter(int kind, Function1 selector) {
    this.kind = kind;
    this.selector = selector;
  }

  @Override
  public int compare(Object first, Object second) {
    if (kind != 2) {
      throw new IllegalStateException("ComparatorAdapter kind " + kind);
    }
    return ComparisonsKt.compareValues((Comparable) selector.invoke(second), (Comparable) selector.invoke(first));
  }
}
