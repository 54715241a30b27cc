/*
 * Implements many small one-argument callbacks in one class, where the byte in `kind` picks the
 * branch of `invoke` and the two captured objects plus the call argument are cast to that branch's
 * types. Layout branches place a `Placeable` through a `PlacementScope`. Effect branches register
 * something when an effect starts and hand back a `BoundLambda`, `ConnectionTask` or `ResumeTask`
 * as the effect's result. Other branches toggle settings, draw a music staff with cached bitmaps,
 * merge text styles or cut a text path. Case 23 builds a new case 24 instance, the only place
 * where one branch creates another.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

import androidx.compose.ui.text.AnnotatedString;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Lazy;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.unit.IntOffset;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.runtime.MutableState;

/**
 * The `kind` field is fixed at construction, so each instance always runs the same branch of
 * `invoke`; `first` and `second` are only read, never reassigned.
 */
public final class PathLambda implements Function1 {

    /**
     * Selects the branch in `invoke`: values 0 through 28 have their own case and every other
     * value falls to the default branch.
     */
    public final byte kind;
    /**
     * First captured value, typed only by the branch that reads it; a value of the wrong type
     * fails with ClassCastException when `invoke` runs, not when the instance is built.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch like `first`; several branches accept null here and
     * test for it.
     */
    public final Object second;

    /**
     * Stores both captured values and the branch selector exactly as given.
     */
    public PathLambda(Object p1, Object p2, byte k) {
        this.kind = k;
        this.first = p1;
        this.second = p2;
    }
    /**
     * Fills the same two slots from its second and third arguments, with the selector last as in
     * the other constructor.
     */
    public PathLambda(Object p, Object p2, Object p3, byte k) {
        this.kind = k;
        this.first = p2;
        this.second = p3;
    }

