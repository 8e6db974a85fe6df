package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stands in for a merged Compose suspend lambda (receiver, continuation); kind 10 is
 * InfiniteTransition's frame loop: each frame moves every unfinished animation to the play time and
 * keeps the transition running while any is unfinished.
 */
class xc(private val state: MutableBoolState?, private val holder: EffectHolder, completion: Any?, private val kind: Int) :
    ComposeFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { runFrames() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun runFrames() {
        while (true) {
            withFrameNanos { now ->
                val animations = holder.pendingEffects
                if (holder.lastTimestamp == Long.MIN_VALUE) {
                    holder.lastTimestamp = now
                    for (i in 0 until animations.size()) (animations.get(i) as v52).reset()
                }
                var allFinished = true
                for (i in 0 until animations.size()) {
                    val animation = animations.get(i) as v52
                    // Compose's loop also divides the play time by the context's duration scale
                    // and jumps to the end at scale 0; neither happens here.
                    if (!animation.n) animation.onPlayTimeChanged(now - holder.lastTimestamp)
                    if (!animation.n) allFinished = false
                }
                (holder.isActive as ValueState).setValue(!allFinished)
            }
        }
    }
}
