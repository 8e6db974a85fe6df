package unnamed;

import java.util.RandomAccess;

/**
 * A random-access list over the items array. Size and get come straight from j, so get throws
 * ArrayIndexOutOfBoundsException outside 0 to length-1.
 */
public final class tk3 extends f1 implements RandomAccess {

    public final t80[] j;
    public final int[] k;

    public tk3(t80[] items, int[] offsets) {
        super(0);
        this.j = items;
        this.k = offsets;
    }

    @Override
    public final int a() {
        return this.j.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-t80 arguments, null included, are answered here before the cast, so super only ever
        // receives a t80.
        if (!(obj instanceof t80)) {
            return false;
        }
        return super.contains((t80)obj);
    }

    @Override
    public final Object get(int i) {
        return this.j[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // Same type guard as contains: anything else gives -1 without reaching super.
        if (!(obj instanceof t80)) {
            return -1;
        }
        return super.indexOf((t80)obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof t80)) {
            return -1;
        }
        return super.lastIndexOf((t80)obj);
    }
}
