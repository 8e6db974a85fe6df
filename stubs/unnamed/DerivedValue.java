package unnamed;

/** Stands in for Compose's State of derivedStateOf; DynamicLocal is the runtime class. */
public interface DerivedValue {
  Object getValue();
}
