/*
 * Composable table content for the leaderboard screen, in three forms selected by tag. Form 0
 * builds a header with no rows, form 1 lists three rank rows read from rankScores, and the other
 * tags list nineteen drill rows read from drillScores. Each form remembers its TableData in the
 * Composer and rebuilds it only when pattern, locale, resources or label changed, or when nothing
 * is remembered yet. It then draws the table through LeaderboardKt.drawTable with weight. Each
 * row's ActionRunnable2 is built from pattern, the row number and a kind byte: 5 for ranks and 3
 * for drills.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class LeaderboardArrayFactory implements CallbackTriple {
    public final byte tag;
    public final String pattern;
    public final Locale locale;
    public final Resources resources;
    public final String label;
    /**
     * Passed to drawTable on every run but not part of the remembered key, so a change to weight
     * alone redraws without rebuilding the rows.
     */
    public final float weight;

    public LeaderboardArrayFactory(String str, Locale locale, Resources resources, String str2, float f, byte b) {
        this.tag = b;
        this.pattern = str;
        this.locale = locale;
        this.resources = resources;
        this.label = str2;
        this.weight = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        // All three forms build their table in the CLASSIC layout.
        LeaderboardLayout column = LeaderboardLayout.CLASSIC;
        // The Composer's empty marker means nothing has been remembered in this slot yet.
        Object emptyMarker = Composer.Companion.getEmpty();
        float weight = this.weight;
        String label = this.label;
        Resources resources = this.resources;
        Locale locale = this.locale;
        String str = this.pattern;
        switch (tag) {
            case 0:
                SlideTransitionSpecs target = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                target.getClass();
                // Passes (flags & 17) != 16 and bit 0 of flags to shouldExecute; flags 16 give
                // false, while 17 or 0 give true. When shouldExecute declines, skipToGroupEnd
                // keeps what was composed before.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The non-short-circuit | calls changed() on all four inputs, so the Composer
                    // records each one on every run.
                    boolean changed = composer.changed(str) | composer.changed(locale) | composer.changed(resources) | composer.changed(label);
                    Object o = composer.rememberedValue();
                    if (changed || o == emptyMarker) {
                        // Calling getClass() on locale throws for a null locale before anything is
                        // built.
                        locale.getClass();
                        PersistentList factory = ExtensionsKt.persistentListOf();
                        PersistentList.Builder rows = factory.builder();
                        PersistentList.Builder actions = factory.builder();
                        // Form 0 has no rows or actions, only the two header strings.
                        o = new TableData(column, ContentHolder.of(resources.getString(2131755677), resources.getString(R.string.leaderboards_array_score)), rows.build(), actions.build());
                        composer.updateRememberedValue(o);
                    }
                    LeaderboardKt.drawTable(weight, (TableData) o, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                SlideTransitionSpecs target2 = (SlideTransitionSpecs) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                target2.getClass();
                if (composer2.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    boolean changed2 = composer2.changed(str) | composer2.changed(locale) | composer2.changed(resources) | composer2.changed(label);
                    Object o2 = composer2.rememberedValue();
                    if (changed2 || o2 == emptyMarker) {
                        locale.getClass();
                        PersistentList factory2 = ExtensionsKt.persistentListOf();
                        PersistentList.Builder rows2 = factory2.builder();
                        PersistentList.Builder actions2 = factory2.builder();
                        // Loops i from 1 to 3 inclusive and breaks after the row for 3 is added,
                        // so the table always holds exactly three rows.
                        int i2 = 1;
                        while (true) {
                            String valueOf2 = String.valueOf(i2);
                            int intValue4 = ((Number) PreferenceStore.get(PreferenceKeys.rankScores, new Object[]{Integer.valueOf(i2)}, null, 6)).intValue();
                            // Only positive scores are shown, formatted with the locale's
                            // grouping; 12345 becomes "12,345" in an English locale. Zero or
                            // negative scores leave the cell empty.
                            String format2 = intValue4 > 0 ? NumberFormat.getNumberInstance(locale).format(intValue4) : "";
                            format2.getClass();
                            rows2.add(ContentHolder.of(valueOf2, format2));
                            // Each row gets a two-slot action array: null in the first slot and an
                            // ActionRunnable2 for this row in the second.
                            actions2.add(ContentHolder.of(new Function0[]{null, new ActionRunnable2(str, i2, (byte) 5)}));
                            if (i2 == 3) {
                                break;
                            } else {
                                i2++;
                            }
                        }
                        // The rank header pairs resource 2131755679 with the score label; the
                        // drill form uses the drill label instead.
                        o2 = new TableData(column, ContentHolder.of(resources.getString(2131755679), resources.getString(R.string.leaderboards_array_score)), rows2.build(), actions2.build());
                        composer2.updateRememberedValue(o2);
                    }
                    LeaderboardKt.drawTable(weight, (TableData) o2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                SlideTransitionSpecs target3 = (SlideTransitionSpecs) obj;
                Composer composer3 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                target3.getClass();
                if (composer3.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    boolean changed3 = composer3.changed(str) | composer3.changed(locale) | composer3.changed(resources) | composer3.changed(label);
                    Object o3 = composer3.rememberedValue();
                    if (changed3 || o3 == emptyMarker) {
                        locale.getClass();
                        PersistentList factory3 = ExtensionsKt.persistentListOf();
                        PersistentList.Builder rows3 = factory3.builder();
                        PersistentList.Builder actions3 = factory3.builder();
                        int i3 = 1;
                        while (true) {
                            String valueOf3 = String.valueOf(i3);
                            int intValue6 = ((Number) PreferenceStore.get(PreferenceKeys.drillScores, new Object[]{Integer.valueOf(i3)}, null, 6)).intValue();
                            String format3 = intValue6 > 0 ? NumberFormat.getNumberInstance(locale).format(intValue6) : "";
                            format3.getClass();
                            rows3.add(ContentHolder.of(valueOf3, format3));
                            actions3.add(ContentHolder.of(new Function0[]{null, new ActionRunnable2(str, i3, (byte) 3)}));
                            // Same loop as the rank form but running to 19, which gives nineteen
                            // drill rows.
                            if (i3 == 19) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                        o3 = new TableData(column, ContentHolder.of(resources.getString(R.string.leaderboards_array_drill), resources.getString(R.string.leaderboards_array_score)), rows3.build(), actions3.build());
                        composer3.updateRememberedValue(o3);
                    }
                    LeaderboardKt.drawTable(weight, (TableData) o3, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
