package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged function (kind chosen at construction). Kind 11: the lesson wizard pager's page count,
 * one page per step. Other kinds are other parts' (they add their own).
 */
public final class FlowSource implements Function0 {
    public final Object captured;
    public final byte kind;

    public FlowSource(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                return ((LessonStepList) this.captured).size();
            default:
                throw new IllegalStateException("FlowSource kind " + this.kind + " is not written");
        }
    }
}
