package unnamed;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged lambdas by kind, under the name DrillLifecycleHandler (and RefCounter) give them; the
 * first commit holds the same class as CompositionLocalDefaults, which stays out. Only this part's
 * kind is here: 19, the microphone's error (the app's message "error_microphone_input", as
 * CompositionLocalDefaults kind 19 shows it). Other parts add their kinds.
 */
public final class SharedLambda implements Function0 {
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 19) {
            AppContainer.getShared().getMessages().show(R.string.error_microphone_input, null, null);
        }
        return Unit.INSTANCE;
    }
}
