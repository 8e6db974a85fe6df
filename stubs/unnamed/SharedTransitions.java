package unnamed;

/** Stands in for Compose's SharedTransitionScope: rememberSharedContentState and Modifier.sharedElement. */
public class SharedTransitions {
  public static ElementState rememberElementState(Object key, Object composer) {
    ComposerApi c = (ComposerApi) composer;
    Object remembered = c.rememberedValue();
    if (remembered == im0.a || !((ElementState) remembered).key.equals(key)) {
      remembered = new ElementState(key);
      c.updateRememberedValue(remembered);
    }
    return (ElementState) remembered;
  }

  /** The modifier with a shared-element element carrying its state and animated scope. */
  public static UiModifier elementModifier(SharedTransitions scope, UiModifier modifier, ElementState state,
      AnimationSpecHolder animatedScope, Object boundsTransform, int mask) {
    // Drops boundsTransform, which Compose's sharedElement uses to shape how the bounds animate.
    return UiModifier.with(modifier, new SharedElement(scope, state, animatedScope));
  }

  /** The shared-element modifier element. */
  public static final class SharedElement {
    public final SharedTransitions scope;
    public final ElementState state;
    public final AnimationSpecHolder animatedScope;

    SharedElement(SharedTransitions scope, ElementState state, AnimationSpecHolder animatedScope) {
      this.scope = scope;
      this.state = state;
      this.animatedScope = animatedScope;
    }
  }
}
