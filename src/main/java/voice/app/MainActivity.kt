package voice.app

import android.app.Activity
import android.os.Bundle
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AppDatabase
import unnamed.BackupSettings
import unnamed.BackupStatusInfo
import unnamed.BackupStatusKind
import unnamed.ComposeHost
import unnamed.ContentCache
import unnamed.ContentLambda
import unnamed.ExtraRoute
import unnamed.KeyedContent
import unnamed.MainRoute
import unnamed.MutableValueState
import unnamed.SaveableHolder
import unnamed.SharedTransitions
import unnamed.UiScope
import voice.app.di.App

/**
 * The launcher: a back stack of routes, the top one drawn through its ContentLambda destination case inside the
 * entry decorators (saveable state, scene setup, lifecycle, shared element). It starts at the book overview;
 * a route named in the Intent's "route" extra opens directly.
 */
class MainActivity : Activity() {
    private val backStack = MutableValueState(emptyList<Any>(), null)
    private val decorators = listOf(
        ContentLambda(19, SaveableHolder()),
        ContentLambda(20, ContentCache()),
        ContentLambda(2, backStack),
        ContentLambda(24, SharedTransitions()),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database = (application as App).appComponent.dataProvider.get() as AppDatabase
        val books = runBlocking { database.books.readAll() }
        backStack.value = listOfNotNull(MainRoute(books), intent.getStringExtra(ROUTE)?.let(::routeNamed))
        ComposeHost.setContent(this) { composer, _ -> entry(backStack.value as List<*>).render(0, composer) }
    }

    private fun routeNamed(name: String): Any? = when (name) {
        "backup" -> {
            val last = runBlocking { BackupSettings(File(filesDir, "backup")).data.first() }
            ExtraRoute(BackupStatusInfo(if (last.checksum == -1L) BackupStatusKind.NO_BACKUP_FOUND else BackupStatusKind.BACKUP_SAVED))
        }
        else -> null
    }

    /** The top route's entry, wrapped by each decorator, the first outermost. */
    private fun entry(stack: List<*>): KeyedContent {
        val route = stack.last()!!
        val destination = ContentLambda(if (route is ExtraRoute) 13 else 7, route)
        var entry = KeyedContent(route) { composer, changed -> destination.invoke(UiScope.INSTANCE, composer, changed) }
        for (decorator in decorators.asReversed()) {
            val inner = entry
            entry = KeyedContent(route) { composer, changed -> decorator.invoke(inner, composer, changed) }
        }
        return entry
    }

    companion object {
        const val ROUTE = "route"
    }
}
