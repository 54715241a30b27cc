// Stand-in for Compose UI's androidx.compose.ui.node.LayoutNode (Compose UI cannot be had here;
// see README "Stand-ins"): the node a Layout emits. It holds its children, the measure policy,
// the modifier chain (as Modifier.Nodes and the coordinators they measure, draw and take pointer
// input through) and the composition locals it was composed with.
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutNode implements ComposeUiNode {
    /** The policy of a node whose Layout has not set one yet. */
    private static final MeasurePolicy ERROR_MEASURE_POLICY = (scope, measurables, constraints) -> {
        throw new IllegalStateException("Undefined measure and it is required");
    };

    private final ArrayList<LayoutNode> children = new ArrayList<>();
    private LayoutNode parent;
    private Owner owner;
    private MeasurePolicy measurePolicy = ERROR_MEASURE_POLICY;
    private Modifier modifier = Modifier.Companion;
    private CompositionLocalMap compositionLocalMap;
    private int compositeKeyHash;
    private final ArrayList<Modifier.Element> elements = new ArrayList<>();
    private final ArrayList<Modifier.Node> nodes = new ArrayList<>();
    private final NodeCoordinator innerCoordinator = new NodeCoordinator(this, null);
    private NodeCoordinator outerCoordinator = this.innerCoordinator;
    private final ChildMeasurable measurable = new ChildMeasurable();
    private final List<Measurable> childMeasurables = new ArrayList<>();
    private Density density;
    private LayoutDirection layoutDirection;
    /** Whether the parent placed this node in its last layout pass. */
    boolean placed;

    public LayoutNode() {
    }

    // --- ComposeUiNode -------------------------------------------------------------------------

    @Override
    public MeasurePolicy getMeasurePolicy() {
        return this.measurePolicy;
    }

    @Override
    public void setMeasurePolicy(MeasurePolicy measurePolicy) {
        if (measurePolicy != this.measurePolicy) {
            this.measurePolicy = measurePolicy;
            invalidateMeasurement();
        }
    }

    @Override
    public CompositionLocalMap getCompositionLocalMap() {
        return this.compositionLocalMap;
    }

    @Override
    public void setCompositionLocalMap(CompositionLocalMap compositionLocalMap) {
        this.compositionLocalMap = compositionLocalMap;
        this.density = compositionLocalMap.get(CompositionLocalsKt.LocalDensity);
        this.layoutDirection = compositionLocalMap.get(CompositionLocalsKt.LocalLayoutDirection);
        invalidateMeasurement();
    }

    @Override
    public int getCompositeKeyHash() {
        return this.compositeKeyHash;
    }

    @Override
    public void setCompositeKeyHash(int compositeKeyHash) {
        this.compositeKeyHash = compositeKeyHash;
    }

    @Override
    public Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public void setModifier(Modifier modifier) {
        if (modifier.equals(this.modifier) && !this.nodes.isEmpty()) {
            return;
        }
        this.modifier = modifier;
        updateChain();
        invalidateMeasurement();
    }

    // --- tree ----------------------------------------------------------------------------------

    public List<LayoutNode> getChildren$ui() {
        return Collections.unmodifiableList(this.children);
    }

    public LayoutNode getParent$ui() {
        return this.parent;
    }

    public Owner getOwner$ui() {
        return this.owner;
    }

    public boolean isAttached() {
        return this.owner != null;
    }

    public boolean isPlaced() {
        return this.placed;
    }

    public void insertAt$ui(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + ": it already has a parent");
        }
        child.parent = this;
        this.children.add(index, child);
        if (this.owner != null) {
            child.attach$ui(this.owner);
        }
        invalidateMeasurement();
    }

    public void removeAt$ui(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = this.children.remove(i);
            if (this.owner != null) {
                child.detach$ui();
            }
            child.parent = null;
        }
        invalidateMeasurement();
    }

    public void move$ui(int from, int to, int count) {
        if (from == to) {
            return;
        }
        ArrayList<LayoutNode> moved = new ArrayList<>(this.children.subList(from, from + count));
        this.children.subList(from, from + count).clear();
        int target = from > to ? to : to - count;
        this.children.addAll(target, moved);
        invalidateMeasurement();
    }

    public void removeAll$ui() {
        removeAt$ui(0, this.children.size());
    }

    /** Joins this node and its subtree to the view that shows it. */
    public void attach$ui(Owner owner) {
        this.owner = owner;
        for (Modifier.Node node : this.nodes) {
            node.attach$ui(this);
        }
        for (LayoutNode child : this.children) {
            child.attach$ui(owner);
        }
    }

    public void detach$ui() {
        for (LayoutNode child : this.children) {
            child.detach$ui();
        }
        for (Modifier.Node node : this.nodes) {
            if (node.isAttached()) {
                node.detach$ui();
            }
        }
        this.owner = null;
    }

    public void invalidateMeasurement() {
        if (this.owner != null) {
            this.owner.onRequestMeasure(this);
        }
    }

    public void invalidateDraw() {
        if (this.owner != null) {
            this.owner.onInvalidate(this);
        }
    }

    // --- density, direction --------------------------------------------------------------------

    public Density getDensity() {
        if (this.density != null) {
            return this.density;
        }
        if (this.parent != null) {
            return this.parent.getDensity();
        }
        return this.owner != null ? this.owner.getDensity() : DensityKt.Density(1f, 1f);
    }

    public LayoutDirection getLayoutDirection() {
        if (this.layoutDirection != null) {
            return this.layoutDirection;
        }
        if (this.parent != null) {
            return this.parent.getLayoutDirection();
        }
        return this.owner != null ? this.owner.getLayoutDirection() : LayoutDirection.Ltr;
    }

    // --- modifier chain ------------------------------------------------------------------------

    /** The nodes of the chain, outermost first. */
    public List<Modifier.Node> getNodes$ui() {
        return Collections.unmodifiableList(this.nodes);
    }

    public NodeCoordinator getOuterCoordinator$ui() {
        return this.outerCoordinator;
    }

    public NodeCoordinator getInnerCoordinator$ui() {
        return this.innerCoordinator;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateChain() {
        ArrayList<Modifier.Element> newElements = new ArrayList<>();
        this.modifier.foldIn(newElements, (list, element) -> {
            list.add(element);
            return list;
        });
        ArrayList<Modifier.Node> newNodes = new ArrayList<>();
        ArrayList<Modifier.Element> kept = new ArrayList<>();
        boolean[] reused = new boolean[this.nodes.size()];
        int oldIndex = 0;
        for (Modifier.Element element : newElements) {
            if (!(element instanceof ModifierNodeElement)) {
                // Only node elements make nodes; a plain element carries nothing to lay out or draw.
                continue;
            }
            ModifierNodeElement nodeElement = (ModifierNodeElement) element;
            Modifier.Node node = null;
            if (oldIndex < this.nodes.size() && this.elements.get(oldIndex).getClass() == element.getClass()) {
                node = this.nodes.get(oldIndex);
                reused[oldIndex] = true;
                if (!this.elements.get(oldIndex).equals(element)) {
                    nodeElement.update(node);
                }
            }
            oldIndex++;
            if (node == null) {
                node = nodeElement.create();
            }
            newNodes.add(node);
            kept.add(element);
        }
        for (int i = 0; i < this.nodes.size(); i++) {
            if (!reused[i] && this.nodes.get(i).isAttached()) {
                this.nodes.get(i).detach$ui();
            }
        }
        this.nodes.clear();
        this.nodes.addAll(newNodes);
        this.elements.clear();
        this.elements.addAll(kept);
        if (this.owner != null) {
            for (Modifier.Node node : this.nodes) {
                if (!node.isAttached()) {
                    node.attach$ui(this);
                }
            }
        }
        rebuildCoordinators();
    }

    /**
     * One coordinator per layout-modifier node, outermost first, and the inner coordinator (the
     * measure policy). Each node belongs to the coordinator of the first layout-modifier node at
     * or after it in the chain, or to the inner coordinator: it draws and takes input at that
     * coordinator's size.
     */
    private void rebuildCoordinators() {
        NodeCoordinator current = this.innerCoordinator;
        current.resetOwnedNodes$ui();
        current.wrappedBy = null;
        for (int i = this.nodes.size() - 1; i >= 0; i--) {
            Modifier.Node node = this.nodes.get(i);
            if (node instanceof LayoutModifierNode) {
                NodeCoordinator coordinator = new NodeCoordinator(this, (LayoutModifierNode) node);
                coordinator.wrapped = current;
                current.wrappedBy = coordinator;
                current = coordinator;
            }
            current.addOwnedNodeFirst$ui(node);
        }
        this.outerCoordinator = current;
    }

    /** What the parent-data nodes of the chain leave for the parent's measure policy. */
    Object getParentData$ui() {
        Object data = null;
        for (int i = this.nodes.size() - 1; i >= 0; i--) {
            Modifier.Node node = this.nodes.get(i);
            if (node instanceof ParentDataModifierNode) {
                data = ((ParentDataModifierNode) node).modifyParentData(getDensity(), data);
            }
        }
        return data;
    }

    // --- measuring, placing, drawing -----------------------------------------------------------

    /** The Measurable the parent's measure policy sees for this node. */
    public Measurable getMeasurable$ui() {
        return this.measurable;
    }

    List<Measurable> childMeasurables$ui() {
        this.childMeasurables.clear();
        for (LayoutNode child : this.children) {
            this.childMeasurables.add(child.measurable);
        }
        return this.childMeasurables;
    }

    /** The children in drawing order: placement order, then z-index (a zIndex modifier's with the parent's). */
    List<LayoutNode> childrenInDrawOrder$ui() {
        ArrayList<LayoutNode> placedChildren = new ArrayList<>();
        for (LayoutNode child : this.children) {
            if (child.placed) {
                placedChildren.add(child);
            }
        }
        placedChildren.sort((a, b) -> Float.compare(a.zIndex(), b.zIndex()));
        return placedChildren;
    }

    private float zIndex() {
        float zIndex = 0f;
        for (NodeCoordinator coordinator = this.outerCoordinator; coordinator != null; coordinator = coordinator.wrapped) {
            zIndex += coordinator.zIndex;
        }
        return zIndex;
    }

    void markChildrenUnplaced$ui() {
        for (LayoutNode child : this.children) {
            child.placed = false;
        }
    }

    /** Measures this node as the root of a tree. */
    public Placeable measureAsRoot$ui(long constraints) {
        return this.outerCoordinator.measure(constraints);
    }

    /** Places this node as the root of a tree at (0, 0). */
    public void placeAsRoot$ui() {
        this.outerCoordinator.placeAsRoot$ui();
        this.placed = true;
    }

    /** Draws this node and its subtree on canvas, in the coordinates of the parent. */
    public void draw$ui(android.graphics.Canvas canvas) {
        this.outerCoordinator.draw$ui(canvas);
    }

    /** Tells the position-aware nodes of this subtree where they ended up after a layout pass. */
    public void dispatchGloballyPositioned$ui() {
        if (!this.placed) {
            return;
        }
        for (NodeCoordinator coordinator = this.outerCoordinator; coordinator != null; coordinator = coordinator.wrapped) {
            coordinator.dispatchGloballyPositioned$ui();
        }
        for (LayoutNode child : this.children) {
            child.dispatchGloballyPositioned$ui();
        }
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(System.identityHashCode(this)) + " children: " + this.children.size()
                + " measurePolicy: " + this.measurePolicy;
    }

    /** The stable Measurable of this node; it hands on to the current outer coordinator. */
    private final class ChildMeasurable implements Measurable {
        @Override
        public Placeable measure(long constraints) {
            return LayoutNode.this.outerCoordinator.measure(constraints);
        }

        @Override
        public Object getParentData() {
            return getParentData$ui();
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return LayoutNode.this.outerCoordinator.minIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return LayoutNode.this.outerCoordinator.maxIntrinsicWidth(height);
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return LayoutNode.this.outerCoordinator.minIntrinsicHeight(width);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return LayoutNode.this.outerCoordinator.maxIntrinsicHeight(width);
        }
    }

    /** The measurables of the children, as intrinsic measurables. */
    List<? extends IntrinsicMeasurable> childIntrinsics$ui() {
        return childMeasurables$ui();
    }
}
