/*
 * Composable body that wraps the screen content in a Container laid out by scope. It remembers a
 * composable lambda built from the other six fields under a fixed key and passes it as the
 * Container content, or skips the whole group when Compose reports nothing to do.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SignInScreen implements Function2 {
    public final ScreenModifier scope;
    public final long timeoutMillis;
    public final IndexRange callbacks;
    public final ScreenState state;
    public final boolean enabled;
    public final Subscription client;
    public final SizeSpec config;

    public SignInScreen(ScreenModifier scope, long timeoutMillis, IndexRange indexRange, ScreenState screenState, boolean enabled, Subscription subscription, SizeSpec sizeSpec) {
        this.scope = scope;
        this.timeoutMillis = timeoutMillis;
        this.callbacks = indexRange;
        this.state = screenState;
        this.enabled = enabled;
        this.client = subscription;
        this.config = sizeSpec;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // scope is the only field used directly; the timeout, callbacks, state, enabled flag,
            // client and config reach the screen only through this lambda.
            ComposableLambda content = ComposableLambdaFactory.rememberLambda(322206228, new ScreenContentLambda(this.timeoutMillis, this.callbacks, this.state, this.enabled, this.client, this.config), composer);
            ContainerKt.Container(this.scope, null, null, content, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
