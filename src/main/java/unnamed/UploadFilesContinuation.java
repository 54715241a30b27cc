/*
 * Continuation frame for StatisticsSync.uploadFiles that keeps the state, the record, the iterator
 * and a sync object in L$0 to L$3 while the upload is suspended.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadFilesContinuation extends ContinuationImpl {
    public StatisticsState L$0;
    public SyncRecord L$1;
    public Iterator L$2;
    public StatisticsSync L$3;
    public int label;
    public final StatisticsSync owner13;
    public Object result;

    public UploadFilesContinuation(StatisticsSync statisticsSync, Continuation continuation) {
        super(continuation);
        this.owner13 = statisticsSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering uploadFiles with null arguments and this
        // frame, from which it reads its saved position.
        this.label |= Integer.MIN_VALUE;
        return this.owner13.uploadFiles(null, null, null, this);
    }
}
