// The app's own types that ImageSaveCoroutine's jobs read and return.
package unnamed

import android.net.Uri
import android.util.Log
import java.io.EOFException

/** A screen's state; [hasSyncItems] says whether the last sync brought items. */
data class ScreenState(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val hasSyncItems: Boolean,
) {
    /**
     * A field is kept from state when its bit is set and taken from the argument otherwise: mask 5
     * keeps first and third and takes second and hasSyncItems from the call.
     */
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

    /**
     * The key is the URI's whole string, so load finds a source only if it was put under exactly
     * that text.
     */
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
    /**
     * Stays null until a caller sets it, and refresh hands that null on.
     */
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

    /**
     * Returns the list itself, so whatever a caller adds to it stays on the subscription.
     */
    fun listeners(): MutableList<Any?> = listeners
}

/** Reads an MP4's chapters with [parser], in [context]. */
class ChapterSource(@JvmField val context: Any, @JvmField val parser: Any) {
    /**
     * Without a parser, an IndexedHandler of kind 0 reads the chapters.
     */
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

/** A merged group of handlers, picked by kind; as the chapter source's parser it reads MP4 boxes. */
class IndexedHandler(@JvmField val kind: Int) {
    /**
     * Reads the boxes of [input] up to [maxBytes]: Nero chapters (udta/chpl) go to [result]'s chapters, the chapter
     * track named by tref/chap to its trackId, and each track's mdhd, stco/co64, stts and stsc to its tables.
     */
    fun parse(input: SourceInput, atoms: List<*>, maxBytes: Long, options: ParseOptions, result: ChapterResult) {
        readBoxes(input, maxBytes, result, true)
    }

    private fun readBoxes(input: SourceInput, end: Long, result: ChapterResult, top: Boolean) {
        // A box header is 8 bytes, so the loop stops once fewer than 8 remain before end, and a
        // file cut short inside a header ends the read quietly.
        while (input.position + 8 <= end) {
            val header = try {
                input.readFully(8)
            } catch (e: EOFException) {
                return
            }
            // start is taken before any 64-bit size is read, so the box's end is counted from its
            // first byte.
            val start = input.position - 8
            // The first four bytes are a big-endian unsigned size and the next four the type, one
            // character per byte: size 16 with type stco is a 16-byte box whose body is the 8
            // bytes after the header.
            var size = int(header, 0).toLong() and 0xffffffffL
            val type = String(header, 4, 4, Charsets.ISO_8859_1)
            // Size 1 means a 64-bit size follows the type; size 0 means the box runs to the end of
            // its parent.
            if (size == 1L) size = long(input.readFully(8), 0)
            val boxEnd = if (size == 0L) end else start + size
            when (type) {
                "moov", "udta", "mdia", "minf", "stbl", "tref" -> readBoxes(input, boxEnd, result, false)
                "trak" -> {
                    // A trak opens a null slot in every per-track table, so the leaves read inside
                    // it fill that last slot; a track without stco, stts or stsc keeps null there,
                    // and the tables stay aligned by track.
                    listOf(result.chunkOffsets, result.sampleDurations, result.sampleToChunk).forEach { (it as MutableList<Any?>).add(null) }
                    result.timeScales.add(null)
                    readBoxes(input, boxEnd, result, false)
                }
                "chap", "mdhd", "stco", "co64", "stts", "stsc", "chpl" ->
                    readLeaf(type, input.readFully((boxEnd - input.position).toInt()), result)
                else -> if (size == 0L) return else input.skip(boxEnd - input.position)
            }
            // A box whose reads stopped short, such as a container with trailing bytes, is skipped
            // to its end so that the next header lines up; a size-0 box has no known end and is
            // left as read.
            if (size != 0L && input.position < boxEnd) input.skip(boxEnd - input.position)
            // The chapters are all in moov: the media data after it is not read.
            if (top && type == "moov") return
        }
    }

    private fun readLeaf(type: String, body: ByteArray, result: ChapterResult) {
        // Per-track leaves write the slot of the most recently opened trak.
        val last = result.timeScales.size - 1
        // Offsets follow the 4-byte version and flags. In mdhd the creation and modification times
        // take 4 bytes each in version 0 and 8 each in version 1, so the timescale is at 12 or 20.
        // stco, co64, stts and stsc hold an entry count at 4 and entries from 8, of 4, 8, 8 and 12
        // bytes; stts keeps each entry's count and delta, stsc its first chunk and samples per
        // chunk. chap keeps only the first listed track id.
        when (type) {
            "chap" -> result.trackId = int(body, 0)
            "mdhd" -> result.timeScales[last] = (int(body, if (body[0].toInt() == 1) 20 else 12).toLong() and 0xffffffffL)
            "stco", "co64" -> result.chunkOffsets[last] = List(int(body, 4)) { i ->
                if (type == "stco") int(body, 8 + 4 * i).toLong() and 0xffffffffL else long(body, 8 + 8 * i)
            }
            "stts" -> result.sampleDurations[last] = List(int(body, 4)) { i ->
                SampleDurationEntry(int(body, 8 + 8 * i).toLong(), int(body, 12 + 8 * i).toLong())
            }
            "stsc" -> result.sampleToChunk[last] = List(int(body, 4)) { i ->
                SampleToChunkEntry(int(body, 8 + 12 * i).toLong(), int(body, 12 + 12 * i))
            }
            "chpl" -> {
                // Version 1 adds 4 bytes before the one-byte chapter count, so the count is at 8
                // instead of 4, and the first chapter starts right after it.
                val countAt = if (body[0].toInt() == 1) 8 else 4
                var at = countAt + 1
                repeat(body[countAt].toInt() and 0xff) {
                    // Each chapter is an 8-byte start, a one-byte title length and the UTF-8
                    // title. Dividing the start by 10,000 gives startMs, so 600,000,000 becomes
                    // 60,000, and at then moves past 9 bytes plus the title.
                    val startMs = long(body, at) / 10_000
                    val length = body[at + 8].toInt() and 0xff
                    result.chapters.add(Chapter(startMs, String(body, at + 9, length, Charsets.UTF_8)))
                    at += 9 + length
                }
            }
        }
    }

    /**
     * Big-endian: the bytes 00 00 01 00 give 256. A first byte of 80 or above gives a negative
     * Int, which the unsigned readers mask with 0xffffffff.
     */
    private fun int(b: ByteArray, at: Int) =
        (b[at].toInt() and 0xff shl 24) or (b[at + 1].toInt() and 0xff shl 16) or (b[at + 2].toInt() and 0xff shl 8) or (b[at + 3].toInt() and 0xff)

    /**
     * The low half is masked so that its sign bit does not fill the high half.
     */
    private fun long(b: ByteArray, at: Int) = (int(b, at).toLong() shl 32) or (int(b, at + 4).toLong() and 0xffffffffL)
}
