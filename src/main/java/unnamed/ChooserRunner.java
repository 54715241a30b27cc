package unnamed;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/**
 * Merged static helpers. Preferences: the factories of the typed preference entries of
 * PreferenceKeys and Settings2. Classic mode: the drills (ChapterLevel) and their progression, as
 * the drill screens, the level pickers, the launch check and the achievements read it. A drill
 * is open when it is the first one (1.1.1) or when the drill before it reached 3 stars
 * (PreferenceKeys.unlockedByDrill, set as the result is stored: ClassicStatsCoroutine).
 */
public final class ChooserRunner {

    private ChooserRunner() {
    }

    public static PreferenceStore intPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, int defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_INT, PrimitivePrefs.WRITE_INT, null, null);
    }

    public static PreferenceStore longPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, long defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_LONG, PrimitivePrefs.WRITE_LONG, null, null);
    }

    public static PreferenceStore stringPref(StorageMode storage, String key, MatchMode matchMode, String keyFormat, String defaultValue) {
        return new PreferenceStore(storage, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_STRING, PrimitivePrefs.WRITE_STRING, null, null);
    }

    /**
     * Boolean entries are the user's switches and flags, kept in the plain file.
     */
    public static PreferenceStore boolPref(String key, MatchMode matchMode, String keyFormat, boolean defaultValue) {
        return new PreferenceStore(StorageMode.PLAIN, key, matchMode, keyFormat, defaultValue, PrimitivePrefs.READ_BOOLEAN, PrimitivePrefs.WRITE_BOOLEAN, null, null);
    }

    /**
     * A time in milliseconds, kept in the secure file, 0 when never set.
     */
    public static PreferenceStore timestampPref(String key) {
        return longPref(StorageMode.SECURE, key, MatchMode.SIMPLE, null, 0L);
    }

    // Classic drills.

    /** The stars a drill needs to open the next one. */
    public static final int STARS_TO_UNLOCK = 3;

    public static ChapterLevel classicLevel(int drillNumber) {
        return ChapterLevel.fromId(drillNumber);
    }

    public static ChapterLevel forDrillNumber(int drillNumber) {
        return ChapterLevel.fromId(drillNumber);
    }

    public static ChapterLevel chapterLevelForDrill(int drillNumber) {
        return ChapterLevel.fromId(drillNumber);
    }

    public static ChapterLevel chapterLevel(int level, int chapter, int drill) {
        return ChapterLevel.of(level, chapter, drill);
    }

    public static ChapterLevel forPosition(int level, int chapter, int drill) {
        return ChapterLevel.of(level, chapter, drill);
    }

    public static ChapterLevel getLevel(int level, int chapter, int drill) {
        return ChapterLevel.of(level, chapter, drill);
    }

    /** The code of the first drill of a chapter. */
    public static int toDrillId(int level, int chapter) {
        return level * 10000 + chapter * 100 + 1;
    }

    public static int chapterOfDrill(int drillNumber) {
        return drillNumber / 100 % 100;
    }

    /** The best stars stored for a drill, 0 when never played. */
    public static int starsOf(int drillNumber) {
        return ((Number) PreferenceStore.get(PreferenceKeys.starsByDrill, new Object[]{drillNumber}, null, 6)).intValue();
    }

    /** The first drill, or one whose previous drill reached STARS_TO_UNLOCK stars. */
    public static boolean isDrillUnlocked(int drillNumber) {
        ChapterLevel drill = ChapterLevel.fromId(drillNumber);
        if (drill == null) {
            return false;
        }
        return drill.previous() == null
                || ((Number) PreferenceStore.get(PreferenceKeys.unlockedByDrill, new Object[]{drillNumber}, null, 6)).intValue() > 0;
    }

    /** Compose UI's testTag (the note wheel's buttons: "wheel_button.<name>"). */
    public static androidx.compose.ui.Modifier testTag(androidx.compose.ui.Modifier modifier, String tag) {
        return androidx.compose.ui.platform.TestTagKt.testTag(modifier, tag);
    }

    public static boolean isAvailable(int drillNumber) {
        return isDrillUnlocked(drillNumber);
    }

    /** A chapter is open when its first drill is. */
    public static boolean isChapterUnlocked(int level, int chapter) {
        return isDrillUnlocked(toDrillId(level, chapter));
    }

    public static boolean isUnlocked(int level, int chapter) {
        return isChapterUnlocked(level, chapter);
    }

    /** Percent of a chapter's drills with at least minStars stars. */
    private static int chapterShare(int level, int chapter, int minStars) {
        Integer drills = CardRules.getStep(level, chapter);
        if (drills == null || drills == 0) {
            return 0;
        }
        int count = 0;
        for (int drill = 1; drill <= drills; drill++) {
            if (starsOf(level * 10000 + chapter * 100 + drill) >= minStars) {
                count++;
            }
        }
        return count * 100 / drills;
    }

    /** Percent of a chapter's drills passed (STARS_TO_UNLOCK stars or more). */
    public static int chapterCompletion(int level, int chapter) {
        return chapterShare(level, chapter, STARS_TO_UNLOCK);
    }

    public static int getCompletion(int level, int chapter) {
        return chapterCompletion(level, chapter);
    }

    /**
     * A level's completion in percent: the mean of its chapters' completions (as B's levels screen
     * showed it on each level's card).
     */
    public static Integer getLevelLimit(int level) {
        Integer chapters = CardRules.getStepCount(level);
        if (chapters == null || chapters == 0) {
            return 0;
        }
        int total = 0;
        for (int chapter = 1; chapter <= chapters; chapter++) {
            total += chapterCompletion(level, chapter);
        }
        return total / chapters;
    }

    /** Percent of a chapter's drills with 5 stars. */
    public static int getPerfection(int level, int chapter) {
        return chapterShare(level, chapter, 5);
    }

    /** Every classic drill, in order. */
    public static java.util.List<ChapterLevel> allDrills() {
        java.util.ArrayList<ChapterLevel> drills = new java.util.ArrayList<>();
        for (ChapterLevel drill = ChapterLevel.of(1, 1, 1); drill != null; drill = drill.next()) {
            drills.add(drill);
        }
        return drills;
    }

    /** Drills with at least one star. */
    public static int getStarredCount() {
        int count = 0;
        for (ChapterLevel drill : allDrills()) {
            if (starsOf(drill.id) > 0) {
                count++;
            }
        }
        return count;
    }

    // The clef achievements (AchievementManager.checkAchievements' checks; CardRules.isValid gives
    // the chapters each one covers): an apprentice achievement unlocks when all its chapters are
    // completed (getCompletion 100), a master one when all are perfect (getPerfection 100). The
    // first seven of each list are the clefs, checked per level; the last three are the
    // cocktails, checked over all levels (chosen: the first commit does not say which check takes
    // them).

    /** The clefs' apprentice achievements of a level. */
    public static void setAnswered(int level, boolean showNotification) {
        for (int i = 0; i < 7; i++) {
            checkClefAchievement(level, CardRules.APPRENTICE_LEVELS[i], false, showNotification);
        }
    }

    /** The clefs' master achievements of a level. */
    public static void setCorrect(int level, boolean showNotification) {
        for (int i = 0; i < 7; i++) {
            checkClefAchievement(level, CardRules.MASTER_LEVELS[i], true, showNotification);
        }
    }

    /** The cocktails' apprentice and master achievements, over the three levels. */
    public static void setTutorialDone(boolean showNotification) {
        for (int level = 1; level <= 3; level++) {
            for (int i = 7; i < CardRules.APPRENTICE_LEVELS.length; i++) {
                checkClefAchievement(level, CardRules.APPRENTICE_LEVELS[i], false, showNotification);
                checkClefAchievement(level, CardRules.MASTER_LEVELS[i], true, showNotification);
            }
        }
    }

    /** Unlocks the achievement when the level has chapters it covers and every one is done. */
    static void checkClefAchievement(int level, Achievement achievement, boolean perfect, boolean showNotification) {
        Integer chapters = CardRules.getStepCount(level);
        if (chapters == null) {
            return;
        }
        boolean covered = false;
        for (int chapter = 1; chapter <= chapters; chapter++) {
            if (CardRules.isValid(level, chapter, achievement)) {
                covered = true;
                if ((perfect ? getPerfection(level, chapter) : getCompletion(level, chapter)) < 100) {
                    return;
                }
            }
        }
        if (covered) {
            AchievementManager.unlock(achievement, showNotification);
        }
    }

    /**
     * One of the root's wrappers (ScreenContentRenderer kind 8 is its restart block): it composes
     * the content inside. The first commit keeps only its restart block, not what it adds around
     * the content, so it adds nothing.
     */
    public static void run(ComposableLambda content, Composer composer, int changed) {
        ScreenWrapper.passThrough(-739120351, (byte) 8, content, composer, changed);
    }

    /**
     * The chooser button's wrapper where it is not drawn directly (NoteChipDefaults): composes the
     * content inside; what the wrapper provides around it is not in the first commit, so it adds
     * nothing.
     */
    public static void e(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }

    /** Compose's rememberSaveable with a saver (the lesson wizard's pager and pages shown). */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (Function0<Object>) init, composer, changed);
    }

    /** Compose's rememberSaveable with the automatic saver. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    /** Compose's testTag: the element tagged for tests (AppMenu's "app_menu_icon." + key). */
    public static Modifier tagged(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /** A text size of the given unit (TextUnitType's packed type: 2L << 32 is em), as AppHelper.formatMarkup sizes a span. */
    public static long toTextUnit(long unitType, float value) {
        return androidx.compose.ui.unit.TextUnitKt.pack(unitType, value);
    }

    /** A disabled button's content (TrainerLambda kind 1): composed as it is. */
    public static void show(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
