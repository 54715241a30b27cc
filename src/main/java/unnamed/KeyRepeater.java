/*
 * Writes the values of a repeated field key through a ValueWriter; with kind 0, writeValues does
 * nothing.
 */
package unnamed;

import java.util.Iterator;

public final class KeyRepeater {
    public final byte kind;

    public KeyRepeater(byte keykind) {
        this.kind = keykind;
    }


    private final void processKeys(FieldKey keys, Iterator iterator, ValueWriter writer) {
    }

    public final void writeValues(FieldKey keys, Iterator iterator, ValueWriter writer) {
        switch (kind) {
            case 0:
                break;
            default:
                if (keys.repeated) {
                    // For a packed key, when the current RuntimeInfo level is above 20, each value
                    // is written separately under the key's name. Otherwise the key's own writeAll
                    // handles the iterator. A key that is not repeated is only logged.
                    if (keys.packed && ((RuntimeInfo) RuntimeInfo.current.get()).level > 20) {
                        while (iterator.hasNext()) {
                            String str = keys.name;
                            writer.write(iterator.next(), str);
                        }
                    } else {
                        keys.writeAll(iterator, writer);
                    }
                } else {
                    Logger2.log("non repeating key");
                }
        }
    }
}
