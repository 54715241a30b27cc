/*
 * Queued call that runs one MethodCall against a connected client and settles a TaskSource with
 * the outcome. A success goes through a CallRegistry, a failure status becomes an API error, and a
 * runtime exception is set directly. Questions about features, auto-resolve and minimum version
 * are answered from the MethodCall.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ExecutionWrapper extends QueuedCall {
    public final TaskSource taskSource;
    public final MethodCall call;
    public final AchievementManager mapper;

    public ExecutionWrapper(int mode, MethodCall call, TaskSource taskSource, AchievementManager mapper) {
        super(mode);
        this.taskSource = taskSource;
        this.call = call;
        this.mapper = mapper;
        // Mode 2 refuses calls that ask to auto-resolve missing features, logging the reason and
        // throwing during construction.
        if(mode == 2) {
            if(call.autoResolve) {
                Logger2.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
                throw null;
            }
        }
    }

    @Override
    public final void onFailure(Status status) {
        // getClass here only forces a NullPointerException when mapper is null, and the conversion
        // itself goes through UiUtils.
        this.mapper.getClass();
        ApiError error = UiUtils.toApiException(status);
        this.taskSource.setError(error);
    }

    @Override
    public final void onException(RuntimeException exception) {
        this.taskSource.setError(exception);
    }

    @Override
    public final void onSuccess(CallRegistry registry, boolean flag) {
        Boolean value = flag;
        Map pending = (Map)registry.pending;
        TaskSource taskSource = this.taskSource;
        // The task source is recorded in the registry's pending map with the flag before the
        // completion listener is attached.
        pending.put(taskSource, value);
        TaskState task = taskSource.task;
        CallRegistry removal = new CallRegistry(registry, taskSource);
        task.getClass();
        TaskExecutor executor = ExecutorHolder.MAIN;
        // The listener runs on the main executor and receives a CallRegistry built from the
        // registry and this task source. notifyListeners is called right after the listener is
        // added.
        CompletionListener listener = new CompletionListener(executor, removal);
        task.listeners.add(listener);
        task.notifyListeners();
    }

    @Override
    public final void execute(ClientConnection connection) {
        try {
            TaskSource taskSource = this.taskSource;
            try {
                if(false) {
                    throw (DeadObjectException)null;
                }
                MethodCall call = this.call;
                ApiClient client = connection.client;
                call.remoteCall.body.accept(client, taskSource);
                return;
            }
            catch(DeadObjectException deadObjectException) {
                // DeadObjectException is a subclass of RemoteException, so it is caught first and
                // propagates instead of becoming a failure status.
                throw deadObjectException;
            }
            catch(RemoteException remoteException) {
                this.onFailure(StatusFactory.fromException(remoteException));
                return;
            }
            catch(RuntimeException runtimeException) {
                taskSource.setError(runtimeException);
                return;
            }
        }
        catch(Throwable thrown) {
            // sneakyThrow rethrows the exception unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FeatureInfo[] getRequiredFeatures(ClientConnection connection) {
        return this.call.features;
    }

    @Override
    public final boolean allowsAutoResolve(ClientConnection connection) {
        return this.call.autoResolve;
    }

    @Override
    public final int getMinVersion(ClientConnection connection) {
        return this.call.minVersion;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
