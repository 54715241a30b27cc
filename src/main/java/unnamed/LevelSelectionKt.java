/*
 * Builds the level-selection screen for one chapter as a Compose function. Edition-specific header
 * images are chosen once, when the class loads. Each composition remembers a LevelStateHolder
 * keyed by chapter and a list of three level cards, each with name, image, lock state, limit,
 * completion, color and click action. The card list is cached and rebuilt when the chapter,
 * locale, resources or language change. The cards go into a CardsContent lambda, which is passed
 * with the header images and score text to ScreenComponents.screen. A RestartLambda registered at
 * the end lets the runtime compose the screen again for the same chapter.
 */
package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class LevelSelectionKt {
    /**
     * Portrait and landscape drawable ids for the screen header, set by edition in the static
     * block. It stays null if the edition ordinal is not 0, 1 or 2.
     */
    public static DrawablePair cardImageIds;

    static {
        // Branches on the ordinal, so reordering the AppEdition constants changes which logos each
        // edition shows.
        int ordinal = ModeConfig.edition.ordinal();
        if (ordinal == 0) {
            cardImageIds = new DrawablePair(R.drawable.chords_first_logo, R.drawable.chords_first_logo_landscape);
        } else if (ordinal == 1) {
            cardImageIds = new DrawablePair(R.drawable.flexible_completemusicreadingtrainer, R.drawable.flexible_completemusicreadingtrainer_land);
        } else if (ordinal == 2) {
            cardImageIds = new DrawablePair(R.drawable.complete_logo, R.drawable.complete_logo_landscape);
        } else {
            WhenChecks.noBranchMatched();
        }
    }

    /**
     * The changed argument carries the caller's change bits for chapterId. The body runs inside a
     * restart group so the runtime can compose it again on its own.
     */
    public static final void LevelSelectionScreen(String chapterId, Composer composer, int changed) {
        composer.startRestartGroup(1502587094);
        // Merges the caller's bits with 4 when chapterId differs from the last composition, or
        // with 2 when it is the same.
        int dirty = changed | (composer.changed(chapterId) ? 4 : 2);
        // shouldExecute decides from these bits whether to run the body. When it declines,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int chapterIdFlags = dirty & 0xe;
            Object[] keys = {chapterId};
            // The factory lambda is recreated only when chapterId changed, so the remembered
            // factory always captures the current chapter.
            int invalidHolder = (chapterIdFlags ^ 6) > 4 && composer.changed(chapterId) || (dirty & 6) == 4 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalidHolder != 0 || rememberedValue == empty) {
                rememberedValue = new ActionTask2(chapterId, (byte) 25);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 holderFactory = (Function0) rememberedValue;
            // Keys the holder by the class-name hash plus chapterId, so each chapter gets its own
            // LevelStateHolder.
            final LevelStateHolder levelStateHolder = (LevelStateHolder) ScopedModels.remember(LevelStateHolder.class.getName().hashCode(), Arrays.copyOf(keys, 1), holderFactory, composer, 0);
            // Language is read from the settings value here, so composer.changed(language) below
            // can invalidate the cached cards and the score.
            final Language language = (Language) AppContainer.shared.getSettings().language.getValue();
            Settings2 settings = AppContainer.shared.getSettings();
            final SizeResolver density = (SizeResolver) composer.consume(DensityKeys.localDensity);
            final Locale forLanguageTag = Locale.forLanguageTag(settings.getLanguage().getTag());
            Resources resources = AppContainer.shared.getContext().getResources();
            // Levels are rebuilt whenever the chapter, locale, resources or language change
            boolean levelsInvalid = chapterIdFlags == 4 | composer.changed(false) | composer.changed(forLanguageTag) | composer.changed(resources) | composer.changed(language);
            // Remembered slots are matched by position, so the order holder, levels, score, action
            // must be the same on every composition.
            Object rememberedLevels = composer.rememberedValue();
            if (levelsInvalid || rememberedLevels == empty) {
                PersistentList.Builder build = ExtensionsKt.persistentListOf().builder();
                // Walks levels 1 to 3. The exit test sits at the bottom of the loop, after each
                // card is added.
                int level = 1;
                while (true) {
                    String cardKey = StringHelpers.numbered(level, "level");
                    AppEdition edition = ModeConfig.edition;
                    AppEdition cet = AppEdition.CET;
                    // Outside the CET edition every level is unlocked. In CET, level 1 is always
                    // open, and any other level needs a positive unlockedByDrill count for the
                    // drill id of (level, 1).
                    final boolean isUnlocked = edition != cet || (edition == cet
                            ? level == 1 || ((Number) PreferenceStore.get(PreferenceKeys.unlockedByDrill, new Object[]{Integer.valueOf(ChooserRunner.toDrillId(level, 1))}, null, 6)).intValue() > 0
                            : ChooserRunner.isUnlocked(level, 1));
                    int levelNameId;
                    if (level == 1) {
                        levelNameId = R.string.level1;
                    } else if (level == 2) {
                        levelNameId = R.string.level2;
                    } else if (level == 3) {
                        levelNameId = R.string.level3;
                    } else if (level == 4) {
                        levelNameId = R.string.level4;
                    } else {
                        // Any level number above 4 reports an error and leaves the method without
                        // caching a list.
                        ErrorHelpers.unsupported(level, "Unsupported level: ");
                        return;
                    }
                    int cardImageId;
                    if (level == 1) {
                        cardImageId = R.drawable.card_level1;
                    } else if (level == 2) {
                        cardImageId = R.drawable.card_level2;
                    } else if (level == 3) {
                        cardImageId = R.drawable.card_level3;
                    } else if (level == 4) {
                        cardImageId = R.drawable.card_level4;
                    } else {
                        ErrorHelpers.unsupported(level, "Unsupported level: ");
                        return;
                    }
                    final String levelNumberText = resources.getString(R.string.level_number, Integer.valueOf(level));
                    final String levelName = resources.getString(levelNameId);
                    final CardImage imageRef = new CardImage(cardImageId);
                    final Integer levelLimit = ChooserRunner.getLevelLimit(level);
                    Integer stepCount = CardRules.getStepCount(level);
                    // A null step count counts as zero steps, so the summing loop below is
                    // skipped.
                    int intValue = stepCount == null ? 0 : stepCount.intValue();
                    int totalSteps;
                    if (1 <= intValue) {
                        int stepIndex = 1;
                        totalSteps = 0;
                        // Sums steps 1 to stepCount and treats a null step as 0. For example,
                        // steps 3, null and 5 give totalSteps 8.
                        while (true) {
                            Integer step = CardRules.getStep(level, stepIndex);
                            totalSteps += step == null ? 0 : step.intValue();
                            if (stepIndex == intValue) {
                                break;
                            }
                            stepIndex++;
                        }
                    } else {
                        totalSteps = 0;
                    }
                    int percent;
                    // A total of zero steps gives 0 percent, which avoids dividing by zero.
                    if (totalSteps == 0) {
                        percent = 0;
                    } else {
                        // Integer division truncates: a progress of 7 out of 8 steps gives 87.
                        // Progress above the total gives more than 100.
                        percent = ((Number) PreferenceStore.get(PreferenceKeys.levelProgress, new Object[]{level}, null, 6)).intValue() * 100 / totalSteps;
                    }
                    // A level counts as completed at 100 percent or more, for example 8 of 8
                    // steps.
                    boolean completed = percent >= 100;
                    ColorPair levelColor;
                    if (level == 1) {
                        levelColor = ThemeColorPalette.level1Color;
                    } else if (level == 2) {
                        levelColor = ThemeColorPalette.level2Color;
                    } else if (level == 3) {
                        levelColor = ThemeColorPalette.level3Color;
                    } else {
                        levelColor = null;
                    }
                    // A level without a palette color logs an error and returns before the list is
                    // cached.
                    if (levelColor == null) {
                        Logger2.error("Required value was null.");
                        return;
                    }
                    ActionRunnable2 onClick = new ActionRunnable2(chapterId, level, (byte) 6);
                    // The card is marked locked when isUnlocked is false, and clicking it runs
                    // ActionRunnable2 for this chapter and level.
                    build.add(new CardItem(cardKey, null, levelNumberText, levelName, false, imageRef, null, null, levelLimit, completed, null, null, levelColor, !isUnlocked, false, onClick, null, null, null, null, false, false, 16593714));
                    if (level != 3) {
                        level++;
                        continue;
                    }
                    // Caches the finished list, so later compositions reuse it until one of the
                    // keys above changes.
                    rememberedLevels = build.build();
                    composer.updateRememberedValue(rememberedLevels);
                    break;
                }
            }
            final ImmutableList encodingDescriptor = (ImmutableList) rememberedLevels;
            // A language change resets the remembered score to null, so scoreText is null on that
            // pass.
            boolean languageChanged = composer.changed(language);
            Object rememberedScore = composer.rememberedValue();
            if (languageChanged || rememberedScore == empty) {
                composer.updateRememberedValue(null);
                rememberedScore = null;
            }
            Number score = (Integer) rememberedScore;
            // Score text is formatted only when there is a score. Otherwise null goes to the
            // screen.
            final String scoreText = score != null ? resources.getString(R.string.score, Integer.valueOf(score.intValue())) : null;
            Integer scoreIcon = R.drawable.score;
            // The action is rebuilt only when chapterId changed; otherwise the remembered
            // AppActionSource is reused.
            int actionInvalid = chapterIdFlags == 4 ? 1 : 0;
            Object rememberedAction = composer.rememberedValue();
            if (actionInvalid != 0 || rememberedAction == empty) {
                rememberedAction = new AppActionSource((byte) 2);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 action = (Function0) rememberedAction;
            // CardsContent draws the cached cards with the current density. The fixed key ties
            // this lambda to its slot in the composition.
            ComposableLambda content = ComposableLambdas.create(-1051277661, new CardsContent(density, encodingDescriptor, (byte) 12), composer);
            // Passes chapterIdFlags on in the change mask, so the screen receives the same change
            // state for chapterId.
            ScreenComponents.screen(chapterId, ChooserType.LEVELS, null, null, null, LevelSelectionKt.cardImageIds, null, null, false, false, null, false, null, false, scoreText, scoreIcon, action, false, null, null, null, null, content, composer, chapterIdFlags | 0x30030, 0, 24576, 16547804);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope can trigger a recompose.
        // Otherwise the restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartLambda(chapterId, changed, (byte) 22));
        }
    }

    /** Restart block of LevelSelectionScreen: composes it again with the same arguments (updateScope). */
    record RestartLambda(String chapterId, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * ORs in bit 1 before updateChangedFlags. That bit is the one later passed as the second
         * argument to shouldExecute.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            LevelSelectionKt.LevelSelectionScreen(this.chapterId, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
