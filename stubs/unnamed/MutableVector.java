package unnamed;

import java.util.Arrays;

/** Stands in for Compose's MutableVector: a growable array; the first size slots of content are used. */
public final class MutableVector {
  public Object[] content;
  public int size;

  public MutableVector(Object[] content) {
    this.content = content;
  }

  public void add(Object element) {
    if (size == content.length) content = Arrays.copyOf(content, size * 2 + 1);
    content[size++] = element;
  }

  public Object get(int index) {
    return content[index];
  }

  public int size() {
    return size;
  }
}
