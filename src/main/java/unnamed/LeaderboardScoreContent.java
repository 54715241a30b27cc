package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of the leaderboards screen (MiscHelper.LeaderboardScoreText): the leaderboards list
 * (LocalizedTextLambda, whose arguments these are in its order) in a scrolling column filling the
 * screen; the card scale (1.0 to 1.4) sizes its rows. The container's LeaderboardState texts (the
 * edition's two, CET only, and the player's) key the sections' cached scores; the score label is
 * the sections' subtitle; the route is the screen's, which a row's tap opens its leaderboard from.
 */
public final class LeaderboardScoreContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver sizes;
    public final float scale;
    public final Resources resources;
    public final Locale locale;
    public final String editionName;
    public final String scoreLabel;
    public final String route;
    public final String editionTitle;
    public final String playerName;

    public LeaderboardScoreContent(SizeResolver sizes, float scale, Resources resources, Locale locale, String editionName,
            String scoreLabel, String route, String editionTitle, String playerName) {
        this.sizes = sizes;
        this.scale = scale;
        this.resources = resources;
        this.locale = locale;
        this.editionName = editionName;
        this.scoreLabel = scoreLabel;
        this.route = route;
        this.editionTitle = editionTitle;
        this.playerName = playerName;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The list's rows in order (LocalizedTextLambda): the header, the CET edition's sections,
        // then the last section (the arcade leaderboards); a row's tap opens its leaderboard.
        sm2.h(null, null, SizeKt.fillMaxSize(Modifier.Companion, 1f), null, Float.NaN, true,
                new LocalizedTextLambda(resources, scale, locale, editionName, scoreLabel, route, editionTitle, playerName), composer, 0);
        return Unit.INSTANCE;
    }
}
