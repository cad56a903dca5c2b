/*
 * Entry-set view over a FrozenMap: membership, size, hash code and partial-view state come from
 * the backing map. The nested default subclass serves iteration and array copies from a separately
 * held entry list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

@ElementsNonNull
@PlatformCompatible
abstract class MapEntrySetView<K, V> extends FrozenSet<Map.Entry<K, V>> {
    public abstract FrozenMap backingMap();

    public MapEntrySetView() {
    }

    @Override
    public boolean isHashCodeFast() {
        return backingMap().isHashCodeFast();
    }

    @Override
    public boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object obj2 = backingMap().get(entry.getKey());
            // A null value never matches, so an entry whose value is null is never contained.
            if (obj2 != null && obj2.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the map's hash code, which under the Map contract equals the sum of its entry
        // hashes, the value a set of those entries must report.
        return backingMap().hashCode();
    }

    @Override
    public boolean isPartialView() {
        return backingMap().isPartialView();
    }

    @Override
    public int size() {
        return backingMap().size();
    }

    @PlatformIncompatible
    public static class SerializedForm<K, V> implements Serializable {
    }

    public static final class DefaultMapEntrySet<K, V> extends MapEntrySetView<K, V> {

        public transient FrozenMap map;
        /**
         * contains and size use map, while iteration and copying use this list, so both must hold
         * the same entries.
         */
        public transient FrozenList entryList;

        @Override
        public int copyIntoArray(Object[] objArr, int i) {
            return this.entryList.copyIntoArray(objArr, i);
        }

        @Override
        public FrozenMap backingMap() {
            return this.map;
        }

        @Override
        public FrozenIterator iterator() {
            return this.entryList.iterator();
        }

        @Override
        public FrozenList createList() {
            return this.entryList;
        }
    }
}
