package unnamed;

import java.util.AbstractList;

/** Stands in for Kotlin's EmptyList singleton. */
public final class NoItemsList extends AbstractList<Object> {
  public static final NoItemsList INSTANCE = new NoItemsList();

  private NoItemsList() {}

  @Override
  public Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
  }

  @Override
  public int size() {
    return 0;
  }
}
