package unnamed;

/** Stands in for a merged restart lambda; kind 12 composes EffectHolder.runEffects again. */
public final class f6 implements ComposeFunction2 {
  private final int changed;
  private final int kind;
  private final Object captured;

  public f6(int changed, int kind, Object captured) {
    this.changed = changed;
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public Object invoke(Object composer, Object changedArg) {
    ((EffectHolder) captured).runEffects(bi1.S(changed | 1), (ComposerApi) composer);
    return UnitValue.INSTANCE;
  }
}
