// Stands in for a typed androidx.datastore DataStore<T> holding one setting: a flow over a value kept in
// SharedPreferences as a string (data, also read as flow), written through updateData. A SyncService.
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class Preference<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    default: T,
    private val read: (String) -> T,
    private val write: (T) -> String?,
) : SyncService() {
    private val value = MutableStateFlow(prefs.getString(key, null)?.let(read) ?: default)

    /** Another Preference of the same key (one stored setting read as another type) writes it: read it again. */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value.value = prefs.getString(key, null)?.let(read) ?: default
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override val data: Flow<T>
        get() = value

    val flow: Flow<T>
        get() = value

    /** Stores transform(current) and returns it; a null string removes the key. */
    suspend fun updateData(transform: suspend (T) -> T): T {
        // Calls are not serialized here, while DataStore runs updateData calls one at a time.
        val updated = transform(value.value)
        prefs.edit().putString(key, write(updated)).commit()
        value.value = updated
        return updated
    }
}
