package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.app.di.App

/** The listening log: sessions finalized into the database, and the statistics built from them. */
@RunWith(RobolectricTestRunner::class)
class ListeningStatisticsTest {
    private val database = (RuntimeEnvironment.getApplication() as App).appComponent.dataProvider.get() as AppDatabase
    private val dir = Files.createTempDirectory("sessions").toFile()

    private fun count() = database.connection.statementFor("SELECT COUNT(*) FROM listening_session").use { it.advance(); it.getLong(0) }

    private fun finalize(pending: PendingSession, name: String): SyncService = runBlocking {
        val store = SyncService(GuardedRunner(name), File(dir, name), pending)
        SessionFinalizer(store, database.sessionRepository).finalizeSession()
        store
    }

    @Test
    fun finalizeSessionStoresAnInterruptedSessionOnceAndDropsOneUnderThreeSeconds() = runBlocking {
        val pending = PendingSession("book", "c1", "c2", 1_000L, 66_400L, 10L, 20L)
        val store = finalize(pending, "first")
        assertNull(store.data.first())
        assertNull(SyncService(GuardedRunner("again"), File(dir, "first")).data.first())
        assertEquals(1L, count())
        finalize(pending, "duplicate")
        finalize(pending.copy(startedAtMs = 100_000L, updatedAtMs = 102_500L), "short")
        assertEquals(1L, count())
        val row = database.connection.statementFor("SELECT duration, endChapter, endReason FROM listening_session").use {
            it.advance()
            Triple(it.getLong(0), it.readText(1), it.getLong(2))
        }
        assertEquals(Triple(65_400L, "c2", 4L), row)
    }
}
