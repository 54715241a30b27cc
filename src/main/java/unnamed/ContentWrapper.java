package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged content lambda: a composable content passed on inside another's scope. Kinds 0 and 1
 * (the leaderboard's title and cells inside ActionContainer.wrap): the scope is not read, the
 * content is composed as it is.
 */
public final class ContentWrapper implements Function3<Object, Composer, Integer, Unit> {
    public final Function2 content;
    public final byte kind;

    public ContentWrapper(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            this.content.invoke(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
