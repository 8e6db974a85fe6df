package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class NumberWords {
   public static final Map<String, Integer> WORD_TO_NUMBER = wt2.Y(new po3[]{new po3("one", 1), new po3("two", 2), new po3("three", 3), new po3("four", 4), new po3("five", 5), new po3("six", 6), new po3("seven", 7), new po3("eight", 8), new po3("nine", 9), new po3("ten", 10), new po3("eleven", 11), new po3("twelve", 12), new po3("thirteen", 13), new po3("fourteen", 14), new po3("fifteen", 15), new po3("sixteen", 16), new po3("seventeen", 17), new po3("eighteen", 18), new po3("nineteen", 19), new po3("twenty", 20), new po3("thirty", 30), new po3("forty", 40), new po3("fifty", 50), new po3("sixty", 60), new po3("seventy", 70), new po3("eighty", 80), new po3("ninety", 90)});
   public static final Map<Integer, String> NUMBER_TO_WORD = wt2.Y(new po3[]{new po3(1, "one"), new po3(2, "two"), new po3(3, "three"), new po3(4, "four"), new po3(5, "five"), new po3(6, "six"), new po3(7, "seven"), new po3(8, "eight"), new po3(9, "nine"), new po3(10, "ten"), new po3(11, "eleven"), new po3(12, "twelve"), new po3(13, "thirteen"), new po3(14, "fourteen"), new po3(15, "fifteen"), new po3(16, "sixteen"), new po3(17, "seventeen"), new po3(18, "eighteen"), new po3(19, "nineteen"), new po3(20, "twenty"), new po3(30, "thirty"), new po3(40, "forty"), new po3(50, "fifty"), new po3(60, "sixty"), new po3(70, "seventy"), new po3(80, "eighty"), new po3(90, "ninety")});

   /**
    * Returns 1 to 99 from English words, 100 only for "one hundred", and null for anything else.
    * Input is lower-cased with Locale.ROOT, so "Twenty-One" gives 21; a null numberStr throws at
    * toLowerCase.
    */
   public static Integer parseNumber(String numberStr) {
      List parts;
      String cleaned = zx4.X0(numberStr.toLowerCase(Locale.ROOT)).toString();
      Integer value = WORD_TO_NUMBER.get(cleaned);
      if (value != null) {
         return value;
      }
      // Compound words such as "twenty-one" are split on hyphens and whitespace.
      Pattern separator = Pattern.compile("[-\\s]+");
      String input = cleaned;
      Matcher matcher = separator.matcher(input);
      if (!matcher.find()) {
         parts = vq5.C(input.toString());
      } else {
         int start = 0;
         ArrayList<String> arrayList = new ArrayList<>(10);
         do {
            arrayList.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
         } while (matcher.find());
         // The text after the last separator is always added, so a trailing or leading hyphen
         // leaves an empty part, and no empty part maps to a number.
         arrayList.add(input.subSequence(start, input.length()).toString());
         parts = arrayList;
      }
      // Only two-part forms are combined; "one hundred one" has three parts and yields null.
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
               // Tens must be 20 or more and ones 1 to 9: "twenty-five" gives 25, while "ten-five"
               // and "twenty-thirty" give null.
               if (tensValue >= 20 && 1 <= onesValue && onesValue < 10) {
                  return tensValue + onesValue;
               }
            }
         }
      }
      return null;
   }
}
