// Stand-in for Compose UI's androidx.compose.ui.node.NodeCoordinator (Compose UI cannot be had
// here; see README "Stand-ins"): one measuring step of a layout node. The inner coordinator runs
// the node's measure policy; each layout-modifier node of the chain has a coordinator around it.
// A coordinator also draws, hit-tests and reports the positions for the nodes it owns.
package androidx.compose.ui.node;

import android.graphics.Canvas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeCoordinator extends Placeable implements Measurable, MeasureScope, LayoutCoordinates {
    private final LayoutNode layoutNode;
    private final LayoutModifierNode layoutModifierNode;
    /** The next coordinator inward; null for the inner coordinator. */
    NodeCoordinator wrapped;
    /** The next coordinator outward; null for the outer coordinator. */
    NodeCoordinator wrappedBy;
    private final ArrayList<Modifier.Node> ownedNodes = new ArrayList<>();
    private MeasureResult measureResult;
    /** Position in the coordinates of wrappedBy, or of the parent's inner coordinator. */
    private long position;
    float zIndex;
    private ReusableGraphicsLayerScope layer;
    private boolean globalPositionKnown;
    private long lastGlobalPosition;
    private long lastGlobalSize;

    NodeCoordinator(LayoutNode layoutNode, LayoutModifierNode layoutModifierNode) {
        this.layoutNode = layoutNode;
        this.layoutModifierNode = layoutModifierNode;
    }

    public LayoutNode getLayoutNode() {
        return this.layoutNode;
    }

    void resetOwnedNodes$ui() {
        this.ownedNodes.clear();
        this.globalPositionKnown = false;
    }

    void addOwnedNodeFirst$ui(Modifier.Node node) {
        this.ownedNodes.add(0, node);
    }

    /** The nodes that draw, take input and learn positions at this coordinator, outermost first. */
    public List<Modifier.Node> getOwnedNodes$ui() {
        return this.ownedNodes;
    }

    // --- Density, MeasureScope -------------------------------------------------------------------

    @Override
    public float getDensity() {
        return this.layoutNode.getDensity().getDensity();
    }

    @Override
    public float getFontScale() {
        return this.layoutNode.getDensity().getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.layoutNode.getLayoutDirection();
    }

    // --- measuring -----------------------------------------------------------------------------

    @Override
    public Placeable measure(long constraints) {
        setMeasurementConstraints(constraints);
        MeasureResult result = this.layoutModifierNode != null
                ? this.layoutModifierNode.measure(this, this.wrapped, constraints)
                : this.layoutNode.getMeasurePolicy().measure(this, this.layoutNode.childMeasurables$ui(), constraints);
        this.measureResult = result;
        setMeasuredSize(result.getWidth(), result.getHeight());
        long size = IntSize.pack(this.width, this.height);
        for (Modifier.Node node : this.ownedNodes) {
            if (node instanceof LayoutAwareModifierNode) {
                ((LayoutAwareModifierNode) node).onRemeasured(size);
            }
        }
        return this;
    }

    @Override
    public Object getParentData() {
        return this.layoutNode.getParentData$ui();
    }

    @Override
    public int get(AlignmentLine alignmentLine) {
        Integer line = this.measureResult != null ? this.measureResult.getAlignmentLines().get(alignmentLine) : null;
        return line != null ? line : AlignmentLine.Unspecified;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return intrinsic(true, true, height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return intrinsic(false, true, height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return intrinsic(true, false, width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return intrinsic(false, false, width);
    }

    /**
     * The intrinsic size of this step. The inner coordinator asks its measure policy; a layout
     * modifier is measured against a stand-in for what it wraps that reports that one's intrinsic
     * size, so padding and fixed sizes come through.
     */
    private int intrinsic(boolean min, boolean width, int other) {
        if (this.layoutModifierNode == null) {
            MeasurePolicyIntrinsics policy = new MeasurePolicyIntrinsics(this.layoutNode.getMeasurePolicy(), this,
                    this.layoutNode.childIntrinsics$ui());
            return width ? (min ? policy.minWidth(other) : policy.maxWidth(other))
                    : (min ? policy.minHeight(other) : policy.maxHeight(other));
        }
        int bound = other == Constraints.Infinity ? Constraints.Infinity : other;
        long constraints = width ? Constraints.create(0, Constraints.Infinity, 0, bound)
                : Constraints.create(0, bound, 0, Constraints.Infinity);
        IntrinsicStandIn standIn = new IntrinsicStandIn(this.wrapped, min, width);
        MeasureResult result = this.layoutModifierNode.measure(this, standIn, constraints);
        return width ? result.getWidth() : result.getHeight();
    }

    // --- placing -------------------------------------------------------------------------------

    @Override
    protected void placeAt(long position, float zIndex, Function1<? super GraphicsLayerScope, Unit> layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        if (layerBlock != null) {
            if (this.layer == null) {
                this.layer = new ReusableGraphicsLayerScope();
            }
            this.layer.reset(this.layoutNode.getDensity(), Size.pack(this.width, this.height));
            layerBlock.invoke(this.layer);
        } else {
            this.layer = null;
        }
        if (this.wrappedBy == null) {
            this.layoutNode.placed = true;
        }
        placeChildren();
    }

    void placeAsRoot$ui() {
        this.position = IntOffset.Zero;
        this.layer = null;
        placeChildren();
    }

    private void placeChildren() {
        if (this.wrapped == null) {
            this.layoutNode.markChildrenUnplaced$ui();
        }
        if (this.measureResult != null) {
            this.measureResult.placeChildren();
        }
        for (Modifier.Node node : this.ownedNodes) {
            if (node instanceof LayoutAwareModifierNode) {
                ((LayoutAwareModifierNode) node).onPlaced(this);
            }
        }
    }

    // --- drawing -------------------------------------------------------------------------------

    void draw$ui(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.translate(IntOffset.getX(this.position), IntOffset.getY(this.position));
        ReusableGraphicsLayerScope layer = this.layer;
        // This stub draws only the layer's translation, rotationZ, scale, clip and alpha, and it
        // turns and scales about the centre. Compose also applies rotationX, rotationY, camera
        // distance, shadow elevation and a transform origin other than the centre, all of which
        // this stub leaves out.
        if (layer != null) {
            canvas.translate(layer.getTranslationX(), layer.getTranslationY());
            float pivotX = this.width / 2f;
            float pivotY = this.height / 2f;
            if (layer.getRotationZ() != 0f) {
                canvas.rotate(layer.getRotationZ(), pivotX, pivotY);
            }
            if (layer.getScaleX() != 1f || layer.getScaleY() != 1f) {
                canvas.scale(layer.getScaleX(), layer.getScaleY(), pivotX, pivotY);
            }
            if (layer.getClip()) {
                canvas.clipPath(layer.getShape().createOutline(Size.pack(this.width, this.height), getLayoutDirection(), this)
                        .toAndroidPath());
            }
            if (layer.getAlpha() < 1f) {
                canvas.saveLayerAlpha(0f, 0f, this.width, this.height, Math.round(Math.max(0f, layer.getAlpha()) * 255f));
            }
        }
        drawFrom(canvas, 0);
        canvas.restoreToCount(saveCount);
    }

    /** Runs the draw nodes from index on, then what this coordinator wraps. */
    private void drawFrom(Canvas canvas, int index) {
        for (int i = index; i < this.ownedNodes.size(); i++) {
            Modifier.Node node = this.ownedNodes.get(i);
            if (node instanceof DrawModifierNode) {
                NodeDrawScope scope = new NodeDrawScope(canvas, i + 1);
                scope.setUp(canvas, Size.pack(this.width, this.height), this, getLayoutDirection());
                ((DrawModifierNode) node).draw(scope);
                return;
            }
        }
        if (this.wrapped != null) {
            this.wrapped.draw$ui(canvas);
        } else {
            for (LayoutNode child : this.layoutNode.childrenInDrawOrder$ui()) {
                child.draw$ui(canvas);
            }
        }
    }

    private final class NodeDrawScope extends CanvasDrawScope implements ContentDrawScope {
        private final Canvas canvas;
        private final int next;

        NodeDrawScope(Canvas canvas, int next) {
            this.canvas = canvas;
            this.next = next;
        }

        @Override
        public void drawContent() {
            drawFrom(this.canvas, this.next);
        }
    }

    // --- pointer input -------------------------------------------------------------------------

    /** A pointer-input node that was hit and the coordinator whose coordinates it works in. */
    public static final class PointerHit {
        public final PointerInputModifierNode node;
        public final NodeCoordinator coordinator;

        PointerHit(PointerInputModifierNode node, NodeCoordinator coordinator) {
            this.node = node;
            this.coordinator = coordinator;
        }
    }

    /**
     * Collects, outermost first, the pointer-input nodes along the path to the topmost layout
     * under position that takes pointer input (in the coordinates this coordinator is placed in).
     * Returns whether this coordinator's bounds contain the position.
     */
    public boolean hitTest$ui(long position, List<PointerHit> hits) {
        float x = Offset.getX(position) - IntOffset.getX(this.position);
        float y = Offset.getY(position) - IntOffset.getY(this.position);
        // Only the layer's translation is taken off the position here. Compose maps the position
        // through the layer's whole inverse transform, so in this stub a scaled or rotated layer
        // is hit-tested at its unscaled, unrotated bounds.
        if (this.layer != null) {
            x -= this.layer.getTranslationX();
            y -= this.layer.getTranslationY();
        }
        // Only a coordinator with pointer input bounds the hits (as Compose's): one without it
        // (an offset, a padding) hands the position on, so content moved out of its bounds is hit.
        boolean inBounds = x >= 0 && y >= 0 && x < this.width && y < this.height;
        int first = hits.size();
        for (Modifier.Node node : this.ownedNodes) {
            if (node instanceof PointerInputModifierNode) {
                if (!inBounds) {
                    return false;
                }
                hits.add(new PointerHit((PointerInputModifierNode) node, this));
            }
        }
        long local = Offset.pack(x, y);
        if (this.wrapped != null) {
            this.wrapped.hitTest$ui(local, hits);
        } else {
            // The topmost child that takes pointer input under the position gets it; a child
            // without pointer input there lets the ones below it have it.
            List<LayoutNode> children = this.layoutNode.childrenInDrawOrder$ui();
            for (int i = children.size() - 1; i >= 0; i--) {
                int before = hits.size();
                if (children.get(i).getOuterCoordinator$ui().hitTest$ui(local, hits) && hits.size() > before) {
                    break;
                }
            }
        }
        return inBounds || hits.size() > first;
    }

    // --- positions -----------------------------------------------------------------------------

    private NodeCoordinator positionParent() {
        if (this.wrappedBy != null) {
            return this.wrappedBy;
        }
        LayoutNode parent = this.layoutNode.getParent$ui();
        return parent != null ? parent.getInnerCoordinator$ui() : null;
    }

    private long offsetInParent() {
        float x = IntOffset.getX(this.position);
        float y = IntOffset.getY(this.position);
        // As in hit testing, only the layer's translation is added to the position. Compose
        // applies the layer's full matrix, so in this stub the positions reported for a scaled or
        // rotated layer leave out that scale and rotation.
        if (this.layer != null) {
            x += this.layer.getTranslationX();
            y += this.layer.getTranslationY();
        }
        return Offset.pack(x, y);
    }

    @Override
    public long getSize() {
        return IntSize.pack(this.width, this.height);
    }

    @Override
    public boolean isAttached() {
        return this.layoutNode.isAttached();
    }

    @Override
    public LayoutCoordinates getParentCoordinates() {
        return positionParent();
    }

    @Override
    public LayoutCoordinates getParentLayoutCoordinates() {
        LayoutNode parent = this.layoutNode.getParent$ui();
        return parent != null ? parent.getInnerCoordinator$ui() : null;
    }

    @Override
    public long localToRoot(long relativeToLocal) {
        long result = relativeToLocal;
        for (NodeCoordinator c = this; c != null; c = c.positionParent()) {
            result = Offset.plus(result, c.offsetInParent());
        }
        return result;
    }

    @Override
    public long localToWindow(long relativeToLocal) {
        long inRoot = localToRoot(relativeToLocal);
        Owner owner = this.layoutNode.getOwner$ui();
        if (owner == null) {
            return inRoot;
        }
        int[] location = new int[2];
        owner.getView().getLocationInWindow(location);
        return Offset.plus(inRoot, Offset.pack(location[0], location[1]));
    }

    @Override
    public long windowToLocal(long relativeToWindow) {
        return Offset.minus(relativeToWindow, localToWindow(Offset.Zero));
    }

    @Override
    public long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource) {
        return Offset.minus(sourceCoordinates.localToRoot(relativeToSource), localToRoot(Offset.Zero));
    }

    void dispatchGloballyPositioned$ui() {
        boolean hasListener = false;
        for (Modifier.Node node : this.ownedNodes) {
            if (node instanceof GlobalPositionAwareModifierNode) {
                hasListener = true;
                break;
            }
        }
        if (!hasListener) {
            return;
        }
        long globalPosition = localToWindow(Offset.Zero);
        long size = getSize();
        if (this.globalPositionKnown && globalPosition == this.lastGlobalPosition && size == this.lastGlobalSize) {
            return;
        }
        this.globalPositionKnown = true;
        this.lastGlobalPosition = globalPosition;
        this.lastGlobalSize = size;
        for (Modifier.Node node : new ArrayList<>(this.ownedNodes)) {
            if (node instanceof GlobalPositionAwareModifierNode) {
                ((GlobalPositionAwareModifierNode) node).onGloballyPositioned(this);
            }
        }
    }

    // --- intrinsics helpers --------------------------------------------------------------------

    /** The intrinsic sizes of a measure policy over a node's children. */
    private static final class MeasurePolicyIntrinsics {
        private final androidx.compose.ui.layout.MeasurePolicy policy;
        private final NodeCoordinator scope;
        private final List<? extends androidx.compose.ui.layout.IntrinsicMeasurable> children;

        MeasurePolicyIntrinsics(androidx.compose.ui.layout.MeasurePolicy policy, NodeCoordinator scope,
                List<? extends androidx.compose.ui.layout.IntrinsicMeasurable> children) {
            this.policy = policy;
            this.scope = scope;
            this.children = children;
        }

        int minWidth(int height) {
            return this.policy.minIntrinsicWidth(this.scope, this.children, height);
        }

        int maxWidth(int height) {
            return this.policy.maxIntrinsicWidth(this.scope, this.children, height);
        }

        int minHeight(int width) {
            return this.policy.minIntrinsicHeight(this.scope, this.children, width);
        }

        int maxHeight(int width) {
            return this.policy.maxIntrinsicHeight(this.scope, this.children, width);
        }
    }

    /** Stands in for a wrapped coordinator while a layout modifier's intrinsic size is worked out. */
    private static final class IntrinsicStandIn implements Measurable {
        private final NodeCoordinator wrapped;
        private final boolean min;
        private final boolean width;

        IntrinsicStandIn(NodeCoordinator wrapped, boolean min, boolean width) {
            this.wrapped = wrapped;
            this.min = min;
            this.width = width;
        }

        @Override
        public Placeable measure(long constraints) {
            int w;
            int h;
            if (this.width) {
                int height = Constraints.maxHeight(constraints);
                w = this.min ? this.wrapped.minIntrinsicWidth(height) : this.wrapped.maxIntrinsicWidth(height);
                h = Constraints.constrainHeight(constraints, 0);
            } else {
                int width = Constraints.maxWidth(constraints);
                h = this.min ? this.wrapped.minIntrinsicHeight(width) : this.wrapped.maxIntrinsicHeight(width);
                w = Constraints.constrainWidth(constraints, 0);
            }
            return new FixedPlaceable(constraints, w, h);
        }

        @Override
        public Object getParentData() {
            return this.wrapped.getParentData();
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return this.wrapped.minIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return this.wrapped.maxIntrinsicWidth(height);
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return this.wrapped.minIntrinsicHeight(width);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return this.wrapped.maxIntrinsicHeight(width);
        }
    }

    /** A measured size that places nothing. */
    private static final class FixedPlaceable extends Placeable {
        FixedPlaceable(long constraints, int width, int height) {
            setMeasurementConstraints(constraints);
            setMeasuredSize(width, height);
        }

        @Override
        protected void placeAt(long position, float zIndex, Function1<? super GraphicsLayerScope, Unit> layerBlock) {
        }
    }
}
