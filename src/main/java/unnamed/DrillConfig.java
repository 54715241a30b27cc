package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What a note-reading drill draws its questions from (DrillSession builds it, DrillState reads
 * it): the clefs and the notes of each clef (packed notes, CalendarUtils, a note listed twice
 * comes twice as often), the key signatures, the first clef and key signature (a fixed one, or
 * RANDOM), how many questions run on one clef or key signature before it may (min) or must (max)
 * change (-1: no limit), whether the clef and key signature stand at the start of the staff (else
 * the first question shows them), the number of questions (0: no end), whether a note may come
 * twice in a row (a drill of one or two notes), and the custom drills' low-notes audio. drillNumber
 * and configId name the drill (a classic drill's code, an arcade drill's number, 0 for a custom
 * drill). action and standard are the arcade config's own values; no caller reads them.
 */
public final class DrillConfig {
    public final int questionCount;
    public final int configId;
    public final Object action;
    public final boolean standard;
    public final int drillNumber;
    public final List clefs;
    public final ClefType clefSetting;
    public final boolean multipleClefs;
    public final int minNotesPerClef;
    public final int maxNotesPerClef;
    public final boolean clefOnStaff;
    public final List keySignatures;
    public final KeySignatureType keySignatureSetting;
    public final boolean multipleKeys;
    public final int minNotesPerKey;
    public final int maxNotesPerKey;
    public final boolean keySignatureOnStaff;
    public final LinkedHashMap notesByClef;
    public final boolean allowRepeats;
    public final LowNotesMode lowNotesMode;

    public DrillConfig(int questionCount, int configId, Object action, boolean standard, int drillNumber,
                       List clefs, ClefType clefSetting, boolean multipleClefs, int minNotesPerClef, int maxNotesPerClef,
                       boolean clefOnStaff, List keySignatures, KeySignatureType keySignatureSetting, boolean multipleKeys,
                       int minNotesPerKey, int maxNotesPerKey, boolean keySignatureOnStaff, LinkedHashMap notesByClef,
                       boolean allowRepeats, LowNotesMode lowNotesMode) {
        this.questionCount = questionCount;
        this.configId = configId;
        this.action = action;
        this.standard = standard;
        this.drillNumber = drillNumber;
        this.clefs = clefs;
        this.clefSetting = clefSetting;
        this.multipleClefs = multipleClefs;
        this.minNotesPerClef = minNotesPerClef;
        this.maxNotesPerClef = maxNotesPerClef;
        this.clefOnStaff = clefOnStaff;
        this.keySignatures = keySignatures;
        this.keySignatureSetting = keySignatureSetting;
        this.multipleKeys = multipleKeys;
        this.minNotesPerKey = minNotesPerKey;
        this.maxNotesPerKey = maxNotesPerKey;
        this.keySignatureOnStaff = keySignatureOnStaff;
        this.notesByClef = notesByClef;
        this.allowRepeats = allowRepeats;
        this.lowNotesMode = lowNotesMode;
    }

    /** The key signature with this many sharps (positive) or flats (negative), C major for 0. */
    static KeySignature keySignatureOf(int accidentalCount) {
        for (KeySignature keySignature : KeySignature.values()) {
            if (keySignature.accidentalCount == accidentalCount) {
                return keySignature;
            }
        }
        return null;
    }

    /** A drill of one or two notes in all may repeat its note; any more may not. */
    static boolean fewNotes(LinkedHashMap notesByClef) {
        int count = 0;
        for (Object notes : notesByClef.values()) {
            count += ((List) notes).size();
        }
        return count <= 2;
    }

