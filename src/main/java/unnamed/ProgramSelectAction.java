package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A custom program's row of the side menu (MainMenuBuilder, kind 24): opens the program stored
 * under the id, as its launcher shortcut does (EditorSession.pushRoute); nothing when it is gone.
 */
public final class ProgramSelectAction implements Function0 {
    public final CustomProgramRepository repository;
    public final String programId;
    public final byte kind;

    public ProgramSelectAction(CustomProgramRepository repository, String programId, byte kind) {
        this.repository = repository;
        this.programId = programId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CustomProgram program = (CustomProgram) repository.programs.get(programId);
        if (program != null) {
            AppContainer.getShared().getEditorSession().pushRoute(program, null, null);
        }
        return Unit.INSTANCE;
    }
}
