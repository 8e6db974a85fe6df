/*
 * Gives a grouped list's entry key or content type: id 12 returns the pair's first value, and any
 * other id returns the fixed text "entry".
 */
package unnamed;

/** A grouped list's entry key (12: the entry's key) and content type (13). */
public final class KeyFactory implements ValueConsumer {
  private final int id;

  public KeyFactory(int id) {
    this.id = id;
  }

  @Override
  public Object invoke(Object entry) {
    return id == 12 ? ((kotlin.Pair) entry).getFirst() : "entry";
  }
}
