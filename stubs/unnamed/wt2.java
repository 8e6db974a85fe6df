package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stands in for Kotlin's minified map builders; hands on to kotlin.collections.MapsKt. */
public final class wt2 {
  private wt2() {}

  /** mapOf(vararg pairs): insertion-ordered, a later key replaces an earlier one. */
  public static Map Y(po3[] pairs) {
    Pair[] real = new Pair[pairs.length];
    for (int i = 0; i < pairs.length; i++) {
      real[i] = new Pair(pairs[i].primary, pairs[i].secondary);
    }
    return MapsKt.mapOf(real);
  }

  /** map + map: the second map's entries replace the first's. */
  public static Map Z(Map first, Map second) {
    return MapsKt.plus(first, second);
  }
}
