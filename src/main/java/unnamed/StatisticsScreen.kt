/*
 * Renders the listening statistics as a column of plain rows: a heading, one labelled row per
 * summary value, one row per recent month and one per book. The summary flow is remembered once
 * and collected as state, so each new summary redraws the column.
 */
package unnamed

import android.content.Context
import com.github.mistermo_vibecode.voiceplus.R
import kotlinx.coroutines.flow.Flow
import voice.app.di.App

/**
 * The listening statistics (route "statistics"): the summary that SummaryCoroutine builds from the listening
 * sessions (AppComponent's statistics flow), a row per value, then the last twelve months and the finished books.
 */
object StatisticsScreen {
    @JvmStatic
    fun show(composer: Any?) {
        val c = composer as ComposerApi
        // The flow sits in the composition's remembered slot, so the provider is asked only on the
        // first run and later recompositions reuse the same flow.
        var flow = c.rememberedValue()
        if (flow == ComposerSentinels.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            flow = ValueFlow(App.instance.appComponent.statisticsProvider.get() as Flow<Any?>)
            c.updateRememberedValue(flow)
        }
        // Until the flow emits, StatsSummary.EMPTY is what shows.
        val stats = ComposeUtils.collectAsState(flow as ValueFlow, StatsSummary.EMPTY, null, c, 0, 2).value
        val values = with(stats as StatsSummary) {
            // This order must match the statistics_labels array, because zip pairs by position and
            // drops extras on the longer side. time(3725000) is 3725 s, shown as 1:02:05. A
            // weekChange of 12 shows +12%, -5 shows -5%, and null shows as -. With no date, trim
            // removes the trailing space.
            listOf(
                time(totalMs), time(todayMs), time(weekMs), time(monthMs), weekChange?.let { "%+d%%".format(it) },
                firstDate, finishedBooks, startedBooks, time(averageMs),
                "${time(maxDailyMs)} ${maxDailyDate.orEmpty()}".trim(),
                "${time(maxMonthlyMs)} ${maxMonthlyDate.orEmpty()}".trim(),
                currentStreak, longestStreak, mostActiveDay,
            )
        }
        UiNodes.open(composer, null)
        SettingsRows.plain(ResourceStrings.stringResource(R.string.statistics, c), composer)
        val context = c.consume(ContextLocals.LOCAL_CONTEXT) as Context
        val labels = context.resources.getStringArray(R.array.statistics_labels)
        labels.zip(values) { label, value ->
            SettingsRows.plain("$label: ${value ?: "-"}", composer)
        }
        for (month in stats.last12Months) SettingsRows.plain("${month.label}: ${time(month.ms)}", composer)
        for (book in stats.summaries) {
            // A book without detail is listed under its key.
            val title = book.detail?.title ?: book.key
            val text = ResourceText.formatted(R.string.statistics_book, arrayOf<Any?>(title, time(book.listenedMs),
                book.linkCount, book.completedCount ?: "-", book.firstDateText ?: "-", book.lastDateText ?: "-"), c)
            SettingsRows.plain(text, composer)
        }
        UiNodes.close(composer)
    }

    /** A duration as h:mm:ss. */
    private fun time(ms: Long): String = (ms / 1000).let { "%d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
}
