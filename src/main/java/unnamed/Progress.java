package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged static members. The player's progress in the classic mode, read from the statistics
 * the drills store per drill (PreferenceKeys.*ByDrill, drill id = level * 10000 + chapter * 100 +
 * drill, as AchievementManager builds it; CardRules gives a level's chapters and a chapter's
 * drills): a chapter's completion is the mean of its drills' completions; a level's count is the
 * number of its drills played; an exercise's count is the number of questions played in it. And
 * rememberSaveable (the app's copy, CommonUtilsKt.rememberKeyed).
 */
public final class Progress {
    private Progress() {
    }

    public static int drillId(int level, int chapter, int drill) {
        return level * 10000 + chapter * 100 + drill;
    }

    /** Completion of a chapter of a level in percent (0 when the chapter has no drills). */
    public static int percentComplete(int level, int chapter) {
        Integer drills = CardRules.getStep(level, chapter);
        int count = drills != null ? drills : 0;
        if (count <= 0) {
            return 0;
        }
        int total = 0;
        for (int drill = 1; drill <= count; drill++) {
            total += ((Number) PreferenceKeys.completionByDrill.get(new Object[]{drillId(level, chapter, drill)}, null)).intValue();
        }
        return total / count;
    }

    public static boolean isCompleted(int level, int chapter) {
        return percentComplete(level, chapter) >= 100;
    }

    /** Number of drills of a level that were played at least once. */
    public static int sessionCount(int level) {
        Integer chapters = CardRules.getStepCount(level);
        int chapterCount = chapters != null ? chapters : 0;
        int played = 0;
        for (int chapter = 1; chapter <= chapterCount; chapter++) {
            Integer drills = CardRules.getStep(level, chapter);
            int count = drills != null ? drills : 0;
            for (int drill = 1; drill <= count; drill++) {
                if (exerciseCount(drillId(level, chapter, drill)) > 0) {
                    played++;
                }
            }
        }
        return played;
    }

    /** Number of questions played in a drill. */
    public static int exerciseCount(int drillId) {
        return ((Number) PreferenceKeys.numberOfQuestionsByDrill.get(new Object[]{drillId}, null)).intValue();
    }

    /** rememberSaveable(inputs, init) without a key. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return CommonUtilsKt.rememberKeyed(0, inputs, init, composer, changed);
    }
}
