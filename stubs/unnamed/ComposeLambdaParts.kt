// Stand-ins (see README "Stand-ins"): what ComposeLambda's unbuilt kinds read, under the code's
// names. Kinds 2, 4-6, 11, 12, 14, 18-20, 23 and 25 are restart blocks of composables the first
// commit does not hold (only the block that calls them again is there, and nothing in the code
// makes these kinds); kind 0 is the root content ComposeContentProvider composes (nothing makes
// a ComposeContentProvider). The composables here compose nothing beyond the content handed in.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color

// Kind 0: the root.

/** What the root's position callback writes (ComposeLambda 0 keys it on the screen's model). */
interface PositionHolder {
    var position: Any?
}

/** The root's onGloballyPositioned callback: the layout coordinates kept in the holder. */
class HolderCallback(val holder: PositionHolder?, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        holder?.position = coordinates
    }
}

/** The screens' host: composes the current screen's content. */
object ContentHost {
    @JvmStatic
    fun Content(content: ComposableLambda, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 14)
    }
}

/** The header over the screens: none shown. */
object HeaderOverlay {
    @JvmStatic
    fun Content(state: Any?, composer: Composer, changed: Int) {
    }
}

/** The popups over the screens: none shown. */
object PopupOverlay {
    @JvmStatic
    fun Content(state: Any?, composer: Composer, changed: Int) {
    }
}

/** The message bar over the screens: none shown. */
object MessageOverlay {
    @JvmStatic
    fun Content(state: Any?, composer: Composer, changed: Int) {
    }
}

// Kinds 2, 4, 6, 11, 14, 18-20, 23, 25: the restart blocks' arguments.

class ItemState

/** Kind 4: list updates whose keys are in ignoredKeys are dropped. */
class ItemFilter(@JvmField val ignoredKeys: Set<Any?>)

class ListEntry(@JvmField val key: Any?)

/**
 * Kind 4's list (the code's `ListState`, a name the custom-program chapters' view model holds):
 * the entries by index and a signal sent after each update.
 */
class EntryListState {
    @JvmField val entries = ArrayList<ListEntry?>()
    @JvmField val changes = ChangeSignal()

    fun set(index: Int, entry: ListEntry) {
        while (entries.size <= index) entries.add(null)
        entries[index] = entry
    }
}

/** Counts the updates sent. */
class ChangeSignal {
    var count = 0
        private set

    fun emit(value: Any?) {
        count++
    }
}

class IconDescriptor

class CardContent

object CardComponents {
    @JvmStatic
    fun CardIcon(icon: IconDescriptor?, content: CardContent?, composer: Composer, changed: Int) {
    }
}

class ProgressLabel {
    fun renderContent(content: ComposableLambda, composer: Composer, changed: Int) {
    }
}

class ListItem

object ListItems {
    @JvmStatic
    fun Item(item: ListItem?, onClick: Function0<Any?>?, composer: Composer, changed: Int) {
    }
}

class ScopeItem

class ContentScope {
    fun Content(item: ScopeItem?, composer: Composer, changed: Int) {
    }
}

class PanelContent

class PanelLabel

object Panels {
    @JvmStatic
    fun Panel(content: PanelContent?, label: PanelLabel?, composer: Composer, changed: Int) {
    }
}

class SectionContent {
    fun Content(connection: ConnectionHolder?, composer: Composer, changed: Int) {
    }
}

/** Kind 23: the text's size from the size resolver (a plain body size, 16). */
object SizedModifiers {
    fun create(resolver: SizeResolver?): Float = 16f
}

object TextColors {
    /** The text's colour: unspecified (the style's own). */
    @JvmField
    val DEFAULT: Long = Color.Unspecified
}

class KeySignatureState
