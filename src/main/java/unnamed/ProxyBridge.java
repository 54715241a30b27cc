/*
 * Adds nothing to ProxyBase and only passes the given message to its constructor.
 */
package unnamed;

public final class ProxyBridge extends ProxyBase {
    public ProxyBridge(GeneratedMessageBase message) {
        super(message);
    }
}
