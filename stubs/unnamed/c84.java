package unnamed;

/** Stands in for R8-merged Compose UI statics (c84): X = materialize. */
public final class c84 {
  private c84() {}

  public static UiModifier X(Object composer, f83 modifier) {
    return ModifierOps.materialize(composer, modifier);
  }
}
