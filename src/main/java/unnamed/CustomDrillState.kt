package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

import com.zalberio.completemusicreadingtrainer.R
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the screens editing a custom drill: either a custom drill managed by the user
 * (identified by [customDrillUID]) or a drill inside a custom program (when [hasProgram] is true).
 */
internal abstract class CustomDrillState(
    @JvmField
    val screenKey: String,
    @JvmField
    val mode: CustomDrillChooserType,
) : BaseViewModel()
{
    @JvmField
    val customDrillUID: String?
    val customProgramUID: String?
    val customProgramChapterUID: String?
    @JvmField
    val customProgramDrillUID: String?
    @JvmField
    val program: CustomProgram?
    val chapter: CustomProgramChapter?
    val drill: CustomProgramDrill?

    @JvmField
    var customDrill: CustomDrill? = null

    init
    {
        // Arguments of this screen's back-stack entry; the keys read here are the same ones that
        // arguments writes back.
        val distributionScreenArguments = AppContainer.shared.navigator.getArguments(screenKey).map

        var openError: OpenCustomProgramResult? = null
        var program: CustomProgram? = null
        var drill: CustomProgramDrill? = null
        val customProgramUID = distributionScreenArguments["customProgramUID"] as? String
        if (!customProgramUID.isNullOrEmpty()) {
            val customProgramChapterUID = distributionScreenArguments["customProgramChapterUID"] as? String
            val customProgramDrillUID = distributionScreenArguments["customProgramDrillUID"] as? String

            val syncManager = AppContainer.shared.accountManager
            val customPrograms = AppContainer.shared.customPrograms
            // Sync stays paused from opening the program until the chapter and drill have been
            // looked up in customPrograms.programs.
            syncManager.setPaused(true)
            val openResult = customPrograms.openCustomProgram(screenKey, customProgramUID, customProgramChapterUID, customProgramDrillUID)
            if (openResult.success) {
                this.customProgramUID = customProgramUID
                this.customProgramChapterUID = customProgramChapterUID
                this.customProgramDrillUID = customProgramDrillUID
                this.customDrillUID = null
                program = customPrograms.programs[customProgramUID]
                this.program = program
                // On a successful open the program must be in the map; checkNotNull throws
                // IllegalStateException otherwise.
                val chapter = if (customProgramChapterUID != null) checkNotNull(program).getChapter(customProgramChapterUID) else null
                this.chapter = chapter
                drill = if (customProgramDrillUID != null) {
                    // With a chapter UID the drill is searched in that chapter, otherwise among
                    // the program-level drills.
                    if (chapter != null) chapter.getDrill(customProgramDrillUID) else checkNotNull(program).getDrill(customProgramDrillUID)
                } else {
                    null
                }
                this.drill = drill
            } else {
                this.customProgramUID = null
                this.customProgramChapterUID = null
                this.customProgramDrillUID = null
                this.program = null
                this.chapter = null
                this.drill = null
                this.customDrillUID = null
                openError = openResult
            }
            syncManager.setPaused(false)
        } else {
            this.customProgramUID = null
            this.customProgramChapterUID = null
            this.customProgramDrillUID = null
            this.chapter = null
            this.program = null
            this.drill = null
            // Without a program UID this is a user custom drill, identified by customDrillUID
            // alone.
            this.customDrillUID = distributionScreenArguments["customDrillUID"] as? String
        }

        // Pattern source by priority: an explicit "customDrill" argument, then the program drill,
        // then the saved preference. A pattern that fails to parse leaves customDrill null.
        val customDrillPattern = distributionScreenArguments["customDrill"] as? String
        if (customDrillPattern != null) {
            customDrill = runCatching { CustomDrill(customDrillPattern) }.getOrNull()
        } else if (program != null) {
            // Rebuilding from the serialized pattern gives a separate instance, so edits leave
            // drill.customDrill unchanged until saved.
            drill?.let { d ->
                customDrill = runCatching { CustomDrill(d.customDrill.serialize()) }.getOrNull()
            }
        } else {
            customDrillUID?.let { u ->
                customDrill = runCatching { CustomDrill(PreferenceStore.get(PrefKeys.CUSTOM_DRILL, arrayOf<Any>(u)) as String) }.getOrNull()
            }
        }
        // A missing drill is an error only outside the default chooser mode; it is replaced by an
        // empty CustomDrill, so customDrill is non-null after init.
        val customDrillMissing = customDrill == null && mode != AppConfig.defaultChooserType
        if (customDrillMissing) {
            ErrorReporter.recordException(IllegalStateException("customDrill must be passed to the screen."))
            customDrill = CustomDrill()
        }

        // The close is launched on Main rather than run inside init, so the pop happens after
        // construction.
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            if (openError != null || customDrillMissing) {
                closeScreen()
            }
        }
    }

    /** Pops the entries on top of the back stack that can be closed. */
    fun closeScreen()
    {
        val navigator = AppContainer.shared.navigator
        // Nothing is popped once this screen's key has left the navigator.
        if (navigator.contains(screenKey)) {
            val entries = navigator.backStack.entries
            var index = entries.size - 1
            var count = 0
            // Counts closable entries from the top down to the first non-closable one, e.g. a
            // stack [A, B closable, C closable] pops 2.
            while (-1 < index && entries[index].destination.isClosable()) {
                count++
                index--
            }
            if (count > 0) {
                navigator.pop(count)
            }
        }
    }

    @get:JvmName("hasProgram")
    val hasProgram: Boolean
        get() = program != null

    /**
     * Keeps the screen's settings as the defaults of the next new drill. The screens with settings
     * of their own override it (ClefAndKeyExerciseSettings); the others keep none.
     */
    open fun storeAsDefaults() {}

    /** Holder: closeScreen, as ReportCoroutine calls it once the drill is saved. */
    fun discardTopEntries() = closeScreen()

    /**
     * Bundle that rebuilds this state; the serialized customDrill is read before the UIDs.
     */
    val arguments: ArgumentBundle
        get() {
            val map = LinkedHashMap<String, Any>()
            customDrill?.let { map["customDrill"] = it.serialize() }

            if (hasProgram) {
                // hasProgram implies customProgramUID was set, since init assigns both on the same
                // successful open.
                map["customProgramUID"] = checkNotNull(customProgramUID)
                customProgramChapterUID?.let { map["customProgramChapterUID"] = it }
                customProgramDrillUID?.let { map["customProgramDrillUID"] = it }
            } else {
                customDrillUID?.let { map["customDrillUID"] = it }
            }
            return ArgumentBundle(map)
        }

    /**
     * The back key on this screen (the back handler registerBackAction sets): the drill is saved
     * as ReportCoroutine does it; the key is taken.
     */
    fun onBackAction(): Boolean
    {
        AppContainer.shared.scope.launch { ReportCoroutine(this@CustomDrillState, 0)() }
        return true
    }

    open fun registerBackAction()
    {
        // Same condition as unregisterBackAction, so register and unregister always pair.
        if(ModeConfig.edition == AppEdition.CMRT || mode != AppConfig.defaultChooserType)
        {
            AppContainer.shared.backHandlers.register(screenKey, ::onBackAction)
        }
    }

    open fun unregisterBackAction()
    {
        if(ModeConfig.edition == AppEdition.CMRT || mode != AppConfig.defaultChooserType)
        {
            AppContainer.shared.backHandlers.unregister(screenKey)
        }
    }

    /**
     * Saves the edited custom drill, asking the user first when the change affects the scores.
     * Returns false when the saving was refused or failed.
     */
    suspend fun confirmSave(): Boolean
    {
        // Local copy lets the nullable property be smart-cast below.
        val customDrillUID = customDrillUID

        if(!hasProgram)
        {
            if(customDrillUID != null)
            {
                val previousDrill = runCatching {
                    CustomDrill(PreferenceStore.get(PrefKeys.CUSTOM_DRILL, arrayOf<Any>(customDrillUID)) as String)
                }.getOrNull()

                // A saved drill that is missing or unreadable counts as score-compatible and is
                // saved without asking.
                val customDrillChanges = if(previousDrill != null) {
                    compareCustomDrills(previousDrill, checkNotNull(customDrill))
                } else {
                    CustomDrillTypeResult.SCORE_COMPATIBLE
                }
                if(customDrillChanges != CustomDrillTypeResult.EQUAL)
                {
                    // An incompatible change with a score of 0 has nothing to lose, so it is also
                    // saved directly.
                    if(customDrillChanges == CustomDrillTypeResult.SCORE_COMPATIBLE
                        || (customDrillChanges == CustomDrillTypeResult.SCORE_INCOMPATIBLE && checkNotNull(customDrill).getInt(0, "score") == 0)) {
                        // the scores are not affected: save without asking
                        val customDrillClone = runCatching { CustomDrill(checkNotNull(customDrill).serialize()) }.getOrNull()
                        // If cloning fails nothing is saved and the method returns true.
                        if(customDrillClone != null) {
                            // The save runs on the task queue and its result is awaited; false
                            // makes confirmSave return false.
                            val saved = AppContainer.shared.taskQueue.enqueue("CustomDrillState.saveCustomDrillIfNeeded") {
                                AppContainer.shared.customDrills.save(checkNotNull(this.customDrillUID), customDrillClone)
                            }.deferred.await()
                            if(!saved) {
                                return false
                            }
                        }
                    } else {
                        val customDrillClone = runCatching { CustomDrill(checkNotNull(customDrill).serialize()) }.getOrNull()
                            ?: return true
                        val resources = AppContainer.shared.context.resources
                        val dialogs = AppContainer.shared.dialogs
                        val title = resources.getString(R.string.custom_program_drill_save_warning_title)
                        val text = resources.getString(R.string.quick_custom_drill_save_warning_text)
                        val buttons = listOf(
                            DialogButton(resources.getString(R.string.dialog_reset), ButtonStyle.CANCEL, 0),
                            DialogButton(resources.getString(R.string.dialog_save), ButtonStyle.DEFAULT, 0),
                        )
                        val choice = dialogs.showDialog(title, text, buttons)
                        // Choice 0 is the Reset button, 1 is Save; any other value refuses the
                        // save. Reset may leave customDrill null if the saved pattern no longer
                        // parses.
                        if(choice == 0) {
                            // reset: reload the saved custom drill
                            customDrill = runCatching {
                                CustomDrill(PreferenceStore.get(PrefKeys.CUSTOM_DRILL, arrayOf<Any>(customDrillUID)) as String)
                            }.getOrNull()
                            return true
                        }
                        if(choice != 1) {
                            return false
                        }
                        return AppContainer.shared.taskQueue.enqueue("CustomDrillState.saveCustomDrillIfNeeded") {
                            AppContainer.shared.customDrills.save(checkNotNull(this.customDrillUID), customDrillClone)
                        }.deferred.await()
                    }
                }
            }
            return true
        }

        val syncManager = AppContainer.shared.accountManager
        val customPrograms = AppContainer.shared.customPrograms
        val programs = customPrograms.programs
        val program = checkNotNull(this.program)

        // No drill UID means a new drill: appended to the chapter when one is set, otherwise to
        // the program.
        if(customProgramDrillUID == null)
        {
            // new drill added to the program
            syncManager.setPaused(true)
            val drillUID = CustomProgramManager.newDrillUID(program, null)
            val pattern = checkNotNull(customDrill).serialize()
            // A new drill starts with both timestamps equal.
            val now = System.currentTimeMillis()
            val newDrill = CustomProgramDrill(now, now, drillUID, pattern)
            val chapter = chapter
            if(chapter != null) {
                if(chapter.drills == null) {
                    chapter.drills = ArrayList()
                }
                checkNotNull(chapter.drills).add(newDrill)
            } else {
                if(program.drills == null) {
                    program.drills = ArrayList()
                }
                checkNotNull(program.drills).add(newDrill)
            }
            program.updateLastModified()
            programs[program.uid] = program
            AppContainer.shared.changeTracker.markChanged(DataCategory.CUSTOM_PROGRAMS)
            syncManager.setPaused(false)
            // Saved after sync is unpaused, then a sync is requested.
            customPrograms.save(program.uid, false, false)
            syncManager.requestSync()
            return true
        }

        val drill = checkNotNull(this.drill)
        val customDrillChanges = compareCustomDrills(drill.customDrill, checkNotNull(customDrill))
        if(customDrillChanges == CustomDrillTypeResult.EQUAL) {
            return true
        }
        // A score-compatible edit updates the pattern but not resetTime.
        if(customDrillChanges == CustomDrillTypeResult.SCORE_COMPATIBLE) {
            syncManager.setPaused(true)
            drill.pattern = checkNotNull(customDrill).serialize()
            drill.lastModified = System.currentTimeMillis()
            program.updateLastModified()
            programs[program.uid] = program
            AppContainer.shared.changeTracker.markChanged(DataCategory.CUSTOM_PROGRAMS)
            syncManager.setPaused(false)
            customPrograms.save(program.uid, false, false)
            syncManager.requestSync()
            return true
        }

        val resources = AppContainer.shared.context.resources
        val dialogs = AppContainer.shared.dialogs
        val title = resources.getString(R.string.custom_program_drill_save_warning_title)
        val text = resources.getString(R.string.custom_program_drill_save_warning_text)
        val buttons = listOf(
            DialogButton(resources.getString(R.string.dialog_reset), ButtonStyle.CANCEL, 0),
            DialogButton(resources.getString(R.string.dialog_save), ButtonStyle.DEFAULT, 0),
        )
        val choice = dialogs.showDialog(title, text, buttons)
        // Reset (0) leaves the program untouched and returns true.
        if(choice != 0) {
            if(choice != 1) {
                return false
            }
            syncManager.setPaused(true)
            drill.pattern = checkNotNull(customDrill).serialize()
            val now = System.currentTimeMillis()
            drill.lastModified = now
            // Only an incompatible save sets resetTime.
            drill.resetTime = now
            customPrograms.programs[program.uid] = program
            // Only this save passes the published flag; the others pass false.
            val published = customPrograms.isPublished(program.uid)
            program.updateLastModified()
            AppContainer.shared.changeTracker.markChanged(DataCategory.CUSTOM_PROGRAMS)
            syncManager.setPaused(false)
            customPrograms.save(program.uid, false, published)
            syncManager.requestSync()
        }
        return true
    }

    abstract suspend fun onSaveRequested(): Boolean

    /**
     * The back action's work (ReportCoroutine kind 0, launched by ActionRunner 5 and onBackAction):
     * the screen's own save step, onSaveRequested, which nothing else calls.
     */
    suspend fun reload() {
        onSaveRequested()
    }

    companion object
    {
        /** Shows the given string resource as a message. */
        fun showMessage(resId: Int)
        {
            // The string is resolved before launching, so the coroutine only shows it.
            val message = AppContainer.shared.context.resources.getString(resId)
            AppContainer.shared.scope.launch {
                Toaster.show(message)
            }
        }
    }
}

