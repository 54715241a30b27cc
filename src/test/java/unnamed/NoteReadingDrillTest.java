/*
 * Tests three parts of the note-reading drill that run without the drill screen. The first two
 * tests build DrillConfig objects, one from the tables for a classic drill and one from a custom
 * drill's encoded settings string. The third walks ChapterLevel ids forwards and backwards across
 * chapters and levels. The last drives JobManager on Robolectric's main looper, with a callback
 * that collects what it delivers. It advances virtual time in one-second steps to check when a
 * message arrives and that closing drops a pending one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The note-reading drill's parts that run on their own: the config a classic drill draws its
 * questions from, the order of the classic drills, and the drill's message scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteReadingDrillTest {

    @Test
    public void aClassicDrillDrawsFromTheDrillTables() {
        // Level 1, chapter 3, drill 13: the treble clef in one of six key signatures at random,
        // changing after 4 to 6 questions; 64 questions.
        DrillConfig config = DrillConfig.forLevel(DrillType.NOTE_READING, ChapterLevel.of(1, 3, 13));
        assertEquals(64, config.questionCount);
        // The id packs level, chapter and drill as level × 10000 + chapter × 100 + drill: 1, 3, 13
        // gives 10000 + 300 + 13 = 10313.
        assertEquals(10313, config.drillNumber);
        assertEquals(List.of(ActionKind.G2), config.clefs);
        // A single clef yields a fixed clef setting built from that clef's kind, and multipleClefs
        // stays false.
        assertEquals(ClefType.fromKind(ActionKind.G2), config.clefSetting);
        assertFalse(config.multipleClefs);
        assertEquals(KeySignatureType.RANDOM, config.keySignatureSetting);
        assertTrue(config.multipleKeys);
        // Six keys at random set multipleKeys, and the A major and E flat major checks confirm the
        // set holds keys with sharps and with flats.
        assertEquals(6, config.keySignatures.size());
        assertTrue(config.keySignatures.contains(KeySignature.A_MAJOR));
        assertTrue(config.keySignatures.contains(KeySignature.E_FLAT_MAJOR));
        assertEquals(4, config.minNotesPerKey);
        assertEquals(6, config.maxNotesPerKey);
        assertFalse(config.allowRepeats);
        // The list is read raw and each element cast, so the octave of every treble note can be
        // checked against 3..6.
        for (Object note : (List) config.notesByClef.get(ActionKind.G2)) {
            int octave = CalendarUtils.octave(((CalendarUtils) note).value);
            assertTrue(octave >= 3 && octave <= 6);
        }

        // The first drill: one clef, C major, 32 questions.
        DrillConfig first = DrillConfig.forLevel(DrillType.NOTE_READING, ChapterLevel.of(1, 1, 1));
        assertEquals(32, first.questionCount);
        assertEquals(List.of(KeySignature.C_MAJOR), first.keySignatures);
        // With one key, the setting names that key rather than RANDOM.
        assertEquals(KeySignatureType.fromKey(KeySignature.C_MAJOR), first.keySignatureSetting);
    }

    @Test
    public void aCustomDrillWithARandomFirstKeySignatureStartsOnARandomOne() {
        // The drill string gives firstKeySignature as -456 next to two keys, and the config
        // reports the RANDOM setting for it. The null third argument is accepted here.
        DrillConfig config = DrillConfig.forCustomDrill(DrillType.NOTE_READING,
                new CustomDrill("31|clefs=2|keySignatures=0,2|firstKeySignature=-456"), null);
        assertEquals(KeySignatureType.RANDOM, config.keySignatureSetting);
    }

    @Test
    public void classicDrillsFollowEachOtherThroughChaptersAndLevels() {
        ChapterLevel drill = ChapterLevel.fromId(10109);
        // Drill 9 of chapter 1 is the last of its chapter, so next() moves to drill 1 of chapter 2
        // (10201). previous() undoes the step.
        assertEquals(10201, drill.next().id);
        assertEquals(10109, drill.next().previous().id);
        // The last drill of level 1 (chapter 8, the clef cocktail) leads to level 2.
        assertEquals(20101, ChapterLevel.fromId(10804).next().id);
        // fromId returns null for an id past a chapter's last drill, and next() and previous()
        // return null at the two ends.
        assertNull(ChapterLevel.fromId(10805));
        assertNull(ChapterLevel.fromId(31004).next());
        assertNull(ChapterLevel.fromId(10101).previous());
    }

    @Test
    public void theSchedulerDeliversAMessageWhenItIsDueAndNothingOnceClosed() {
        List<Object> delivered = new ArrayList<>();
        // MainScope runs on Robolectric's main looper, so the messages only arrive while the test
        // idles that looper.
        JobManager scheduler = new JobManager(CoroutineScopeKt.MainScope(), message -> {
            delivered.add(message);
            return kotlin.Unit.INSTANCE;
        });
        FinishMessage finish = new FinishMessage();
        // The due time is the scheduler clock's current raw value plus the finish delay. The
        // asserts below need that delay to be over one second and at most two.
        long dueAt = DefaultDispatchers.plus(scheduler.clock.get().raw, DrillTimings.finishMessageDelay);
        scheduler.schedule(UUID.randomUUID(), finish, dueAt);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of(finish), delivered);
        // A delivered job is removed from pendingJobs.
        assertTrue(scheduler.pendingJobs.isEmpty());

        scheduler.schedule(UUID.randomUUID(), new FinishMessage(), DefaultDispatchers.plus(scheduler.clock.get().raw, DrillTimings.finishMessageDelay));
        // Closing before the due time drops the scheduled message, so two more seconds deliver
        // nothing new.
        scheduler.close();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, delivered.size());
    }
}
