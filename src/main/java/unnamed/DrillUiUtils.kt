/*
 * Top-level helpers behind the drill results screen, the full-screen dialogs and several settings
 * rows, plus accessibility, text-editing, layout, JSON, flow, dependency-graph and cache-file
 * utilities that share no state with one another. DrillResultsDetails is the main path: it reads
 * one DrillResultsViewModel, builds and remembers a list of ResultDetail rows and a list of
 * StatisticItem rows, then emits them through DrillResultRow, DrillStatisticRow, AddStatusLabel
 * and AddVerticalSpace. Each composable opens a restart group and closes it with endRestartGroup,
 * then registers a small recompose class that calls the same function again with the saved
 * arguments and bit 1 of the flags set. The instrument file helpers all go through
 * getInstrumentCacheDir, and a file that cannot be read back is deleted. The block at the end
 * joins the short names used above to library and app types through typealiases, extensions and
 * the nested DrillUiUtilsNames holders.
 */
@file:JvmName("DrillUiUtils")
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.internal.ComposableLambda as ComposableBlock
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.view.inputmethod.HandwritingGesture
import com.zalberio.completemusicreadingtrainer.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import androidx.compose.ui.Modifier
import unnamed.DrillUiUtilsNames.*
import unnamed.DrillUiUtilsNames.Paddings
import unnamed.DrillUiUtilsNames.TextViews
import unnamed.DrillUiUtilsNames.SdkContext
import unnamed.DrillUiUtilsNames.Ranges
import unnamed.DrillUiUtilsNames.AppColors
import unnamed.DrillUiUtilsNames.TextJoin
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.DelegatingNode
import kotlinx.serialization.descriptors.elementNames
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList

/**
 * Kind 3 is the only value ArrangementVariant turns into Arrangement.Start, so DrillResultRow's
 * row packs its label and value from the start edge.
 */
val rowArrangement = ArrangementVariant(3.toByte())

/**
 * Any kind other than 3 makes ArrangementVariant return Arrangement.Center, so this value is a
 * centred horizontal arrangement.
 */
val alternateRowArrangement = ArrangementVariant(2.toByte())

/**
 * Arrangement.Top is shared by the column in DrillResultsSection and by every column that
 * DrillResultsDetails builds, so children stack from the top with no added spacing.
 */
val columnArrangement = ColumnArrangement()

/**
 * The private NoteNameConverter function ignores its byte and returns Arrangement.Top. The same
 * holds for the two values below, so all three are equal to Top.
 */
val defaultConverter = NoteNameConverter(9.toByte())

val nullableConverter = NullableConverter(9.toByte())

val stringConverter = StringConverter(9.toByte())

/**
 * A zero-length array has no element that could be changed, so one instance of each kind can be
 * handed out to every caller.
 */
val emptyIntArray = IntArray(0)

val emptyLongArray = LongArray(0)

val emptyObjectArray = arrayOfNulls<Any>(0)

val defaultDensityScale = 3.0f

/**
 * Built from the same RoundedCornerShape(4.0f) call as HeaderShapes.iconShape, but it is a
 * separate shape object.
 */
val defaultCornerSize = CornerShapeKey.CornerExtraSmall

/**
 * The default lambda runs only where no provider is in scope, and it returns the null from
 * ConfigDefaults. Because it is a static composition local, providing a new value recomposes the
 * whole provided subtree instead of tracking individual readers.
 */
val sharedConfig = ConfigLocal(ConfigDefaults(6.toByte()))

/**
 * These long names line up by index with firebaseReservedEventAliases, so entry i here pairs with
 * alias i. Keep both arrays the same length and order when either one changes.
 */
val firebaseReservedEventNames = arrayOf(
    "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer",
    "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
    "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
    "session_number", "session_id"
)

/**
 * "_sno" and "_sid" each appear twice because two long names map to each of them:
 * ga_session_number and session_number, then ga_session_id and session_id. Lookup by index still
 * gives one alias per name.
 */
val firebaseReservedEventAliases = arrayOf(
    "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid",
    "_lgclid", "_sno", "_sid"
)

// Name of the file class holding these functions; its frames are trimmed from cast errors.
private val facadeClassName: String = object {}.javaClass.enclosingClass.name

/**
 * Any value of 1 or more returns at once. Zero or a negative value goes to Failures.failArgument
 * with a message built from the fixed prefix and the value, so 0 and -3 both fail.
 */
fun requirePositiveParallelism(parallelism: Int) {
    if (parallelism >= 1) {
        return
    }
    Failures.failArgument(StringConcat.withInt(parallelism, "Expected positive parallelism level, but got "))
}

fun applyWrappedModifier(modifier: Modifier): Modifier {
    // ElementLambda of kind 28 has an invoke that takes any value and returns Unit.
    val action = ElementLambda(28.toByte())
    // then appends the new element after whatever the incoming modifier chain already holds, so
    // the element applies last.
    return modifier.then(ModifierElement(action))
}

fun findClassDiscriminator(json: JsonFormat, descriptor: SerialDescriptorInfo): String {
    // An annotation on the class itself wins over the global setting. The first
    // JsonClassDiscriminator found is used, and any later one is ignored.
    for (annotation in descriptor.annotations) {
        if (annotation is ClassDiscriminatorAnnotation) {
            return annotation.discriminator
        }
    }
    // With no annotation the configured name is used; it is "type" unless the Json builder changed
    // it.
    return json.configuration.classDiscriminator
}

fun setBlurMaskFilter(paint: PaintWrapper, filter: BlurMaskFilter, flags: Int) {
    val color = ColorConstants.blurColor
    // Bit 8 of flags picks the paint style through setStyle below: set gives 0, which is fill, and
    // clear gives 1, which is stroke. For example, flags 9 fills and flags 1 strokes.
    val style = if ((flags and 8) != 0) 0 else 1
    paint.setColor(color)
    paint.setMode(3)
    paint.setStyle(style)
    (paint.nativePaint as Paint).maskFilter = filter
}

fun deleteInstrumentFile(fileName: String?) {
    val dir = getInstrumentCacheDir()
    // Nothing happens when the cache directory can't be created or the name is null. The Boolean
    // result of File.delete is not checked, so a failed delete passes silently.
    if (dir != null && fileName != null) {
        File(dir, fileName).delete()
    }
}

// Detects cycles between components with a topological sort and throws when one is found.
fun resolveDependencyGraph(components: ArrayList<*>) {
    // Maps a (provided type, multi-binding flag) key to the nodes that provide it. A set holds
    // more than one node only when the key is a multi-binding.
    val nodesByKey = HashMap<DependencyKey, MutableSet<ComponentNode>>(components.size)
    val size = components.size
    var processed = 0
    var index = 0
    while (index < size) {
        val element = components[index]
        index++
        val component = element as ComponentSpec
        // One node per component, shared by all of its provided types, so edges added through any
        // of those keys land on the same object.
        val node = ComponentNode(component)
        for (providedType in component.providedInterfaces as Set<QualifiedType>) {
            val isMultiBinding: Boolean = component.isMultiBinding
            // The key carries the component's multi-binding flag, so a multi-binding and a plain
            // binding of the same type sit under different keys and never clash.
            val key = DependencyKey(providedType, isMultiBinding)
            if (!nodesByKey.containsKey(key)) {
                nodesByKey[key] = HashSet()
            }
            val nodes = nodesByKey[key]!!
            // A second plain provider of one key fails at once. For example, two non-multi
            // components both providing T throw "Multiple components provide T." Multi-binding
            // providers simply accumulate.
            if (!nodes.isEmpty() && !isMultiBinding) {
                throw IllegalArgumentException("Multiple components provide $providedType.")
            }
            nodes.add(node)
        }
    }
    // Edges are wired in a second pass, after every provider is indexed, so a dependency on a
    // component that appears later in the list still finds its provider.
    val iterator = nodesByKey.values.iterator()
    while (iterator.hasNext()) {
        for (node in iterator.next()) {
            for (dependency in node.component.dependencies as Set<DependencySpec>) {
                // Only dependencies whose injection value is 0 make edges; other injection kinds
                // stay out of the cycle check. A dependency kind of 2 looks up the multi-binding
                // key for its target.
                if (dependency.injection == 0) {
                    val providers = nodesByKey[DependencyKey(dependency.target, dependency.kind == 2)]
                    // A dependency with no registered provider adds no edge, so an unsatisfied
                    // dependency is never reported as part of a cycle here.
                    if (providers != null) {
                        for (provider in providers) {
                            // Edges are stored in both directions: the node records what it needs
                            // and the provider records who needs it. The peeling loop below
                            // consumes the dependents sets.
                            node.dependencies.add(provider)
                            provider.dependents.add(node)
                        }
                    }
                }
            }
        }
    }
    // The union of all indexed nodes. A node reached through several keys is counted once because
    // the sets are hash sets.
    val allNodes = HashSet<ComponentNode>()
    for (nodes in nodesByKey.values) {
        allNodes.addAll(nodes)
    }
    // Roots are nodes nothing depends on. This is Kahn's topological sort run from the consumer
    // side.
    val roots = HashSet<ComponentNode>()
    for (node in allNodes) {
        if (node.dependents.isEmpty()) {
            roots.add(node)
        }
    }
    // Each removed root releases its dependencies, and a dependency becomes a root once its last
    // dependent is gone. For A needing B and B needing C: roots {A}; removing A empties B's
    // dependents, so B joins; then C; processed ends at 3.
    while (!roots.isEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processed++
        for (dependency in node.dependencies as Set<ComponentNode>) {
            dependency.dependents.remove(node)
            if (dependency.dependents.isEmpty()) {
                roots.add(dependency)
            }
        }
    }
    // Every component peeled means there is no cycle. The count is compared with the input list's
    // size, not with the number of nodes.
    if (processed == components.size) {
        return
    }
    val cycle = ArrayList<Any?>()
    for (node in allNodes) {
        // Only nodes that still have both dependents and dependencies are listed. Nodes the cycle
        // merely leans on, which depend on nothing, keep dependents but are left out of the
        // message.
        if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
            cycle.add(node.component)
        }
    }
    // The cycle list comes from a HashSet walk, so the order of components in the message is not
    // stable between runs.
    throw ComponentError("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 2.toByte())
}

fun isNotToggleable(node: SemanticsNodeRef): Boolean {
    // mergedConfig includes semantics merged up from descendants, unlike
    // AccessibilityChecks.isHiddenNode, which reads only the node's own config.
    val config = node.mergedConfig()
    val key = SemanticsKeys.hiddenFromAccessibility
    // Returns true when no hidden-from-accessibility entry is present, whatever the toggle state
    // is.
    return !config.props.has(key)
}

fun handleHandwritingInsert(editor: TextFieldEditor, gesture: HandwritingGesture): Int {
    val session = editor.session
    val listener = editor.listener
    // The change tracker is reset before the composition is dropped, so the commit below starts
    // from a clean change list.
    session.buffer.changeTracker().clearChanges()
    val buffer = session.buffer
    // Clearing the composition ends any active composing region before the buffer is pushed back
    // to the editor.
    buffer.composition = null
    editor.applyBuffer(buffer)
    // The order commit, then endEdit, then notifySelection matches setSelectionRange.
    // MergeIfPossible lets this edit join the previous undo step.
    session.commit(listener, true, UndoBehavior.MergeIfPossible)
    session.endEdit(true)
    session.notifySelection(session.buffer.selection)
    // The gesture's own fallback text is what gets inserted; the gesture's geometry is not used
    // here.
    val fallback = GestureText.fallbackText(gesture)
    if (fallback == null) {
        // With no fallback text the buffer has still been committed, and 3 is returned. That value
        // equals InputConnection's HANDWRITING_GESTURE_RESULT_FAILED.
        return 3
    }
    // TextFieldEditor.insertText appends the text at the buffer's end and applies the buffer
    // again.
    TextFieldEditor.insertText(editor, fallback, false, false, 28)
    // 5 equals InputConnection's HANDWRITING_GESTURE_RESULT_FALLBACK, reporting that the text went
    // in instead of the gesture being performed.
    return 5
}

fun sendHandwritingFallback(gesture: HandwritingGesture, sink: EditCommandSink): Int {
    // Same result codes as handleHandwritingInsert, but no buffer is touched: the text goes out as
    // a command to the sink.
    val fallback = GestureText.fallbackText(gesture)
    if (fallback == null) {
        return 3
    }
    // A newCursorPosition of 1 puts the cursor just after the committed text, as in
    // InputConnection.commitText.
    sink.send(CommitTextCommand(1, fallback))
    return 5
}

fun toStringArray(source: StringListSource): Array<String> {
    @Suppress("UNCHECKED_CAST")
    return ((source as StringCollection).items as Collection<String>).toTypedArray()
}

fun isMarkedChecked(node: SemanticsNodeRef): Boolean {
    val config = node.unmergedConfig
    // toggleableState only matters for the fallback result at the end; its value is never
    // inspected here.
    val toggleState = config.props.lookup(SemanticsKeys.toggleableState) as ToggleState?
    val props = node.unmergedConfig.props
    val role = props.lookup(SemanticsKeys.role) as RoleInfo?
    val hasToggleState = toggleState != null
    // Any selected value, true or false, makes the node count as checked unless its role value is
    // 4. For example, selected false with no role gives true, and role 4 with no toggle state
    // gives false.
    if ((props.lookup(SemanticsKeys.selected) as Boolean?) != null && (role == null || role.value != 4)) {
        return true
    }
    return hasToggleState
}

fun getStateDescription(node: SemanticsNodeRef, resources: Resources): String? {
    val config = node.unmergedConfig
    val config1 = node.unmergedConfig
    // An explicit state description is kept as is; every branch below fills in a value only while
    // the description is still null.
    var description: Any? = config.props.lookup(SemanticsKeys.stateDescription)
    var emptyDescription: String? = null
    val props = config1.props
    val toggleState = props.lookup(SemanticsKeys.toggleableState) as ToggleState?
    val role = props.lookup(SemanticsKeys.role) as RoleInfo?
    if (toggleState != null) {
        // Ordinal 0 with role value 2 gives the "on" string and ordinal 1 with role 2 gives "off".
        // Ordinal 2 gives "indeterminate" for any role. Other roles leave on/off states without a
        // description.
        val ordinal = toggleState.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // noMatch always throws, so the return after it is never reached for an
                    // unknown ordinal.
                    WhenBranches.noMatch()
                    return null
                }
                if (description == null) {
                    description = resources.getString(R.string.indeterminate)
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(R.string.state_off)
            }
        } else if (role != null && role.value == 2 && description == null) {
            description = resources.getString(R.string.state_on)
        }
    }
    val selected = props.lookup(SemanticsKeys.selected) as Boolean?
    if (selected != null) {
        val isSelected: Boolean = selected
        // Role value 4 skips the selected wording, and a description already set from the toggle
        // state wins.
        if ((role == null || role.value != 4) && description == null) {
            if (isSelected) {
                description = resources.getString(R.string.selected)
            } else {
                description = resources.getString(R.string.not_selected)
            }
        }
    }
    val range = props.lookup(SemanticsKeys.progressRange) as ProgressRange?
    if (range != null) {
        // The indeterminate range is recognised by identity. An equal range built elsewhere would
        // be treated as determinate and get a percentage.
        if (range !== ProgressRange.indeterminate) {
            if (description == null) {
                var fraction: Float
                // A zero-width range reads as 0 instead of dividing by zero, which would give NaN.
                if (range.end - range.start == 0.0f) {
                    fraction = 0.0f
                } else {
                    fraction = (range.current - range.start) / (range.end - range.start)
                }
                // The fraction is clamped to 0..1 so a current value outside the range still gives
                // 0% or 100%.
                if (fraction < 0.0f) {
                    fraction = 0.0f
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f
                }
                // Exact 0 and 1 map to 0 and 100, and every other fraction is rounded and clamped
                // into 1..99. For a range 0..200, current 1 gives 0.005, round(0.5) = 1, so 1%;
                // current 199 gives round(99.5) = 100, clamped to 99%.
                description = resources.getString(
                    R.string.template_percent,
                    if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100 else Ranges.clamp(Math.round(fraction * 100.0f), 1, 99)
                )
            }
        } else if (description == null) {
            // An indeterminate range gets the "in progress" text, but only when nothing else has
            // set a description.
            description = resources.getString(R.string.in_progress)
        }
    }
    val editableKey = SemanticsKeys.editableText
    // For editable nodes the result is replaced outright. It becomes the "empty" string when
    // merged content description, text and editable text are all empty, otherwise null, so any
    // earlier description is dropped.
    if (props.has(editableKey)) {
        // A second node reference with merging switched on is built so that text from merged
        // descendants is seen.
        val mergedProps = SemanticsNodeRef(node.outerNode, true, node.layoutNode, config1).mergedConfig().props
        val contentDescription = mergedProps.lookup(SemanticsKeys.contentDescription) as Collection<*>?
        if (contentDescription == null || contentDescription.isEmpty()) {
            val text = mergedProps.lookup(SemanticsKeys.text) as Collection<*>?
            if (text == null || text.isEmpty()) {
                val editable = mergedProps.lookup(editableKey) as CharSequence?
                if (editable == null || editable.length == 0) {
                    emptyDescription = resources.getString(R.string.state_empty)
                }
            }
        }
        description = emptyDescription
    }
    // The value is cast only now because an explicit stateDescription entry was read as Any.
    return description as String?
}

fun getFirstTextSpan(node: SemanticsNodeRef): AnnotatedString? {
    val config = node.unmergedConfig
    val editable = config.props.lookup(SemanticsKeys.editableText) as AnnotatedString?
    var firstText: AnnotatedString? = null
    val config1 = node.unmergedConfig
    val texts = config1.props.lookup(SemanticsKeys.text) as List<*>?
    if (texts != null) {
        // Only the first entry of the text list is used; any later entries are ignored.
        firstText = CollectionUtil.firstOrNull(texts) as AnnotatedString?
    }
    // Editable text wins over the text list. The result is null only when the node has neither.
    if (editable == null) {
        return firstText
    }
    return editable
}

fun getInstrumentCacheDir(): File? {
    val cacheDir = SdkContext.application().cacheDir
    // The folder sits in the application's cache directory, so the system may clear it and every
    // reader must cope with missing files.
    val file = File(cacheDir, "instrument")
    // A directory that already exists is returned as is. When mkdirs fails, null is returned and
    // every instrument helper quietly does nothing.
    if (!file.exists() && !file.mkdirs()) {
        return null
    }
    return file
}

fun getAdjustedLineForOffset(textLayout: Layout, offset: Int, trimEnd: Boolean): Int {
    // Offsets at or before 0 clamp to the first line, and offsets at or past the text length clamp
    // to the last line.
    if (offset <= 0) {
        return 0
    }
    if (offset >= textLayout.text.length) {
        return textLayout.lineCount - 1
    }
    var lineForOffset = textLayout.getLineForOffset(offset)
    val lineStart = textLayout.getLineStart(lineForOffset)
    val lineEnd = textLayout.getLineEnd(lineForOffset)
    return if (lineStart != offset) {
        if (lineEnd == offset && !trimEnd) {
            lineForOffset + 1
        } else {
            lineForOffset
        }
    } else if (trimEnd) {
        lineForOffset - 1
    } else {
        lineForOffset
    }
}

fun checkNodeDetached(node: DelegatableNodeRef) {
    // Fails only when the node is attached and also reports a coordinator; either condition alone
    // passes.
    if ((node as ModifierNode).node.isAttached && node.coordinator() != null) {
        NodeAssertions.failAttached()
    }
}

