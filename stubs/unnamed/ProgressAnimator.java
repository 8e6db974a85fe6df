package unnamed;

/** Stands in for a suspend float animation of a scroll (GenericPolicy implements it); the result or the suspend marker. */
public interface ProgressAnimator {
  Object animateFloat(AnimationScope scope, Float initialProgress, Float targetProgress, UiCallback onAnimationComplete,
      ResumeHandle continuation);
}
