package unnamed;

/** Stands in for Compose's State under a minified or readable name; MutableValueState is the runtime class. */
public interface ValueHolder {
  Object getValue();
}
