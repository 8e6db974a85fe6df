package unnamed;

/** Stands in for Compose's MutableState under a minified or readable name; MutableValueState is the runtime class. */
public interface wb3 extends tw4 {
  void setValue(Object value);
}
