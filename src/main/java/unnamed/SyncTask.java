/*
 * Packs four untyped arguments and a kind byte into a Runnable so an action can be queued and run
 * later; run casts the arguments to the types that its kind expects. Kind 0 clears or switches the
 * load mode of an audio source. Kind 1 hands an event to a registered transport backend. Kinds 2
 * and 3 reflectively call a method with a dynamic-proxy listener. Kind 4 writes user id, custom
 * keys and rollout state for a session, and any other kind classifies locale text. Callers must
 * pass arguments in the exact order and types of the chosen branch, or run throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

// Runs one of several deferred tasks, chosen by kind.
public final class SyncTask implements Runnable {
    /**
     * Values 0 to 4 select a branch, and any other value falls to the default locale branch.
     */
    public final byte kind;
    /**
     * The meaning of first through fourth depends entirely on kind, as shown by the casts in run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The kind comes last, after the four positional arguments.
     */
    public SyncTask(Object obj, Object obj2, Object obj3, Object obj4, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                AudioSource source = (AudioSource) this.first;
                AudioEngine engine = (AudioEngine) this.second;
                FlingConfig config = (FlingConfig) this.third;
                AudioSessionTrack sessionTrack = (AudioSessionTrack) this.fourth;
                // Only STREAM and PROGRESSIVE sources are acted on, and every other load mode
                // returns without change.
                LoadMode loadMode = source.loadMode;
                if (loadMode == LoadMode.STREAM) {
                    // config.sizeValue is compared with source.loadGeneration, so the source is
                    // cleared only if it has not been reloaded since this task was created. The
                    // check and the clear both run under engine.sourcesLock.
                    int requestedGeneration = config.sizeValue;
                    synchronized (engine.sourcesLock) {
                        if (source.loadGeneration == requestedGeneration) {
                            source.pendingClear = true;
                            source.clearIfIdle();
                        }
                    }
                    return;
                } else if (loadMode == LoadMode.PROGRESSIVE && !engine.isSourceUsedByOther(source, sessionTrack)) {
                    source.setSmoothLoadMode();
                    return;
                }
                return;
            case 1:
                TransportDispatcher transportDispatcher = (TransportDispatcher) this.first;
                TransportEvent event = (TransportEvent) this.second;
                String layerId = event.backendName;
                EventCallback callback = (EventCallback) this.third;
                EventPayload eventPayload = (EventPayload) this.fourth;
                // This throws NullPointerException early if the dispatcher is null.
                transportDispatcher.getClass();
                Logger logger = TransportDispatcher.logger;
                try {
                    TransportBackend backend = transportDispatcher.backends.findBackend(layerId);
                    // For an unregistered backend name, the callback gets an
                    // IllegalArgumentException and nothing is queued.
                    if (backend == null) {
                        String message = "Transport backend '" + layerId + "' is not registered";
                        logger.warning(message);
                        callback.onComplete(new IllegalArgumentException(message));
                        return;
                    }
                    // A backend that is not a DefaultTransportBackend causes a ClassCastException
                    // here, which the catch below passes to the callback.
                    EventPayload payload = ((DefaultTransportBackend) backend).prepare(eventPayload);
                    transportDispatcher.executor.submit(new ScheduledDelivery(transportDispatcher, event, payload, (byte) 2));
                    // The callback completes with null once delivery has been submitted to the
                    // executor, not after the delivery itself runs.
                    callback.onComplete(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onComplete(e);
                    return;
                }
            case 2:
                BillingWrapper wrapper = (BillingWrapper) this.first;
                Runnable dismiss = (Runnable) this.second;
                ProxyRequest request = (ProxyRequest) this.third;
                ArrayList arguments = (ArrayList) this.fourth;
                // When CrashGuard has disabled BillingWrapper, the task does nothing. Otherwise
                // any Throwable is reported to CrashGuard and swallowed.
                if (!CrashGuard.disabled.contains(BillingWrapper.class)) {
                    try {
                        Class iface = wrapper.listenerInterface;
                        // The proxy implements wrapper.listenerInterface, and each call on it is
                        // routed to a ProxyHandler (variant 0) that holds the dismiss runnable.
                        InvocationHandler handler = new ProxyHandler(wrapper, dismiss, (byte) 0);
                        Object proxyInstance = Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, handler);
                        Object builder = wrapper.converter.convert(request, arguments);
                        Class cls = wrapper.targetClass;
                        String methodName = wrapper.method;
                        Object receiver = wrapper.getReceiver();
                        Object[] args = {builder, proxyInstance};
                        // This calls wrapper.method on targetClass for the receiver, passing the
                        // converted request and the proxy listener in that order.
                        ComposeHelpersKt.invokeMethod(cls, methodName, receiver, args);
                        return;
                    } catch (Throwable t) {
                        CrashGuard.report(BillingWrapper.class, t);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ProxyListenerRegistrar registrar = (ProxyListenerRegistrar) this.first;
                Runnable dismiss2 = (Runnable) this.second;
                ProxyRequest request2 = (ProxyRequest) this.third;
                ArrayList arguments2 = (ArrayList) this.fourth;
                if (!CrashGuard.disabled.contains(ProxyListenerRegistrar.class)) {
                    try {
                        Class iface2 = registrar.listenerInterface;
                        // Here the dismiss runnable is wrapped in an Object array and ProxyHandler
                        // variant 1 is used.
                        InvocationHandler handler2 = new ProxyHandler(registrar, new Object[]{dismiss2}, (byte) 1);
                        Object proxyInstance2 = Proxy.newProxyInstance(iface2.getClassLoader(), new Class[]{iface2}, handler2);
                        Object subUser = registrar.resolve(request2, arguments2);
                        // When the request resolves to null, nothing is registered and the proxy
                        // is discarded.
                        if (subUser == null) {
                            return;
                        }
                        Class cls2 = registrar.targetClass;
                        String methodName2 = registrar.registerMethod;
                        Object receiver2 = registrar.getReceiver();
                        Object[] args2 = {subUser, proxyInstance2};
                        ComposeHelpersKt.invokeMethod(cls2, methodName2, receiver2, args2);
                        return;
                    } catch (Throwable t) {
                        CrashGuard.report(ProxyListenerRegistrar.class, t);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                UserDataTask task = (UserDataTask) this.first;
                String sessionId = (String) this.second;
                Map attributesToRecord = (Map) this.third;
                List assignments = (List) this.fourth;
                UserDataStore store = (UserDataStore) task.store;
                AtomicMarkableReference userIdRef = (AtomicMarkableReference) task.userIdRef;
                // The user id is written only when the reference holds a value; the reference's
                // mark is not consulted.
                if (((String) userIdRef.getReference()) != null) {
                    String userId = (String) userIdRef.getReference();
                    FileStore fileStore = store.fileStore;
                    // Each session has its own "user-data" file.
                    File userDataFile = fileStore.resolve(sessionId, "user-data");
                    BufferedWriter userDataWriter = null;
                    try {
                        JSONObject json = new JsonMetadata();
                        json.put("userId", userId);
                        String content = json.toString();
                        // FileOutputStream without append truncates the file, so the JSON object
                        // {"userId": ...} replaces the earlier contents.
                        userDataWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), UserDataStore.CHARSET));
                        userDataWriter.write(content);
                        userDataWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // The writer is still null if opening the file failed, and it is closed
                        // here on both success and failure.
                        CloseHelper.closeQuietly(userDataWriter, "Failed to close user metadata file.");
                    }
                }
                // Custom keys are written only when there are some, and false is passed as the
                // third argument.
                if (!attributesToRecord.isEmpty()) {
                    store.writeCustomKeys(sessionId, attributesToRecord, false);
                }
                // Rollout state is written only for a non-empty assignment list.
                if (!assignments.isEmpty()) {
                    FileStore rolloutsStore = store.fileStore;
                    File rolloutsFile = rolloutsStore.resolve(sessionId, "rollouts-state");
                    if (assignments.isEmpty()) {
                        UserDataStore.logStateError(rolloutsFile, "Rollout state is empty for session: " + sessionId);
                        return;
                    }
                    BufferedWriter rolloutsWriter = null;
                    try {
                        String content = UserDataStore.serializeRollouts(assignments);
                        rolloutsWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), UserDataStore.CHARSET));
                        rolloutsWriter.write(content);
                        rolloutsWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        // After a failed write, the file is deleted so that a partial
                        // rollouts-state file is not left behind.
                        UserDataStore.deleteFile(rolloutsFile);
                    } finally {
                        CloseHelper.closeQuietly(rolloutsWriter, "Failed to close rollouts state file.");
                    }
                }
                return;
            default:
                JSONObject info = (JSONObject) this.first;
                String packageName = (String) this.second;
                LocaleTask task2 = (LocaleTask) this.third;
                String deviceId = (String) this.fourth;
                // When CrashGuard has disabled LocaleTask, the task does nothing.
                if (!CrashGuard.disabled.contains(LocaleTask.class)) {
                    try {
                        // A null packageName throws here, outside the inner try, so the outer
                        // catch reports it to CrashGuard.
                        packageName.getClass();
                        try {
                            String langTag = LocaleSource.tagFor(DeviceLocale.current());
                            Locale locale = Locale.getDefault();
                            locale.getClass();
                            // The current device locale's tag is lowercased using the default JVM
                            // locale.
                            String localeTag = langTag.toLowerCase(locale);
                            localeTag.getClass();
                            float[] vector = AudioLog.extractVector(localeTag, info);
                            String text = AudioLog.buildText(packageName, task2.prefix, localeTag);
                            // When info yields no vector, the task stops before classification.
                            if (vector == null) {
                                return;
                            }
                            // The vector and text are wrapped in single-element arrays, and only
                            // resolved[0] is read.
                            float[][] vectors = {vector};
                            String[] packages = {text};
                            String[] resolved = ScoreResolver.resolve(2, vectors, packages);
                            if (resolved == null) {
                                return;
                            }
                            String label = resolved[0];
                            // The label is recorded for deviceId before the "other" check, so
                            // "other" is stored as well.
                            ReplyStore.record(deviceId, label);
                            if (GraphRequestUtils.objectsEqual(label, "other")) {
                                return;
                            }
                            HashSet entries = LocaleTask.entries;
                            // Only labels other than "other" are passed on to processLabel.
                            ColorUtils.processLabel(label, packageName, vector);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    } catch (Throwable t) {
                        CrashGuard.report(LocaleTask.class, t);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
