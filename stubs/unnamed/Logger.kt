// Stands in for a merged holder: the app's logging facade (log, warn; to android.util.Log).
package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.i("voice", message, error)
    }

    @JvmStatic
    fun warn(message: String, error: Throwable?) {
        Log.w("voice", message, error)
    }
}