    /**
     * A classic drill's config from the older versions' drill tables
     * (com.zalberio.completetrainerapps.drill.DrillConfig), keyed by the drill's code.
     */
    public static DrillConfig forLevel(DrillType type, ChapterLevel level) {
        int code = level.id;
        ArrayList<Integer> clefCodes = new ArrayList<>();
        com.zalberio.completetrainerapps.drill.DrillConfig.getAvailableClefs(code, clefCodes);
        ArrayList clefs = new ArrayList();
        for (int clefCode : clefCodes) {
            clefs.add(ActionKind.fromNumber(clefCode));
        }
        int firstClef = com.zalberio.completetrainerapps.drill.DrillConfig.getFirstClef(code, clefCodes);
        ClefType clefSetting = firstClef == com.zalberio.completetrainerapps.drill.DrillConfig.RANDOM_CLEF
                ? ClefType.RANDOM : ClefType.fromKind(ActionKind.fromNumber(firstClef));

        ArrayList<Integer> keyCodes = new ArrayList<>();
        com.zalberio.completetrainerapps.drill.DrillConfig.getAvailableKeySignatures(code, keyCodes);
        ArrayList keys = new ArrayList();
        for (int keyCode : keyCodes) {
            keys.add(keySignatureOf(keyCode));
        }
        int firstKey = com.zalberio.completetrainerapps.drill.DrillConfig.getFirstKeySignature(code, keyCodes);
        KeySignatureType keySetting = firstKey == com.zalberio.completetrainerapps.drill.DrillConfig.RANDOM_KEY_SIGNATURE
                ? KeySignatureType.RANDOM : KeySignatureType.fromKey(keySignatureOf(firstKey));

        HashMap<Integer, ArrayList<Note>> notes = new HashMap<>();
        com.zalberio.completetrainerapps.drill.DrillConfig.getAvailableNotes(code, notes);
        LinkedHashMap notesByClef = new LinkedHashMap();
        for (int clefCode : clefCodes) {
            ArrayList packed = new ArrayList();
            ArrayList<Note> clefNotes = notes.get(clefCode);
            if (clefNotes != null) {
                for (Note note : clefNotes) {
                    packed.add(new CalendarUtils(note.getId()));
                }
            }
            notesByClef.put(ActionKind.fromNumber(clefCode), packed);
        }
        return new DrillConfig(
                com.zalberio.completetrainerapps.drill.DrillConfig.getNumberOfQuestions(code), code, null, true, code,
                clefs, clefSetting, clefs.size() > 1,
                com.zalberio.completetrainerapps.drill.DrillConfig.getMinimumNumberOfNotesBeforeClefChange(code),
                com.zalberio.completetrainerapps.drill.DrillConfig.getMaximumNumberOfNotesBeforeClefChange(code),
                com.zalberio.completetrainerapps.drill.DrillConfig.startsWithAFixedClef(code, clefCodes),
                keys, keySetting, keys.size() > 1,
                com.zalberio.completetrainerapps.drill.DrillConfig.getMinimumNumberOfNotesBeforeKeySignatureChange(code),
                com.zalberio.completetrainerapps.drill.DrillConfig.getMaximumNumberOfNotesBeforeKeySignatureChange(code),
                com.zalberio.completetrainerapps.drill.DrillConfig.startsWithAFixedKeySignature(code, keyCodes),
                notesByClef, fewNotes(notesByClef), LowNotesMode.NOT_SET);
    }

