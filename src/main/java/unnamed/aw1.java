package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The about screen's other apps' rows' taps (AppDescriptionContent; no body in the first commit):
 * kind 2 opens the store page of the first other trainer (app1_description), kind 3 of the second
 * (app2_description), the editions taken in their order, this one's left out.
 */
public final class aw1 implements Function0<Unit> {
    public final Context context;
    public final byte kind;

    public aw1(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        int other = this.kind - 2;
        for (AppEdition edition : AppEdition.values()) {
            if (edition != ModeConfig.edition && other-- == 0) {
                AppHelper.openStorePage(this.context, edition);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
