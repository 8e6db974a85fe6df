// Stands in for media3's data reading under the decompiled names of the MP4 chapter job: a DefaultDataSource
// over an HTTP source with its timeouts (MediaSource, HttpSettings), an ExtractorInput (SourceInput), the box
// parser of the MP4 extractor (IndexedHandler.parse: Nero chpl chapters, the tref/chap chapter track and the
// sample tables), and Kotlin's closeFinally (StreamUtil).
package unnamed

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import java.io.Closeable
import java.io.EOFException

/** The HTTP source's connect and read timeouts, and a handler kept with them. */
class HttpSettings(@JvmField val connectTimeoutMs: Int, @JvmField val readTimeoutMs: Int, @JvmField val handler: Any?)

/** A DefaultDataSource (files, content URIs, HTTP); reads fill the whole request unless the end comes first. */
class MediaSource(context: Context, settings: HttpSettings) : ChunkDataSource {
    private val source = DefaultDataSource(
        context,
        DefaultHttpDataSource.Factory().setConnectTimeoutMs(settings.connectTimeoutMs)
            .setReadTimeoutMs(settings.readTimeoutMs).createDataSource(),
    )

    override fun open(spec: ReadSpec): Long = source.open(spec.spec)

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        var done = 0
        while (done < length) {
            val n = source.read(buffer, offset + done, length - done)
            if (n < 0) return if (done == 0) n else done
            done += n
        }
        return done
    }

    override fun close() = source.close()
}

/** media3's DataSpec of a whole URI. */
class SourceSpec(uri: android.net.Uri) : ReadSpec(uri, 1, null, emptyMap<String, String>(), 0L, -1L, null, 0)

/** A sequential reader over an open source, from [position]; [length] -1 means to the end. */
class SourceInput(private val source: ChunkDataSource, @JvmField var position: Long, @JvmField val length: Long) {
    fun readFully(count: Int): ByteArray {
        val bytes = ByteArray(count)
        if (source.read(bytes, 0, count) < count) throw EOFException()
        position += count
        return bytes
    }

    fun skip(count: Long) {
        var left = count
        while (left > 0) left -= readFully(minOf(left, 8192L).toInt()).size
    }
}

/** The extractor's flags. */
class ParseOptions(@JvmField val flags: Int)

object StreamUtil {
    /** Closes [closeable]; a failure to close is added to [cause]. */
    @JvmStatic
    fun closeWithCause(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) return closeable.close()
        try {
            closeable.close()
        } catch (closeFailure: Throwable) {
            cause.addSuppressed(closeFailure)
        }
    }
}

/** An R8-merged group of handlers, picked by kind; as the chapter source's parser it reads MP4 boxes. */
class IndexedHandler(@JvmField val kind: Int) {
    /**
     * Reads the boxes of [input] up to [maxBytes]: Nero chapters (udta/chpl) go to [result]'s chapters, the chapter
     * track named by tref/chap to its trackId, and each track's mdhd, stco/co64, stts and stsc to its tables.
     */
    fun parse(input: SourceInput, atoms: List<*>, maxBytes: Long, options: ParseOptions, result: ChapterResult) {
        readBoxes(input, maxBytes, result, true)
    }

    private fun readBoxes(input: SourceInput, end: Long, result: ChapterResult, top: Boolean) {
        while (input.position + 8 <= end) {
            val header = try {
                input.readFully(8)
            } catch (e: EOFException) {
                return
            }
            val start = input.position - 8
            var size = int(header, 0).toLong() and 0xffffffffL
            val type = String(header, 4, 4, Charsets.ISO_8859_1)
            if (size == 1L) size = long(input.readFully(8), 0)
            val boxEnd = if (size == 0L) end else start + size
            when (type) {
                "moov", "udta", "mdia", "minf", "stbl", "tref" -> readBoxes(input, boxEnd, result, false)
                "trak" -> {
                    listOf(result.chunkOffsets, result.sampleDurations, result.sampleToChunk).forEach { (it as MutableList<Any?>).add(null) }
                    result.timeScales.add(null)
                    readBoxes(input, boxEnd, result, false)
                }
                "chap", "mdhd", "stco", "co64", "stts", "stsc", "chpl" ->
                    readLeaf(type, input.readFully((boxEnd - input.position).toInt()), result)
                else -> if (size == 0L) return else input.skip(boxEnd - input.position)
            }
            if (size != 0L && input.position < boxEnd) input.skip(boxEnd - input.position)
            // The chapters are all in moov: the media data after it is not read.
            if (top && type == "moov") return
        }
    }

    private fun readLeaf(type: String, body: ByteArray, result: ChapterResult) {
        val last = result.timeScales.size - 1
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
                val countAt = if (body[0].toInt() == 1) 8 else 4
                var at = countAt + 1
                repeat(body[countAt].toInt() and 0xff) {
                    val startMs = long(body, at) / 10_000
                    val length = body[at + 8].toInt() and 0xff
                    result.chapters.add(Chapter(startMs, String(body, at + 9, length, Charsets.UTF_8)))
                    at += 9 + length
                }
            }
        }
    }

    private fun int(b: ByteArray, at: Int) =
        (b[at].toInt() and 0xff shl 24) or (b[at + 1].toInt() and 0xff shl 16) or (b[at + 2].toInt() and 0xff shl 8) or (b[at + 3].toInt() and 0xff)

    private fun long(b: ByteArray, at: Int) = (int(b, at).toLong() shl 32) or (int(b, at + 4).toLong() and 0xffffffffL)
}
