package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Holder: kotlin.coroutines.intrinsics' createCoroutineUnintercepted (receiver, completion first). */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static Continuation createUnintercepted(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
