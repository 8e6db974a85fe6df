/*
 * Base class for read-only Map views. Subclasses supply entries, keys, size and values through
 * four abstract hooks, and the public Map methods delegate to them. Each mutator (clear, put,
 * putAll, remove) throws UnsupportedOperationException. equals, hashCode and containsValue work
 * from the entry set, and toString joins the entries into a braced list.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyMap implements Map, KMappedMarker {
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object value) {
        // containsValue scans the entries one by one, so its cost grows with the number of
        // entries. It compares with Intrinsics.areEqual, which treats two nulls as equal, so it
        // can find a null value.
        Set entries = this.entrySetImpl();
        if(!entries.isEmpty()) {
            for(Object entry: entries) {
                if(Intrinsics.areEqual(((Map.Entry)entry).getValue(), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return this.entrySetImpl();
    }

    @Override
    public boolean equals(Object other) {
        if(other != this) {
            if(other instanceof Map && this.size() == ((Map)other).size()) {
                Iterable otherEntries = (Iterable)((Map)other).entrySet();
                // The sizes already match here. If the other map's entry set is a Collection with
                // no entries, both maps are empty, the loop is skipped and the result is true.
                if(!(otherEntries instanceof Collection) || !((Collection)otherEntries).isEmpty()) {
                    for(Object item: otherEntries) {
                        Map.Entry entry = (Map.Entry)item;
                        // A null entry in the other map's set counts as a mismatch instead of
                        // throwing.
                        if(entry == null) {
                            return false;
                        }
                        Object key = entry.getKey();
                        Object current = this.get(key);
                        // A null value only matches when the key is actually present.
                        if(!Intrinsics.areEqual(entry.getValue(), current)
                                || current == null && !this.containsKey(key)) {
                            return false;
                        }
                    }
                    return true;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from entrySetImpl's hashCode, so two maps with equal entry sets hash
        // alike.
        return this.entrySetImpl().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.sizeImpl() == 0;
    }

    @Override
    public final Set keySet() {
        return this.keySetImpl();
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.sizeImpl();
    }

    @Override
    public final String toString() {
        // A limit of -1 means no truncation, so the "..." marker is never added. Each entry is
        // rendered by SyncStep(1, this), and two entries give the shape {x, y}.
        return CollectionsKt.joinToString(this.entrySetImpl(), ", ", "{", "}", -1, "...",
                (Function1) new SyncStep(1, this));
    }

    @Override
    public final Collection values() {
        return this.valuesImpl();
    }

    public abstract Set entrySetImpl();

    public abstract Set keySetImpl();

    public abstract int sizeImpl();

    public abstract Collection valuesImpl();
}