fun getTranspositionLabelRes(semitones: Int): Int {
    // Positive semitone counts map to "below" labels and negative counts to "above" labels. Any
    // value not listed, such as 1 or -7, falls back to the standard label, the same as 0.
    return when (semitones) {
        -12 -> R.string.pref_microphone_transposition_octave_above
        -5 -> R.string.pref_microphone_transposition_P4_above
        -3 -> R.string.pref_microphone_transposition_m3_above
        0 -> R.string.pref_microphone_transposition_standard
        5 -> R.string.pref_microphone_transposition_P4_below
        7 -> R.string.pref_microphone_transposition_P5_below
        9 -> R.string.pref_microphone_transposition_M6_below
        12 -> R.string.pref_microphone_transposition_octave_below
        14 -> R.string.pref_microphone_transposition_M9_below
        2 -> R.string.pref_microphone_transposition_M2_below
        3 -> R.string.pref_microphone_transposition_m3_below
        else -> R.string.pref_microphone_transposition_standard
    }
}

fun isNotDefaultMode(annotated: AnnotatedString): Boolean {
    // The check covers the whole text, 0 up to its length.
    val length = annotated.text.length
    val spans = annotated.spans
    // An annotated string without annotations yields null here, and the result is false.
    if (spans != null) {
        val size = spans.size
        for (index in 0 until size) {
            val span = spans[index] as TextSpanRange
            // Only LinkMarker items count; any other span type is skipped even when it overlaps.
            if (span.item is LinkMarker && TextRanges.intersects(0, length, span.start, span.end)) {
                return true
            }
        }
    }
    return false
}

fun setSelectionRange(editor: TextFieldEditor, range: Long, highlightType: Int) {
    // Collapsed is tested on the raw range before mapping, so a cursor-only range never sets a
    // composition highlight.
    val collapsed = TextRangeValue.isCollapsed(range)
    val behavior = UndoBehavior.MergeIfPossible
    // For a cursor-only range, only the composition is cleared and committed, in the same order as
    // handleHandwritingInsert.
    if (collapsed) {
        val session = editor.session
        val listener = editor.listener
        session.buffer.changeTracker().clearChanges()
        val buffer = session.buffer
        buffer.composition = null
        editor.applyBuffer(buffer)
        session.commit(listener, true, behavior)
        session.endEdit(true)
        session.notifySelection(session.buffer.selection)
        return
    }
    val mapped = editor.toTextRange(range)
    val session = editor.session
    val listener = editor.listener
    session.buffer.changeTracker().clearChanges()
    val buffer = session.buffer
    // The mapped range packs its start in the high 32 bits and its end in the low 32 bits.
    val start = (mapped shr 32).toInt()
    val end = (mapped and 0xffffffffL).toInt()
    val text = buffer.text
    // The start must be strictly less than the end after mapping. An empty or reversed range falls
    // through to failRange.
    if (start < end) {
        // Both ends are clamped to the text before highlighting. For example, 3..7 on a
        // 5-character text becomes 3..5.
        val clampedStart = Ranges.clamp(start, 0, text.length)
        val clampedEnd = Ranges.clamp(end, 0, text.length)
        val highlight = HighlightStyle(highlightType)
        val packed = ComposeNodeOps.packTextRange(clampedStart, clampedEnd)
        val selection = TextRangeValue(packed)
        // The composition becomes the highlighted range; the caller's highlightType picks its
        // style.
        buffer.composition = CompositionHighlight(highlight, selection)
        session.commit(listener, true, behavior)
        session.endEdit(true)
        session.notifySelection(session.buffer.selection)
        return
    }
    // The message carries both ends, for example 7 and 3 for a reversed range.
    Failures.failRange(StringConcat.withTwoInts(start, end, "Do not set reversed or empty range: ", " > "))
}

fun isFacebookStackFrame(element: StackTraceElement): Boolean {
    val className = element.className
    // Both prefix checks are case-sensitive, since false is passed as ignoreCase. A frame matches
    // when its class name begins with either prefix.
    if (!TextUtil.startsWith(className, "com.facebook", false)) {
        val className1 = element.className
        if (!TextUtil.startsWith(className1, "com.meta", false)) {
            return false
        }
    }
    return true
}

// Whether the function object takes exactly the given number of parameters.
fun hasArity(arity: Int, function: Any?): Boolean {
    // Lambdas and function references carry FunctionBase, so their declared arity is read
    // directly. Other objects are tested against Function0..Function21 in order, and the first
    // interface matched decides the arity. Anything else yields -1.
    return function is FnMarker && (when (function) {
        is FnWithArity -> function.arity()
        is Fn0 -> 0
        is Fn1 -> 1
        is Fn2 -> 2
        is Fn3 -> 3
        is Fn4 -> 4
        is Fn5 -> 5
        is Fn6 -> 6
        is Fn7 -> 7
        is Fn8 -> 8
        is Fn9 -> 9
        is Fn10 -> 10
        is Fn11 -> 11
        is Fn12 -> 12
        is Fn13 -> 13
        is Fn14 -> 14
        is Fn15 -> 15
        is Fn16 -> 16
        is Fn17 -> 17
        is Fn18 -> 18
        is Fn19 -> 19
        is Fn20 -> 20
        is Fn21 -> 21
        else -> -1
    }) == arity
}

fun isClickCallerThread(thread: Thread): Boolean {
    val stackTrace = thread.stackTrace
    // getStackTrace can return an empty array for a thread that has not started, and the loop then
    // returns false.
    if (stackTrace != null) {
        for (element in stackTrace) {
            // Only frames under the com.facebook or com.meta prefixes are considered; all other
            // frames are skipped.
            if (isFacebookStackFrame(element)) {
                val className = element.className
                // A matching frame outside the two event packages returns true at once.
                if (!TextUtil.startsWith(className, "com.facebook.appevents.codeless", false)) {
                    val className1 = element.className
                    if (!TextUtil.startsWith(className1, "com.facebook.appevents.suggestedevents", false)) {
                        return true
                    }
                }
                val methodName = element.methodName
                // Inside the two event packages, frames whose method name starts with onClick,
                // onItemClick or onTouch are skipped. Any other method there returns true.
                if (TextUtil.startsWith(methodName, "onClick", false)) {
                    continue
                }
                val methodName1 = element.methodName
                if (TextUtil.startsWith(methodName1, "onItemClick", false)) {
                    continue
                }
                val methodName2 = element.methodName
                if (TextUtil.startsWith(methodName2, "onTouch", false)) {
                    continue
                }
                return true
            }
        }
    }
    // Reached when no qualifying frame is found.
    return false
}

fun isUnlabeledInteractive(node: SemanticsNodeRef, resources: Resources): Boolean {
    // A hidden node returns false whatever its labels are.
    if (!AccessibilityChecks.isHiddenNode(node)) {
        val config = node.unmergedConfig
        // A node that merges its descendants returns true without checking any labels.
        if (!config.mergesDescendants) {
            val descriptions = config.props.lookup(SemanticsKeys.contentDescription) as List<*>?
            if ((if (descriptions != null) CollectionUtil.firstOrNull(descriptions) as String? else null) == null &&
                getFirstTextSpan(node) == null && getStateDescription(node, resources) == null &&
                !isMarkedChecked(node) || !hasNoFocusableDescendant(node)
            ) {
                return false
            }
        }
        return true
    }
    return false
}

fun hasNoFocusableDescendant(node: SemanticsNodeRef): Boolean {
    // A fake node returns false without looking at children or ancestors.
    val isFake = node.isFake()
    val mergingAncestorFound = false
    if (!isFake) {
        // Every child must be skippable, which in this file means hidden. Any visible child
        // returns false.
        val children = SemanticsNodeRef.children(4, node)
        val size = children.size
        for (index in 0 until size) {
            if (!MiscUtil.isSkippableNode(children[index] as SemanticsNodeRef)) {
                return false
            }
        }
        // Walks up the layout ancestors until one whose semantics config merges descendants is
        // found, or the root is passed.
        var ancestor: LayoutNodeRef? = node.layoutNode.parent()
        while (true) {
            if (ancestor != null) {
                val config = ancestor.semanticsConfig()
                if (config == null || !config.mergesDescendants) {
                    ancestor = ancestor.parent()
                    continue
                }
            } else {
                ancestor = null
            }
            // A non-null ancestor at this point means a merging ancestor exists, and the result is
            // false; reaching the root returns true.
            return !(if (ancestor != null) true else mergingAncestorFound)
        }
    }
    return false
}

fun emitTextSelection(range: Long, text: AnnotatedString, adjust: Boolean, sink: EditCommandSink) {
    var target = range
    if (adjust) {
        // The adjustment receives the packed range and the text, and returns the range that will
        // be deleted.
        target = MiscUtil.adjustRange(target, text)
    }
    // The cursor goes to the range's end, the low 32 bits, so the delete that follows works
    // backwards from there.
    val end = (0xffffffffL and target).toInt()
    val setCursor = SetSelectionCommand(end, end)
    val length = TextRangeValue.length(target)
    // For a forward range 2..5, the cursor is set to 5 and then 3 characters before it are
    // deleted, removing 2..5. Both steps go out as one composite command so the receiver applies
    // them together.
    val commands = arrayOf<EditCommand>(setCursor, DeleteSurroundingCommand(length, 0))
    sink.send(CompositeCommand(commands))
}

fun distributeSpaceCentered(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var index = 0
    var consumed = 0
    // The sum of all sizes; free space is what remains of the total.
    for (size in sizes) {
        consumed += size
    }
    // Half the free space opens the row. For a total of 100 and sizes [20, 30], 50 is used, so the
    // first item starts at 25.0.
    var current = (totalSize - consumed) / 2.0f
    if (!reverseInput) {
        val length = sizes.size
        var outIndex = 0
        while (index < length) {
            val size = sizes[index]
            // Positions are rounded per item while the running float keeps fractions, so rounding
            // errors do not pile up. Forward [20, 30] in 100 gives [25, 45].
            outPositions[outIndex] = Math.round(current)
            current += size.toFloat()
            index++
            outIndex++
        }
    } else {
        // Reversed input walks from the last item but writes at that item's own index. The last
        // item is placed first: positions[1] = 25 and positions[0] = 55.
        for (position in sizes.size - 1 downTo 0) {
            val size = sizes[position]
            outPositions[position] = Math.round(current)
            current += size.toFloat()
        }
    }
}

fun wrapStrings(value: String): StringCollection {
    // The result wraps a one-element list.
    return StringCollection(CollectionHelpers.listOfOne(value))
}

fun computePrefixOffsets(sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var index = 0
    // Items are packed from 0 with no gaps. Sizes [20, 30] give [0, 20].
    if (!reverseInput) {
        val length = sizes.size
        var outIndex = 0
        var current = 0
        while (index < length) {
            val size = sizes[index]
            outPositions[outIndex] = current
            current += size
            index++
            outIndex++
        }
    } else {
        // Reversed, the last item sits at 0 and earlier ones follow. [20, 30] gives positions[1] =
        // 0 and positions[0] = 30. index is reused here as the running offset.
        for (position in sizes.size - 1 downTo 0) {
            val size = sizes[position]
            outPositions[position] = index
            index += size
        }
    }
}

fun AddStatusLabel(changed: Int, composer: UiComposer, modifier: Modifier, text: String, visible: Boolean) {
    composer.startRestartGroup(1557447216)
    // Three bits per parameter: for text, 2 means unchanged and 4 changed; for visible, 16 and 32;
    // for modifier, 128 and 256. All three are compared on every call, whatever the incoming flags
    // say.
    val dirty = (if (composer.changed(text)) 4 else 2) or changed or
        (if (composer.changedBoolean(visible)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
    // The body runs unless all three parameters read unchanged and bit 1, the force bit, is clear;
    // 146 is 2 + 16 + 128.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        val enter = LabelTransitions.enter
        val exit = LabelTransitions.exit
        // The help text, dimensions and theme are captured in the content lambda, so a change in
        // any of them needs a new lambda.
        val content = ComposableLambdas.create(-1870877096, StatusLabelContent(text, dimensions, darkMode, 0.toByte()), composer)
        // Shifting right by 3 moves visible's bits (16 and 32) down to 2 and 4, and modifier's
        // (128 and 256) down to 16 and 32. These are the first and second slots of
        // animatedVisibility.
        val shifted = dirty shr 3
        Visibility.animatedVisibility(
            visible, modifier, enter, exit, null, content, composer,
            (shifted and 0xe) or 0x30000 or (shifted and 0x70), 16
        )
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when something read in the body can invalidate it. The
    // recompose block then calls this function again with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StatusLabelRecompose(text, visible, modifier, changed, 4.toByte())
    }
}

/**
 * Despite its name, this packs the items against the far end: the first item starts after all free
 * space.
 */
fun distributeSpaceStart(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var index = 0
    var consumed = 0
    for (size in sizes) {
        consumed += size
    }
    // Free space comes first. Total 100 with sizes [20, 30] starts at 50, giving [50, 70].
    var current = totalSize - consumed
    if (!reverseInput) {
        val length = sizes.size
        var outIndex = 0
        while (index < length) {
            val size = sizes[index]
            outPositions[outIndex] = current
            current += size
            index++
            outIndex++
        }
    } else {
        // Reversed, the last item takes the first place: positions[1] = 50 and positions[0] = 80.
        for (position in sizes.size - 1 downTo 0) {
            val size = sizes[position]
            outPositions[position] = current
            current += size
        }
    }
}

fun DrillResultLabel(text: String, style: ResultItemStyle, modifier: Modifier, composer: UiComposer, changed: Int) {
    var displayText = text
    composer.startRestartGroup(801866587)
    var dirty: Int
    // A parameter is compared only when the caller left its bits empty. When the caller already
    // knows the value, its flags are taken unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(style.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // Runs unless text, style and modifier all read unchanged and the force bit is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        val details = ResultItemStyle.DETAILS
        // Reads as DETAILS, or SUB_ITEM in the CET edition. Locale.ROOT keeps the upper-casing
        // independent of the device language.
        if (style == details || style == ResultItemStyle.SUB_ITEM && ModeConfig.edition == AppEdition.CET) {
            displayText = text.uppercase(Locale.ROOT)
        }
        // The font size is picked by the style's ordinal: ITEM takes the primary size, SUB_ITEM
        // the secondary and DETAILS the tertiary. Reordering ResultItemStyle therefore changes
        // sizes.
        val ordinal = style.ordinal
        val fontSize: Float
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // noMatch throws, so an unknown ordinal never reaches the text.
                    WhenBranches.noMatch()
                    return
                }
                fontSize = DrillResultDimens.tertiaryLabelSize.resolveIn(dimensions)
            } else {
                fontSize = DrillResultDimens.secondaryLabelSize.resolveIn(dimensions)
            }
        } else {
            fontSize = DrillResultDimens.primaryLabelSize.resolveIn(dimensions)
        }
        val textStyle = TextStyle(
            AppColors.current.labelText.forTheme(darkMode), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446
        )
        // Non-DETAILS labels are rendered as HTML; DETAILS labels stay plain, so any markup in
        // them shows literally.
        if (style != details) {
            // Each branch sits in its own replace group with its own key, so switching style
            // replaces the slots cleanly instead of reusing the other branch's state.
            composer.startReplaceGroup(-199762283)
            val textChanged = composer.changed(displayText)
            var remembered = composer.rememberedValue()
            // The parsed text is rebuilt when the display text changes or on first composition,
            // which the empty sentinel marks.
            if (textChanged || remembered === ComposerSentinel.empty) {
                // Newlines become <br> first, because HTML parsing collapses plain newlines into
                // spaces.
                remembered = HtmlText.parse(TextUtil.replace(displayText, "\n", "<br>"), true)
                composer.updateRememberedValue(remembered)
            }
            // Masking with 0x380 passes modifier's bits unchanged, since modifier is the third
            // parameter in both calls.
            TextViews.annotated(
                remembered as AnnotatedString, fontSize, modifier, null, textStyle, 0, false, 0, 0, null, null,
                composer, dirty and 0x380, 4072
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-199366816)
            TextViews.plain(displayText, fontSize, modifier, null, textStyle, 0, false, 0, 0, composer, dirty and 0x380, 2024)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The original text is saved, not the upper-cased one, so the restart block upper-cases it
        // again.
        scope.updateBlock = LabelTextRecompose(text, style, modifier, changed, 6.toByte())
    }
}

fun distributeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    // An empty size array writes nothing.
    if (sizes.size != 0) {
        var index = 0
        var consumed = 0
        for (size in sizes) {
            consumed += size
        }
        // The free space is divided by the number of gaps, with at least 1. Total 100 with sizes
        // [20, 30] gives a gap of 50 and positions [0, 70].
        val gap = (totalSize - consumed).toFloat() / Math.max(sizes.size - 1, 1)
        var current: Float
        // A single reversed item is pushed to the far end: total 100 with [20] places it at 80. A
        // single forward item stays at 0.
        if (reverseInput && sizes.size == 1) {
            current = gap
        } else {
            current = 0.0f
        }
        if (!reverseInput) {
            val length = sizes.size
            var outIndex = 0
            while (index < length) {
                val size = sizes[index]
                outPositions[outIndex] = Math.round(current)
                current += size + gap
                index++
                outIndex++
            }
        } else {
            // Reversed multiple items: the last starts at 0 and the first ends flush with the end.
            // [20, 30] gives positions[1] = 0 and positions[0] = 80.
            for (position in sizes.size - 1 downTo 0) {
                val size = sizes[position]
                outPositions[position] = Math.round(current)
                current += size + gap
            }
        }
    }
}

fun DrillResultRow(
    label: String,
    value: String,
    highlighted: Boolean,
    style: ResultItemStyle?,
    width: Float,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var isHighlighted = highlighted
    // Parameters, three bits each from the lowest: label, value, highlighted, style, width. A bit
    // set in defaults means the caller omitted that argument.
    composer.startRestartGroup(-266971314)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    val defaultHighlight = defaults and 4
    // Bit 4 of defaults means highlighted was omitted; 0x180 fills both its bits so it is never
    // compared.
    if (defaultHighlight != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isHighlighted)) 256 else 128)
    }
    val defaultStyle = defaults and 8
    // Bit 8 of defaults means style was omitted, and it resolves to DETAILS below.
    if (defaultStyle != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // A null style is compared as -1 so that it differs from every ordinal.
        dirty = dirty or (if (composer.changedInt(if (style == null) -1 else style.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedFloat(width)) 16384 else 8192)
    }
    val resolvedStyle: ResultItemStyle?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Omitted arguments are resolved only inside the body; a skipped run keeps the caller's
        // values.
        if (defaultHighlight != 0) {
            isHighlighted = false
        }
        if (defaultStyle != 0) {
            resolvedStyle = ResultItemStyle.DETAILS
        } else {
            resolvedStyle = style
        }
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        val valueSize: Float
        val verticalPadding: Float
        val indent: Float
        // Sub-items get their own value size, a start indent and their own vertical padding; every
        // other style uses the row defaults with no indent.
        if (resolvedStyle == ResultItemStyle.SUB_ITEM) {
            valueSize = DrillResultDimens.subItemValueTextSize.resolveIn(dimensions)
            indent = DrillResultDimens.subItemIndent.resolveIn(dimensions)
            verticalPadding = DrillResultDimens.subItemVerticalPadding.resolveIn(dimensions)
        } else {
            valueSize = DrillResultDimens.valueTextSize.resolveIn(dimensions)
            verticalPadding = DrillResultDimens.rowVerticalPadding.resolveIn(dimensions)
            indent = 0.0f
        }
        val base = Modifier.Companion
        // The indent is start padding on the whole row, so the label width below subtracts it to
        // keep the row within width.
        val rowModifier = Paddings.sides(base, indent, 0.0f, 0.0f, 0.0f, 14)
        val alignment = UiConstants.centerVertically
        // Start arrangement and vertically centred children.
        val measurePolicy = RowLayout.measurePolicy(rowArrangement, alignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = CommonStatics.materializeModifier(composer, rowModifier)
        // The node steps run in a fixed order: start the node, create it when inserting or reuse
        // the existing one, then set measure policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeRef.nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeNodeOps.setNodeProperty(SharedKeys.setMeasurePolicy, composer, measurePolicy)
        ComposeNodeOps.setNodeProperty(SharedKeys.setLocalMap, composer, localMap)
        ComposeNodeOps.setNodeProperty(SharedKeys.setKeyHash, composer, keyHash)
        ComposeNodeOps.finishKeyHashUpdate(composer)
        ComposeNodeOps.setNodeProperty(SharedKeys.setModifier, composer, materialized)
        // The !! requires a style from the caller or from the default; a null style with bit 8
        // clear fails here.
        DrillResultLabel(
            label,
            resolvedStyle!!,
            Paddings.symmetric(
                Paddings.symmetric(Sizes.width(base, 0.6f * width - indent), 0.0f, verticalPadding, 1),
                DrillResultDimens.labelEndPadding.resolveIn(dimensions), 0.0f, 2
            ),
            composer,
            (dirty and 0xe) or ((dirty shr 6) and 0x70)
        )
        TextViews.plain(
            value, valueSize, Sizes.width(base, 0.4f * width), null,
            TextStyle(
                (if (isHighlighted) AppColors.current.valueHighlighted else AppColors.current.valueText).forTheme(darkMode),
                0L, null, 0L, 0L, 6, 0, 0L, null, 16744446
            ),
            0, false, 0, 0, composer, (dirty shr 3) and 0xe, 2024
        )
        // true closes the node opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's style is kept for the restart block, so an omitted style is
        // resolved again next time.
        resolvedStyle = style
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DetailRowRecompose(label, value, isHighlighted, resolvedStyle, width, changed, defaults)
    }
}

