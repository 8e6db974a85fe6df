package unnamed;

/** Stands in for Compose's MutableState; MutableValueState is the runtime class. */
public interface MutableBoolState extends FloatState, ValueState {
}
