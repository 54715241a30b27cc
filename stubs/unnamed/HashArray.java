package unnamed;

/**
 * STAND-IN: androidx.collection's array map storage (SimpleArrayMap) as CommonUtilsKt.indexOfKey
 * reads it: the entry count, the sorted key hashes and the keys.
 */
public final class HashArray {
    public int size;
    public int[] hashes;
    public Object[] keys;

    public HashArray(int[] hashes, Object[] keys, int size) {
        this.hashes = hashes;
        this.keys = keys;
        this.size = size;
    }
}
