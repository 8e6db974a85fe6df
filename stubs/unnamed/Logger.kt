// Stands in for an R8-merged holder: the app's logging facade (log, warn; to android.util.Log) and
// kotlinx.serialization's throwMissingFieldException (throwMissingFields).
package unnamed

import android.util.Log
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object Logger {
    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.i("voice", message, error)
    }

    @JvmStatic
    fun warn(message: String, error: Throwable?) {
        Log.w("voice", message, error)
    }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
