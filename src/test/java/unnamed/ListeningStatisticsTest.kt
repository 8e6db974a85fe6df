/*
 * Finalizes pending sessions into the app's database and checks the listening_session rows, then
 * feeds fixed lists through SummaryCoroutine as a combine transform and checks the statistics it
 * builds. Each finalize gets its own SyncService file in a fresh temporary directory, and
 * reopening a file shows whether finalizing cleared it.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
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

    /**
     * advance moves onto the single result row before column 0 is read.
     */
    private fun count() = database.connection.statementFor("SELECT COUNT(*) FROM listening_session").use { it.advance(); it.getLong(0) }

    /**
     * Returns the store so the caller can check that finalizing cleared it.
     */
    private fun finalize(pending: PendingSession, name: String): SyncService = runBlocking {
        val store = SyncService(GuardedRunner(name), File(dir, name), pending)
        SessionFinalizer(store, database.sessionRepository).finalizeSession()
        store
    }

    @Test
    fun finalizeSessionStoresAnInterruptedSessionOnceAndDropsOneUnderThreeSeconds() = runBlocking {
        // Started at 1 000 ms and last updated at 66 400 ms: 65 400 ms of listening.
        val pending = PendingSession(AppKey("book"), "c1", "c2", 1_000L, 66_400L, 10L, 20L)
        val store = finalize(pending, "first")
        assertNull(store.data.first())
        // A new SyncService on the same file also reads nothing, so the clearing reached the file.
        assertNull(SyncService(GuardedRunner("again"), File(dir, "first")).data.first())
        assertEquals(1L, count())
        finalize(pending, "duplicate")
        // This copy spans 102 500 - 100 000 = 2 500 ms, under three seconds, so it adds no row.
        finalize(pending.copy(startedAtMs = 100_000L, updatedAtMs = 102_500L), "short")
        assertEquals(1L, count())
        val row = database.connection.statementFor("SELECT duration, endChapter, endReason FROM listening_session").use {
            it.advance()
            Triple(it.getLong(0), it.readText(1), it.getLong(2))
        }
        assertEquals(Triple(65_400L, "c2", 4L), row)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A, B> summary(first: A, second: B, kind: Int) =
        runBlocking { combine(flowOf(first), flowOf(second), SummaryCoroutine(3, null, kind) as suspend (A, B) -> Any?).first() }

    @Test
    fun summaryGroupsSessionsUnderTheirBookFolderAndSumsThemPerDay() {
        fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()
        val book = SourceRef("file:///books/A")
        fun link(source: SourceRef, day: LocalDate, hour: Int, ms: Long, position: Long) =
            LinkEntry(source, null, FileRef("file:///books/A/1.mp3"), FileRef("file:///books/A/2.mp3"), position, at(day, hour), at(day, hour).plusMillis(ms), ms)
        // Today: 30 min at 10:00 and 10 min at 11:00 on book A; yesterday: 20 min under A's cd2
        // folder.
        fun links(today: LocalDate) = listOf(
            link(book, today, 10, 1_800_000L, 250_000L),
            link(SourceRef("file:///books/A/cd2"), today.minusDays(1), 10, 1_200_000L, 0L),
            link(book, today, 11, 600_000L, 0L),
        )
        val usages = listOf(
            UsageEntry(book, "a", FileRef("file:///books/A/2.mp3"), 300_000L, false, EntryDetail("A")),
            UsageEntry(SourceRef("file:///books/B"), "b", null, 0L, false, null),
        )
        // The summary's today is the system's; taken again when a day ended while it was computed.
        var today: LocalDate
        var stats: StatsSummary
        do {
            today = LocalDate.now()
            stats = summary(links(today), usages, 0) as StatsSummary
        } while (today != LocalDate.now())
        // Total 30 + 20 + 10 = 60 min, today 40 min, and 60 min over 2 listening days averages 30
        // min.
        assertEquals(listOf(3_600_000L, 2_400_000L, 1_800_000L), listOf(stats.totalMs, stats.todayMs, stats.averageMs))
        assertEquals(listOf(1, 2, 2, 2), listOf(stats.finishedBooks, stats.startedBooks, stats.currentStreak, stats.longestStreak))
        val finished = stats.summaries.single()
        // The cd2 link is grouped under book A, so its one summary holds all three links and 60
        // min.
        assertEquals(listOf<Any?>("a", 3_600_000L, 3, null, today), listOf(finished.key, finished.listenedMs, finished.linkCount, finished.completedCount, finished.lastDate))
        assertEquals(12, stats.last12Months.size)
        // This month's bucket has today's 40 min, plus yesterday's 20 only when yesterday fell in
        // the same month.
        assertEquals(2_400_000L + 1_200_000L * (if (today.minusDays(1).month == today.month) 1 else 0), stats.last12Months.last().ms)
    }

    @Test
    fun playerStateMapsToPlayingAndTheCurrentItem() {
        val pair = summary(PlaybackState.Playing, TrackInfo("item"), 1) as KeyPair
        assertEquals(true to "item", pair.first to pair.second)
    }
}
