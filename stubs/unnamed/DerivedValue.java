package unnamed;

/** Stands in for Compose's State of derivedStateOf under a minified or readable name; DynamicLocal is the runtime class. */
public interface DerivedValue {
  Object getValue();
}
