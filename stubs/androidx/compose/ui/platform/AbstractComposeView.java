// Stand-in for Compose UI's androidx.compose.ui.platform.AbstractComposeView (Compose UI cannot be
// had here; see README "Stand-ins"): the Android view that hosts a composition. It owns the
// Recomposer (its frame clock runs on the main looper's Choreographer) and the Composition over a
// root LayoutNode; it measures, lays out and draws the node tree, hands touches to the
// pointer-input nodes under them, and provides LocalContext, LocalConfiguration, LocalResources,
// LocalView, LocalDensity, LocalLayoutDirection, LocalFontFamilyResolver, LocalUriHandler and
// LocalFocusManager (its FocusOwner, which gets the view's keys).
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerEventType;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.UiApplier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Lays out, draws and routes touches for the layout-node tree within this view itself, through an
 * inner Owner object; Compose UI instead adds a separate AndroidComposeView child that owns the
 * tree and does this work.
 */
public abstract class AbstractComposeView extends ViewGroup {
    /** The root's policy: every child gets the view's constraints and sits at (0, 0). */
    private static final MeasurePolicy ROOT_MEASURE_POLICY = (scope, measurables, constraints) -> {
        List<Placeable> placeables = new ArrayList<>();
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (androidx.compose.ui.layout.Measurable measurable : measurables) {
            Placeable placeable = measurable.measure(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        return scope.layout(width, height, java.util.Collections.emptyMap(), placementScope -> {
            for (Placeable placeable : placeables) {
                placementScope.place(placeable, 0, 0);
            }
            return Unit.INSTANCE;
        });
    };

    private static boolean globalSnapshotObserverRegistered;

    /**
     * ViewTreeObserver's hidden dispatchOnScrollChanged, looked up once by the first scroll that
     * tells the view's listeners (FlingScroller reads it under R8's name).
     */
    public static java.lang.reflect.Method e1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LayoutNode root = new LayoutNode();
    private final FocusOwner focusOwner = new FocusOwner(this);
    private final SnapshotStateObserver snapshotObserver;
    private final Object layoutReads = new Object();
    private final Object drawReads = new Object();
    private final MutableState<Configuration> configuration;
    private CompositionContext parentContext;
    private Composition composition;
    private Recomposer recomposer;
    private Job recomposerJob;
    private BroadcastFrameClock frameClock;
    private final List<NodeCoordinator.PointerHit> gestureHits = new ArrayList<>();
    private final SparseArray<PointerInputChange> lastChanges = new SparseArray<>();

    public AbstractComposeView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClipChildren(false);
        // As Compose's own view: it takes the keys for its fields (Tab moves among them).
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.configuration = SnapshotStateKt.mutableStateOf(new Configuration(context.getResources().getConfiguration()),
                SnapshotStateKt.neverEqualPolicy());
        this.root.setMeasurePolicy(ROOT_MEASURE_POLICY);
        this.snapshotObserver = new SnapshotStateObserver(command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.invoke();
            } else {
                this.mainHandler.post(command::invoke);
            }
            return Unit.INSTANCE;
        });
        registerGlobalSnapshotObserver();
    }

    /** A key goes to the focused text field of the composition first. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return this.focusOwner.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** The view's content; the composition calls it inside the locals this view provides. */
    public abstract void Content(int changed, Composer composer);

    /** Whether attaching the view builds the composition. */
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    /** The composition context to build the composition under; null for a Recomposer of its own. */
    public final void setParentCompositionContext(CompositionContext parent) {
        this.parentContext = parent;
    }

    /** The context a composition can be built under now: the parent's or this view's Recomposer. */
    public final CompositionContext getComposeViewContext$ui() {
        return this.parentContext != null ? this.parentContext : this.recomposer;
    }

    public final boolean getHasComposition() {
        return this.composition != null;
    }

    /** The root of the layout-node tree this view shows. */
    public final LayoutNode getRoot$ui() {
        return this.root;
    }

    /** Builds the composition now, if it does not exist yet. */
    public final void createComposition() {
        if (this.composition != null) {
            return;
        }
        // When no parent context is set, this stub builds a Recomposer for this one view. Compose
        // UI instead looks up a composition context in the view tree, and otherwise uses a
        // Recomposer shared by the whole window.
        CompositionContext context = this.parentContext != null ? this.parentContext : ensureRecomposer();
        this.composition = CompositionKt.Composition(new UiApplier(this.root), context);
        this.composition.setContent(rootContent());
    }

    /** Disposes the composition; attaching again builds a new one. */
    public final void disposeComposition() {
        if (this.composition != null) {
            this.composition.dispose();
            this.composition = null;
        }
        if (this.recomposer != null) {
            this.recomposer.cancel();
            this.recomposer = null;
            this.recomposerJob = null;
            this.frameClock = null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Function2<Composer, Integer, Unit> rootContent() {
        Function2<Composer, Integer, Unit> block = (composer, changed) -> {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                Context context = getContext();
                Configuration configuration = this.configuration.getValue();
                ProvidedValue<?>[] values = {
                        AndroidCompositionLocals_androidKt.LocalContext.provides(context),
                        AndroidCompositionLocals_androidKt.LocalConfiguration.provides(configuration),
                        AndroidCompositionLocals_androidKt.LocalResources.provides(context.getResources()),
                        AndroidCompositionLocals_androidKt.LocalView.provides(this),
                        CompositionLocalsKt.LocalDensity.provides(getDensity()),
                        CompositionLocalsKt.LocalLayoutDirection.provides(getComposeLayoutDirection()),
                        CompositionLocalsKt.LocalFontFamilyResolver.provides(fontFamilyResolver()),
                        CompositionLocalsKt.LocalUriHandler.provides(new AndroidUriHandler(context)),
                        CompositionLocalsKt.LocalFocusManager.provides(this.focusOwner),
                };
                CompositionLocalKt.CompositionLocalProvider(values, (c, ch) -> {
                    if (c.shouldExecute((ch & 3) != 2, ch & 1)) {
                        Content(0, c);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        return (Function2) ComposableLambdaKt.composableLambdaInstance(-1520449131, true, block);
    }

    private FontFamily.Resolver fontFamilyResolver;

    private FontFamily.Resolver fontFamilyResolver() {
        if (this.fontFamilyResolver == null) {
            this.fontFamilyResolver = FontFamilyResolver_androidKt.createFontFamilyResolver(getContext());
        }
        return this.fontFamilyResolver;
    }

    private Recomposer ensureRecomposer() {
        if (this.recomposer == null) {
            BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
            clock[0] = new BroadcastFrameClock(() -> {
                Choreographer.getInstance().postFrameCallback(frameTimeNanos -> clock[0].sendFrame(frameTimeNanos));
                return Unit.INSTANCE;
            });
            this.frameClock = clock[0];
            CoroutineContext context = Dispatchers.getMain().plus(this.frameClock);
            Recomposer newRecomposer = new Recomposer(context);
            this.recomposer = newRecomposer;
            this.recomposerJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (scope, continuation) -> newRecomposer.runRecomposeAndApplyChanges(continuation));
        }
        return this.recomposer;
    }

    /** Global state writes reach the Recomposer on the next main-looper turn. */
    private static void registerGlobalSnapshotObserver() {
        if (globalSnapshotObserverRegistered) {
            return;
        }
        globalSnapshotObserverRegistered = true;
        Snapshot.Companion.registerGlobalWriteObserver(state -> {
            new Handler(Looper.getMainLooper()).post(Snapshot.Companion::sendApplyNotifications);
            return Unit.INSTANCE;
        });
    }

    // --- Owner ---------------------------------------------------------------------------------

    /** The density of the view's display and font scale. */
    public final Density getDensity() {
        return DensityKt.Density(getContext());
    }

    /** The layout direction of the view's configuration. */
    public final LayoutDirection getComposeLayoutDirection() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    private final Owner owner = new Owner() {
        @Override
        public View getView() {
            return AbstractComposeView.this;
        }

        @Override
        public Density getDensity() {
            return AbstractComposeView.this.getDensity();
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return getComposeLayoutDirection();
        }

        @Override
        public void onRequestMeasure(LayoutNode layoutNode) {
            scheduleMeasureAndLayout();
        }

        @Override
        public void onInvalidate(LayoutNode layoutNode) {
            invalidate();
        }
    };

    // --- View ----------------------------------------------------------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.root.attach$ui(this.owner);
        this.snapshotObserver.start();
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            createComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always disposes the composition in this stub. Compose UI leaves this to the
        // view's ViewCompositionStrategy, whose default also disposes on detach but keeps the
        // composition while the view is in a pooling container.
        disposeComposition();
        this.snapshotObserver.stop();
        this.snapshotObserver.clear();
        this.root.detach$ui();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.configuration.setValue(new Configuration(newConfig));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long constraints = Constraints.create(min(widthMeasureSpec), max(widthMeasureSpec), min(heightMeasureSpec),
                max(heightMeasureSpec));
        Placeable[] measured = new Placeable[1];
        this.snapshotObserver.observeReads(this.layoutReads, this::onLayoutReadChanged, () -> {
            measured[0] = this.root.measureAsRoot$ui(constraints);
            return Unit.INSTANCE;
        });
        setMeasuredDimension(measured[0].width, measured[0].height);
        this.lastConstraints = constraints;
        this.measuredOnce = true;
    }

    /** The constraints of the view's last measure, for the node tree's own relayouts. */
    private long lastConstraints;
    private boolean measuredOnce;
    private boolean relayoutPosted;

    /**
     * A node asks for a new measure: as on a device, the node tree is measured and placed again
     * inside the view at its last constraints, and the view asks its parent for a new layout only
     * when the tree's size changed (a view relayout for every node change relayouts the whole
     * window, whose layout listeners may write state again).
     */
    private void scheduleMeasureAndLayout() {
        if (!this.measuredOnce) {
            requestLayout();
            invalidate();
        } else if (!this.relayoutPosted) {
            this.relayoutPosted = true;
            this.mainHandler.post(this::measureAndLayout);
        }
    }

    private void measureAndLayout() {
        this.relayoutPosted = false;
        Placeable[] measured = new Placeable[1];
        this.snapshotObserver.observeReads(this.layoutReads, this::onLayoutReadChanged, () -> {
            measured[0] = this.root.measureAsRoot$ui(this.lastConstraints);
            this.root.placeAsRoot$ui();
            return Unit.INSTANCE;
        });
        this.root.dispatchGloballyPositioned$ui();
        if (measured[0].width != getMeasuredWidth() || measured[0].height != getMeasuredHeight()) {
            requestLayout();
        }
        invalidate();
    }

    private static int min(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }

    private static int max(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? Constraints.Infinity
                : MeasureSpec.getSize(measureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.snapshotObserver.observeReads(this.layoutReads, this::onLayoutReadChanged, () -> {
            this.root.placeAsRoot$ui();
            return Unit.INSTANCE;
        });
        this.root.dispatchGloballyPositioned$ui();
    }

    private Unit onLayoutReadChanged(Object scope) {
        scheduleMeasureAndLayout();
        return Unit.INSTANCE;
    }

    private Unit onDrawReadChanged(Object scope) {
        invalidate();
        return Unit.INSTANCE;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        this.snapshotObserver.observeReads(this.drawReads, this::onDrawReadChanged, () -> {
            this.root.draw$ui(canvas);
            return Unit.INSTANCE;
        });
    }

    // --- pointer input -------------------------------------------------------------------------

    /** The last touch event and its time, kept for a resend after a relayout (DispatchTask kind 0). */
    public MotionEvent previousMotionEvent;
    public long lastEventTime;

    /** Sends a copy of the event with the given action and time through the touch dispatch. */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        try {
            dispatchTouchEvent(copy);
        } finally {
            copy.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.previousMotionEvent != null) {
            this.previousMotionEvent.recycle();
        }
        this.previousMotionEvent = MotionEvent.obtainNoHistory(event);
        this.lastEventTime = event.getEventTime();
        int action = event.getActionMasked();
        // Hit testing runs only on the first finger's ACTION_DOWN, so a later finger's changes
        // reach only the nodes found then. Compose UI hit-tests each new pointer at the position
        // where it goes down.
        if (action == MotionEvent.ACTION_DOWN) {
            this.gestureHits.clear();
            this.lastChanges.clear();
            this.root.getOuterCoordinator$ui().hitTest$ui(Offset.pack(event.getX(), event.getY()), this.gestureHits);
        }
        if (this.gestureHits.isEmpty()) {
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            for (NodeCoordinator.PointerHit hit : this.gestureHits) {
                hit.node.onCancelPointerInput();
            }
            this.gestureHits.clear();
            this.lastChanges.clear();
            return true;
        }
        List<PointerInputChange> changes = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            boolean lifted = (action == MotionEvent.ACTION_UP)
                    || (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
            long position = Offset.pack(event.getX(i), event.getY(i));
            PointerInputChange previous = this.lastChanges.get(id);
            PointerInputChange change = new PointerInputChange(id, event.getEventTime(), position, !lifted,
                    previous != null ? previous.getUptimeMillis() : event.getEventTime(),
                    previous != null ? previous.getPosition() : position, previous != null && previous.getPressed());
            changes.add(change);
            if (lifted) {
                this.lastChanges.remove(id);
            } else {
                this.lastChanges.put(id, change);
            }
        }
        int type = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ? PointerEventType.Press
                : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? PointerEventType.Release
                : PointerEventType.Move;
        List<NodeCoordinator.PointerHit> hits = new ArrayList<>(this.gestureHits);
        for (PointerEventPass pass : PointerEventPass.values()) {
            for (int i = 0; i < hits.size(); i++) {
                NodeCoordinator.PointerHit hit = hits.get(pass == PointerEventPass.Main ? hits.size() - 1 - i : i);
                long origin = hit.coordinator.localToRoot(Offset.Zero);
                List<PointerInputChange> local = new ArrayList<>();
                for (PointerInputChange change : changes) {
                    local.add(change.withPositions(Offset.minus(change.getPosition(), origin),
                            Offset.minus(change.getPreviousPosition(), origin)));
                }
                hit.node.onPointerEvent(new PointerEvent(local, type, event), pass, hit.coordinator.getSize());
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            this.gestureHits.clear();
        }
        return true;
    }
}
