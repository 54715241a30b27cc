package unnamed;

public final class ReadIfAbsentDelegate {

    public boolean markedAbsent;
    public final ReadDelegate delegate;

    public ReadIfAbsentDelegate(final SchemaDescriptor schemaDescriptor) {
        schemaDescriptor.getClass();
        // The state-change handler is bound to this instance under the name readIfAbsent.
        // markedAbsent starts false.
        this.delegate = new ReadDelegate(schemaDescriptor, new StateChangeHandler(2, this, ReadIfAbsentDelegate.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 2));
    }
}
