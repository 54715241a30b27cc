package unnamed;

import java.util.Set;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

/**
 * A card's view (ComposeBlock 10): the sections asked for; the theory section shows the card's
 * title and its text.
 */
public final class CardViews {
    private CardViews() {
    }

    /** Defaults bit 2: expanded left out (false). */
    public static void show(CardData card, Set sections, boolean expanded, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1626134251);
        if (composer.shouldExecute(true, changed & 1)) {
            if (sections.contains(CardSection.THEORY_CARD)) {
                BasicTextKt.BasicText(card.title, null, null, 0, false, 0, 0, composer, 0, 126);
                BasicTextKt.BasicText(card.text, null, null, 0, false, 0, 0, composer, 0, 126);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                show(card, sections, expanded, c, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
