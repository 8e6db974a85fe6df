package unnamed;

import java.util.Collection;

/** Stands in for kotlin.collections' collectionSizeOrDefault. */
public final class SizeHints {
  private SizeHints() {}

  public static int collectionSizeOrDefault(Iterable<?> items, int otherwise) {
    return items instanceof Collection ? ((Collection<?>) items).size() : otherwise;
  }
}
