/*
 * Composable body that shows a leaderboard's per-step scores as a two-column table. It builds a
 * LeaderboardData model with one row per step, holding the step number and its stored score, plus
 * a parallel list of row actions. It remembers that model until the title, id, locale, resources
 * or label change; the scale is not part of that check and only goes to LeaderboardContent on each
 * recomposition.
 */
package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ScoreTableContent implements CallbackTriple {
    public final Resources resources;
    public final float scale;
    public final String label;
    public final Locale locale;
    public final String title;
    public final int leaderboardId;

    public ScoreTableContent(String title, int leaderboardId, Locale locale, Resources resources, String label, float scale) {
        this.title = title;
        this.leaderboardId = leaderboardId;
        this.locale = locale;
        this.resources = resources;
        this.label = label;
        this.scale = scale;
    }

    @Override // unnamed.CallbackTriple
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SlideTransitionSpecs slideTransitionSpecs = (SlideTransitionSpecs) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        slideTransitionSpecs.getClass();
        // When Compose reports nothing to do, the group is skipped and the remembered model is
        // left untouched.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            boolean changed = composer.changed(this.title) | composer.changed(this.leaderboardId) | composer.changed(this.locale) | composer.changed(this.resources) | composer.changed(this.label);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == EmptyHolder.EMPTY) {
                String title = this.title;
                Locale locale = this.locale;
                ListBuilder rows = ListFactory.INSTANCE.builder();
                ListBuilder actions = ListFactory.INSTANCE.builder();
                Number stepCount = CardRules.getStepCount(this.leaderboardId);
                if (stepCount == null) {
                    Logger2.reportIllegalState("Required value was null.");
                    // Without a step count the lambda returns null instead of Unit and draws
                    // nothing.
                    return null;
                }
                int stepTotal = stepCount.intValue();
                int index = 1;
                if (1 <= stepTotal) {
                    while (true) {
                        String position = String.valueOf(index);
                        // Scores are stored per drill under leaderboardId × 100 + step, so
                        // leaderboard 3, step 2 reads key 302.
                        int score = ((Number) PreferenceStore.get(PreferenceKeys.scoreByDrill, new Object[]{Integer.valueOf((this.leaderboardId * 100) + index)}, null, 6)).intValue();
                        String scoreText;
                        // Zero or negative scores show as blank; positive ones are grouped for the
                        // locale, so 12345 reads "12,345" in a US locale.
                        if (score > 0) {
                            scoreText = NumberFormat.getNumberInstance(locale).format((long) score);
                            scoreText.getClass();
                        } else {
                            scoreText = "";
                        }
                        rows.add(ContentHolder.immutableListOf(new String[]{position, scoreText}));
                        // The position column gets no action (null); only the score column carries
                        // a ScoreRowAction for this step.
                        actions.add(ContentHolder.immutableListOf(new Function0[]{null, new ScoreRowAction((byte) 2, this.leaderboardId, index, title)}));
                        if (index == stepTotal) {
                            break;
                        }
                        index++;
                    }
                }
                // The header pairs two resource strings, the second being the score label.
                LeaderboardData model = new LeaderboardData(LeaderboardLayout.CLASSIC, ContentHolder.immutableListOf(new String[]{this.resources.getString(2131755677), this.resources.getString(R.string.leaderboards_array_score)}), rows.build(), actions.build());
                // Storing the model lets later recompositions with unchanged inputs reuse it
                // without rebuilding the rows.
                composer.updateRememberedValue(model);
                remembered = model;
            }
            LeaderboardKt.LeaderboardContent(this.scale, (LeaderboardData) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