fun distributeSpaceAround(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
    var index = 0
    var consumed = 0
    for (size in sizes) {
        consumed += size
    }
    // The free space is split into one more gap than there are items, so gaps before, between and
    // after the items are equal. Total 100 with sizes [20, 30] gives a gap of about 16.67 and
    // positions [17, 53].
    val gap = (totalSize - consumed).toFloat() / (sizes.size + 1)
    if (!reverseInput) {
        val length = sizes.size
        var current = gap
        var outIndex = 0
        while (index < length) {
            val size = sizes[index]
            outPositions[outIndex] = Math.round(current)
            current += size + gap
            index++
            outIndex++
        }
    } else {
        // Reversed uses the same gap from the far side: positions[1] = 17 and positions[0] = 63.
        var current = gap
        for (position in sizes.size - 1 downTo 0) {
            val size = sizes[position]
            outPositions[position] = Math.round(current)
            current += size + gap
        }
    }
}

fun AddVerticalSpace(width: Float, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1731623163)
    val dirty: Int
    // Width is the only parameter; it is compared only when the caller left its bits empty.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedFloat(width)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Runs unless width reads unchanged (2) and the force bit is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        val padding = DrillResultDimens.dividerPadding.resolveIn(dimensions)
        // Mask 1 drops the horizontal padding, so the divider gets vertical padding only.
        val modifier = Paddings.symmetric(Modifier.Companion, 0.0f, padding, 1)
        val thicknessKey = DrillResultDimens.dividerThickness
        // The spacer is width by the divider thickness, filled with the theme's divider colour on
        // a rectangle.
        BoxLayout.spacer(
            LayoutUtil.background(
                Sizes.size(modifier, width, dimensions.resolve(thicknessKey)),
                AppColors.current.divider.forTheme(darkMode),
                MiscUtil.rectangleShape
            ),
            composer,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DividerRecompose(changed, width)
    }
}

fun readInstrumentJson(fileName: String): JSONObject? {
    val dir = getInstrumentCacheDir()
    if (dir != null) {
        val file = File(dir, fileName)
        try {
            // readStream closes the input stream after reading.
            val content = MiscUtil.readStream(FileInputStream(file))
            return JSONObject(content)
        } catch (e: Exception) {
            deleteInstrumentFile(fileName)
            return null
        }
    }
    return null
}

fun DrillStatisticRow(
    item: StatisticItem,
    isSubItem: Boolean,
    showAsFraction: Boolean,
    width: Float,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var subItem = isSubItem
    composer.startRestartGroup(-641022616)
    // item is compared on every call; the other parameters follow the flag rules below.
    var dirty = changed or (if (composer.changed(item)) 4 else 2)
    val defaultSubItem = defaults and 2
    // Bit 2 of defaults means isSubItem was omitted, and it becomes false in the body.
    if (defaultSubItem != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(subItem)) 32 else 16)
    }
    val finalDirty = dirty or (if (composer.changedBoolean(showAsFraction)) 256 else 128) or
        (if (composer.changedFloat(width)) 2048 else 1024)
    val zero = 0
    // 1170 is the unchanged pattern for four parameters (2 + 16 + 128 + 1024).
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x493) != 1170)) {
        if (defaultSubItem != 0) {
            subItem = false
        }
        val label = item.label
        val wrong = item.wrong
        val right = item.right
        DrillResultRow(
            label,
            if (showAsFraction) {
                // Fraction form: right 3, wrong 1 gives "3/4". With no answers at all it shows
                // "-".
                if (right == 0 && wrong == 0) "-" else "$right/${wrong + right}"
            } else {
                // Percent form: right 3, wrong 1 gives round(75.0) = 75, shown as "75%". With no
                // answers it shows "- %".
                if (right == 0 && wrong == 0) "- %"
                else "${if (right != 0 || wrong != 0) MathUtil.roundToInt(right.toDouble() / (right + wrong) * 100.0) else zero}%"
            },
            false,
            if (subItem) ResultItemStyle.SUB_ITEM else ResultItemStyle.ITEM,
            width,
            composer,
            (finalDirty shl 3) and 0xe000,
            4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block saves subItem after the default was applied on a run that was not
        // skipped.
        scope.updateBlock = StatisticRowRecompose(item, subItem, showAsFraction, width, changed, defaults)
    }
}

fun uploadInstrumentData(key: String, data: JSONArray, callback: RequestCallback) {
    // An empty array sends nothing.
    if (data.length() != 0) {
        val params = JSONObject()
        try {
            // The whole array goes in as one JSON string under the caller's key.
            params.put(key, data.toString())
            val commonParams = MiscUtil.commonInstrumentParams()
            if (commonParams != null) {
                // Common parameters are merged in afterwards, so a common key with the same name
                // replaces the caller's entry.
                val keys = commonParams.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    params.put(name, commonParams.get(name))
                }
            }
        } catch (e: JSONException) {
            // A JSON error drops the whole upload, and the callback is not invoked.
            return
        }
        val graphPath = GraphRequestSettings.path
        CommonStatics.newPostRequest(
            null,
            String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any?>(SdkContext.applicationId()), 1)),
            params,
            callback
        ).executeAsync()
    }
}

fun DrillResultsSection(title: String, text: String, modifier: Modifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1223208861)
    // title, text and modifier are always compared, using bits 4/2, 32/16 and 256/128.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        // The column uses the shared column arrangement and alignment; the caller's modifier goes
        // on the column node.
        val alignment = UiConstants.columnAlignment
        val measurePolicy = ColumnLayout.measurePolicy(columnArrangement, alignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = CommonStatics.materializeModifier(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeRef.nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeNodeOps.setNodeProperty(SharedKeys.setMeasurePolicy, composer, measurePolicy)
        ComposeNodeOps.setNodeProperty(SharedKeys.setLocalMap, composer, localMap)
        ComposeNodeOps.setNodeProperty(SharedKeys.setKeyHash, composer, keyHash)
        ComposeNodeOps.finishKeyHashUpdate(composer)
        ComposeNodeOps.setNodeProperty(SharedKeys.setModifier, composer, materialized)
        val colors = AppColors.current
        TextViews.plain(
            title, DrillResultDimens.headerTitleSize.resolveIn(dimensions), null, null,
            TextStyle(colors.headerTitle.forTheme(darkMode), 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446),
            0, false, 0, 0, composer, dirty and 0xe, 2028
        )
        val textSizeKey = DrillResultDimens.headerTextSize
        TextViews.plain(
            text, dimensions.resolve(textSizeKey), null, null,
            TextStyle(colors.headerText.forTheme(darkMode), 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446),
            0, false, 0, 0, composer, (dirty shr 3) and 0xe, 2028
        )
        // true closes the column node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SectionHeaderRecompose(title, text, modifier, changed, 0.toByte())
    }
}

fun lambdaModifier(function: Fn2): Modifier {
    // The block becomes a pointerInput handler keyed on Unit, so the key never changes between
    // recompositions.
    return LambdaModifier(function)
}

