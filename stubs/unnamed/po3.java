package unnamed;

/** Stands in for kotlin.Pair (minified name): a KeyPair. */
public class po3 extends KeyPair {
  public po3(Object first, Object second) {
    super(first, second);
  }
}
