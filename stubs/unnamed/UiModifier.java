package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's Modifier: an ordered chain of elements (padding, size, click, draw ...). */
public class UiModifier {
  private final List<Object> elements;

  public UiModifier(List<Object> elements) {
    this.elements = elements;
  }

  public List<Object> elements() {
    return elements;
  }

  public UiModifier then(UiModifier other) {
    return join(this, other);
  }

  public static UiModifier join(UiModifier first, UiModifier second) {
    List<Object> all = new ArrayList<>(first == null ? List.of() : first.elements());
    if (second != null) all.addAll(second.elements());
    return new UiModifier(all);
  }

  /** base, then one element. */
  public static UiModifier with(UiModifier base, Object element) {
    return join(base, new UiModifier(List.of(element)));
  }

  /** The elements of the given type, in chain order. */
  public static <T> List<T> all(Object modifier, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (modifier instanceof UiModifier) {
      for (Object e : ((UiModifier) modifier).elements()) if (type.isInstance(e)) found.add(type.cast(e));
    }
    return found;
  }
}
