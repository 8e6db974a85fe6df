package unnamed;

import java.util.NoSuchElementException;

/** Stands in for Kotlin's outlined throw behind first()/min() on an empty collection. */
public final class Failures {
  private Failures() {}

  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }
}