    @Override
    public final Object invoke(Object p1) {
        // Fallback answer for case 26 when no predicate is captured, which makes that branch close
        // the handle.
        boolean condition = true;
        // Each case casts `p1` to its own expected type, so callers must pass the argument type
        // matching the `kind` they built.
        switch (kind) {
            case 0:
            {
                MeasureState ms = (MeasureState) this.first;
                MeasuredItemProvider itemProvider = (MeasuredItemProvider) this.second;
                int index = (int)(Object) p1;

                SlotTable table = ms.slots;
                int itemCount = table.count;
                // The span for this index feeds both the offset calculation and the measure call,
                // so the two stay consistent for the same item.
                int span = table.spanOf(index);

                // The offset is computed from column 0 across the item's span and is passed on as
                // the measure constraint.
                long constraint = ms.computeOffset(0, span);

                // Measures the item starting at lane 0 with the provider's own spacing; the
                // measured result is the lambda's return value.
                return itemProvider.measureItem(index, 0, span, itemProvider.spacing, constraint);
            }
            case 1:
            {
                Pipeline pipeline = (Pipeline) this.first;
                Object key = this.second;
                DisposableEffectScope token = (DisposableEffectScope) p1;

                DataSink sink = pipeline.sink;
                // The key is registered with the sink at effect start; the returned `BoundLambda`
                // of kind 1 keeps the pipeline and key together as the effect's result.
                sink.register(key);
                return new BoundLambda(pipeline, key, (byte) 1);
            }
            case 2:
            {
                Registry registry = (Registry) this.first;
                Provider provider = (Provider) this.second;
                Map params = (Map) p1;
                // Builds a fresh `Pipeline` from the captured registry and provider for each
                // parameter map passed in.
                return new Pipeline(registry, params, provider);
            }
            case 3:
            {
                Settings2 settings = (Settings2) this.first;
                FloatEasing state = (FloatEasing) this.second;

                // Unboxing the argument throws NullPointerException when it is null.
                boolean isLeaderboards = (Boolean) (Object) p1; // boxed Boolean
                Unit newValue = Unit.INSTANCE;

                // Work happens only when the requested value differs from the stored one, so
                // repeating the current value does nothing.
                if (isLeaderboards != settings.getLeaderboards()) {
                    // The state is set before the coroutine is launched, so observers see it
                    // already true while the toggle runs.
                    state.setValue(true);

                    AppContainer app = AppContainer.shared;
                    if (app == null) {
                        // The helper throws, so the `throw null` after it never runs; the shared
                        // container must be set up before this branch is reached.
                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                        throw null;
                    }
                    // Launch the toggle in the app scope
                    byte waveParam = 1;
                    // Launched on the application scope with default start, so the toggle outlives
                    // this call, which returns Unit at once.
                    BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendToggle(isLeaderboards, settings, state, null, waveParam));
                }

                return newValue;
            }
            case 4:
            {
                List values = (List) this.first;
                LayoutConfig config = (LayoutConfig) this.second;
                PlacementScope scope = (PlacementScope) p1;
                // Pairs each `Placeable` with an optional offset supplier; a null list means there
                // is nothing to place.
                ArrayList pairs = UiHelpers.mapInlineContentRects(values, config.measurer);
                if (pairs != null) {
                    int size = pairs.size();
                    for (int i = 0; i < size; i++) {
                        Pair2 pair = (Pair2) pairs.get(i);
                        Placeable placeable = (Placeable) pair.first;
                        Function0 subcompose = (Function0) pair.second;
                        // A pair without a supplier is placed at packed offset 0, which is
                        // IntOffset(0, 0).
                        long slotOffset = subcompose != null
                                ? ((IntOffset) subcompose.invoke()).packedValue
                                : 0L;
                        // Items are placed in list order, so later items are drawn over earlier
                        // ones where they overlap.
                        PlacementScope.placeItem(scope, placeable, slotOffset);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                Settings2 settings2 = (Settings2) this.first;
                Resources resources = (Resources) this.second;
                Boolean newValue = (Boolean) p1; // boxed Boolean
                // Unboxing here throws NullPointerException on a null argument, before any state
                // changes.
                boolean isEnabled = newValue;
                Unit result = Unit.INSTANCE;

                // Both the in-memory state and the stored preference are written only when the
                // value really changes.
                if (isEnabled != settings2.isMicrophoneEnabled()) {

                    // Writes the boxed value into the observable setting first, so the UI updates
                    // before the preference is persisted.
                    settings2.isMicrophoneEnabled.setValue(newValue);

                    PreferenceStore store = Settings2.PreferenceDefaults.isMicrophoneEnabled;
                    PreferenceStore.set(Settings2.PreferenceDefaults.isMicrophoneEnabled, new Object[0], null, newValue, 10);

                    // if turning ON and warning not shown
                    if (isEnabled) {
                        Lazy promptStoreLazy = PromptStore.instance;
                        PromptType type = PromptType.MICROPHONE_DETECTION_WARNING;

                        // The warning is shown only when the microphone is being turned on and the
                        // prompt has not been shown before; turning it off never shows it.
                        if (!PromptStore.isShown(type)) {
                            PromptType.show(type, resources);
                        }
                    }
                }

                return result;
            }
            case 6:
            {
                ItemHolder holder = (ItemHolder) this.first;
                ItemSource source = (ItemSource) this.second;
                // Wraps the raw argument together with the captured source and appends it, so
                // items keep the order of the calls.
                holder.items.add(new Item(p1, source));
                return Unit.INSTANCE;
            }
            case 7:
            {
                ClefChooserViewModel channel = (ClefChooserViewModel) this.first;
                ActionKind clefType = (ActionKind) this.second;
                OffsetMath offset = (OffsetMath) p1;
                Unit result = Unit.INSTANCE;

                PositionMap current = channel.getNoteStyles();
                // A clef with no entry counts as an empty list, so its size is 0 and the next step
                // fills it.
                Collection existing = (Collection) current.get(clefType);
                if (existing == null) {
                    existing = EmptyList.INSTANCE;
                }

                int size = existing.size();
                PositionMap observed;
                // 29 is the size of the inclusive range -10..18, that is 18 - (-10) + 1. A full
                // set is cleared and any other size, including a partial one, is replaced with all
                // 29 positions. Example: size 0 gives 29 entries and size 29 gives an empty set.
                if (size != 29) {
                    // generate notes in range -10..18
                    observed = channel.getNoteStyles().put(clefType, CollectionsKt.toSet(new IntRange(-10, 18)));
                } else {
                    observed = channel.getNoteStyles().put(clefType, SetsKt.emptySet());
                }

                MutableState stateNode = channel.noteStyleState;
                // The map returned by `put` is written back into the observable state so readers
                // see the new note set.
                stateNode.setValue(observed);

                return result;
            }
            case 8:
            {
                StrokeConfig config = (StrokeConfig) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementScope scope = (PlacementScope) p1;
                // `placeRelative` mirrors the x offset in right-to-left layouts, while
                // `placeAbsolute` never mirrors; the centered flag chooses between them.
                boolean relative = config.centered;
                float offsetX = config.offsetX;

                if (relative) {
                    // Offsets are kept as dp floats and rounded to whole pixels at placement time.
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(offsetX), scope.roundToPx(config.offsetY));
                } else {
                    PlacementScope.placeAbsolute(scope, placeable, scope.roundToPx(offsetX), scope.roundToPx(config.offsetY));
                }
                return Unit.INSTANCE;
            }
            case 9:
            {
                Decor decor = (Decor) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementScope scope = (PlacementScope) p1;
                // The offset source is evaluated again on every placement pass, with the scope as
                // its input.
                IntOffset value = (IntOffset) decor.source.evaluate(scope);
                long packed = value.packedValue;
                boolean isEnabled = decor.flag;
                // The flag chooses layered placement or z-ordered placement; both get the same
                // coordinates, a null block and the same trailing argument.
                if (isEnabled) {
                    // IntOffset packs x in the high 32 bits and y in the low 32, and the int casts
                    // keep the sign. Example: packed 0x0000000A_00000014 gives x 10 and y 20.
                    int high = (int) (packed >> 32);
                    int low = (int) (packed & 0xFFFFFFFFL);
                    PlacementScope.placeWithLayer(scope, placeable, high, low, null, 12);
                } else {
                    int high = (int) (packed >> 32);
                    int low = (int) (packed & 0xFFFFFFFFL);
                    PlacementScope.placeWithZ(scope, placeable, high, low, null, 12);
                }
                return Unit.INSTANCE;
            }
            case 10:
            {
                BrowserConnection connection = (BrowserConnection) this.first;
                ConnectionToken token = (ConnectionToken) this.second;
                DisposableEffectScope valueToken = (DisposableEffectScope) p1;
                valueToken.getClass();
                if (connection != null) {
                    // The token is released when the effect starts; with a null connection the
                    // release is skipped, but a task is still returned.
                    connection.release(token, 0);
                }
                // The returned `ConnectionTask` keeps only the token, not the connection.
                return new ConnectionTask(token, (byte) 13);
            }
            case 11:
            {
                PlaceableState state = (PlaceableState) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementScope scope = (PlacementScope) p1;
                // Same placement rule as case 8, reading the flag and offsets from the placeable
                // state instead.
                boolean relative = state.centered;
                float offsetX = state.offsetX;
                if (relative) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(offsetX), scope.roundToPx(state.offsetY));
                } else {
                    PlacementScope.placeAbsolute(scope, placeable, scope.roundToPx(offsetX), scope.roundToPx(state.offsetY));
                }
                return Unit.INSTANCE;
            }
            case 12:
            {
                Function2 out = (Function2) this.first;
                LoaderInfo loaderInfo = (LoaderInfo) this.second;
                ThrottledLoader throttledLoader = (ThrottledLoader) p1;
                // Forwards the loader's current value together with the spec key to the captured
                // two-argument callback.
                out.invoke(throttledLoader.value, loaderInfo.getSpec().key);
                return Unit.INSTANCE;
            }
            case 13:
            {
                FloatEasing observable = (FloatEasing) this.first;
                ArrayList items = (ArrayList) this.second;
                PlacementScope scope = (PlacementScope) p1;

                ItemAccumulator accumulator = new ItemAccumulator(items, (byte) 2);
                // The measuring flag is true only around the accumulate call and is set back to
                // false afterward.
                scope.measuring = true;
                accumulator.accumulate(scope);
                scope.measuring = false;
                // The observable is read and its value is discarded; only the read itself happens
                // here.
                observable.getValue();
                return Unit.INSTANCE;
            }
            case 14:
            {
                BrowserConnection conn = (BrowserConnection)this.first;
                TouchInputNode handler = (TouchInputNode)this.second;
                MotionEvent event = (MotionEvent) p1;

                // Action 0 is MotionEvent.ACTION_DOWN. Only the down event's answer sets the
                // dispatch mode for the connection; later events are forwarded and their result is
                // ignored.
                if (event.getActionMasked() == 0) {
                    // The node must be a `Function1` that returns a non-null Boolean; a null
                    // result would fail when unboxed.
                    boolean consumed = (Boolean) ((Function1) handler.requireNode()).invoke(event);
                    conn.dispatchState = consumed ? DispatchMode.Dispatching : DispatchMode.NotDispatching;

                } else {
                    ((Function1) handler.requireNode()).invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 15:
            {
                Notifier notifier = (Notifier) this.first;
                Listener listener = (Listener) this.second;
                Object note = p1;
                // The notifier always receives the value first; the listener is optional and is
                // called second.
                notifier.notifyValue(note);
                if (listener != null) {
                    listener.onValue(note);
                }
                return Unit.INSTANCE;
            }
            case 16:
            {
                ShutdownGuard guard = (ShutdownGuard) this.first;
                Throwable initialThrowable = (Throwable) this.second;
                Throwable result = (Throwable) p1;

                // The whole update, including the queue transition, runs while holding the guard's
                // lock.
                synchronized (guard.lock) {
                    Throwable combinedThrowable = initialThrowable;
                    // The new throwable is attached as suppressed only when both are non-null and
                    // it is not a cancellation. With no initial throwable, `failure` becomes null
                    // even when `p1` is non-null.
                    if (combinedThrowable != null && result != null) {

                        Throwable real = (result instanceof CancellationException)
                                ? null : result;
                        if (real != null) {
                            UiUtils.addSuppressedSafe(combinedThrowable, real);
                        }
                    }
                    // The stored failure is the initial throwable, possibly carrying the new one
                    // as suppressed, or null.
                    guard.failure = combinedThrowable;
                    JobQueue queue = guard.queue;
                    JobState newState = JobState.ShutDown;
                    queue.getClass();
                    // Moves the queue to `ShutDown`, passing null as the first argument, each time
                    // this branch runs.
                    queue.transition(null, newState);

                    return Unit.INSTANCE;
                }
            }
            case 17:
            {
                ProviderHolder holder = (ProviderHolder)this.first;
                LifecycleRegistry registry = (LifecycleRegistry)this.second;
                DisposableEffectScope token = (DisposableEffectScope) p1;


                // One callback instance is used both as the lifecycle observer and inside the
                // returned `ResumeTask`, so the task holds the same object that was added.
                LifecycleCallback callback = new LifecycleCallback(registry, (byte) 0);
                if (holder != null) {
                    Lifecycle manager = holder.getProvider();
                    if (manager != null) {
                        manager.addObserver(callback);
                    }
                }

                // Without a holder, the registry is moved straight to `ON_RESUME`. With a holder,
                // no event is sent here, even when the holder's provider is null.
                if (holder == null) {
                    Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
                    registry.getClass();
                    registry.handleLifecycleEvent(event);
                }

                // The `ResumeTask` of kind 1 carries the holder, the callback and the registry as
                // the effect's result.
                return new ResumeTask(holder, callback, registry, (byte) 1);
            }
            case 18:
            {
                Placeable placeable = (Placeable)this.first;
                PlacementOffset offset = (PlacementOffset)this.second;
                PlacementScope scope = (PlacementScope) p1;
                // The offset travels inside the layer block, and the placeable itself goes at 0,0.
                PlacementBlock lambda = new PlacementBlock(offset, (byte) 1);
                scope.getClass();
                PlacementScope.placeWithLayer(scope, placeable, 0, 0, lambda, 4);
                return Unit.INSTANCE;
            }
            case 19:
            {
                ViewModel vm = (ViewModel)this.first;
                FlingScroller scroller = (FlingScroller)this.second;

                Delta delta = (Delta) p1;
                // A reversed delta flips the sign of the whole velocity.
                float reversal = delta.reversed ? -1f : 1f;

                long velocity = delta.velocity;
                // The orientation chooses which `OffsetMath.copy` form is applied to the velocity
                // before scaling.
                long masked = (scroller.getOrientation() == Orientation.Horizontal)
                        ? OffsetMath.copy(velocity, 0f, 1)
                        : OffsetMath.copy(velocity, 0f, 2);

                long scaledVelocity = OffsetMath.times(masked, reversal);

                // The scaled velocity is handed to the view model; the leading 1 is passed through
                // unchanged.
                vm.dispatchScroll(1, scaledVelocity);
                return Unit.INSTANCE;
            }
            case 20:
            {
                Placeable placeable = (Placeable)this.first;
                Offsets layerOptions = (Offsets)this.second;
                PlacementScope scope = (PlacementScope) p1;

                // Places at the origin with z-ordered placement and uses the captured options'
                // placement block.
                PlacementScope.placeWithZ(scope, placeable, 0, 0, layerOptions.placement, 4);
                return Unit.INSTANCE;
            }
            case 21:
            {
                StaffRenderState state = (StaffRenderState)this.first;
                // Cache of note-name images indexed by pitch number minus one; it is emptied
                // whenever the metrics below are recomputed.
                Bitmap[] bitmaps = state.bitmaps;
                StaffViewConfig config = (StaffViewConfig)this.second;
                DrawScope drawScope = (DrawScope) p1;

                Canvas canvas = CanvasUtils.nativeCanvas(drawScope.getDrawContext().getCanvas());
                // Default vertical clef shift, in line spacings; several clef ordinals override it
                // in the switch further down.
                float clefShift = 1.0F;

                Paint textPaint = state.textPaint;
                Paint notePaint = state.noteOutlinePaint;
                Paint stemPaint = state.stemPaint;
                Paint accidentalPaint = state.accidentalPaint;
                Paint bitmapPaint = state.bitmapPaint;
                Paint ledgerPaint = state.ledgerPaint;
                Paint gridPaint = state.gridPaint;

                KeySignature keySignature = config.keySignature;
                boolean embedded = config.isEmbedded;
                ActionKind clefType = config.clef;
                AnnotatedOutput notes = config.notes;

                // Metrics are recomputed only when `initialized` is set, then the flag is cleared
                // so later frames reuse the stored values.
                state.applyConfig(config);
                if (state.initialized) {
                    state.initialized = false;

                    // Colors
                    int noteColor = ColorCodec.toArgb(ThemeColorPalette.noteColor.resolve(state.config.theme));
                    gridPaint.setColor(ColorCodec.toArgb(ThemeColorPalette.staffColor.resolve(state.config.theme)));
                    ledgerPaint.setColor(noteColor);
                    bitmapPaint.setColor(ColorCodec.toArgb(ThemeColorPalette.clefColor.resolve(state.config.theme)));
                    accidentalPaint.setColor(ColorCodec.toArgb(ThemeColorPalette.accidentalColor.resolve(state.config.theme)));
                    stemPaint.setColor(noteColor);
                    notePaint.setColor(noteColor);
                    textPaint.setColor(noteColor);

                    // Unit conversion: dp -> px
                    long size = state.canvasSize();
                    // Canvas width and height are converted to pixels once per recompute; every
                    // horizontal layout value below depends on the width.
                    state.width = drawScope.toPx(SizePacking.unpackWidth(size));
                    state.height = drawScope.toPx(SizePacking.unpackHeight(size));

                    // Staff & line geometry
                    float spacing;
                    // An explicit line spacing wins; NaN means the spacing is derived from the
                    // available height.
                    if (!Float.isNaN(state.config.lineSpacingDp)) {
                        spacing = drawScope.toPx(state.config.lineSpacingDp);
                    } else {
                        // The height minus a 2dp margin is divided by the staff's span in line
                        // spacings. Example: stepsAbove = stepsBelow = 0 gives 1 + 1 + 4 = 6, so
                        // 120px available yields a spacing of 20px.
                        float available = state.height - drawScope.toPx(2.0F);
                        StaffViewConfig spacingConfig = state.config;
                        float above = (spacingConfig.stepsAbove + 2.0F) / 2.0F + 4.0F;
                        spacing = available / ((spacingConfig.stepsBelow + 2.0F) / 2.0F + above);
                    }
                    state.lineSpacing = spacing;

                    StaffViewConfig current = state.config;
                    float above = (current.stepsAbove + 2) / 2.0F + 4.0F;
                    // Uses the same span as the fallback spacing, so without an explicit spacing
                    // `staffTop` comes out as the full height.
                    float staffHeight = ((current.stepsBelow + 2) / 2.0F + above) * spacing;
                    state.staffTop = drawScope.toPx(2.0F) + staffHeight;

                    float lineSpacing = state.lineSpacing;
                    state.halfLineSpacing = lineSpacing / 2.0F;
                    // Line stroke is the spacing divided by the style's flag scale, for example 20
                    // / 10 = 2px.
                    float lineStroke = lineSpacing / state.config.style.getFlagScale();
                    state.lineStroke = lineStroke;
                    // `ledgerGap` plus `lineStroke` equals `lineSpacing`, an identity that several
                    // formulas below rely on.
                    state.ledgerGap = state.lineSpacing - lineStroke;

                    gridPaint.setStrokeWidth(lineStroke);

                    float staffTop = state.staffTop;
                    StaffViewConfig layoutConfig = state.config;
                    float stepSpan = layoutConfig.stepsAbove - layoutConfig.stepsBelow;
                    // Example: with stepsAbove equal to stepsBelow, the first term is 0 and
                    // `centerY` is `staffTop / 2`.
                    float centerY = state.centerY = state.lineSpacing * stepSpan / 4.0F + staffTop / 2.0F;
                    state.centerX = state.width / 2.0F;
                    float height = state.height;
                    // When the staff top differs from the canvas height, the center is recomputed
                    // through `Lerp` from these four values.
                    if (staffTop != height) {
                        state.centerY = Lerp.lerp(height, staffTop, 2.0F, centerY);
                    }

                    // Because `ledgerGap = lineSpacing - lineStroke`, this equals 4 × lineSpacing
                    // + lineStroke. Example: spacing 20 and stroke 2 give 82, a diameter of 164
                    // and a radius of 41.
                    float symbolSize = 5.0F * state.lineStroke + 4.0F * state.ledgerGap;
                    state.symbolSize = symbolSize;
                    float symbolDiameter = 2.0F * symbolSize;
                    state.symbolDiameter = symbolDiameter;
                    state.symbolRadius = symbolSize / 2.0F;

                    // All three clef images are cleared so only the current clef's image is set; a
                    // null image is skipped when drawing.
                    state.trebleClefBitmap = null;
                    state.bassClefBitmap = null;
                    state.altoClefBitmap = null;

                    AppContainer app = AppContainer.shared;
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                        throw null;
                    }
                    Context context = app.context;

                    ActionKind clef = layoutConfig.clef;
                    // G1 and G2 use the G2 image, F3 to F5 use the F4 image, any other non-null
                    // clef uses the C3 image, and a null clef gets none.
                    if (clef != ActionKind.G1 && clef != ActionKind.G2) {
                        if (clef != ActionKind.F3 && clef != ActionKind.F4 && clef != ActionKind.F5) {
                            if (clef != null) {
                                state.altoClefBitmap = layoutConfig.style.getClefBitmap(context, ActionKind.C3, symbolSize, symbolDiameter, layoutConfig.theme);
                            }
                        } else {
                            state.bassClefBitmap = layoutConfig.style.getClefBitmap(context, ActionKind.F4, symbolSize, symbolDiameter, layoutConfig.theme);
                        }
                    } else {
                        state.trebleClefBitmap = layoutConfig.style.getClefBitmap(context, ActionKind.G2, symbolSize, symbolDiameter, layoutConfig.theme);
                    }

                    // Equals 2 × lineSpacing + lineStroke. Example: 20 and 2 give 42, a height of
                    // 92.4 and an offset of 46.2.
                    float accidentalSize = 2.0F * state.ledgerGap + state.lineStroke * 3.0F;
                    state.accidentalSize = accidentalSize;
                    float accidentalHeight = state.accidentalHeight = 2.2F * accidentalSize;
                    // `styleFactor` is reused for note width below: it stays 1.1 for style
                    // ordinals 2 and 3 and drops to 0.9 for 0 and 1.
                    float styleFactor = 1.1F;
                    state.accidentalOffset = accidentalSize * 1.1F;

                    StaffViewConfig accidentalConfig = state.config;
                    state.sharpBitmap = accidentalConfig.style.getAccidentalBitmap(
                            context, Accidental.SHARP, accidentalSize, accidentalHeight, accidentalConfig.theme);

                    state.flatBitmap = state.config.style.getAccidentalBitmap(
                            context, Accidental.FLAT, state.accidentalSize, state.accidentalHeight, state.config.theme);

                    // Sharps and flats use the same step, 0.55 × accidentalSize, which is 23.1 in
                    // the running example.
                    state.keyStepAlt = state.keyStep = state.accidentalSize * 0.55F;

                    KeySignature keySig = state.config.keySignature;
                    float keySigW;
                    if (keySig != null) {
                        // Ordering against `C_MAJOR` decides the case: greater means sharps, equal
                        // means no width, and less means flats. A non-positive sharp count is
                        // clamped to 0.
                        if (keySig.compareTo(KeySignature.C_MAJOR) > 0) {
                            // sharps
                            int sharps = keySig.accidentalCount;
                            float count = sharps <= 0 ? 0 : sharps;
                            keySigW = count * state.keyStep;
                        } else if (keySig.compareTo(KeySignature.C_MAJOR) >= 0) {
                            keySigW = 0.0F;
                        } else {
                            // flats
                            float count = KeySignatureHelper.flatCount(keySig);
                            keySigW = count * state.keyStepAlt;
                        }
                    } else {
                        keySigW = 0.0F;
                    }
                    state.keySignatureWidth = keySigW;

                    StaffViewConfig labelConfig = state.config;
                    float labelW;
                    if (labelConfig.clef == null) {
                        labelW = 0.0F;
                    } else {
                        KeySignature s = labelConfig.keySignature;
                        float wsym = state.symbolSize;
                        // Example: with symbolSize 82 and three sharps at step 23.1, the label
                        // width is 69.3 + 82 = 151.3; with a clef but no key signature it is 0.85
                        // × 82 = 69.7.
                        labelW = s == null ? 0.85F * wsym : keySigW + wsym * 1.0F;
                    }
                    state.labelWidth = labelW;

                    // A positive explicit note spacing wins; NaN, zero or a negative value falls
                    // back to fitting the notes into the width.
                    if (!Float.isNaN(labelConfig.noteSpacingDp)
                            && FloatCompare.compare(state.config.noteSpacingDp, 0.0F) > 0) {
                        state.pitchStep = drawScope.toPx(state.config.noteSpacingDp);
                    } else {
                        StaffViewConfig countConfig = state.config;
                        int count = countConfig.noteCount;
                        if (count == 0) {
                            // A configured count of 0 means the size of the notes list is used
                            // instead.
                            count = ((NoteList) countConfig.notes).getSize();
                        }
                        float free = state.width - state.labelWidth;
                        count--;
                        // Leaves 0.66 of a step before the first note and 0.8 after the last.
                        // Example: width 1000, label 151.3 and 4 notes give 848.7 / 4.46 ≈ 190.3.
                        state.pitchStep = free / (count + 0.66F + 0.8F);
                    }

                    state.halfSymbol = state.symbolSize * 0.5F;
                    state.symbolTop = state.centerY - state.symbolDiameter / 2.0F;

                    float spacingNow = state.lineSpacing;
                    // Note box is 1.5 spacings wide and 2 spacings tall, so 30 × 40 at a spacing
                    // of 20; the radii are the halves.
                    float noteBoxWidth = 3.0F * spacingNow / 2.0F;
                    state.noteBoxWidth = noteBoxWidth;
                    float noteBoxHeight = spacingNow * 4.0F / 2.0F;
                    state.noteBoxHeight = noteBoxHeight;
                    state.noteRadiusY = noteBoxHeight / 2.0F;
                    state.noteRadiusX = noteBoxWidth / 2.0F;

                    StaffViewConfig noteConfig = state.config;
                    state.noteBitmap = noteConfig.style.getNoteHeadBitmap(
                            context,
                            noteConfig.noteValues,
                            AnswerState.NOT_YET_ANSWERED,
                            noteBoxHeight,
                            noteBoxWidth,
                            noteConfig.theme);

                    state.tailDx = state.config.style.getStaffSpacingRatio() * state.noteBoxHeight;
                    state.tailDy = state.noteBoxWidth * 0.1F;

                    state.stemDx = state.config.style.getStemThickness() * state.noteBoxHeight;
                    state.stemDy = state.noteBoxWidth * 0.1F;

                    float stemStroke = state.config.style.getBeamScale() * state.lineStroke;
                    // Stem length is a third of the ledger gap plus three spacings, for example 6
                    // + 60 = 66px.
                    state.stemLength = state.ledgerGap / 3.0F + state.lineSpacing * 3.0F;

                    stemPaint.setStrokeWidth(stemStroke);

                    state.ledgerStroke = state.lineSpacing / state.config.style.getStemLength();

                    float boxHeight = state.noteBoxHeight;
                    // Style ordinals 0 and 1 set the factor to 0.9, ordinals 2 and 3 keep 1.1, and
                    // any other ordinal throws an internal error before reaching the return.
                    int ordinal = state.config.style.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            Assertions.throwInternalError();
                            return null;
                        }
                    } else {
                        styleFactor = 0.9F;
                    }
                    state.noteHalfWidth = styleFactor * boxHeight / 2.0F;

                    state.noteHalfWidthAlt = state.config.style.getLedgerScale() * state.noteBoxHeight / 2.0F;

                    ledgerPaint.setStrokeWidth(state.ledgerStroke);

                    // Name text is 1.5 line spacings tall.
                    textPaint.setTextSize(state.lineSpacing * 1.5F);

                    // Name labels sit 6.25 half-spacings, that is 3.125 spacings, above or below
                    // the center line.
                    state.dotOffset = state.halfLineSpacing * 6.25F;

                    state.dotSpacing = state.noteBoxHeight / 12.0F;

                    // Cached note-name bitmaps depend on the metrics above
                    ArrayUtils.clear(bitmaps);
                }

