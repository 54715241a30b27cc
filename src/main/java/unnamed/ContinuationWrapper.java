/*
 * Continuation object for LeaderboardUploader.sendUpload. invokeSuspend saves the resumed result,
 * sets the sign bit of label, and calls sendUpload again with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final LeaderboardUploader owner;

    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendUpload(null, this);
    }

    public ContinuationWrapper(LeaderboardUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
