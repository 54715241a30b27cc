/*
 * Job whose exception hook logs each exception through ErrorLogger with the job's context and
 * reports it handled by returning true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import logging.ErrorLogger;

public class ExceptionHandlerJob extends AbstractJobBase {
    @Override
    public final boolean handleException(Throwable exception) {
        ErrorLogger.logException(this.context, exception);
        return true;
    }

    public ExceptionHandlerJob(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
