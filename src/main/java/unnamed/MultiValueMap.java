/*
 * Keeps several values per key in a MapBuilderCore: a key with one value holds it directly, a key
 * with more holds a ValueList. addValue turns a single value into a list, removeLastValue and
 * removeValues shrink lists and turn a one-element list back into a bare value, and allValues
 * flattens everything into one list. The class itself only passes equality, hashing and text to
 * the map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MultiValueMap {
    public final MapBuilderCore map;

    // A key with several values keeps them together in a ValueList.
    public static final void addValue(MapBuilderCore mapBuilderCore, Object key, Object value) {
        // findInsertIndex gives the slot of an existing key, or a negative number whose complement
        // is the free slot for a new key, which ~j below turns back into an index.
        int j = mapBuilderCore.findInsertIndex(key);
        boolean isFirstInstance = j < 0;
        Object oldValue = isFirstInstance ? null : mapBuilderCore.values[j];
        Object newValue;

        // The first value stays bare, the second moves both into a new ValueList of capacity 2,
        // and later ones are appended; a stored null counts as absent and is replaced.
        if (oldValue != null) {
            if (oldValue instanceof ValueList) {
                ValueList valueList = (ValueList) oldValue;
                valueList.add(value);
                newValue = valueList;
            } else {
                var emptyArray = ValueListConstants.EMPTY_ARRAY;
                ValueList valueList = new ValueList(2);
                valueList.add(oldValue);
                valueList.add(value);
                newValue = valueList;
            }
        } else {
            newValue = value;
        }

        if (isFirstInstance) {
            int insertIndex = ~j;
            mapBuilderCore.keys[insertIndex] = key;
            mapBuilderCore.values[insertIndex] = newValue;
        } else {
            mapBuilderCore.values[j] = newValue;
        }
    }

    public static final Object removeLastValue(MapBuilderCore mapBuilderCore, Key key) {
        Object value = mapBuilderCore.get(key);

        if (value == null) {
            return null;
        } else {
            Object result;
            if (value instanceof ValueList) {
                ValueList valueList = (ValueList) value;
                // An empty list under a key is reported through ReportEnqueuer and null returned,
                // leaving the map unchanged.
                if (valueList.isEmpty()) {
                    ReportEnqueuer.report("List is empty.");
                    return null;
                }

                int lastIndex = valueList.size - 1;
                Object removedValue = valueList.get(lastIndex);
                valueList.removeAt(lastIndex);

                result = removedValue;
                // An emptied list drops its key, and a list of one is replaced by its only
                // element, so [a, b] becomes a after b is removed.
                if (valueList.isEmpty()) {
                    mapBuilderCore.remove(key);
                }

                if (valueList.size == 1) {
                    mapBuilderCore.set(key, valueList.first());
                }
            } else {
                mapBuilderCore.remove(key);
                result = value;
            }

            return result;
        }
    }

    public static final void removeValues(MapBuilderCore map, Key key, Function1 shouldRemove) {
        Object value = map.get(key);

        if (value == null) {
        } else if (value instanceof ValueList) {
            ValueList list = (ValueList) value;
            int originalLength = list.size;
            Object[] entries = list.content;

            int removedCount = 0;
            IndexRange intRange = AppUtils.rangeOrEmpty(0, originalLength);
            int i = intRange.first;
            int j = intRange.last;

            // Shift the kept entries left over the removed ones.
            if (i <= j) {
                while (true) {
                    Object entry = entries[i];
                    entries[i - removedCount] = entry;

                    if (((Boolean) shouldRemove.invoke(entry)).booleanValue()) {
                        removedCount++;
                    }

                    if (i == j) {
                        break;
                    }

                    i++;
                }
            }

            // The vacated tail slots are cleared and the size drops by the number removed.
            ArrayUtils.clearRange(entries, originalLength - removedCount, originalLength);
            list.size -= removedCount;

            if (list.isEmpty()) {
                map.remove(key);
            }

            if (list.size == 1) {
                map.set(key, list.first());
            }
        } else {
            // A bare value is tested once, and its key is removed if it matches.
            boolean removed = ((Boolean) shouldRemove.invoke(value)).booleanValue();

            if (removed) {
                map.remove(key);
            }
        }
    }

    public static final ValueList allValues(MapBuilderCore map) {
        ValueList arrayList;
        if (map.isEmpty()) {
            arrayList = ValueListConstants.EMPTY_LIST;
        } else {
            arrayList = new ValueList();
            Object[] entries = map.values;
            long[] control = map.metadata;
            // metadata holds one control byte per slot, eight to a long, so group i covers slots
            // i*8 to i*8+7, hence the (i << 3) + k index.
            int to = control.length - 2;

            if (to >= 0) {
                int i = 0;
                int j;

                while (true) {
                    long current = control[i];

                    // A group is skipped only when each of its bytes has the high bit set and the
                    // low bit clear; otherwise its bytes are checked one by one.
                    if ((~current << 7 & current & 0x8080808080808080L) != 0x8080808080808080L) {
                        // j is 8 for each group before the last, since ~(i - to) is then
                        // non-negative; at i == to it is -1, which gives 7, and the scan stops
                        // after that group.
                        j = 8 - (~(i - to) >>> 31);

                        for (int k = 0; k < j; ++k) {
                            // A control byte below 0x80 marks a filled slot.
                            if ((current & 255L) < 128L) {
                                Object entry = entries[(i << 3) + k];
                                // Values in a ValueList are expanded, so the result is flat and
                                // follows slot order.
                                if (entry instanceof ValueList) {
                                    arrayList.addAll((ValueList) entry);
                                } else {
                                    arrayList.add(entry);
                                }
                            }

                            current >>= 8;
                        }

                        if (j != 8) {
                            break;
                        }
                    }

                    if (i == to) {
                        break;
                    }

                    ++i;
                }
            }
        }

        return arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            MultiValueMap self = (MultiValueMap) other;
            if (map.equals(self.map)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        MapBuilderCore map = this.map;
        StringBuilder sb = new StringBuilder("MultiValueMap(map=");
        Object mapObj = map;

        sb.append(mapObj);
        sb.append(")");
        return sb.toString();
    }

    public MultiValueMap(MapBuilderCore mapBuilderCore) {
        map = mapBuilderCore;
    }
}
