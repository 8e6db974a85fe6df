package unnamed;

/**
 * Stands in for kotlin.Pair (KeyPair = ValuePair): the concrete pair;
 * Kotlin callers read first/second, Java callers the fields primary/secondary.
 */
public class KeyPair {
  /**
   * Equality is identity here, while kotlin.Pair compares both components.
   */
  public final Object primary;
  public final Object secondary;

  public KeyPair(Object primary, Object secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public final Object getFirst() {
    return primary;
  }

  public final Object getSecond() {
    return secondary;
  }
}
