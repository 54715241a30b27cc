// Holders for the Kotlin callers of the Compose runtime: the names and call shapes those callers
// write (UiComposer, end(isNode), shouldExecute(flags, changed), changedFloat, currentLocals(),
// scope.updateBlock = block), each handing on to the real androidx.compose.runtime member.
@file:JvmName("ComposerCallShapes")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/** The composer, under the name the Kotlin callers declare it by. */
typealias UiComposer = Composer

/** R8's inlined end(isNode): endNode() for a node group, endReplaceGroup() otherwise. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** Same as [end]. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** shouldExecute with its two arguments in the order the callers pass them. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The restart block of a scope, set the way the callers write it; it hands on to updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Any
    get() = throw UnsupportedOperationException("a restart block is only handed on")
    set(block) = updateScope(block as (Composer, Int) -> Unit)
