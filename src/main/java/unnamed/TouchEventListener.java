/*
 * Joins two listener interfaces and gives both callbacks empty defaults, so implementers override
 * only what they use.
 */
package unnamed;

public interface TouchEventListener extends oa3, EventSource {
    @Override // unnamed.EventSource
    default void c(long j) {
    }

    default void onPointerEvent(bs2 bs2Var) {
    }
}
