/*
 * Runs one of two timed jobs for a drill result session, picked by mode. Mode 0 waits until the
 * drill's time limit, plus a grace period for high scores, has run out, then marks the session
 * finished. Any other mode waits briefly. Then, for a uid in the shared known keys and only while
 * nothing is processing, it queues the time-bonus prompt on the recent flow if that prompt has not
 * been shown. Both read the DrillResultViewModel they were built with, and the job starts when the
 * object is invoked as a coroutine block.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedCheckCoroutine(
    private val session: DrillResultViewModel,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    /** The Java callers' form (DrillResultViewModel.requestSave launches mode 1). */
    constructor(session: DrillResultViewModel, completion: Continuation<*>?, mode: Byte) : this(session, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (mode.toInt() == 0) runDelayedResult() else runDelayedCheck()
    }

    private suspend fun runDelayedResult() {
        // An already finished session needs no wait.
        if (session.isFinished()) return
        val startTime = session.startTime
        val timeLimit = DefaultDispatchers.toLong(session.getTimeLimit(), DurationUnit.MILLISECONDS).toDuration(DurationUnit.MILLISECONDS)
        val extra: Duration = if (session.isHighScore) 500.toDuration(DurationUnit.MILLISECONDS) else Duration.ZERO
        // startTime must be on the uptimeMillis clock. Example: a 30000 ms limit plus 500 for a
        // high score, started at 100000 and now 110000, gives 30500 + 100000 − 110000 = 20500 ms;
        // delay returns at once if the result is zero or negative.
        val remaining = (timeLimit + extra).inWholeMilliseconds + startTime - SystemClock.uptimeMillis()
        delay(remaining)
        // Checked again, since the session may have finished during the delay.
        if (!session.isFinished()) session.finished.value = true
    }

    private suspend fun runDelayedCheck() {
        delay(150.toDuration(DurationUnit.MILLISECONDS))
        val uid = session.uid
        val shared = AppContainer.shared
        val needsPurchase = shared.knownKeys.contains(uid)
        if (needsPurchase && !session.isProcessing()) {
            val overlays = ArrayList<OverlayHelper>()

            // The prompt applies only to classic, easy or custom drills with a non-negative time
            // bonus.
            val shouldShow = (session.isClassic() || session.isEasy() || session.isCustomDrill()) &&
                session.timeBonus >= 0
            if (shouldShow) {
                val item = OverlayHelper.DRILL_RESULTS_TIME_BONUS
                // A prompt already shown is not queued again.
                val purchased = PromptStore.isShown(item)
                if (!purchased) {
                    if (ModeConfig.edition === AppEdition.CRT) {
                        error("This is only supposed to be called on CRT!")
                    }
                    overlays.add(item)
                }
            }

            if (overlays.isNotEmpty()) {
                val shared2 = AppContainer.shared
                // All queued overlays are pushed together in one call.
                shared2.getRecentFlow().push(overlays)
            } else if (ModeConfig.edition === AppEdition.CET) {
                error("This is only supposed to be called on CET!")
            }
        }
    }
}
