/*
 * Reads the whole stream in one invokeSuspend call, without suspending. When no stream opens,
 * content becomes null. When opening or reading throws, only failed is set, so content keeps its
 * earlier value.
 */
package unnamed;

import android.net.Uri;
import androidx.compose.runtime.MutableState;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN for the coroutine that reads a picked file (SwitchLambda kind 2): its bytes go to the
 * first state, and the second state says whether the read failed.
 */
public final class Loader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final MutableState content;
    public final MutableState failed;
    public final byte kind;

    public Loader(Uri uri, MutableState content, MutableState failed, Continuation continuation, byte kind) {
        super(2, continuation);
        this.uri = uri;
        this.content = content;
        this.failed = failed;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Loader(this.uri, this.content, this.failed, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Loader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try (InputStream in = AppContainer.shared.context.getContentResolver().openInputStream(this.uri)) {
            this.content.setValue(in == null ? null : in.readAllBytes());
            this.failed.setValue(in == null);
        } catch (Exception e) {
            this.failed.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
