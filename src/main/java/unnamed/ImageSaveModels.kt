// The app's own types that ImageSaveCoroutine's jobs read and return.
package unnamed

import android.net.Uri
import android.util.Log

/** A screen's state; [hasSyncItems] says whether the last sync brought items. */
data class ScreenState(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val hasSyncItems: Boolean,
) {
    companion object {
        /** copy with Kotlin's default mask: bit i set keeps field i + 1 of [state]. */
        @JvmStatic
        fun copy(state: ScreenState, first: Any?, second: Any?, third: Any?, hasSyncItems: Boolean, mask: Int) = ScreenState(
            if (mask and 1 != 0) state.first else first,
            if (mask and 2 != 0) state.second else second,
            if (mask and 4 != 0) state.third else third,
            if (mask and 8 != 0) state.hasSyncItems else hasSyncItems,
        )
    }
}

/** What a sync brought. */
data class SyncResult(@JvmField val items: List<Any?>)

/** Sources by key; a URI resolves to the key of its location. */
class SourceRepository {
    private val sources = HashMap<String, Any?>()

    fun put(key: String, source: Any?) {
        sources[key] = source
    }

    fun load(key: String): Any? = sources[key]

    fun resolve(uri: Uri): String = uri.toString()

    companion object {
        /** The source a resolved key names. */
        @JvmStatic
        fun withResolved(repository: SourceRepository, key: String): Any? = repository.load(key)
    }
}

/** A selection made on a screen, and the message that hands it on. */
data class SelectionEvent(@JvmField val value: Any?)

data class SelectionMessage(@JvmField val value: Any?)

/** Where a screen's events go. */
class EventHub {
    @JvmField val channel = EventChannel()
}

/** A loading progress; a ProgressStep is a step at [level]. */
interface Progress

data class ProgressStep(@JvmField val level: Int) : Progress

/** How the book list is laid out; AUTOMATIC follows the list option of the view settings. */
enum class LayoutMode { GRID, LIST, AUTOMATIC }

/** An on/off option. */
fun interface OnOffOption {
    fun isOn(): Boolean
}

class ViewSettings(@JvmField val listOption: OnOffOption)

/** A measured layout that a controller shows. */
data class LayoutInfo(@JvmField val width: Int, @JvmField val height: Int)

/** Holds the current layout; refresh hands it to [onLayout]. */
class Controller(private val onLayout: ValueConsumer) {
    @JvmField var layout: LayoutInfo? = null

    fun refresh() {
        onLayout.invoke(layout)
    }
}

/** Keeps the subscriptions by key. */
class SubscriptionOwner {
    @JvmField val registry = HashMap<Any?, Subscription>()
}

/** A subscription under [key] in [owner]'s registry, with its listeners. */
class Subscription(@JvmField val owner: SubscriptionOwner, @JvmField val key: Any?) {
    private val listeners = ArrayList<Any?>()

    fun listeners(): MutableList<Any?> = listeners
}

/** Reads an MP4's chapters with [parser], in [context]. */
class ChapterSource(@JvmField val context: Any, @JvmField val parser: Any) {
    constructor(context: android.content.Context) : this(context, IndexedHandler(0))
}

/** What the MP4 parser found: Nero chapters, the chapter track's id, and the tables per track. */
class ChapterResult : TrackTables() {
    @JvmField val chapters = ArrayList<Chapter>()
    @JvmField var trackId: Int? = null
}

object ChapterReader {
    /** The chapters of text track [trackId], one per chunk (GenericPolicy.readChapters). */
    @JvmStatic
    fun readFromTrack(uri: Uri, source: MediaSource, trackId: Int, result: ChapterResult): List<*> =
        GenericPolicy.readChapters(uri, source, trackId, result)
}

object AppLog {
    @JvmStatic
    fun error(message: String, error: Throwable?) {
        Log.e("AppLog", message, error)
    }
}
