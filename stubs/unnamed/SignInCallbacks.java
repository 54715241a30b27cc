package unnamed;

import android.content.Context;
import android.os.ResultReceiver;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see CredentialCallbacks): the begin-sign-in controller. */
public final class SignInCallbacks extends CredentialCallbacks {
    public SignInCallbacks(Context context, ResultReceiver resultReceiver, Executor executor, Function1 onError) {
        super(context, resultReceiver, executor, onError);
    }
}
