/*
 * Runs one animation step for a given frame time. It builds a frame scope from the plan's
 * converter and target value, the stored input and velocity, and uses that time as both the start
 * time and the current time. AnimationHelper then advances the state holder with the delay and the
 * next step function. The new scope is left in the shared value holder for the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedStepFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a boxed Long frame time; any other type throws ClassCastException.
        long longValue = (Long) obj;
        AnimationPlan animationPlan = this.source;
        ValueConverter converter = animationPlan.getConverter();
        Object value = animationPlan.getTargetValue();
        AnimationStateHolder stateHolder = this.options;
        VelocityVector velocity = this.sink;
        Object input = this.input;
        // The state-update action created here wraps the same state holder that is passed below.
        AnimationFrameScope frameScope = new AnimationFrameScope(input, converter, velocity, longValue, value, longValue, new StateUpdateAction(stateHolder, (byte) 2));
        AnimationHelper.updateAnimationState(frameScope, longValue, this.delay, animationPlan, stateHolder, this.next);
        // The holder is written only after the helper returns, so it receives the scope in its
        // updated state.
        this.holder.value = frameScope;
        return Unit.INSTANCE;
    }

    public ChainedStepFunction(ValueHolder holder, Object input, AnimationPlan source, VelocityVector sink, AnimationStateHolder options, float delay, Function1 next) {
        this.holder = holder;
        this.input = input;
        this.source = source;
        this.sink = sink;
        this.options = options;
        this.delay = delay;
        this.next = next;
    }

    public final ValueHolder holder;
    public final Object input;
    public final AnimationPlan source;
    public final VelocityVector sink;
    public final AnimationStateHolder options;
    public final float delay;
    public final Function1 next;
}
