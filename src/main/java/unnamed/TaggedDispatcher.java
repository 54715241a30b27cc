/*
 * Bundles several unrelated callback bodies into one class whose constructors store a byte tag and
 * two untyped slots. Each interface method casts primary and secondary to the types its own use
 * needs, and resolveSignal, runTask and onFailure branch on kind to choose between uses. The
 * remaining methods ignore kind and assume a fixed pairing of slot types, so an instance built
 * with the wrong objects only fails, with a ClassCastException, when that callback fires. The
 * longest path, performAuthorization, builds an authorization request with PKCE values, ranks
 * installed browsers, may bind a custom tabs service, and then launches the authorization activity
 * through the host's result registry.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Base64;
import android.util.Pair;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import net.openid.appauth.AuthorizationManagementActivity;
import kotlin.coroutines.CoroutineContext;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour
 * where one callback serves more than one use.
 */
public final class TaggedDispatcher implements DeferredCall, TaskAction, TaskCallback, WindowPredicate, DataCallback, ExceptionHandler, ResultTransformer {
    /**
     * Picks the branch in the methods that switch on it. In resolveSignal 1 means tracing and any
     * other value means a signal lookup. In runTask 13 means deleting rows and any other value
     * means recording drops. In onFailure 2 means begin sign-in and any other value means the
     * sign-in intent flow.
     */
    public final byte kind;
    /**
     * First untyped slot; its runtime type has to match the cast made by whichever callback method
     * runs.
     */
    public final Object primary;
    /**
     * Second untyped slot; resolveSignal casts it to String before branching, so any instance used
     * there must hold a String or null here.
     */
    public final Object secondary;

