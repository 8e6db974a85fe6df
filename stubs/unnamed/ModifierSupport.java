package unnamed;

/** Stands in for Compose's materialize under another name (ModifierOps holds it). */
public final class ModifierSupport {
  private ModifierSupport() {}

  public static UiModifier materialize(Object composer, UiModifier modifier) {
    return ModifierOps.materialize(composer, modifier);
  }
}