    /**
     * A custom drill's config from its properties, as the older versions read a custom drill:
     * "clefs", "notePositions_<clef>" (staff positions), "firstClef" (-123 random),
     * "startsWithAFixedClef", the clef-change counts, "keySignatures" (none: C major),
     * "firstKeySignature" (-456 random), "startsWithAFixedKeySignature", the key-change counts
     * (2 to 32, 4 and 6 when unset), "questions", "lowNotesAndAudio". A first clef or key
     * signature the drill does not list falls back to the first listed one. The low-notes audio
     * applies only when the range goes below octave 2 (or starts on C2 with G flat major listed);
     * adding an octave to all notes becomes adding it to the low ones when the range reaches
     * octave 6. A key signature other than C major keeps the clef on the staff. program is the
     * custom program the drill belongs to (its scoring is the drill's own, CustomDrill).
     */
    public static DrillConfig forCustomDrill(DrillType type, CustomDrill drill, CustomProgram program) {
        ArrayList clefs = new ArrayList();
        int[] clefCodes = drill.getIntArrayProperty("clefs");
        if (clefCodes != null) {
            for (int clefCode : clefCodes) {
                ActionKind clef = ActionKind.fromNumber(clefCode);
                if (clef != null) {
                    clefs.add(clef);
                }
            }
        }
        ClefType clefSetting = ClefType.RANDOM;
        int firstClef = drill.getIntProperty(-123, "firstClef");
        if (firstClef != -123 || clefs.size() == 1) {
            ActionKind clef = ActionKind.fromNumber(firstClef);
            clefSetting = ClefType.fromKind(clef != null && clefs.contains(clef) ? clef : (ActionKind) clefs.get(0));
        }
        boolean clefOnStaff = drill.getIntProperty(0, "startsWithAFixedClef") > 0;

        ArrayList keys = new ArrayList();
        int[] keyCodes = drill.getIntArrayProperty("keySignatures");
        if (keyCodes != null) {
            for (int keyCode : keyCodes) {
                KeySignature key = keySignatureOf(keyCode);
                if (key != null) {
                    keys.add(key);
                }
            }
        }
        if (keys.isEmpty()) {
            keys.add(KeySignature.C_MAJOR);
        }
        KeySignature firstKey = keySignatureOf(drill.getIntProperty(-456, "firstKeySignature"));
        KeySignatureType keySetting = drill.getIntProperty(-456, "firstKeySignature") == -456 && keys.size() > 1
                ? KeySignatureType.RANDOM
                : KeySignatureType.fromKey(firstKey != null && keys.contains(firstKey) ? firstKey : (KeySignature) keys.get(0));
        if (keys.size() > 1 || keys.get(0) != KeySignature.C_MAJOR) {
            clefOnStaff = true;
        }

        LinkedHashMap notesByClef = new LinkedHashMap();
        int lowest = Integer.MAX_VALUE;
        int highest = Integer.MIN_VALUE;
        for (Object clefObject : clefs) {
            ActionKind clef = (ActionKind) clefObject;
            ArrayList packed = new ArrayList();
            int[] positions = drill.getIntArrayProperty("notePositions_" + clef.number);
            if (positions != null) {
                for (int position : positions) {
                    Note note = Clef.getNoteAt(clef.number, position);
                    packed.add(new CalendarUtils(note.getId()));
                    int pitch = note.getOctave() * 10 + note.getNote();
                    lowest = Math.min(lowest, pitch);
                    highest = Math.max(highest, pitch);
                }
            }
            notesByClef.put(clef, packed);
        }
        LowNotesMode lowNotesMode = LowNotesMode.NOT_SET;
        if (lowest < 20 || (lowest == 21 && keys.contains(KeySignature.G_FLAT_MAJOR))) {
            LowNotesMode stored = LowNotesMode.fromCode(drill.getIntProperty(3, "lowNotesAndAudio"));
            lowNotesMode = stored != null ? stored : LowNotesMode.NOT_SET;
        }
        if (lowNotesMode == LowNotesMode.ADD_OCTAVE_TO_ALL_NOTES && highest / 10 == 6) {
            lowNotesMode = LowNotesMode.ADD_OCTAVE_TO_LOW_NOTES;
        }
        return new DrillConfig(drill.getIntProperty(0, "questions"), 0, null, false, 0,
                clefs, clefSetting, clefs.size() > 1,
                drill.getIntProperty(-1, "minimumNumberOfNotesBeforeAClefChange"),
                drill.getIntProperty(-1, "maximumNumberOfNotesBeforeAClefChange"),
                clefOnStaff, keys, keySetting, keys.size() > 1,
                Math.max(2, Math.min(32, drill.getIntProperty(4, "minimumNumberOfNotesBeforeAKeySignatureChange"))),
                Math.max(2, Math.min(32, drill.getIntProperty(6, "maximumNumberOfNotesBeforeAKeySignatureChange"))),
                drill.getIntProperty(0, "startsWithAFixedKeySignature") > 0,
                notesByClef, fewNotes(notesByClef), lowNotesMode);
    }
}
