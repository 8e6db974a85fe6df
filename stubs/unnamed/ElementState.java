package unnamed;

/** Stands in for Compose's SharedContentState: the key a shared element is matched by. */
public final class ElementState {
  public final Object key;

  public ElementState(Object key) {
    this.key = key;
  }
}
