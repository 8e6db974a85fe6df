/*
 * Shifts the number in a title by an offset and returns the rewritten title; a non-null override
 * wins, and offset 0 returns the title untouched. Titles containing digits have their last digit
 * run shifted, saturating on overflow with 1 as the floor. Otherwise the rightmost English number
 * word, or a two-word phrase, is replaced, written as words where possible. When no number is
 * found, or the digits do not fit a long, the original title is returned as given.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TitleNumbering {
    /**
     * Matched against the whole string; the lazy prefix and the trailing non-digits make group 2
     * the last run of digits. "Vol 3 Ep 12 end" splits into "Vol 3 Ep ", "12" and " end".
     */
    public static final RegexPattern numberPattern = new RegexPattern("(.*?)(\\d+)(\\D*)");
    /**
     * Runs of ASCII letters, optionally joined by single hyphens, so "twenty-one" is one match.
     */
    public static final RegexPattern wordPattern = new RegexPattern("[A-Za-z]+(?:-[A-Za-z]+)*");

    public static final String adjustNumberedTitle(int offset, String title, String override) {
        if (override != null) {
            return override;
        } else if (offset == 0) {
            return title;
        } else {
            String trimmed = StringHelpers.trim(title).toString();
            RegexPattern regex = numberPattern;
            Matcher matcher = regex.pattern.matcher(trimmed);
            RegexMatch match = !matcher.matches() ? null : new RegexMatch(matcher, trimmed);
            // Acts as the floor: any shifted value below 1 becomes 1.
            long clamped = 1L;
            if (match != null) {
                String prefix = match.groupValues().get(1);
                String digits = match.groupValues().get(2);
                String suffix = match.groupValues().get(3);
                Long parsed = NumberParsing.toLongOrNull(digits);
                if (parsed != null) {
                    long value = parsed;
                    long delta = offset;
                    Object sum;
                    try {
                        // addExact throws ArithmeticException on long overflow; the failure is
                        // kept as a FailureResult and turned into saturation below.
                        sum = Math.addExact(value, delta);
                    } catch (Throwable e) {
                        sum = new FailureResult(e);
                    }
                    long adjusted = ((Number) (Results.errorOf(sum) != null
                            ? Long.valueOf(offset > 0 ? Long.MAX_VALUE : Long.MIN_VALUE) : sum)).longValue();
                    // Example: "Episode 2" with offset -5 gives -3, which clamps to "Episode 1";
                    // offset 3 gives "Episode 5".
                    return prefix + (adjusted >= 1L ? adjusted : clamped) + suffix;
                }
            } else {
                regex = wordPattern;
                if (trimmed.length() < 0) {
                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + trimmed.length());
                }
                IndexedSupplier nextMatch = new IndexedSupplier(regex, trimmed, 9);
                // The loop below walks these word matches from the last one back and returns at
                // the first that parses as a number.
                List words = SequenceUtils.toList(new GeneratedSequence(nextMatch, MatchSteps.NEXT, 3));

                for (int index = words.size() - 1; index >= 0; --index) {
                    RegexMatch current = (RegexMatch) words.get(index);
                    RegexMatch previous = (RegexMatch) CollectionHelpers.getOrNull(index - 1, words);

                    // The previous word only joins this one when nothing but whitespace lies between them.
                    if (previous != null) {
                        String between = trimmed.substring(previous.range().last + 1, current.range().first);
                        for (int k = 0; k < between.length(); k++) {
                            if (!CharHelpers.isSpace(between.charAt(k))) {
                                previous = null;
                                break;
                            }
                        }
                    }

                    ValuePair pair = null;
                    if (previous != null) {
                        Map wordValues = NumberWords.WORD_TO_NUMBER;
                        // Tries the two-word phrase first, spanning the previous word's start to
                        // this word's end, so a phrase such as "twenty one" can be read as one
                        // value.
                        Number number = NumberWords.parseNumber(trimmed.substring(previous.range().first, current.range().last + 1));
                        if (number != null) {
                            pair = new ValuePair(number.intValue(), new NumberRange(previous.range().first, current.range().last, 1));
                        }
                    }

                    if (pair == null) {
                        Map wordValues = NumberWords.WORD_TO_NUMBER;
                        String word = current.matcher.group();
                        Number number = NumberWords.parseNumber(word);
                        if (number != null) {
                            pair = new ValuePair(number.intValue(), current.range());
                        }
                    }

                    if (pair != null) {
                        int wordValue = ((Number) pair.left).intValue();
                        NumberProgression span = (NumberRange) pair.right;
                        int first = span.first;
                        int end = span.last + 1;
                        String original = StringHelpers.trimChar(trimmed.substring(first, end), ' ');
                        // Adding in long avoids int overflow; a candidate below 1 leaves clamped
                        // at 1.
                        long candidate = (long) wordValue + offset;
                        if (candidate >= 1L) {
                            clamped = candidate;
                        }

                        Number asInt = clamped;
                        if (clamped > Integer.MAX_VALUE) {
                            asInt = null;
                        }

                        String replacement;
                        if (asInt != null) {
                            int count = (int) asInt.longValue();
                            // Only 1 to 100 are written as words; larger values and failed lookups
                            // fall back to digits.
                            if (count > 0 && count <= 100) {
                                if (count == 100) {
                                    replacement = "one hundred";
                                } else {
                                    Map numberWords = NumberWords.NUMBER_TO_WORD;
                                    replacement = (String) numberWords.get(count);
                                    if (replacement == null) {
                                        // Example: 42 splits into tens 40 and units 2, and becomes
                                        // tensWord-unitsWord when both appear in NUMBER_TO_WORD.
                                        int tens = count / 10 * 10;
                                        int units = count % 10;
                                        String tensWord = (String) numberWords.get(tens);
                                        if (tensWord != null) {
                                            String unitsWord = (String) numberWords.get(units);
                                            if (unitsWord != null) {
                                                replacement = tensWord + "-" + unitsWord;
                                            } else {
                                                replacement = null;
                                            }
                                        } else {
                                            replacement = null;
                                        }
                                    }
                                }
                            } else {
                                replacement = null;
                            }

                            if (replacement == null) {
                                replacement = String.valueOf(clamped);
                            }
                        } else {
                            replacement = String.valueOf(clamped);
                        }

                        Character firstChar = null;
                        if (original.length() != 0) {
                            firstChar = original.charAt(0);
                        }

                        if (firstChar != null && Character.isUpperCase(firstChar.charValue())) {
                            // When the replaced text began with an uppercase letter, each
                            // hyphen-separated part of the replacement goes through
                            // IndexedTransform and is rejoined with hyphens.
                            replacement = CollectionHelpers.joinToString(StringHelpers.split(replacement, new String[]{"-"}), "-", null, null, new IndexedTransform(25), 30);
                        }

                        // The replacement goes into the trimmed text, so the original title's
                        // outer whitespace is dropped, and the inner whitespace runs are then
                        // collapsed to single spaces.
                        String replaced = StringHelpers.replaceRange(trimmed, first, end, replacement).toString();
                        Pattern whitespace = Pattern.compile("\\s+");
                        return whitespace.matcher(replaced).replaceAll(" ");
                    }
                }
            }

            return title;
        }
    }
}
