/*
 * A resumption frame for TaskRunner3.runTaskWithTimeout. It keeps the resumed value, sets the sign
 * bit of flags, and calls the runner again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
	/**
	 * savedState is not read or written in this class.
	 */
	public ListStateReducer savedState;
	public Object result;
	public int flags;
	public final TaskRunner3 owner;

	public SuspendWrapper(TaskRunner3 owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return this.owner.runTaskWithTimeout(null, this);
	}
}
