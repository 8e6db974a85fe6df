package unnamed;

/** Stands in for Compose's MutableState; MutableValueState is the runtime class. */
public interface StateCell {
  /**
   * Has no setter, unlike Compose's MutableState.
   */
  Object getValue();
}