                // Five staff lines
                for (int line = -2; line < 3; line++) {
                    float lineY = MathUtils.snap(state.centerY - line * state.lineSpacing);
                    canvas.drawLine(0.0F, lineY, state.width, lineY, gridPaint);
                }

                NoteList noteList = (NoteList) notes;
                // The clef and key are drawn only when there is a clef, and notes only when the
                // list is non-empty; with neither, only the staff lines appear.
                if (!noteList.isEmpty() || clefType != null) {
                    if (clefType != null) {
                        float clefX;
                        // An embedded staff with no notes puts the clef at the horizontal center;
                        // otherwise it sits half a symbol in from the left.
                        if (embedded && noteList.isEmpty()) {
                            clefX = state.centerX;
                        } else {
                            clefX = state.halfSymbol;
                        }
                        // With a key signature, the centered clef moves left by half the
                        // signature's width to make room for the accidentals on its right.
                        if (embedded && noteList.isEmpty() && keySignature != null) {
                            clefX -= state.keySignatureWidth / 2.0F;
                        }

                        Bitmap clefBitmap;
                        // The shift stays 1 for ordinals 0, 2 and 6, becomes 0 for 1, 3 and 7, -1
                        // for 4 and 8, and 2 for 5; any other ordinal throws an internal error.
                        switch (clefType.ordinal()) {
                            case 0:
                                clefBitmap = state.trebleClefBitmap;
                                break;
                            case 1:
                                clefBitmap = state.trebleClefBitmap;
                                clefShift = 0.0F;
                                break;
                            case 2:
                                clefBitmap = state.bassClefBitmap;
                                break;
                            case 3:
                                clefBitmap = state.bassClefBitmap;
                                clefShift = 0.0F;
                                break;
                            case 4:
                                clefBitmap = state.bassClefBitmap;
                                clefShift = -1.0F;
                                break;
                            case 5:
                                clefBitmap = state.altoClefBitmap;
                                clefShift = 2.0F;
                                break;
                            case 6:
                                clefBitmap = state.altoClefBitmap;
                                break;
                            case 7:
                                clefBitmap = state.altoClefBitmap;
                                clefShift = 0.0F;
                                break;
                            case 8:
                                clefBitmap = state.altoClefBitmap;
                                clefShift = -1.0F;
                                break;
                            default:
                                Assertions.throwInternalError();
                                return null;
                        }

                        if (clefShift != 0.0F) {
                            // Converts the shift to pixels; -1 becomes -lineSpacing, which moves
                            // the clef image up by one spacing.
                            clefShift *= state.lineSpacing;
                        }

                        if (clefBitmap != null) {
                            // The image's left edge is the clef x minus the symbol radius, and its
                            // top is `symbolTop` plus the shift.
                            canvas.drawBitmap(
                                    clefBitmap,
                                    clefX - state.symbolRadius,
                                    state.symbolTop + clefShift,
                                    bitmapPaint);
                        }

                        if (keySignature != null) {
                            // Accidentals start at the clef's right edge, one symbol radius past
                            // its x.
                            float keyX = clefX + state.symbolRadius;
                            if (keySignature.compareTo(KeySignature.C_MAJOR) > 0) {
                                ActionKind clef = state.config.clef;
                                if (clef != null) {
                                    Bitmap keySigBitmap = state.sharpBitmap;
                                    if (keySigBitmap != null) {
                                        // The inset is negative because the step is 0.55 × size,
                                        // so neighbouring accidentals overlap; with size 42 it is
                                        // -9.45.
                                        float inset = (state.keyStep - state.accidentalSize) / 2.0F;
                                        int count = keySignature.accidentalCount;
                                        if (count <= 0) {
                                            count = 0;
                                        }
                                        // Each table entry is a staff position mapped like notes,
                                        // centerY - (p - 4) × halfLineSpacing, then lifted by
                                        // `accidentalOffset`. The table needs at least `count`
                                        // entries.
                                        int[] twelveToneTable = ConfigKey.getOtherTable(clef);
                                        for (int i = 0; i < count; i++) {
                                            canvas.drawBitmap(keySigBitmap, i * state.keyStep + (keyX + inset),
                                                    state.centerY - (twelveToneTable[i] - 4) * state.halfLineSpacing - state.accidentalOffset,
                                                    accidentalPaint);
                                        }
                                    }
                                }
                            } else if (keySignature.compareTo(KeySignature.C_MAJOR) < 0) {
                                ActionKind clef = state.config.clef;
                                if (clef != null) {
                                    Bitmap keySigBitmap = state.flatBitmap;
                                    if (keySigBitmap != null) {
                                        float inset = (state.keyStepAlt - state.accidentalSize) / 2.0F;
                                        int count = KeySignatureHelper.flatCount(keySignature);
                                        // Flats mirror the sharp loop, using the alternate step,
                                        // the flat image and the digit table for positions.
                                        int[] digitTable = ConfigKey.getDigitTable(clef);
                                        for (int i = 0; i < count; i++) {
                                            canvas.drawBitmap(keySigBitmap, i * state.keyStepAlt + (keyX + inset),
                                                    state.centerY - (digitTable[i] - 4) * state.halfLineSpacing - state.accidentalOffset,
                                                    accidentalPaint);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (!noteList.isEmpty()) {
                        // The first note sits 0.66 steps past the label area, and each later note
                        // is one more step to the right.
                        float startX = state.pitchStep * 0.66F + state.labelWidth;
                        int noteCount = notes.size();
                        for (int i = 0; i < noteCount; i++) {
                            float staffSpaces = i * state.pitchStep + startX;
                            int halfStepsFromB4 = ((Number)(Object)notes.get(i)).intValue();
                            boolean showNames = config.displayNoteNames;
                            // Subtracting 4 makes value 4 land on the middle line, offset 0.
                            int offsetEven = halfStepsFromB4 - 4;

                            float centerY = state.centerY;
                            // Truncating division plus remainder works out to centerY - offsetEven
                            // × halfLineSpacing for either sign. Example: -3 gives -1 and -1, so
                            // the note lands at centerY + 1.5 × spacing.
                            float noteY = centerY - offsetEven / 2 * state.lineSpacing - offsetEven % 2 * state.halfLineSpacing;

                            // Ledger lines above start at offset 6: (value - 8) / 2 equals
                            // (offsetEven - 4) / 2, so offsets 6 and 7 get one line and 8 gets
                            // two.
                            if (offsetEven >= 6) {
                                float ledgerHalfW;
                                if (state.config.noteValues == NoteValue.WHOLE_NOTE) {
                                    ledgerHalfW = state.noteHalfWidthAlt;
                                } else {
                                    ledgerHalfW = state.noteHalfWidth;
                                }
                                int ledgerDistance = (halfStepsFromB4 - 8) / 2;
                                // This equals centerY - 2 × lineSpacing, the top staff line,
                                // because ledgerGap + lineStroke = lineSpacing; ledger m is drawn
                                // m spacings above it.
                                float ledgerTopY = centerY - state.ledgerGap * 2.0F - state.lineStroke * 2.0F;

                                for (int m = 1; m <= ledgerDistance; m++) {
                                    float ledgerY = MathUtils.snap(ledgerTopY - state.lineSpacing * m);
                                    canvas.drawLine(staffSpaces - ledgerHalfW, ledgerY, staffSpaces + ledgerHalfW, ledgerY, ledgerPaint);
                                }
                            } else if (offsetEven <= -6) {
                                // Whole notes use the alternate half width for ledger lines; other
                                // note values use the style-scaled one.
                                float ledgerHalfW = state.config.noteValues == NoteValue.WHOLE_NOTE
                                        ? state.noteHalfWidthAlt : state.noteHalfWidth;
                                // Mirrors the case above: offsets -6 and -7 get one ledger line
                                // and -8 gets two, counted down from the bottom line at centerY +
                                // 2 × spacing.
                                int ledgerAbove = (-offsetEven - 4) / 2;

                                float ledgerBottomY = centerY + state.ledgerGap * 2.0F + state.lineStroke * 2.0F;

                                for (int k = 1; k <= ledgerAbove; k++) {
                                    float ledgerY = MathUtils.snap(k * state.lineSpacing + ledgerBottomY);
                                    canvas.drawLine(staffSpaces - ledgerHalfW, ledgerY, staffSpaces + ledgerHalfW, ledgerY, ledgerPaint);
                                }
                            }

                            Bitmap noteBitmap = state.noteBitmap;
                            if (noteBitmap != null) {
                                // The head image is offset from the note point by the two stored
                                // radii.
                                canvas.drawBitmap(
                                        noteBitmap,
                                        staffSpaces - state.noteRadiusY,
                                        noteY - state.noteRadiusX,
                                        notePaint);
                            }

                            NoteValue noteValue = state.config.noteValues;
                            // Whole notes get no stem. Quarter notes use the stem offsets and
                            // every other value uses the tail offsets.
                            if (noteValue != NoteValue.WHOLE_NOTE) {
                                float dt;
                                float dd;
                                if (noteValue == NoteValue.QUARTER_NOTE) {
                                    dt = state.stemDx;
                                    dd = state.stemDy;
                                } else {
                                    dt = state.tailDx;
                                    dd = state.tailDy;
                                }
                                float fCenter = state.centerY;
                                float stemLen = state.stemLength;

                                // Below the middle line, the stem rises on the right side and
                                // `min` makes it reach at least the center line; otherwise it
                                // falls on the left, and `max` makes it reach at least the center.
                                if (offsetEven < 0) {
                                    float stemX = staffSpaces + dt;
                                    float noteYBase = noteY - dd;
                                    float stemEnd = Math.min(fCenter, noteYBase - stemLen);
                                    canvas.drawLine(stemX, stemEnd, stemX, noteYBase, stemPaint);
                                } else {
                                    float stemX = staffSpaces - dt;
                                    float noteYBase = noteY + dd;
                                    float stemEnd = Math.max(fCenter, noteYBase + stemLen);
                                    canvas.drawLine(stemX, noteYBase, stemX, stemEnd, stemPaint);
                                }
                            }

                            if (showNames) {
                                float label;
                                // Labels go below the staff for offsets -3 to -1 and for 4 and up,
                                // and above it for -4 and lower and for 0 to 3, so the text stays
                                // clear of the note.
                                if (offsetEven > -4 && (offsetEven < 0 || offsetEven >= 4)) {
                                    label = state.centerY + state.dotOffset;
                                } else {
                                    label = state.centerY - state.dotOffset;
                                }
                                // Low notes nudge the label right and high notes nudge it left by
                                // a twelfth of the note box height.
                                if (offsetEven <= -4) {
                                    staffSpaces += state.dotSpacing;
                                } else if (offsetEven >= 4) {
                                    staffSpaces -= state.dotSpacing;
                                }
                                ActionKind clef = state.config.clef;
                                // Without a clef, note names are computed as if the default clef
                                // were set.
                                if (clef == null) {
                                    clef = ActionKind.DEFAULT;
                                }
                                PitchName pitch = CalendarUtils.pitchOf(ConfigKey.calcDate(clef, halfStepsFromB4));
                                // The pitch number must be between 1 and the cache length, or the
                                // array access throws.
                                int index = pitch.number - 1;
                                // Each pitch's image is rendered once and reused until the cache
                                // is cleared by the next recompute.
                                if (bitmaps[index] == null) {
                                    String notationValue = NoteNames.spellNote(pitch, Accidental.NATURAL, 3, state.config.language, false, "", "");
                                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                                    int widthInt = (int) (float) Math.ceil(textPaint.measureText(notationValue));
                                    // Bitmap.createBitmap rejects zero width or height, so both
                                    // are clamped to at least 1.
                                    if (widthInt < 1) {
                                        widthInt = 1;
                                    }
                                    int heightInt = (int) (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading);
                                    if (heightInt < 1) {
                                        heightInt = 1;
                                    }
                                    Bitmap created = Bitmap.createBitmap(widthInt, heightInt, Bitmap.Config.ARGB_8888);
                                    // FontMetrics ascent is negative, so drawing at -ascent puts
                                    // the tallest glyph's top at the bitmap's top.
                                    new Canvas(created).drawText(notationValue, 0.0F, -fontMetrics.ascent, textPaint);

                                    bitmaps[index] = created;
                                }

                                Bitmap bitmap = bitmaps[index];
                                if (bitmap != null) {
                                    // Centers the cached image both on the note's x and on the
                                    // label line.
                                    canvas.drawBitmap(bitmap, staffSpaces - bitmap.getWidth() / 2.0F,
                                            label - bitmap.getHeight() * 0.5F, notePaint);
                                }
                            }

                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 22:
            {
                ScaleState state = (ScaleState)this.first;
                FloatEasing holder = (FloatEasing)this.second;

                Offset input = (Offset) p1;
                // The scale state must hold a Number, which is read as a float factor.
                float factor = ((Number) state.scale.getValue()).floatValue();

                // Offset keeps the x float bits in the high 32 bits and y in the low 32.
                float newX = Float.intBitsToFloat((int) (input.packedValue >> 32)) * factor;
                float newY = Float.intBitsToFloat((int) (input.packedValue & 0xFFFFFFFFL)) * factor;

                // Writes only when a coordinate changed, which avoids redundant state updates.
                // Example: input (10, 4) with factor 2 becomes (20, 8).
                if (Float.intBitsToFloat((int) (((Offset) holder.getValue()).packedValue >> 32)) != newX
                        || Float.intBitsToFloat((int) (((Offset) holder.getValue()).packedValue & 0xFFFFFFFFL)) != newY) {
                    // Repacks the scaled x into the high word and y into the low word, masking y
                    // so its sign bits do not spill over.
                    long packed = (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xFFFFFFFFL;

                    Offset newValue = new Offset(packed);
                    holder.setValue(newValue);
                }

                return Unit.INSTANCE;
            }
            case 23:
            {
                Shape block = (Shape) this.first;
                ModifierSource source = (ModifierSource)this.second;
                Layout layout = (Layout) p1;

                // The outline comes from the layout's size, its layout direction and its owner,
                // which is passed as density.
                Outline measurable =
                        block.createOutline(layout.size, layout.owner.getLayoutDirection(), layout.owner);

                // Captures the fresh outline in a case 24 lambda, so each layout pass draws the
                // shape for its current size.
                PathLambda block2 = new PathLambda(measurable, source, (byte) 24);
                ClosureBlock boxed = new ClosureBlock(block2, (byte) 0);
                return layout.layoutWith(boxed);
            }
            case 24:
            {
                Outline state = (Outline)this.first;
                ModifierSource source = (ModifierSource)this.second;
                DrawScope scope = (DrawScope) p1;
                // The color is read from the provider on every draw, so changes show without
                // rebuilding the outline.
                Color palette2 = (Color)source.provider.get();
                AppHelpers.drawShape(scope, state, palette2.value);
                return Unit.INSTANCE;
            }
            case 25:
            {
                FloatEasing state = (FloatEasing)this.first;
                MutableInteractionSource scheme = (MutableInteractionSource)this.second;

                DisposableEffectScope token = (DisposableEffectScope) p1;
                // Nothing is registered at effect start; the returned `BoundLambda` of kind 4
                // carries the state and the interaction source.
                return new BoundLambda(state, scheme, (byte) 4);
            }
            case 26:
            {
                Function0 releaseAction = (Function0)this.first;
                Predicate shouldRelease = (Predicate)this.second;

                ResourceHandle resourceHandle = (ResourceHandle) p1;

                // The release action always runs before the predicate is checked.
                releaseAction.invoke();

                // A null predicate falls back to `condition`, which is true, so the handle is
                // closed.
                boolean releaseValue = shouldRelease != null
                        ? ((Boolean) shouldRelease.test()).booleanValue()
                        : condition;

                if (releaseValue) {
                    resourceHandle.close();
                }

                return Unit.INSTANCE;
            }
            case 27:
            {

                AnnotatedString.Range range = (AnnotatedString.Range)this.first;
                RetryHolder retryHolder = (RetryHolder)this.second;

                AnnotatedHolder specStyleHolder = (AnnotatedHolder) p1;

                // The annotation's item must be a `SpanSource`; its span may be null, in which
                // case every style below stays null.
                SpanSource spanSource = (SpanSource)range.item;
                SpanStyles span = spanSource.getSpan();
                SpanStyle defaultStyle = null;
                if (span != null) {
                    defaultStyle = span.base;
                }

                SpanStyle paragraph = null;
                // Flag bit 1 adds the paragraph style, bit 2 the character style and bit 4 the
                // span style, each merged over the previous layer. Example: flags 5 with all
                // styles set merge the base with the paragraph style, skip the character style and
                // put the span style on top.
                if ((retryHolder.counter.getFlags() & 1) != 0) {
                    SpanStyles stylesHolder = spanSource.getSpan();
                    if (stylesHolder != null) {
                        paragraph = stylesHolder.paragraph;
                    }
                }
                if (defaultStyle != null) {
                    // SpanStyle.merge lets the argument's set values override, and a null argument
                    // keeps the receiver.
                    paragraph = defaultStyle.merge(paragraph);
                }

                SpanStyle charStyle = null;
                if ((retryHolder.counter.getFlags() & 2) != 0) {
                    SpanStyles stylesHolder = spanSource.getSpan();
                    if (stylesHolder != null) {
                        charStyle = stylesHolder.character;
                    }
                }
                if (paragraph != null) {
                    charStyle = paragraph.merge(charStyle);
                }

                SpanStyle spanStyleResult = null;
                if ((retryHolder.counter.getFlags() & 4) != 0) {
                    SpanStyles stylesHolder = spanSource.getSpan();
                    if (stylesHolder != null) {
                        spanStyleResult = stylesHolder.spanStyle;
                    }
                }

                SpanStyle finalStyle = charStyle != null ? charStyle.merge(spanStyleResult) : spanStyleResult;

                // The flag starts false and is shared with the transforming lambda for every
                // range.
                final BooleanRef flag = new BooleanRef();

                AnnotatedString annotated = specStyleHolder.text;

                SwitchLambda block = new SwitchLambda(
                        flag,
                        range,
                        finalStyle,
                        (byte)22
                );

                // The builder starts from the holder's text, and its annotation list is rewritten
                // in place, keeping each range at its index.
                AnnotatedString.Builder builder = new AnnotatedString.Builder(annotated);

                ArrayList items = builder.annotations;

                int size = items.size();
                for (int i = 0; i < size; i++) {
                    AnnotatedString.Builder.MutableRange item = (AnnotatedString.Builder.MutableRange) items.get(i);
                    Object resolved = item.toRange(Integer.MIN_VALUE);

                    // Each resolved range goes through the case 22 `SwitchLambda` built above,
                    // with the merged style and the original range.
                    Object transformed = block.invoke(resolved);

                    AnnotatedString.Range srcRange = (AnnotatedString.Range)(Object)transformed;
                    Object srcItem = srcRange.item;
                    int start = srcRange.start;
                    int end = srcRange.end;
                    String tag = srcRange.tag;

                    // The replacement keeps only the transformed range's start, end, item and tag.
                    AnnotatedString.Builder.MutableRange newItem = new AnnotatedString.Builder.MutableRange(start, end, srcItem, tag);
                    items.set(i, newItem);
                }

                AnnotatedString resultString = builder.toAnnotatedString();
                // The rebuilt string is stored on the holder, not returned.
                specStyleHolder.annotated = resultString;
                return Unit.INSTANCE;
            }
            case 28:
            {
                PathState state = (PathState)this.first;
                AnnotatedString.Range range = (AnnotatedString.Range)this.second;

                DrawTarget target = (DrawTarget) p1;

                AnnotatedString key = state.key;
                MutableState holder = state.holder;

                TextLayout layout = (TextLayout)holder.getValue();
                AnnotatedString layoutText = layout != null ? layout.input.text : null;

                PathSegment segment = null;

                // Compare keys
                if (key.equals(layoutText)) {
                    layout = (TextLayout)holder.getValue();
                    if (layout != null) {
                        ParagraphLayout paragraph = layout.paragraph;
                        // If the range is not found in this layout, no segment is built and the
                        // target is left untouched.
                        AnnotatedString.Range found = PathState.findRange(range, layout);
                        if (found != null) {
                            int end = found.end;
                            int start = found.start;

                            segment = layout.createPathSegment(start, end);

                            TextPoint first = layout.getTextPoint(start);

                            // End is exclusive, so the last character of the range is at end - 1.
                            int lastIndex = end - 1;
                            TextPoint last = layout.getTextPoint(lastIndex);

                            // When both ends share a line start, x is the smaller of the two left
                            // edges; a range spanning lines uses 0.
                            float x = (paragraph.getLineStartOffset(start) == paragraph.getLineStartOffset(lastIndex))
                                    ? Math.min(last.left, first.left)
                                    : 0f;
                            float y = first.top;

                            long offset = ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL)
                                    | ((long) Float.floatToRawIntBits(x) << 32);
                            // XOR flips the sign bit of both packed floats, so the translation is
                            // (-x, -y) and moves the path's corner to the origin. Example: x 12.5
                            // and y 40 translate by (-12.5, -40).
                            offset ^= 0x8000_0000_8000_0000L;

                            Matrix matrix = segment.matrix;
                            // An existing matrix is reused and reset; otherwise a new one is
                            // created.
                            if (matrix == null) {
                                segment.matrix = new Matrix();
                            } else {
                                matrix.reset();
                            }

                            Matrix targetMatrix = segment.matrix;
                            targetMatrix.getClass();
                            targetMatrix.setTranslate(
                                    Float.intBitsToFloat((int) (offset >>> 32)),
                                    Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL))
                            );

                            Path path = segment.path;
                            targetMatrix = segment.matrix;
                            targetMatrix.getClass();
                            // The segment's path is moved in place by the translation.
                            path.transform(targetMatrix);
                        }
                    }
                }

                PathResult result = segment != null ? new PathResult(segment) : null;
                if (result != null) {
                    // The target gets the result and is marked ready only when a segment was
                    // built.
                    target.addResult(result);
                    target.setReady(true);
                }

                return Unit.INSTANCE;
            }
            default:
            {
                PathState state = (PathState)this.first;
                Function1 callback = (Function1)this.second;

                DisposableEffectScope token = (DisposableEffectScope) p1;
                // The callback is added at effect start; the `BoundLambda` of kind 5 returned with
                // the state and the callback is the effect's result.
                state.callbacks.add(callback);

                return new BoundLambda(state, callback, (byte) 5);
            }
        }
    }

}
