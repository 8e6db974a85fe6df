package unnamed;

/** Stands in for kotlin.Pair read as left/right: a KeyPair. */
public class ValuePair extends KeyPair {
  public final Object left;
  public final Object right;

  public ValuePair(Object left, Object right) {
    super(left, right);
    this.left = left;
    this.right = right;
  }
}
