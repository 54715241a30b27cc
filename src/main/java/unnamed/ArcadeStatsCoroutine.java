package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stores an arcade drill's new best (a critical background task, "ArcadeDrill.storeStats"): its
 * score, answers and response times under the arcade level, when it was stored, the total of the
 * levels' best scores (arcadeScore, the arcade leaderboard's score) and the upload flag; then the
 * change is marked for the leaderboards' upload.
 */
public final class ArcadeStatsCoroutine implements Function1<Continuation<? super Boolean>, Object> {
    public final int levelId;
    public final ScoreData score;

    public ArcadeStatsCoroutine(int levelId, ScoreData score, Continuation continuation) {
        this.levelId = levelId;
        this.score = score;
    }

    @Override
    public Object invoke(Continuation<? super Boolean> continuation) {
        int level = this.levelId;
        ScoreData score = this.score;
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeScoreByLevel, level, score.points);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeNumberOfQuestionsByLevel, level, score.answered);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeNumberOfCorrectQuestionsByLevel, level, score.correctAnswers);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeAverageResponseTimeByLevel, level, score.averageResponseTime);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeMinimumResponseTimeByLevel, level, score.fastestResponseTime);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeMaximumResponseTimeByLevel, level, score.slowestResponseTime);
        long now = System.currentTimeMillis();
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeLastUpdatedByLevel, level, now);
        int total = 0;
        for (int number = 1; number <= ArcadeDrill.COUNT; number++) {
            total += ((Number) PreferenceStore.get(PreferenceKeys.arcadeScoreByLevel, new Object[]{number}, null, 6)).intValue();
        }
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeScore, null, total);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeLastUpdated, null, now);
        ClassicStatsCoroutine.put(PreferenceKeys.arcadeScoresShouldBeUploaded, null, true);
        // Then, on the main thread, the arcade's change is marked (StartupActionTask kind 5): the
        // change tracker's run uploads the scores to the leaderboards (UploadCoroutine).
        kotlinx.coroutines.BuildersKt.launch(AppContainer.shared.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupActionTask(2, null, (byte) 5));
        return Boolean.TRUE;
    }
}
