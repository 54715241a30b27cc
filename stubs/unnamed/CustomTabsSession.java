package unnamed;

/**
 * STAND-IN: SDK objects R8 merged (the kind tells them apart), here only the worker of
 * Crashlytics' user metadata (executor: a TaskQueue) that ExchangeHolder submits to. Other
 * roles belong to their callers' parts.
 */
public final class CustomTabsSession {
    public final byte kind;
    public Object executor;

    public CustomTabsSession(byte kind) {
        this.kind = kind;
    }
}
