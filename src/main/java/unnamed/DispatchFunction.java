/*
 * Packs many small, unrelated callbacks into one Function1. The constructor stores two captured
 * objects and a case number, and invoke selects one of thirty bodies (cases 0 to 28 plus a
 * default). Each body casts first, second and the single argument to the types it expects, then
 * runs. The bodies cover cleanup when a job completes, Compose effects, draw and layout lambdas, a
 * WebView factory, permission results, sign-in launch steps, font resolution through a typeface
 * cache, a key-selection toggle and grid line spans. Each case number must be paired with first
 * and second values of matching types, or invoke fails with a ClassCastException.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import androidx.compose.ui.text.font.FontWeight;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.MutableState;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.FloatState;
import androidx.compose.foundation.interaction.Interaction;

/**
 * The captured values and the case number are final and set once, so a given instance runs the
 * same body on every call.
 */
public final class DispatchFunction implements Function1 {
    /**
     * A byte holds -128 to 127, and any value outside 0 to 28 falls through to the default
     * grid-span body.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;

    /**
     * The case number is the last constructor argument even though it is the first field.
     */
    public DispatchFunction(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        byte caseId = this.caseId;
        // This loop counter is declared for the whole switch, but only the default branch uses it.
        int i = 0;
        switch (caseId) {
            case 0:
                {
                    HandlerRegistry handlerRegistry = (HandlerRegistry) this.first;
                    PendingHandler pendingHandler = (PendingHandler) this.second;
                    // The completion cause is only cast. The handler is removed whatever the cause
                    // is, including null for normal completion.
                    Throwable th = (Throwable) input;
                    handlerRegistry.remove(pendingHandler);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    EffectOwner effectOwner = (EffectOwner) this.first;
                    ViewFlowCollector viewFlowCollector = (ViewFlowCollector) this.second;
                    CoroutineScope taskScope = (CoroutineScope) input;
                    CollectorTask collectorTask = new CollectorTask(viewFlowCollector, (byte) 1);
                    // The incoming coroutine scope is not used; the effect pairs the captured
                    // owner with a new collector task built around the captured collector.
                    return new ScopedEffect(effectOwner, collectorTask);
                }
            case 2:
                {
                    PopupLayout popupLayout = (PopupLayout) this.first;
                    PositionProvider positionProvider = (PositionProvider) this.second;
                    DisposableEffectScope effectScope = (DisposableEffectScope) input;
                    // The provider must be stored before updatePosition, so the recalculation uses
                    // the new provider and not the previous one.
                    popupLayout.setPositionProvider(positionProvider);
                    popupLayout.updatePosition();
                    // The returned action is what the effect scope runs when the effect leaves
                    // composition.
                    return new DisposeAction((byte) 0);
                }
            case 3:
                {
                    ModifierNode modifierNode = (ModifierNode) this.first;
                    Modifier modifierChain = (Modifier) this.second;
                    // The incoming modifier comes first and the captured chain is appended after
                    // it, so the input's elements wrap the captured ones.
                    modifierNode.setModifier(((Modifier) input).then(modifierChain));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AnimatedValue alphaValue = (AnimatedValue) this.first;
                    AnimatedValue scaleValue = (AnimatedValue) this.second;
                    LayerScope layerScope = (LayerScope) input;
                    // getClass serves only as a null check: a null scope throws
                    // NullPointerException before any property is set.
                    layerScope.getClass();
                    layerScope.setAlpha(((Number) alphaValue.state.getValue()).floatValue());
                    // Both scale axes read the same animated value, so the content keeps its
                    // aspect ratio while scaling.
                    layerScope.setScaleX(((Number) scaleValue.state.getValue()).floatValue());
                    layerScope.setScaleY(((Number) scaleValue.state.getValue()).floatValue());
                    layerScope.setTransformOrigin(AppHelpers.packFloats(1.0f, 1.0f));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                    ConnectionKey connectionKey = (ConnectionKey) this.second;
                    ((DisposableEffectScope) input).getClass();
                    // With no holder, nothing is removed, but a release object for the key is
                    // still returned to the effect scope.
                    if (connectionHolder != null) {
                        connectionHolder.remove(connectionKey, 0);
                    }
                    return new ConnectionRelease(connectionKey, (byte) 5);
                }
            case 6:
                {
                    ComposeStateHolder composeStateHolder = (ComposeStateHolder) this.first;
                    String str = (String) this.second;
                    Context context = (Context) input;
                    // A null context fails here, before any WebView is built.
                    context.getClass();
                    WebView webView = new WebView(context);
                    // JavaScript and DOM storage are turned on before loadUrl, so they apply to
                    // the first page load.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    // The client is attached before loading so the first page's callbacks already
                    // reach the state holder.
                    webView.setWebViewClient(new PageClient(composeStateHolder, (byte) 0));
                    webView.loadUrl(str);
                    // The built view is returned to the caller, which hosts it; the URL load has
                    // been started but has not finished.
                    return webView;
                }
            case 7:
                {
                    ScanController scanController = (ScanController) this.first;
                    ScanRequest scanRequest = (ScanRequest) this.second;
                    StopEvent stopEvent = (StopEvent) input;
                    Unit unit = Unit.INSTANCE;
                    // The pending task is cancelled first and the waiting continuation is then
                    // resumed with Unit, so the suspended caller continues after the work has been
                    // stopped.
                    CancellableTask cancellableTask = scanController.pendingTask;
                    if (cancellableTask != null) {
                        cancellableTask.cancel();
                    }
                    // Clearing both fields after use means a later stop event finds nothing to
                    // cancel or resume.
                    scanController.pendingTask = null;
                    Continuation cancellable = scanRequest.pendingResult;
                    if (cancellable != null) {
                        cancellable.resumeWith(unit);
                    }
                    scanRequest.pendingResult = null;
                    return unit;
                }
            case 8:
                {
                    CustomProgram customProgram = (CustomProgram) this.first;
                    CustomDrill customDrill = (CustomDrill) this.second;
                    ((Measurement) input).getClass();
                    // The result is boxed as an Integer. With a null program or progression turned
                    // off it is 0. Otherwise, if the program requires 3 stars, it is whatever
                    // getMaxWrongAnswers(3) returns for the captured drill.
                    return customProgram != null && customProgram.isProgressionEnabled() ? customDrill.getMaxWrongAnswers(customProgram.getRequiredStars()) : 0;
                }
            case 9:
                {
                    TextValue textValue = (TextValue) this.first;
                    Function1 callback2 = (Function1) this.second;
                    TextValue textValue2 = (TextValue) input;
                    // The callback fires only when the new value differs from the captured one, so
                    // passing the same value again causes no call.
                    if (!Graph.objectsEqual(textValue, textValue2)) {
                        callback2.invoke(textValue2);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    CoroutineScope taskScope = (CoroutineScope) this.first;
                    SuspendResult2 suspendResult2 = (SuspendResult2) this.second;
                    Interaction interaction = (Interaction) input;
                    // Each interaction launches its own coroutine in the captured scope and
                    // returns at once. With DEFAULT start the block is dispatched and does not run
                    // inline.
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(interaction, suspendResult2, null, (byte) 11));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Placeable sizedPlaceable = (Placeable) this.first;
                    LayoutBox layoutBox = (LayoutBox) this.second;
                    // The captured placeable is placed at the origin of the incoming placement
                    // scope, using the layer block stored on the layout box.
                    PlacementScope.place((PlacementScope) input, sizedPlaceable, 0, 0, layoutBox.layer, 4);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    PermissionManager permissionManager = (PermissionManager) this.first;
                    Activity activity = (Activity) this.second;
                    ((Map) input).getClass();
                    // The flag is cleared before the outcome is handled, so a new request can
                    // start even if the code below throws.
                    permissionManager.requesting = false;
                    if (PermissionManager.hasPermissions()) {
                        // With every permission granted, scanning starts straight away and nothing
                        // else in this case runs.
                        permissionManager.startScan();
                    } else {
                        // The refusal message is only shown when no permission may still be asked for with a rationale.
                        rationale: {
                            if (activity != null) {
                                // If any single permission can still show a rationale, the loop
                                // exits early and no message is shown.
                                for (String permission : PermissionList.PERMISSIONS) {
                                    int sdk = Build.VERSION.SDK_INT;
                                    boolean z;
                                    // POST_NOTIFICATIONS is a runtime permission only from API 33,
                                    // so on older releases it counts as having no rationale.
                                    if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                                        z = false;
                                    } else if (sdk >= 32) {
                                        z = activity.shouldShowRequestPermissionRationale(permission);
                                    } else if (sdk == 31) {
                                        try {
                                            PackageManager packageManager = activity.getApplication().getPackageManager();
                                            Class[] parameterTypes = {String.class};
                                            z = (Boolean) PackageManager.class
                                                    .getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                                                    .invoke(packageManager, permission);
                                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException unused) {
                                            z = activity.shouldShowRequestPermissionRationale(permission);
                                        }
                                    } else {
                                        z = activity.shouldShowRequestPermissionRationale(permission);
                                    }
                                    if (z) {
                                        break rationale;
                                    }
                                }
                                AppContainer appContainer = AppContainer.shared;
                                if (appContainer == null) {
                                    // throwUninitialized throws, so the following throw is never
                                    // reached and only ends the branch for the compiler.
                                    Graph.throwUninitialized("shared");
                                    throw null;
                                }
                                // The text depends on the release: from API 31 it names Bluetooth,
                                // and below that it names location.
                                SnackbarHelper.show(appContainer.getContext(), Build.VERSION.SDK_INT >= 31 ? "Bluetooth permission refused" : "Location permission refused");
                            }
                        }
                        // This update runs for every refusal, whether or not a message was shown,
                        // and also when the activity is null.
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            Graph.throwUninitialized("shared");
                            throw null;
                        }
                        EditorSession.updateSelection(appContainer2.session, 0, permissionManager.scanCallback, 5);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Path pathShape = (Path) this.first;
                    Brush fillStyle = (Brush) this.second;
                    ContentDrawScope contentDrawer = (ContentDrawScope) input;
                    // The content is drawn first, so the filled shape is painted on top of it.
                    contentDrawer.drawContent();
                    DrawCanvas.drawShape(contentDrawer, pathShape, fillStyle, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ShapeHolder shapeHolder = (ShapeHolder) this.first;
                    Brush fillStyle2 = (Brush) this.second;
                    ContentDrawScope contentDrawer2 = (ContentDrawScope) input;
                    contentDrawer2.drawContent();
                    // This is the same as case 13, except the shape is read from the holder on
                    // each draw, so a replaced shape shows on the next frame.
                    DrawCanvas.drawShape(contentDrawer2, shapeHolder.shape, fillStyle2, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ChannelHolder channelHolder = (ChannelHolder) this.first;
                    Waiter waiter = (Waiter) this.second;
                    Throwable th2 = (Throwable) input;
                    ((WaiterList) channelHolder.waiters).remove(waiter);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    TextFieldLayoutState textFieldLayoutState = (TextFieldLayoutState) this.first;
                    Brush fill = (Brush) this.second;
                    ContentDrawScope contentDrawer3 = (ContentDrawScope) input;
                    contentDrawer3.drawContent();
                    // The overlay rectangle is drawn over the content only while the field is
                    // focused or hovered; otherwise just the content is drawn.
                    if ((Boolean) textFieldLayoutState.focused.getValue() || (Boolean) textFieldLayoutState.hovered.getValue()) {
                        DrawCanvas.drawRectangle(contentDrawer3, fill, 0L, 0L, 0.0f, null, 0, 126);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                    SignInCallbacks signInCallbacks = (SignInCallbacks) this.second;
                    Context context2 = signInCallbacks.context;
                    BeginSignInResult beginSignInResult = (BeginSignInResult) input;
                    Unit unit2 = Unit.INSTANCE;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    // If the cancellation signal has already fired, no activity is launched and
                    // the call simply returns Unit.
                    if (!SignalUtils.isCancelled(cancellationSignal)) {
                        Intent intent = new Intent(context2, (Class<?>) HiddenActivity.class);
                        // The result receiver is attached to the intent under the BEGIN_SIGN_IN
                        // key before the flow's pending intent is added as an extra.
                        ResultReceiverUtil.putResultReceiver(signInCallbacks.resultReceiver, intent, "BEGIN_SIGN_IN");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", beginSignInResult.pendingIntent);
                        try {
                            // A failure to start is caught rather than thrown. If the signal was
                            // not cancelled in the meantime, a dismiss runnable is posted on the
                            // callback executor.
                            context2.startActivity(intent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!SignalUtils.isCancelled(cancellationSignal)) {
                                signInCallbacks.getExecutor().execute(new DismissRunnable(signInCallbacks, (byte) 13));
                            }
                        }
                    }
                    return unit2;
                }
            case 18:
                {
                    CancellationSignal cancellationSignal2 = (CancellationSignal) this.first;
                    GetSignInCallbacks getSignInCallbacks = (GetSignInCallbacks) this.second;
                    Context context3 = getSignInCallbacks.context;
                    PendingIntent pendingIntent = (PendingIntent) input;
                    Unit unit3 = Unit.INSTANCE;
                    // A null pending intent throws here, before the cancellation check.
                    pendingIntent.getClass();
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!SignalUtils.isCancelled(cancellationSignal2)) {
                        Intent intent2 = new Intent(context3, (Class<?>) HiddenActivity.class);
                        // This mirrors case 17, but tags the receiver with SIGN_IN_INTENT and
                        // launches the pending intent passed in as the argument.
                        ResultReceiverUtil.putResultReceiver(getSignInCallbacks.resultReceiver, intent2, "SIGN_IN_INTENT");
                        intent2.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                        try {
                            // Start failures are handled as in case 17: they are swallowed and
                            // reported through the executor unless cancellation has happened.
                            context3.startActivity(intent2);
                        } catch (Exception e2) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!SignalUtils.isCancelled(cancellationSignal2)) {
                                getSignInCallbacks.getExecutor().execute(new DismissRunnable(getSignInCallbacks, (byte) 14));
                            }
                        }
                    }
                    return unit3;
                }
            case 19:
                {
                    ColorRange colorRange = (ColorRange) this.first;
                    FloatState floatState = (FloatState) this.second;
                    DrawScope drawCanvas = (DrawScope) input;
                    drawCanvas.getClass();
                    long startColor = colorRange.startColor;
                    long endColor = colorRange.endColor;
                    // The float state's current value is read on every draw and passed with the
                    // range's two colours to ColorMath.lerp, so the circle's colour follows the
                    // state as it changes.
                    DrawCanvas.drawCircle(drawCanvas, ColorMath.lerp(((Number) floatState.getValue()).floatValue(), startColor, endColor), 0.0f, 0L, 0.0f, null, 126);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    String str3 = (String) this.first;
                    String str4 = (String) this.second;
                    // For example, "Title" and "Details" produce the description "Title, Details".
                    Semantics.setContentDescription((SemanticsReceiver) input, str3 + ", " + str4);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    DateFormatter dateFormatter = (DateFormatter) this.first;
                    Locale locale = (Locale) this.second;
                    // The list must have at least five entries: a start and an end as Longs, two
                    // range bounds, and a mode. A shorter list throws IndexOutOfBoundsException.
                    List list = (List) input;
                    // The start and end are not null-checked and may be null; only the three
                    // integer entries are checked.
                    Long selectedStart = (Long) list.get(0);
                    Long selectedEnd = (Long) list.get(1);
                    Object companion = IntRange.Companion;
                    Object rangeStart = list.get(2);
                    rangeStart.getClass();
                    int startValue = (Integer) rangeStart;
                    Object rangeEnd = list.get(3);
                    rangeEnd.getClass();
                    int endValue = (Integer) rangeEnd;
                    // IntRange is inclusive: bounds 2 and 5 give the range 2..5, which has four
                    // values.
                    IntRange range = new IntRange(startValue, endValue);
                    Object modeValue = list.get(4);
                    modeValue.getClass();
                    int mode = (Integer) modeValue;
                    return new DateRangeState(selectedStart, selectedEnd, range, mode, dateFormatter, locale);
                }
            case 22:
                {
                    ElementFilter elementFilter = (ElementFilter) this.first;
                    FilterMatch filterMatch = (FilterMatch) this.second;
                    // Matching elements map to the captured match object, and every other element
                    // maps to null.
                    return ((Boolean) elementFilter.apply((LayoutElement) input)).booleanValue() ? filterMatch : null;
                }
            case 23:
                {
                    Section section = (Section) this.first;
                    List encodingDescriptor = (List) this.second;
                    RegistryHolder registryHolder = (RegistryHolder) input;
                    registryHolder.getClass();
                    // The header is registered only when a section exists, keyed by its title; the
                    // items are registered either way.
                    if (section != null) {
                        String title = section.title;
                        HeaderContent headerContent = new HeaderContent(section, (byte) 10);
                        RegistryHolder.registerValue(registryHolder, title, ComposableLambdaKt.composableLambdaInstance(1145461463, true, headerContent), 2);
                    }
                    IndexKeyLambda indexKeyLambda = new IndexKeyLambda((byte) 24);
                    // The item count and all three item lambdas come from the same list, so keys,
                    // types and content stay aligned by index.
                    int count = encodingDescriptor.size();
                    KeyLambda keyLambda = new KeyLambda(indexKeyLambda, encodingDescriptor, (byte) 11);
                    TypeLambda typeLambda = new TypeLambda(encodingDescriptor, (byte) 6);
                    ItemContentLambda contentLambda = new ItemContentLambda(encodingDescriptor, (byte) 3);
                    registryHolder.register(count, keyLambda, typeLambda, ComposableLambdaKt.composableLambdaInstance(802480018, true, contentLambda));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    HandlerRegistry handlerRegistry2 = (HandlerRegistry) this.first;
                    PendingCallback pendingCallback = (PendingCallback) this.second;
                    Throwable th3 = (Throwable) input;
                    // This is the same as case 0 for a different pending type: the callback is
                    // removed whatever the completion cause.
                    handlerRegistry2.remove(pendingCallback);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    FontResolver fontResolver = (FontResolver) this.first;
                    FontRequest fontRequest = (FontRequest) this.second;
                    Function1 onLoaded = (Function1) input;
                    AsyncFontScope scopedRepository = fontResolver.asyncLoader;
                    PlatformLoader platformLoader = fontResolver.platformLoader;
                    ValueFunction fallback = fontResolver.fallback;
                    FontFamilySpec family = fontRequest.family;
                    Object result;
                    // Only a font-list family goes through resource matching. Every other family
                    // leaves the result null and is resolved by the platform path further down.
                    if (!(family instanceof FontListFamily)) {
                        result = null;
                    } else {
                        List fonts = ((FontListFamily) family).fonts;
                        FontWeight weight = fontRequest.weight;
                        int style = fontRequest.style;
                        int size = fonts.size();
                        ArrayList matches = new ArrayList<>(size);
                        int count = fonts.size();
                        for (int index = 0; index < count; index++) {
                            Object item = fonts.get(index);
                            ResourceFontSpec font = (ResourceFontSpec) item;
                            // The first pass keeps only fonts whose weight and style both equal
                            // the request. Any match skips the weight search below.
                            if (Graph.objectsEqual(font.weight, weight) && font.style == style) {
                                matches.add(item);
                            }
                        }
                        if (matches.isEmpty()) {
                            int styleSize = fonts.size();
                            ArrayList styleMatches = new ArrayList<>(styleSize);
                            int styleCount = fonts.size();
                            for (int index = 0; index < styleCount; index++) {
                                Object item = fonts.get(index);
                                if (((ResourceFontSpec) item).style == style) {
                                    styleMatches.add(item);
                                }
                            }
                            // If some fonts have the requested style, the weight search considers
                            // only those; otherwise it searches the whole list.
                            if (!styleMatches.isEmpty()) {
                                fonts = styleMatches;
                            }
                            int order = weight.compareTo(WeightValue.REGULAR);
                            int target = weight.value;
                            if (order < 0) {
                                // Lighter than regular: prefer the closest lighter weight.
                                int fontCount = fonts.size();
                                FontWeight lower = null;
                                FontWeight higher = null;
                                for (int index = 0; index < fontCount; index++) {
                                    FontWeight candidate = ((ResourceFontSpec) fonts.get(index)).weight;
                                    int candidateValue = candidate.value;
                                    // Lighter candidates keep the heaviest seen, and heavier ones
                                    // keep the lightest seen. An exact weight sets both and stops
                                    // the loop.
                                    if (Graph.compare(candidateValue, target) < 0) {
                                        if (lower == null || Graph.compare(candidateValue, lower.value) > 0) {
                                            lower = candidate;
                                        }
                                    } else {
                                        if (Graph.compare(candidateValue, target) <= 0) {
                                            lower = candidate;
                                            higher = lower;
                                            break;
                                        }
                                        if (higher == null || Graph.compare(candidateValue, higher.value) < 0) {
                                            higher = candidate;
                                        }
                                    }
                                }
                                // With no lighter font, the closest heavier one is used. For
                                // example, a target below 400 with fonts at 500 and 700 picks 500.
                                if (lower == null) {
                                    lower = higher;
                                }
                                int matchSize = fonts.size();
                                matches = new ArrayList<>(matchSize);
                                int matchCount = fonts.size();
                                for (int index = 0; index < matchCount; index++) {
                                    Object item = fonts.get(index);
                                    if (Graph.objectsEqual(((ResourceFontSpec) item).weight, lower)) {
                                        matches.add(item);
                                    }
                                }
                            } else {
                                FontWeight medium = WeightValue.MEDIUM;
                                if (weight.compareTo(medium) > 0) {
                                    // Heavier than medium: prefer the closest heavier weight.
                                    int fontCount = fonts.size();
                                    FontWeight lower = null;
                                    FontWeight higher = null;
                                    for (int index = 0; index < fontCount; index++) {
                                        FontWeight candidate = ((ResourceFontSpec) fonts.get(index)).weight;
                                        int candidateValue = candidate.value;
                                        if (Graph.compare(candidateValue, target) < 0) {
                                            if (lower == null || Graph.compare(candidateValue, lower.value) > 0) {
                                                lower = candidate;
                                            }
                                        } else {
                                            if (Graph.compare(candidateValue, target) <= 0) {
                                                lower = candidate;
                                                higher = lower;
                                                break;
                                            }
                                            if (higher == null || Graph.compare(candidateValue, higher.value) < 0) {
                                                higher = candidate;
                                            }
                                        }
                                    }
                                    // Here the closest heavier font wins, and the closest lighter
                                    // one is used only when none is heavier. For example, a target
                                    // of 800 with fonts at 400 and 900 picks 900.
                                    if (higher != null) {
                                        lower = higher;
                                    }
                                    int matchSize = fonts.size();
                                    matches = new ArrayList<>(matchSize);
                                    int matchCount = fonts.size();
                                    for (int index = 0; index < matchCount; index++) {
                                        Object item = fonts.get(index);
                                        if (Graph.objectsEqual(((ResourceFontSpec) item).weight, lower)) {
                                            matches.add(item);
                                        }
                                    }
                                } else {
                                    // Between regular and medium: look up to medium first, then above it.
                                    int fontCount = fonts.size();
                                    FontWeight lower = null;
                                    FontWeight higher = null;
                                    for (int index = 0; index < fontCount; index++) {
                                        FontWeight candidate = ((ResourceFontSpec) fonts.get(index)).weight;
                                        // Candidates heavier than medium are ignored in this first
                                        // search.
                                        if (Graph.compare(candidate.value, medium.value) <= 0) {
                                            int candidateValue = candidate.value;
                                            if (Graph.compare(candidateValue, target) < 0) {
                                                if (lower == null || Graph.compare(candidateValue, lower.value) > 0) {
                                                    lower = candidate;
                                                }
                                            } else {
                                                if (Graph.compare(candidateValue, target) <= 0) {
                                                    lower = candidate;
                                                    higher = lower;
                                                    break;
                                                }
                                                if (higher == null || Graph.compare(candidateValue, higher.value) < 0) {
                                                    higher = candidate;
                                                }
                                            }
                                        }
                                    }
                                    // Among weights up to medium, the closest heavier one is
                                    // chosen first, then the closest lighter one.
                                    if (higher != null) {
                                        lower = higher;
                                    }
                                    int matchSize = fonts.size();
                                    matches = new ArrayList<>(matchSize);
                                    int matchCount = fonts.size();
                                    for (int index = 0; index < matchCount; index++) {
                                        Object item = fonts.get(index);
                                        if (Graph.objectsEqual(((ResourceFontSpec) item).weight, lower)) {
                                            matches.add(item);
                                        }
                                    }
                                    // Nothing is matched only when no font is at or below medium;
                                    // the second search then looks at fonts at or above medium.
                                    if (matches.isEmpty()) {
                                        FontWeight limit = WeightValue.MEDIUM;
                                        int limitCount = fonts.size();
                                        FontWeight lowerAbove = null;
                                        FontWeight higherAbove = null;
                                        for (int index = 0; index < limitCount; index++) {
                                            FontWeight candidate = ((ResourceFontSpec) fonts.get(index)).weight;
                                            if (limit == null || Graph.compare(candidate.value, limit.value) >= 0) {
                                                int candidateValue = candidate.value;
                                                if (Graph.compare(candidateValue, target) < 0) {
                                                    if (lowerAbove == null || Graph.compare(candidateValue, lowerAbove.value) > 0) {
                                                        lowerAbove = candidate;
                                                    }
                                                } else {
                                                    if (Graph.compare(candidateValue, target) <= 0) {
                                                        lowerAbove = candidate;
                                                        higherAbove = lowerAbove;
                                                        break;
                                                    }
                                                    if (higherAbove == null || Graph.compare(candidateValue, higherAbove.value) < 0) {
                                                        higherAbove = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        if (higherAbove != null) {
                                            lowerAbove = higherAbove;
                                        }
                                        int aboveSize = fonts.size();
                                        matches = new ArrayList<>(aboveSize);
                                        int aboveCount = fonts.size();
                                        for (int index = 0; index < aboveCount; index++) {
                                            Object item = fonts.get(index);
                                            if (Graph.objectsEqual(((ResourceFontSpec) item).weight, lowerAbove)) {
                                                matches.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        TypefaceCache typefaceCache = scopedRepository.cache;
                        Pair2 loadResult;
                        if (matches.size() > 0) {
                            // Only the first font that survives the search is loaded, even when
                            // several share its weight and style.
                            ResourceFontSpec font = (ResourceFontSpec) matches.get(0);
                            font.getClass();
                            CacheLock cacheLock = (CacheLock) typefaceCache.lock;
                            Object typeface;
                            cached: {
                                // The cache is only read under the lock, and the font is loaded
                                // outside it, so a slow load does not block other lookups. Two
                                // callers that miss at the same time may therefore both load the
                                // same font.
                                synchronized (cacheLock) {
                                    CacheKey cacheKey = new CacheKey(font);
                                    CacheEntry cacheEntry = (CacheEntry) ((LruMap) typefaceCache.lruEntries).get(cacheKey);
                                    if (cacheEntry == null) {
                                        // Entries not in the LRU map are looked up in the
                                        // permanent map, where fonts that resolved to null are
                                        // kept.
                                        cacheEntry = (CacheEntry) ((ArrayMapStore) typefaceCache.permanentEntries).get(cacheKey);
                                    }
                                    if (cacheEntry != null) {
                                        // A hit may hold a null typeface, recorded by an earlier
                                        // attempt. It is then replaced by the fallback below
                                        // without trying to load again.
                                        typeface = cacheEntry.typeface;
                                        break cached;
                                    }
                                }
                                try {
                                    Context context = platformLoader.context;
                                    if (font instanceof ResourceFontSpec) {
                                        Typeface loadedTypeface = ResourceFonts.load(context, font.resId);
                                        loadedTypeface.getClass();
                                        typeface = FontSettings.apply(loadedTypeface, font.settings, context);
                                    } else {
                                        typeface = null;
                                    }
                                } catch (Exception e) {
                                    // When loading throws, the fallback's result becomes the
                                    // typeface and is cached like a loaded one.
                                    typeface = fallback.apply(fontRequest);
                                }
                                typefaceCache.getClass();
                                CacheKey cacheKey = new CacheKey(font);
                                synchronized ((CacheLock) typefaceCache.lock) {
                                    // A null result is stored permanently so it is never evicted
                                    // or retried. Non-null typefaces go into the LRU map, which
                                    // can evict them.
                                    if (typeface == null) {
                                        ((ArrayMapStore) typefaceCache.permanentEntries).put(cacheKey, new CacheEntry(null));
                                    } else {
                                        ((LruMap) typefaceCache.lruEntries).put(cacheKey, new CacheEntry(typeface));
                                    }
                                }
                            }
                            Object resolved = typeface == null ? fallback.apply(fontRequest) : typeface;
                            // Synthesis receives the chosen font together with the requested
                            // weight and style, which can differ from the font's own.
                            Object styled = TypefaceStyler.synthesize(fontRequest.synthesis, resolved, font, fontRequest.weight, fontRequest.style);
                            loadResult = new Pair2(null, styled);
                        } else {
                            Object resolved = fallback.apply(fontRequest);
                            loadResult = new Pair2(null, resolved);
                        }
                        List pendingFonts = (List) loadResult.first;
                        Object initialTypeface = loadResult.second;
                        // With no pending fonts, the typeface is returned immediately. Otherwise,
                        // a loader is launched UNDISPATCHED so it starts inline, and the caller
                        // gets a result that wraps that loader.
                        if (pendingFonts == null) {
                            result = new ImmediateTypeface(initialTypeface, true);
                        } else {
                            TypefaceCache asyncCache = scopedRepository.cache;
                            AsyncFontLoader asyncFontLoader = new AsyncFontLoader(pendingFonts, initialTypeface, fontRequest, asyncCache, onLoaded, platformLoader);
                            BuildersKt.launch(scopedRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new SuspendTask(asyncFontLoader, null, (byte) 14));
                            result = new AsyncTypeface(asyncFontLoader);
                        }
                    }
                    if (result == null) {
                        PlatformTypefaces platformTypefaces = (PlatformTypefaces) fontResolver.platformAdapter.typefaces;
                        FontFamilySpec requestFamily = fontRequest.family;
                        int requestStyle = fontRequest.style;
                        FontWeight requestWeight = fontRequest.weight;
                        ImmediateTypeface platformResult;
                        platform: {
                            Typeface typeface;
                            // A null family and the default family both use the platform default
                            // for the requested weight and style.
                            if (requestFamily != null && !(requestFamily instanceof DefaultFamily)) {
                                if (requestFamily instanceof GenericFamily) {
                                    typeface = platformTypefaces.fromGeneric((GenericFamily) requestFamily, requestWeight, requestStyle);
                                } else {
                                    // A family that is none of default, generic or loaded ends
                                    // this block with no platform result.
                                    if (!(requestFamily instanceof LoadedFamily)) {
                                        platformResult = null;
                                        break platform;
                                    }
                                    typeface = (Typeface) ((LoadedFamily) requestFamily).loaded.typeface;
                                }
                            } else {
                                typeface = platformTypefaces.fromDefault(requestWeight, requestStyle);
                            }
                            platformResult = new ImmediateTypeface(typeface, true);
                        }
                        if (platformResult != null) {
                            result = platformResult;
                        } else {
                            // When no path produced a typeface, Errors.illegalState is called with
                            // this message and the result stays null.
                            Errors.illegalState("Could not load font");
                            result = null;
                        }
                    }
                    return result;
                }
            case 26:
                {
                    HandlerDispatcher handlerDispatcher = (HandlerDispatcher) this.first;
                    DispatchRunnable dispatchRunnable = (DispatchRunnable) this.second;
                    Throwable th4 = (Throwable) input;
                    // The posted runnable is removed from the handler whatever the cause, so it
                    // does not run after completion.
                    handlerDispatcher.handler.removeCallbacks(dispatchRunnable);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ActiveSet activeSet = (ActiveSet) this.first;
                    AnimatedValue animatedValue = (AnimatedValue) this.second;
                    DisposableEffectScope effectScope2 = (DisposableEffectScope) input;
                    // The value is added and the set is marked active before the effect is
                    // returned. The returned effect carries the same set and value for disposal.
                    activeSet.entries.add(animatedValue);
                    activeSet.active.setValue(Boolean.TRUE);
                    return new RemovalEffect(activeSet, animatedValue, (byte) 0);
                }
            case 28:
                {
                    WizardModel keyPickerModel = (WizardModel) this.first;
                    KeySignature keySignature = (KeySignature) this.second;
                    boolean zBooleanValue = (Boolean) input;
                    keyPickerModel.getClass();
                    MutableState selectedState = keyPickerModel.selectedState;
                    // Unchecking removes every selected key that the filter built from this key
                    // accepts.
                    if (!zBooleanValue) {
                        PersistentList selectedKeys = keyPickerModel.getSelectedKeys();
                        ValueFunction keyFilter = new ValueFunction(keySignature, (byte) 16);
                        selectedKeys.getClass();
                        selectedState.setValue(selectedKeys.removeAll(keyFilter));
                    } else if (!keyPickerModel.getSelectedKeys().contains(keySignature)) {
                        ArrayList arrayList = new ArrayList<>();
                        // The new list follows MAJOR_KEYS order. For example, with C listed before
                        // G, checking C while G is selected gives C then G. Any selected key not
                        // in MAJOR_KEYS is dropped by this rebuild.
                        Iterator it = MusicKeys.MAJOR_KEYS.listIterator(0);
                        while (it.hasNext()) {
                            KeySignature keySignature2 = (KeySignature) it.next();
                            if (keySignature2 == keySignature || keyPickerModel.getSelectedKeys().contains(keySignature2)) {
                                arrayList.add(keySignature2);
                            }
                        }
                        selectedState.setValue(ExtensionsKt.toPersistentList(arrayList));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyGridSpanLayoutProvider lineLayout = (LazyGridSpanLayoutProvider) this.first;
                    SpanCalculator spanCalculator = (SpanCalculator) this.second;
                    // A null input fails when it is unboxed for getLine.
                    LineInfo lineInfo = lineLayout.getLine((Integer) input);
                    int itemIndex = lineInfo.firstIndex;
                    List items = (List) lineInfo.items;
                    int size = items.size();
                    ArrayList arrayList2 = new ArrayList<>(size);
                    int count = items.size();
                    int offset = 0;
                    // The offset adds up the earlier spans. For example, a line starting at item
                    // 10 with spans 2, 1 and 3 calls span(0,2), span(2,1) and span(3,3), giving
                    // pairs for items 10, 11 and 12.
                    for (; i < count; i++) {
                        int span = (int) ((ItemSize) items.get(i)).span;
                        Integer index = itemIndex;
                        long spanResult = spanCalculator.span(offset, span);
                        SpanValue spanValue = new SpanValue(spanResult);
                        arrayList2.add(new Pair2(index, spanValue));
                        itemIndex++;
                        offset += span;
                    }
                    return arrayList2;
                }
        }
    }
}
