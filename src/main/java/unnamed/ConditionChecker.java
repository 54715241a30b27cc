/*
 * Adapts a channel check to a BooleanCondition. Each isMet call reads the writer held in the
 * shared ref at that moment and asks the channel whether it can accept it, using the fixed bias.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ConditionChecker implements BooleanCondition {
    public final byte $bias;
    public final BufferChannel this$0;
    public final ObjectRef writer;

    public ConditionChecker(BufferChannel ch, ObjectRef objectRef, int bias) {
        this.this$0 = ch;
        this.writer = objectRef;
        // The int is narrowed to a byte and keeps only its low 8 bits, so 300 becomes 44.
        this.$bias = (byte) bias;
    }

    @Override
    public final boolean isMet() {
        return this.this$0.canAccept((BufferWriter) this.writer.element, this.$bias);
    }
}
