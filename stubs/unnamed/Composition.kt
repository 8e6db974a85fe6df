package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Stands in for Compose's Composition and Recomposer: composes a root content(composer, changed)
 * through one ComposerApi, runs its effects in a scope on [context] (the main looper by default), and after
 * state writes recomposes once the restart scopes that read them (the whole root where no scope is known).
 */
class Composition @JvmOverloads constructor(context: CoroutineContext = MainLooperDispatcher) {
    val composer = ComposerApi()
    val scope = CoroutineScope(context + SupervisorJob())
    private var content: Function2<Any?, Any?, Any?>? = null
    private var pending = false
    private var rootInvalid = false
    private val invalid = LinkedHashSet<RestartScope>()

    /** Called after each composition (the host redraws the node tree). */
    var onComposed: Runnable? = null

    init {
        composer.owner = this
    }

    /** The root node tree. */
    val root: Node get() = composer.root

    /** Gives [value] for [local] everywhere in this composition. */
    fun provide(local: Any, value: Any?) {
        composer.rootLocals = composer.rootLocals.plus(local, value)
    }

    fun setContent(content: Function2<Any?, Any?, Any?>) {
        this.content = content
        live.add(this)
        compose()
    }

    fun compose() {
        pending = false
        rootInvalid = false
        invalid.clear()
        composer.composeRoot(content ?: return)
        onComposed?.run()
    }

    /** Schedules one recomposition of the scopes that read [state], or of the root. */
    fun invalidate(state: Any?) {
        val scopes = composer.scopesReading(state)
        if (scopes == null) rootInvalid = true else if (scopes.isEmpty()) return else invalid.addAll(scopes)
        if (pending) return
        pending = true
        // Recomposition is launched on scope as soon as its dispatcher gets to it, whereas
        // Compose's Recomposer waits for the next frame from its frame clock before recomposing
        // invalidated scopes.
        scope.launch { if (pending) recompose() }
    }

    private fun recompose() {
        // sendApplyNotifications: this frame applies the global snapshot's changes.
        Snapshots.globalSnapshot.changeSet().clear()
        if (rootInvalid) return compose()
        pending = false
        val scopes = invalid.toList()
        invalid.clear()
        if (composer.recompose(scopes)) onComposed?.run() else compose()
    }

    /** The rememberSaveable values, to restore in a new composition (an activity's saved state). */
    fun saveState(): HashMap<String, Any?> = savedValues(composer)

    fun restoreState(values: Map<String, Any?>) = composer.restored.putAll(values)

    fun dispose() {
        live.remove(this)
        content = null
        composer.forgetAll()
        scope.cancel()
    }

    companion object {
        private val live = CopyOnWriteArrayList<Composition>()

        /** A state changed: every live composition recomposes what read it. */
        @JvmStatic
        fun stateWritten(state: Any?) {
            for (c in live) c.invalidate(state)
        }
    }
}
