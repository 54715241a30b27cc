/*
 * Lookahead-pass placeable that routes every intrinsic query and every measurement through the
 * coordinator's MeasuringModifier. Each call hands the modifier this placeable and the lookahead
 * delegate of the coordinator's wrapped node. measure stores the constraints on both this
 * placeable and the coordinator before asking the modifier for a size, then keeps that size and
 * returns itself. Alignment lines are computed by AlignmentUtils and recorded as they are queried.
 * The intrinsic and measure calls need the wrapped coordinator to already have a lookahead
 * delegate.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.Constraints;

public final class MeasuredPlaceable extends LookaheadPlaceable {
    /**
     * Supplies both the modifier that does the measuring and the wrapped coordinator whose
     * lookahead delegate is passed to it as the measurable.
     */
    public final ModifiedLayoutCoordinator coordinator;

    public MeasuredPlaceable(ModifiedLayoutCoordinator coordinator) {
        super(coordinator);
        this.coordinator = coordinator;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        ModifiedLayoutCoordinator modifiedLayoutCoordinator = this.coordinator;
        MeasuringModifier layoutModifier = modifiedLayoutCoordinator.modifier;
        LayoutNodeCoordinator layoutNodeCoordinator = modifiedLayoutCoordinator.wrapped;
        // Here and in the other methods, the getClass() calls act as null checks: a missing
        // wrapped coordinator or lookahead delegate throws NullPointerException before the
        // modifier is called.
        layoutNodeCoordinator.getClass();
        LookaheadPlaceable lookaheadDelegate = layoutNodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutModifier.minIntrinsicWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        ModifiedLayoutCoordinator modifiedLayoutCoordinator = this.coordinator;
        MeasuringModifier layoutModifier = modifiedLayoutCoordinator.modifier;
        LayoutNodeCoordinator layoutNodeCoordinator = modifiedLayoutCoordinator.wrapped;
        layoutNodeCoordinator.getClass();
        LookaheadPlaceable lookaheadDelegate = layoutNodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutModifier.maxIntrinsicWidth(this, lookaheadDelegate, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        ModifiedLayoutCoordinator modifiedLayoutCoordinator = this.coordinator;
        MeasuringModifier layoutModifier = modifiedLayoutCoordinator.modifier;
        LayoutNodeCoordinator layoutNodeCoordinator = modifiedLayoutCoordinator.wrapped;
        layoutNodeCoordinator.getClass();
        LookaheadPlaceable lookaheadDelegate = layoutNodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutModifier.minIntrinsicHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final SizedPlaceable measure(long j) {
        // Both copies of the constraints are set before measuring, so they already hold j while
        // the modifier runs.
        setConstraints(j);
        this.coordinator.lookaheadConstraints = new Constraints(j);
        ModifiedLayoutCoordinator modifiedLayoutCoordinator = this.coordinator;
        MeasuringModifier layoutModifier = modifiedLayoutCoordinator.modifier;
        LayoutNodeCoordinator layoutNodeCoordinator = modifiedLayoutCoordinator.wrapped;
        layoutNodeCoordinator.getClass();
        LookaheadPlaceable lookaheadDelegate = layoutNodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        // The modifier's result becomes this placeable's measured size, and this same object, not
        // a new one, is returned as the SizedPlaceable.
        setMeasuredSize(layoutModifier.measure(this, lookaheadDelegate, j));
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        ModifiedLayoutCoordinator modifiedLayoutCoordinator = this.coordinator;
        MeasuringModifier layoutModifier = modifiedLayoutCoordinator.modifier;
        LayoutNodeCoordinator layoutNodeCoordinator = modifiedLayoutCoordinator.wrapped;
        layoutNodeCoordinator.getClass();
        LookaheadPlaceable lookaheadDelegate = layoutNodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutModifier.maxIntrinsicHeight(this, lookaheadDelegate, i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        // The computed position is put into alignmentLinesQueried together with the line, so every
        // line asked for is remembered.
        int calculateAlignment = AlignmentUtils.calculateAlignment(this, alignmentLine);
        this.alignmentLinesQueried.put(calculateAlignment, alignmentLine);
        return calculateAlignment;
    }
}
