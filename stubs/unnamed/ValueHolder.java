package unnamed;

/** Stands in for Compose's State; MutableValueState is the runtime class. */
public interface ValueHolder {
  Object getValue();
}
