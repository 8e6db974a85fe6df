package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's minified listOf(element); hands on to kotlin.collections. */
public final class vq5 {
  private vq5() {}

  public static List C(Object element) {
    return CollectionsKt.listOf(element);
  }
}