// The names this file calls the navigation, the stores, the dialogs and the program's drill by,
// each handing on to the canonical class or member (docs/names.md).

/** The screen's mode: the screen it is (ClefChooserViewModel NOTE_CHOOSER, ClefAndKeyExerciseSettings OPTIONS). */
private typealias CustomDrillChooserType = ChooserType

/** The first screen of a quick custom drill's set-up: the only one opened without a drill. */
private object AppConfig {
    val defaultChooserType = ChooserType.NOTE_CHOOSER
}

/** The preferences (PreferenceKeys): a quick custom drill's definition under its key. */
private object PrefKeys {
    val CUSTOM_DRILL: PreferenceStore = PreferenceKeys.customDrillPattern
}

private val ArgumentBundle.map: Map<*, *> get() = arguments

/** The program's availability check (the repository's checkDrillAvailability). */
private typealias OpenCustomProgramResult = ProgramLoadResult

private fun CustomProgramRepository.openCustomProgram(screenId: String, programUid: String, chapterUid: String?, drillUid: String?): ProgramLoadResult =
    CustomProgramRepository.checkDrillAvailability(this, screenId, programUid, chapterUid, drillUid)

/** The editor's lock (the account manager's busy flag) and the sync it asks for when a program changed. */
private fun AccountManager.setPaused(paused: Boolean) = setBusy(paused)

