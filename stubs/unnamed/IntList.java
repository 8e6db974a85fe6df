package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx.collection's MutableIntList. */
public final class IntList {
  public final List<Integer> values = new ArrayList<>();

  public void add(int value) {
    values.add(value);
  }
}
