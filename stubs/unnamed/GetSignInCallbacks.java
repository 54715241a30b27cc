package unnamed;

import android.content.Context;
import android.os.ResultReceiver;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see CredentialCallbacks): the get-sign-in-intent controller. */
public final class GetSignInCallbacks extends CredentialCallbacks {
    public GetSignInCallbacks(Context context, ResultReceiver resultReceiver, Executor executor, Function1 onError) {
        super(context, resultReceiver, executor, onError);
    }
}
