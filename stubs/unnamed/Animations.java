package unnamed;

/**
 * Stands in for Compose's AnimationState.animateTo without a frame clock: it steps 16 ms frames of the spec's
 * duration from the state's value to target, linearly, gives each new value to onFrame, and ends at target.
 */
public final class Animations {
  private Animations() {}

  public static Object animate(AnimationScope scope, float target, AnimationState state, TweenSpec spec, UiCallback onFrame,
      ResumeHandle continuation) {
    float start = state.value;
    // Only durationMillis is read, so a tween's delay and easing have no effect.
    int frames = Math.max(1, spec.durationMillis / 16);
    for (int i = 1; i <= frames; i++) {
      float t = i / (float) frames;
      float previous = state.value;
      state.value = start + (target - start) * t;
      state.velocity = (state.value - previous) * 1000f / 16f;
      onFrame.invoke(state.value);
    }
    state.velocity = 0f;
    return new AnimationOutcome(state.value, state);
  }
}
