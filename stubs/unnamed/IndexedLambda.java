package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stands in for a merged lambda class: id 9 is spacedBy's alignment; the static is Kotlin's exhaustive-when throw. */
public final class IndexedLambda {
  public final int id;

  public IndexedLambda(int id) {
    this.id = id;
  }

  public static void noWhenBranchMatched() {
    throw new NoWhenBranchMatchedException();
  }
}
