/*
 * Holds the user's custom training programs in memory, loads them from preferences when the class
 * is built, and writes changes back through the companion's log functions. The state is three
 * parts: a map of programs by id, a map of score caches by program id, and an ordered id list into
 * which load puts the placeholder "0". Most edits mark the CUSTOM_PROGRAMS category changed and
 * then write through scheduleSync or a suspend method. Those take a copy of the program first,
 * then write it under a mutex on the IO dispatcher, so writes run one at a time. Server calls use
 * the signed-in user, turn failures into null or false and rethrow cancellation, while the read
 * helpers derive scores, percentages, locks and the next drill from the maps.
 */
package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

import androidx.compose.runtime.mutableStateOf
import com.zalberio.completemusicreadingtrainer.R
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CustomProgramRepository {
    companion object {
        /** The programs' order, read by the custom training list (into a local nothing reads). */
        @JvmField
        val sortOrder = ProgramOrder.USER

        /**
         * ignoreUnknownKeys lets stored or received JSON that has fields CustomProgram does not
         * declare still decode instead of throwing.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Draws candidates until one matches no drill id in the program and, when a set is given,
         * is not in that set. Random.nextInt() spans the whole Int range, negatives included, so
         * the random part can outweigh the time part. For example, 7 ms past the constant gives
         * 700 plus the random Int, written in base 36. Program ids are not checked here; that is
         * newProgramId's job.
         */
        fun generateUniqueId(program: CustomProgram, taken: HashSet<String>?): String {
            var id: String
            var isTaken: Boolean
            do {
                // Milliseconds since a fixed epoch, times 100, plus a random part, in base 36
                id = ((System.currentTimeMillis() - 1261440000000L) * 100L + Random.nextInt()).toString(36)
                // hasChapters picks which drills are searched: with chapters, drills in the flat
                // list are not checked, and without them chapter drills are not checked.
                isTaken = if (program.hasChapters) {
                    // The == true comparison makes a null chapter list count as "not taken".
                    program.chapters?.any { chapter -> chapter.findDrill(id) != null } == true
                } else {
                    program.findDrill(id) != null
                }
                // The outside set is consulted only when the program itself does not already hold
                // the id; a null set skips this step.
                if (!isTaken && taken != null) {
                    isTaken = taken.contains(id)
                }
            } while (isTaken)
            return id
        }

        /**
         * Checks in a fixed order (signed-in user, then program, then chapter, then drill) and
         * returns the first failure. Each failure carries a message id and an action that leads
         * one level back. For example, a non-empty chapterId on a program without chapters gives
         * chapter_unavailable and goes back to that program's drills. When chapterId is empty, the
         * drill is looked up in the flat list even if the program has chapters.
         */
        fun checkDrillAvailability(
            repository: CustomProgramRepository,
            customProgramsId: String,
            programId: String,
            chapterId: String? = null,
            drillId: String? = null
        ): ProgramLoadResult {
            // One message serves both chapter failures: the program has no chapters, or the
            // chapter id is not found.
            val chapterUnavailable = R.string.custom_program_chapter_unavailable
            // With no signed-in user the result has no message id, only the action back to the
            // programs list.
            if (AppContainer.shared.accountManager().currentUser() == null) {
                return ProgramLoadResult(
                    false,
                    actionableMiscError = { UiUtils.goCustomProgramsList(customProgramsId) }
                )
            }

            val program = repository.programs[programId]
            // A hidden program fails the same way as a missing one, at the last return.
            if (program != null && !program.isHidden()) {
                var chapter: CustomProgramChapter? = null
                // An empty chapter id counts as none, the same as null.
                if (!chapterId.isNullOrEmpty()) {
                    if (!program.hasChapters) {
                        return ProgramLoadResult(false, chapterUnavailable) {
                            UiUtils.goCustomProgramDrills(program, customProgramsId)
                        }
                    }
                    chapter = program.findChapter(chapterId)
                    if (chapter == null) {
                        return ProgramLoadResult(false, chapterUnavailable) {
                            UiUtils.goCustomProgramDrills(program, customProgramsId)
                        }
                    }
                }

                if (!drillId.isNullOrEmpty()) {
                    // When a chapter was found, only its drills are searched; otherwise the
                    // program's flat list is.
                    val drill = if (chapter != null) chapter.findDrill(drillId) else program.findDrill(drillId)
                    if (drill == null) {
                        return ProgramLoadResult(false, R.string.custom_program_drill_unavailable) {
                            // The chapter may be null here, so the way back is to the program
                            // level.
                            UiUtils.goCustomProgramChapter(program, chapter, customProgramsId)
                        }
                    }
                }

                return ProgramLoadResult(true)
            }

            return ProgramLoadResult(false, R.string.custom_program_unavailable) {
                UiUtils.goCustomProgramsList(customProgramsId)
            }
        }

        /**
         * The Java callers' form (DrillSession, DrillResultViewModel): their last argument is the
         * default-argument mask of the Kotlin call they were lowered from; the ids they pass are
         * the ones checked.
         */
        @JvmStatic
        fun checkDrillAvailability(
            repository: CustomProgramRepository,
            customProgramsId: String,
            programId: String,
            chapterId: String?,
            drillId: String?,
            mask: Int
        ): ProgramLoadResult = checkDrillAvailability(repository, customProgramsId, programId, chapterId, drillId)

        /**
         * Runs inside withLock and writes a ProgramUpdate built by copyProgram. It stores the
         * program as JSON under its id, then the scores, then each drill's preferences using the
         * app state and resources captured when the copy was made.
         */
        fun logProgramUpdate(update: ProgramUpdate) {
            val programId = update.programId
            val program = update.program
            PreferenceKeys.CUSTOM_PROGRAM_PATTERN.set(programId, value = json.encodeToString(CustomProgram.serializer(), program))
            val progress = update.progress
            if (progress != null) {
                // With no progress in the update, the stored scores entry is left as it was, not
                // removed.
                PreferenceKeys.CUSTOM_PROGRAM_SCORES_PATTERN.set(programId, value = json.encodeToString(CustomProgramScoresSerializer, progress))
            }

            val appState = update.appState
            val resources = update.resources
            // Only the drill set chosen by hasChapters is passed to
            // CustomProgramPrefs.updateDrill.
            if (program.hasChapters) {
                program.chapters?.forEach { chapter ->
                    chapter.drills?.forEach { drill ->
                        CustomProgramPrefs.updateDrill(programId, drill, appState, resources)
                    }
                }
            } else {
                program.drills?.forEach { drill ->
                    CustomProgramPrefs.updateDrill(programId, drill, appState, resources)
                }
            }
        }

        /**
         * For each drill id, removes the title and description entries keyed by the program id and
         * that drill id. An empty list changes nothing.
         */
        fun logLinks(programId: String, links: List<String>) {
            links.forEach { link ->
                PreferenceKeys.CUSTOM_PROGRAM_TITLE_PATTERN.remove(null, programId, link)
                PreferenceKeys.CUSTOM_PROGRAM_DESC_PATTERN.remove(null, programId, link)
            }
        }

        fun logProgramOrder(order: List<String>) {
            // The whole id list is stored as one JSON array, including "0" when it is present.
            // load reads this array back.
            PreferenceKeys.CUSTOM_PROGRAMS.set(value = json.encodeToString(order))
        }

        /**
         * Lists drill ids in program order: the chapter drills when hasChapters is set, otherwise
         * the flat list. Duplicate ids are kept.
         */
        fun collectIds(program: CustomProgram): List<String> {
            return buildList {
                if (program.hasChapters) {
                    program.chapters?.forEach { chapter ->
                        chapter.drills?.forEach { drill -> add(drill.id) }
                    }
                } else {
                    program.drills?.forEach { drill -> add(drill.id) }
                }
            }
        }
    }

    /**
     * Programs by id; ids in programIds that have no stored program get no entry here.
     */
    @JvmField val programs = LinkedHashMap<String, CustomProgram>()
    /**
     * Score caches by program id. caches exposes this same map object, so changes through either
     * name are shared.
     */
    private val progress = LinkedHashMap<String, ChapterCache>()
    /** The scores by program (the drill part's name for progress). */
    @JvmField val caches = progress
    /**
     * The display and storage order of programs. Starts as ["0"]; "0" never gets a program entry
     * but stays in the list as a place.
     */
    private val programIds = arrayListOf("0")
    private val loading = mutableStateOf(false)
    /**
     * The clipboard selection; validateSelection clears it when what it points at no longer
     * exists.
     */
    private val selection = mutableStateOf<ClipboardState?>(null)
    /**
     * Serializes every write that goes through withLock, so launched writes never run at the same
     * time.
     */
    private val mutex = Mutex()

    /**
     * The edit mode of the custom training list (TensorUtils.composeCustomDrillsList) and of a
     * program's drills (CustomProgramScreens.drillsScreen), set by the toolbar's edit item
     * (toggleEditMode): the program cards then carry edit and delete (or leave) and the moves up
     * and down, and no add button shows; the owner's drills carry edit, delete and the moves. A
     * state, so the screens are built again when it flips.
     */
    @JvmField val editMode = mutableStateOf(false)

    fun isEditable(): Boolean = editMode.value

    /**
     * The toolbar's edit item on a program's screens (their menu handlers): edit mode on, or off
     * again. True when the item was the edit item.
     */
    fun toggleEditMode(item: AppMenuItem): Boolean {
        // Any other item returns false so the caller's menu handler can deal with it.
        if (item != AppMenuItem.EDIT) return false
        editMode.value = !editMode.value
        return true
    }

    /**
     * Moves a program one place up (by -1) or down (by 1) in the list's order (a card's move in
     * edit mode); the order is kept at once. At either end nothing moves.
     */
    fun moveProgram(programId: String, by: Int) {
        // indexOf gives -1 for an unknown id, and the guard below then returns.
        val index = programIds.indexOf(programId)
        val target = index + by
        if (index < 0 || target !in programIds.indices) return
        // For example, ["a","b","0"] with "b" moved by -1 becomes ["b","a","0"], while "a" moved
        // by -1 targets -1 and nothing happens. "0" counts as a place, so a program can swap with
        // it.
        java.util.Collections.swap(programIds, index, target)
        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
        // The order is written directly on the caller's thread, not through withLock.
        logProgramOrder(programIds.toList())
    }

    init {
        // Construction reads preferences at once, so the maps are filled before any other method
        // can run.
        load()
    }

    /**
     * Rebuilds the order and both maps from preferences, then renames duplicate drill ids in each
     * program. Any exception, such as a missing key, a non-String value or bad JSON, resets
     * everything to ["0"] with no programs. Either way the category is marked changed.
     */
    fun load() {
        val progressMap = progress
        val programMap = programs
        val order = programIds
        try {
            // The cast throws when the stored value is not a String; the catch below handles it.
            val raw = PreferenceKeys.CUSTOM_PROGRAMS.get() as String
            val ids = json.decodeFromString<List<String>>(raw)
            order.clear()
            // A stored empty list becomes ["0"]. A stored ["a","b"] becomes ["a","b"] here and
            // ["a","b","0"] after the next check, since "0" is appended at the end when missing.
            if (ids.isEmpty()) {
                order += "0"
            } else {
                order += ids
            }
            if ("0" !in order) {
                order += "0"
            }

            programMap.clear()
            progressMap.clear()
            for (id in order) {
                if (id == "0") {
                    continue
                }
                // An id with no stored program stays in the order without a map entry.
                val programJson = PreferenceKeys.CUSTOM_PROGRAM_PATTERN.getOrNull(id) as String?
                if (programJson != null) {
                    programMap[id] = json.decodeFromString(CustomProgram.serializer(), programJson)
                    val scoreJson = PreferenceKeys.CUSTOM_PROGRAM_SCORES_PATTERN.getOrNull(id) as String?
                    if (scoreJson != null) {
                        val progressData = json.decodeFromString(CustomProgramScoresSerializer, scoreJson)
                        // A null decode leaves the program without a score cache.
                        if (progressData != null) {
                            progressMap[id] = progressData
                        }
                    }
                    // Runs after the scores are cached, because renaming moves a score from the
                    // old drill id to the new one. A rename here also launches a write through
                    // scheduleSync.
                    renameDuplicateIds(id)
                }
            }
        } catch (error: Exception) {
            // A single bad program discards every program decoded before it as well.
            ErrorReporter.recordException(error)
            programMap.clear()
            progressMap.clear()
            order.clear()
            order += "0"
        }

        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
    }

    /**
     * Snapshots the program (through copyProgram) and the order on the caller's thread, so later
     * edits do not change what gets written. It returns without launching anything when both are
     * absent: for example, programId is null and syncAllPrograms is false, or the id is unknown.
     * This method does not mark the category changed; its callers do.
     */
    fun scheduleSync(programId: String?, syncAllPrograms: Boolean, resetRevisions: Boolean) {
        // resetRevisions is passed as copyProgram's withProgress, so it decides whether the scores
        // are written along with the program.
        val update = if (programId != null) copyProgram(programId, resetRevisions) else null
        val updates = if (update != null) listOf(update) else emptyList()
        val ids = if (syncAllPrograms) programIds.toList() else null
        if (updates.isEmpty() && ids == null) {
            return
        }
        val shared = AppContainer.shared
        // Launched writes take the mutex in turn, so two writes never overlap.
        shared.scope.launch {
            withLock {
                updates.forEach { logProgramUpdate(it) }
                if (ids != null) {
                    logProgramOrder(ids)
                }
            }
        }
    }

    /**
     * The action is not a suspend function, so it runs as blocking work on an IO thread while the
     * mutex is held.
     */
    suspend fun withLock(action: () -> Unit) {
        mutex.withLock {
            withContext(Dispatchers.IO) {
                action()
            }
        }
    }

    fun setSelection(clipboard: ClipboardState?) {
        selection.value = clipboard
    }

    /**
     * Writes the in-memory program to preferences; fullSync decides whether its scores go too. An
     * unknown id returns before anything is written or marked.
     */
    suspend fun loadProgram(programId: String, fullSync: Boolean) {
        val update = copyProgram(programId, fullSync) ?: return
        withLock {
            logProgramUpdate(update)
        }

        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
    }

    /**
     * Writes only the order, as snapshotted before the lock is taken.
     */
    suspend fun syncAll() {
        val ids = programIds.toList()
        withLock {
            logProgramOrder(ids)
        }
    }

    /**
     * Adjusts a drill's stored settings to fit its program. The score is always removed. The
     * question count is set according to whether the program is featured. Scored programs get
     * missing star thresholds filled in; unscored ones have them removed. For a scored program
     * with 10 questions and no thresholds, the results are 4 stars min(2,9)=2, 3 stars min(4,8)=4
     * and 2 stars min(8,7)=7.
     */
    fun addDrillDefaults(programId: String, drill: CustomProgramDrill) {
        val program = programs[programId] ?: return
        val settings = drill.toDrill()
        val properties = settings.properties
        properties.remove("score")
        // A missing questions value reads as 0. A featured program gets 48 when the value is zero
        // or below; any other program has a positive value forced to 0.
        if (program.featured && settings.getIntProperty(0, "questions") <= 0) {
            properties["questions"] = 48
        } else if (!program.featured && settings.getIntProperty(0, "questions") > 0) {
            properties["questions"] = 0
        }
        if (program.isScored()) {
            val questions = settings.getIntProperty(-1, "questions")
            // Only missing or negative values are filled in; a threshold already set to 0 or more
            // is kept.
            if (settings.getIntProperty(-1, "maxWrongAnswers_4stars") < 0) {
                properties["maxWrongAnswers_4stars"] = min(2, questions - 1)
            }
            if (settings.getIntProperty(-1, "maxWrongAnswers_3stars") < 0) {
                properties["maxWrongAnswers_3stars"] = min(4, questions - 2)
            }
            if (settings.getIntProperty(-1, "maxWrongAnswers_2stars") < 0) {
                properties["maxWrongAnswers_2stars"] = min(8, questions - 3)
            }
            // A time limit of 1 is added only when the program has a positive threshold and the
            // drill has no limit set.
            if (program.getThreshold() > 0 && settings.getIntProperty(-1, "forcedTimeLimit") < 0) {
                properties["forcedTimeLimit"] = 1
            }
        } else {
            // An unscored program's drills keep no star thresholds and no forced time limit.
            properties.remove("maxWrongAnswers_4stars")
            properties.remove("maxWrongAnswers_3stars")
            properties.remove("maxWrongAnswers_2stars")
            properties.remove("forcedTimeLimit")
        }
        drill.serialized = settings.serialize()
    }

    /**
     * Clears the selection when its program is missing or hidden, its chapter or drill no longer
     * exists, or its stored drill setting is empty. A chapter or drill id needs a program id with
     * it; otherwise checkNotNull throws IllegalStateException.
     */
    fun validateSelection() {
        val current = getSelection() ?: return
        val programId = current.programId
        val program: CustomProgram?
        if (programId != null) {
            program = programs[programId]
            if (program == null || program.isHidden()) {
                setSelection(null)
                return
            }
        } else {
            program = null
        }

        val chapterId = current.chapterId
        val chapter: CustomProgramChapter?
        if (chapterId != null) {
            checkNotNull(program)
            if (!program.hasChapters) {
                setSelection(null)
                return
            }
            chapter = program.findChapter(chapterId)
            if (chapter == null) {
                setSelection(null)
                return
            }
        } else {
            chapter = null
        }

        val drillId = current.drillId
        if (drillId != null) {
            checkNotNull(program)
            // The drill is searched in the chapter when one was named, otherwise in the flat list.
            val drill = if (chapter != null) chapter.findDrill(drillId) else program.findDrill(drillId)
            if (drill == null) {
                setSelection(null)
                return
            }
        }

        val key = current.key
        // The value stored under the key must be a String; the cast throws otherwise.
        if (key != null && (PreferenceKeys.CUSTOM_DRILL_PATTERN.get(key) as String).isEmpty()) {
            setSelection(null)
        }
    }

    /**
     * Removes scores whose drill no longer exists or was changed after the score was recorded. For
     * a drill with timestamp 200, a score at 150 is removed, while scores at 200 or 250 are kept.
     * It returns true when anything was removed and only marks the change; nothing is written to
     * preferences here.
     */
    fun pruneStaleScores(programId: String): Boolean {
        val program = programs[programId] ?: return false
        val cache = progress[programId] ?: return false
        val scores = cache.scores
        if (scores == null || scores.isEmpty()) {
            return false
        }

        // With duplicate drill ids, the last drill's timestamp wins.
        val timestamps = LinkedHashMap<String, Long>()
        if (program.hasChapters) {
            program.chapters?.forEach { chapter ->
                chapter.drills?.forEach { drill ->
                    timestamps[drill.id] = drill.timestamp
                }
            }
        } else {
            program.drills?.forEach { drill ->
                timestamps[drill.id] = drill.timestamp
            }
        }

        // Removing through the iterator is what allows entries to be dropped during the loop
        // without a ConcurrentModificationException.
        val iterator = scores.entries.iterator()
        var changed = false
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val updatedAt = timestamps[entry.key]
            if (updatedAt == null || updatedAt > entry.value.timestamp) {
                iterator.remove()
                changed = true
            }
        }

        if (changed) {
            AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
        }
        return changed
    }

    /**
     * Passes the program and all its drill ids to UiUtils.logCustomProgramsToTrack under the lock.
     */
    suspend fun reloadProgram(programId: String) {
        val program = programs[programId] ?: return
        val ids = collectIds(program)
        withLock {
            UiUtils.logCustomProgramsToTrack(listOf(program), ids)
        }
    }

    /**
     * A program card's delete or leave (the custom training list's edit mode): the dialog host asks
     * first (the action's label as title and button, the message, then cancel); the first button deletes the
     * program here. Leaving runs the same deletion, as the older version's list did.
     */
    fun confirmDelete(programId: String, actionLabel: String, message: String, cancelLabel: String) {
        AppContainer.shared.scope.launch {
            val buttons = listOf(DialogAction(actionLabel, ButtonStyle.DESTRUCTIVE), DialogAction(cancelLabel, ButtonStyle.CANCEL))
            // Index 0 is the first button, the destructive action; cancel or any other answer does
            // nothing.
            if (AppContainer.shared.dialogHelper.showAlert(actionLabel, message, buttons) == 0) {
                // Leaving another user's program leaves it on the server too, so a sync does not bring it back.
                val program = programs[programId]
                val user = AppContainer.shared.accountManager().currentUser()
                // The removeUsers result is not checked, so the local deletion goes ahead even if
                // the server call fails.
                if (program != null && user != null && program.getCreator() != user.getUID()) {
                    removeUsers(programId, listOf(UserId(user.getUID())))
                }
                deleteProgram(programId)
            }
        }
    }

    /**
     * Removes the program from the order and both maps and marks the change first, then writes.
     * NonCancellable ensures the drill entry removal and the new order are written even if the
     * calling coroutine is cancelled. The order is snapshotted before the coroutine suspends.
     */
    suspend fun deleteProgram(programId: String) {
        val program = programs[programId]
        val removedIds = if (program != null) collectIds(program) else emptyList()
        val index = programIds.indexOf(programId)
        if (index >= 0) {
            programIds.removeAt(index)
        }
        programs.remove(programId)
        progress.remove(programId)
        val order = programIds.toList()

        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)

        withContext(NonCancellable) {
            withLock {
                logLinks(programId, removedIds)
                logProgramOrder(order)
            }
        }
    }

    /**
     * The first drill with a given id keeps it; each later duplicate gets a fresh id, and any
     * score stored under the old id moves to the new one. For example, drills a, b, a leave the
     * third with a new id. When anything was renamed, the program is marked updated and written
     * with its scores.
     */
    fun renameDuplicateIds(programId: String) {
        val program = programs[programId] ?: return
        val seen = LinkedHashSet<String>()
        var renamed = false
        if (program.hasChapters) {
            program.chapters?.forEach { chapter ->
                chapter.drills?.forEach { drill ->
                    if (!seen.add(drill.id)) {
                        val cache = progress[programId]
                        val oldId = drill.id
                        // generateUniqueId checks against the program's current drill ids,
                        // including the duplicate that still holds the old id.
                        val newId = generateUniqueId(program, null)
                        if (cache != null) {
                            val score = cache.scores?.remove(oldId)
                            if (score != null) {
                                cache.putScore(newId, score)
                            }
                        }
                        drill.id = newId
                        // Adding the new id means a later drill with that same id also counts as a
                        // duplicate.
                        seen.add(newId)
                        renamed = true
                    }
                }
            }
        } else {
            program.drills?.forEach { drill ->
                if (!seen.add(drill.id)) {
                    val cache = progress[programId]
                    val oldId = drill.id
                    val newId = generateUniqueId(program, null)
                    if (cache != null) {
                        val score = cache.scores?.remove(oldId)
                        if (score != null) {
                            cache.putScore(newId, score)
                        }
                    }
                    drill.id = newId
                    seen.add(newId)
                    renamed = true
                }
            }
        }

        if (renamed) {
            program.markUpdated()
            AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
            scheduleSync(program.id, syncAllPrograms = false, resetRevisions = true)
        }
    }

    /**
     * Returns ids in list order, with "0" kept whenever it is in the list. It skips hidden
     * programs and, when the user has groups and the group filter is on, programs excluded for
     * those groups. An id with no program object is returned as well.
     */
    fun getVisibleProgramIds(user: User?): ArrayList<String> {
        val ids = programIds
        val result = ArrayList<String>(ids.size)
        val groups = if (user != null && user.hasGroups()) {
            if (AppContainer.shared.groupFilter().isEnabled()) user.getGroups() else null
        } else {
            null
        }
        for (id in ids) {
            if (id != "0") {
                val program = programs[id]
                if (program != null && program.isHidden()) {
                    continue
                }
                if (groups != null) {
                    checkNotNull(user)
                    if (StateFactory.isExcludedForGroups(id, user, groups)) {
                        continue
                    }
                }
            }
            result.add(id)
        }
        return result
    }

    /**
     * Returns -1 for a missing program or chapter, or for a program that is unscored or has no
     * leaderboard, and 0 for a chapter without drills. Otherwise it gives the share of drills
     * whose score count is at least 5, rounded down by integer division: 2 of 3 drills gives 66.
     */
    fun getMasteryPercent(programId: String, chapterId: String): Int {
        val program = programs[programId] ?: return -1
        val chapter = program.findChapter(chapterId) ?: return -1
        if (!program.isScored() || !program.hasLeaderboard()) {
            return -1
        }
        val drills = chapter.drills
        if (drills == null || drills.isEmpty()) {
            return 0
        }

        var mastered = 0
        progress[program.id]?.let { cache ->
            drills.forEach { drill ->
                val score = cache.scoreFor(drill.id)
                if (score != null && score.count >= 5) {
                    mastered++
                }
            }
        }
        return mastered * 100 / drills.size
    }

    /**
     * Works like getMasteryPercent, except the bar is the program's threshold. With a threshold of
     * 3 and counts 4 and 1 over two drills, the result is 50. A drill with no score never counts.
     */
    fun getThresholdPercent(programId: String, chapterId: String): Int {
        val program = programs[programId] ?: return -1
        val chapter = program.findChapter(chapterId) ?: return -1
        if (!program.isScored() || !program.hasLeaderboard()) {
            return -1
        }
        val drills = chapter.drills
        if (drills == null || drills.isEmpty()) {
            return 0
        }

        var passed = 0
        progress[program.id]?.let { cache ->
            drills.forEach { drill ->
                val score = cache.scoreFor(drill.id)
                if (score != null && score.count >= program.getThreshold()) {
                    passed++
                }
            }
        }
        return passed * 100 / drills.size
    }

    fun getSelection(): ClipboardState? = selection.value

    /**
     * Sums the correct answers of the chapter's drills; missing scores count as 0.
     */
    fun getTotalScore(programId: String, chapterId: String): Int {
        val program = programs[programId] ?: return 0
        val chapter = program.findChapter(chapterId) ?: return 0
        return chapter.drills?.sumOf { drill -> getScore(programId, drill.id) } ?: 0
    }

    /**
     * Builds a separate CustomProgram field by field, with new chapter and drill lists holding
     * each drill's copy(). The scores are copied into a new map when withProgress is set.
     * Background writes use this snapshot instead of the live program, and it returns null for an
     * unknown id.
     */
    fun copyProgram(programId: String, withProgress: Boolean): ProgramUpdate? {
        val source = programs[programId] ?: return null
        val program = CustomProgram()
        program.id = source.id
        program.title = source.title
        program.description = source.description
        program.colorIndex = source.colorIndex
        program.iconName = source.iconName
        program.requiredStars = source.requiredStars
        program.setAltName(source.altName)
        program.stars = source.stars
        program.hasChapters = source.hasChapters
        program.featured = source.featured
        program.scoringEnabled = source.scoringEnabled
        program.leaderboardsEnabled = source.leaderboardsEnabled
        program.progressiveUnlock = source.progressiveUnlock
        program.displayProgression = source.displayProgression
        program.version = source.version
        program.setAltDescription(source.altDescription)
        program.ownerId = source.ownerId
        program.setFreeToPlay(source.isFreeToPlay)
        program.setIsCustomImage(source.isCustomImage)

        val sourceChapters = source.chapters
        val chapters: ArrayList<CustomProgramChapter>?
        if (sourceChapters != null) {
            chapters = ArrayList()
            for (chapter in sourceChapters) {
                val sourceDrills = chapter.drills
                val drills: ArrayList<CustomProgramDrill>?
                if (sourceDrills != null) {
                    drills = ArrayList()
                    for (drill in sourceDrills) {
                        drills.add(drill.copy())
                    }
                } else {
                    drills = null
                }
                chapters.add(CustomProgramChapter(chapter.id, chapter.title, drills))
            }
        } else {
            chapters = null
        }
        program.chapters = chapters

        val sourceDrills = source.drills
        val drills: ArrayList<CustomProgramDrill>?
        if (sourceDrills != null) {
            drills = ArrayList()
            for (drill in sourceDrills) {
                drills.add(drill.copy())
            }
        } else {
            drills = null
        }
        program.drills = drills
        program.setShareUID(source.shareUID)
        program.syncedVersion = source.syncedVersion
        program.syncedAt = source.syncedAt
        program.lastUpdated = source.lastUpdated

        // Without progress the update's scores are null, so logProgramUpdate leaves the stored
        // scores as they were.
        val sourceProgress = if (withProgress) progress[programId] else null
        val progressCopy = if (sourceProgress != null) {
            ChapterCache(sourceProgress.scores?.let { LinkedHashMap(it) })
        } else {
            null
        }
        // The app state and resources are read now, on the calling thread, and carried in the
        // update for the IO write.
        val appState = UiUtils.getAppState()
        val resources = AppContainer.shared.context().resources
        return ProgramUpdate(programId, program, progressCopy, appState, resources)
    }

    fun getScore(programId: String, drillId: String): Int {
        return progress[programId]?.scoreFor(drillId)?.correct ?: 0
    }

    /**
     * Adds up either the chapter totals or the flat drills, depending on hasChapters.
     */
    fun getProgramScore(programId: String): Int {
        val program = programs[programId] ?: return 0
        return if (program.hasChapters) {
            program.chapters?.sumOf { chapter -> getTotalScore(program.id, chapter.id) } ?: 0
        } else {
            program.drills?.sumOf { drill -> getScore(program.id, drill.id) } ?: 0
        }
    }

    /**
     * Fetches the program's user list with a GET request. It returns null when no user is signed
     * in, the request throws or the status is not SUCCESS. The CancellationException caught here
     * is the type coroutines use on the JVM, so cancellation still propagates.
     */
    suspend fun fetchUsers(programId: String): List<UserId>? {
        val currentUser = AppContainer.shared.accountManager().currentUser() ?: return null
        try {
            val path = "customPrograms/$programId/users"
            val timeout = 30.seconds
            val method = HttpMethod.GET
            val serializer = try {
                ApiResponse.serializer(ListSerializer(UserId.serializer()))
            } catch (e: Exception) {
                // This ApiException is caught by the outer catch and becomes a null result.
                throw ApiException("Unable to decode the response", e)
            }
            val response = ApiClient.request(path, method, null, null, currentUser, timeout, serializer)
            return if (response.status == ResponseStatus.SUCCESS) response.data else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The programs' part of a full account sync: the signed-in user's own programs go to the server
     * (POST customPrograms), which answers every program the user made or joined, each with its
     * share code. An own program here takes its code; a joined one is kept as the server has it
     * and joins the list. What changed is written (loadProgram, syncAll). False when no user is signed
     * in, the request fails or the status is not SUCCESS.
     */
    suspend fun syncWithServer(): Boolean {
        val currentUser = AppContainer.shared.accountManager().currentUser() ?: return false
        val programSerializer = CustomProgram.serializer()
        val response = try {
            // Only programs whose creator is the signed-in user are sent.
            val own = programs.values.filter { it.getCreator() == currentUser.getUID() }
            val body = ApiClient.encodeBody(ListSerializer(programSerializer), own)
            ApiClient.request("customPrograms", HttpMethod.POST, null, body, currentUser, 30.seconds,
                ApiResponse.serializer(ListSerializer(programSerializer)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        if (response.status != ResponseStatus.SUCCESS) return false
        for (remote in response.data.orEmpty()) {
            val local = programs[remote.uid]
            if (remote.getCreator() == currentUser.getUID()) {
                // An own program is the one here (one deleted here stays deleted): it takes its code.
                if (local == null || local.shareUID == remote.shareUID) continue
                local.setShareUID(remote.shareUID)
            } else {
                // A joined program that is unchanged, judged by comparing the two JSON forms, is
                // neither replaced nor written.
                if (local != null && CustomProgramSerializer.toJson(local) == CustomProgramSerializer.toJson(remote)) continue
                programs[remote.uid] = remote
                // A newly joined program goes at the end of the order, after "0" if "0" is last.
                if (remote.uid !in programIds) programIds += remote.uid
            }
            // Writes each changed program without its scores, one at a time; the order is written
            // once after the loop.
            loadProgram(remote.uid, false)
        }
        syncAll()
        return true
    }

    /**
     * Returns the drill that follows drillId. Past the end of a chapter, it moves to the first
     * drill of the next chapter, and only one chapter ahead is tried, so an empty next chapter
     * yields null. A program with chapters but a null chapterId also yields null.
     */
    fun getNextDrill(programId: String, chapterId: String?, drillId: String): CustomProgramDrill? {
        val program = programs[programId] ?: return null
        if (program.hasChapters) {
            if (chapterId != null) {
                val chapter = program.findChapter(chapterId)
                if (chapter != null) {
                    val index = chapter.indexAfterDrill(drillId)
                    val drills = chapter.drills
                    if (drills != null && index < drills.size) {
                        return drills[index]
                    }
                    // Past the end of the chapter: continue with the first drill of the following chapter
                    val chapters = program.chapters
                    if (chapters != null) {
                        val chapterIndex = program.indexAfterChapter(chapter.id)
                        if (chapterIndex < chapters.size) {
                            val nextDrills = chapters[chapterIndex].drills
                            if (nextDrills != null && nextDrills.isNotEmpty()) {
                                return nextDrills[0]
                            }
                        }
                    }
                }
            }
        } else {
            val drills = program.drills
            if (drills != null) {
                val index = program.indexAfterDrill(drillId)
                if (index < drills.size) {
                    return drills[index]
                }
            }
        }
        return null
    }

    /**
     * Uses the same time-and-random formula as generateUniqueId but checks only against the
     * program ids in the order list.
     */
    fun newProgramId(): String {
        var id: String
        do {
            id = ((System.currentTimeMillis() - 1261440000000L) * 100L + Random.nextInt()).toString(36)
        } while (programIds.contains(id))
        return id
    }

    /**
     * Returns true for a program that lacks multi-star, a leaderboard or scoring. Otherwise it
     * walks the chapters in order and returns false as soon as an earlier chapter is below 100%
     * passed, or true on reaching the named chapter. With A at 100 and B at 60, asking for B gives
     * true and asking for C gives false. A missing program or a null chapter list gives false.
     */
    fun isChapterLocked(programId: String, chapterId: String): Boolean {
        val program = programs[programId] ?: return false
        if (!program.isMultiStar() || !program.hasLeaderboard() || !program.isScored()) {
            return true
        }
        val chapters = program.chapters ?: return false
        for (chapter in chapters) {
            if (chapter.id == chapterId) {
                return true
            }
            if (getThresholdPercent(programId, chapter.id) < 100) {
                return false
            }
        }
        return true
    }

    fun isLoading(): Boolean = loading.value

    // The callers' other names (holders): the editor's (MiscUtils.kt) and the menu's (TensorUtils).

    /** The loading flag as a state. */
    val loadingState get() = loading

    /**
     * Same as scheduleSync, with the arguments passed on unchanged.
     */
    fun save(programId: String?, syncAllPrograms: Boolean, resetRevisions: Boolean) =
        scheduleSync(programId, syncAllPrograms, resetRevisions)

    fun addDrill(programId: String, drill: CustomProgramDrill) = addDrillDefaults(programId, drill)

    fun clipboard(): ClipboardState? = getSelection()

    fun setClipboard(clipboard: ClipboardState?) = setSelection(clipboard)

    fun apply(clipboard: ClipboardState?) = setSelection(clipboard)

    // The launch target's names (AppHelper), as A's CustomProgramHelper has them: a chapter's
    // progress (getChapterProgress), the drill after one (findDrill), the chapter's gate.

    fun chapterCompletion(programId: String, chapterId: String): Int = getThresholdPercent(programId, chapterId)

    fun findQuestion(programId: String, chapterId: String?, drillId: String): CustomProgramDrill? =
        getNextDrill(programId, chapterId, drillId)

    /** True when every earlier chapter is complete (isChapterLocked answers the same way). */
    fun isChapterUnlocked(programId: String, chapterId: String): Boolean = isChapterLocked(programId, chapterId)

    /**
     * Whether a program's save passes resetRevisions (CustomDrillState): a program joined from
     * another user (its creator is not the signed-in user), as MiscUtils' isShared reads it.
     */
    fun isPublished(programId: String?): Boolean {
        // A null id finds no program and gives false; with no signed-in user, an existing program
        // counts as published.
        val program = programs[programId] ?: return false
        val user = AppContainer.shared.accountManager().currentUser()
        return user == null || program.getCreator() != user.getUID()
    }

    /** The programs by uid, as SuspendTaskLambda names them. */
    @Suppress("UNCHECKED_CAST")
    val byId: MutableMap<String?, CustomProgram> get() = programs as MutableMap<String?, CustomProgram>

    /** The availability check as the program screens' view models call it (ListState, CustomProgramViewModel3). */
    fun checkDrillAvailability(customProgramsId: String, programId: String, chapterId: String? = null, drillId: String? = null): ProgramLoadResult =
        Companion.checkDrillAvailability(this, customProgramsId, programId, chapterId, drillId)

    /**
     * Opening a program's drill screen (CustomDrillState; A's navigateIfUnavailable): the program,
     * chapter and drill checked as checkDrillAvailability does, with its way back on failure.
     */
    fun openCustomProgram(customProgramsId: String, programId: String, chapterId: String?, drillId: String?): ProgramLoadResult =
        checkDrillAvailability(this, customProgramsId, programId, chapterId, drillId)

    /**
     * The program editor's save (CustomProgramViewModel2): a new program gets a new id and joins
     * the list of programs; the program is kept and written as scheduleSync writes it (the list's
     * order too for a new one).
     */
    fun saveProgram(program: CustomProgram, isNew: Boolean, resetRevisions: Boolean) {
        // A new program gets a fresh id, is appended to the order and is assigned the current user
        // as creator. syncAllPrograms receives isNew, so the order is written only for new
        // programs.
        if (isNew) {
            program.uid = newProgramId()
            programIds += program.uid
            // A new program is the signed-in user's.
            AppContainer.shared.accountManager().currentUser()?.let { program.setCreator(it.getUID()) }
        }
        // Replaces any program already stored under this uid.
        programs[program.uid] = program
        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
        scheduleSync(program.uid, isNew, resetRevisions)
    }

    /**
     * Posts the ids as strings to the program's removeUsers endpoint. It returns true only on a
     * SUCCESS status and false when there is no user or the request throws; cancellation is
     * rethrown.
     */
    suspend fun removeUsers(programId: String, userIds: List<UserId>): Boolean {
        val currentUser = AppContainer.shared.accountManager().currentUser() ?: return false
        try {
            val path = "customPrograms/$programId/removeUsers"
            val ids = userIds.map { id -> id.value.toString() }
            val timeout = 30.seconds
            val method = HttpMethod.POST
            val bodySerializer = try {
                ListSerializer(String.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to encode the request body", e)
            }
            val body = ApiClient.encodeBody(bodySerializer, ids)
            val responseSerializer = try {
                ApiResponse.serializer(String.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to decode the response", e)
            }
            val response = ApiClient.request(path, method, null, body, currentUser, timeout, responseSerializer)
            return response.status == ResponseStatus.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Waits in 10 ms steps, with no limit, while a login is in progress. It then empties the
     * program's scores, creating a cache if there is none, and stamps the program. With
     * resetRevisions true the copy includes the now-empty scores, so the stored scores become an
     * empty map.
     */
    suspend fun resetProgress(programId: String) {
        val accountManager = AppContainer.shared.accountManager()
        while (accountManager.isLoggingIn()) {
            delay(10.milliseconds)
        }

        val program = programs[programId] ?: return
        // getOrPut makes sure a cache exists, so even a program that never had scores gets an
        // empty score map.
        val cache = progress.getOrPut(programId) { ChapterCache(null) }
        val scores = cache.scores
        if (scores != null) {
            scores.clear()
        } else {
            cache.scores = LinkedHashMap()
        }
        program.lastUpdated = System.currentTimeMillis()
        program.syncedAt = -1L

        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
        scheduleSync(programId, syncAllPrograms = false, resetRevisions = true)
    }
}
