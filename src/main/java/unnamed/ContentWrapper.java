package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda that composes the content it wraps (R8-merged: kind 3, a labelled card's
 * content in UiHelpers.LabeledCard; kinds 0 and 1, LeaderboardKt's rows).
 */
public final class ContentWrapper implements Function2<Composer, Integer, Unit> {
    public final Function2 content;
    public final byte kind;

    public ContentWrapper(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        this.content.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
