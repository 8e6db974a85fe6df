// Stands in for Kotlin's text and collection helpers as TitleNumbering calls them: Regex and its
// match (RegexPattern, RegexMatch, GroupList), IntRange (NumberRange, NumberProgression), findAll's
// generateSequence (IndexedSupplier, MatchSteps, GeneratedSequence, SequenceUtils), kotlin.text and
// kotlin.collections helpers (StringHelpers, CharHelpers, NumberParsing, CollectionHelpers, IndexedTransform),
// and Result.Failure under another name (FailureResult, a q64) with exceptionOrNull (Results).
// They hand on to java.util.regex, kotlin.text and kotlin.collections.
package unnamed

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexPattern(regex: String) {
    @JvmField val pattern: Pattern = Pattern.compile(regex)

    fun find(input: CharSequence, from: Int): RegexMatch? {
        val matcher = pattern.matcher(input)
        // A start past the end gives null here, whereas Kotlin's Regex.find throws
        // IndexOutOfBoundsException for it.
        return if (from <= input.length && matcher.find(from)) RegexMatch(matcher, input) else null
    }
}

class RegexMatch(@JvmField val matcher: Matcher, private val input: CharSequence) {
    fun groupValues(): GroupList = GroupList((0..matcher.groupCount()).map { matcher.group(it) ?: "" })

    fun range(): NumberRange = NumberRange(matcher.start(), matcher.end() - 1, 1)

    /** The next match after this one (one further on after an empty match). */
    fun next(): RegexMatch? {
        val from = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        return RegexPattern(matcher.pattern().pattern()).find(input, from)
    }
}

class GroupList(values: List<String>) : List<String> by values

open class NumberProgression(@JvmField val first: Int, @JvmField val last: Int)

class NumberRange(first: Int, last: Int, step: Int) : NumberProgression(first, last)

/** findAll's seed: the first match from index 0 (kind 9). */
class IndexedSupplier(private val regex: RegexPattern, private val input: String, kind: Int) : () -> RegexMatch? {
    override fun invoke(): RegexMatch? = regex.find(input, 0)
}

enum class MatchSteps : (RegexMatch) -> RegexMatch? {
    NEXT;

    override fun invoke(match: RegexMatch): RegexMatch? = match.next()
}

class GeneratedSequence(seed: IndexedSupplier, step: MatchSteps, mask: Int) :
    Sequence<RegexMatch> by generateSequence(seed, step)

object SequenceUtils {
    @JvmStatic fun toList(sequence: Sequence<*>): List<*> = sequence.toList()
}

object CollectionHelpers {
    @JvmStatic fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** joinToString(separator, prefix, postfix, transform); a null prefix or postfix is the default "". */
    @JvmStatic fun joinToString(
        list: List<*>, separator: String, prefix: Any?, postfix: Any?, transform: IndexedTransform, mask: Int,
    ): String = list.joinToString(separator, (prefix ?: "").toString(), (postfix ?: "").toString()) {
        transform.invoke(it).toString()
    }
}

/** A one-argument lambda of a group; kind 25 capitalises the first character. */
class IndexedTransform(private val kind: Int) : ValueConsumer {
    override fun invoke(value: Any?): Any? = when (kind) {
        25 -> (value as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        else -> throw IllegalArgumentException("IndexedTransform kind $kind")
    }
}

object StringHelpers {
    @JvmStatic fun afterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    @JvmStatic fun trim(text: String): CharSequence = (text as CharSequence).trim()

    @JvmStatic fun trimChar(text: String, char: Char): String = text.trim(char)

    @JvmStatic fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic fun replaceRange(text: String, start: Int, end: Int, replacement: String): CharSequence =
        text.replaceRange(start, end, replacement)
}

object CharHelpers {
    @JvmStatic fun isSpace(char: Char): Boolean = char.isWhitespace()
}

object NumberParsing {
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}

class FailureResult(exception: Throwable) : q64(exception)

object Results {
    /** Result.exceptionOrNull: the failure's exception, or null for a value. */
    @JvmStatic fun errorOf(result: Any?): Throwable? = (result as? q64)?.exception
}
