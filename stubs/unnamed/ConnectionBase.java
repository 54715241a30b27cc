package unnamed;

import java.io.IOException;

/** STAND-IN: okhttp's connection of an exchange (ExchangeCodec.Carrier): told when a call on it failed. */
public abstract class ConnectionBase {
    public int failureCount;

    public void onFailure(RealCallState call, IOException error) {
        synchronized (this) {
            failureCount++;
        }
    }
}