fun DrillResultsDetails(columnScope: ColumnScopeRef, viewModel: DrillResultsViewModel, composer: UiComposer, changed: Int) {
    val setModifier = SharedKeys.setModifier
    val setKeyHash = SharedKeys.setKeyHash
    val setLocalMap = SharedKeys.setLocalMap
    val setMeasurePolicy = SharedKeys.setMeasurePolicy
    val itemAlignment = UiConstants.itemColumnAlignment
    composer.startRestartGroup(1187902958)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(columnScope)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(viewModel)) 32 else 16)
    }
    // Two parameters: 18 is both unchanged bits (2 + 16). Anything else, or the force bit, runs
    // the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val resources = composer.consume(ResourceLocals.localResources) as Resources
        val metrics = composer.consume(WindowLocals.localMetrics) as WindowMetrics
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val maxWidth = DrillResultDimens.maxContentWidth.resolveIn(dimensions)
        val screenWidth = metrics.width
        val paddingKey = DrillResultDimens.horizontalPadding
        // The content width is the smaller of the maximum width and the screen minus both
        // paddings. For max 600, screen 400 and padding 16, it is 368.
        val contentWidth = Math.min(maxWidth, screenWidth - dimensions.resolve(paddingKey) * 2.0f)
        val spacingKey = DrillResultDimens.sectionSpacing
        val spacing = dimensions.resolve(spacingKey)
        val scopeDirty = dirty and 0xe
        // Spacers go straight into the caller's column scope, before and after the padded inner
        // column.
        LayoutUtil.columnSpacer(columnScope, spacing, composer, scopeDirty)
        val horizontalPadding = dimensions.resolve(paddingKey)
        val base = Modifier.Companion
        val padded = Paddings.symmetric(base, horizontalPadding, 0.0f, 2)
        val columnAlignment = UiConstants.columnAlignment
        val arrangement = columnArrangement
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, columnAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = CommonStatics.materializeModifier(composer, padded)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = LayoutNodeRef.nodeFactory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeNodeOps.setNodeProperty(setMeasurePolicy, composer, measurePolicy)
        ComposeNodeOps.setNodeProperty(setLocalMap, composer, localMap)
        // The key hash is set through updateKeyHash instead of setNodeProperty followed by
        // finishKeyHashUpdate.
        ComposeTextUtil.updateKeyHash(keyHash, composer, setKeyHash, composer)
        ComposeNodeOps.setNodeProperty(setModifier, composer, materialized)
        val title = ResourceUi.stringResource(R.string.drill_results_details_title, composer)
        val text = ResourceUi.stringResource(R.string.drill_results_details_text, composer)
        val headerBottomKey = DrillResultDimens.headerBottomPadding
        DrillResultsSection(title, text, Paddings.sides(base, 0.0f, 0.0f, 0.0f, dimensions.resolve(headerBottomKey), 7), composer, 0)
        val viewModelDirty = dirty and 0x70
        // Bits 32 means the view model argument changed. The list is rebuilt on that, on a new
        // Resources object, or on first composition; view-model values are read only when it is
        // rebuilt.
        val detailsInvalid = (viewModelDirty == 32) or composer.changed(resources)
        var details = composer.rememberedValue()
        val crt = AppEdition.CRT
        val empty = ComposerSentinel.empty
        if (detailsInvalid || details === empty) {
            val tooSlowCount = viewModel.tooSlowCount
            val missingCorrectCount = viewModel.missingCorrectCount
            val correctCount = viewModel.correctCount
            val totalScore = viewModel.totalScore
            val isNewHighScore = viewModel.isNewHighScore
            val stars = viewModel.stars
            val score = viewModel.score
            val drillNumber = viewModel.drillNumber
            val questionCount = viewModel.questionCount
            val progress = viewModel.progress
            val highScore = viewModel.highScore
            val config = viewModel.config
            val requiredStars = viewModel.requiredStars
            // The first configured locale is used to format every response time below.
            val locale = resources.configuration.locales.get(0)
            val list = ArrayList<Any?>()
            // The stars row appears only for drills with a star rating. Its help text depends on
            // edition, course membership and the program's star settings.
            if (viewModel.hasStarRating()) {
                val flavor = ModeConfig.edition
                val cet = AppEdition.CET
                val starsHelp: String
                if (flavor == cet) {
                    if (viewModel.isCourseDrill()) {
                        // Course drills must have progress; a null progress ends composition
                        // through Failures.fail.
                        if (progress == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        // When the program's stars don't count, an unlocked program explains the
                        // required stars and a locked one says stars aren't required.
                        if (!progress.countsStars()) {
                            starsHelp = if (progress.isUnlocked()) {
                                resources.getString(R.string.drill_results_details_helpers_stars_unlocked, requiredStars)
                            } else {
                                resources.getString(R.string.drill_results_details_helpers_stars_not_required)
                            }
                        } else {
                            starsHelp = resources.getString(R.string.drill_results_details_helpers_stars, requiredStars)
                        }
                    } else {
                        starsHelp = resources.getString(R.string.drill_results_details_helpers_stars, requiredStars)
                    }
                } else if (!viewModel.isCourseDrill()) {
                    starsHelp = resources.getString(R.string.drill_results_details_helpers_stars_unlocked, requiredStars)
                } else {
                    if (progress == null) {
                        Failures.fail("Required value was null.")
                        return
                    }
                    if (progress.countsStars()) {
                        starsHelp = resources.getString(R.string.drill_results_details_helpers_stars, requiredStars)
                    } else if (progress.isUnlocked()) {
                        starsHelp = resources.getString(R.string.drill_results_details_helpers_stars_unlocked, requiredStars)
                    } else {
                        starsHelp = resources.getString(R.string.drill_results_details_helpers_stars_not_required)
                    }
                }
                val label = resources.getString(R.string.drill_results_details_stars)
                val value = "$stars/5"
                // Mask 32 forces dividerBefore false. The row is highlighted when stars fall
                // short: 3 stars against 4 required is highlighted.
                list.add(ResultDetail("stars", label, value, starsHelp, stars < requiredStars, false, 32))
            }
            if (!viewModel.isArcadeMode()) {
                // Edition CRT is rejected before any score row is built.
                if (ModeConfig.edition == crt) {
                    Failures.fail("This is only supposed to be called on CRT!")
                    return
                }
                val scoreHelp: String
                // Drills without a custom config always use the forced-time-limit help. Custom
                // course drills in an unlocked program use it only when forcedTimeLimit is 1.
                if (viewModel.hasCustomConfig()) {
                    if (viewModel.isCourseDrill()) {
                        if (progress == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        if (progress.isUnlocked()) {
                            if (config == null) {
                                Failures.fail("Required value was null.")
                                return
                            }
                            if (config.getInt(1, "forcedTimeLimit") == 1) {
                                scoreHelp = resources.getString(
                                    R.string.drill_results_details_helpers_score_forced_time_limit, requiredStars
                                )
                            } else {
                                scoreHelp = resources.getString(R.string.drill_results_details_helpers_score)
                            }
                        } else {
                            scoreHelp = resources.getString(R.string.drill_results_details_helpers_score)
                        }
                    } else {
                        scoreHelp = resources.getString(R.string.drill_results_details_helpers_score)
                    }
                } else {
                    scoreHelp = resources.getString(R.string.drill_results_details_helpers_score_forced_time_limit, requiredStars)
                }
                val label = resources.getString(R.string.drill_results_details_score)
                val value = score.toString()
                val showDivider = viewModel.hasStarRating()
                // Mask 16 forces highlighted false but keeps the divider, which is shown only when
                // a stars row comes before this row.
                list.add(ResultDetail("score", label, value, scoreHelp, false, showDivider, 16))
            } else {
                // Arcade drills show the total score in the score row, with arcade help, and skip
                // the time bonus and total score rows.
                val label = resources.getString(R.string.drill_results_details_score)
                val value = totalScore.toString()
                val help = resources.getString(R.string.drill_results_details_helpers_score_arcade)
                val showDivider = viewModel.hasStarRating()
                list.add(ResultDetail("score", label, value, help, false, showDivider, 16))
            }
            val kind = ModeConfig.edition
            if (kind == crt) {
                Failures.fail("This is only supposed to be called on CRT!")
                return
            }
            if (!viewModel.isArcadeMode()) {
                val pointsPerMs: Int
                if (viewModel.hasCustomConfig()) {
                    if (config == null) {
                        Failures.fail("Required value was null.")
                        return
                    }
                    // Custom drills read bonusPointsPerMs from the config, with 1 as the default;
                    // built-in drills always use 1.
                    pointsPerMs = config.getInt(1, "bonusPointsPerMs")
                } else {
                    pointsPerMs = 1
                }
                // Exactly 1 point per millisecond uses the singular text; any other rate is passed
                // into the plural text.
                val help = if (pointsPerMs == 1) {
                    resources.getString(R.string.drill_results_details_helpers_time_bonus_1point)
                } else {
                    resources.getString(R.string.drill_results_details_helpers_time_bonus, pointsPerMs)
                }
                val label = resources.getString(R.string.drill_results_details_time_bonus)
                val value = viewModel.timeBonus.toString()
                // Mask 48 clears both highlighted and dividerBefore.
                list.add(ResultDetail("timeBonus", label, value, help, false, false, 48))
            }
            if (!viewModel.isArcadeMode()) {
                val label = resources.getString(R.string.drill_results_details_total_score)
                val value = totalScore.toString()
                val help = resources.getString(R.string.drill_results_details_helpers_total_score)
                list.add(ResultDetail("totalScore", label, value, help, false, false, 48))
            }
            // A new high score with an earlier one above 0 shows the previous high score.
            // Otherwise, a stored high score above 0 shows the current one. A high score of 0
            // shows neither row.
            if (isNewHighScore && highScore > 0) {
                val label = resources.getString(R.string.drill_results_details_previous_high_score)
                val value = highScore.toString()
                val help = resources.getString(R.string.drill_results_details_helpers_previous_high_score)
                list.add(ResultDetail("previousHighScore", label, value, help, false, false, 48))
            }
            if (!isNewHighScore && highScore > 0) {
                val label = resources.getString(R.string.drill_results_details_high_score)
                val value = highScore.toString()
                val help = resources.getString(R.string.drill_results_details_helpers_high_score)
                list.add(ResultDetail("highScore", label, value, help, false, false, 48))
            }
            val correctLabel = resources.getString(R.string.drill_results_details_correct_questions)
            val correctValue = "$correctCount/$questionCount"
            val correctHelp = resources.getString(R.string.drill_results_details_helpers_correct_questions)
            // The six-argument constructor takes both flags as given: highlighted when any correct
            // answer is missing, with a divider before it.
            list.add(ResultDetail("numberOfCorrectQuestions", correctLabel, correctValue, correctHelp, missingCorrectCount > 0, true))
            if (missingCorrectCount > 0) {
                val ordinal = kind.ordinal
                // Built-in drills allow 6 mistakes. Custom drills ask the config for the program's
                // required star level.
                var allowedMistakes = 6
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenBranches.noMatch()
                            return
                        }
                        Failures.fail("This is only supposed to be called on CRT!")
                        return
                    }
                    if (!viewModel.isBuiltInDrill()) {
                        if (config == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        if (progress == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        allowedMistakes = config.allowedMistakes(progress.starLevel())
                    }
                } else {
                    if (viewModel.isChallenge()) {
                        Failures.fail("This is only supposed to be called on CET!")
                        return
                    }
                    if (!viewModel.isBuiltInDrill()) {
                        if (config == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        if (progress == null) {
                            Failures.fail("Required value was null.")
                            return
                        }
                        allowedMistakes = config.allowedMistakes(progress.starLevel())
                    }
                }
                // The value is the number of correct answers needed: 20 questions with 6 allowed
                // mistakes gives "14/20".
                val neededCorrect = questionCount - allowedMistakes
                val label = resources.getString(R.string.drill_results_details_questions_to_earn_required_stars, requiredStars)
                val value = "$neededCorrect/$questionCount"
                val help = resources.getString(
                    R.string.drill_results_details_helpers_questions_to_earn_required_stars, requiredStars
                )
                list.add(ResultDetail("questionsToEarnRequiredStars", label, value, help, false, false, 48))
            }
            if (kind == crt) {
                Failures.fail("This is only supposed to be called on CRT!")
                return
            }
            if (kind == crt) {
                Failures.fail("This is only supposed to be called on CRT!")
                return
            }
            val minLabel = resources.getString(R.string.drill_results_details_minimum_response_time)
            val minTime = viewModel.minResponseTime
            val minValue = DrillResultsViewModel.formatResponseTime(minTime, locale)
            val minHelp = resources.getString(R.string.drill_results_details_helpers_minimum_response_time)
            // Mask 16 keeps the divider, which opens the response-time block, but forces the
            // highlight off.
            list.add(ResultDetail("minimumResponseTime", minLabel, minValue, minHelp, false, true, 16))
            val maxLabel = resources.getString(R.string.drill_results_details_maximum_response_time)
            val maxValue = DrillResultsViewModel.formatResponseTime(viewModel.maxResponseTime, locale)
            val maxHelp = resources.getString(R.string.drill_results_details_helpers_maximum_response_time)
            list.add(ResultDetail("maximumResponseTime", maxLabel, maxValue, maxHelp, false, false, 48))
            val averageLabel = resources.getString(R.string.drill_results_details_average_response_time)
            val averageValue = DrillResultsViewModel.formatResponseTime(viewModel.averageResponseTime, locale)
            val averageHelp = resources.getString(R.string.drill_results_details_helpers_average_response_time)
            // The average response time is highlighted when any answer was too slow.
            list.add(ResultDetail("averageResponseTime", averageLabel, averageValue, averageHelp, tooSlowCount > 0, false, 32))
            val builtIn = viewModel.isBuiltInDrill()
            // Both branches below overwrite this starting value before it is shown.
            var timeLimit = 1800
            // Shown only for perfect results that did not set a new high score and did not reach
            // the target: 5 stars for built-in drills and challenges, or all answers correct for
            // custom drills (with 5 stars when rated).
            if (((builtIn || viewModel.isChallenge()) && stars == 5 ||
                    viewModel.hasCustomConfig() && questionCount == correctCount && (!viewModel.hasStarRating() || stars == 5)) &&
                !isNewHighScore && !viewModel.targetReached
            ) {
                val ordinal = kind.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        WhenBranches.noMatch()
                        return
                    }
                    Failures.fail("This is only supposed to be called on CRT!")
                    return
                }
                val targetTime: Int
                if (!viewModel.isBuiltInDrill()) {
                    if (ordinal == 0 && viewModel.isChallenge()) {
                        Failures.fail("This is only supposed to be called on CET!")
                        return
                    }
                    if (config == null) {
                        Failures.fail("Required value was null.")
                        return
                    }
                    // For custom drills, the score gap is turned into milliseconds at the drill's
                    // bonus rate, using integer division. Limit 2000, high score 5000, score 4600
                    // and rate 2 give 2000 - 200 = 1800.
                    targetTime = config.timeLimit() - (highScore - score) / config.getInt(1, "bonusPointsPerMs")
                } else {
                    // Built-in drills use a fixed time limit depending on the drill number.
                    val baseTime = when (drillNumber) {
                        10109, 10209, 10405, 10412, 10509, 10609, 20109, 20209, 20509, 20609,
                        30109, 30209, 30409, 30509, 30709, 30809 -> 1800
                        10313, 10314, 10315, 10316, 10713, 10714, 10715, 10716,
                        20313, 20314, 20315, 20316, 20713, 20714, 20715, 20716,
                        30313, 30314, 30315, 30316, 30613, 30614, 30615, 30616,
                        30913, 30914, 30915, 30916 -> 2400
                        else -> 2000
                    }
                    // Built-in drills count one point per millisecond: base 2000, high score 5000
                    // and score 4600 give 1600.
                    targetTime = baseTime - highScore + score
                }
                val label = resources.getString(R.string.drill_results_details_high_score_response_time)
                val value = DrillResultsViewModel.formatResponseTime(targetTime, locale)
                val help = resources.getString(R.string.drill_results_details_helpers_high_score_response_time)
                list.add(ResultDetail("highScoreResponseTime", label, value, help, false, false, 48))
            }
            // When any answer was too slow, the time limit per answer is shown, from the config
            // for custom drills or from the drill-number table for built-in ones.
            if (tooSlowCount > 0) {
                val ordinal = kind.ordinal
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        WhenBranches.noMatch()
                        return
                    }
                    Failures.fail("This is only supposed to be called on CRT!")
                    return
                }
                if (!viewModel.isBuiltInDrill()) {
                    if (ordinal == 0 && viewModel.isChallenge()) {
                        Failures.fail("This is only supposed to be called on CET!")
                        return
                    }
                    if (config == null) {
                        Failures.fail("Required value was null.")
                        return
                    }
                    timeLimit = config.timeLimit()
                } else {
                    timeLimit = when (drillNumber) {
                        10109, 10209, 10405, 10412, 10509, 10609, 20109, 20209, 20509, 20609,
                        30109, 30209, 30409, 30509, 30709, 30809 -> 1800
                        10313, 10314, 10315, 10316, 10713, 10714, 10715, 10716,
                        20313, 20314, 20315, 20316, 20713, 20714, 20715, 20716,
                        30313, 30314, 30315, 30316, 30613, 30614, 30615, 30616,
                        30913, 30914, 30915, 30916 -> 2400
                        else -> 2000
                    }
                }
                val label = resources.getString(R.string.drill_results_details_time_to_earn_required_stars, requiredStars)
                val value = DrillResultsViewModel.formatResponseTime(timeLimit, locale)
                val help = resources.getString(
                    R.string.drill_results_details_helpers_time_to_earn_required_stars, requiredStars
                )
                list.add(ResultDetail("timeToEarnRequiredStars", label, value, help, false, false, 48))
            }
            details = ImmutableLists.fromList(list)
            // The immutable list is stored in the remembered slot, so later compositions reuse it
            // until an invalidating change.
            composer.updateRememberedValue(details)
        }
        val detailList = details as ImmutableListRef
        composer.startReplaceGroup(-1538214019)
        val size = detailList.size
        for (index in 0 until size) {
            val detail = detailList[index] as ResultDetail
            // The movable group is keyed by the detail's key, so a row keeps its slots when rows
            // before it appear or disappear.
            composer.startMovableGroup(-1538211363, detail.key)
            // Both branches open a replace group with their own key, so adding or removing a
            // divider never shifts the row's slots.
            if (detail.dividerBefore) {
                composer.startReplaceGroup(-439852692)
                AddVerticalSpace(contentWidth, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-439762358)
                composer.end(false)
            }
            // The click handler is rebuilt when the view model or this detail changes.
            val clickInvalid = (viewModelDirty == 32) or composer.changed(detail)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
                onClick = DetailClickHandler(viewModel, detail, 29.toByte())
                composer.updateRememberedValue(onClick)
            }
            val rowModifier = Interactions.clickable(base, null, null, false, null, onClick as Fn0, 28)
            val rowPolicy = ColumnLayout.measurePolicy(arrangement, itemAlignment, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap()
            val rowMaterialized = CommonStatics.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodeOps.setNodeProperty(setMeasurePolicy, composer, rowPolicy)
            ComposeNodeOps.setNodeProperty(setLocalMap, composer, rowLocalMap)
            ComposeTextUtil.updateKeyHash(rowKeyHash, composer, setKeyHash, composer)
            ComposeNodeOps.setNodeProperty(setModifier, composer, rowMaterialized)
            // Defaults 8 means style is omitted, so DrillResultRow resolves it to DETAILS; flags 0
            // makes it compare every argument.
            DrillResultRow(detail.title, detail.value, detail.highlighted, null, contentWidth, composer, 0, 8)
            val help = detail.help
            // A row is open when the view model's selected key equals its key. Opening another row
            // closes this one, since only one key is stored.
            val expanded = CommonStatics.areEqual(viewModel.selectedDetailKey.value as String?, detail.key)
            AddStatusLabel(0, composer, Sizes.width(base, contentWidth), help, expanded)
            // The first end closes the clickable column node and the second closes the movable
            // group.
            composer.end(true)
            composer.end(false)
        }
        composer.end(false)
        val flavor = ModeConfig.edition
        // The statistics block is built only outside CRT; CRT gets an empty replace group instead.
        if (flavor != crt) {
            composer.startReplaceGroup(-438649365)
            val statsTitle = ResourceUi.stringResource(R.string.drill_results_details_statistics_title, composer)
            val statsText = ResourceUi.stringResource(R.string.drill_results_details_statistics_text, composer)
            val statsBottomKey = DrillResultDimens.statisticsBottomPadding
            val statsPadded = Paddings.sides(base, 0.0f, 0.0f, 0.0f, dimensions.resolve(statsBottomKey), 7)
            val statsTopKey = DrillResultDimens.statisticsTopPadding
            DrillResultsSection(
                statsTitle, statsText, Paddings.sides(statsPadded, 0.0f, dimensions.resolve(statsTopKey), 0.0f, 0.0f, 13),
                composer, 0
            )
            val statsInvalid = (viewModelDirty == 32) or composer.changed(resources)
            var statistics = composer.rememberedValue()
            if (statsInvalid || statistics === empty) {
                if (flavor == crt) {
                    statistics = EmptyLists.empty
                } else {
                    // The "items" value maps each clef to its own map. Anything that is not a map
                    // yields an empty statistics list.
                    val rawItems = viewModel.results.fields.get("items")
                    val items = rawItems as? Map<*, *>
                    if (items == null) {
                        statistics = EmptyLists.empty
                    } else {
                        val list = ArrayList<Any?>()
                        val services = AppContainer.shared
                        if (services == null) {
                            CommonStatics.throwUninitialized("shared")
                            throw NullPointerException()
                        }
                        val noteNaming = services.preferences().noteNaming()
                        // A single clef lists its entries flat, with no clef heading. Several
                        // clefs each get a parent row holding their entries as children.
                        if (items.size == 1) {
                            val clefItems = CollectionUtil.first(items.values as Iterable<*>) as Map<*, *>
                            val clef = clefItems.get("clef") as Clef
                            for (entry in MiscUtil.entriesOf(clefItems) as List<Map<*, *>>) {
                                val label = MiscUtil.itemLabel(entry, clef, noteNaming, resources)
                                val right = (entry.get("right") as? Int) ?: 0
                                val wrong = (entry.get("wrong") as? Int) ?: 0
                                list.add(StatisticItem(label, right, wrong, null))
                            }
                        } else if (items.size > 1) {
                            // Clefs are ordered by their ordinal, whatever order the map returns.
                            for (clefItems in CollectionUtil.sortedWith(items.values as Iterable<*>, ClefOrderComparator(9.toByte())) as List<Map<*, *>>) {
                                val clef = clefItems.get("clef") as Clef
                                var clefName: String
                                when (clef.ordinal) {
                                    1 -> clefName = resources.getString(R.string.clef_g2)
                                    2 -> clefName = resources.getString(R.string.clef_f3)
                                    3 -> clefName = resources.getString(R.string.clef_f4)
                                    5 -> clefName = resources.getString(R.string.clef_c1)
                                    6 -> clefName = resources.getString(R.string.clef_c2)
                                    7 -> clefName = resources.getString(R.string.clef_c3)
                                    8 -> clefName = resources.getString(R.string.clef_c4)
                                    else -> clefName = ""
                                }
                                // The first character is upper-cased with Locale.ROOT and the rest
                                // is kept. An unlisted ordinal gives an empty name, which is left
                                // as is.
                                if (clefName.length > 0) {
                                    val builder = StringBuilder()
                                    clefName = TextJoin.titleCase(TextJoin.charAt(0, clefName), Locale.ROOT, builder, clefName, 1)
                                }
                                var children: MutableList<Any?>? = null
                                for (entry in MiscUtil.entriesOf(clefItems) as List<Map<*, *>>) {
                                    val label = MiscUtil.itemLabel(entry, clef, noteNaming, resources)
                                    // The child list is created on the first entry, so a clef with
                                    // no entries keeps null children and shows no sub-rows.
                                    if (children == null) {
                                        children = ArrayList()
                                    }
                                    val right = (entry.get("right") as? Int) ?: 0
                                    val wrong = (entry.get("wrong") as? Int) ?: 0
                                    children.add(StatisticItem(label, right, wrong, null))
                                }
                                // The clef's own totals come from its map, not from summing its
                                // entries; missing counts read as 0.
                                val right = (clefItems.get("right") as? Int) ?: 0
                                val wrong = (clefItems.get("wrong") as? Int) ?: 0
                                val childList = if (children != null) ImmutableLists.fromList(children) else null
                                list.add(StatisticItem(clefName, right, wrong, childList))
                            }
                        }
                        statistics = ImmutableLists.fromList(list)
                    }
                }
                composer.updateRememberedValue(statistics)
            }
            val statisticList = statistics as ImmutableListRef
            val showFraction = viewModel.showAsFraction.value as Boolean
            // The toggle handler is keyed only on the view model argument.
            val toggleInvalid = if (viewModelDirty == 32) 1 else 0
            var onToggle = composer.rememberedValue()
            if (toggleInvalid != 0 || onToggle === empty) {
                onToggle = PercentToggleHandler(viewModel, 0.toByte())
                composer.updateRememberedValue(onToggle)
            }
            val statsModifier = Interactions.clickable(base, null, null, false, null, onToggle as Fn0, 28)
            val statsPolicy = ColumnLayout.measurePolicy(arrangement, itemAlignment, composer, 0)
            val statsKeyHash = composer.compoundKeyHash.hashCode()
            val statsLocalMap = composer.currentCompositionLocalMap()
            val statsMaterialized = CommonStatics.materializeModifier(composer, statsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodeOps.setNodeProperty(setMeasurePolicy, composer, statsPolicy)
            ComposeNodeOps.setNodeProperty(setLocalMap, composer, statsLocalMap)
            ComposeTextUtil.updateKeyHash(statsKeyHash, composer, setKeyHash, composer)
            ComposeNodeOps.setNodeProperty(setModifier, composer, statsMaterialized)
            composer.startReplaceGroup(659374694)
            val statCount = statisticList.size
            for (statIndex in 0 until statCount) {
                val stat = statisticList[statIndex] as StatisticItem
                // A divider goes between items but not before the first. Both branches open a
                // group with different keys before one shared end.
                if (statIndex > 0) {
                    composer.startReplaceGroup(659376797)
                    AddVerticalSpace(contentWidth, composer, 0)
                } else {
                    composer.startReplaceGroup(-1034103877)
                }
                composer.end(false)
                DrillStatisticRow(stat, false, showFraction, contentWidth, composer, 0, 2)
                val children = stat.children
                if (children != null && !children.isEmpty()) {
                    composer.startReplaceGroup(-1039656100)
                    val childCount = children.size
                    for (childIndex in 0 until childCount) {
                        val child = children[childIndex] as StatisticItem
                        // Each sub-row's movable group is keyed by its label.
                        composer.startMovableGroup(659395119, child.label)
                        // Flags 48 fill isSubItem's bits, so DrillStatisticRow takes true without
                        // comparing it; defaults 0 means nothing is omitted.
                        DrillStatisticRow(child, true, showFraction, contentWidth, composer, 48, 0)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1033163461)
                    composer.end(false)
                }
            }
            composer.end(false)
            // This end closes the clickable statistics column node; the surrounding ends close the
            // replace groups.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-436589942)
            composer.end(false)
        }
        // This end closes the padded inner column opened near the top.
        composer.end(true)
        val endSpacingKey = DrillResultDimens.sectionSpacing
        LayoutUtil.columnSpacer(columnScope, dimensions.resolve(endSpacingKey), composer, scopeDirty)
        val backInvalid = if (viewModelDirty == 32) 1 else 0
        var onBack = composer.rememberedValue()
        val one: Int
        // Both branches set one to 1; it serves only as the invalidation flag for the next
        // handler.
        if (backInvalid == 0 && onBack !== empty) {
            one = 1
        } else {
            one = 1
            // Back, retry and next are bound references to view-model methods, each remembered in
            // its own slot and rebuilt only when the view model argument changes.
            val reference = ViewModelAction(
                0, viewModel, DrillResultsViewModel::class.java, "onBackClick", "onBackClick()V", 0, 13.toByte()
            )
            composer.updateRememberedValue(reference)
            onBack = reference
        }
        val backAction = (onBack as FnReference) as Fn0
        val retryInvalid = if (viewModelDirty == 32) 1 else 0
        var onRetry = composer.rememberedValue()
        if (retryInvalid != 0 || onRetry === empty) {
            val reference = ViewModelAction(
                0, viewModel, DrillResultsViewModel::class.java, "onRetryClick", "onRetryClick()V", 0, 14.toByte()
            )
            composer.updateRememberedValue(reference)
            onRetry = reference
        }
        val retryAction = (onRetry as FnReference) as Fn0
        val drillType = viewModel.drillType
        // Arcade and quick custom drills have no next step, so the third button is hidden for
        // them.
        val canContinue = drillType != DrillMode.ARCADE && drillType != DrillMode.QUICK_CUSTOM_DRILL
        val nextInvalid = if (viewModelDirty != 32) 0 else one
        var onNext = composer.rememberedValue()
        if (nextInvalid != 0 || onNext === empty) {
            onNext = ViewModelAction(
                0, viewModel, DrillResultsViewModel::class.java, "onNextClick", "onNextClick()V", 0, 15.toByte()
            )
            composer.updateRememberedValue(onNext)
        }
        ResultButtons.show(backAction, retryAction, canContinue, (onNext as FnReference) as Fn0, composer, 390)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ResultsDetailsRecompose(columnScope, viewModel, changed, 0.toByte())
    }
}

// Replaces note placeholders with note names and applies German and Russian spelling rules.
fun formatNoteNames(template: String, naming: NoteNames): String {
    var text = template
    // Each pitch name's placeholder, for example "{A}", is replaced with that pitch spelled
    // natural in the chosen naming, octave 3, with no octave shown.
    val notes = PitchName.entries
    val iterator = EnumEntriesIterator(notes, 0.toByte())
    while (iterator.hasNext()) {
        val note = iterator.next() as PitchName
        val placeholder = StringConcat.join3("{", note.name, "}")
        val accidental = Accidental.NATURAL
        text = TextUtil.replace(text, placeholder, NoteNameConverter.formatNote(note, accidental, 3, naming, false, "", ""))
    }
    // The specific flats must go first: "E[b]" becomes "Es", "A[b]" becomes "As" and "H[b]"
    // becomes "B". The general "[b]" then becomes "es"; in the other order "E[b]" would turn into
    // "Ees".
    if (naming == NoteNames.GERMAN || naming == NoteNames.GERMAN_FULL) {
        val replaced = TextUtil.replace(
            TextUtil.replace(
                TextUtil.replace(TextUtil.replace(TextUtil.replace(text, "E[b]", "Es"), "A[b]", "As"), "H[b]", "B"),
                "[#]", "is"
            ),
            "[b]", "es"
        )
        // Minor keys start lower-case: "Cis-Moll" becomes "cis-Moll" and "Es-moll" becomes
        // "es-moll". Major keys keep their capital.
        val pattern = Pattern.compile("C(is|es)?(-[mM]oll)")
        val text2 = pattern.matcher(replaced).replaceAll("c$1$2")
        val pattern1 = Pattern.compile("D(is|es)?(-[mM]oll)")
        val text3 = pattern1.matcher(text2).replaceAll("d$1$2")
        // E and A take "s" because their flats were already shortened to Es and As. H takes only
        // "is" because H flat was already rewritten as B.
        val pattern2 = Pattern.compile("E(is|s)?(-[mM]oll)")
        val text4 = pattern2.matcher(text3).replaceAll("e$1$2")
        val pattern3 = Pattern.compile("F(is|es)?(-[mM]oll)")
        val text5 = pattern3.matcher(text4).replaceAll("f$1$2")
        val pattern4 = Pattern.compile("G(is|es)?(-[mM]oll)")
        val text6 = pattern4.matcher(text5).replaceAll("g$1$2")
        val pattern5 = Pattern.compile("A(s|is)?(-[mM]oll)")
        val text7 = pattern5.matcher(text6).replaceAll("a$1$2")
        val pattern6 = Pattern.compile("H(is)?(-[mM]oll)")
        val text8 = pattern6.matcher(text7).replaceAll("h$1$2")
        // B is itself H flat, so only a bare "B-Moll" or "B-moll" is lowered.
        val pattern7 = Pattern.compile("B(-[mM]oll)")
        text = pattern7.matcher(text8).replaceAll("b$1")
    }
    // For Russian naming the sharp and flat markers are replaced with the two escaped suffixes.
    // Every other naming except German keeps the "[#]" and "[b]" markers as they are.
    return if (naming == NoteNames.RUSSIAN) {
        TextUtil.replace(TextUtil.replace(text, "[#]", "-\u0434\u0438\u0435\u0437"), "[b]", "-\u0431\u0435\u043c\u043e\u043b\u044c")
    } else {
        text
    }
}

