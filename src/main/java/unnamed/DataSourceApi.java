package unnamed;

import kotlin.jvm.functions.Function1;

public interface DataSourceApi {
    Object emit(Function1 clickCallback, CoroutineContext2 context);

    Object getData(CoroutineContext2 context);

    Flow getState();

    Object produce(ComposableFunction composableFunction, CoroutineContext2 context);

    Object read(ReadCallback callback);
}
