package unnamed;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The jobs a custom program's drill start launches on the container's scope (AppHelper.launchDrill).
 * Kind 3: the drill's chapter is still locked by the program's progression, so the locked-drill
 * dialog says to finish the previous drills first (as the older version's program screen did).
 */
public final class CustomProgramJob implements Function2<Object, Object, Object> {
    public final CustomProgram program;
    public final byte kind;

    public CustomProgramJob(CustomProgram program, Continuation completion, byte kind) {
        this.program = program;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 3:
                LockDialogs.showMessage(AppContainer.shared.dialogHost(), R.string.dialog_locked_drill_title,
                        R.string.dialog_locked_custom_program_drill_locked_progression);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No custom program job of kind " + kind);
        }
    }
}
