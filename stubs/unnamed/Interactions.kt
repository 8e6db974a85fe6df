// Stands in for Compose foundation's interactions: the interaction source (ErrorSink: its flow is
// `repository`, `release` emits), the focus, hover and press interactions, and the collectors that
// turn them into a Boolean state (kind 0 focused, kind 1 hovered, ListCollector kind 5 pressed).
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** A focus or hover interaction handed to the source when an effect ends (SwitchCallback kind 28). */
interface ErrorEvent

class ErrorSink {
    val repository = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun release(interaction: Any?): Boolean = repository.tryEmit(interaction)
}

sealed class FocusInteraction : ErrorEvent {
    class Focus : FocusInteraction()
    class Unfocus(val focus: Focus) : FocusInteraction()
}

sealed class HoverInteraction : ErrorEvent {
    class Enter : HoverInteraction()
    class Exit(val enter: Enter) : HoverInteraction()
}

sealed class PressInteraction {
    class Press : PressInteraction()
    class Release(val press: Press) : PressInteraction()
    class Cancel(val press: Press) : PressInteraction()
}

/** Kind 0: true from a Focus until its Unfocus; kind 1: true from an Enter until its Exit. */
class StateCollector(private val store: MutableBoolState, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The state follows the latest event alone, while Compose's collectors keep a list of Focus or
     * Enter events, so an Unfocus or Exit ends it only once every one of them has ended.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is FocusInteraction.Focus -> store.setValue(true)
                is FocusInteraction.Unfocus -> store.setValue(false)
            }
            else -> when (value) {
                is HoverInteraction.Enter -> store.setValue(true)
                is HoverInteraction.Exit -> store.setValue(false)
            }
        }
    }
}

/** Kind 5: keeps the presses not yet released or cancelled in [items]; true while there is one. */
class ListCollector(private val items: ArrayList<Any?>, private val store: MutableBoolState, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PressInteraction.Press -> items.add(value)
            is PressInteraction.Release -> items.remove(value.press)
            is PressInteraction.Cancel -> items.remove(value.press)
        }
        store.setValue(items.isNotEmpty())
    }
}
