// Stand-in for Compose Foundation's androidx.compose.foundation.ClickableKt (Compose UI cannot be
// had here; see README "Stand-ins"): clickable, a node that turns taps on its layout into calls of
// onClick and reports the presses to its interaction source and indication.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.semantics.Role

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = this.then(ClickableElement(interactionSource, indication, enabled, onClickLabel, role, onClick))

/**
 * This overload passes no indication, so a press draws nothing, whereas Compose's overload takes
 * LocalIndication.current and shows it.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = clickable(null, null, enabled, onClickLabel, role, onClick)

class ClickableElement(
    private val interactionSource: MutableInteractionSource?,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : ModifierNodeElement<ClickableNode>() {
    override fun create() = ClickableNode(interactionSource, indication, enabled, onClickLabel, role, onClick)

    override fun update(node: ClickableNode) {
        node.update(interactionSource, indication, enabled, onClickLabel, role, onClick)
    }

    override fun equals(other: Any?): Boolean = other is ClickableElement &&
        other.interactionSource == interactionSource && other.indication == indication &&
        other.enabled == enabled && other.onClickLabel == onClickLabel && other.role == role &&
        other.onClick === onClick

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (onClickLabel?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}

/**
 * Taps call onClick while enabled. Each press is reported to the interaction source as a Press,
 * then a Release (tap) or Cancel; an indication made as a node draws over the content.
 */
class ClickableNode(
    private var interactionSource: MutableInteractionSource?,
    private var indication: Indication?,
    private var enabled: Boolean,
    private var onClickLabel: String?,
    private var role: Role?,
    private var onClick: () -> Unit
) : DelegatingNode(), PointerInputModifierNode, DrawModifierNode {
    /**
     * This node only handles pointer input and drawing, so onClickLabel and role are stored but
     * never read, whereas Compose's clickable also sets click semantics, is focusable and clicks
     * on Enter.
     */
    private val pointerInputNode = delegate(SuspendingPointerInputModifierNodeImpl(null, null, null) {
        detectTapAndPress(
            onPress = { offset ->
                if (enabled) {
                    val source = interactionSource
                    if (source != null) {
                        val press = PressInteraction.Press(offset)
                        source.tryEmit(press)
                        onEnd { released ->
                            source.tryEmit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                        }
                    }
                }
            },
            onTap = { if (enabled) onClick() }
        )
    })
    private var indicationNode: Modifier.Node? = null

    init {
        updateIndication()
    }

    fun update(
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit
    ) {
        val indicationChanged = interactionSource != this.interactionSource || indication != this.indication
        this.interactionSource = interactionSource
        this.indication = indication
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
        if (indicationChanged) {
            updateIndication()
        }
    }

    private fun updateIndication() {
        indicationNode?.let { undelegate(it) }
        val factory = indication as? IndicationNodeFactory
        val source = interactionSource
        // With a null interactionSource no indication is drawn, whereas Compose creates a source
        // itself on the first press for an IndicationNodeFactory.
        indicationNode = if (factory != null && source != null) delegate(factory.create(source)) else null
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }

    override fun draw(scope: ContentDrawScope) {
        val drawNode = indicationNode as? DrawModifierNode
        if (drawNode != null) drawNode.draw(scope) else scope.drawContent()
    }
}
