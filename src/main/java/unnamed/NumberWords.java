/*
 * Turns English number words into Integers. It covers one to nineteen, the tens up to ninety,
 * tens-and-units joined by hyphens or spaces such as twenty-one, and the phrase one hundred.
 * parseNumber normalizes the text, tries a direct lookup in WORD_TO_NUMBER, then splits the text
 * and checks the two-word forms. Any other input gives null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NumberWords {
   public static final Map<String, Integer> WORD_TO_NUMBER = MapsKt.mapOf(new Pair[]{new Pair("one", 1), new Pair("two", 2), new Pair("three", 3), new Pair("four", 4), new Pair("five", 5), new Pair("six", 6), new Pair("seven", 7), new Pair("eight", 8), new Pair("nine", 9), new Pair("ten", 10), new Pair("eleven", 11), new Pair("twelve", 12), new Pair("thirteen", 13), new Pair("fourteen", 14), new Pair("fifteen", 15), new Pair("sixteen", 16), new Pair("seventeen", 17), new Pair("eighteen", 18), new Pair("nineteen", 19), new Pair("twenty", 20), new Pair("thirty", 30), new Pair("forty", 40), new Pair("fifty", 50), new Pair("sixty", 60), new Pair("seventy", 70), new Pair("eighty", 80), new Pair("ninety", 90)});
   /**
    * This is the inverse of WORD_TO_NUMBER, with the same 27 entries.
    */
   public static final Map<Integer, String> NUMBER_TO_WORD = MapsKt.mapOf(new Pair[]{new Pair(1, "one"), new Pair(2, "two"), new Pair(3, "three"), new Pair(4, "four"), new Pair(5, "five"), new Pair(6, "six"), new Pair(7, "seven"), new Pair(8, "eight"), new Pair(9, "nine"), new Pair(10, "ten"), new Pair(11, "eleven"), new Pair(12, "twelve"), new Pair(13, "thirteen"), new Pair(14, "fourteen"), new Pair(15, "fifteen"), new Pair(16, "sixteen"), new Pair(17, "seventeen"), new Pair(18, "eighteen"), new Pair(19, "nineteen"), new Pair(20, "twenty"), new Pair(30, "thirty"), new Pair(40, "forty"), new Pair(50, "fifty"), new Pair(60, "sixty"), new Pair(70, "seventy"), new Pair(80, "eighty"), new Pair(90, "ninety")});

   public static Integer parseNumber(String numberStr) {
      List parts;
      // A null numberStr fails here with NullPointerException. Lowercasing with Locale.ROOT keeps
      // results the same whatever the device locale.
      String cleaned = StringsKt.trim(numberStr.toLowerCase(Locale.ROOT)).toString();
      Integer value = WORD_TO_NUMBER.get(cleaned);
      if (value != null) {
         return value;
      }
      // Compound words such as "twenty-one" are split on hyphens and whitespace.
      Pattern separator = Pattern.compile("[-\\s]+");
      String input = cleaned;
      Matcher matcher = separator.matcher(input);
      // With no separator the whole text becomes one part. Since the direct lookup already failed,
      // the size check below then yields null.
      if (!matcher.find()) {
         parts = CollectionsKt.listOf(input.toString());
      } else {
         int start = 0;
         ArrayList<String> arrayList = new ArrayList<>(10);
         do {
            arrayList.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
         } while (matcher.find());
         arrayList.add(input.subSequence(start, input.length()).toString());
         parts = arrayList;
      }
      // Only exactly two parts are considered, so three or more words such as "twenty one hundred"
      // give null.
      if (parts.size() == 2) {
         List list2 = parts;
         if (Intrinsics.areEqual(list2.get(0), "one") && Intrinsics.areEqual(list2.get(1), "hundred")) {
            return 100;
         }
         Integer tensNum = WORD_TO_NUMBER.get(list2.get(0));
         if (tensNum != null) {
            int tensValue = tensNum;
            Integer onesNum = WORD_TO_NUMBER.get(list2.get(1));
            if (onesNum != null) {
               int onesValue = onesNum;
               // Tens must be 20 or more and units 1 to 9. "twenty-one" gives 20 + 1 = 21, while
               // "ten-five" and "twenty-ten" give null.
               if (tensValue >= 20 && 1 <= onesValue && onesValue < 10) {
                  return tensValue + onesValue;
               }
            }
         }
      }
      return null;
   }
}
