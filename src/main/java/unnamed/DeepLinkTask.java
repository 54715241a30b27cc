/*
 * One final class serves many unrelated callback and provider roles, picked by the kind byte and
 * backed by a single untyped state object that each method casts to the type it needs. Callers
 * must pair each method with a kind whose state matches: the latch callbacks need a
 * CountDownLatch, the consent methods an EnumMap, the scope methods an ArrayDeque, and so on;
 * otherwise the cast throws ClassCastException. Only accept, logEvent and toString branch on kind
 * themselves, while the other methods assume the right state. The deferred deep link handler reads
 * an AnalyticsRuntime from state and reports through its log, event logger and utilities.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkTask implements AnimationSpecs, TokenParser, SuccessCallback, FailureCallback, CancelCallback, ResultCallback, MeasurementCallback, LazyProvider {
    // Selects which of the roles below this instance serves; it decides what "state" holds.
    public final byte kind;
    /**
     * Its runtime type must match what the called method casts to; because it is final, an
     * instance keeps one role for life.
     */
    public final Object state;

    /**
     * Builds the default state for kinds that own one: a one-count latch for 5, a TaskState for 6,
     * an empty consent map for 8, a 16-slot scope stack for 9, and a pair of velocity trackers for
     * any other kind.
     */
    public DeepLinkTask(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                // A count of one means the first signal, onSuccess or onFailure call releases any
                // waiter.
                state = new CountDownLatch(1);
                break;
            case 6:
                state = new TaskState();
                break;
            case 8:
                state = new EnumMap(ConsentType.class);
                break;
            case 9:
                state = new ArrayDeque<>(16);
                break;
            default:
                state = new VelocityTrackerPair();
                break;
        }
    }

    @Override
    public final void onDeepLinkResponse(int status, IOException ioException, byte[] bArr) {
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.state;
        EventLogger eventLogger = runtime.eventLogger;
        MeasurementConfig config = runtime.config;
        DiagnosticLog log = runtime.log;
        if (status != 200) {
            if (status != 204) {
                if (status != 304) {
                    AnalyticsRuntime.requireLogger(log);
                    log.warning.logValues(status, ioException, "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                status = 304;
            }
        }
        // The exception is checked only after the status filter, so a 200 that also carries an
        // exception still ends in the warning below.
        if (ioException == null) {
            ClientPrefs prefs = runtime.prefs;
            AnalyticsRuntime.requireInitialized(prefs);
            // The fetched flag is set before the body is inspected, so an empty, unparsable or
            // failed body still counts as fetched.
            prefs.deferredDeepLinkFetched.set(true);
            if (bArr == null || bArr.length == 0) {
                AnalyticsRuntime.requireLogger(log);
                log.debug.log("Deferred Deep Link response empty.");
                return;
            }
            // Decodes the bytes with the platform default charset.
            String str = new String(bArr);
            try {
                JSONObject jSONObject = new JSONObject(str);
                // A missing or empty deeplink key ends handling with a debug log, and no event is
                // logged.
                String deepLink = jSONObject.optString("deeplink", "");
                if (TextUtils.isEmpty(deepLink)) {
                    AnalyticsRuntime.requireLogger(log);
                    log.debug.log("Deferred Deep Link is empty.");
                    return;
                }
                String gclid = jSONObject.optString("gclid", "");
                String gbraid = jSONObject.optString("gbraid", "");
                String adSource = jSONObject.optString("gad_source", "");
                // The bundle serves both outcomes below; in the validated path gclid is always
                // put, even as an empty string, while gbraid and gad_source are put only when
                // non-empty.
                Bundle bundle = new Bundle();
                MeasurementUtils utils = runtime.utils;
                AnalyticsRuntime.requireInitialized(utils);
                if (utils.isValidDeepLink(deepLink)) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(adSource)) {
                        bundle.putString("gad_source", adSource);
                    }
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    CampaignFlags.ensureLoaded();
                    // URI campaign parameters are merged only when DEEP_LINK_PARAMS is on and the
                    // current app id passes isEligible; the call passes true here and false in the
                    // failed path.
                    if (config.isEnabled(null, ConfigFlags.DEEP_LINK_PARAMS)) {
                        if (MeasurementUtils.isEligible(runtime.appMetadata().currentId())) {
                            utils.addCampaignParams(bundle, Uri.parse(deepLink), true);
                        }
                    }
                    eventLogger.logEvent("auto", "_cmp", bundle);
                    // Caches the link with the response's timestamp, or 0.0 when that key is
                    // absent; the failed path below never caches.
                    utils.cacheDeepLink(deepLink, jSONObject.optDouble("timestamp", 0.0d));
                    return;
                }
                // On failed validation the warning is always logged, but a _cmp event follows only
                // under the same flag and eligibility checks, and its bundle holds none of the
                // gclid, gbraid or gad_source values read from the JSON.
                AnalyticsRuntime.requireLogger(log);
                log.warning.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                CampaignFlags.ensureLoaded();
                if (!config.isEnabled(null, ConfigFlags.DEEP_LINK_PARAMS)) {
                    return;
                }
                if (!MeasurementUtils.isEligible(runtime.appMetadata().currentId())) {
                    return;
                }
                utils.addCampaignParams(bundle, Uri.parse(deepLink), false);
                // Here _cis is put after the URI parameters, so it replaces any _cis they added;
                // the validated path puts it before them.
                bundle.putString("_cis", "ddp");
                eventLogger.logEvent("auto", "_cmp", bundle);
            } catch (JSONException exception) {
                AnalyticsRuntime.requireLogger(log);
                log.error.logValue(exception, "Failed to parse the Deferred Deep Link response. exception");
            }
        } else {
            AnalyticsRuntime.requireLogger(log);
            log.warning.logValues(status, ioException, "Network Request for Deferred Deep Link failed. response, exception");
        }
    }

    @Override
    public final void accept(Object client, Object completion) {
        switch (kind) {
            case 3:
                {
                    TaskCompletion taskCompletion = (TaskCompletion) completion;
                    // This is a one-way call: the completion is resolved with null right after
                    // sending, without waiting for any reply.
                    BaseProxy proxy = (ClientServiceProxy) ((ConnectedClient) client).getService();
                    ClientRequest request = (ClientRequest) this.state;
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(proxy.descriptor);
                    ParcelWriter.writeTyped(obtain, request);
                    proxy.sendOneWay(obtain);
                    taskCompletion.setResult(null);
                    break;
                }
            case 4:
                {
                    RemoteClient remoteClient = (SignInRemoteClient) client;
                    TaskCompletion taskCompletion = (TaskCompletion) completion;
                    // The completion is wrapped in a SignInCallback binder written first into the
                    // parcel, so the result arrives through that callback rather than here; the
                    // request goes out with code 1.
                    SignInCallback callback = new SignInCallback(taskCompletion, (byte) 0);
                    BaseProxy proxy = (SignInServiceProxy) remoteClient.getService();
                    RequestPayload payload = (RequestPayload) this.state;
                    Parcel parcel = proxy.obtainRequest();
                    int marker = SignInParcels.marker;
                    parcel.writeStrongBinder(callback);
                    SignInParcels.writeParcelable(parcel, payload);
                    proxy.sendRequest(parcel, 1);
                    break;
                }
            default:
                {
                    TaskCompletion taskCompletion = (TaskCompletion) completion;
                    RemoteClient remoteClient = (DataRemoteClient) client;
                    int version = ServiceVersion.current;
                    // For any other kind the state must be an EncodedMessage, whose bytes follow a
                    // ResultBinder carrying the completion; the request is dispatched with code
                    // 31.
                    ResultBinder resultBinder = new ResultBinder(taskCompletion);
                    BaseProxy proxy = (DataServiceProxy) remoteClient.getService();
                    byte[] bytes = ((EncodedMessage) this.state).toBytes();
                    Parcel parcel = proxy.newRequest();
                    ParcelCompat.writeBinder(parcel, resultBinder);
                    parcel.writeByteArray(bytes);
                    proxy.dispatch(parcel, 31);
                    break;
                }
        }
    }

    @Override
    public final void signal() {
        ((CountDownLatch) this.state).countDown();
    }

    /**
     * Takes both axis limits packed in one long, checks each is positive, and returns the x and y
     * velocities from the two trackers packed back into one long.
     */
    public final long maximumVelocity(long j) {
        VelocityTrackerPair trackers = (VelocityTrackerPair) this.state;
        // The negated greater-than form also catches NaN, since NaN > 0 is false.
        if (!(VelocityValues.xOf(j) > 0.0f) || !(VelocityValues.yOf(j) > 0.0f)) {
            ErrorHelpers.invalidArgument("maximumVelocity should be a positive value. You specified=".concat(VelocityValues.describe(j)));
        }
        return MiscUiUtils.packFloats(((AxisVelocityTracker) trackers.xTracker).calculateVelocity(VelocityValues.xOf(j)), ((AxisVelocityTracker) trackers.yTracker).calculateVelocity(VelocityValues.yOf(j)));
    }

    /**
     * An empty first argument means different things by kind: for kind 11 it is the only accepted
     * call and logs an _err event, while for other kinds it is reported as an unknown app id and
     * nothing is logged.
     */
    public final void logEvent(String str, String str2, Bundle bundle) {
        byte b = kind;
        Object obj = state;
        switch (b) {
            case 11:
                EventLogger eventLogger = (EventLogger) obj;
                if (TextUtils.isEmpty(str)) {
                    AnalyticsRuntime runtime = (AnalyticsRuntime) eventLogger.owner;
                    // The getClass calls on the clock work only as null checks; the timestamps
                    // come straight from System.currentTimeMillis and SystemClock.elapsedRealtime.
                    runtime.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    runtime.clock.getClass();
                    // Logged with origin auto, using wall-clock and elapsed times taken at this
                    // moment.
                    eventLogger.logEventAt("auto", "_err", bundle, true, true, currentTimeMillis, SystemClock.elapsedRealtime());
                    break;
                }
                Logger2.report("Unexpected call on client side");
                break;
            default:
                ClientService service = (ClientService) obj;
                if (TextUtils.isEmpty(str)) {
                    AnalyticsRuntime runtime = service.runtime;
                    // The error is logged only when the service already has a runtime; otherwise
                    // the call is dropped without a trace.
                    if (runtime != null) {
                        DiagnosticLog log = runtime.log;
                        AnalyticsRuntime.requireLogger(log);
                        log.error.logValue(str2, "AppId not known when logging event");
                    }
                    break;
                }
                // A non-empty app id is not logged here; instead a PendingCall holding this
                // instance, the arguments and tag 11 is posted to the service scheduler.
                service.scheduler().post(new PendingCall(this, str, str2, bundle, (byte) 11));
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) state;
        ActivityResultData result = (ActivityResultData) obj;
        Bundle extras = result.data == null ? null : result.data.getExtras();
        // Any result code other than -1 (Activity.RESULT_OK) adds error reason 134 and a detail
        // string to the extras, creating a bundle if the intent had none; for example resultCode 0
        // gives details ending in "resultCode: 0".
        if (result.resultCode != -1) {
            int i = result.resultCode;
            if (extras == null) {
                extras = new Bundle();
            }
            StringBuilder sb = new StringBuilder("Launch external link flow finished with resultCode: ");
            sb.append(i);
            BillingHelper.logWarn("ProxyBillingActivityV2", sb.toString());
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + i);
        }
        // The billing response code is read from the intent data, not from resultCode, so the two
        // can disagree.
        int i2 = BillingHelper.resultFromIntent(result.data, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.U;
        if (resultReceiver != null) {
            // The receiver gets the billing code with the extras, which stay null when the result
            // was OK and the intent had no extras.
            resultReceiver.send(i2, extras);
        } else {
            BillingHelper.logWarn("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
        }
        if (i2 != 0) {
            StringBuilder sb2 = new StringBuilder("Launch external link flow finished with billing responseCode: ");
            sb2.append(i2);
            BillingHelper.logWarn("ProxyBillingActivityV2", sb2.toString());
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Throws when scopes are still open, naming the count and the top scope; an empty stack
     * passes.
     */
    public final void assertStackEmpty() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + currentScope());
        }
    }

    /**
     * Maps a numeric code to a ConsentSource: -30 gives TCF, -20 and 0 give API, -10 gives
     * MANIFEST, 30 gives INITIALIZATION, and any other value gives UNSET; for example 5 is stored
     * as UNSET.
     */
    public final void setSourceFromCode(ConsentType consentType, int i) {
        ConsentSource source;
        if (i != -30) {
            if (i != -20) {
                source = i != -10 ? i != 0 ? i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST;
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        setSource(consentType, source);
    }

    @Override
    public final Object get() {
        FutureFactory factory = (FutureFactory) this.state;
        TaskExecutor executor = (TaskExecutor) factory.executorProvider.get();
        // getClass on each provider result works only as a null check before use.
        executor.getClass();
        RemoteApiClient apiClient = (RemoteApiClient) factory.clientProvider.get();
        apiClient.getClass();
        ApiHandle api = apiClient.api;
        CallBuilder builder = CallBuilders.newBuilder();
        builder.call = new CallAdapter(api, (byte) 14);
        builder.features = new ApiFeature[]{FeatureSet.REQUIRED};
        builder.autoResolve = true;
        builder.strict = false;
        PendingResult pending = RemoteApiClient.toFuture(api.execute(0, builder.build()));
        Class<RemoteApiException> exceptionType = RemoteApiException.class;
        FallbackFunction fallback = FallbackFunction.INSTANCE;
        CatchingFuture catching = new CatchingFuture(pending, exceptionType, fallback);
        // Each stage registers on the one before it with the executor wrapped by
        // ExecutorUtils.wrapRejecting, so completion flows from pending to catching to transformed
        // on the shared executor.
        pending.addListener(catching, ExecutorUtils.wrapRejecting(executor, catching));
        TransformFunction transform = new TransformFunction(factory, (byte) 1);
        int marker = TransformFutureBase.MARKER;
        TransformFuture transformed = new TransformFuture(catching, transform);
        catching.addListener(transformed, ExecutorUtils.wrapRejecting(executor, transformed));
        // A FutureCallbackRunner runs on the plain executor once the transformed future completes.
        transformed.addListener(new FutureCallbackRunner(transformed, (byte) 1), executor);
        return transformed;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.state).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.state).countDown();
    }

    public final void setSource(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.state).put(consentType, source);
    }

    /**
     * Compares the expected scope with the top of the stack; a mismatch fails through
     * SignalProvider.fail only when the current scope is -1 or -2, and any other mismatch passes.
     */
    public final void checkScope(long j) throws IOException {
        long currentScope = currentScope();
        if (currentScope != j) {
            if (currentScope == -1 || currentScope == -2) {
                SignalProvider.fail("expected non-string scope or scope ", j, " but found ", currentScope);
            }
        }
    }

    /**
     * Returns the top scope without removing it, or 0 when the stack is empty, so 0 also stands
     * for no open scope.
     */
    public final long currentScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        return arrayDeque.isEmpty() ? 0 : ((Long) arrayDeque.peek()).longValue();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 8:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) state).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores a caller-built state as is, for roles whose state comes from elsewhere, such as the
     * runtime, services, activities and factories the methods above cast to.
     */
    public DeepLinkTask(Object state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    public DeepLinkTask(SignInApiClient signInClient, RequestPayload payload) {
        kind = 4;
        this.state = payload;
    }

    /**
     * Copies the entries into a new EnumMap, so later setSource calls and changes to the caller's
     * map do not affect each other.
     */
    public DeepLinkTask(EnumMap enumMap) {
        kind = 8;
        this.state = new EnumMap(ConsentType.class);
        ((EnumMap) state).putAll(enumMap);
    }

    public DeepLinkTask(BrowserLaunchState browserLaunchState, LaunchOptions launchOptions) {
        kind = 2;
        this.state = browserLaunchState;
    }

    @Override
    public final ColorInterpolator get(int i) {
        return ((FloatSpring[]) this.state)[i];
    }

    /**
     * Builds one FloatSpring per provider value, in index order, each with the same two float
     * parameters.
     */
    public DeepLinkTask(float f, float f2, ValueProvider2 valueProvider2) {
        kind = 0;
        FloatSpring[] springs = new FloatSpring[valueProvider2.getCount()];
        for (int i = 0; i < springs.length; ++i) {
            springs[i] = new FloatSpring(f, f2, valueProvider2.get(i));
        }
        this.state = springs;
    }
}
