/*
 * Adds no behavior and only passes the builder to MessageBuilderBase.
 */
package unnamed;

public final class CountingStreamWrapper extends MessageBuilderBase {
    public CountingStreamWrapper(GeneratedMessageBase builder) {
        super(builder);
    }
}
