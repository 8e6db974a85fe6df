package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/** Stands in for kotlinx.coroutines' minified builders: y = launch(scope, context) { block }; t is a merged icon getter (the chevron-right icon, a placeholder). */
object i5 {
    @JvmStatic
    fun t(): i32 = i32.named("AutoMirrored.Filled.KeyboardArrowRight")

    @JvmStatic
    fun start(scope: as0, context: CoroutineContext?, block: Any, mask: Int): CancellableJob = y(scope, context, block, mask)

    @JvmStatic
    fun y(scope: as0, context: CoroutineContext?, block: Any, mask: Int): CancellableJob =
        CancellableJob(scope.launch(context ?: EmptyCoroutineContext) { runSuspend(block, this) })
}
