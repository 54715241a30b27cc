package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The drill pickers the first commit opens and holds no body for: a level's chapters (CHAPTERS,
 * from a level's card: ActionRunnable2's default kind), a chapter's drills (DRILLS, with the level
 * and the chapter) and the arcade drills (ARCADE, from the arcade mode's card). Each shows its
 * cards as the levels screen does (CardsContent kind 12 in ScreenComponents.screen): a chapter's
 * card opens its drills, a drill's card launches the drill (ActionRunnable2 kind 0:
 * AppHelper.launchDrill, which keeps the locks). The counts come from CardRules (the drills of each
 * chapter) and ArcadeDrill.COUNT; a chapter's card is marked completed once every drill has
 * ChooserRunner.STARS_TO_UNLOCK stars; a drill's card shows its stars and best score once played
 * (CardsContent kind 13), and a drill that the app (not bought) keeps locked shows its lock: a
 * classic drill until the one before it has its stars, an arcade drill but the first.
 */
public final class DrillPickers {
    private DrillPickers() {
    }

    /** The screen's level and chapter, from its arguments (LevelChapterViewModel, ActionTask2 kind 17). */
    private static LevelChapterViewModel arguments(String route, Composer composer) {
        boolean changed = composer.changed(route);
        Object factory = composer.rememberedValue();
        if (changed || factory == Composer.Companion.getEmpty()) {
            factory = new ActionTask2(route, (byte) 17);
            composer.updateRememberedValue(factory);
        }
        return (LevelChapterViewModel) ScopedModels.remember(LevelChapterViewModel.class.getName().hashCode(),
                Arrays.copyOf(new Object[]{route}, 1), (Function0) factory, composer, 0);
    }

    private static ColorPair levelColor(int level) {
        return level == 1 ? ThemeColorPalette.level1Color : level == 2 ? ThemeColorPalette.level2Color : ThemeColorPalette.level3Color;
    }

    private static CardItem card(String key, String title, String text, ColorPair color, Integer count, boolean completed,
            boolean locked, Function0 onClick) {
        return new CardItem(key, null, title, text, false, null, null, null, count, completed, null, null, color, locked, false,
                onClick, null, null, null, null, false, false, 16593714);
    }

    private static void cards(String route, ChooserType screen, String subtitle, ColorPair color, List cards, byte kind,
            Composer composer) {
        SizeResolver density = (SizeResolver) composer.consume(DensityKeys.localDensity);
        ComposableLambda content = ComposableLambdas.create(-1237610205, new CardsContent(density, cards, kind), composer);
        ScreenComponents.screen(route, screen, subtitle, null, color, null, null, null, false, false, null, false, null, false,
                null, null, null, false, null, null, null, null, content, composer, 0x30, 0, 0, 0);
    }

    public static void chaptersScreen(String route, Composer composer, int changed) {
        composer.startReplaceGroup(-1911427160);
        int level = arguments(route, composer).level;
        Resources resources = AppContainer.getShared().getContext().getResources();
        List cards = new ArrayList();
        Integer chapters = CardRules.getStepCount(level);
        for (int chapter = 1; chapters != null && chapter <= chapters; chapter++) {
            int number = chapter;
            cards.add(card("chapter" + chapter, resources.getString(R.string.chapter_number, Integer.valueOf(chapter)), null,
                    levelColor(level), null, ChooserRunner.chapterCompletion(level, chapter) >= 100, false, () -> {
                        Navigator.open(AppContainer.getShared().navigator, ChooserType.DRILLS, route, new ArgumentBundle(
                                new Pair2[]{new Pair2("level", Integer.valueOf(level)), new Pair2("chapter", Integer.valueOf(number))}), 0, 24);
                        return Unit.INSTANCE;
                    }));
        }
        cards(route, ChooserType.CHAPTERS, resources.getString(R.string.level_number, Integer.valueOf(level)), levelColor(level),
                cards, (byte) 12, composer);
        composer.endReplaceGroup();
    }

    public static void drillsScreen(String route, Composer composer, int changed) {
        composer.startReplaceGroup(-1546128313);
        LevelChapterViewModel arguments = arguments(route, composer);
        int level = arguments.level;
        int chapter = arguments.chapter;
        Resources resources = AppContainer.getShared().getContext().getResources();
        List cards = new ArrayList();
        Integer drills = CardRules.getStep(level, chapter);
        boolean bought = AppContainer.getShared().getLicenseManager().isUnlocked();
        for (int drill = 1; drills != null && drill <= drills; drill++) {
            int id = level * 10000 + chapter * 100 + drill;
            int stars = ChooserRunner.starsOf(id);
            int best = ((Number) PreferenceStore.get(PreferenceKeys.classicBestScore, new Object[]{Integer.valueOf(id)}, null, 6)).intValue();
            cards.add(card("drill" + id, resources.getString(R.string.drill_number, level + "." + chapter + "." + drill),
                    stars > 0 ? resources.getString(R.string.score, Integer.valueOf(best)) : null, levelColor(level), stars,
                    stars >= ChooserRunner.STARS_TO_UNLOCK, !bought && !ChooserRunner.isDrillUnlocked(id), new ActionRunnable2(id, route, (byte) 0)));
        }
        cards(route, ChooserType.DRILLS, resources.getString(R.string.chapter_number, Integer.valueOf(chapter)), levelColor(level),
                cards, (byte) 13, composer);
        composer.endReplaceGroup();
    }

    public static void arcadeScreen(String route, Composer composer, int changed) {
        composer.startReplaceGroup(-1035360614);
        Resources resources = AppContainer.getShared().getContext().getResources();
        List cards = new ArrayList();
        boolean bought = AppContainer.getShared().getLicenseManager().isUnlocked();
        for (int number = 1; number <= ArcadeDrill.COUNT; number++) {
            int best = ((Number) PreferenceStore.get(PreferenceKeys.arcadeBestScore, new Object[]{Integer.valueOf(number)}, null, 6)).intValue();
            cards.add(card("arcade" + number, resources.getString(R.string.arcade_drill_number, Integer.valueOf(number)),
                    best > 0 ? resources.getString(R.string.score, Integer.valueOf(best)) : null, ThemeColorPalette.arcadeColors, null, false,
                    !bought && number > 1, new ActionRunnable2(number, route, (byte) 0)));
        }
        cards(route, ChooserType.ARCADE, null, ThemeColorPalette.arcadeColors, cards, (byte) 12, composer);
        composer.endReplaceGroup();
    }
}
