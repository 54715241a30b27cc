package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

/** The custom programs' store under the name the editor's code gives it (MiscUtils, SuspendBlockRunner). */
typealias CustomProgramStore = CustomProgramRepository

/**
 * The quick custom drills (the QUICK_CUSTOM_DRILLS screen's list) under the name MiscUtils gives
 * them: the first commit's store in AppUtil (their keys in order, stored '|'-separated under
 * "customDrills", each drill's definition under "customDrill_<key>", with its name and
 * description), each change written as it is made.
 */
object QuickDrills {
    /** The keys in order. */
    @JvmStatic
    fun keys(): MutableList<String> = (AppUtil.loadEntryList() ?: ArrayList<String>()) as MutableList<String>

    /** A quick drill's definition, null where it is missing or unreadable. */
    @JvmStatic
    fun find(key: String): CustomDrill? =
        runCatching { CustomDrill(PreferenceKeys.customDrillPattern.get(key) as String) }.getOrNull()

    /** Adds a drill at the end of the list (AppUtil.saveEntry); its key. */
    @JvmStatic
    fun add(drill: CustomDrill): String = AppUtil.saveEntry(drill)

    /** Takes a drill, its name and description out (AppUtil.removeEntry). */
    @JvmStatic
    fun remove(key: String?) {
        if (key != null) {
            AppUtil.removeEntry(key)
        }
    }

    /** Replaces a quick drill's definition (AppUtil.saveRecord: CustomDrillState's save). True when it was written. */
    fun save(key: String, drill: CustomDrill): Boolean {
        AppUtil.saveRecord(key, drill)
        return true
    }

    /** The quick drills are marked changed for the cloud sync (the changes above are already written). */
    @JvmStatic
    fun save() = AppUtil.touchLastSyncTime()
}

/**
 * Pastes the copied drills into the quick custom drills (MiscUtils' pasteAllDrillsIntoQuick and
 * pasteDrillIntoQuick): a program's or chapter's drills, one drill, or quick drills (copied
 * again). A cut takes the program's drills out of it. The two constructors are the two callers'
 * argument orders.
 */
class PasteIntoQuickTask(
    private val clipboard: CustomProgramClipBoard,
    private val store: CustomProgramRepository,
    private val programUid: String?,
    private val single: Boolean,
) : suspend () -> Boolean {
    /** All the copied drills. */
    constructor(clipboard: CustomProgramClipBoard, store: CustomProgramRepository, programUid: String?, completion: Any?) :
        this(clipboard, store, programUid, false)

    /** One copied drill. */
    constructor(clipboard: CustomProgramClipBoard, programUid: String?, store: CustomProgramRepository, completion: Any?) :
        this(clipboard, store, programUid, true)

    override suspend fun invoke(): Boolean {
        if (clipboard.isAllQuickDrills() || clipboard.isQuickDrill()) {
            val keys = if (clipboard.isQuickDrill()) listOf(clipboard.getQuickDrillKey()) else QuickDrills.keys().toList()
            for (key in keys) {
                QuickDrills.find(key)?.let { QuickDrills.add(it) }
            }
            QuickDrills.save()
            return true
        }
        val program = store.programs[clipboard.getProgramUid()] ?: return false
        val chapter = clipboard.getChapterUid()?.let { program.findChapter(it) }
        val drills: MutableList<CustomProgramDrill> = (if (chapter != null) chapter.drills else program.drills) ?: return false
        val copied = if (single) drills.filter { it.uid == clipboard.getDrillUid() } else drills.toList()
        for (drill in copied) {
            QuickDrills.add(drill.getCustomDrill())
        }
        QuickDrills.save()
        if (clipboard.isCut() && copied.isNotEmpty()) {
            drills.removeAll(copied)
            program.setVersion()
            AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)
            store.save(program.uid, false, false)
        }
        return true
    }
}

/**
 * Moves a quick custom drill one place up (`up` 1) or down (0) in the list: NavigationAction 15
 * and 16 ("QuickCustomDrills.moveUpDrill"/"moveDownDrill"), as the older versions'
 * QuickCustomDrillsFragment.moveDrillUp/moveDrillDown. The first drill does not move up, the last
 * not down; a drill not in the list does not move (false).
 */
class CoverPreloader(private val key: String, completion: Any?, private val up: Byte) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val keys = QuickDrills.keys()
        val index = keys.indexOf(key)
        val other = if (up.toInt() == 1) index - 1 else index + 1
        if (index < 0 || other !in keys.indices) {
            return false
        }
        keys[index] = keys[other]
        keys[other] = key
        AppUtil.saveEntryList(keys as ArrayList<*>)
        QuickDrills.save()
        return true
    }
}
