package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stores a classic drill's new best (a critical background task, "Drill.storeStats"): its score,
 * stars, time bonus, answers and response times under the drill's code, when it was stored, and
 * what follows from it: a drill with ChooserRunner.STARS_TO_UNLOCK stars or more opens the next
 * one (PreferenceKeys.unlockedByDrill), the level's passed drills (levelProgress), the passed and
 * five-star drills of all levels (completion, fiveStarsCompletion), the total of the drills' best
 * scores (score) and the level's leaderboard upload.
 */
public final class ClassicStatsCoroutine implements Function1<Continuation<? super Boolean>, Object> {
    public final int levelId;
    public final ScoreData score;

    public ClassicStatsCoroutine(int levelId, ScoreData score, Continuation continuation) {
        this.levelId = levelId;
        this.score = score;
    }

    /** Writes one stored value (one argument or none). */
    static void put(PreferenceStore store, Object arg, Object value) {
        PreferenceStore.set(store, arg == null ? new Object[0] : new Object[]{arg}, null, value, 10);
    }

    @Override
    public Object invoke(Continuation<? super Boolean> continuation) {
        int id = this.levelId;
        ScoreData score = this.score;
        put(PreferenceKeys.scoreByDrill, id, score.points);
        put(PreferenceKeys.starsByDrill, id, score.stars);
        put(PreferenceKeys.timeBonusByDrill, id, score.timeBonus);
        put(PreferenceKeys.numberOfQuestionsByDrill, id, score.answered);
        put(PreferenceKeys.numberOfCorrectQuestionsByDrill, id, score.correctAnswers);
        put(PreferenceKeys.averageResponseTimeByDrill, id, score.averageResponseTime);
        put(PreferenceKeys.minimumResponseTimeByDrill, id, score.fastestResponseTime);
        put(PreferenceKeys.maximumResponseTimeByDrill, id, score.slowestResponseTime);
        long now = System.currentTimeMillis();
        put(PreferenceKeys.lastUpdatedByDrill, id, now);
        ChapterLevel drill = ChapterLevel.fromId(id);
        if (drill != null && score.stars >= ChooserRunner.STARS_TO_UNLOCK) {
            ChapterLevel next = drill.next();
            if (next != null) {
                put(PreferenceKeys.unlockedByDrill, next.id, 1);
            }
        }
        int total = 0;
        int passed = 0;
        int fiveStars = 0;
        int levelPassed = 0;
        for (ChapterLevel each : ChooserRunner.allDrills()) {
            total += ((Number) PreferenceStore.get(PreferenceKeys.scoreByDrill, new Object[]{each.id}, null, 6)).intValue();
            int stars = ChooserRunner.starsOf(each.id);
            if (stars >= ChooserRunner.STARS_TO_UNLOCK) {
                passed++;
                if (drill != null && each.level == drill.level) {
                    levelPassed++;
                }
            }
            if (stars == 5) {
                fiveStars++;
            }
        }
        put(PreferenceKeys.score, null, total);
        put(PreferenceKeys.scoreLastUpdated, null, now);
        put(PreferenceKeys.completion, null, passed);
        put(PreferenceKeys.fiveStarsCompletion, null, fiveStars);
        if (drill != null) {
            put(PreferenceKeys.levelProgress, drill.level, levelPassed);
            put(PreferenceKeys.classicScoresLevelShouldBeUploaded, drill.level, true);
        }
        return Boolean.TRUE;
    }
}
