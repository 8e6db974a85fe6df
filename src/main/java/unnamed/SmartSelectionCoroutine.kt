/*
 * Asks the classifier to suggest a selection around the given range and returns the suggested
 * bounds, which may differ from the input. When the result carries a classification, it is stored
 * with the text and range in cachedResult under the mutex; otherwise the range goes to
 * applyCached.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

internal suspend fun SmartSelectionHost.classifySelection(sourceText: CharSequence, packedRange: SelectionRange, classifier: TextClassifier): SelectionRange {
    val selectionRequestBuilder = TextSelection.Request.Builder(sourceText, packedRange.start, packedRange.end)
        .setDefaultLocales(getDefaultLocales())

    // Requests a bundled classification only from Android S onward, the same gate the branch below
    // uses when reading textClassification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        SelectionRequestCompat.withClassification(selectionRequestBuilder)
    }

    val textSelection = classifier.suggestSelection(selectionRequestBuilder.build())
    val selectionRange = SelectionRange(textSelection.selectionStartIndex, textSelection.selectionEndIndex)

    // Without a classification bundled in the selection, classify separately
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || textSelection.textClassification == null) {
        applyCached(sourceText, selectionRange, classifier)
    } else {
        mutex.withLock {
            cachedResult.value = ClassificationResult(sourceText, selectionRange, textSelection.textClassification)
        }
    }

    return selectionRange
}