fun wrapError(source: ErrorSource, error: Throwable): ErrorResult {
    // The result has no value, only the source and the error.
    return ErrorResult(null, source, error)
}

fun throwClassCastError(value: Any?, typeName: String): Nothing {
    // A null value is named "null", giving messages such as "null cannot be cast to
    // kotlin.collections.MutableMap".
    val message = StringConcat.join3(if (value == null) "null" else value.javaClass.name, " cannot be cast to ", typeName)
    val e = ClassCastException(message)
    // Leading frames of this file's class are dropped, so the trace starts at the caller.
    CommonStatics.sanitizeStackTrace(e, facadeClassName)
    throw e
}

fun DrillHeaderIcon(modifier: Modifier, composer: UiComposer, changed: Int) {
    var currentModifier = modifier
    composer.startRestartGroup(-1113527193)
    // OR-ing 6 fills both of modifier's bits, so it is never compared. Without bit 1, flags & 3
    // equals 2, reading unchanged, and the body can be skipped.
    val dirty = changed or 6
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val height = DialogDimens.iconHeight.resolveIn(dimensions)
        val paddingKey = DialogDimens.iconPadding
        val padding = dimensions.resolve(paddingKey)
        val base = Modifier.Companion
        // The body lays out its own Modifier chain and ignores the modifier argument.
        BoxLayout.spacer(
            LayoutUtil.background(
                Sizes.height(Paddings.symmetric(base, 0.0f, padding, 1), height),
                AppColors.current.headerIcon.color,
                HeaderShapes.iconShape
            ),
            composer,
            0
        )
        // The restart block saves the plain Modifier, so later restarts also ignore the caller's
        // modifier.
        currentModifier = base
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ModifierContentRecompose(currentModifier, changed, 6.toByte())
    }
}

fun writeInstrumentFile(fileName: String?, content: String?) {
    val dir = getInstrumentCacheDir()
    // Nothing is written when the directory can't be created or either argument is null.
    if (dir != null && fileName != null && content != null) {
        val file = File(dir, fileName)
        try {
            val stream = FileOutputStream(file)
            val bytes = content.toByteArray(DefaultCharsets.primary)
            // An existing file is overwritten. use closes the stream even if the write throws, and
            // any failure is dropped without a report.
            stream.use { it.write(bytes) }
        } catch (e: Exception) {
        }
    }
}

fun DrillTitleBar(modifier: Modifier, composer: UiComposer, changed: Int) {
    var currentModifier = modifier
    composer.startRestartGroup(-2127476681)
    // Same flag rule as DrillHeaderIcon: the modifier is never compared and the body ignores it.
    val dirty = changed or 6
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val metrics = composer.consume(WindowLocals.localMetrics) as WindowMetrics
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        // The bar is as wide as its maximum allows, or as the available width when that is
        // smaller.
        val width = Math.min(DialogDimens.titleBarMaxWidth.resolveIn(dimensions), DialogDimens.availableWidth(metrics, dimensions))
        val topKey = DialogDimens.titleBarTopPadding
        val top = dimensions.resolve(topKey)
        val bottomKey = DialogDimens.titleBarBottomPadding
        val bottom = dimensions.resolve(bottomKey)
        val base = Modifier.Companion
        // Only top and bottom padding are given; the mask leaves the other sides at their
        // defaults.
        val padded = Paddings.sides(base, 0.0f, top, 0.0f, bottom, 5)
        val heightKey = DialogDimens.titleBarHeight
        BoxLayout.spacer(
            LayoutUtil.background(
                Sizes.size(padded, width, dimensions.resolve(heightKey)),
                ColorUtil.fromArgb(4293848814L),
                MiscUtil.rectangleShape
            ),
            composer,
            0
        )
        currentModifier = base
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ModifierContentRecompose(currentModifier, changed, 7.toByte())
    }
}

fun DialogText(
    text: String,
    modifier: Modifier,
    alignment: TextAlignment?,
    startPadding: Float,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var padding = startPadding
    composer.startRestartGroup(878196601)
    // text is compared on every call, with bits 4 and 2.
    val dirtyText = (if (composer.changed(text)) 4 else 2) or changed
    val defaultModifier = defaults and 2
    var dirty: Int
    var currentModifier: Modifier
    // Bit 2 of defaults means the modifier was omitted; 0x30 fills its bits and the plain Modifier
    // is used in the body.
    if (defaultModifier != 0) {
        dirty = dirtyText or 0x30
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = dirtyText or (if (composer.changed(modifier)) 32 else 16)
    }
    val defaultAlignment = defaults and 4
    if (defaultAlignment != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // Alignment here is a FontWeight; its ordinal is the numeric weight, so Normal compares as
        // 400 and null as -1.
        dirty = dirty or (if (composer.changedInt(if (alignment == null) -1 else alignment.ordinal)) 256 else 128)
    }
    val defaultPadding = defaults and 8
    val finalDirty: Int
    if (defaultPadding != 0) {
        finalDirty = dirty or 0xc00
    } else {
        // The padding is compared on every call unless it was omitted.
        finalDirty = dirty or (if (composer.changedFloat(padding)) 2048 else 1024)
    }
    val resolvedAlignment: TextAlignment?
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x493) != 1170)) {
        if (defaultModifier != 0) {
            currentModifier = Modifier.Companion
        }
        if (defaultAlignment != 0) {
            // An omitted alignment resolves to FontWeight.Normal.
            resolvedAlignment = androidx.compose.ui.text.font.FontWeight.Normal
        } else {
            resolvedAlignment = alignment
        }
        if (defaultPadding != 0) {
            padding = 0.0f
        }
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val fontSize = DialogDimens.textSize.resolveIn(dimensions)
        // The first commit's grey (CC) in the dark theme; on the light theme's white page the
        // secondary texts' grey of the same pair.
        val style = TextStyle(ColorPalette.secondaryText.forTheme(composer.consume(ThemeLocals.localDarkMode) as Boolean), 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446)
        val maxWidthKey = DialogDimens.textMaxWidth
        // widthIn with mask 1 sets no minimum, only the maximum text width. The padding is then
        // applied on all four sides.
        val widthLimited = Paddings.all(Sizes.widthIn(currentModifier, 0.0f, dimensions.resolve(maxWidthKey), 1), padding)
        val topKey = DialogDimens.textTopPadding
        TextViews.plain(
            text, fontSize, Paddings.sides(widthLimited, 0.0f, dimensions.resolve(topKey), 0.0f, 0.0f, 13),
            resolvedAlignment, style, 0, false, 0, 0, composer,
            (finalDirty and 0xe) or ((finalDirty shl 3) and 0x1c00), 2016
        )
    } else {
        composer.skipToGroupEnd()
        resolvedAlignment = alignment
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block saves the resolved modifier and padding, but the caller's defaults
        // mask is kept too.
        scope.updateBlock = DialogTextRecompose(text, currentModifier, resolvedAlignment, padding, changed, defaults)
    }
}

fun DialogTitle(text: String, modifier: Modifier, fontSize: Float, composer: UiComposer, changed: Int, defaults: Int) {
    var size = fontSize
    composer.startRestartGroup(-845267826)
    // text is compared on every call.
    val dirtyText = changed or (if (composer.changed(text)) 4 else 2)
    val defaultModifier = defaults and 2
    val dirty: Int
    var currentModifier: Modifier
    if (defaultModifier != 0) {
        dirty = dirtyText or 0x30
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = dirtyText or (if (composer.changed(modifier)) 32 else 16)
    }
    val defaultSize = defaults and 4
    val finalDirty: Int
    if (defaultSize != 0) {
        finalDirty = dirty or 0x180
    } else {
        // The font size is compared as a float. NaN never equals itself, so a NaN size may read as
        // changed on each call.
        finalDirty = dirty or (if (composer.changedFloat(size)) 256 else 128)
    }
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x93) != 146)) {
        if (defaultModifier != 0) {
            currentModifier = Modifier.Companion
        }
        if (defaultSize != 0) {
            // NaN marks "no size given"; the body then takes the title size from the dimensions.
            size = Float.NaN
        }
        val metrics = composer.consume(WindowLocals.localMetrics) as WindowMetrics
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        // The horizontal padding is capped at 15% of the available width. With 400 available and a
        // maximum of 48, 60 is capped to 48.
        val horizontalPadding = Math.min(
            DialogDimens.titleMaxPadding.resolveIn(dimensions),
            DialogDimens.availableWidth(metrics, dimensions) * 0.15f
        )
        val resolvedSize: Float
        if (!size.isNaN()) {
            resolvedSize = size
        } else {
            val sizeKey = DialogDimens.titleSize
            resolvedSize = dimensions.resolve(sizeKey)
        }
        val alignment = androidx.compose.ui.text.font.FontWeight.Normal
        val style = TextStyle(ColorConstants.labelColor, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446)
        TextViews.plain(
            text, resolvedSize, Paddings.symmetric(currentModifier, horizontalPadding, 0.0f, 2), alignment, style,
            0, false, 0, 0, composer, (finalDirty and 0xe) or 0xc00, 2016
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // size is saved after the default was applied on a body run, so a restart passes NaN
        // explicitly.
        scope.updateBlock = DialogTitleRecompose(text, currentModifier, size, changed, defaults)
    }
}

fun DrillDialog(
    title: String,
    showBack: Boolean,
    backLabel: String?,
    fullscreen: Boolean,
    content: ComposableBlock,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var hasBack = showBack
    var isFullscreen = fullscreen
    composer.startRestartGroup(44094374)
    // Title bits: 4 changed, 2 unchanged.
    val dirtyTitle = (if (composer.changed(title)) 4 else 2) or changed
    val defaultBack = defaults and 2
    val dirtyBack: Int
    if (defaultBack != 0) {
        dirtyBack = dirtyTitle or 0x30
    } else {
        dirtyBack = dirtyTitle or (if (composer.changedBoolean(hasBack)) 32 else 16)
    }
    val defaultLabel = defaults and 4
    var dirty: Int
    var label: String?
    if (defaultLabel != 0) {
        dirty = dirtyBack or 0x180
        label = backLabel
    } else {
        label = backLabel
        dirty = dirtyBack or (if (composer.changed(backLabel)) 256 else 128)
    }
    val defaultFullscreen = defaults and 8
    // Bits of defaults: 2 omits showBack, 4 the back label, 8 fullscreen. Omitted values resolve
    // to false, null and false in the body.
    if (defaultFullscreen != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isFullscreen)) 2048 else 1024)
    }
    val zero = 0
    // 9362 is the unchanged pattern across four parameters, so content's own bits (8192/16384)
    // count as well.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (defaultBack != 0) {
            hasBack = false
        }
        label = if (defaultLabel != 0) null else label
        if (defaultFullscreen != 0) {
            isFullscreen = false
        }
        val darkMode = composer.consume(ThemeLocals.localDarkMode) as Boolean
        val metrics = composer.consume(WindowLocals.localMetrics) as WindowMetrics
        val dimensions = composer.consume(DimensionLocals.localDimensions) as DimensionSet
        val insets = metrics.insets
        val fillModifier = Sizes.fillMax
        val boxPolicy = BoxLayout.measurePolicy(UiConstants.boxAlignment, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = CommonStatics.materializeModifier(composer, fillModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeRef.nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeNodeOps.setNodeProperty(SharedKeys.setMeasurePolicy, composer, boxPolicy)
        ComposeNodeOps.setNodeProperty(SharedKeys.setLocalMap, composer, localMap)
        ComposeNodeOps.setNodeProperty(SharedKeys.setKeyHash, composer, keyHash)
        ComposeNodeOps.finishKeyHashUpdate(composer)
        ComposeNodeOps.setNodeProperty(SharedKeys.setModifier, composer, materialized)
        val scrimColor = AppColors.current.dialogScrim.forTheme(darkMode)
        val rectangle = MiscUtil.rectangleShape
        // Layers are drawn in order: scrim colour, background image, a fixed tint over it, then
        // the content. Later layers draw on top.
        BoxLayout.spacer(LayoutUtil.background(fillModifier, scrimColor, rectangle), composer, 0)
        ResourceUi.image(R.drawable.full_screen_dialog_background, null, fillModifier, ContentScales.fill, composer, 1573296)
        BoxLayout.spacer(LayoutUtil.background(fillModifier, ColorUtil.fromArgb(3137339392L), rectangle), composer, 6)
        // The window metrics insets are applied as padding first, then the navigation insets less
        // the cutout and keyboard insets.
        val insetPadded = Paddings.absolute(fillModifier, insets.start, insets.top, insets.end, insets.bottom)
        val insetsCache = WindowInsetsHolder.cache
        val navigationInsets = InsetsProvider.current(composer).navigationInsets
        val cutoutInsets = InsetsProvider.current(composer).cutoutInsets
        val imeInsets = InsetsProvider.current(composer).imeInsets
        val union = UnionInsets(cutoutInsets, imeInsets)
        // Per side, navigation minus the larger of cutout and keyboard, never below 0. A
        // navigation bottom of 48 against a keyboard of 300 adds 0.
        val contentModifier = InsetModifiers.insetsPadding(insetPadded, ExcludedInsets(navigationInsets, union))
        val horizontal = DialogDimens.horizontalPadding.resolveIn(dimensions)
        val bottom: Float
        // Fullscreen dialogs get no bottom padding; others use the dimension value.
        if (!isFullscreen) {
            val bottomKey = DialogDimens.bottomPadding
            bottom = dimensions.resolve(bottomKey)
        } else {
            bottom = 0.0f
        }
        // The content sits inside a box laid out with the padding spec, horizontal on both sides
        // and the same bottom value on top and bottom.
        Interactions.paddedContent(contentModifier, PaddingSpec(horizontal, bottom, horizontal, bottom), content, composer, 384, 0)
        if (hasBack) {
            composer.startReplaceGroup(-140040616)
            // Label's bits (128 and 256) shifted right by 3 become 16 and 32, the label slot of
            // DialogBackButton.show.
            DialogBackButton.show(null, label, insets.start, insets.end, composer, (dirty shr 3) and 0x70)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-139815742)
            composer.end(false)
        }
        val overlayAlignment = UiConstants.overlayAlignment
        // The title is aligned by the overlay alignment and padded by the start, top and end
        // insets, so it clears cutouts.
        val titleModifier = Paddings.sides(
            BoxScopeHolder.instance.align(Modifier.Companion, overlayAlignment),
            insets.start, insets.top, insets.end, 0.0f, 8
        )
        val titleDirty = dirty and 0xe
        // A title bit of 4 means the title changed, and the click handler is rebuilt with the new
        // text.
        val titleChanged = if (titleDirty == 4) 1 else zero
        var onTitleClick = composer.rememberedValue()
        if (titleChanged != 0 || onTitleClick === ComposerSentinel.empty) {
            onTitleClick = TitleClickHandler(title, 18.toByte())
            composer.updateRememberedValue(onTitleClick)
        }
        // DialogHeader.title makes the title clickable and always uses the default title size.
        DialogHeader.title(title, titleModifier, 0L, onTitleClick as Fn0, composer, titleDirty, 4)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogRecompose(title, hasBack, label, isFullscreen, content, changed, defaults)
    }
}

fun MicrophoneTranspositionPreference(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-1943769108)
    // With no parameters, any flag bit marks a change; flags 0 let the composer skip the body.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val services = AppContainer.shared
        if (services == null) {
            CommonStatics.throwUninitialized("shared")
            throw NullPointerException()
        }
        val preferences = services.preferences()
        val transposition = preferences.microphoneTransposition
        val resources = composer.consume(ResourceLocals.localResources) as Resources
        val title = ResourceUi.stringResource(R.string.pref_title_microphone_transposition, composer)
        // The summary shows the label of the stored semitone value; values outside the table show
        // the standard label.
        val summary = ResourceUi.stringResource(getTranspositionLabelRes(transposition.value()), composer)
        val current = transposition.value()
        val resourcesChanged = composer.changed(resources)
        var options = composer.rememberedValue()
        val empty = ComposerSentinel.empty
        // The options are rebuilt only when the Resources object changes, which is when the labels
        // could change language.
        if (resourcesChanged || options === empty) {
            // These eleven values are the exact keys of getTranspositionLabelRes, so every option
            // gets a distinct label.
            val semitones = Lists.of(arrayOf(0, 12, -12, 2, 14, -3, 9, 3, -5, 5, 7))
            // The size lookup is only an initial capacity; a list reports its true size of 11.
            val list = ArrayList<Any?>(Iterables.sizeOrDefault(semitones, 10))
            for (number in semitones as Iterable<Number>) {
                val intValue = number.toInt()
                list.add(
                    ChoiceOption(
                        12, intValue,
                        Objects.requireNonNull(resources.getString(getTranspositionLabelRes(intValue))), false
                    )
                )
            }
            options = ImmutableLists.fromList(list)
            composer.updateRememberedValue(options)
        }
        val optionList = options as ImmutableListRef
        val enabled = !preferences.isReadOnly()
        val preferencesChanged = composer.changed(preferences)
        var onSelect = composer.rememberedValue()
        // The setter is rebuilt when the preferences object changes. It stores the choice both in
        // the settings and in the preference default.
        if (preferencesChanged || onSelect === empty) {
            onSelect = PreferenceSetter(preferences, 17.toByte())
            composer.updateRememberedValue(onSelect)
        }
        PreferenceRows.choice(title, summary, current, optionList, enabled, false, onSelect as Fn1, composer, 0, 32)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TranspositionPrefRecompose(changed, 24.toByte())
    }
}

fun ResetCustomDrillsPreference(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-590330294)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val resources = composer.consume(ResourceLocals.localResources) as Resources
        val title = ResourceUi.stringResource(R.string.pref_reset_custom_drills, composer)
        val summary = ResourceUi.stringResource(R.string.pref_reset_custom_drills_summary, composer)
        // changedInstance compares by identity, not equals, so only a different Resources object
        // rebuilds the handler.
        val resourcesChanged = composer.changedInstance(resources)
        var onClick = composer.rememberedValue()
        if (resourcesChanged || onClick === ComposerSentinel.empty) {
            // The handler launches the reset dialog job in the app scope, so the job is not tied
            // to this composable.
            onClick = ResetDrillsAction(resources, 0.toByte())
            composer.updateRememberedValue(onClick)
        }
        PreferenceRows.action(title, summary, onClick as Fn0, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ResetPrefRecompose(changed, 19.toByte())
    }
}

