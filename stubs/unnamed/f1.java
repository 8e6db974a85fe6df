package unnamed;

import java.util.AbstractList;

/** Stands in for kotlin.collections.AbstractList: a read-only list whose size is a(). */
public abstract class f1 extends AbstractList<Object> {
  protected f1(int unused) {}

  public abstract int a();

  @Override
  public final int size() {
    return a();
  }
}
