package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public interface DataSourceApi {
    Object emit(Function1 clickCallback, CoroutineContext context);

    Object getData(CoroutineContext context);

    Flow getState();

    Object produce(ComposableFunction composableFunction, CoroutineContext context);

    Object read(ReadCallback callback);
}
