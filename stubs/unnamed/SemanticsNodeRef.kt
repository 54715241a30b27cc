package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

/*
 * STAND-INS for Compose UI's semantics tree as the accessibility delegate's code R8 merged into
 * AppHelpers.kt and DrillUiUtils.kt reads it: the semantics node (SemanticsNode), its
 * configuration (SemanticsConfiguration) with the property keys (SemanticsProperties), the
 * toggle state, role and progress range values, and the layout node the semantics hang on. The
 * Compose UI stand-in builds no semantics tree, so nothing makes a node: these hold what they
 * are given and answer from it.
 */

/** A semantics node: the modifier node it comes from, its layout node and its configuration. */
class SemanticsNodeRef(
    @JvmField val outerNode: Modifier.Node?,
    @JvmField val mergingEnabled: Boolean,
    @JvmField val layoutNode: LayoutNodeRef,
    @JvmField val unmergedConfig: SemanticsConfig,
) {
    /** The configuration with the merged descendants' (a node built here merges none). */
    fun mergedConfig(): SemanticsConfig = unmergedConfig

    fun config(): SemanticsConfig = unmergedConfig

    /** A fake node stands for a content description or a toggle without a node of its own. */
    fun isFake(): Boolean = false

    fun coordinates(): LayoutCoordinates = checkNotNull(layoutNode.coordinates) { "The semantics node is not placed" }

    companion object {
        /** The node's children (the layout node's semantics children). */
        @JvmStatic
        fun children(kind: Int, node: SemanticsNodeRef): List<SemanticsNodeRef> = node.layoutNode.semanticsChildren
    }
}

/** A node's semantics properties, and whether it merges its descendants'. */
class SemanticsConfig {
    @JvmField
    val props = SemanticsPropertyMap()

    @JvmField
    var mergesDescendants = false
}

class SemanticsPropertyMap {
    private val values = LinkedHashMap<Any?, Any?>()

    fun lookup(key: Any?): Any? = values[key]

    fun get(key: Any?): Any? = values[key]

    fun has(key: Any?): Boolean = values.containsKey(key)

    fun containsKey(key: Any?): Boolean = values.containsKey(key)

    fun put(key: Any?, value: Any?) {
        values[key] = value
    }
}

/** The semantics property keys the accessibility code reads (SemanticsProperties' names). */
object SemanticsKeys {
    @JvmField val hiddenFromAccessibility = "HideFromAccessibility"
    @JvmField val toggleableState = "ToggleableState"
    @JvmField val role = "Role"
    @JvmField val selected = "Selected"
    @JvmField val stateDescription = "StateDescription"
    @JvmField val progressRange = "ProgressBarRangeInfo"
    @JvmField val editableText = "EditableText"
    @JvmField val contentDescription = "ContentDescription"
    @JvmField val text = "Text"
    @JvmField val collectionInfo = "CollectionInfo"
    @JvmField val selectableGroup = "SelectableGroup"
}

/** A toggleable's state (ToggleableState). */
enum class ToggleState {
    On,
    Off,
    Indeterminate,
}

/** A node's role (Role's value: 2 a switch, 4 a tab). */
class RoleInfo(@JvmField val value: Int)

/** A progress bar's range (ProgressBarRangeInfo); indeterminate for a spinning one. */
class ProgressRange(@JvmField val current: Float, @JvmField val start: Float, @JvmField val end: Float) {
    companion object {
        @JvmField
        val indeterminate = ProgressRange(0f, 0f, 0f)
    }
}

/** A node's collection info (CollectionInfo). */
class CollectionInfoValue(@JvmField val rowCount: Int, @JvmField val columnCount: Int)

/** The layout node the semantics hang on: its parent, its semantics and its modifier nodes. */
class LayoutNodeRef(@JvmField val parentNode: LayoutNodeRef?) {
    @JvmField
    var coordinates: LayoutCoordinates? = null

    @JvmField
    var config: SemanticsConfig? = null

    @JvmField
    val semanticsChildren = ArrayList<SemanticsNodeRef>()

    /** The modifier nodes, head first. */
    @JvmField
    val nodes = NodeChainRef()

    fun parent(): LayoutNodeRef? = parentNode

    fun semanticsConfig(): SemanticsConfig? = config

    companion object {
        /** The layout node factory the composables emit with (ComposeUiNode's constructor). */
        @JvmField
        val nodeFactory: () -> androidx.compose.ui.node.ComposeUiNode = androidx.compose.ui.node.ComposeUiNode.Constructor
    }
}

/** A layout node's modifier node chain: its head. */
class NodeChainRef {
    @JvmField
    var head: Modifier.Node? = null
}
