package unnamed;

import java.util.AbstractList;

/** Stands in for kotlin.collections.EmptyList; NoItemsList and EmptyListValue are it under other names. */
public class EmptyList extends AbstractList<Object> {
  public static final EmptyList INSTANCE = new EmptyList();

  EmptyList() {}

  @Override
  public Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
  }

  @Override
  public int size() {
    return 0;
  }
}
