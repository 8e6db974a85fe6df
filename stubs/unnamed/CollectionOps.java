package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections' addAll, plus, sorted and sortedWith; hands on to CollectionsKt. */
public final class CollectionOps {
  private CollectionOps() {}

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static boolean addAll(Collection target, Iterable items) {
    return CollectionsKt.addAll(target, items);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static ArrayList plus(Collection first, Iterable second) {
    ArrayList result = new ArrayList(first);
    CollectionsKt.addAll(result, second);
    return result;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static List sorted(Iterable items) {
    return CollectionsKt.sorted(items);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static List sortedWith(Iterable items, Comparator comparator) {
    return CollectionsKt.sortedWith(items, comparator);
  }
}
