package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a custom program from a card (kind 1: the home screen's cp: card) on the navigation entry
 * `route`; a program no longer in the repository opens nothing.
 */
public final class CustomProgramAction implements Function0 {
    public final CustomProgramRepository repository;
    public final String programKey;
    public final String route;
    public final byte kind;

    public CustomProgramAction(CustomProgramRepository repository, String programKey, String route, byte kind) {
        this.repository = repository;
        this.programKey = programKey;
        this.route = route;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CustomProgram program = (CustomProgram) this.repository.programs.get(this.programKey);
        if (program != null) {
            AppContainer.getShared().editorSession.pushRoute(program, null, this.route);
        }
        return Unit.INSTANCE;
    }
}
