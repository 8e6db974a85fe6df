package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.sessionWatcherCoroutine(scope: CoroutineScope, callback: LongPressHandler) {
    val pressed = MutableStateFlow(false)
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    val pass = PointerEventPass.Initial
    val down = awaitFirstDown(pass = pass)
    // Only touch and stylus input start a long press.
    if (down.type != PointerType.Touch && down.type != PointerType.Stylus) {
        return
    }
    try {
        // An up or cancellation before the long-press timeout ends the gesture with no callback.
        withTimeout(longPressTimeout) { waitForUpOrCancellation(pass) }
    } catch (e: PointerEventTimeoutCancellationException) {
        // The timeout means the pointer is still down. The long press is started immediately with
        // the pressed flag set, then the eventual up is consumed.
        pressed.value = true
        scope.launch(start = CoroutineStart.UNDISPATCHED) { callback.onLongPress(pressed) }
        val up = waitForUpOrCancellation(pass)
        up?.consume()
    } finally {
        // The pressed flag is cleared on every exit, including cancellation.
        pressed.value = false
    }
}
