/*
 * Serializes a boolean[] as a structure of boolean elements without boxing them. Writing asks the
 * base class for the size and then encodes each element in order. Reading goes through the base
 * class's decodeCollection, which fills a growable boolean builder that build() turns into the
 * result. The boxing-based iterator and insert hooks throw, so elements must go through
 * writeElements and the builder's own append.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class BooleanArrayCodec extends CollectionCodecBase {
    public BooleanArrayCodec(KSerializer elementSerializer) {
        super(elementSerializer);
        this.elementDescriptor = new ArrayDescriptor(elementSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return this.decodeCollection(decoder);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.elementDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Size comes from the base class, so writeElements reads only the first size entries of
        // the array.
        int size = this.collectionSize(value);
        ArrayDescriptor descriptor = this.elementDescriptor;
        CompositeWriter writer = encoder.beginStructure(descriptor);
        this.writeElements(writer, value, size);
        writer.endStructure(descriptor);
    }

    @Override
    public final Object newBuilder() {
        return this.createBuilder();
    }

    @Override
    public final int builderSize(Object builder) {
        // The builder's position is the number of elements appended so far.
        ArrayBuilder arrayBuilder = (ArrayBuilder)builder;
        return arrayBuilder.getPosition();
    }

    @Override
    public final Iterator collectionIterator(Object collection) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final Object toResult(Object builder) {
        ArrayBuilder arrayBuilder = (ArrayBuilder)builder;
        return arrayBuilder.build();
    }

    @Override
    public final void insert(int index, Object builder, Object element) {
        ArrayBuilder arrayBuilder = (ArrayBuilder)builder;
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

    public ArrayBuilder createBuilder() {
        // The builder starts with room for 10 values at position 0.
        boolean[] buffer = new boolean[10];
        BoolArrayBuilder builder = new BoolArrayBuilder();
        builder.buffer = buffer;
        builder.position = 0;
        return builder;
    }

    public void writeElements(CompositeWriter writer, Object value, int size) {
        boolean[] values = (boolean[])value;
        for (int index = 0; index < size; index++) {
            // Each element is tagged with its index in the array descriptor.
            writer.encodeBooleanElement(this.elementDescriptor, index, values[index]);
        }
    }

    public final ArrayDescriptor elementDescriptor;
}
