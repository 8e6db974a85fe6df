/*
 * Animates a progress value to 1 for fade-in or 0 for fade-out, choosing a spec from the direction
 * or from a midway start. After a fade-out it clears the indicator and both flags.
 */
package unnamed

class FadeAnimationJob(private val progress: AnimatedValue,
                       private val fadeIn: Boolean,
                       private val indicator: FloatState,
                       private val primaryFlag: ValueState,
                       private val secondaryFlag: ValueState,) {
    suspend fun run() {
        val midway = progress.value > 0f && progress.value < 1f
        // A value strictly between 0 and 1 takes the midway spec, whichever direction is asked
        // for.
        val spec = when {
            midway -> FadeSpecs.midwaySpec
            fadeIn -> FadeSpecs.fadeInSpec
            else -> FadeSpecs.fadeOutSpec
        }
        val target = if (fadeIn) 1f else 0f
        if (progress.value != target) {
            progress.animateTo(target, spec)
        }
        // Clearing runs only after animateTo returns, so the values stay set while the fade-out
        // plays.
        if (!fadeIn) {
            indicator.setFloat(Float.NaN)
            primaryFlag.setValue(null)
            secondaryFlag.setValue(null)
        }
    }
}
