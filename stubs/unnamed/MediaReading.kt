// Stands in for media3's data reading of the MP4 chapter job: a DefaultDataSource
// over an HTTP source with its timeouts (MediaSource, HttpSettings), an ExtractorInput (SourceInput), and Kotlin's
// closeFinally (StreamUtil).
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

    /**
     * This loops until length bytes are in or the source ends, while media3's DataSource.read may
     * return fewer bytes than asked; a negative result comes back only if nothing was read.
     */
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
