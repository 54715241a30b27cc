package unnamed

import androidx.compose.ui.Modifier

// STAND-IN: the Compose foundation and material pieces that TrainerLambda's library kinds name.
// Nothing in the app makes those kinds (0: a footnote label, 1: a button's content, 3: a
// scrollable's modifier), so these keep only what the kinds read. Kind 2, the sound banks'
// description, composes in the list's item scope (SlideTransitionSpecs) and needs none of them.

/** A footnote label's scope (kind 0). */
class LabelScope

/** Material's button content scope (kind 1). */
class ButtonScope

/** A scrollable's state as kind 3 reads it: the orientation it scrolls in and its range's extent. */
class ScrollController(@JvmField val orientation: StateValue<Orientation>, @JvmField val range: ScrollRange)

/** A scroll range: its extent in px. */
class ScrollRange(val extent: Float) {
    fun size(): Float = extent
}

/** The scrollable's delta callback (kind 0: the controller's), kept as a remembered state's value. */
class ScrollLambda(@JvmField val controller: ScrollController, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(delta: Any?): Any? = delta
}

/** Reads the remembered delta callback and hands it the delta (kind 8). */
class StateLambda(@JvmField val state: FloatEasing<*>, @JvmField val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(delta: Any?): Any? = (state.value as (Any?) -> Any?).invoke(delta)
}

/** A scrollable's delta handler. */
interface ScrollHandler {
    fun dispatch(delta: Float): Float
}

/** The delta handler over the delta callback. */
class DeltaScrollHandler(@JvmField val onDelta: StateLambda) : ScrollHandler {
    override fun dispatch(delta: Float): Float = (onDelta.invoke(delta) as Number).toFloat()
}

/** The scrollable's state: the handler and the controller it scrolls. */
class ScrollBridge(@JvmField val handler: ScrollHandler, @JvmField val controller: ScrollController)

/** Foundation's scrollable modifier: this stand-in's scrolling takes no such state, so the modifier is handed back. */
object Scrolling {
    @JvmStatic
    fun scrollable(modifier: Modifier, state: ScrollBridge, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean,
        interactions: androidx.compose.foundation.interaction.MutableInteractionSource?): Modifier = modifier
}
