/*
 * Asks the user to confirm one of three resets and, only on confirmation, wipes the matching
 * stored data and tells cloud sync about it. The byte kind picks the path: 0 clears custom drills,
 * 1 clears statistics, and any other value resets tutorials and one-time hints. Each path builds a
 * cancel-then-reset alert from the given resources and suspends until showAlert returns. Only a
 * result of 1 changes anything. The private holders at the end give this file's names to the
 * statistics sync, its stored state, the account keys and the prompt store.
 */
package unnamed

import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalberio.completetrainerapps.api.data.APIUser
import com.zalberio.completemusicreadingtrainer.R
import java.io.File

public class ResetWarningDialogJob
public constructor(private val kind: Byte, private val resources: Resources) {
    // Any kind besides 0 and 1 takes the tutorials branch, so kind 7 resets tutorials and hints.
    public suspend fun invoke() {
        when (kind) {
            0.toByte() -> {
                resetCustomDrills()
            }

            1.toByte() -> {
                resetStatistics()
            }

            else -> {
                resetTutorials()
            }
        }
    }

    private suspend fun resetCustomDrills() {
        val res: Resources = resources
        val dialogs: DialogHelper = AppContainer.shared.dialogs()
        val title: String = res.getString(R.string.pref_reset_warning_custom_drills_title)
        val message: String = res.getString(R.string.pref_reset_warning_custom_drills)
        // Cancel comes first and the destructive reset button second. Only the reset button gets
        // the extra 0 argument.
        val buttons: List<DialogAction> =
            listOf(
                DialogAction(
                    res.getString(R.string.dialog_cancel),
                    ButtonStyle.CANCEL,
                ),
                DialogAction(res.getString(R.string.dialog_reset), ButtonStyle.DESTRUCTIVE, 0),
            )
        // Suspends until the user answers. Any result other than 1 leaves every preference and
        // file untouched.
        val dialogResult: Int = dialogs
            .showAlert(
                title,
                message,
                buttons,
                mode = SegmentMode.SHORT,
            )
        if (dialogResult == 1) {
            val app: AppContainer = AppContainer.shared
            // The keys are copied into a list first, so the loop walks a fixed snapshot while
            // matching entries are removed.
            for (key: String in (app.sharedPreferences as SharedPreferences).all.keys.toList()) {
                // The first pattern that matches wins, so each key is removed at most once. A key
                // that matches no pattern is kept.
                if (PreferenceKeys.customDrill.matches(key)) {
                    PreferenceKeys.customDrill.remove(key)
                } else if (PreferenceKeys.customDrillSettings.matches(key)) {
                    PreferenceKeys.customDrillSettings.remove(key)
                } else if (AccountKeys.customDrills.matches(key)) {
                    AccountKeys.customDrills.remove(key)
                } else if (PreferenceKeys.customDrillProgress.matches(key)) {
                    PreferenceKeys.customDrillProgress.remove(key)
                } else if (PreferenceKeys.customDrillScores.matches(key)) {
                    PreferenceKeys.customDrillScores.remove(key)
                } else if (PreferenceKeys.customDrillStats.matches(key)) {
                    PreferenceKeys.customDrillStats.remove(key)
                }
            }
            // The change tracker and cloud sync are marked once after the loop, even if no key
            // matched.
            AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.QUICK_CUSTOM_DRILLS)
            AppContainer.shared.cloudSync().markModified(2)
            AppContainer.shared.cloudSync()
            // The must-reset preference is written only while cloud sync is active. It holds the
            // same value 2 that was just passed to markModified.
            if (CloudSyncManager.isActive()) {
                PreferenceStore.set(
                    PreferenceKeys.mustResetSlot,
                    arrayOf<Any>(2),
                    null,
                    1,
                    10,
                )
            }
        }
    }

    private suspend fun resetStatistics() {
        val res: Resources = resources
        val dialogs: DialogHelper = AppContainer.shared.dialogs()
        val title: String = res.getString(R.string.pref_reset_warning_statistics_title)
        val message: String = res.getString(R.string.pref_reset_warning_statistics)
        val buttons: List<DialogAction> =
            listOf(
                DialogAction(
                    res.getString(R.string.dialog_cancel),
                    ButtonStyle.CANCEL,
                ),
                DialogAction(res.getString(R.string.dialog_reset), ButtonStyle.DESTRUCTIVE, 0),
            )
        val dialogResult: Int = dialogs
            .showAlert(
                title,
                message,
                buttons,
                mode = SegmentMode.SHORT,
            )
        if (dialogResult == 1) {
            // The one sync object is used to abort a running sync, clear the installation id and
            // request a new sync.
            val sl: StatisticsSyncs = StatisticsSupport.of(AppContainer.shared)
            Log.i(StatisticsStores.LOG.tag, "Resetting statistics...")
            // This message goes to Crashlytics only when reporting is enabled and the privacy
            // settings allow crash reports. Any exception is swallowed, so logging can never stop
            // the reset.
            if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                try {
                    FirebaseCrashlytics.getInstance().log("Resetting statistics...")
                } catch (e: Exception) {
                }
            }
            // A sync that is still running is flagged as aborted before its files are deleted.
            if (sl.syncState == SyncState2.SYNC_IN_PROGRESS) {
                sl.aborted = true
            }

            // All deletions share one try. If deleting the installation file throws, the
            // installation id is not cleared and the statistics files stay. The exception is
            // recorded and the per-user reset below still runs.
            try {
                val installationIdFilePath: File =
                    File(
                        AppContainer
                            .shared
                            .context
                            .noBackupFilesDir,
                        "statisticsInstallation.json",
                    )
                if (installationIdFilePath.exists()) {
                    AppHelpers.deleteFile(installationIdFilePath)
                }
                sl.installationId = null
                for (file: File in AppHelpers.statisticsFiles()) {
                    AppHelpers.deleteFile(file)
                }
            } catch (e: Exception) {
                ErrorReporter.recordException(e)
            }

            // With no signed-in user, the stored per-user statistics are left as they are and no
            // sync is requested.
            val cu: CurrentUser? = AppContainer.shared.accounts().currentUser()
            if (cu != null) {
                val statisticsKey: String =
                    PreferenceKeys.statistics.key(cu.uid)
                // The state is loaded and saved under the same uid-based key. pendingReset gets
                // the current time in milliseconds, the counts are emptied and since goes back to
                // 0 before the sync request.
                val sy: StatisticsState = StatisticsSyncs.load(statisticsKey)
                sy.pendingReset = System.currentTimeMillis()
                sy.counts.clear()
                sy.since = 0
                StatisticsSyncs.save(sy, statisticsKey)
                sl.requestSync()
            }
        }
    }

    private suspend fun resetTutorials() {
        val res: Resources = resources
        val dialogs: DialogHelper = AppContainer.shared.dialogs()
        val title: String = res.getString(R.string.pref_reset_warning_tutorials_title)
        val message: String = res.getString(R.string.pref_reset_warning_tutorials)
        val buttons: List<DialogAction> =
            listOf(
                DialogAction(
                    res.getString(R.string.dialog_cancel),
                    ButtonStyle.CANCEL,
                ),
                DialogAction(res.getString(R.string.dialog_reset), ButtonStyle.DESTRUCTIVE, 0),
            )
        val dialogResult: Int = dialogs
            .showAlert(
                title,
                message,
                buttons,
                mode = SegmentMode.SHORT,
            )
        if (dialogResult == 1) {
            // Mark every warning, tutorial and feature hint as not yet shown
            HintRegistry.reset(WarningHint.MICROPHONE_DETECTION_WARNING)
            // Beyond the single microphone warning, every lesson topic and every overlay item is
            // reset, in declaration order.
            for (hint: TutorialHint in TutorialHints.all) {
                HintRegistry.reset(hint)
            }
            for (hint: FeatureHint in FeatureHint.entries) {
                HintRegistry.reset(hint)
            }
            AppContainer.shared.cloudSync()
            if (CloudSyncManager.isActive()) {
                // The display-once reset is stored with an empty array, unlike the custom-drill
                // path's single value 2.
                PreferenceStore.set(
                    PreferenceKeys.mustResetDisplayOnceItems,
                    arrayOf<Any>(),
                    null,
                    1,
                    10,
                )
            }
            // This runs whether or not sync is active, and after the preference write. The
            // custom-drill path calls markModified before its write.
            AppContainer.shared.cloudSync().markModified(0)
        }
    }
}

