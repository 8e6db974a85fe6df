package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's Modifier: an ordered chain of elements (padding, size, click, draw ...). */
public class UiModifier implements f83 {
  private final List<Object> elements;

  public UiModifier(List<Object> elements) {
    this.elements = elements;
  }

  @Override
  public List<Object> elements() {
    return elements;
  }

  public static UiModifier join(f83 first, f83 second) {
    List<Object> all = new ArrayList<>(first == null ? List.of() : first.elements());
    if (second != null) all.addAll(second.elements());
    return new UiModifier(all);
  }

  /** base, then one element. */
  public static UiModifier with(f83 base, Object element) {
    return join(base, new UiModifier(List.of(element)));
  }

  /** The elements of the given type, in chain order. */
  public static <T> List<T> all(Object modifier, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (modifier instanceof f83) {
      for (Object e : ((f83) modifier).elements()) if (type.isInstance(e)) found.add(type.cast(e));
    }
    return found;
  }
}
