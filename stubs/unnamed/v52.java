package unnamed;

/**
 * Stands in for Compose's InfiniteTransition.TransitionAnimationState: j/k = initial and
 * target, m = the animation, n = finished, o = restart on the next frame, q = the owning transition.
 */
public final class v52 {
  public Object j;
  public Object k;
  public TargetBasedAnimation m;
  public boolean n;
  public boolean o;
  public final Owner q;
  private final MutableValueState value;
  private long startOffset;

  /** The owning transition as the animation sees it: b = its "refresh child" flag (EffectHolder.isRunning). */
  public static final class Owner {
    public final MutableBoolState b;

    Owner(EffectHolder transition) {
      this.b = (MutableBoolState) transition.isRunning;
    }
  }

  public v52(EffectHolder transition, Object initialValue, Object targetValue, AnimationSpec spec) {
    this.q = new Owner(transition);
    this.j = initialValue;
    this.k = targetValue;
    // Compose's version takes a type converter; here it is always the Float one, so values must be
    // Numbers.
    this.m = new TargetBasedAnimation(spec, c84.a0, initialValue, targetValue, null);
    this.value = new MutableValueState(initialValue, null);
  }

  public Object getValue() {
    return value.getValue();
  }

  /** A frame at playTimeNanos of the transition. */
  public void onPlayTimeChanged(long playTimeNanos) {
    q.b.setValue(Boolean.FALSE);
    if (o) {
      o = false;
      startOffset = playTimeNanos;
    }
    long playTime = playTimeNanos - startOffset;
    value.setValue(m.valueAt(playTime));
    n = m.isFinishedAt(playTime);
  }

  public void reset() {
    o = true;
  }
}
