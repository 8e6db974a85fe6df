/*
 * Wraps an array of ByteStrings and an int array. The list view reads the array it was given, so
 * later changes to that array show through. The three search overrides share one pattern: anything
 * that is not a ByteString gets the not-found answer at once, and otherwise the cast value goes to
 * the superclass's search.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * okio's Options: a random-access list over the byteStrings array. Size and get come straight from byteStrings, so
 * get throws ArrayIndexOutOfBoundsException outside 0 to length-1.
 */
public final class Options extends f1 implements RandomAccess {

    public final ByteString[] byteStrings;
    public final int[] trie;

    public Options(ByteString[] byteStrings, int[] trie) {
        super(0);
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final int a() {
        return this.byteStrings.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-ByteString arguments, null included, are answered here before the cast, so super only ever
        // receives a ByteString.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString)obj);
    }

    @Override
    public final Object get(int i) {
        return this.byteStrings[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // Same type guard as contains: anything else gives -1 without reaching super.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString)obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        // As in indexOf, null and other types give -1 here.
        return super.lastIndexOf((ByteString)obj);
    }
}
