package unnamed;

import java.util.Map;

/**
 * Stands in for a merged group of small Kotlin lambdas, picked by kind. Kind 1 is AbstractMap's entry
 * text for toString: "key=value", the map itself shown as "(this Map)". The same name is also Compose's
 * change-list Operation: how many ints and objects it takes, and render, what it does (PaddedLayoutModifier).
 */
public class SyncStep implements ValueConsumer {
  public final int kind;
  public final Object captured;

  public final int ints;
  public final int objects;

  public SyncStep(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
    this.ints = 0;
    this.objects = 0;
  }

  public SyncStep(int ints, int objects, int defaultsMask) {
    this.kind = 0;
    this.captured = null;
    this.ints = ints;
    this.objects = objects;
  }

  /** As an Operation: applies it with its arguments. */
  public void render(ScopeHolderPlaceholder args, Applier applier, SlotWriter slots, RememberManager rememberManager,
      Callback errorContext) {}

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
