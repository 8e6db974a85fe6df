package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/** Stands in for kotlinx.coroutines' minified builders: y = launch(scope, context) { block }. */
object i5 {
    @JvmStatic
    fun y(scope: as0, context: CoroutineContext?, block: Any, mask: Int): CancellableJob =
        CancellableJob(scope.launch(context ?: EmptyCoroutineContext) { runSuspend(block, this) })
}
