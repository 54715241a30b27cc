package unnamed;

/**
 * STAND-IN for the merged base class R8 made of several library classes, told apart by the byte
 * their constructors pass (2: Compose foundation's lazy-layout measured-item provider,
 * MeasuredItemProvider; 6: KindedFactory, a resource factory). It keeps the byte; the provider's
 * createItem is its subclass's (none here).
 */
public class ByteOutput {
    public final byte variant;

    public ByteOutput(byte variant) {
        this.variant = variant;
    }

    /** The provider's item at an index, lane and span under the constraints: the subclass makes it. */
    public Object createItem(int index, int lane, int span, long constraints) {
        throw new UnsupportedOperationException("no measured item here");
    }
}
