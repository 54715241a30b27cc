package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

/** The custom programs' store under the name the editor's code gives it (MiscUtils, SuspendBlockRunner). */
typealias CustomProgramStore = CustomProgramRepository

/**
 * The quick custom drills (the QUICK_CUSTOM_DRILLS screen's list): their keys in order, stored
 * '|'-separated under "customDrills" (as the older versions kept them), each drill's definition
 * under "customDrill_<key>". Removals and additions are kept until save() writes the key list.
 */
object QuickDrills {
    private var keys: MutableList<String>? = null

    /** The keys in order. */
    @JvmStatic
    fun keys(): MutableList<String> {
        val current = keys
        if (current != null) {
            return current
        }
        val stored = (PreferenceKeys.customDrills.get() as String).split('|').filter { it.isNotEmpty() }.toMutableList()
        keys = stored
        return stored
    }

    /** A quick drill's definition, null where it is missing or unreadable. */
    @JvmStatic
    fun find(key: String): CustomDrill? =
        runCatching { CustomDrill(PreferenceKeys.customDrillPattern.get(key) as String) }.getOrNull()

    /** Adds a drill at the end of the list; its key is the next free number. */
    @JvmStatic
    fun add(drill: CustomDrill): String {
        val list = keys()
        val key = ((list.mapNotNull { it.toLongOrNull() }.maxOrNull() ?: 0L) + 1L).toString()
        PreferenceKeys.customDrillPattern.set(key, value = drill.serialize())
        list.add(key)
        return key
    }

    @JvmStatic
    fun remove(key: String?) {
        if (key != null && keys().remove(key)) {
            PreferenceKeys.customDrillPattern.remove(null, key)
        }
    }

    /**
     * Replaces a quick drill's definition (the container's customDrills, CustomDrillState's save);
     * the quick drills are marked changed for the cloud sync. True when it was written.
     */
    fun save(key: String, drill: CustomDrill): Boolean {
        PreferenceKeys.customDrillPattern.set(key, value = drill.serialize())
        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.QUICK_CUSTOM_DRILLS)
        return true
    }

    /** Writes the key list; the quick drills are marked changed for the cloud sync. */
    @JvmStatic
    fun save() {
        PreferenceKeys.customDrills.set(value = keys().joinToString("|"))
        keys = null
        AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.QUICK_CUSTOM_DRILLS)
    }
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
        QuickDrills.save()
        return true
    }
}
