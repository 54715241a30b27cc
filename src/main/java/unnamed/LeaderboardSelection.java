package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

/**
 * What a custom-program leaderboard shows (CustomProgramViewModel3's loaded context,
 * CommonUtilsKt.renderLeaderboardCard): the program, the chapter and the drill it is narrowed to
 * (null: the whole program or chapter), a numbered leaderboard and its name (null: none).
 */
public final class LeaderboardSelection {
    public final CustomProgram program;
    public final CustomProgramChapter chapter;
    public final CustomProgramDrill drill;
    public final Integer leaderboardNumber;
    public final String leaderboardName;

    public LeaderboardSelection(CustomProgram program, CustomProgramChapter chapter, CustomProgramDrill drill,
            Integer leaderboardNumber, String leaderboardName) {
        this.program = program;
        this.chapter = chapter;
        this.drill = drill;
        this.leaderboardNumber = leaderboardNumber;
        this.leaderboardName = leaderboardName;
    }
}