// Builds the semantics node for the first semantics modifier found on the layout node.
fun findEditableModifierNode(layoutNode: LayoutNodeRef, mergingEnabled: Boolean): SemanticsNodeRef {
    // The chain's head must be present; !! fails on a layout node with no head.
    var current: ModifierNode? = layoutNode.nodes.head as ModifierNode
    // Bit 8 of the aggregate means some node from here to the chain's end has semantics; without
    // it the walk is skipped entirely.
    val aggregate = current!!.aggregateChildKindSet and 8
    var found: ModifierNode? = null
    if (aggregate != 0) {
        outer@ while (current != null) {
            // Only nodes whose own kind set has bit 8 are searched, including through their
            // delegates.
            if ((current.kindSet and 8) != 0) {
                var candidate: ModifierNode? = current
                var stack: NodeStack? = null
                while (candidate != null) {
                    // The first semantics modifier node reached, in chain and delegate order, ends
                    // the whole search.
                    if (candidate is SemanticsModifierNode) {
                        found = candidate
                        break@outer
                    }
                    if ((candidate.kindSet and 8) != 0 && candidate is DelegatingNode) {
                        var delegate: ModifierNode? = candidate.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                // A single matching delegate is followed directly with no stack.
                                // When a second one turns up, the current candidate and each later
                                // delegate are pushed and popped later, last in first out.
                                if (++count == 1) {
                                    candidate = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeStack(0, arrayOfNulls<ModifierNode>(16))
                                    }
                                    if (candidate != null) {
                                        stack.add(candidate)
                                        candidate = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    candidate = CollectionHelpers.popOrNull(stack) as ModifierNode?
                }
            }
            // Once no node below carries bit 8, the rest of the chain is skipped.
            if ((current.aggregateChildKindSet and 8) == 0) {
                break
            }
            current = current.child
        }
    }
    // !! requires a semantics node to be found; otherwise a NullPointerException is thrown.
    val semanticsNode = found!!.node
    val config = layoutNode.semanticsConfig()
    // A layout node with no config gets an empty one, so the returned node always has a config.
    val resolvedConfig = if (config == null) SemanticsConfig() else config
    return SemanticsNodeRef(semanticsNode, mergingEnabled, layoutNode, resolvedConfig)
}

fun ThemePreference(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(1886778472)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val services = AppContainer.shared
        if (services == null) {
            CommonStatics.throwUninitialized("shared")
            throw NullPointerException()
        }
        val preferences = services.preferences()
        val resources = composer.consume(ResourceLocals.localResources) as Resources
        val ordinal = preferences.theme().ordinal
        // Ordinal 0 is shown as light and 1 as dark; any other ordinal is shown as follow-system.
        val summaryRes = if (ordinal != 0) {
            if (ordinal != 1) R.string.pref_theme_follow_system else R.string.pref_theme_dark
        } else {
            R.string.pref_theme_light
        }
        val title = ResourceUi.stringResource(R.string.pref_title_theme, composer)
        val summary = ResourceUi.stringResource(summaryRes, composer)
        val theme = preferences.theme()
        val resourcesChanged = composer.changed(resources)
        var options = composer.rememberedValue()
        val empty = ComposerSentinel.empty
        // The options are rebuilt when Resources change, which re-reads the labels and the SDK
        // level.
        if (resourcesChanged || options === empty) {
            val sdkInt = Build.VERSION.SDK_INT
            val dark = Theme.DARK
            val light = Theme.LIGHT
            // Below API 29 only light and dark are offered, since the system-wide dark setting
            // arrived in Android 10.
            if (sdkInt < 29) {
                val choices = arrayOfNulls<ChoiceOption>(2)
                val lightLabel = resources.getString(R.string.pref_theme_light)
                choices[0] = ChoiceOption(12, light, lightLabel, false)
                val darkLabel = resources.getString(R.string.pref_theme_dark)
                choices[1] = ChoiceOption(12, dark, darkLabel, false)
                options = ImmutableLists.ofArray(choices)
            } else {
                val choices = arrayOfNulls<ChoiceOption>(3)
                val lightLabel = resources.getString(R.string.pref_theme_light)
                choices[0] = ChoiceOption(12, light, lightLabel, false)
                val darkLabel = resources.getString(R.string.pref_theme_dark)
                choices[1] = ChoiceOption(12, dark, darkLabel, false)
                val systemLabel = resources.getString(R.string.pref_theme_follow_system)
                val followSystem = Theme.FOLLOW_SYSTEM
                choices[2] = ChoiceOption(12, followSystem, systemLabel, false)
                options = ImmutableLists.ofArray(choices)
            }
            composer.updateRememberedValue(options)
        }
        val optionList = options as ImmutableChoiceList
        val preferencesChanged = composer.changed(preferences)
        var onSelect = composer.rememberedValue()
        if (preferencesChanged || onSelect === empty) {
            // Kind 26 makes the setter write the theme into the settings state and into the app
            // theme preference.
            onSelect = PreferenceSetter(preferences, 26.toByte())
            composer.updateRememberedValue(onSelect)
        }
        PreferenceRows.choice(title, summary, theme, optionList, false, false, onSelect as Fn1, composer, 0, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThemePrefRecompose(changed, 3.toByte())
    }
}

fun asMutableCollection(value: Any?): Collection<*>? {
    // A Kotlin read-only collection carries the mapped marker but not the mutable one, and is
    // rejected with a ClassCastException. Java collections carry no marker and pass.
    if (value is ReadOnlyMarker && value !is MutableCollectionMarker) {
        throwClassCastError(value, "kotlin.collections.MutableCollection")
    }
    try {
        // Null passes as null. A value that is not a Collection fails the cast, and its trace is
        // trimmed the same way.
        return value as Collection<*>?
    } catch (e: ClassCastException) {
        CommonStatics.sanitizeStackTrace(e, facadeClassName)
        throw e
    }
}

fun asMutableMap(value: Any?): Map<*, *>? {
    // Same rule for maps: a Kotlin read-only map is rejected and a plain Java map passes.
    if (value is ReadOnlyMarker && value !is MutableMapMarker) {
        throwClassCastError(value, "kotlin.collections.MutableMap")
    }
    try {
        return value as Map<*, *>?
    } catch (e: ClassCastException) {
        CommonStatics.sanitizeStackTrace(e, facadeClassName)
        throw e
    }
}

fun checkFunctionArity(arity: Int, function: Any?) {
    // Null always passes. For example, a two-argument lambda checked against arity 1 fails with a
    // message naming kotlin.jvm.functions.Function1.
    if (function != null && !hasArity(arity, function)) {
        throwClassCastError(function, "kotlin.jvm.functions.Function$arity")
    }
}

fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
    // Searches only the first size elements, which must be sorted ascending.
    var high = size - 1
    var low = 0
    while (low <= high) {
        // The unsigned shift halves the sum as unsigned, so low + high overflowing Int cannot give
        // a negative index.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    // A missing value returns the inverted insertion point. In [1, 3, 5], 4 ends with low = 2 and
    // returns -3.
    return low.inv()
}

/**
 * Same search over longs, but the parameters come in a different order: the array first, then
 * size, then value.
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

// Collects the flow and returns an upstream failure; failures raised downstream or by cancellation are rethrown.
suspend fun catchFlowErrors(flow: FlowSource, collector: FlowSink): Throwable? {
    // The forwarding sink records any exception thrown by the downstream collector before
    // rethrowing it.
    val downstreamError = ValueRef()
    val e: Throwable
    try {
        flow.collect(ForwardingSink(collector, downstreamError, 1.toByte()))
        return null
    } catch (caught: Throwable) {
        e = caught
    }
    // An exception equal to the recorded downstream one skips to the final throw, so a collector
    // failure is rethrown, not returned.
    val fromDownstream = downstreamError.value as Throwable?
    if (fromDownstream == null || fromDownstream != e) {
        val job = coroutineContext[SharedKeys.jobKey] as CancellableJob?
        val cancellation: CancellationException? =
            if (job == null || !job.isCancelled) null else job.cancellationException()
        if (cancellation == null || cancellation != e) {
            // No downstream failure and no cancellation means the upstream flow failed, and its
            // exception is returned to the caller.
            if (fromDownstream == null) {
                return e
            }
            // When both sides failed, the downstream error is thrown with the cancellation
            // attached as suppressed; any other upstream exception is thrown with the downstream
            // one attached.
            if (e is CancellationException) {
                ResourceUi.addSuppressed(fromDownstream, e)
                throw fromDownstream
            }
            ResourceUi.addSuppressed(e, fromDownstream)
            throw e
        }
    }
    // Reached for the downstream exception itself and for the job's own cancellation.
    throw e
}

fun checkDiscriminatorConflict(json: JsonFormat, baseSerializer: SerializerRef, actualSerializer: SerializerRef, discriminator: String) {
    val descriptor = actualSerializer.descriptor()
    // The actual class's kind is checked first, so enums, primitives and polymorphic kinds fail
    // before the name check.
    InsetModifiers.validateDescriptor(json, descriptor)
    // A property whose serial name equals the discriminator would collide with the type key in the
    // JSON object.
    if (SerialNames.elementNames(descriptor).contains(discriminator)) {
        val baseName = baseSerializer.descriptor().serialName()
        val actualName = actualSerializer.descriptor().serialName()
        // In ALL_JSON_OBJECTS mode with equal serial names, the message names the mode. Otherwise
        // it names the base class: "Class 'Foo' cannot be serialized as base class 'Base' because
        // it has property name that conflicts with JSON class discriminator 'type'."
        val message = ComposeTextUtil.join3(
            TextJoin.join5(
                "Class '", actualName, "' cannot be serialized ",
                if (json.configuration.discriminatorMode == DiscriminatorMode.ALL_JSON_OBJECTS &&
                    CommonStatics.areEqual(baseName, actualName)
                ) "in ALL_JSON_OBJECTS class discriminator mode"
                else "as base class '$baseName'",
                " because it has property name that conflicts with JSON class discriminator '"
            ),
            discriminator,
            "'."
        )
        // The message and the hint are joined by a newline into one IllegalArgumentException
        // message.
        throw JsonConfigException(
            message,
            "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation."
        )
    }
}

fun checkPolymorphicKind(kind: SerialKindBase) {
    // Enum is tested first, then primitive kinds, then polymorphic kinds. Class, object, list, map
    // and contextual kinds return without error.
    if (kind !is EnumKindRef) {
        if (kind !is PrimitiveKindRef) {
            if (kind !is PolymorphicKindRef) {
                return
            }
            Failures.fail("Actual serializer for polymorphic cannot be polymorphic itself")
            return
        }
        Failures.fail("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        return
    }
    Failures.fail("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
}

/** Restart block of AddStatusLabel: composes it again with the same arguments (updateScope). */
private class StatusLabelRecompose(val text: String, val visible: Boolean, val modifier: UiModifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the force bit, so the restarted call runs its body even though every
        // argument is the same.
        AddStatusLabel(ChangedFlags.update(changed or 1), composer, modifier, text, visible)
    }
}

/** Restart block of DrillResultLabel: composes it again with the same arguments (updateScope). */
private class LabelTextRecompose(val text: String, val style: ResultItemStyle, val modifier: UiModifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The saved text is the caller's original, so upper-casing and HTML parsing happen again
        // on restart.
        DrillResultLabel(text, style, modifier, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of DrillResultRow: composes it again with the same arguments (updateScope). */
private class DetailRowRecompose(val label: String, val value: String, val highlighted: Boolean, val style: ResultItemStyle?, val width: Float, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // defaults is passed unchanged, so omitted highlighted and style resolve again on restart.
        DrillResultRow(label, value, highlighted, style, width, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of AddVerticalSpace: composes it again with the same arguments (updateScope). */
private class DividerRecompose(val changed: Int, val width: Float) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only the width and the original flags are saved.
        AddVerticalSpace(width, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of DrillStatisticRow: composes it again with the same arguments (updateScope). */
private class StatisticRowRecompose(val item: StatisticItem, val isSubItem: Boolean, val showAsFraction: Boolean, val width: Float, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // isSubItem is the value after its default was applied, but defaults still marks it
        // omitted, so it resolves to false again.
        DrillStatisticRow(item, isSubItem, showAsFraction, width, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of DrillResultsSection: composes it again with the same arguments (updateScope). */
private class SectionHeaderRecompose(val title: String, val text: String, val modifier: UiModifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // title, text and modifier are saved as given.
        DrillResultsSection(title, text, modifier, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of DrillResultsDetails: composes it again with the same arguments (updateScope). */
private class ResultsDetailsRecompose(val columnScope: ColumnScopeRef, val viewModel: DrillResultsViewModel, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The column scope and view model are saved, so a restart rebuilds the remembered lists
        // only if their invalidation rules fire.
        DrillResultsDetails(columnScope, viewModel, composer, ChangedFlags.update(changed or 1))
    }
}

/** Restart block of DrillHeaderIcon/DrillTitleBar: composes it again with the same arguments (updateScope). */
private class ModifierContentRecompose(val modifier: UiModifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // One class serves two composables, selected by kind: 6 restarts the header icon and 7 the
        // title bar. Any other kind throws.
        when (kind.toInt()) {
            6 -> DrillHeaderIcon(modifier, composer, ChangedFlags.update(changed or 1))
            7 -> DrillTitleBar(modifier, composer, ChangedFlags.update(changed or 1))
            else -> throw IllegalStateException("no restart block of kind $kind")
        }
    }
}

/** Restart block of DialogText: composes it again with the same arguments (updateScope). */
private class DialogTextRecompose(val text: String, val modifier: UiModifier, val alignment: TextAlignment?, val startPadding: Float, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The saved modifier and padding are the resolved ones from the last run.
        DialogText(text, modifier, alignment, startPadding, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of DialogTitle: composes it again with the same arguments (updateScope). */
private class DialogTitleRecompose(val text: String, val modifier: UiModifier, val fontSize: Float, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // A NaN size from an omitted argument is passed back as NaN.
        DialogTitle(text, modifier, fontSize, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of DrillDialog: composes it again with the same arguments (updateScope). */
private class DialogRecompose(val title: String, val showBack: Boolean, val backLabel: String?, val fullscreen: Boolean, val content: ComposableBlock, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The content block is saved by reference, so a restart recomposes the same lambda.
        DrillDialog(title, showBack, backLabel, fullscreen, content, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** Restart block of MicrophoneTranspositionPreference: composes it again with the same arguments (updateScope). */
private class TranspositionPrefRecompose(val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Flags only; the preference is read again on each run.
        MicrophoneTranspositionPreference(ChangedFlags.update(changed or 1), composer)
    }
}

/** Restart block of ResetCustomDrillsPreference: composes it again with the same arguments (updateScope). */
private class ResetPrefRecompose(val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Flags only; the handler is kept in the remembered slot across restarts.
        ResetCustomDrillsPreference(ChangedFlags.update(changed or 1), composer)
    }
}

/** Restart block of ThemePreference: composes it again with the same arguments (updateScope). */
private class ThemePrefRecompose(val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Flags only; the theme is read again from the preferences.
        ThemePreference(ChangedFlags.update(changed or 1), composer)
    }
}

// ---------------------------------------------------------------------------------------------
// The names this file's lines use, joined to their canonical classes (docs/names.md, "Merged
// classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"): file-private typealiases for types, extensions for members, and holders
// nested in DrillUiUtilsNames (imported above) for the objects the lines call members on. Library
// roles with no class of their own here are plain stand-ins nested there, saying what they are.
// ---------------------------------------------------------------------------------------------

/** The Java callers' names of this file's members (holders). */
@JvmField
val sharedSerializer: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

/**
 * Arrangement.Top, the same vertical arrangement as the value above it.
 */
@JvmField
val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

/**
 * Arrangement.Start lays a row's children from the start edge, which follows layout direction.
 */
@JvmField
val startArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

/**
 * Arrangement.Center works for both rows and columns, which is why the HorizontalOrVertical type
 * is used.
 */
@JvmField
val centerArrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center

/** The dialog text (DialogText) under the Java callers' name. */
fun DrillLabel(text: String, modifier: Modifier?, weight: androidx.compose.ui.text.font.FontWeight?, startPadding: Float, composer: UiComposer, changed: Int, defaults: Int) =
    DialogText(text, modifier ?: Modifier.Companion, weight, startPadding, composer, changed, defaults)

/** The dialog title (DialogTitle) under the Java callers' name. */
fun DrillValueText(text: String, modifier: Modifier?, fontSize: Float, composer: UiComposer, changed: Int, defaults: Int) =
    DialogTitle(text, modifier ?: Modifier.Companion, fontSize, composer, changed, defaults)

/** A text's note names in the user's naming system (formatNoteNames) under the Java caller's name. */
fun formatForClef(template: String, naming: NoteNames): String = formatNoteNames(template, naming)

/** Items packed from 0 (computePrefixOffsets) under the Java caller's name. */
fun placeSequentially(sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) = computePrefixOffsets(sizes, outPositions, reverseInput)

/** A pointer-input modifier with a suspending block (lambdaModifier) under the Java callers' name. */
fun pointerInputModifier(function: Function2<*, *, *>): Modifier = lambdaModifier(function)

/** The arrangements of this file's rows and columns: kind 3 Start, kind 2 Center; the kind-9 objects Top. */
private fun ArrangementVariant(kind: Byte): androidx.compose.foundation.layout.Arrangement.Horizontal =
    if (kind == 3.toByte()) androidx.compose.foundation.layout.Arrangement.Start else androidx.compose.foundation.layout.Arrangement.Center

/**
 * The column arrangement used for every column in this file: Top, with no spacing.
 */
private fun ColumnArrangement(): androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

/**
 * The kind byte is ignored; all three converter values built near the top come out as Top.
 */
private fun NoteNameConverter(kind: Byte): androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

private fun NullableConverter(kind: Byte): androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

private fun StringConverter(kind: Byte): androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

/** The dialog text's third slot is the text's weight (as the Java callers pass it). */
private typealias TextAlignment = androidx.compose.ui.text.font.FontWeight

/**
 * FontWeight's numeric weight serves as the value changedInt compares; Normal is 400.
 */
private val TextAlignment.ordinal: Int get() = weight

/** kotlinx.serialization's JSON configuration and descriptors (real). */
private typealias JsonFormat = kotlinx.serialization.json.Json
private typealias SerialDescriptorInfo = kotlinx.serialization.descriptors.SerialDescriptor
private typealias ClassDiscriminatorAnnotation = kotlinx.serialization.json.JsonClassDiscriminator
private typealias SerializerRef = kotlinx.serialization.SerializationStrategy<*>
private typealias SerialKindBase = kotlinx.serialization.descriptors.SerialKind
/**
 * The enum kind is tested first in checkPolymorphicKind.
 */
private typealias EnumKindRef = kotlinx.serialization.descriptors.SerialKind.ENUM
private typealias PrimitiveKindRef = kotlinx.serialization.descriptors.PrimitiveKind
private typealias PolymorphicKindRef = kotlinx.serialization.descriptors.PolymorphicKind
private typealias DiscriminatorMode = kotlinx.serialization.json.ClassDiscriminatorMode

private fun SerializerRef.descriptor(): SerialDescriptorInfo = descriptor

private fun SerialDescriptorInfo.serialName(): String = serialName

/**
 * The mode decides whether checkDiscriminatorConflict names the mode or the base class.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
private val kotlinx.serialization.json.JsonConfiguration.discriminatorMode: DiscriminatorMode get() = classDiscriminatorMode

/** Kotlin's function types by arity (TypeIntrinsics.getFunctionArity). */
private typealias FnMarker = kotlin.Function<*>
/**
 * Lambdas and function references implement FunctionBase, so hasArity reads their arity directly
 * before trying the FunctionN interfaces.
 */
private typealias FnWithArity = kotlin.jvm.internal.FunctionBase<*>
private typealias Fn0 = Function0<*>
private typealias Fn1 = Function1<*, *>
private typealias Fn2 = Function2<*, *, *>
private typealias Fn3 = Function3<*, *, *, *>
private typealias Fn4 = Function4<*, *, *, *, *>
private typealias Fn5 = Function5<*, *, *, *, *, *>
private typealias Fn6 = Function6<*, *, *, *, *, *, *>
private typealias Fn7 = Function7<*, *, *, *, *, *, *, *>
private typealias Fn8 = Function8<*, *, *, *, *, *, *, *, *>
private typealias Fn9 = Function9<*, *, *, *, *, *, *, *, *, *>
private typealias Fn10 = Function10<*, *, *, *, *, *, *, *, *, *, *>
private typealias Fn11 = Function11<*, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn12 = Function12<*, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn13 = Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn14 = Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn15 = Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn16 = Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn17 = Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn18 = Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn19 = Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn20 = Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
private typealias Fn21 = Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>
/**
 * FunctionReference is the class behind bound method references; DrillResultsDetails casts its
 * remembered handlers through it.
 */
private typealias FnReference = kotlin.jvm.internal.FunctionReference

private fun FnWithArity.arity(): Int = arity

/** Kotlin's read-only collection markers (TypeIntrinsics.asMutableCollection/asMutableMap). */
private typealias ReadOnlyMarker = kotlin.jvm.internal.markers.KMappedMarker
/**
 * Kotlin's mutable collections carry this marker next to the mapped one, which lets
 * asMutableCollection tell them from read-only views.
 */
private typealias MutableCollectionMarker = kotlin.jvm.internal.markers.KMutableCollection
private typealias MutableMapMarker = kotlin.jvm.internal.markers.KMutableMap

/** kotlinx.coroutines' flow catch (catchImpl): the flow and its collector (real). */
private typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
private typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
private typealias CancellableJob = kotlinx.coroutines.Job

/**
 * getCancellationException is internal to kotlinx.coroutines, hence the opt-in.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
private fun CancellableJob.cancellationException(): java.util.concurrent.CancellationException = getCancellationException()

/** Compose UI's paint over Android's (the stand-in PaintWrapper is the android Paint). */
private val PaintWrapper.nativePaint: Any get() = this

/** The blend mode: the stand-in draws source-over (3) only. */
private fun PaintWrapper.setMode(mode: Int) {
}

/** The paint style: 0 fill, 1 stroke. */
private fun PaintWrapper.setStyle(style: Int) {
    // 0 gives fill and every other value gives stroke, matching the flag test in
    // setBlurMaskFilter.
    this.style = if (style == 0) Paint.Style.FILL else Paint.Style.STROKE
}

/** Compose UI's modifier node as the semantics walk reads it (the Modifier.Node stand-in). */
private typealias ModifierNode = Modifier.Node
private typealias DelegatableNodeRef = Modifier.Node

/** The stand-in's nodes have no coordinator of their own (their layout node measures them). */
private fun ModifierNode.coordinator(): Any? = null

/** The node kinds of the chain (bit 8 semantics); the stand-in's chain carries no semantics node. */
private val ModifierNode.kindSet: Int get() = 0

/**
 * The aggregate covers this node and all nodes after it in the chain; the semantics walk stops
 * once bit 8 is clear here.
 */
private val ModifierNode.aggregateChildKindSet: Int get() = 0

/** The next node of the chain and a delegating node's first delegate. */
private val ModifierNode.child: ModifierNode? get() = null

/**
 * Only the first delegate is returned; later delegates are reached through each delegate's child
 * link.
 */
private val androidx.compose.ui.node.DelegatingNode.delegate: ModifierNode? get() = `getDelegates$ui`().firstOrNull()

/** A modifier node that adds semantics (none in the stand-in). */
private interface SemanticsModifierNode

/** The settings as the preference rows read them: no setting is read-only in the first commit. */
private fun Settings2.isReadOnly(): Boolean = false

private fun Settings2.theme(): Theme = getTheme()

private fun Settings2.noteNaming(): NoteNames = getNoteNames()

/**
 * The raw int value of the counter.
 */
private fun IntCounter.value(): Int = intValue

/** A stack of modifier nodes (MutableVector) that the semantics walk pops. */
private fun CollectionHelpers.popOrNull(stack: NodeStack?): Any? = stack?.pop()

/**
 * A text range packed into one Long, start in the high half and end in the low half.
 */
private typealias TextRangeValue2 = Long

/**
 * The column scope that LayoutUtil.columnSpacer receives.
 */
private typealias ColumnScopeRef = androidx.compose.foundation.layout.ColumnScopeInstance

/** The clefs of the drill's statistics are ActionKind's (G1..C4 by ordinal). */
private typealias Clef = ActionKind

/** The settings' choice: an option's value and label (LabelEntry). */
private fun ChoiceOption(kind: Int, value: Any?, label: String, disabled: Boolean): LabelEntry =
    LabelEntry(value, AnnotatedString(label))

private typealias ImmutableChoiceList = ImmutableListRef

private typealias ChoiceOption = LabelEntry

/** Kotlin's bound reference of a view model's method (BoundFunction). */
private typealias ViewModelAction = BoundFunction

/** An enum's entries in order (EnumEntries' iterator). */
private fun EnumEntriesIterator(entries: List<*>, kind: Byte): Iterator<Any?> = entries.iterator()

/** kotlinx's catch: a failure of the downstream collector is recorded before it propagates. */
private fun ForwardingSink(collector: FlowSink, downstreamError: ValueRef, kind: Byte): FlowSink = FlowSink { value ->
    try {
        // Values pass through unchanged; only failures are intercepted.
        collector.emit(value)
    } catch (e: Throwable) {
        // Recording the exact exception object lets catchFlowErrors compare it with what the
        // upstream collect throws.
        downstreamError.value = e
        throw e
    }
}

/** The annotated string's ranges (AnnotatedString.Range) and a link among them. */
private typealias TextSpanRange = AnnotatedString.Range<*>

/**
 * May be null for a string built without annotations; isNotDefaultMode handles that.
 */
private val AnnotatedString.spans: List<TextSpanRange>? get() = annotations

/** A link among an annotated string's ranges (LinkAnnotation): the text stand-in keeps none. */
private interface LinkMarker

/** A stack of modifier nodes (Compose's MutableVector). */
private typealias NodeStack = androidx.compose.runtime.collection.MutableVector<ModifierNode>

/**
 * The stack starts empty whatever arguments are given, and grows as nodes are pushed.
 */
private fun NodeStack(size: Int, content: Array<ModifierNode?>): NodeStack = androidx.compose.runtime.collection.mutableVectorOf()

/**
 * Removes from the end, so the last node pushed is popped first; an empty stack gives null.
 */
private fun NodeStack.pop(): ModifierNode? = if (isEmpty()) null else removeAt(size - 1)

/** The results details' course progress and drill configuration (DrillResultsViewModel's). */
/** A program's stars count toward unlocking its drills. */
private fun com.zalberio.completetrainerapps.api.data.CustomProgram.countsStars(): Boolean = areStarsEnabled()

/** Every drill of the program is open (no progressive unlocking). */
private fun com.zalberio.completetrainerapps.api.data.CustomProgram.isUnlocked(): Boolean = !isProgressivelyUnlocked()

/** The stars a drill needs. */
private fun com.zalberio.completetrainerapps.api.data.CustomProgram.starLevel(): Int = getRequiredStars()

/**
 * The default comes before the key, the reverse of many map getters.
 */
private fun CustomDrill.getInt(defaultValue: Int, key: String): Int = getIntProperty(defaultValue, key)

/**
 * The allowed number of wrong answers depends on the star level asked for.
 */
private fun CustomDrill.allowedMistakes(stars: Int): Int = getMaxWrongAnswers(stars)

private fun CustomDrill.timeLimit(): Int = getTimeLimit()

/**
 * The handler carries the title text and its kind byte.
 */
private fun TitleClickHandler(title: String, kind: Byte): Function0<Any?> = ActionTask2(title, kind)

/** The details' rows: their style (the label's size: ITEM primary, SUB_ITEM secondary, DETAILS tertiary). */
enum class ResultItemStyle {
    // The order is relied on: DrillResultLabel picks sizes by ordinal 0, 1, 2, and a null style is
    // compared as -1.
    ITEM,
    SUB_ITEM,
    DETAILS,
}

/**
 * A row of the results details: its key, title, value and help text, whether it is highlighted
 * and whether a divider goes before it (the mask's bits 16 and 32 leave those two false).
 */
class ResultDetail(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val value: String,
    @JvmField val help: String,
    @JvmField val highlighted: Boolean,
    @JvmField val dividerBefore: Boolean,
) {
    /**
     * Bit 16 forces highlighted false and bit 32 forces dividerBefore false. Mask 48 clears both;
     * mask 16 with dividerBefore true keeps the divider.
     */
    constructor(key: String, title: String, value: String, help: String, highlighted: Boolean, dividerBefore: Boolean, mask: Int) :
        this(key, title, value, help, (mask and 16) == 0 && highlighted, (mask and 32) == 0 && dividerBefore)
}

/** A statistics row: its label, right and wrong answers, and its sub-rows. */
class StatisticItem(
    @JvmField val label: String,
    @JvmField val right: Int,
    @JvmField val wrong: Int,
    @JvmField val children: ImmutableListRef?,
)

/** The insets' union (largest on each side) and one set less another. */
private fun UnionInsets(a: InsetsValue, b: InsetsValue): InsetsValue =
    InsetsValue(Math.max(a.start, b.start), Math.max(a.top, b.top), Math.max(a.end, b.end), Math.max(a.bottom, b.bottom))

/**
 * Per side, a minus b, never below 0. For example, 48 less 300 gives 0 and 48 less 0 gives 48.
 */
private fun ExcludedInsets(a: InsetsValue, b: InsetsValue): InsetsValue =
    InsetsValue(Math.max(0f, a.start - b.start), Math.max(0f, a.top - b.top), Math.max(0f, a.end - b.end), Math.max(0f, a.bottom - b.bottom))

/** A pointer-input modifier whose handler is the suspending block (Compose's pointerInput). */
private fun LambdaModifier(function: Fn2): Modifier =
    (Modifier.Companion as Modifier).pointerInput(Unit, androidx.compose.ui.input.pointer.PointerInputEventHandler { (function as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit).invoke(this) })

/** A composition local of a default (kind 6: none). */
private fun ConfigLocal(defaults: ConfigDefaults): androidx.compose.runtime.ProvidableCompositionLocal<Any?> =
    androidx.compose.runtime.staticCompositionLocalOf { defaults.invoke() }

/**
 * Holders nested here are reached through the wildcard import at the top, so their names resolve
 * in the functions above without a prefix.
 */
private class DrillUiUtilsNames {
    /** Updater.set and its key-hash step (NodeUpdater), and TextRange's packing. */
    object ComposeNodeOps {
        /**
         * Runs the given node setter with the value on the node currently being updated.
         */
        fun setNodeProperty(setter: Function2<*, *, *>, composer: Composer, value: Any?) = NodeUpdater.set(setter, composer, value)

        /**
         * Follows a key-hash set; DrillResultRow, DrillResultsSection and DrillDialog call it
         * right after setting the key hash.
         */
        fun finishKeyHashUpdate(composer: Composer) = NodeUpdater.reconcileKeyHash(composer)

        fun packTextRange(start: Int, end: Int): Long = TextRanges.pack(start, end)
    }

    /** The layout node's setters (ComposeUiNode's, as NodeSetters holds them) and the job's key. */
    object SharedKeys {
        /**
         * The four setters are applied in this order after a node is created or reused: measure
         * policy, locals, key hash, modifier.
         */
        @JvmField val setMeasurePolicy: Function2<*, *, *> = NodeSetters.setMeasurePolicy
        @JvmField val setLocalMap: Function2<*, *, *> = NodeSetters.setLocalMap
        @JvmField val setKeyHash: Function2<*, *, *> = NodeSetters.setKeyHash
        @JvmField val setModifier: Function2<*, *, *> = NodeSetters.setModifier
        /**
         * Job's companion object is its own context key, so the lookup returns the current job or
         * null.
         */
        @JvmField val jobKey: kotlin.coroutines.CoroutineContext.Key<*> = kotlinx.coroutines.Job
    }

    object ComposeTextUtil {
        /**
         * Sets the key hash on the node in one call, used by DrillResultsDetails instead of the
         * two-step form.
         */
        fun updateKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, applyComposer: Composer) =
            NodeUpdater.setKeyHash(hash, composer, setter, applyComposer)

        /** A template's three parts. */
        fun join3(first: String, second: String, third: String): String = first + second + third
    }

    /** Kotlin string templates outlined by R8. */
    object TextJoin {
        /**
         * A null second part is appended as the text "null".
         */
        fun join5(a: String, b: String?, c: String, d: String, e: String): String = a + b + c + d + e

        /** The first letter upper-cased (replaceFirstChar's titlecase tail), appended to the builder. */
        fun titleCase(first: Char, locale: Locale, builder: StringBuilder, text: String, from: Int): String {
            // Appends to the given builder, so the builder must be empty. Upper-casing can turn
            // one character into several, for example "ß" into "SS".
            builder.append(first.toString().uppercase(locale))
            builder.append(text.substring(from))
            return builder.toString()
        }

        /**
         * Fails on an empty string; the caller checks that the length is above 0 first.
         */
        fun charAt(index: Int, text: String): Char = text[index]
    }

    object CommonStatics {
        fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = ComposeSupport.materializeModifier(composer, modifier)

        /**
         * Null-safe equality: two nulls are equal, and otherwise equals decides.
         */
        fun areEqual(a: Any?, b: Any?): Boolean = a == b

        /**
         * Matches the message Kotlin gives for an unset lateinit property.
         */
        fun throwUninitialized(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

        /** Kotlin's sanitizeStackTrace: the frames of the class that threw are dropped. */
        fun sanitizeStackTrace(error: Throwable, className: String) {
            val trace = error.stackTrace
            // Only leading frames with exactly this class name are dropped; later frames of the
            // same class stay.
            val kept = trace.dropWhile { it.className == className }
            error.stackTrace = kept.toTypedArray()
        }

        /** The Facebook SDK's POST graph request (stand-in: a request that reports no answer). */
        fun newPostRequest(token: Any?, path: String, params: JSONObject, callback: RequestCallback?): GraphPostRequest =
            GraphPostRequest(path, params, callback)
    }

    /** STAND-IN for the Facebook SDK's GraphRequest: no Facebook server here, so it never answers. */
    class GraphPostRequest(val path: String, val params: JSONObject, val callback: RequestCallback?) {
        fun executeAsync() {
        }
    }

    /** The Facebook SDK's graph request callback. */
    interface RequestCallback

    object GraphRequestSettings {
        /**
         * The same suffix appears in the path that uploadInstrumentData builds itself.
         */
        @JvmField
        val path = "instruments"
    }

    /** The string resources (UiUtils'), Throwable.addSuppressed and an image of a drawable resource. */
    object ResourceUi {
        fun stringResource(id: Int, composer: Composer): String = UiUtils.getStringRes(id, composer)

        /**
         * Attaches other to error's suppressed list; error is the exception that gets thrown.
         */
        fun addSuppressed(error: Throwable, other: Throwable) = error.addSuppressed(other)

        fun image(id: Int, description: String?, modifier: Modifier, scale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int) =
            ClefWizardContent.image(UiUtils.painterResource(id, 0, composer), description, modifier, null, scale, 1.0f, null, composer, 0, 0)
    }

    object TextUtil {
        /**
         * Replaces every occurrence literally, not as a regular expression, so markers such as
         * "[b]" and "[#]" are matched as plain text.
         */
        fun replace(text: String, old: String, new: String): String = text.replace(old, new)

        /**
         * All callers pass false, making every prefix test case-sensitive.
         */
        fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    }

    object Sizes {
        /**
         * Fills the full width and height of the parent, fraction 1.
         */
        @JvmField val fillMax: Modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f)

        fun width(modifier: Modifier, width: Float): Modifier = androidx.compose.foundation.layout.SizeKt.width(modifier, width)

        fun height(modifier: Modifier, height: Float): Modifier = androidx.compose.foundation.layout.SizeKt.height(modifier, height)

        fun size(modifier: Modifier, width: Float, height: Float): Modifier = androidx.compose.foundation.layout.SizeKt.size(modifier, width, height)

        /** widthIn(min, max); mask bit 1: no minimum. */
        fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
            androidx.compose.foundation.layout.SizeKt.widthIn(modifier, if ((mask and 1) != 0) Float.NaN else min, max)
    }

    /** Padding (Paddings' members and the symmetric, all-sides and absolute forms). */
    object Paddings {
        fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
            unnamed.Paddings.sides(modifier, start, top, end, bottom, mask)

        /** padding(horizontal, vertical); mask bit 1: no horizontal, bit 2: no vertical. */
        fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
            androidx.compose.foundation.layout.PaddingKt.padding(
                modifier, if ((mask and 1) != 0) 0.0f else horizontal, if ((mask and 2) != 0) 0.0f else vertical
            )

        fun all(modifier: Modifier, all: Float): Modifier = androidx.compose.foundation.layout.PaddingKt.padding(modifier, all)

        /**
         * Uses the start and end padding form, so left and right follow layout direction.
         */
        fun absolute(modifier: Modifier, left: Float, top: Float, right: Float, bottom: Float): Modifier =
            androidx.compose.foundation.layout.PaddingKt.padding(modifier, left, top, right, bottom)
    }

    /** The app's texts: plain (TextViews.plain) and annotated (CrashReporter.AnnotatedText). */
    object TextViews {
        fun plain(
            text: String, fontSize: Float, modifier: Modifier?, weight: androidx.compose.ui.text.font.FontWeight?, style: TextStyle?,
            overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, defaults: Int,
        ) = unnamed.TextViews.plain(text, fontSize, modifier, weight, style, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

        /**
         * Forwards the annotated text with its inline content and layout callback slots.
         */
        fun annotated(
            text: AnnotatedString, fontSize: Float, modifier: Modifier?, weight: androidx.compose.ui.text.font.FontWeight?, style: TextStyle?,
            overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, composer: Composer,
            changed: Int, defaults: Int,
        ) = CrashReporter.AnnotatedText(
            text, fontSize, modifier, weight, style, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, composer, changed, defaults
        )
    }

    object LayoutUtil {
        /**
         * Background colour within the given shape, drawn behind whatever follows in the chain.
         */
        fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
            androidx.compose.foundation.BackgroundKt.background(modifier, color, shape)

        /** A vertical space of the given height in a column (Spacer). */
        fun columnSpacer(scope: ColumnScopeRef, height: Float, composer: Composer, changed: Int) =
            BoxLayout.spacer(androidx.compose.foundation.layout.SizeKt.height(Modifier.Companion, height), composer, 0)
    }

    /** The drill screens' colours (ColorPalette's pairs). */
    object AppColors {
        @JvmField
        val current = AppColors

        val labelText: ColorPair get() = ColorPalette.labelColor
        val divider: ColorPair get() = ColorPalette.divider
        val headerTitle: ColorPair get() = ColorPalette.titleColor
        val headerText: ColorPair get() = ColorPalette.textColor
        val valueText: ColorPair get() = ColorPalette.valueColor
        val valueHighlighted: ColorPair get() = ColorPalette.highlightColor
        /**
         * The header icon reuses the divider's colour pair.
         */
        val headerIcon: ColorPair get() = ColorPalette.divider

        /** The scrim behind a full-screen dialog (chosen: black at two thirds). */
        val dialogScrim: ColorPair get() = ColorPair(0xAA000000L shl 32, 0xAA000000L shl 32)
    }

    object ColorUtil {
        /**
         * Builds a Compose colour from a 0xAARRGGBB value.
         */
        fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.ColorKt.Color(argb)
    }

    object ColorConstants {
        /** The blur mask paint's colour (black). */
        @JvmField val blurColor: Long = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)

        /**
         * Read once when the holder is first used, from the title colour pair's base colour.
         */
        @JvmField val labelColor: Long = ColorPalette.titleColor.color
    }

    object MiscUtil {
        @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()

        /**
         * Reads all bytes as UTF-8, then closes the stream.
         */
        fun readStream(stream: java.io.InputStream): String = stream.use { String(it.readBytes(), Charsets.UTF_8) }

        /** The Facebook SDK's common instrument parameters: none without the SDK. */
        fun commonInstrumentParams(): JSONObject? = null

        /** A node that adds nothing to accessibility: hidden, or with no semantics of its own. */
        fun isSkippableNode(node: SemanticsNodeRef): Boolean = AccessibilityChecks.isHiddenNode(node)

        /** The composition's text range before a deletion: the range itself. */
        fun adjustRange(range: Long, text: AnnotatedString): Long = range

        /** A clef's note entries in the drill's statistics (its maps). */
        fun entriesOf(items: Map<*, *>): List<Map<*, *>> = items.values.filterIsInstance<Map<*, *>>()

        /** A statistics entry's label: its own, else its note spelled in the user's naming. */
        fun itemLabel(entry: Map<*, *>, clef: ActionKind, naming: NoteNames, resources: Resources): String =
            (entry["label"] as? String) ?: (entry["note"]?.toString() ?: "")
    }

    object MathUtil {
        /**
         * Rounds half up before narrowing: 2/3 of 100 gives 67 and 0.5 gives 1.
         */
        fun roundToInt(value: Double): Int = Math.round(value).toInt()
    }

    /** kotlinx.collections.immutable's lists. */
    object ImmutableLists {
        fun fromList(list: List<*>): ImmutableListRef = list.toImmutableList()

        /**
         * The array is copied into a list before the immutable list is made.
         */
        fun ofArray(array: Array<*>): ImmutableListRef = array.toList().toImmutableList()
    }

    object EmptyLists {
        /**
         * One shared empty list, returned whenever there are no statistics.
         */
        @JvmField val empty: ImmutableListRef = kotlinx.collections.immutable.persistentListOf<Any?>()
    }

    /** clickable, and a content padded by the given padding. */
    object Interactions {
        /**
         * Forwards with its own enabled flag and mask; the callers pass false and 28.
         */
        fun clickable(modifier: Modifier, source: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Fn0, mask: Int): Modifier =
            ModifierTranslate.clickable(modifier, null, null, enabled, null, onClick as Function0<Unit>, mask)

        fun paddedContent(modifier: Modifier, padding: PaddingSpec, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int) {
            // The padding is applied to the modifier before layout, so the content is measured
            // inside it.
            val padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding.start, padding.top, padding.end, padding.bottom)
            // Lays out the content as children of a top-start box, without passing minimum
            // constraints down.
            androidx.compose.ui.layout.LayoutKt.Layout(
                content as Function2<Composer, Int, Unit>, padded,
                androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false), composer, 0, 0
            )
        }
    }

    /** Padding on each side. */
    class PaddingSpec(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

    /**
     * STAND-IN for Compose foundation's window insets (the navigation bars, the display cutout, the
     * keyboard): this host shows none of them, so every inset is 0.
     */
    class InsetsValue(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) {
        companion object {
            /**
             * Zero on every side, shared by every insets getter.
             */
            @JvmField val NONE = InsetsValue(0f, 0f, 0f, 0f)
        }
    }

    class InsetsSet {
        val navigationInsets: InsetsValue get() = InsetsValue.NONE
        val cutoutInsets: InsetsValue get() = InsetsValue.NONE
        val imeInsets: InsetsValue get() = InsetsValue.NONE
    }

    object InsetsProvider {
        /**
         * A single insets set is returned for every composer.
         */
        private val insets = InsetsSet()

        fun current(composer: Composer): InsetsSet = insets
    }

    object WindowInsetsHolder {
        @JvmField val cache = InsetsSet()
    }

    object InsetModifiers {
        fun insetsPadding(modifier: Modifier, insets: InsetsValue): Modifier =
            androidx.compose.foundation.layout.PaddingKt.padding(modifier, insets.start, insets.top, insets.end, insets.bottom)

        /** kotlinx's polymorphism check of a subclass's kind. */
        fun validateDescriptor(json: JsonFormat, descriptor: SerialDescriptorInfo) = checkPolymorphicKind(descriptor.kind)
    }

    /** AnimatedVisibility with the label's fade transitions. */
    object Visibility {
        fun animatedVisibility(
            visible: Boolean, modifier: Modifier, enter: androidx.compose.animation.EnterTransition, exit: androidx.compose.animation.ExitTransition,
            label: String?, content: ComposableBlock, composer: Composer, changed: Int, defaults: Int,
        ) = ComposeHelpersKt.AnimatedVisibilityWithDefaults(visible, modifier, enter, exit, label, content as Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit>, composer, changed, defaults)
    }

    object LabelTransitions {
        /**
         * Default fade specs, created once and shared by every status label.
         */
        @JvmField val enter: androidx.compose.animation.EnterTransition = androidx.compose.animation.fadeIn()
        @JvmField val exit: androidx.compose.animation.ExitTransition = androidx.compose.animation.fadeOut()
    }

    object HeaderShapes {
        /** The header icon's rounded bar (chosen: corners of 4 dp). */
        @JvmField val iconShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(4.0f)
    }

    object CornerShapeKey {
        /** Material's extra-small corner (4 dp). */
        @JvmField val CornerExtraSmall: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(4.0f)
    }

    /** An exhaustive when without a match. */
    object WhenBranches {
        /**
         * Never returns, so any code after a call to it is unreachable.
         */
        fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
    }

    object Ranges {
        /**
         * coerceIn throws when min exceeds max; the callers pass 0 and a length, which never
         * happens to be below 0.
         */
        fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    }

    object TextRangeValue {
        /**
         * Wraps the packed range without checking it.
         */
        operator fun invoke(packed: Long): TextRangeBox = TextRangeBox(packed)

        /**
         * Collapsed when the high half equals the low half: (5 shl 32) or 5 is collapsed.
         */
        fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

        /**
         * The absolute difference works for reversed ranges too: start 7, end 3 gives 4.
         */
        fun length(range: Long): Int = Math.abs(range.toInt() - (range shr 32).toInt())
    }

    object Iterables {
        /**
         * Collections report their true size; other iterables fall back to the default.
         */
        fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = (iterable as? Collection<*>)?.size ?: default
    }

    object SerialNames {
        @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
        fun elementNames(descriptor: SerialDescriptorInfo): Iterable<String> = descriptor.elementNames
    }

    object DefaultCharsets {
        /**
         * UTF-8, used when writing instrument files; readStream also decodes as UTF-8.
         */
        @JvmField val primary = Charsets.UTF_8
    }

    /** A modifier node that is attached when it should not be. */
    object NodeAssertions {
        /**
         * The message names the attached state only; the caller has already checked the
         * coordinator.
         */
        fun failAttached(): Nothing = throw IllegalStateException("Node is attached")
    }

    /** A hidden node (HideFromAccessibility set). */
    object AccessibilityChecks {
        /**
         * Reads the node's own config, without merged descendants.
         */
        fun isHiddenNode(node: SemanticsNodeRef): Boolean = node.unmergedConfig.props.has(SemanticsKeys.hiddenFromAccessibility)
    }

    /** The Facebook SDK's context (SdkContext stand-in) and its application id. */
    object SdkContext {
        /**
         * Reads the shared container's context; its cache directory holds the instrument folder.
         */
        fun application(): android.content.Context = AppContainer.shared.context

        /**
         * Null when the SDK has no application id configured, which becomes "null" in the upload
         * path.
         */
        fun applicationId(): String? = com.facebook.FacebookSdk.getApplicationId()
    }

    /** A function with no body kept in the first commit (kind 28: the wrapped modifier's callback). */
    class ElementLambda(val kind: Byte) : Function1<Any?, Any?> {
        /**
         * Accepts any value and returns Unit, whatever its kind.
         */
        override fun invoke(value: Any?): Any? = Unit
    }

    class ConfigDefaults(val kind: Byte) : Function0<Any?> {
        /**
         * The composition local's default value.
         */
        override fun invoke(): Any? = null
    }

    /**
     * STAND-INS for Firebase's component runtime as its cycle detector reads it: a component
     * (its provided types, whether it is a multi-binding, its dependencies), a dependency, a
     * qualified type, the detector's node and key, and the cycle error.
     */
    class QualifiedType(val type: Class<*>) {
        /**
         * Equality goes by the wrapped class alone, so two instances for one type index the same
         * key.
         */
        override fun equals(other: Any?): Boolean = other is QualifiedType && other.type == type

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = type.name
    }

    /**
     * kind 2 selects the multi-binding key of the target; injection 0 marks the dependencies that
     * take part in the cycle check.
     */
    class DependencySpec(@JvmField val target: QualifiedType, @JvmField val kind: Int, @JvmField val injection: Int)

    class ComponentSpec(@JvmField val providedInterfaces: Set<QualifiedType>, @JvmField val dependencies: Set<DependencySpec>, @JvmField val isMultiBinding: Boolean)

    /**
     * Both sets start empty and are filled by resolveDependencyGraph; its peeling loop empties
     * dependents, so nodes are built fresh for each call.
     */
    class ComponentNode(@JvmField val component: ComponentSpec) {
        @JvmField val dependencies: MutableSet<ComponentNode> = HashSet()
        @JvmField val dependents: MutableSet<ComponentNode> = HashSet()
    }

    /**
     * A data class, so the type and the flag together give the equals and hashCode the HashMap
     * keys rely on.
     */
    data class DependencyKey(val type: QualifiedType, val multiBinding: Boolean)

    /**
     * Thrown with the list of components left in the cycle.
     */
    class ComponentError(message: String, val kind: Byte) : IllegalStateException(message)

    /**
     * STAND-INS for Compose foundation's text field editing state as its handwriting gestures use
     * it: the editing session and its buffer, the commands sent to an input connection, the undo
     * behaviour, the composition's highlight. Nothing makes an editor here.
     */
    enum class UndoBehavior {
        /**
         * The commit calls in this file all pass MergeIfPossible.
         */
        MergeIfPossible,
        ClearHistory,
        NeverMerge,
    }

    class ChangeList {
        fun clearChanges() {
        }
    }

    class EditBuffer {
        /**
         * Selection is a packed range, start in the high half and end in the low half.
         */
        @JvmField var text: CharSequence = ""
        @JvmField var selection: Long = 0L
        @JvmField var composition: CompositionHighlight? = null
        private val changes = ChangeList()

        /**
         * Returns the same change list each time, so clearing it affects later reads.
         */
        fun changeTracker(): ChangeList = changes
    }

    /**
     * Callers run commit, then endEdit, then notifySelection with the buffer's selection.
     */
    abstract class EditSession {
        abstract val buffer: EditBuffer

        abstract fun commit(listener: Any?, notify: Boolean, undo: UndoBehavior)

        abstract fun endEdit(commit: Boolean)

        abstract fun notifySelection(selection: Long)
    }

    abstract class TextFieldEditor {
        abstract val session: EditSession
        abstract val listener: Any?

        abstract fun applyBuffer(buffer: EditBuffer)

        /**
         * Returns the range packed as start high and end low; setSelectionRange unpacks it that
         * way.
         */
        abstract fun toTextRange(range: Long): Long

        companion object {
            /**
             * Appends at the buffer's end, not at the selection, and pushes the buffer back to the
             * editor.
             */
            fun insertText(editor: TextFieldEditor, text: String, clearComposition: Boolean, selectAfter: Boolean, mask: Int) {
                val buffer = editor.session.buffer
                buffer.text = buffer.text.toString() + text
                editor.applyBuffer(buffer)
            }
        }
    }

    class HighlightStyle(val type: Int)

    class CompositionHighlight(val style: HighlightStyle, val range: TextRangeBox)

    /** A text range box (TextRange). */
    class TextRangeBox(@JvmField val packed: Long)

    interface EditCommand

    /**
     * The cursor position follows InputConnection.commitText: 1 puts it after the inserted text.
     */
    class CommitTextCommand(val newCursorPosition: Int, val text: String) : EditCommand

    class SetSelectionCommand(val start: Int, val end: Int) : EditCommand

    /**
     * Characters before and after the cursor to delete; emitTextSelection deletes only before.
     */
    class DeleteSurroundingCommand(val before: Int, val after: Int) : EditCommand

    /**
     * Groups commands so the receiver gets them in one send.
     */
    class CompositeCommand(val commands: Array<EditCommand>) : EditCommand

    interface EditCommandSink {
        fun send(command: EditCommand)
    }

    /** A handwriting gesture's fallback text (API 34's HandwritingGesture). */
    object GestureText {
        /**
         * The gesture's fallback text, which may be null when none was given.
         */
        fun fallbackText(gesture: android.view.inputmethod.HandwritingGesture): String? = gesture.fallbackText
    }

    /** A list of strings (the Facebook SDK's string list) and what gives one. */
    class StringCollection(@JvmField val items: List<*>)

    interface StringListSource

    /** kotlinx.coroutines' result of a failed completion: its source and the error. */
    class ErrorSource

    /**
     * value is null for a failure; source and error describe it.
     */
    class ErrorResult(val value: Any?, val source: ErrorSource, val error: Throwable)

    /** A text's HTML markup read into an annotated string (its text; the stand-in keeps no spans). */
    object HtmlText {
        /**
         * Compact mode separates blocks with single newlines. toString drops spans and trim
         * removes the whitespace fromHtml leaves at the ends; for example "a<br>b" becomes "a\nb".
         */
        fun parse(html: String, compact: Boolean): AnnotatedString =
            AnnotatedString(android.text.Html.fromHtml(html, if (compact) android.text.Html.FROM_HTML_MODE_COMPACT else 0).toString().trim())
    }

    /** A detail row's help text, shown while the row is open (AnimatedVisibility's content). */
    class StatusLabelContent(val text: String, val dimensions: DimensionSet, val darkMode: Boolean, val kind: Byte) :
        Function3<Any?, Composer, Int, Unit> {
        /**
         * The help text is drawn with vertical padding only, in the theme's text colour and the
         * details text size.
         */
        override fun invoke(scope: Any?, composer: Composer, changed: Int) {
            val style = TextStyle(ColorPalette.textColor.forTheme(darkMode), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446)
            TextViews.plain(
                text, DrillResultDimens.detailsTextSize.resolveIn(dimensions),
                Paddings.symmetric(Modifier.Companion, 0.0f, DrillResultDimens.rowVerticalPadding.resolveIn(dimensions), 1),
                null, style, 0, false, 0, 0, composer, 0, 2024
            )
        }
    }

    /** A setting's new value (17: the microphone transposition, 26: the theme), kept in its preference. */
    class PreferenceSetter(val settings: Settings2, val kind: Byte) : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            // Kind 26 writes the theme; any other kind treats the value as a semitone Number, and
            // a non-number fails the cast.
            if (kind == 26.toByte()) {
                settings.theme.value = value
                PreferenceKeys.appTheme.set(value, arrayOfNulls<Any>(0))
            } else {
                val semitones = (value as Number).toInt()
                settings.microphoneTransposition.set(semitones)
                // Writes to both the settings state and the stored preference, in that order.
                Settings2.PreferenceDefaults.microphoneTransposition.set(semitones, arrayOfNulls<Any>(0))
            }
            return Unit
        }
    }

    /** The settings rows: a choice (ComponentsKt.selectedItem) and an action (ComponentsKt.labeledText). */
    object PreferenceRows {
        fun choice(
            title: String, summary: String, selected: Any?, options: ImmutableListRef, enabled: Boolean, hidden: Boolean,
            onSelect: Fn1, composer: Composer, changed: Int, changed1: Int,
        ) = ComponentsKt.selectedItem(title, null, selected, options as kotlinx.collections.immutable.ImmutableList<Any?>, onSelect as Function1<Any?, Any?>, composer, 0)

        fun action(title: String, summary: String, onClick: Fn0, composer: Composer, changed: Int) =
            ComponentsKt.labeledText(title, summary, onClick as Function0<Any?>, composer, 0)
    }

    /** The custom drills' reset: asked first, then done (ResetWarningDialogJob kind 0). */
    class ResetDrillsAction(val resources: Resources, val kind: Byte) : Function0<Unit> {
        override fun invoke() {
            // Launched in the shared scope, so the job outlives this preference row.
            AppContainer.shared.scope.launch { ResetWarningDialogJob(kind, resources).invoke() }
        }
    }

    /** A detail row's tap opens or closes its help (kind 29). */
    class DetailClickHandler(val viewModel: DrillResultsViewModel, val detail: ResultDetail, val kind: Byte) : Function0<Unit> {
        /**
         * Passes the row's key; the view model decides whether it opens or closes.
         */
        override fun invoke() = viewModel.toggleDetail(detail.key)
    }

    /** A tap on the statistics shows counts as fractions or percentages. */
    class PercentToggleHandler(val viewModel: DrillResultsViewModel, val kind: Byte) : Function0<Unit> {
        override fun invoke() = viewModel.toggleFraction()
    }

    /** The statistics' clefs in the clefs' order. */
    class ClefOrderComparator(val kind: Byte) : Comparator<Any?> {
        /**
         * Sorts by clef ordinal ascending; each map must hold its clef under "clef".
         */
        override fun compare(a: Any?, b: Any?): Int =
            ((a as Map<*, *>)["clef"] as ActionKind).ordinal.compareTo(((b as Map<*, *>)["clef"] as ActionKind).ordinal)
    }

    /** A note's name in a naming system (NoteNames.spellNote). */
    object NoteNameConverter {
        fun formatNote(pitch: PitchName, accidental: Accidental, octave: Int, naming: NoteNames, includeOctave: Boolean, prefix: String, suffix: String): String =
            NoteNames.spellNote(pitch, accidental, octave, naming, includeOctave, prefix, suffix)
    }

    /** A full-screen dialog's back button (the app's chooser button) and its title. */
    object DialogBackButton {
        fun show(modifier: Modifier?, label: String?, start: Float, end: Float, composer: Composer, changed: Int) {
            composer.startReplaceGroup(-1550394402)
            // An omitted label falls back to the cancel string.
            val text = label ?: UiUtils.getStringRes(R.string.dialog_cancel, composer)
            NoteChipDefaults.NoteChooser(
                text, ChooserStyle.WHITE, Paddings.sides(modifier ?: Modifier.Companion, start, 0.0f, end, 0.0f, 10), 0.0f, false, false,
                0.0f, 0.0f, false, false, false, BackAction, composer, 0, 0, 4088
            )
            composer.endReplaceGroup()
        }

        /**
         * The button's action updates the shared editor session's selection.
         */
        private val BackAction: Function0<Unit> = {
            EditorSession.updateSelection(AppContainer.shared.editorSession, 1, null, 0)
        }
    }

    object DialogHeader {
        /**
         * The title is made clickable and passed NaN, so DialogTitle uses its default size.
         */
        fun title(title: String, modifier: Modifier, color: Long, onClick: Fn0, composer: Composer, changed: Int, defaults: Int) =
            DialogTitle(title, ModifierTranslate.clickable(modifier, null, null, true, null, onClick as Function0<Unit>, 28), Float.NaN, composer, 0, 4)
    }

    /** The results' buttons: back, retry and, where offered, next. */
    object ResultButtons {
        /**
         * Cancel and retry are always shown; next appears only when canContinue is true.
         */
        fun show(back: Fn0, retry: Fn0, canContinue: Boolean, next: Fn0, composer: Composer, changed: Int) {
            composer.startReplaceGroup(1170331557)
            NoteChipDefaults.NoteChooser(
                UiUtils.getStringRes(R.string.dialog_cancel, composer), ChooserStyle.WHITE, Modifier.Companion, 0.0f, false, false, 0.0f,
                0.0f, false, false, false, back as Function0<Unit>, composer, 0, 0, 4092
            )
            NoteChipDefaults.NoteChooser(
                UiUtils.getStringRes(R.string.dialog_retry, composer), ChooserStyle.BLUE, Modifier.Companion, 0.0f, false, false, 0.0f,
                0.0f, false, false, false, retry as Function0<Unit>, composer, 0, 0, 4092
            )
            // Arcade and quick custom drills pass false, so only two buttons show for them.
            if (canContinue) {
                NoteChipDefaults.NoteChooser(
                    UiUtils.getStringRes(R.string.wizard_next, composer), ChooserStyle.GREEN, Modifier.Companion, 0.0f, false, false, 0.0f,
                    0.0f, false, false, false, next as Function0<Unit>, composer, 0, 0, 4092
                )
            }
            composer.endReplaceGroup()
        }
    }

    /** kotlinx's JSON configuration error: the message and the hint. */
    class JsonConfigException(message: String, hint: String) : IllegalArgumentException("$message\n$hint")
}
