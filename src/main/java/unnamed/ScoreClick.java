package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged click actions over a leaderboard, chosen by kind. Kind 24: a user's name in a
 * custom-program leaderboard opens that user's scores in the program (the same screen with the
 * user's id and name, over the board, as the menu opens the board), narrowed as the board is.
 */
public final class ScoreClick implements Function0<Unit> {
    public final CustomProgramViewModel3 viewModel;
    public final CustomProgramSimpleScore entry;
    public final byte kind;

    public ScoreClick(CustomProgramViewModel3 viewModel, CustomProgramSimpleScore entry, byte kind) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ArgumentBundle args = new ArgumentBundle(new Pair("customProgramUID", this.viewModel.getCustomProgramUid()),
                new Pair("customProgramChapterUID", this.viewModel.getChapterUid()),
                new Pair("customProgramDrillUID", this.viewModel.getDrillUid()),
                new Pair("userUID", this.entry.userUID), new Pair("userName", this.entry.userName));
        EditorSession.navigate(AppContainer.getShared().getEditorSession(), ChooserType.CUSTOM_PROGRAM_LEADERBOARD, null, args, 0, 24);
        return Unit.INSTANCE;
    }
}
