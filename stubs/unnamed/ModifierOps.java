package unnamed;

/** Stands in for Compose's ComposedModifier.materialize: the chain as it is (no composed elements here). */
public final class ModifierOps {
  private ModifierOps() {}

  public static UiModifier materialize(Object composer, UiModifier modifier) {
    return UiModifier.join(modifier, null);
  }

  /** Modifier.composed: the chain with the element appended. */
  public static UiModifier composedWith(UiModifier modifier, Object element) {
    // The element is appended as it is; Compose's composed wraps a factory that materialize runs.
    return UiModifier.with(modifier, element);
  }
}
