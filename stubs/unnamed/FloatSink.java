package unnamed;

/** Stands in for Compose's MutableFloatState as a setter; MutableValueState is the runtime class. */
public interface FloatSink {
  void setFloat(float value);
}