    @Override
    public Object resolveSignal(Request request) {
        byte b = this.kind;
        Object obj = this.primary;
        // The cast runs ahead of the switch, so both branches need a String or null here: in
        // branch 1 it is the trace section label, otherwise the key of the returned result.
        String str = (String) this.secondary;
        switch (b) {
            case 1:
                TraceSection traceSection = (TraceSection) obj;
                // endSection sits in finally, which keeps begin and end paired on this thread even
                // when the delegate throws; without it later sections would nest under this one.
                try {
                    Trace.beginSection(str);
                    return traceSection.delegate.resolveSignal(request);
                } finally {
                    Trace.endSection();
                }
            default:
                SignalProvider signalProvider = (SignalProvider) obj;
                Context context = (Context) request.get(Context.class);
                byte b2 = signalProvider.kind;
                // str2 starts empty, so any lookup that finds nothing (missing application info,
                // an old platform, no matching feature, no installer) gives a result with an empty
                // value, not null.
                String str2 = "";
                switch (b2) {
                    case 4:
                        // Kind 4 reports the target SDK level as decimal text, for example 33
                        // becomes "33".
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str2 = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 5:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion on ApplicationInfo is only read from API 24 onward; older
                        // devices report the empty value.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            str2 = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 6:
                        // The feature checks run in order and the first match breaks out, so a
                        // device that declares both television and watch reports "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                            break;
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                            break;
                        } else {
                            break;
                        }
                    default:
                        // Any kind other than 4, 5 or 6 reports the installer package of this app,
                        // passed through safeValue; a null installer leaves the value empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.safeValue(installerPackageName);
                            break;
                        }
                        break;
                }
                // Pairs the key taken from secondary with the value found above.
                return new SignalResult(str, str2);
        }
    }

    /**
     * Wraps the callback, the client and the string in secondary into a queued task and hands it
     * to the static submit; callback.getClass() makes a null callback throw here rather than later
     * inside the queue.
     */
    public void submitTask(ServiceCallback callback) {
        ServiceClient serviceClient = (ServiceClient) this.primary;
        callback.getClass();
        ServiceClient.submit(new QueuedTask(serviceClient, (String) this.secondary, callback));
    }

    @Override
    public Object runTask() {
        switch (this.kind) {
            // Kind 13: secondary holds the row ids to delete from the events table in one
            // statement.
            case 13:
                CoroutineContext taskContext = (CoroutineContext) this.primary;
                ArrayList arrayList = (ArrayList) this.secondary;
                EventStore eventStore = (EventStore) taskContext.store;
                eventStore.getClass();
                // An empty id list never opens the database or runs a statement.
                if (arrayList.iterator().hasNext()) {
                    // joinIds turns the id list into the text of the IN clause; the statement is
                    // compiled and executed at once, and this branch returns null whatever
                    // happens.
                    eventStore.openDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(EventStore.joinIds(arrayList))).execute();
                }
                return null;
            default:
                CoroutineContext taskContext2 = (CoroutineContext) this.primary;
                // Any other kind: secondary maps a string key to an Integer count.
                Iterator it = ((HashMap) this.secondary).entrySet().iterator();
                while (it.hasNext()) {
                    // Each entry is recorded as dropped events under DropReason.INVALID_PAYLOD, so
                    // a map {"k"=3} records a count of 3 for key "k".
                    Map.Entry entry = (Map.Entry) it.next();
                    ((EventStore) taskContext2.eventStore).recordEvent((long) ((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final boolean tryAdvance() {
        ThrottledLoader throttledLoader = (ThrottledLoader) this.primary;
        TimeWindow timeWindow = (TimeWindow) this.secondary;
        // Once done is true it stays cached, and later calls return true without moving the window
        // again.
        boolean isDone = throttledLoader.done;
        if (!isDone) {
            throttledLoader.prepare();
            // Moves the window start forward based on the loader's clock; prepare runs first so
            // the loader is set up before its clock is read.
            timeWindow.start = TimeWindow.advance(throttledLoader.clock, timeWindow.start);
            ThrottledLoader throttledLoader2 = (ThrottledLoader) this.primary;
            // The window's end is start plus duration, for example 100 + 50 = 150; if 150 is no
            // longer within the loader's threshold, done becomes true and is returned.
            isDone = !throttledLoader2.isWithin(throttledLoader2.threshold, timeWindow.start + timeWindow.duration);
            throttledLoader.done = isDone;
        }
        return isDone;
    }

    /**
     * All outcomes go through signInSession: a destroyed host or a missing configuration delivers
     * a failed result at once, while a successful launch delivers its result later through
     * AuthExchangeHandler once the launched activity returns.
     */
    public void performAuthorization(ServiceConfig serviceConfig, ConfigError configError) {
        try {
            SignInSession signInSession = (SignInSession) this.primary;
            HostActivity hostActivity = (HostActivity) this.secondary;
            // Checked first so that no browser lookup or registry registration happens for an
            // activity that can no longer take a result.
            if (hostActivity.isDestroyed()) {
                signInSession.deliver(new ProviderSignInResult(false, null, null, null, null, null, 30));
            } else if (serviceConfig == null) {
                // configError's text becomes the failure message when it exists; otherwise a fixed
                // message is used.
                signInSession.deliver(new ProviderSignInResult(false, null, null, null, null, configError != null ? configError.toString() : "No service configuration", 30));
            } else {
                // This URI is stored on the request and sent as the redirect_uri query parameter.
                Uri parse = Uri.parse("com.googleusercontent.apps.YOUR_CLIENT_ID:/oauth2redirect");
                // The map stays empty and becomes the request's additional parameters, so the loop
                // that appends extra query parameters adds nothing.
                HashMap hashMap = new HashMap();
                MiscUiUtils.checkNotEmpty("YOUR_CLIENT_ID.apps.googleusercontent.com", "client ID cannot be null or empty");
                MiscUiUtils.checkNotEmpty("code", "expected response type cannot be null or empty");
                MiscUiUtils.requireNonNull(parse, "redirect URI cannot be null or empty");
                // State and nonce each come from 16 fresh random bytes turned into text; both are
                // sent as query parameters, so the returned state can be matched to this request.
                byte[] bArr = new byte[16];
                new SecureRandom().nextBytes(bArr);
                String encodeToString = Base64.encodeToString(bArr, 11);
                if (encodeToString != null) {
                    MiscUiUtils.checkNotEmpty(encodeToString, "state cannot be empty if defined");
                }
                byte[] bArr2 = new byte[16];
                new SecureRandom().nextBytes(bArr2);
                String encodeToString2 = Base64.encodeToString(bArr2, 11);
                if (encodeToString2 != null) {
                    MiscUiUtils.checkNotEmpty(encodeToString2, "nonce cannot be empty if defined");
                }
                Pattern verifierPattern = PkceUtils.VERIFIER_PATTERN;
                String challengeMethod = null;
                String challenge = null;
                String verifier = null;
                // The PKCE verifier comes from 64 random bytes; validate checks the encoded text
                // before it is hashed.
                byte[] bArr3 = new byte[64];
                new SecureRandom().nextBytes(bArr3);
                String encodeToString3 = Base64.encodeToString(bArr3, 11);
                if (encodeToString3 != null) {
                    PkceUtils.validate(encodeToString3);
                    try {
                        // The challenge is the SHA-256 digest of the verifier's bytes, encoded
                        // with the same Base64 flags as the verifier.
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        instance.update(encodeToString3.getBytes("ISO_8859_1"));
                        challenge = Base64.encodeToString(instance.digest(), 11);
                    } catch (NoSuchAlgorithmException e) {
                        AuthLogger.instance().log(5, null, "SHA-256 is not supported on this device! Using plain challenge", e);
                        challenge = encodeToString3;
                    } catch (UnsupportedEncodingException e2) {
                        AuthLogger.instance().log(6, null, "ISO-8859-1 encoding not supported on this device!", e2);
                        throw new IllegalStateException("ISO-8859-1 encoding not supported", e2);
                    }
                    // The method name rests on a second SHA-256 lookup: it starts as plain and
                    // switches to S256 only when the algorithm exists, which matches the branch
                    // taken above.
                    challengeMethod = "plain";
                    try {
                        MessageDigest.getInstance("SHA-256");
                        challengeMethod = "S256";
                    } catch (NoSuchAlgorithmException unused) {
                        // SHA-256 is unavailable, so the plain method stays.
                    }
                    // verifier stays null if encoding gave null, and that later leaves
                    // code_challenge and code_challenge_method out of the URL.
                    verifier = encodeToString3;
                }
                MiscUiUtils.checkNotEmpty("select_account", "prompt must be null or non-empty");
                // The scopes arrive as one space-separated string in a single-element list, and
                // joinScopes turns it into the scope value sent in the URL.
                AuthRequest authRequest = new AuthRequest(serviceConfig, "YOUR_CLIENT_ID.apps.googleusercontent.com", "code", parse, null, null, "select_account", null, MiscUiUtils.joinScopes(Arrays.asList("https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/userinfo.profile openid")), encodeToString, encodeToString2, verifier, challenge, challengeMethod, null, null, null, Collections.unmodifiableMap(new HashMap(hashMap)));
                AuthConfigFactory authConfigFactory = AuthConfigFactory.INSTANCE;
                authConfigFactory.getClass();
                Intent intent = BrowserIntents.BROWSE;
                PackageManager packageManager = hostActivity.getPackageManager();
                ArrayList arrayList = new ArrayList();
                Intent intent2 = BrowserIntents.BROWSE;
                // The default handler for the browse intent, if there is one, is remembered so
                // that its package can be placed first among the candidates.
                ResolveInfo resolveActivity = packageManager.resolveActivity(intent2, 0);
                String str2 = resolveActivity != null ? resolveActivity.activityInfo.packageName : null;
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent2, 131136)) {
                    IntentFilter intentFilter = resolveInfo.filter;
                    // Only filters that accept VIEW with BROWSABLE, list schemes and list no
                    // authorities count, which leaves out apps tied to particular hosts.
                    if (intentFilter != null && intentFilter.hasAction("android.intent.action.VIEW") && resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE") && resolveInfo.filter.schemesIterator() != null && resolveInfo.filter.authoritiesIterator() == null) {
                        Iterator schemesIterator = resolveInfo.filter.schemesIterator();
                        boolean z = false;
                        boolean z2 = false;
                        while (schemesIterator.hasNext()) {
                            String str3 = (String) schemesIterator.next();
                            z |= "http".equals(str3);
                            z2 |= "https".equals(str3);
                            // Only browsers handling both http and https are candidates.
                            if (z && z2) {
                                try {
                                    // A qualifying package gives up to two candidates: one marked
                                    // for custom tabs when it exposes the custom tabs service, and
                                    // one plain one.
                                    PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 64);
                                    Intent serviceIntent = new Intent();
                                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                                    serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                                    int index = 0;
                                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                                        BrowserCandidate browserCandidate = new BrowserCandidate(packageInfo, true);
                                        // The default browser's entries go to the front, custom
                                        // tabs at 0 and plain at 1. For example [X(ct)] plus a
                                        // default D with custom tabs becomes [D(ct), D, X(ct)].
                                        // Other browsers are appended.
                                        if (resolveInfo.activityInfo.packageName.equals(str2)) {
                                            arrayList.add(0, browserCandidate);
                                            index = 1;
                                        } else {
                                            arrayList.add(browserCandidate);
                                        }
                                    }
                                    BrowserCandidate browserCandidate2 = new BrowserCandidate(packageInfo, false);
                                    if (resolveInfo.activityInfo.packageName.equals(str2)) {
                                        arrayList.add(index, browserCandidate2);
                                    } else {
                                        arrayList.add(browserCandidate2);
                                    }
                                } catch (PackageManager.NameNotFoundException unused2) {
                                    // The package vanished; skip this browser.
                                }
                                // Leaves the scheme loop as soon as both schemes are seen, so each
                                // resolved activity adds its candidates once.
                                break;
                            }
                        }
                    }
                }
                // Takes the first custom-tabs candidate, else the first candidate of any kind,
                // else null. For example [D, X(ct)] selects X(ct).
                BrowserCandidate browserCandidate3 = null;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    BrowserCandidate browserCandidate4 = (BrowserCandidate) it.next();
                    if (browserCandidate4.customTabsSupported) {
                        browserCandidate3 = browserCandidate4;
                        break;
                    } else if (browserCandidate3 == null) {
                        browserCandidate3 = browserCandidate4;
                    }
                }
                ConnectionHolder connectionHolder = new ConnectionHolder(hostActivity);
                BrowserLaunchState browserLaunchState = new BrowserLaunchState();
                browserLaunchState.failed = false;
                browserLaunchState.context = hostActivity;
                browserLaunchState.factory = authConfigFactory;
                browserLaunchState.connection = connectionHolder;
                browserLaunchState.browser = browserCandidate3;
                // The custom tabs service is bound only when the chosen browser supports it, and a
                // non-null callback on the holder stops a second bind.
                if (browserCandidate3 != null && browserCandidate3.customTabsSupported) {
                    String str4 = browserCandidate3.packageName;
                    synchronized (connectionHolder) {
                        if (((ServiceConnectionCallback) connectionHolder.callback) == null) {
                            ServiceConnectionCallback serviceConnectionCallback = new ServiceConnectionCallback(connectionHolder, (byte) 0);
                            connectionHolder.callback = serviceConnectionCallback;
                            Context context = (Context) ((WeakReference) connectionHolder.contextRef).get();
                            // If binding cannot start, the latch counts down at once so the wait
                            // below does not sit out its full timeout.
                            if (context == null || !TabsServiceClient.bindService(context, str4, serviceConnectionCallback)) {
                                AuthLogger.instance().log(4, null, "Unable to bind custom tabs service", new Object[0]);
                                ((CountDownLatch) connectionHolder.latch).countDown();
                            }
                        }
                    }
                }
                // The launch state is stored on the session before any further step can return.
                signInSession.launchState = browserLaunchState;
                if (browserLaunchState.failed) {
                    ErrorReporter.report("Service has been disposed and rendered inoperable");
                    return;
                }
                ConnectionHolder connectionHolder2 = (ConnectionHolder) browserLaunchState.connection;
                CountDownLatch countDownLatch = (CountDownLatch) connectionHolder2.latch;
                try {
                    // Waits at most one second for the service connection; after a timeout the
                    // session reference may still be empty, and the launch goes ahead without a
                    // tabs session.
                    countDownLatch.await(1L, TimeUnit.SECONDS);
                } catch (InterruptedException unused3) {
                    AuthLogger.instance().log(4, null, "Interrupted while waiting for browser connection", new Object[0]);
                    countDownLatch.countDown();
                }
                TabsServiceClient tabsClient = (TabsServiceClient) ((AtomicReference) connectionHolder2.sessionRef).get();
                SignInSession tabsSession = null;
                // Without a connected client no tabs session is created and tabsSession stays
                // null.
                if (tabsClient != null) {
                    tabsSession = tabsClient.newSession();
                    if (tabsSession == null) {
                        AuthLogger.instance().log(5, null, "Failed to create custom tabs session through custom tabs client", new Object[0]);
                    }
                }
                // plan() builds the handler whose customTabIntent is used when the chosen browser
                // supports custom tabs; a null tabsSession is passed in unchanged.
                ResultHandler plan = new BrowserLaunchState(tabsSession).plan();
                if (browserLaunchState.failed) {
                    ErrorReporter.report("Service has been disposed and rendered inoperable");
                    return;
                }
                BrowserCandidate browserCandidate5 = (BrowserCandidate) browserLaunchState.browser;
                // With no browser candidate at all the flow ends with ActivityNotFoundException,
                // which the outer catch rethrows unchanged.
                if (browserCandidate5 == null) {
                    throw new ActivityNotFoundException();
                }
                Boolean bool = browserCandidate5.customTabsSupported;
                Uri.Builder buildUpon = authRequest.config.endpoint.buildUpon();
                // Parameters are added in a fixed order onto the configured endpoint: these three
                // are always added, and the optional ones below go through appendIfPresent.
                buildUpon.appendQueryParameter("redirect_uri", authRequest.redirectUri.toString()).appendQueryParameter("client_id", authRequest.clientId).appendQueryParameter("response_type", authRequest.responseType);
                String str5 = authRequest.display;
                MathUtils.appendIfPresent(buildUpon, "display", str5);
                String str6 = authRequest.loginHint;
                MathUtils.appendIfPresent(buildUpon, "login_hint", str6);
                String str7 = authRequest.prompt;
                MathUtils.appendIfPresent(buildUpon, "prompt", str7);
                String str8 = authRequest.uiLocales;
                MathUtils.appendIfPresent(buildUpon, "ui_locales", str8);
                String str9 = authRequest.state;
                MathUtils.appendIfPresent(buildUpon, "state", str9);
                String str10 = authRequest.nonce;
                MathUtils.appendIfPresent(buildUpon, "nonce", str10);
                String str11 = authRequest.scope;
                MathUtils.appendIfPresent(buildUpon, "scope", str11);
                String str12 = authRequest.responseMode;
                MathUtils.appendIfPresent(buildUpon, "response_mode", str12);
                // The challenge pair is sent only when a verifier exists, and the test is on the
                // verifier, not on the challenge.
                if (authRequest.codeVerifier != null) {
                    buildUpon.appendQueryParameter("code_challenge", authRequest.codeChallenge).appendQueryParameter("code_challenge_method", authRequest.codeChallengeMethod);
                }
                String str13 = authRequest.claims;
                MathUtils.appendIfPresent(buildUpon, "claims", str13);
                String str14 = authRequest.claimsLocales;
                MathUtils.appendIfPresent(buildUpon, "claims_locales", str14);
                for (Map.Entry entry2 : (Set<Map.Entry>) authRequest.additionalParameters.entrySet()) {
                    buildUpon.appendQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
                }
                Uri build = buildUpon.build();
                // A custom-tabs browser gets the prepared custom tab intent and any other browser
                // a plain VIEW intent; both are pinned to the chosen package and carry the built
                // URI as data.
                Intent intent3 = bool.booleanValue() ? (Intent) plan.customTabIntent : new Intent("android.intent.action.VIEW");
                intent3.setPackage(browserCandidate5.packageName);
                intent3.setData(build);
                AuthLogger.debug("Using %s as browser for auth, custom tab = %s", intent3.getPackage(), bool.toString());
                Context context2 = (Context) browserLaunchState.context;
                // The browser intent is wrapped in an AuthorizationManagementActivity intent
                // together with the request as JSON; the completion and cancel intents are null,
                // so the outcome comes back through the launcher.
                Intent intent4 = new Intent(context2, AuthorizationManagementActivity.class);
                intent4.putExtra("authIntent", intent3);
                intent4.putExtra("authRequest", authRequest.toJson());
                intent4.putExtra("authRequestType", "authorization");
                intent4.putExtra("completeIntent", (Parcelable) null);
                intent4.putExtra("cancelIntent", (Parcelable) null);
                ResultRegistry resultRegistry = hostActivity.resultRegistry;
                // The random UUID gives each attempt its own registry key, so repeated sign-ins do
                // not collide.
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                ActivityResultLauncher register = resultRegistry.register("GoogleManualSignIn_".concat(uuid), new ResultContract((byte) 4), new AuthExchangeHandler(signInSession));
                // The launcher is stored on the session before launch.
                signInSession.launcher = register;
                register.launch(intent4, null);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    public void initOnce() {
        // Starts the analytics initializer on a background executor, guarded by its static started
        // flag, when the settings are enabled and the opt-in flag is on; secondary is the string
        // handed to the init task.
        SettingsHolder settingsHolder = (SettingsHolder) this.primary;
        String str = (String) this.secondary;
        // Classes that crashed before are listed in CrashGuard and skipped.
        Set set = CrashGuard.skipped;
        if (!set.contains(AnalyticsInitializer.class)) {
            try {
                // A null settings holder counts as disabled.
                boolean z = settingsHolder != null && settingsHolder.enabled;
                BackgroundExecutors backgroundExecutors = BackgroundExecutors.INSTANCE;
                FeatureSettings featureSettings = FeatureSettings.INSTANCE;
                boolean isOptedIn;
                if (!set.contains(FeatureSettings.class)) {
                    try {
                        featureSettings.load();
                        isOptedIn = FeatureSettings.optInFlag.isEnabled();
                    } catch (Throwable th) {
                        CrashGuard.handle(FeatureSettings.class, th);
                        isOptedIn = false;
                    }
                } else {
                    isOptedIn = false;
                }
                if (z && isOptedIn) {
                    AnalyticsInitializer analyticsInitializer = AnalyticsInitializer.INSTANCE;
                    if (!CrashGuard.skipped.contains(analyticsInitializer)) {
                        try {
                            if (!AnalyticsInitializer.started) {
                                // started is set before the task is submitted, so later calls find
                                // it true and submit nothing.
                                AnalyticsInitializer.started = true;
                                BackgroundExecutors.background().execute(new InitTask(str, (byte) 0));
                            }
                        } catch (Throwable th) {
                            CrashGuard.handle(analyticsInitializer, th);
                        }
                    }
                }
            } catch (Throwable th2) {
                // Any failure outside the inner guards is reported under the initializer's class
                // and not rethrown.
                CrashGuard.handle(AnalyticsInitializer.class, th2);
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ResultHandler resultHandler = (ResultHandler) this.primary;
        PendingState pendingState = (PendingState) this.secondary;
        Pair pair = (Pair) obj;
        CallbackRegistry callbackRegistry = (CallbackRegistry) resultHandler.registry;
        // The request code comes from RequestCodes.requestCode(1); the pair holds the result code
        // first and the data intent second.
        int requestCode = RequestCodes.requestCode(1);
        int resultCode = ((Number) pair.first).intValue();
        Intent data = (Intent) pair.second;
        ResultCallback callback = (ResultCallback) callbackRegistry.callbacks.get(requestCode);
        // A callback registered on the instance wins; the static table is read under staticLock
        // only when none exists, and with neither the result is dropped.
        if (callback != null) {
            callback.onResult(data, resultCode);
        } else {
            // Fall back to the callbacks registered for all instances.
            ResultCallback staticCallback;
            synchronized (CallbackRegistry.staticLock) {
                staticCallback = (ResultCallback) CallbackRegistry.staticCallbacks.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.onResult(data, resultCode);
            }
        }
        ActivityResultLauncher launcher = (ActivityResultLauncher) pendingState.launcher;
        if (launcher != null) {
            // The launcher is unregistered after every result, so each registration serves a
            // single launch, and clearing the field makes the next launch register again.
            launcher.unregister();
        }
        pendingState.launcher = null;
    }

    @Override
    public void onData(DataPayload dataPayload) {
        DataCallback dataCallback = (DataCallback) this.primary;
        DataCallback dataCallback2 = (DataCallback) this.secondary;
        // Forwards the same payload to both callbacks, primary first; if the first throws, the
        // second is never called.
        dataCallback.onData(dataPayload);
        dataCallback2.onData(dataPayload);
    }

    @Override
    public void onFileReady(File file) {
        FileHolder fileHolder = (FileHolder) this.primary;
        // A null file fails here, before the holder is changed.
        file.getClass();
        // Source and file are both set before the listener runs, so it sees both values; with no
        // listener the holder just keeps them.
        fileHolder.source = (FileSource) this.secondary;
        fileHolder.file = file;
        Runnable runnable = (Runnable) fileHolder.listener;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        byte b = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (b) {
            case 2: {
                SignInCallbacks signInCallbacks = (SignInCallbacks) obj2;
                CancellationSignal cancellationSignal = (CancellationSignal) obj;
                // An ApiFailure whose response code is in ResultReceiverUtil.codes becomes
                // GET_INTERRUPTED; any other exception becomes GET_NO_CREDENTIALS.
                String str = (!(exc instanceof ApiFailure) || !ResultReceiverUtil.codes.contains(((ApiFailure) exc).response.code)) ? "GET_NO_CREDENTIALS" : "GET_INTERRUPTED";
                StringBuilder sb = new StringBuilder("During begin sign in, failure response from one tap: ");
                sb.append(exc.getMessage());
                String sb2 = sb.toString();
                CredentialError credentialError;
                // Turns the tag into an error type: interrupted gives SignInFailure with byte 1,
                // and no credentials gives NoCredentialsError; the message keeps the exception's
                // text after the prefix.
                switch (str) {
                    case "GET_CANCELED_TAG":
                        credentialError = new CanceledError(sb2);
                        break;
                    case "GET_INTERRUPTED":
                        credentialError = new SignInFailure(sb2, (byte) 1);
                        break;
                    case "GET_NO_CREDENTIALS":
                        credentialError = new NoCredentialsError(sb2);
                        break;
                    default:
                        credentialError = new SignInFailure(sb2, (byte) 3);
                        break;
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // A cancelled signal drops the failure without notice; otherwise the error is
                // delivered on the callbacks' own executor.
                if (SignalUtils.isCancelled(cancellationSignal)) {
                    return;
                }
                signInCallbacks.executor().execute(new BeginSignInFailureTask(signInCallbacks, credentialError, (byte) 0));
                return;
            }
            default: {
                GetSignInCallbacks getSignInCallbacks = (GetSignInCallbacks) obj2;
                CancellationSignal cancellationSignal2 = (CancellationSignal) obj;
                // Same mapping as the begin sign-in branch, with only the message prefix and the
                // failure task type changed.
                String str2 = (!(exc instanceof ApiFailure) || !ResultReceiverUtil.codes.contains(((ApiFailure) exc).response.code)) ? "GET_NO_CREDENTIALS" : "GET_INTERRUPTED";
                StringBuilder sb3 = new StringBuilder("During get sign-in intent, failure response from one tap: ");
                sb3.append(exc.getMessage());
                String sb4 = sb3.toString();
                CredentialError credentialError2;
                switch (str2) {
                    case "GET_CANCELED_TAG":
                        credentialError2 = new CanceledError(sb4);
                        break;
                    case "GET_INTERRUPTED":
                        credentialError2 = new SignInFailure(sb4, (byte) 1);
                        break;
                    case "GET_NO_CREDENTIALS":
                        credentialError2 = new NoCredentialsError(sb4);
                        break;
                    default:
                        credentialError2 = new SignInFailure(sb4, (byte) 3);
                        break;
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // As above, cancellation suppresses delivery to the sign-in intent callbacks.
                if (SignalUtils.isCancelled(cancellationSignal2)) {
                    return;
                }
                getSignInCallbacks.executor().execute(new GetSignInFailureTask(getSignInCallbacks, credentialError2, (byte) 0));
                return;
            }
        }
    }

    /**
     * Stores the two objects in the order given; the tag tells the switching methods how to cast
     * them.
     */
    public TaggedDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * In this string-first overload the string goes to secondary, so new TaggedDispatcher("label",
     * section, (byte) 1) sets primary to section and secondary to "label".
     */
    public TaggedDispatcher(String str, Object obj, byte b) {
        this.kind = b;
        this.secondary = str;
        this.primary = obj;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets a checked throwable pass undeclared, and the RuntimeException
        // return type lets callers write throw rethrow(th) so the compiler sees the path end.
        throw (T) th;
    }
}