private fun AccountManager.requestSync() = commit()

/** The navigation stack: the entries from the bottom, the screen of each, the screens closed by back. */
private fun EditorSession.contains(route: String): Boolean = hasRoute(route)

private class BackStack(val entries: List<NavigationEntry>)

@Suppress("UNCHECKED_CAST")
private val EditorSession.backStack: BackStack get() = BackStack((state as NavigationStack).entries as List<NavigationEntry>)

private val NavigationEntry.destination: ChooserType get() = screen

/** The quick custom drill's set-up screens (notes, clef, key signature, options) close together. */
private fun ChooserType.isClosable(): Boolean = isLevelScreen()

private fun EditorSession.pop(count: Int) = EditorSession.updateSelection(this, count, null, 0)

/** How an edited drill differs from the stored one (CustomDrill.compare: 0, 1 texts only, 2 settings). */
private enum class CustomDrillTypeResult {
    EQUAL,
    SCORE_COMPATIBLE,
    SCORE_INCOMPATIBLE,
}

private fun compareCustomDrills(stored: CustomDrill, edited: CustomDrill): CustomDrillTypeResult =
    CustomDrillTypeResult.entries[CustomDrill.compare(stored, edited)]

private fun CustomDrill.getInt(defaultValue: Int, key: String): Int = getIntProperty(defaultValue, key)

