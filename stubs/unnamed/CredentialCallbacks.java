package unnamed;

import android.content.Context;
import android.os.ResultReceiver;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Credential Manager's Play-services sign-in controllers (DispatchFunction kinds 17
 * and 18): the context the hidden activity is started from, where its result goes, and the
 * callback told on the executor when the selector can't be shown.
 */
public abstract class CredentialCallbacks {
    public final Context context;
    public final ResultReceiver resultReceiver;
    public final Executor executor;
    public final Function1 onError;

    protected CredentialCallbacks(Context context, ResultReceiver resultReceiver, Executor executor, Function1 onError) {
        this.context = context;
        this.resultReceiver = resultReceiver;
        this.executor = executor;
        this.onError = onError;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public void dismiss() {
        this.onError.invoke(new IllegalStateException("Failed to launch the selector UI"));
    }
}