// Holders: the names this file gives to the account's stored keys, the statistics sync and its
// stored state, the signed-in user and the one-time prompts' store.

private typealias StatisticsSyncs = StatisticsSync
private typealias CurrentUser = APIUser

private object StatisticsSupport {
    /**
     * Hands back the app container's own statistics sync.
     */
    fun of(app: AppContainer): StatisticsSync = app.statisticsSync()
}

/**
 * load and save only forward to the companion's loadState and saveState, so one key must be used
 * for both.
 */
private fun StatisticsSync.Companion.load(key: String): StatisticsState = loadState(key)

private fun StatisticsSync.Companion.save(state: StatisticsState, key: String) = saveState(state, key)

private object AccountKeys {
    // The same store as PreferenceKeys.customDrills, reached under the account name.
    val customDrills: PreferenceStore = PreferenceKeys.customDrills
}

/** The one-time prompts' store: reset marks a prompt as not shown yet. */
private object HintRegistry {
    /**
     * Forwards to PromptStore.reset for any prompt host.
     */
    fun reset(hint: PromptHost) = PromptStore.reset(hint)
}

/** The warnings (the microphone detection warning), the lessons and the screens' one-time tips. */
private typealias WarningHint = PromptType
private typealias TutorialHint = LessonTopic
private typealias FeatureHint = OverlayItem

private object TutorialHints {
    val all: List<LessonTopic> = LessonTopic.entries
}
