package unnamed;

/** Stands in for a second merged policy class (its two singletons differ only in type). */
public final class AlternatePolicy {
  public final int type;

  public AlternatePolicy(int type) {
    this.type = type;
  }
}
