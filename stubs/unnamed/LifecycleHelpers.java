package unnamed;

/** Stands in for Navigation3's rememberLifecycleOwner(maxLifecycle): a remembered owner that follows the given state. */
public final class LifecycleHelpers {
  private LifecycleHelpers() {}

  public static LifecycleOwnerRef rememberOwner(LifecycleState maxState, Object composer, int mask) {
    ComposerApi c = (ComposerApi) composer;
    Object remembered = c.rememberedValue();
    if (remembered == im0.a) {
      remembered = new Owner();
      c.updateRememberedValue(remembered);
    }
    ((Owner) remembered).state = maxState;
    return (Owner) remembered;
  }

  /** The owner: its current state. */
  public static final class Owner implements LifecycleOwnerRef {
    public LifecycleState state = LifecycleState.INITIALIZED;
  }
}
