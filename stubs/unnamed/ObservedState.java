package unnamed;

/** Stands in for Compose's State (read-only) under another name; MutableValueState is the runtime class. */
public interface ObservedState {
  Object getValue();
}
