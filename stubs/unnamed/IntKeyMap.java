// Stand-in for androidx.collection's MutableIntObjectMap as Compose's resource id cache uses it
// (see README "Stand-ins"): int keys, object values, open addressing; findSlot gives the slot of
// a key (its own, or a free one, growing the table when it fills), where the caller stores key and
// value.
package unnamed;

public final class IntKeyMap {
    public int[] keys = new int[16];
    public Object[] slots = new Object[16];
    private boolean[] used = new boolean[16];
    private int size;

    public Object get(int key) {
        int i = indexOf(key);
        return i >= 0 ? this.slots[i] : null;
    }

    private int indexOf(int key) {
        int mask = this.keys.length - 1;
        for (int i = mix(key) & mask, n = 0; n < this.keys.length; i = (i + 1) & mask, n++) {
            if (!this.used[i]) {
                return -1;
            }
            if (this.keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public int findSlot(int key) {
        int existing = indexOf(key);
        if (existing >= 0) {
            return existing;
        }
        if ((this.size + 1) * 4 > this.keys.length * 3) {
            grow();
        }
        int mask = this.keys.length - 1;
        int i = mix(key) & mask;
        while (this.used[i]) {
            i = (i + 1) & mask;
        }
        this.used[i] = true;
        this.keys[i] = key;
        this.size++;
        return i;
    }

    private void grow() {
        int[] oldKeys = this.keys;
        Object[] oldSlots = this.slots;
        boolean[] oldUsed = this.used;
        this.keys = new int[oldKeys.length * 2];
        this.slots = new Object[oldKeys.length * 2];
        this.used = new boolean[oldKeys.length * 2];
        this.size = 0;
        for (int j = 0; j < oldKeys.length; j++) {
            if (oldUsed[j]) {
                int i = findSlot(oldKeys[j]);
                this.slots[i] = oldSlots[j];
            }
        }
    }

    private static int mix(int key) {
        int h = key * 0x9E3779B9;
        return h ^ (h >>> 16);
    }
}
