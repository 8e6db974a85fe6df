/*
 * Hosts the app's screens in one activity. onCreate fills the navigator's stack and gives Compose
 * a content lambda that renders the top route inside the decorators. The navigator is also stored
 * on App. Results of launched pickers return to their callbacks by request number.
 */
package voice.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.AppDatabase
import unnamed.BackupJobs
import unnamed.ComposeHost
import unnamed.ContentCache
import unnamed.ContentLambda
import unnamed.KeyedContent
import unnamed.LocalProviders
import unnamed.MainRoute
import unnamed.Routes
import unnamed.SaveableHolder
import unnamed.SharedTransitions
import unnamed.UiScope
import unnamed.Navigator
import voice.app.di.App

/**
 * The launcher: the navigator's back stack of routes, the top one drawn through its ContentLambda destination case
 * inside the entry decorators (saveable state, scene setup, lifecycle, shared element). It starts at the book
 * overview; a route named in the Intent's "route" extra opens on top of it, and a re-created launcher takes back its
 * routes by their names. Back dismisses an open dialog, else pops the stack, and leaves the app at the overview.
 */
class MainActivity : Activity() {
    val navigator = Navigator()
    private val decorators = listOf(
        ContentLambda(19, SaveableHolder()),
        ContentLambda(20, ContentCache()),
        ContentLambda(2, navigator.backStack),
        ContentLambda(24, SharedTransitions()),
    )
    /**
     * Pending callbacks by request number. Each is removed when its result arrives, so it runs at
     * most once.
     */
    private val results = HashMap<Int, (Intent?) -> Unit>()
    /**
     * Raised before each use, so the first request code is 1 and every launch gets its own.
     */
    private var requests = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database = (application as App).appComponent.dataProvider.get() as AppDatabase
        (application as App).navigator = navigator
        // The overview is pushed first, so every route named afterwards sits on top of it.
        navigator.push(MainRoute(database.books.flow()))
        // Saved names take precedence over the Intent extra. With neither, the list is empty and
        // only the overview shows. Names that Routes.named cannot resolve are skipped.
        val names = savedInstanceState?.getStringArrayList(ROUTE) ?: listOfNotNull(intent.getStringExtra(ROUTE))
        for (name in names) Routes.named(name, intent.extras)?.let(navigator::push)
        // The content lambda reads navigator.routes() each time it runs, so it draws whatever
        // route is on top at that moment.
        ComposeHost.setContent(this) { composer, _ ->
            LocalProviders.provide(Navigator.LOCAL.provides(navigator),
                { c: Any?, _: Any? -> entry(navigator.routes()).render(0, c) }, composer, 0)
        }
    }

    /** The back stack is kept by its routes' names, for the launcher that is created anew. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(ROUTE, ArrayList(navigator.routes().mapNotNull(Routes::name)))
    }

    /** Leaving the launcher writes the automatic backup, when a backup folder is set. */
    override fun onStop() {
        super.onStop()
        val backups = (application as App).appComponent.backupProvider.get() as BackupJobs
        backups.saveAutomatically()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open dialog takes the back press first. Only when nothing was dismissed and pop
        // returns false does the default handling finish the activity.
        if (!ComposeHost.dismissDialog(this) && !navigator.pop()) super.onBackPressed()
    }

    /** Starts another app's activity (a picker) and hands its result's data, null when cancelled, to onResult. */
    fun launchForResult(intent: Intent, onResult: (Intent?) -> Unit) {
        val request = ++requests
        results[request] = onResult
        startActivityForResult(intent, request)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An unknown request code finds no callback and is ignored. Any result other than
        // RESULT_OK reaches the callback as null.
        results.remove(requestCode)?.invoke(if (resultCode == RESULT_OK) data else null)
    }

    /** The top route's entry, wrapped by each decorator, the first outermost. */
    private fun entry(stack: List<*>): KeyedContent {
        // Requires a non-empty stack, since last() throws otherwise.
        val route = stack.last()!!
        val destination = Routes.destination(route)
        var entry = KeyedContent(route) { composer, changed -> destination.invoke(UiScope.INSTANCE, composer, changed) }
        // Going backwards makes each decorator wrap the entry built so far: 24 wraps the
        // destination, then 2, 20 and finally 19, which runs first when rendered.
        for (decorator in decorators.asReversed()) {
            // Copies the current entry into a val. Capturing the var itself would let every lambda
            // see the final outermost entry and call itself.
            val inner = entry
            entry = KeyedContent(route) { composer, changed -> decorator.invoke(inner, composer, changed) }
        }
        return entry
    }

    companion object {
        const val ROUTE = "route"
    }
}
