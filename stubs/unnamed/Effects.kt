@file:JvmName("Effects")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stands in for Compose's effect functions (LaunchedEffect, DisposableEffect, rememberSaveable) and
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

private object DisposableScope : Marker

private class DisposableEffectImpl(private val effect: Function1<Any?, Any?>) : RememberObserver {
    private var result: DisposableResult? = null

    override fun onRemembered() {
        result = effect.invoke(DisposableScope) as DisposableResult
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

/** DisposableEffect(key) { effect }: effect(scope) runs on entering, its result's dispose() on leaving. */
fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: ComposerApi) {
    composer.startReplaceGroup(-1239538271)
    remember(composer, composer.changed(key)) { DisposableEffectImpl(effect) }
    composer.endGroup(false)
}

private val saved = HashMap<Any, Any?>()

/** rememberSaveable(inputs) { init() }: kept by the group's key hash, so it survives a new composition. */
fun rememberSaveable(inputs: Array<Any?>, init: Function0<Any?>, composer: ComposerApi): Any? {
    val key = listOf(composer.compoundKeyHash) + inputs.toList()
    return remember(composer, false) { if (saved.containsKey(key)) saved[key] else init.invoke().also { saved[key] = it } }
}

/** withFrameNanos: waits for the next frame (16 ms) and gives its time. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
    delay(16)
    return onFrame(System.nanoTime())
}
