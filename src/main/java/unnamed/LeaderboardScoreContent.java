package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.font.FontWeight;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of the leaderboards screen's score-text form (MiscHelper.LeaderboardScoreText): the
 * texts the container's LeaderboardState holds (the edition's title and name, CET only, and the
 * player's name) above the score label, centred, each left out while it is null; the card scale
 * (1.0 to 1.4) sizes the texts.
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
        float fontSize = sizes.resolveSize(HeaderDimens.fontSize) * scale;
        Function2<Composer, Integer, Unit> texts = (c, ch) -> {
            if (editionTitle != null) {
                CrashReporter.Text(editionTitle, fontSize, null, FontWeight.Bold, null, 0, false, 0, 0, c, 0, 0x1f4);
            }
            if (editionName != null) {
                CrashReporter.Text(editionName, fontSize, null, null, null, 0, false, 0, 0, c, 0, 0x1fc);
            }
            if (playerName != null) {
                CrashReporter.Text(playerName, fontSize, null, FontWeight.Bold, null, 0, false, 0, 0, c, 0, 0x1f4);
            }
            CrashReporter.Text(scoreLabel, fontSize, null, null, null, 0, false, 0, 0, c, 0, 0x1fc);
            return Unit.INSTANCE;
        };
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), sizes.resolveSize(HeaderDimens.horizontalPadding), 0f);
        LayoutKt.Layout(texts, modifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
