package unnamed;

import java.util.Arrays;

/** Stands in for Compose's MutableVector (minified name): a growable array. */
public final class ac3 {
  public Object[] a;
  public int c;

  public ac3(Object[] content) {
    this.a = content;
  }

  public void add(Object element) {
    if (c == a.length) a = Arrays.copyOf(a, c * 2 + 1);
    a[c++] = element;
  }

  public Object get(int index) {
    return a[index];
  }

  public int size() {
    return c;
  }
}
