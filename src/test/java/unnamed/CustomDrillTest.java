/*
 * Checks the stored form of a custom drill: a leading drill-type number followed by '|'-separated
 * name=value properties, read by the CustomDrill constructor and written back by serialize. It
 * also checks the title derived from the properties and the score calculateScore writes into a
 * ScoreData for a default CustomProgram. Invalid strings throw IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A custom drill as the app stores it (the '|'-separated string a custom program's drill holds)
 * and how a run of it is scored for a program.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDrillTest {

    @Test
    public void aStoredDrillReadsBackWithItsTitle() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The leading 31 selects the note-reading type, and list properties such as clefs hold
        // comma-separated integers.
        CustomDrill drill = new CustomDrill("31|clefs=2|keySignatures=0|timeLimit=1500|customName=Warm-up");
        assertEquals(DrillType.NOTE_READING, drill.drillType);
        assertArrayEquals(new int[]{2}, drill.getIntArrayProperty("clefs"));
        assertEquals(1500, drill.getTimeLimit());
        assertEquals("Warm-up", drill.customName);
        // The title comes from the single clef value, not from customName, which is kept
        // separately.
        assertEquals("Treble clef", drill.getTitle(res));

        // A serialize-and-parse round trip must keep every property, customName included.
        CustomDrill copy = new CustomDrill(drill.serialize());
        assertArrayEquals(new int[]{2}, copy.getIntArrayProperty("clefs"));
        assertEquals(1500, copy.getTimeLimit());
        assertEquals("Warm-up", copy.customName);

        assertEquals("Mixed clefs", new CustomDrill("31|clefs=2,4").getTitle(res));
        // A leading number other than the note-reading type, or a property without '=', is
        // rejected.
        assertThrows(IllegalStateException.class, () -> new CustomDrill("12|clefs=2"));
        assertThrows(IllegalStateException.class, () -> new CustomDrill("31|clefs"));
    }

    @Test
    public void aDrillWithAClearedListIsStoredAndReadBack() {
        CustomDrill drill = new CustomDrill("31|clefs=2|keySignatures=0");
        // An emptied list must survive serialize and read back as an empty array.
        drill.putIntArrayProperty("keySignatures", new int[0]);
        CustomDrill copy = new CustomDrill(drill.serialize());
        assertArrayEquals(new int[0], copy.getIntArrayProperty("keySignatures"));
    }

    @Test
    public void anUneditedDrillWithOneClefEqualsItsStoredCopy() {
        CustomDrill edited = new CustomDrill("31|timeLimit=1500");
        edited.putIntArrayProperty("clefs", new int[]{2});
        // compare returns 0 for matching drills, so a drill rebuilt from its own serialized string
        // counts as unedited.
        assertEquals(0, CustomDrill.compare(new CustomDrill(edited.serialize()), edited));
    }

    @Test
    public void aFastPerfectRunEarnsTheTimeBonus() {
        // 20 questions share 7200 points (360 each); 500 ms under the 2000 ms limit at 1 point/ms.
        ScoreData score = run(20, 20, 1500);
        // With no timeLimit the limit is 2000 ms: 2000 - 1500 = 500 bonus points on top of 20 ×
        // 360 = 7200, giving 7700.
        new CustomDrill("31|clefs=2").calculateScore(score, new CustomProgram());
        assertEquals(5, score.stars);
        assertEquals(500, score.timeBonus);
        assertEquals(7700, score.points);
    }

    @Test
    public void anOvertimeRunLosesTheRequiredStarsAndIsCapped() {
        // The program asks for 3 stars: past the limit the run drops to 2 stars, and its points
        // are capped at (20 - 4 - 1) answers.
        ScoreData score = run(20, 20, 2500);
        // At 2500 ms the run is over the limit, so stars fall to 2 and points stop at 15 × 360 =
        // 5400 instead of 7200.
        new CustomDrill("31|clefs=2").calculateScore(score, new CustomProgram());
        assertEquals(2, score.stars);
        assertEquals(-1800, score.timeBonus);
        assertEquals(5400, score.points);

        ScoreData twoWrong = run(20, 18, 1500);
        // With pointsPerAnswer=100, 18 correct answers score 18 × 100 = 1800. Two wrong answers
        // earn no time bonus even though the run beat the limit.
        new CustomDrill("31|clefs=2|pointsPerAnswer=100").calculateScore(twoWrong, new CustomProgram());
        assertEquals(4, twoWrong.stars);
        assertEquals(0, twoWrong.timeBonus);
        assertEquals(1800, twoWrong.points);
    }

    /**
     * Sets only the fields these tests vary, leaving the rest of ScoreData at its defaults.
     */
    private static ScoreData run(int answered, int correct, int averageResponseTime) {
        ScoreData score = new ScoreData();
        score.answered = answered;
        score.correctAnswers = correct;
        score.averageResponseTime = averageResponseTime;
        return score;
    }
}
