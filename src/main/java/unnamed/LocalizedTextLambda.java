/*
 * Fills a lazy item registry with the rows of a leaderboard screen, wrapping each row as a
 * composable lambda and appending it with RegistryHolder.addItem. A header row always comes first,
 * and a title row plus a table for the last title always come last. Only in the CET edition are
 * the first and second titled sections and three ranked score rows inserted between them. Every
 * row builder shares the resources, density, locale and strings captured by the constructor.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LocalizedTextLambda implements Function1 {
    public final Resources resources;
    public final float density;
    public final Locale locale;
    public final String firstTitle;
    public final String header;
    public final String label;
    public final String secondTitle;
    public final String lastTitle;

    public LocalizedTextLambda(Resources resources, float density, Locale locale, String firstTitle, String header, String label, String secondTitle, String lastTitle) {
        this.resources = resources;
        this.density = density;
        this.locale = locale;
        this.firstTitle = firstTitle;
        this.header = header;
        this.label = label;
        this.secondTitle = secondTitle;
        this.lastTitle = lastTitle;
    }

    @Override
    public final Object invoke(Object value) {
        RegistryHolder holder = (RegistryHolder) value;
        // Forces a null check on the registry before any item is added.
        holder.getClass();
        Resources resources = this.resources;
        float density = this.density;
        LeaderboardHeader headerRow = new LeaderboardHeader(resources, density);
        RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(1936906550, true, headerRow), 3);
        Locale locale = this.locale;
        // Outside CET only three items are added: the header, the last title and the last table.
        // Inside CET the count is 13.
        if(ModeConfig.edition == AppEdition.CET) {
            // The trailing byte picks the section variant: 0 for the first title, 1 for the second
            // and 2 for the last. It matches the table built right after the title.
            ModeTitleRenderer firstTitleRow = new ModeTitleRenderer(locale, this.firstTitle, density, resources, this.header, this.label, ((byte)0));
            RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(763999121, true, firstTitleRow), 3);
            LeaderboardArrayFactory firstTable = new LeaderboardArrayFactory(this.label, locale, resources, this.firstTitle, density, ((byte)0));
            RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(1545056008, true, firstTable), 3);
            ModeTitleRenderer secondTitleRow = new ModeTitleRenderer(locale, this.secondTitle, density, resources, this.header, this.label, ((byte)1));
            RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(-494407479, true, secondTitleRow), 3);
            LeaderboardArrayFactory secondTable = new LeaderboardArrayFactory(this.label, locale, resources, this.secondTitle, density, ((byte)1));
            RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(1761096330, true, secondTable), 3);
            // Runs for i = 1, 2 and 3 and stops after the third pass, so each rank adds a level
            // title and a score table built from the second title.
            for(int i = 1; true; ++i) {
                LeaderboardLevelTitle rankRow = new LeaderboardLevelTitle(density, resources, i, this.label);
                RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(-1517368653, true, rankRow), 3);
                ScoreTableContent scoreRow = new ScoreTableContent(this.label, i, locale, resources, this.secondTitle, density);
                RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(963517802, true, scoreRow), 3);
                if(i == 3) {
                    break;
                }
            }
        }

        // Added in every edition, after the CET sections when they exist.
        ModeTitleRenderer lastTitleRow = new ModeTitleRenderer(locale, this.lastTitle, density, resources, this.header, this.label, ((byte)2));
        RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(914845037, true, lastTitleRow), 3);
        LeaderboardArrayFactory lastTable = new LeaderboardArrayFactory(this.label, locale, resources, this.lastTitle, density, ((byte)2));
        RegistryHolder.addItem(holder, null, ComposableLambdaKt.composableLambdaInstance(-949371794, true, lastTable), 3);

        return Unit.INSTANCE;
    }
}
