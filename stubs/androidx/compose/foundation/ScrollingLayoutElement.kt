// Stand-in for Compose Foundation's androidx.compose.foundation.ScrollingLayoutElement and its node
// (Compose UI cannot be had here; see README "Stand-ins"): the layout of a scrolling container and
// the drags that scroll it.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Constraints

class ScrollingLayoutElement(
    val scrollState: ScrollState,
    val isReversed: Boolean,
    val isVertical: Boolean,
    val enabled: Boolean
) : ModifierNodeElement<ScrollNode>() {
    override fun create() = ScrollNode(scrollState, isReversed, isVertical, enabled)

    override fun update(node: ScrollNode) {
        node.update(scrollState, isReversed, isVertical, enabled)
    }

    override fun equals(other: Any?): Boolean = other is ScrollingLayoutElement &&
        other.scrollState === scrollState && other.isReversed == isReversed &&
        other.isVertical == isVertical && other.enabled == enabled

    override fun hashCode(): Int {
        var result = scrollState.hashCode()
        result = 31 * result + isReversed.hashCode()
        result = 31 * result + isVertical.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}

class ScrollNode(
    var scrollState: ScrollState,
    var isReversed: Boolean,
    var isVertical: Boolean,
    var enabled: Boolean
) : DelegatingNode(), LayoutModifierNode, DrawModifierNode, PointerInputModifierNode {
    private var viewport: Long = Size.Zero

    /**
     * Drags go straight to dispatchRawDelta, with none of the nested scrolling or overscroll that
     * Compose's scrollable adds.
     */
    private val dragNode = delegate(SuspendingPointerInputModifierNodeImpl(null, null, null) {
        detectDragGestures(isVertical, { }, { }, { }) { _, amount ->
            if (enabled) {
                val delta = if (isVertical) Offset.getY(amount) else Offset.getX(amount)
                // Dragging the content up scrolls forward; a reversed container goes the other way.
                scrollState.dispatchRawDelta(if (isReversed) delta else -delta)
            }
        }
    })

    fun update(scrollState: ScrollState, isReversed: Boolean, isVertical: Boolean, enabled: Boolean) {
        val changed = scrollState !== this.scrollState || isVertical != this.isVertical
        this.scrollState = scrollState
        this.isReversed = isReversed
        this.isVertical = isVertical
        this.enabled = enabled
        if (changed) {
            dragNode.resetPointerInputHandler()
            invalidateMeasurement()
        }
    }

    /**
     * Here an unbounded maximum along the scroll axis is measured without complaint, whereas
     * Compose throws an IllegalStateException when a scrollable is measured with infinite
     * constraints in its direction.
     */
    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val childConstraints = if (isVertical) {
            Constraints.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), 0, Constraints.Infinity)
        } else {
            Constraints.create(0, Constraints.Infinity, Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
        }
        val placeable = measurable.measure(childConstraints)
        val width = Constraints.constrainWidth(constraints, placeable.width)
        val height = Constraints.constrainHeight(constraints, placeable.height)
        val side = if (isVertical) placeable.height - height else placeable.width - width
        scrollState.`setMaxValue$foundation`(maxOf(side, 0))
        viewport = Size.pack(width.toFloat(), height.toFloat())
        return scope.layout(width, height, emptyMap()) { placementScope ->
            val scroll = scrollState.getValue().coerceIn(0, maxOf(side, 0))
            val absolute = if (isReversed) scroll - maxOf(side, 0) else -scroll
            val x = if (isVertical) 0 else absolute
            val y = if (isVertical) absolute else 0
            placementScope.place(placeable, x, y)
        }
    }

    override fun draw(scope: ContentDrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        val save = canvas.save()
        // Both axes are clipped to the viewport, whereas Compose clips through
        // clipScrollableContainer only along the scroll axis and leaves extra room across it.
        canvas.clipRect(0f, 0f, Size.getWidth(viewport), Size.getHeight(viewport))
        scope.drawContent()
        canvas.restoreToCount(save)
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        dragNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        dragNode.onCancelPointerInput()
    }
}
