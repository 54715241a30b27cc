/*
 * Acts as a one-argument function with two behaviours chosen by classId: mode 0 takes a transition
 * pair and returns an animation spec for moving between the packed values of its two states, and
 * every other mode takes a single state and returns its packed value wrapped in a PackedOffset.
 * Both paths resolve the current state of host.contentTransition from host.measuredSize, falling
 * back to targetStateSize when isUnspecified reports it against the sentinel, and they look up any
 * other state in contentTransition.targetSizes, using 0 when no entry exists. In mode 0,
 * host.sizeTransform may supply the spec through its specFactory, and otherwise a default spec is
 * built.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * В режиме 0 создает анимационную спеку для offset анимации перехода,
 * в остальных режимах возвращает offset для заданного состояния.
 */
public final class AnimationOffsetCalculator extends FunctionBase implements Function1 {
    /**
     * Selects the branch in invoke: 0 builds a spec from a transition pair, and any other value
     * returns a single state's packed value.
     */
    public final byte classId;
    public final AnimationHost host;
    public final long targetStateSize;

    public AnimationOffsetCalculator(AnimationHost host, long targetStateSize, byte classId) {
        super(1);
        this.classId = classId;
        this.host = host;
        this.targetStateSize = targetStateSize;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = classId;
        AnimationHost animationHost = this.host;
        long fallbackSize = this.targetStateSize;

        switch (mode) {
            case 0: {
                PairMatcher2 transition = (PairMatcher2) obj;
                StateEntry stateEntry;

                long initialOffset = 0;
                if (GraphRequestUtils.objectsEqual(transition.getFirst(), animationHost.contentTransition.getCurrentState())) {
                    initialOffset = !PackedOffset.isUnspecified(animationHost.measuredSize, -9223372034707292160L) ? animationHost.measuredSize : fallbackSize;

                } else {
                    // A state other than the current one has no measured value here, so a missing
                    // targetSizes entry leaves the start at 0.
                    stateEntry = (StateEntry) animationHost.contentTransition.targetSizes.get(transition.getFirst());

                    if (stateEntry != null) {
                        initialOffset = ((PackedOffset) stateEntry.getValue()).packedValue;
                    }
                }
                long targetOffset = 0;
                // The target is always read from targetSizes, even when the second state is the
                // current one, so measuredSize is never consulted for the end value.
                stateEntry =
                    (StateEntry) animationHost.contentTransition.targetSizes.get(transition.getSecond());

                if (stateEntry != null) {
                    targetOffset = ((PackedOffset) stateEntry.getValue()).packedValue;
                }
                AnimatableHolder animatableHolder = (AnimatableHolder) animationHost.sizeTransform.getValue();
                kv1 spec;

                if (animatableHolder != null) {
                    spec =
                        (kv1) animatableHolder.specFactory.invoke(new PackedOffset(initialOffset), new PackedOffset(targetOffset));
                    // A null result from specFactory falls through to the default spec, as does a
                    // null sizeTransform value.
                    if (spec != null) {
                        return spec;
                    }
                }
                spec = AnimationSpecs.createSpec(0.0f, 400.0f, null, 5);
                return spec;
            }
            default:
                long offset = 0;
                if (GraphRequestUtils.objectsEqual(obj, animationHost.contentTransition.getCurrentState())) {
                    // The condition is the reverse of the one in mode 0 but picks the same result:
                    // an unspecified measuredSize gives targetStateSize, otherwise measuredSize is
                    // used.
                    offset = PackedOffset.isUnspecified(animationHost.measuredSize, -9223372034707292160L) ? fallbackSize : animationHost.measuredSize;

                } else {

                    StateEntry stateEntry = (StateEntry) animationHost.contentTransition.targetSizes.get(obj);
                    if (stateEntry != null) {
                        offset = ((PackedOffset) stateEntry.getValue()).packedValue;
                    }
                }
                return new PackedOffset(offset);
        }
    }
}
