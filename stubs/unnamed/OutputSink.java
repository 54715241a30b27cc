package unnamed;

import java.io.OutputStream;

/** STAND-IN: the stream DataStore writes a value to (StoreSerializer.writeTo). */
public final class OutputSink {
    public final OutputStream out;

    public OutputSink(OutputStream out) {
        this.out = out;
    }
}
