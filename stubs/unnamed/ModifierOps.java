package unnamed;

/** Stands in for Compose's ComposedModifier.materialize: the chain as it is (no composed elements here). */
public final class ModifierOps {
  private ModifierOps() {}

  public static UiModifier materialize(Object composer, f83 modifier) {
    return UiModifier.join(modifier, null);
  }
}
