package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's CompositionLocal: a key whose default comes from a factory. */
public class LocalKey {
  private final Function0<?> defaultFactory;

  public LocalKey(Function0<?> defaultFactory) {
    this.defaultFactory = defaultFactory;
  }

  public Object defaultValue() {
    if (defaultFactory == null) throw new IllegalStateException("CompositionLocal not present");
    // This runs on each call, while Compose computes the default once.
    return defaultFactory.invoke();
  }
}
