/*
 * Holds fifteen unrelated orderings in one Comparator, with the key byte from the constructor
 * selecting which branch compare runs. Each branch casts both arguments to its own type, so a
 * comparator must only be given objects of the type its key expects. Several branches reverse the
 * order by passing the second argument first. The branches on nullable times return -1 whenever
 * the first argument has no time.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class ItemComparator implements Comparator {
    public final byte key;

    public ItemComparator(byte key) {
        this.key = key;
    }

    @Override
    public final int compare(Object object, Object object2) {
        byte key = this.key;
        int i = -1;
        int i2 = 0;
        int less;
        switch (key) {
            case 0:
                ItemRecord record = (ItemRecord) object;
                ItemRecord record2 = (ItemRecord) object2;
                // If GuardedComponent is listed in CrashGuard.crashingClasses, the pair compares
                // as 0. If the comparison throws, the throwable goes to CrashGuard.handleThrowable
                // and the result is also 0.
                if (!CrashGuard.crashingClasses.contains(GuardedComponent.class)) {
                    try {
                        record2.getClass();
                        Long time = record.time;
                        // A null first time returns -1; a non-null first time against a null
                        // second returns 1; two present times go to compareValues with the second
                        // one first.
                        if (time != null) {
                            long l2 = time;
                            Long time2 = record2.time;
                            if (time2 != null) {
                                return GraphRequestUtils.compareValues(time2, l2);
                            }
                            i = 1;
                        }
                        return i;
                    } catch (Throwable throwable) {
                        CrashGuard.handleThrowable(GuardedComponent.class, throwable);
                    }
                }
                return 0;
            case 1:
                FlaggedEntry entry = (FlaggedEntry) object;
                // Flags become 1 or 0 and are compared second-first, so a flagged first entry
                // against an unflagged one passes (0, 1).
                return GraphRequestUtils.compareInts(((FlaggedEntry) object2).flagged ? 1 : 0, entry.flagged ? 1 : 0);
            case 2:
                ItemRecord record3 = (ItemRecord) object;
                ItemRecord record4 = (ItemRecord) object2;
                record4.getClass();
                Long time3 = record3.time;
                if (time3 != null) {
                    long l3 = time3;
                    Long time4 = record4.time;
                    if (time4 != null) {
                        i = GraphRequestUtils.compareValues(time4, l3);
                    } else {
                        i = 1;
                    }
                }
                return i;
            case 3:
                // The arguments are swapped, so files with a larger lastModified sort first; case
                // 4 likewise sorts names in descending order.
                less = Long.compare(((File)object2).lastModified(), ((File)object).lastModified());
                return less;
            case 4:
                less = ((File)object2).getName().compareTo(((File)object).getName());
                return less;
            case 5:
                // Sorts ascending by the first FileNaming.prefixLength characters of the name; a
                // shorter name makes substring throw StringIndexOutOfBoundsException.
                String string2 = ((File)object).getName().substring(0, FileNaming.prefixLength);
                String string = ((File)object2).getName().substring(0, FileNaming.prefixLength);
                less = string2.compareTo(string);
                return less;
            case 6:
                LoggedEvent event = (LoggedEvent) object;
                LoggedEvent event2 = (LoggedEvent) object2;
                event2.getClass();
                event.getClass();
                Long timestamp = event.timestamp;
                if (timestamp != null) {
                    long l4 = timestamp;
                    Long timestamp2 = event2.timestamp;
                    if (timestamp2 != null) {
                        i = GraphRequestUtils.compareValues(timestamp2, l4);
                    } else {
                        i = 1;
                    }
                }
                return i;
            case 7:
                byte[] byteArray = (byte[])object;
                byte[] byteArray2 = (byte[])object2;
                // Shorter arrays sort first, by length difference. Arrays of equal length compare
                // their first differing signed bytes: {1, 5} against {1, 3} gives 2, and identical
                // arrays give 0.
                if (byteArray.length == byteArray2.length) {
                    for (int i4 = 0; i4 < byteArray.length; i4++) {
                        byte byte2 = byteArray[i4];
                        byte byte3 = byteArray2[i4];
                        if (byte2 != byte3) {
                            return byte2 - byte3;
                        }
                    }
                    return i2;
                }
                return byteArray.length - byteArray2.length;
            case 8:
                RankedItem ranked = (RankedItem) object;
                RankedItem ranked2 = (RankedItem) object2;
                return GraphRequestUtils.compareInts(ranked.rank, ranked2.rank);
            case 9:
                Map.Entry mapEntry = (Map.Entry) object;
                Map.Entry mapEntry2 = (Map.Entry) object2;
                // Keys are cast to String, so entries with other key types throw
                // ClassCastException.
                return ((String) mapEntry.getKey()).compareTo((String) mapEntry2.getKey());
            case 10:
                Span span = (TextSpan) object;
                Span span2 = (TextSpan) object2;
                // Orders spans by length, end minus start: a span from 2 to 7 against one from 0
                // to 3 gives 5 - 3 = 2.
                int i5 = span.end - span.start - (span2.end - span2.start);
                return i5;
            case 11:
                LayoutItem item = (LayoutItem) object;
                LayoutItem item2 = (LayoutItem) object2;
                float alpha = item.node.layer.zIndex;
                float alpha2 = item2.node.layer.zIndex;
                // Lower zIndex sorts first; when zIndex is equal, placeOrder() decides.
                if (alpha == alpha2) {
                    int i6 = item.placeOrder();
                    int i7 = item2.placeOrder();
                    return GraphRequestUtils.compareInts(i6, i7);
                } else {
                    int i8 = Float.compare(alpha, alpha2);
                    return i8;
                }
            case 12:
                IndexedItem indexed = (IndexedItem) object;
                IndexedItem indexed2 = (IndexedItem) object2;
                return GraphRequestUtils.compareInts(indexed.getIndex(), indexed2.getIndex());
            case 13:
                // Delegates to the shared ComparatorHolder.comparison function and unboxes its
                // Number result.
                return ((Number)ComparatorHolder.comparison.invoke(object, object2)).intValue();
            default:
                KeyBase base = (KeyBase) object;
                KeyBase base2 = (KeyBase) object2;
                // All other keys cast both arguments to NamedKey and compare their names in
                // ascending order.
                less = ((NamedKey) base).name.compareTo(((NamedKey) base2).name);
                return less;
        }
    }
}
