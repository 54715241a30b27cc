/*
 * Base provider with do-nothing defaults: log ignores input, policy is empty, sink is NoopSink.
 */
package unnamed;

import java.util.logging.Level;

public abstract class ProviderBase {
    public void log(String message, Level level, boolean flag) {
    }

    public WrappedValue getPolicy() {
        return WrappedValue.empty;
    }

    public LogSink2 getSink() {
        return NoopSink.INSTANCE;
    }
}
