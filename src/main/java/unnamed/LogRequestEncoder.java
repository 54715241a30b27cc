/*
 * Encodes a log batch by writing its list of log requests under the field "logRequest".
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements FieldsEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogBatch logBatch = (LogBatch) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The batch must be a LogBatchImpl; any other LogBatch throws ClassCastException.
        ArrayList arrayList = ((LogBatchImpl) logBatch).logRequests;
        context.add(LOG_REQUEST_FIELD, arrayList);
    }

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldName LOG_REQUEST_FIELD = FieldName.of("logRequest");
}
