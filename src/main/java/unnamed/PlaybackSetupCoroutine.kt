/*
 * Two pointer-input loops. The first watches for the first down in the Initial pass, even if it
 * was already consumed, and passes it on to handleGesture. The second detects taps: it consumes
 * the down and up, and it drives pressTracker through press, then either cancel or release. Each
 * tracker call is launched on the given scope along with the reset job started at the beginning.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.playbackSetupCoroutine(
    target: GestureTarget,
    config: GestureConfig,
    onGesture: Function2<*, *, *>,
    onGestureEnd: Function<*>,
    feedback: GestureFeedback,
) {
    // Looks at the first down before any child gets to consume it.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    handleGesture(down, target, config, onGesture, onGestureEnd, feedback)
}

suspend fun AwaitPointerEventScope.tapGestureCoroutine(
    scope: CoroutineScope,
    onPress: suspend PressTracker.(Offset) -> Unit,
    onTap: (Offset) -> Unit,
    pressTracker: PressTracker,
) {
    // The reset is started undispatched, so it begins before the first down is awaited.
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressTracker.reset() }
    val down = awaitFirstDown()
    down.consume()
    // This is an identity check, so only the NoPressGesture instance itself skips press tracking.
    if (onPress !== NoPressGesture) {
        scope.launchAwaitingReset(resetJob) { pressTracker.onPress(down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    // A null result means the gesture was cancelled rather than lifted, so only cancel is sent and
    // onTap is not called.
    if (up == null) {
        scope.launchAwaitingReset(resetJob) { pressTracker.cancel() }
    } else {
        up.consume()
        scope.launchAwaitingReset(resetJob) { pressTracker.release() }
        // onTap is called right away and does not wait for the launched release.
        onTap(up.position)
    }
}
