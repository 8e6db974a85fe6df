// Stands in for Compose foundation's text smart-selection holder (TextClassifier results kept under a mutex).
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** TextRange: a selection from start to end. */
data class SelectionRange(val start: Int, val end: Int)

/** The text, range and classification kept together. */
data class ClassificationResult(val text: CharSequence, val range: SelectionRange, val classification: TextClassification?)

object SelectionRequestCompat {
    @JvmStatic
    fun withClassification(builder: TextSelection.Request.Builder): TextSelection.Request.Builder =
        builder.setIncludeTextClassification(true)
}

/** Keeps the last classification of the selected text. */
class SmartSelectionHost {
    val mutex = Mutex()
    val cachedResult = MutableValueState(null, null)

    fun getDefaultLocales(): LocaleList = LocaleList.getDefault()

    /** Classifies [range] of [text] on its own and keeps the result. */
    suspend fun applyCached(text: CharSequence, range: SelectionRange, classifier: TextClassifier) {
        val request = TextClassification.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(getDefaultLocales()).build()
        val classification = classifier.classifyText(request)
        mutex.withLock { cachedResult.value = ClassificationResult(text, range, classification) }
    }
}
