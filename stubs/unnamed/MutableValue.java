package unnamed;

/** Stands in for Compose's MutableState under a minified or readable name; MutableValueState is the runtime class. */
public interface MutableValue extends ValueState, ObservedState {
  Object getValue();
}
