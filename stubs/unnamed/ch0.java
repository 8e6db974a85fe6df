package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stands in for Kotlin's minified collection helpers; hands on to kotlin.collections. */
public final class ch0 {
  private ch0() {}

  /** The distinct elements, in order. */
  public static <T> Set<T> L0(Iterable<? extends T> items) {
    return CollectionsKt.toSet(items);
  }

  /** joinToString(separator, prefix, postfix, transform) with the default limit; mask marks the defaulted arguments. */
  public static String t0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function1 transform, int mask) {
    return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
  }
}