/** The quick custom drills' store: a drill written under its key. */
private val AppContainer.customDrills: QuickDrills get() = QuickDrills


private val DeferredResult.deferred get() = result

private val AppContainer.dialogs: DialogHelper get() = dialogs()

/** A new drill's uid, unique in its program. */
private object CustomProgramManager {
    fun newDrillUID(program: CustomProgram, taken: HashSet<String>?): String = CustomProgramRepository.generateUniqueId(program, taken)
}

private fun CustomProgram.updateLastModified() = setVersion()

/** The drill's definition, its last change and the time its scores were last made stale (B's CustomProgramDrill). */
private var CustomProgramDrill.pattern: String?
    get() = customDrillString
    set(value) = setCustomDrillString(value)

private var CustomProgramDrill.lastModified: Long
    get() = version
    set(value) = setVersion(value)

private var CustomProgramDrill.resetTime: Long
    get() = scoringVersion
    set(value) = setScoringVersion(value)

/**
 * Whether the program's scores are kept when it is saved (the repository's save, resetRevisions):
 * a program joined from another user (its creator is not the signed-in user) keeps its scores.
 */
private fun CustomProgramRepository.isPublished(programId: String?): Boolean {
    val program = programs[programId] ?: return false
    val user = AppContainer.shared.accountManager().currentUser()
    return user == null || program.getCreator() != user.getUID()
}

/** A short message (the container's message queue). */
private object Toaster {
    fun show(text: String) = AppContainer.shared.messages().show(text)
}
