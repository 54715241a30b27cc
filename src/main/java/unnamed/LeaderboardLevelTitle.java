package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;

/**
 * A level's title row in the leaderboards list (LocalizedTextLambda, the CET edition's levels 1 to
 * 3, each above its table, ScoreTableContent): "Level" and the level's number, in the list's
 * title style (LeaderboardKt.LeaderboardLabel) at the list's card scale. The route of the screen
 * asking is kept for the row's callers; the title opens nothing itself.
 */
public final class LeaderboardLevelTitle implements CallbackTriple {
    public final float scale;
    public final Resources resources;
    public final int level;
    public final String route;

    public LeaderboardLevelTitle(float scale, Resources resources, int level, String route) {
        this.scale = scale;
        this.resources = resources;
        this.level = level;
        this.route = route;
    }

    @Override
    public Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String title = resources.getString(R.string.leaderboards_array_level) + " " + level;
        // Subtitle, detail and action left out (defaults 4, 8 and 0x20); compact.
        LeaderboardKt.LeaderboardLabel(scale, title, null, null, true, null, composer, 0, 0x2c);
        return Unit.INSTANCE;
    }
}
