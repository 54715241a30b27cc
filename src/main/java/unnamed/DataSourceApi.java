/*
 * Declares a data source whose operations take a caller-supplied CoroutineContext, together with a
 * Flow of state and a callback-based read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public interface DataSourceApi {
    Object emit(Function1 clickCallback, CoroutineContext context);

    Object getData(CoroutineContext context);

    Flow getState();

    Object produce(Function2 composableFunction, CoroutineContext context);

    Object read(ReadCallback callback);
}
