package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's minified collection helpers; hands on to kotlin.collections. */
public final class ch0 {
  private ch0() {}

  /** The distinct elements, in order. */
  public static <T> Set<T> L0(Iterable<? extends T> items) {
    return CollectionsKt.toSet(items);
  }
}
