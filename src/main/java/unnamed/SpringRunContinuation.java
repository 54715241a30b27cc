/*
 * Continuation state for a suspended SpringRunner.animate call: it keeps spec, animation, progress
 * and the result across a suspension, and on resume it re-enters animate with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpringRunContinuation extends ContinuationImpl {

    public SpringRunContinuation(final CoroutineContinuation ou) {
        super(ou);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume rather than a fresh call, so
        // animate reads its state from this object instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return SpringRunner.animate(null, 0.0f, null, null, null, this);
    }

    public AnimationTarget spec;
    public AnimationConfig animation;
    public Object result;

    public float progress;

    public int label;
}
