package unnamed

/** Stands in for Compose's Animatable<Float>: a state value that animateTo moves to a target frame by frame. */
open class AnimatedValue(initial: Float) {
    private val state = MutableValueState(initial, null)

    val value: Float get() = (state.value as Number).toFloat()

    /** The current value, boxed (Animatable.value as a generic T). */
    fun current(): Any = value

    /**
     * Returns nothing, unlike Animatable.animateTo, which returns an AnimationResult.
     */
    suspend fun animateTo(target: Float, spec: AnimationSpec) {
        val animation = TargetBasedAnimation(spec, c84.a0, value, target, null)
        var start = -1L
        do {
            val finished = withFrameNanos { now ->
                if (start < 0) start = now
                state.value = animation.valueAt(now - start)
                animation.isFinishedAt(now - start)
            }
        } while (!finished)
    }
}

/** Stands in for the same Animatable (the bottom sheet's predictive-back progress). */
class tg(initial: Float) : AnimatedValue(initial)
