/*
 * Runs a CustomDrillState action picked by kind: kind 0 reloads the owner, and any other kind asks
 * it to confirm a save, then closes the screen or launches the drill.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ReportCoroutine(private val owner: CustomDrillState, private val kind: Byte) : suspend (CoroutineScope) -> Unit {

    /** The Java callers' form (ActionRunner 5 launches kind 0). */
    constructor(owner: CustomDrillState, completion: Continuation<*>?, kind: Byte) : this(owner, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            owner.reload()
            return
        }
        if (owner.confirmSave()) {
            // A drill tied to a program or a custom program only closes the screen; otherwise the
            // drill is launched from its serialized form, so customDrill must be non-null here.
            if (owner.hasProgram || owner.customProgramUID != null) {
                owner.closeScreen()
            } else {
                val programChapterUid = owner.customProgramChapterUID
                val currentDrill = owner.customDrill
                        ?: throw IllegalStateException("Required value was null.")
                AppHelper.launchDrill(0, programChapterUid, 0, null, null, null, null, currentDrill.serialize(), false)
            }
        }
    }
}
