package unnamed;

import java.util.Objects;

/** Stands in for the lifecycle decorator's `{ it == entry.contentKey }` test over the back stack's keys. */
public final class KeyMatchLambda implements ValueConsumer {
  private final KeyedContent content;

  public KeyMatchLambda(int id, KeyedContent content) {
    this.content = content;
  }

  @Override
  public Object invoke(Object item) {
    Object key = item instanceof KeyedContent ? ((KeyedContent) item).key : item;
    return Objects.equals(key, content.key);
  }
}
