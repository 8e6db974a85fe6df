package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a suspend body given the continuation of a suspend lambda's invoke(receiver, continuation). */
@Suppress("UNCHECKED_CAST")
private fun start(continuation: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Stands in for Material3's sheet lambdas: kind 0 = partialExpand, kind 1 = hide. */
class s73(private val sheet: SheetState, completion: Any?, private val kind: Int) : ComposeFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) {
        // Jumps straight to the value, where Material3's partialExpand and hide animate the sheet
        // and suspend until it settles.
        sheet.d.g.value = if (kind == 0) SheetValue.PartiallyExpanded else SheetValue.Hidden
    }
}

/** Stands in for a suspend lambda (kind 15): the predictive-back progress animates back to 0. */
class ej(private val progress: tg, completion: Any?, private val kind: Int) : ComposeFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) {
        progress.animateTo(0f, TweenSpec(100))
    }
}
