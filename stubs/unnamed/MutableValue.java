package unnamed;

/** Stands in for Compose's MutableState; MutableValueState is the runtime class. */
public interface MutableValue extends ValueState, ObservedState {
  Object getValue();
}
