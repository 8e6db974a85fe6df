@file:JvmName("Effects")

package unnamed

import android.os.SystemClock
import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stands in for Compose's effect functions (LaunchedEffect, rememberSaveable) and
 * its frame clock. An effect is a remembered value that starts when the composition is applied and
 * stops when it leaves the composition or its keys change.
 */
private class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: Any) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch { runSuspend(block, this) }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

/** Runs a suspend block given as a Function2 (receiver, continuation). */
@Suppress("UNCHECKED_CAST")
suspend fun runSuspend(block: Any, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (block as Function2<Any?, Any?, Any?>).invoke(receiver, c) }

private fun remember(composer: ComposerApi, changed: Boolean, make: () -> Any?): Any? {
    var value = composer.rememberedValue()
    if (changed || value === im0.a) {
        value = make()
        composer.updateRememberedValue(value)
    }
    return value
}

/** LaunchedEffect(key1, key2) { block }. */
fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: ComposerApi) {
    composer.startReplaceGroup(-1371986847)
    val changed = composer.changed(key1) or composer.changed(key2)
    remember(composer, changed) { LaunchedEffectImpl(composer.owner.scope, block) }
    composer.endGroup(false)
}

/** LaunchedEffect(key) { block }. */
fun launchedEffectOnce(block: Any, composer: ComposerApi, key: Any?) {
    composer.startReplaceGroup(1179185413)
    val changed = composer.changed(key)
    remember(composer, changed) { LaunchedEffectImpl(composer.owner.scope, block) }
    composer.endGroup(false)
}

/** A rememberSaveable value in its slot. */
private class Saved(val value: Any?)

/**
 * rememberSaveable(inputs) { init() }: one value per call slot of its composition, made anew when an input changes;
 * a composition restored from saved state starts from the value saved under the slot's key.
 */
fun rememberSaveable(inputs: Array<Any?>, init: Function0<Any?>, composer: ComposerApi): Any? {
    var changed = false
    for (input in inputs) changed = composer.changed(input) or changed
    val saved = remember(composer, changed) {
        val key = composer.slotKey()
        Saved(if (composer.restored.containsKey(key)) composer.restored.remove(key) else init.invoke())
    }
    return (saved as Saved).value
}

/** The composition's rememberSaveable values that a Bundle can hold, by their slots' keys. */
fun savedValues(composer: ComposerApi): HashMap<String, Any?> {
    val out = HashMap<String, Any?>()
    for ((slot, value) in composer.slotTable) if (value is Saved && savable(value.value)) out[slot.hashCode().toString()] = value.value
    return out
}

private fun savable(value: Any?): Boolean = value == null || value is Serializable && (value !is MutableValueState || savable(value.value))

/**
 * withFrameNanos: waits for the next frame (16 ms) and gives its time, on the main looper's clock when it waits
 * there.
 */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
    delay(16)
    val onLooper = coroutineContext[ContinuationInterceptor] === MainLooperDispatcher
    return onFrame(if (onLooper) SystemClock.uptimeMillis() * 1_000_000L else System.nanoTime())
}
