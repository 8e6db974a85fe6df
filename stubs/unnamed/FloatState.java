package unnamed;

/** Stands in for Compose's MutableFloatState; MutableValueState is the runtime class. */
public interface FloatState extends FloatSink {
  Object getValue();

  void setFloat(float value);
}
