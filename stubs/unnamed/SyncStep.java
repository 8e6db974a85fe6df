package unnamed;

import java.util.Map;

/**
 * Stands in for an R8-merged group of small Kotlin lambdas, picked by kind. Kind 1 is AbstractMap's entry
 * text for toString: "key=value", the map itself shown as "(this Map)".
 */
public class SyncStep implements ValueConsumer {
  public final int kind;
  public final Object captured;

  public SyncStep(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public Object invoke(Object value) {
    if (kind == 1) {
      Map.Entry entry = (Map.Entry) value;
      return text(entry.getKey()) + "=" + text(entry.getValue());
    }
    throw new IllegalStateException("SyncStep kind " + kind);
  }

  private String text(Object item) {
    return item == captured ? "(this Map)" : String.valueOf(item);
  }
}
