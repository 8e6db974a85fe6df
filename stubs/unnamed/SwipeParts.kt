// Stands in for material3's SwipeToDismissBoxState (SwipeBoxState, its anchored state is a DragState) and its
// values (SwipeDirection), and Compose's SnapshotStateList (StateList: a list whose changes recompose, as
// MutableValueState holds them).
package unnamed

enum class SwipeDirection { StartToEnd, EndToStart, Settled }

class SwipeBoxState @JvmOverloads constructor(initial: SwipeDirection = SwipeDirection.Settled) {
    @JvmField val anchors = DragState(FlingBehavior { _, velocity -> velocity }).also { it.currentValue.setValue(initial) }
}

/** A list held in a state: each change writes the state, so readers recompose. */
class StateList : java.util.AbstractList<Any?>() {
    private val state = MutableValueState(emptyList<Any?>(), null)

    @Suppress("UNCHECKED_CAST")
    private val items get() = state.getValue() as List<Any?>
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun add(index: Int, element: Any?) = state.setValue(items.toMutableList().apply { add(index, element) })
    override fun removeAt(index: Int): Any? = items[index].also { state.setValue(items.toMutableList().apply { removeAt(index) }) }
    override fun set(index: Int, element: Any?): Any? = items[index].also { state.setValue(items.toMutableList().apply { set(index, element) }) }
}
