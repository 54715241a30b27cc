package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The answer counters behind the practice achievements, after each answer (a critical background
 * task, "DrillState.postQuestionAnswered"): a correct answer adds to the correct answers and to
 * the run of correct answers in a row, a wrong one ends the run. The achievements follow the same
 * rules as AchievementManager.checkAchievements: PRACTICE to MAKES_PERFECT by the correct
 * answers, THIS_IS_NOT_LUCK at 100 in a row and TWO_HEADED_COIN at 200.
 */
public final class PostAnswerCoroutine implements Function1<Continuation<? super Boolean>, Object> {
    public final boolean correct;

    public PostAnswerCoroutine(boolean correct, Continuation continuation) {
        this.correct = correct;
    }

    @Override
    public Object invoke(Continuation<? super Boolean> continuation) {
        if (!this.correct) {
            PreferenceStore.set(PreferenceKeys.questionsAnsweredCorrectlyInARow, new Object[0], null, 0, 10);
            return Boolean.TRUE;
        }
        int answered = ((Number) PreferenceStore.get(PreferenceKeys.questionsAnsweredCorrectly, new Object[0], null, 6)).intValue() + 1;
        PreferenceStore.set(PreferenceKeys.questionsAnsweredCorrectly, new Object[0], null, answered, 10);
        int inARow = ((Number) PreferenceStore.get(PreferenceKeys.questionsAnsweredCorrectlyInARow, new Object[0], null, 6)).intValue() + 1;
        PreferenceStore.set(PreferenceKeys.questionsAnsweredCorrectlyInARow, new Object[0], null, inARow, 10);
        AchievementManager.addProgress(Achievement.PRACTICE, Math.min(answered, 100), true);
        AchievementManager.addProgress(Achievement.ADDITIONAL_PRACTICE, Math.min(answered, 200), true);
        AchievementManager.addProgress(Achievement.FURTHER_PRACTICE, Math.min(answered, 500), true);
        AchievementManager.addProgress(Achievement.AND_EVEN_FURTHER_PRACTICE, Math.min(answered, 1000), true);
        AchievementManager.addProgress(Achievement.MAKES_PERFECT, Math.min(answered, 2000), true);
        if (inARow >= 100) {
            AchievementManager.unlock(Achievement.THIS_IS_NOT_LUCK, true);
        }
        if (inARow >= 200) {
            AchievementManager.unlock(Achievement.TWO_HEADED_COIN, true);
        }
        return Boolean.TRUE;
    }
}
