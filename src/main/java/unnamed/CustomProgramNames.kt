package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

// Holders: the names the Kotlin code calls custom programs' members by (B's CustomProgram, A's
// CustomProgramChapter); each hands on to the canonical member (docs/names.md).

val CustomProgram.hasChapters: Boolean
    get() = isWithChapters()

fun CustomProgram.findChapter(chapterUid: String?): CustomProgramChapter? = getChapter(chapterUid)

fun CustomProgram.findDrill(drillUid: String?): CustomProgramDrill? = getDrill(drillUid)

/** The 1-based number of the chapter: the position just after it (0 when it is not there). */
fun CustomProgram.indexAfterChapter(chapterUid: String): Int = getChapterNumber(chapterUid)

/** The 1-based number of the drill: the position just after it (0 when it is not there). */
fun CustomProgram.indexAfterDrill(drillUid: String): Int = getDrillNumber(drillUid)

fun CustomProgramChapter.indexAfterDrill(drillUid: String): Int = getDrillNumber(drillUid)

fun CustomProgramChapter.findDrill(drillUid: String?): CustomProgramDrill? = getDrill(drillUid)
