package unnamed;

public interface DataSourceApi {
    Object emit(ClickCallback clickCallback, CoroutineContext2 context);

    Object getData(CoroutineContext2 context);

    Flow getState();

    Object produce(ComposableFunction composableFunction, CoroutineContext2 context);

    Object read(ReadCallback callback);
}
