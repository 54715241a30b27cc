/*
 * Implements the e44 annotation interface as a plain object that holds one tag, with intEncoding
 * fixed to d44.DEFAULT. equals accepts any e44 with the same tag and encoding, and toString
 * renders the object in annotation form.
 */
package unnamed;

public final class ProtobufAnnotation implements e44 {
    public final byte aByte;

    /**
     * The int is narrowed to a byte, so only tags from -128 to 127 come back unchanged from tag();
     * 200 would read back as -56.
     */
    public ProtobufAnnotation(int aByte) {
        this.aByte = (byte)aByte;
    }

    @Override
    public final int tag() {
        return this.aByte;
    }

    @Override
    public final d44 intEncoding() {
        return d44.DEFAULT;
    }

    @Override
    public final Class annotationType() {
        return e44.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof e44) {
            e44 annotation = (e44)other;
            return this.aByte == annotation.tag() && d44.DEFAULT.equals(annotation.intEncoding());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the tag and the fixed encoding with constant values, so equal tags give equal
        // hashes.
        return (this.aByte ^ 14552422) + (d44.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + (int) this.aByte + "intEncoding=" + d44.DEFAULT + ")";
    }
}
