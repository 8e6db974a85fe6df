/*
 * Writes each slider value into a state holder.
 */
package unnamed;

/** A slider's onValueChange: `{ state.value = it }` (ids 17 opacity, 18 text size). */
public final class StateSetterLambda implements ValueConsumer {
  private final MutableValueHolder state;

  public StateSetterLambda(MutableValueHolder state, int id) {
    this.state = state;
  }

  @Override
  public Object invoke(Object value) {
    ((ValueState) state).setValue(value);
    return UnitValue.INSTANCE;
  }
}
