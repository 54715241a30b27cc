/*
 * Measures, places and draws one layout modifier in a chain of coordinators, always handing its
 * inner work to the coordinator it wraps (wrapped). When the modifier's node has the 0x200 kind
 * bit, a nodeWrapper sends measurement and intrinsics through the node's approachMeasure. In that
 * case syncLookaheadState also tracks the node's bounds in lookahead coordinates during placement
 * and may launch a bounds animation coroutine. Without that bit, the LayoutModifier's own measure
 * and intrinsic methods are used. measure sets nodeWrapper.needsApproach, which syncLookaheadState
 * later reads to decide whether wrapped is placed at its lookahead offset; both place methods
 * place this coordinator first and then call syncLookaheadState.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.node.LayoutNode;

public final class ModifiedLayoutCoordinator extends LayoutNodeCoordinator {

    /**
     * Stroke paint built once in the static block; drawContent uses it to outline bounds when the
     * owner shows layout bounds.
     */
    public static final DrawPaint boundsPaint;

    public LayoutModifier modifier;
    /**
     * Lookahead twin of this coordinator. It is created here only when the factories have a
     * lookahead root, or later by ensureLookaheadDelegate. Several paths call getClass() on it, so
     * they need it to be non-null.
     */
    public MeasuredPlaceable lookaheadDelegate;
    /**
     * Non-null only while the modifier's node has the 0x200 kind bit. The constructor and
     * setModifier keep it in step, and its presence selects the approach path in measure and in
     * the intrinsic methods.
     */
    public nodeWrapperType nodeWrapper;
    /**
     * Constraints recorded for the lookahead pass. measure swaps them in when
     * measureWithLookaheadConstraints is set and reports an error if they are null.
     */
    public Constraints lookaheadConstraints;

    public ModifiedLayoutCoordinator(NodeFactories factories, LayoutModifier modifier) {
        super(factories);
        this.modifier = modifier;
        this.lookaheadDelegate = factories.lookaheadRoot != null ? new MeasuredPlaceable(this) : null;
        // Casting modifier to LayoutNode and to LayoutModifierNode requires the passed object to
        // be both; the kind bit alone decides whether the approach wrapper exists.
        this.nodeWrapper = (((LayoutNode) modifier).node.kindSet & 0x200) != 0 ? new nodeWrapperType(this, (LayoutModifierNode) modifier) : null;
    }

    /**
     * Runs after each placement. With a wrapper, it refreshes the node's bounds-animation state
     * from the current coordinates and decides whether wrapped should use its lookahead position.
     * In every non-shallow case it then places the children and resets the flags it changed.
     */
    public final void syncLookaheadState() {
        // Shallow placement skips both the bounds tracking and the child placement.
        if (isShallowPlacing) {
            return;
        }
        onPlaced();
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            this.lookaheadDelegate.getClass();
            BoundsAnimationState state = node.boundsAnimation;
            LookaheadScopeHolder scope = node.lookaheadScope;
            Provider provider = node.getScope();
            // coordinatesDirty gates the chain walk below, and it is cleared once this block
            // finishes.
            boolean changed = node.coordinatesDirty;
            BoundsTransformSpec spec = node.transformSpec;
            state.getClass();
            LayoutCoords sourceCoord = coordinatesSource.getCoordinates();
            PackedSize parentLookaheadSize;
            // When the source has no coordinates, the animation state is left as it was.
            if (sourceCoord != null) {
                LayoutCoords targetCoord = scope.getCoordinates();
                long accumulated;
                if (changed) {
                    // coordinateChain caches the frame-of-reference ancestors found on the last
                    // walk. Reusing the list means only slots that changed adjust the net offset
                    // change held in accumulated.
                    ArrayList pending = state.coordinateChain;
                    if (pending == null) {
                        pending = new ArrayList();
                    }
                    LayoutCoords cursor = sourceCoord;
                    accumulated = 0L;
                    int index = 0;
                    // Walks up from the source until its lookahead coordinates equal the scope's
                    // coordinates, or until there is no parent left.
                    while (!scope.toLookaheadCoordinates(cursor).equals(targetCoord)) {
                        if (cursor.isFrameOfReference()) {
                            // For a new slot, the coordinate is appended and its frame offset
                            // added. For a slot holding a different coordinate, the old offset is
                            // subtracted and the new one added. An equal slot changes nothing.
                            // Example: cache [A] where A has offset 10, and the walk finds B with
                            // offset 4 in slot 0, so accumulated = 0 − 10 + 4 = −6.
                            if (pending.size() == index) {
                                pending.add(cursor);
                                accumulated = OffsetMath.plus(accumulated, ShapeConstants.frameOffset(cursor));
                            } else if (!GraphRequestUtils.objectsEqual(pending.get(index), cursor)) {
                                long reduced = OffsetMath.minus(accumulated, ShapeConstants.frameOffset((LayoutCoords) pending.get(index)));
                                pending.set(index, cursor);
                                accumulated = OffsetMath.plus(reduced, ShapeConstants.frameOffset(cursor));
                            }
                            index++;
                        }
                        cursor = cursor.getParentCoordinates();
                        if (cursor == null) {
                            break;
                        }
                    }
                    // Slots past the last one reached belong to ancestors that have left the
                    // chain, so they are removed from the end and their offsets subtracted.
                    // Example: the list has 3 entries and the walk filled 1 slot, so index=1 and
                    // last=2, and slots 2 and then 1 are removed.
                    int last = pending.size() - 1;
                    if (index <= last) {
                        while (true) {
                            accumulated = OffsetMath.minus(accumulated, ShapeConstants.frameOffset((LayoutCoords) pending.get(last)));
                            pending.remove(pending.size() - 1);
                            if (last == index) {
                                break;
                            }
                            last--;
                        }
                    }
                    state.coordinateChain = pending;
                } else {
                    accumulated = 0L;
                }
                // chainOffset is a running total that grows by this walk's net change; that change
                // is zero when the coordinates were not dirty.
                state.chainOffset = OffsetMath.plus(state.chainOffset, accumulated);
                LayoutCoords sourceLocal = scope.toLookaheadCoordinates(targetCoord);
                LayoutCoords targetLocal = scope.toLookaheadCoordinates(sourceCoord);
                // The offset is the source's position relative to the scope's coordinates in
                // lookahead space, plus chainOffset. localPositionOf is called on the scope side
                // if it is LookaheadCoords. Otherwise it is called on the source side if that side
                // is, with the result passed through the XOR mask. Otherwise it is called on the
                // scope side.
                long offset = OffsetMath.plus(sourceLocal instanceof LookaheadCoords ? ((LookaheadCoords) sourceLocal).localPositionOf(targetLocal, 0L, false) : targetLocal instanceof LookaheadCoords ? ((LookaheadCoords) targetLocal).localPositionOf(sourceLocal, 0L, false) ^ 0x8000000080000000L : sourceLocal.localPositionOf(targetLocal, 0L, false), state.chainOffset);
                // A new target offset that rounds differently from an already set one flags an
                // animation. The first value never does, because the marker check skips it.
                if ((state.targetOffset & 0x7fffffff7fffffffL) != 9205357640488583168L && !PackedOffset.offsetEquals(CommonUtilsKt.roundFloatPair(offset), CommonUtilsKt.roundFloatPair(state.targetOffset))) {
                    state.needsAnimation = true;
                }
                state.targetOffset = offset;
                // initialOffset is latched to the first set target and is not changed here
                // afterwards.
                if ((state.initialOffset & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                    state.initialOffset = offset;
                }
                // An animation rectangle needs both a set offset and a set targetSize; targetSize
                // is written by measure.
                if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
                    long size = state.targetSize;
                    if (size != 9205357640488583168L) {
                        Rect2 rect = IndexChecker.fromOffsetAndSize(offset, size);
                        FloatState animation = state.animation;
                        // The FloatState is created once from the first rectangle and reused on
                        // later calls.
                        FloatState floatState = state.animation = animation == null ? new FloatState(rect, ModifierTranslate.rectConverter, null, 12) : animation;
                        // needsAnimation is consumed here, so each flagged change launches at most
                        // one coroutine. That coroutine starts undispatched in the node's scope
                        // and carries the state, target rect and spec.
                        if (state.needsAnimation) {
                            state.needsAnimation = false;
                            BoundsAnimationBlock block = new BoundsAnimationBlock(floatState, rect, spec, state, null, (byte) 4);
                            LaunchStart start = LaunchStart.UNDISPATCHED;
                            parentLookaheadSize = null;
                            BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, block);
                        } else {
                            parentLookaheadSize = null;
                        }
                    } else {
                        parentLookaheadSize = null;
                    }
                } else {
                    parentLookaheadSize = null;
                }
                // Before any animation exists, Rect2.ZERO is used. The published currentBounds is
                // the animated rect translated by the XOR-masked chainOffset.
                FloatState current = state.animation;
                Rect2 rect;
                if (current == null || (rect = (Rect2) current.getValue()) == null) {
                    rect = Rect2.ZERO;
                }
                Rect2 shifted = rect.translate(state.chainOffset ^ 0x8000000080000000L);
                state.currentBounds.setValue(shifted);
            } else {
                parentLookaheadSize = null;
            }
            node.coordinatesDirty = false;
            boolean placeAtLookahead;
            // Lookahead placement is chosen only when all of these hold: the animation is active,
            // measure did not need the approach pass, and both this coordinator's and wrapped's
            // measured sizes equal their lookahead delegates' sizes. A null delegate gives a null
            // boxed size for equalsBoxed.
            if (state.isActive() && !wrapper.needsApproach) {
                long size = this.measuredSize;
                Measurable delegate = this.lookaheadDelegate;
                PackedSize delegateSize;
                if (delegate != null) {
                    long l = delegate.getSize();
                    delegateSize = new PackedSize(l);
                } else {
                    delegateSize = null;
                }
                if (PackedSize.equalsBoxed(size, delegateSize)) {
                    long parentSize = parent.measuredSize;
                    Measurable parentDelegate = parent.getLookaheadDelegate();
                    if (parentDelegate != null) {
                        long l = parentDelegate.getSize();
                        parentLookaheadSize = new PackedSize(l);
                    }
                    if (PackedSize.equalsBoxed(parentSize, parentLookaheadSize)) {
                        placeAtLookahead = true;
                    } else {
                        placeAtLookahead = false;
                    }
                } else {
                    placeAtLookahead = false;
                }
            } else {
                placeAtLookahead = false;
            }
            // wrapped reads this in its place methods; it is reset to false once the children are
            // placed.
            parent.placeAtLookaheadOffset = placeAtLookahead;
        }
        // wrapped's placingForAlignment is set to this coordinator's value only while
        // placeChildren runs, then restored, so the change does not outlive this call.
        boolean placing = parent.placingForAlignment;
        parent.placingForAlignment = placingForAlignment;
        getMeasureResult().placeChildren();
        parent.placingForAlignment = placing;
        parent.placeAtLookaheadOffset = false;
    }

    /**
     * The wrapper is rebuilt or retargeted only when the new modifier differs by equals. An
     * existing wrapper is reused with its node replaced, so the wrapper object itself is kept. The
     * modifier field is assigned in every case, so the newest instance is stored even when equal.
     */
    public final void setModifier(LayoutModifier modifier) {
        if (!modifier.equals(this.modifier)) {
            if ((((LayoutNode) modifier).node.kindSet & 0x200) != 0) {
                LayoutModifierNode layoutNode = (LayoutModifierNode) modifier;
                nodeWrapperType wrapper = this.nodeWrapper;
                if (wrapper != null) {
                    wrapper.node = layoutNode;
                } else {
                    wrapper = new nodeWrapperType(this, layoutNode);
                }
                this.nodeWrapper = wrapper;
            } else {
                // Losing the kind bit drops the wrapper, which sends measurement back to the
                // LayoutModifier methods.
                this.nodeWrapper = null;
            }
        }
        this.modifier = modifier;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            HttpMethodValidator inner = wrapped;
            inner.getClass();
            // The node's own coordinator and its lookahead delegate must both exist, since
            // getClass() throws on null.
            LayoutNodeCoordinator coordinator = ((LayoutNode) node).node.coordinator;
            coordinator.getClass();
            Measurable delegate = coordinator.getLookaheadDelegate();
            delegate.getClass();
            if (delegate.usesApproach()) {
                // Wrapping inner lets approachMeasure treat an intrinsic query as a measurable;
                // only the width of its result is returned.
                IntrinsicMeasurableWrapper measurable = new IntrinsicMeasurableWrapper(inner, IntrinsicMinMax.Min, IntrinsicDimension.Width, (byte) 2);
                long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
                LayoutDirection layoutDirection = wrapper.getLayoutDirection();
                return node.approachMeasure(new ApproachIntrinsicScope(wrapper, layoutDirection), measurable, constraints).getWidth();
            }
            return inner.minIntrinsicWidth(i);
        }
        LayoutModifier modifier = this.modifier;
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        return modifier.minIntrinsicWidth(this, parent, i);
    }

    @Override
    public final void ensureLookaheadDelegate() {
        // Idempotent: a delegate is created only if the constructor did not already make one.
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new MeasuredPlaceable(this);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            HttpMethodValidator inner = wrapped;
            inner.getClass();
            LayoutNodeCoordinator coordinator = ((LayoutNode) node).node.coordinator;
            coordinator.getClass();
            Measurable delegate = coordinator.getLookaheadDelegate();
            delegate.getClass();
            if (delegate.usesApproach()) {
                IntrinsicMeasurableWrapper measurable = new IntrinsicMeasurableWrapper(inner, IntrinsicMinMax.Max, IntrinsicDimension.Width, (byte) 2);
                long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
                LayoutDirection layoutDirection = wrapper.getLayoutDirection();
                return node.approachMeasure(new ApproachIntrinsicScope(wrapper, layoutDirection), measurable, constraints).getWidth();
            }
            return inner.maxIntrinsicWidth(i);
        }
        LayoutModifier modifier = this.modifier;
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        return modifier.maxIntrinsicWidth(this, parent, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            HttpMethodValidator inner = wrapped;
            inner.getClass();
            LayoutNodeCoordinator coordinator = ((LayoutNode) node).node.coordinator;
            coordinator.getClass();
            Measurable delegate = coordinator.getLookaheadDelegate();
            delegate.getClass();
            if (delegate.usesApproach()) {
                IntrinsicMeasurableWrapper measurable = new IntrinsicMeasurableWrapper(inner, IntrinsicMinMax.Min, IntrinsicDimension.Height, (byte) 2);
                // For heights, i goes into the second argument of ConstraintsFactory.create
                // instead of the fourth, and the result's height is returned.
                long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
                LayoutDirection layoutDirection = wrapper.getLayoutDirection();
                return node.approachMeasure(new ApproachIntrinsicScope(wrapper, layoutDirection), measurable, constraints).getHeight();
            }
            return inner.minIntrinsicHeight(i);
        }
        LayoutModifier modifier = this.modifier;
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        return modifier.minIntrinsicHeight(this, parent, i);
    }

    @Override
    public final Measurable getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final LayoutNode getLayoutNode() {
        return ((LayoutNode) this.modifier).node;
    }

    /**
     * Measures this coordinator, stores the result and returns itself. On the wrapper path it also
     * updates the bounds target size and needsApproach, which syncLookaheadState reads later.
     */
    @Override
    public final SizedPlaceable measure(long constraints) {
        LayoutResult result;
        boolean approachPass = measureWithLookaheadConstraints;
        PackedSize parentLookaheadSize = null;
        // In the approach pass, the incoming constraints are replaced by the recorded lookahead
        // ones. If those are missing, the error is reported and null is returned.
        if (approachPass) {
            Constraints lookahead = this.lookaheadConstraints;
            if (lookahead == null) {
                Logger2.reportError("Lookahead constraints cannot be null in approach pass.");
                return null;
            }
            constraints = lookahead.value;
        }
        setMeasurementConstraints(constraints);
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            long lookaheadSize = wrapper.getLookaheadSize();
            BoundsAnimationState state = node.boundsAnimation;
            long targetSize = SizeConversions.toFloatSize(lookaheadSize);
            long previousSize = state.targetSize;
            int sizeMatches = 1;
            // A later lookahead size that differs after int rounding flags needsAnimation. The
            // first value is skipped by the marker check and latched into initialSize.
            if (previousSize != 9205357640488583168L && !PackedSize.sizeEquals(SizeConversions.toIntSize(targetSize), SizeConversions.toIntSize(state.targetSize))) {
                state.needsAnimation = true;
            }
            state.targetSize = targetSize;
            if (state.initialSize == 9205357640488583168L) {
                state.initialSize = targetSize;
            }
            Constraints lookahead;
            boolean needsApproach;
            // needsApproach is false only when the animation is active and the constraints equal
            // the recorded lookahead constraints.
            if (state.isActive() && (lookahead = this.lookaheadConstraints) != null && constraints == lookahead.value) {
                needsApproach = false;
            } else {
                needsApproach = true;
            }
            wrapper.needsApproach = needsApproach;
            LayoutNodeCoordinator parent = wrapped;
            // In that case wrapped measures with its lookahead constraints for this one
            // approachMeasure call, and the flag is cleared right after it.
            if (!needsApproach) {
                parent.getClass();
                parent.measureWithLookaheadConstraints = true;
            }
            parent = wrapped;
            parent.getClass();
            result = node.approachMeasure(wrapper, parent, constraints);
            LayoutNodeCoordinator parent1 = wrapped;
            parent1.getClass();
            parent1.measureWithLookaheadConstraints = false;
            int width = result.getWidth();
            SizedPlaceable delegate = this.lookaheadDelegate;
            delegate.getClass();
            // sizeMatches stays 1 only when both the width and the height of the result equal the
            // lookahead delegate's.
            if (width == delegate.width) {
                int height = result.getHeight();
                SizedPlaceable delegate1 = this.lookaheadDelegate;
                delegate1.getClass();
                if (height != delegate1.height) {
                    sizeMatches = 0;
                }
            } else {
                sizeMatches = 0;
            }
            if (!wrapper.needsApproach) {
                SizedPlaceable inner = wrapped;
                inner.getClass();
                long size = inner.measuredSize;
                LayoutNodeCoordinator parent2 = wrapped;
                parent2.getClass();
                Measurable parentDelegate = parent2.getLookaheadDelegate();
                if (parentDelegate != null) {
                    long delegateSize = parentDelegate.getSize();
                    parentLookaheadSize = new PackedSize(delegateSize);
                }
                // When lookahead constraints were used and wrapped's size matches its lookahead
                // size but this result differs from the lookahead delegate, the result is wrapped
                // in LookaheadAlignedResult.
                if (PackedSize.equalsBoxed(size, parentLookaheadSize) && sizeMatches == 0) {
                    result = new LookaheadAlignedResult(result, this);
                }
            }
        } else {
            LayoutModifier modifier = this.modifier;
            LayoutNodeCoordinator parent = wrapped;
            parent.getClass();
            // Without a wrapper, the modifier measures directly against wrapped.
            result = modifier.measure(this, parent, constraints);
        }
        // The result is stored before onMeasured runs.
        setMeasureResult(result);
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        nodeWrapperType wrapper = this.nodeWrapper;
        if (wrapper != null) {
            LayoutModifierNode node = wrapper.node;
            HttpMethodValidator inner = wrapped;
            inner.getClass();
            LayoutNodeCoordinator coordinator = ((LayoutNode) node).node.coordinator;
            coordinator.getClass();
            Measurable delegate = coordinator.getLookaheadDelegate();
            delegate.getClass();
            if (delegate.usesApproach()) {
                IntrinsicMeasurableWrapper measurable = new IntrinsicMeasurableWrapper(inner, IntrinsicMinMax.Max, IntrinsicDimension.Height, (byte) 2);
                long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
                LayoutDirection layoutDirection = wrapper.getLayoutDirection();
                return node.approachMeasure(new ApproachIntrinsicScope(wrapper, layoutDirection), measurable, constraints).getHeight();
            }
            return inner.maxIntrinsicHeight(i);
        }
        LayoutModifier modifier = this.modifier;
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        return modifier.maxIntrinsicHeight(this, parent, i);
    }

    @Override
    public final void placeWithLayer(long position, float zIndex, Function1 layerBlock) {
        // When the outer coordinator's syncLookaheadState has set placeAtLookaheadOffset, the
        // given position is ignored and the lookahead delegate's placed position is used instead.
        // Bounds syncing then runs for this coordinator.
        if (placeAtLookaheadOffset) {
            Measurable delegate = getLookaheadDelegate();
            delegate.getClass();
            placeSelf(delegate.placedPosition, zIndex, layerBlock, null);
        } else {
            placeSelf(position, zIndex, layerBlock, null);
        }
        syncLookaheadState();
    }

    @Override
    public final void placeWithColorFilter(long position, float zIndex, LayerHandle colorFilter) {
        // Same choice of position as placeWithLayer, but with a layer handle in place of a layer
        // block.
        if (placeAtLookaheadOffset) {
            Measurable delegate = getLookaheadDelegate();
            delegate.getClass();
            placeSelf(delegate.placedPosition, zIndex, null, colorFilter);
        } else {
            placeSelf(position, zIndex, null, colorFilter);
        }
        syncLookaheadState();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineRef line) {
        int n;
        Measurable delegate = this.lookaheadDelegate;
        // With a lookahead delegate, the method returns that delegate's recorded value for the
        // line, or Integer.MIN_VALUE when it has none; otherwise the value is computed from this
        // coordinator.
        if (delegate != null) {
            AlignmentValueMap map = delegate.alignmentLineValues;
            int index = map.indexOf(line);
            if (index >= 0) {
                n = map.values[index];
            } else {
                n = Integer.MIN_VALUE;
            }
            return n;
        }
        return AlignmentSupport.calculateAlignmentLine(this, line);
    }

    @Override
    public final void drawContent(Surface canvas, LayerHandle layer) {
        LayoutNodeCoordinator parent = wrapped;
        parent.getClass();
        parent.draw(canvas, layer);
        // The outline is drawn only when this coordinator's size differs from wrapped's or wrapped
        // sits at a nonzero position, so an outline matching wrapped's is skipped.
        if (((OwnerView) OwnerAccess.requireOwner(ownerNode)).getShowLayoutBounds()) {
            LayoutNodeCoordinator parent1 = wrapped;
            if (parent1 != null) {
                boolean b = !PackedSize.sizeEquals(this.measuredSize, parent1.measuredSize) || !PackedOffset.offsetEquals(parent1.position, 0L);
                if (b) {
                    // Width sits in the high 32 bits and height in the low 32, and the rect is
                    // inset by half a pixel. Example: a 100 by 40 size gives corners (0.5, 0.5)
                    // and (99.5, 39.5).
                    long t = this.measuredSize;
                    int width = (int) (t >> 32);
                    float right = width - 0.5f;
                    int height = (int) (t & 0xffffffffL);
                    float bottom = height - 0.5f;
                    canvas.drawRect(0.5f, 0.5f, right, bottom, boundsPaint);
                }
            }
        }
    }

    static {
        // Builds the shared bounds paint once as a 1-pixel stroke in the palette bounds color.
        DrawPaint paint = MiscUiUtils.createPaint();

        int stableFlag = ColorPalette2.stableFlag;
        paint.setColor(ColorPalette2.boundsColor);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        boundsPaint = paint;
    }
}
