package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

/**
 * Failure listener that holds the provider, cancellation signal, executor and callback, and hands
 * them over with the exception.
 */
public final class FailureCallbackAdapter implements FailureListener {

    public final CredentialProviderPlayServicesImpl provider;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialCallback callback;

    /**
     * Constructs the callback adapter.
     *
     * @param provider The provider for the credential.
     * @param executor The request executor.
     * @param callback The callback that receives the result.
     * @param cancellationSignal A CancellationSignal object.
     */
    public FailureCallbackAdapter(
            CredentialProviderPlayServicesImpl provider,
            final CancellationSignal cancellationSignal,
            final Executor executor,
            final CredentialCallback callback) {
        this.provider = provider;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        // Forwards the exception, together with all four held values, to the provider's static
        // failure handler. The adapter itself holds no other state.
        CredentialProviderPlayServicesImpl.$r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y(
                provider, cancellationSignal, executor, callback, e);
    }
}
