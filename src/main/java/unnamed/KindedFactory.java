/*
 * Creates a new object whose class is chosen by the kind byte. Kinds 0, 1 and 2 select
 * SyncCounter, RefCounter and TickTimer, and any other value gives DefaultTicker.
 */
package unnamed;

public final class KindedFactory extends ByteOutput {
    public final byte kind;

    public KindedFactory(byte b) {
        super((byte) 6);
        this.kind = b;
    }

    public final Object create() {
        switch (this.kind) {
            case (byte) 0:
                return new SyncCounter();
            case (byte) 1:
                return new RefCounter();
            case (byte) 2:
                return new TickTimer();
            default:
                return new DefaultTicker();
        }
    }
}
