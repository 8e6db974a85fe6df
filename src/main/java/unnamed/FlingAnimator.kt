/*
 * Runs a fling at the given velocity through the owner's resolved fling behavior and stores the
 * value fling returns in offsetHolder.
 */
package unnamed

internal class FlingAnimator(private val owner: DragState,
                             private val offsetHolder: FloatHolder,
                             private val velocity: Float) {
    suspend fun animate(scope: PointerHandler, event: GestureEvent) = scope.run {
        val flingAction = DragAction(owner, scope, 0)

        offsetHolder.value = owner.resolvedFlingBehavior.fling(
            flingAction,
            velocity
        )
    }
}
