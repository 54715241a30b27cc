package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

/**
 * What a custom program's leaderboard shows (CustomProgramViewModel3.loadCustomProgram, which
 * CommonUtilsKt calls loadContext): the program, its chapter and drill where the route names
 * them, and the user whose scores are shown (number and name), where one is named.
 */
class LeaderboardSelection(
    @JvmField val program: CustomProgram,
    @JvmField val chapter: CustomProgramChapter?,
    @JvmField val drill: CustomProgramDrill?,
    @JvmField val leaderboardNumber: Int?,
    @JvmField val leaderboardName: String?,
) {
    /** The names the view model reads them by. */
    val customProgram: CustomProgram get() = program

    val userUid: Int? get() = leaderboardNumber

    val userName: String? get() = leaderboardName
}
