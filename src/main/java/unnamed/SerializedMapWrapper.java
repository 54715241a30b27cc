/*
 * Serializes a SerialMap as a flag byte, an entry count, and then alternating keys and values. On
 * reading it rebuilds the map, and readResolve substitutes the map for this wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMapWrapper implements Externalizable {
    public SerialMap map;

    private final Object readResolve() {
        return this.map;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        objectInput.getClass();
        byte flags = objectInput.readByte();
        // Only the flag value 0 is accepted, which is what writeExternal writes.
        if (flags != 0) {
            throw new InvalidObjectException(IntHashMath.appendInt(flags, "Unsupported flags value: "));
        }
        int size = objectInput.readInt();
        // A negative size is passed to ResolveContext.throwInvalidObject, and no map is built.
        if (size >= 0) {
            SerialMap builder = new SerialMap(size);
            for (int i = 0; i < size; i++) {
                builder.put(objectInput.readObject(), objectInput.readObject());
            }
            this.map = builder.build();
            return;
        }
        ResolveContext.throwInvalidObject(size, "Illegal size value: ");
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeByte(0);
        // The count written must equal the number of entries iterated below, because the reader
        // reads exactly that many pairs. For example, two entries write 0, 2, k1, v1, k2, v2.
        objectOutput.writeInt(this.map.count);
        for (Map.Entry entry : (Iterable<Map.Entry>) this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
