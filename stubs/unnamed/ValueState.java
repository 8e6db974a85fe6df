package unnamed;

/** Stands in for Compose's MutableState; MutableValueState is the runtime class. */
public interface ValueState {
  /**
   * Compose's MutableState extends State and can be read; this has only the setter.
   */
  void setValue(Object value);
}
