/*
 * Holds shared tween specs: fading in and out use 300, the midway step half that.
 */
package unnamed

/** The fade overlay's animation specs. */
object FadeSpecs {
    val fadeInSpec: AnimationSpec = TweenSpec(300)
    val fadeOutSpec: AnimationSpec = TweenSpec(300)
    val midwaySpec: AnimationSpec = TweenSpec(150)
}
