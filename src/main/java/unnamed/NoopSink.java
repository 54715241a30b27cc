/*
 * Shared singleton sink; ProviderBase returns it as the default sink.
 */
package unnamed;

public final class NoopSink extends LogSink2 {
    public static final NoopSink INSTANCE = new NoopSink();
}
