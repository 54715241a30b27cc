/*
 * Builds the editable option state for a custom clef and key signature drill. It loads each value
 * from the drill being edited, then from the last stored drill pattern, then from fixed fallbacks.
 * Which options exist depends on how many clefs and key signatures the drill has and on whether it
 * belongs to a custom program with scoring or stars turned on. The clamp and validate methods keep
 * the counters within range and consistent with each other. writeTo copies the state back into a
 * drill's property table, and it runs when saving, when refreshing the generated description and
 * when storing defaults.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import androidx.compose.foundation.text.input.TextFieldState;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Clef and key exercise settings
 */
public final class ClefAndKeyExerciseSettings extends CustomDrillState {

    /**
     * Read from the drill only when it has no key signatures; otherwise writeTo always stores it
     * as on.
     */
    public final MutableState startsWithFixedClef;
    public final MutableState firstClef;
    /**
     * Used only when the drill has more than one clef; the constructor sets 4 when no stored value
     * exists.
     */
    public final IntCounter minNotesBeforeClefChange;
    public final IntCounter maxNotesBeforeClefChange;
    public final MutableState startsWithFixedKeySignature;
    public final MutableState firstKeySignature;
    public final IntCounter minNotesBeforeKeySignatureChange;
    public final IntCounter maxNotesBeforeKeySignatureChange;
    public final MutableState focusOn;
    /**
     * Holds a stored percentage; the constructor loads it, and writeTo stores it, with no range
     * check.
     */
    public final IntCounter percentageOfForcedSeconds;
    /**
     * Null means no limit is stored, and writeTo then removes the property.
     */
    public final MutableState maxIntervalNumber;
    public final MutableState lowNotesAndAudio;
    public final MutableState noteInputStyle;
    /**
     * Zero is allowed only outside a program; validateQuestions raises any other value below 8 to
     * 8.
     */
    public final IntCounter questions;
    public final IntCounter maxWrongAnswers4Stars;
    public final IntCounter maxWrongAnswers3Stars;
    public final IntCounter maxWrongAnswers2Stars;
    public final IntCounter pointsPerAnswer;
    /**
     * Stored in milliseconds; validateTimeLimit keeps it between 400 and 8000 in steps of 100.
     */
    public final IntCounter timeLimit;
    public final IntCounter bonusPointsPerMs;
    public final MutableState forcedTimeLimit;
    public final MutableState nameMode;
    /**
     * Starts empty; the constructor fills it with either the custom name or defaultName.
     */
    public final TextFieldState nameField;
    public final MutableState descriptionMode;
    /**
     * Text generated from the drill by getClefDescription; writeTo compares the description field
     * against it to tell custom text from generated text.
     */
    public final MutableState descriptionText;
    public final TextFieldState descriptionField;
    /**
     * The drill's generated title; writeTo treats a name equal to this as not custom.
     */
    public final String defaultName;
    /**
     * Built from the drill's "keySignatures" codes, so its size decides which key signature
     * options exist.
     */
    public final ImmutableList keySignatures;
    public final ImmutableList clefs;
    /**
     * Codes read for the first clef only; canFocusOnNote and the focusOn check test against this
     * list.
     */
    public final ImmutableList notePositions;
    /**
     * The second value of the drill's note range; a hundreds digit above 5 changes the low-notes
     * default.
     */
    public final int rangeCode;
    /**
     * The first value of the drill's note range, which hasLowNotesOption tests.
     */
    public final int keySignatureCode;

    public ClefAndKeyExerciseSettings(String mode) {
        // Calls the parent constructor first so customDrill, the drill UIDs and program are set
        // before the code below reads them.
        super(mode, ChooserType.OPTIONS);

        // The same Boolean.FALSE object is shared by both fixed-start flags.
        Boolean defaultBool = Boolean.FALSE;
        this.startsWithFixedClef = StateFactory.createState(defaultBool);
        ClefType randomClef = ClefType.RANDOM;
        this.firstClef = StateFactory.createState(randomClef);
        this.minNotesBeforeClefChange = new IntCounter(0);
        this.maxNotesBeforeClefChange = new IntCounter(0);
        this.startsWithFixedKeySignature = StateFactory.createState(defaultBool);
        KeySignatureType randomKeySignature = KeySignatureType.RANDOM;
        this.firstKeySignature = StateFactory.createState(randomKeySignature);
        this.minNotesBeforeKeySignatureChange = new IntCounter(0);
        this.maxNotesBeforeKeySignatureChange = new IntCounter(0);
        // Null focus means no note is favoured; writeTo then removes the property.
        this.focusOn = StateFactory.createState(null);
        this.percentageOfForcedSeconds = new IntCounter(0);
        this.maxIntervalNumber = StateFactory.createState(null);
        this.lowNotesAndAudio = StateFactory.createState(LowNotesMode.NOT_SET);
        this.noteInputStyle = StateFactory.createState(null);
        this.questions = new IntCounter(0);
        this.maxWrongAnswers4Stars = new IntCounter(3);
        this.maxWrongAnswers3Stars = new IntCounter(6);
        this.maxWrongAnswers2Stars = new IntCounter(9);
        this.pointsPerAnswer = new IntCounter(100);
        this.timeLimit = new IntCounter(0);
        this.bonusPointsPerMs = new IntCounter(1);
        this.forcedTimeLimit = StateFactory.createState(Boolean.TRUE);
        TextSourceMode automatic = TextSourceMode.AUTOMATIC;
        this.nameMode = StateFactory.createState(automatic);
        this.nameField = new TextFieldState();
        TextSourceMode none = TextSourceMode.NONE;
        this.descriptionMode = StateFactory.createState(none);
        this.descriptionText = StateFactory.createState("");
        this.descriptionField = new TextFieldState();

        // Every option below is read from this drill, so it must exist.
        CustomDrill drill = this.customDrill;
        if (drill == null) {
            Logger2.error("Required value was null.");
            // Throwing null raises a NullPointerException, so construction fails when no drill is
            // set.
            throw null;
        }
        DrillType drillType = drill.drillType;

        // Defaults come from the last stored custom drill pattern, or from the drill type
        String saved = (String) PreferenceStore.get(PreferenceKeys.lastCustomDrillPattern, new Object[]{31}, null, 6);
        // An empty stored pattern is treated the same as no stored pattern.
        if (saved.length() == 0) {
            saved = null;
        }
        CustomDrill defaults;
        found:
        {
            if (saved != null) {
                Object parsed;
                try {
                    // A stored pattern that fails to parse is caught and wrapped instead of
                    // thrown, so bad saved data only loses the stored defaults.
                    parsed = new CustomDrill(saved);
                } catch (Throwable error) {
                    parsed = new FailureResult(error);
                }
                defaults = (CustomDrill) (parsed instanceof FailureResult ? null : parsed);
                if (defaults != null) {
                    break found;
                }
            }
            // Reached when nothing is stored or parsing failed: a fresh drill for the same drill
            // type supplies the defaults.
            defaults = new CustomDrill(drillType);
        }

        // Codes that KeySignatureUtil.keySignatureFromCount cannot resolve are dropped, so the list
        // may be shorter than the stored array. A missing property gives an empty list.
        int[] keySignatureCodes = drill.getIntArrayProperty("keySignatures");
        int[] keySignatureArray = keySignatureCodes == null ? new int[0] : keySignatureCodes;
        IntArrayView keySignatureView = new IntArrayView(keySignatureArray);
        ArrayList<KeySignature> keySignatureList = new ArrayList<>();
        IntArrayIterator keySignatureIterator = new IntArrayIterator(keySignatureView, (byte) 0);
        while (keySignatureIterator.hasNext()) {
            int code = ((Number) keySignatureIterator.next()).intValue();
            KeySignature keySignature = KeySignatureUtil.keySignatureFromCount(code);
            if (keySignature != null) {
                keySignatureList.add(keySignature);
            }
        }
        // The wrapped list gives the fields the contains and size checks that the settings below
        // depend on.
        this.keySignatures = ContentHolder.wrap(keySignatureList);

        int[] clefCodes = drill.getIntArrayProperty("clefs");
        int[] clefArray = clefCodes == null ? new int[0] : clefCodes;
        IntArrayView clefView = new IntArrayView(clefArray);
        ArrayList<ActionKind> clefList = new ArrayList<>();
        IntArrayIterator clefIterator = new IntArrayIterator(clefView, (byte) 0);
        while (clefIterator.hasNext()) {
            int code = ((Number) clefIterator.next()).intValue();
            // Codes that ConfigKey.fromCode returns null for are dropped, as with key signatures.
            ActionKind clef = ConfigKey.fromCode(code);
            if (clef != null) {
                clefList.add(clef);
            }
        }
        this.clefs = ContentHolder.wrap(clefList);

        ValuePair noteRange = ComposeHelpersKt.getNoteRange(drill);
        // The casts require both halves of the pair to be CalendarUtils values.
        this.keySignatureCode = ((CalendarUtils) noteRange.first).value;
        this.rangeCode = ((CalendarUtils) noteRange.second).value;

        ImmutableList positions;
        if (!this.clefs.isEmpty()) {
            // The property key ends in the first clef's number, for example "notePositions_3" when
            // that number is 3; a missing property gives an empty list.
            int[] positionCodes = drill.getIntArrayProperty("notePositions_" + (int) ((ActionKind) this.clefs.get(0)).number);
            int[] positionArray = positionCodes == null ? new int[0] : positionCodes;
            positions = ContentHolder.wrap(new IntArrayView(positionArray));
        } else {
            // With no clefs the list is empty, so canFocusOnNote is false.
            positions = ExtensionsKt.persistentListOf();
        }
        this.notePositions = positions;

        if (((AbstractList) this.keySignatures).isEmpty()) {
            // The value -1 means not stored, so the lookup falls back to the defaults drill and
            // then to a value chosen by clef count.
            int value = drill.getIntProperty(-1, "startsWithAFixedClef");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "startsWithAFixedClef");
            }
            if (value < 0) {
                // When nothing is stored, two or more clefs give false (no fixed clef) and a
                // single clef gives true.
                if (((AbstractList) this.clefs).getSize() > 1) {
                    value = 0;
                } else {
                    value = 1;
                }
            }
            this.startsWithFixedClef.setValue(value > 0);
        }

        if (((AbstractList) this.clefs).getSize() > 1) {
            // A different sentinel is used for each source; when neither source holds a code that
            // matches a ClefType, match stays null and RANDOM is used.
            int code = drill.getIntProperty(-999, "firstClef");
            if (code == -999) {
                code = defaults.getIntProperty(-123, "firstClef");
            }
            EnumEntries values = ClefType.VALUES;
            int count = values.size();
            Enum match = null;
            // Linear search over the enum entries for the first one whose code equals the stored
            // code.
            for (int index = 0; index < count; index++) {
                Enum candidate = (Enum) values.get(index);
                if (((IntCodedEnum) candidate).getCode() == code) {
                    match = candidate;
                    break;
                }
            }
            ClefType clefType = (ClefType) match;
            this.firstClef.setValue(clefType == null ? randomClef : clefType);
            // A first clef linked to a clef this drill does not use is replaced by RANDOM, so the
            // saved choice cannot point outside the clef list.
            ActionKind linkedClef = ((ClefType) this.firstClef.getValue()).getLinked();
            if (linkedClef != null && !this.clefs.contains(linkedClef)) {
                this.firstClef.setValue(randomClef);
            }
        }

        if (((AbstractList) this.clefs).getSize() > 1) {
            int value = drill.getIntProperty(-1, "minimumNumberOfNotesBeforeAClefChange");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "minimumNumberOfNotesBeforeAClefChange");
            }
            // Stored values of zero or more are kept as they are; only a missing value becomes 4,
            // and later clamping sets the range.
            this.minNotesBeforeClefChange.set(value < 0 ? 4 : value);
        }

        if (((AbstractList) this.clefs).getSize() > 1) {
            int value = drill.getIntProperty(-1, "maximumNumberOfNotesBeforeAClefChange");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "maximumNumberOfNotesBeforeAClefChange");
            }
            // With nothing stored the clef change window is 4 to 6 notes.
            this.maxNotesBeforeClefChange.set(value < 0 ? 6 : value);
        }

        if (!this.keySignatures.isEmpty()) {
            int value = drill.getIntProperty(-1, "startsWithAFixedKeySignature");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "startsWithAFixedKeySignature");
            }
            // A missing value becomes 1, so a drill with key signatures starts with a fixed one
            // unless told otherwise.
            this.startsWithFixedKeySignature.setValue((value < 0 ? 1 : value) > 0);
        }

        // Needs two or more key signatures, the same condition writeTo uses for this property.
        if (((AbstractList) this.keySignatures).getSize() > 1) {
            int code = drill.getIntProperty(-999, "firstKeySignature");
            if (code == -999) {
                code = defaults.getIntProperty(-456, "firstKeySignature");
            }
            EnumEntries values = KeySignatureType.VALUES;
            int count = values.size();
            Enum match = null;
            for (int index = 0; index < count; index++) {
                Enum candidate = (Enum) values.get(index);
                if (((IntCodedEnum) candidate).getCode() == code) {
                    match = candidate;
                    break;
                }
            }
            KeySignatureType keySignatureType = (KeySignatureType) match;
            this.firstKeySignature.setValue(keySignatureType == null ? randomKeySignature : keySignatureType);
            KeySignature linkedKeySignature = ((KeySignatureType) this.firstKeySignature.getValue()).getLinked();
            // A first key signature linked to one missing from this drill's list falls back to
            // RANDOM.
            if (linkedKeySignature != null && !this.keySignatures.contains(linkedKeySignature)) {
                this.firstKeySignature.setValue(randomKeySignature);
            }
        }

        if (((AbstractList) this.keySignatures).getSize() > 1) {
            int value = drill.getIntProperty(-1, "minimumNumberOfNotesBeforeAKeySignatureChange");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "minimumNumberOfNotesBeforeAKeySignatureChange");
            }
            // The same defaults as for clef changes: at least 4 notes and at most 6 unless stored
            // otherwise.
            this.minNotesBeforeKeySignatureChange.set(value < 0 ? 4 : value);
        }

        if (((AbstractList) this.keySignatures).getSize() > 1) {
            int value = drill.getIntProperty(-1, "maximumNumberOfNotesBeforeAKeySignatureChange");
            if (value < 0) {
                value = defaults.getIntProperty(-1, "maximumNumberOfNotesBeforeAKeySignatureChange");
            }
            this.maxNotesBeforeKeySignatureChange.set(value < 0 ? 6 : value);
        }

        // Focus applies only with exactly one clef and 3 to 10 note positions, so otherwise it
        // stays null.
        if (this.canFocusOnNote()) {
            int focus = drill.getIntProperty(-666, "focusOn");
            if (focus == -666) {
                // Only fall back to the stored defaults for drills that are not saved ones
                String uid = this.customDrillUID;
                if (uid == null || uid.length() == 0) {
                    String programUid = this.customProgramDrillUID;
                    if (programUid == null || programUid.length() == 0) {
                        focus = defaults.getIntProperty(-666, "focusOn");
                    }
                }
            }
            // A stored focus is kept only if it is still one of the note positions; for example, a
            // focus of 7 with positions 1 to 5 becomes null.
            this.focusOn.setValue(focus != -666 && this.notePositions.contains(Integer.valueOf(focus)) ? Integer.valueOf(focus) : null);
        }

        int forcedSeconds = drill.getIntProperty(-1, "percentageOfForcedSeconds");
        // A negative or missing drill value falls back to the defaults drill, and to 0 if that has
        // none.
        this.percentageOfForcedSeconds.set(forcedSeconds < 0 ? defaults.getIntProperty(0, "percentageOfForcedSeconds") : forcedSeconds);

        // Like focusOn, the stored default applies only when the drill has neither a custom drill
        // UID nor a program drill UID.
        int maxInterval = drill.getIntProperty(-666, "maxIntervalNumber");
        if (maxInterval == -666) {
            String uid = this.customDrillUID;
            if (uid == null || uid.length() == 0) {
                String programUid = this.customProgramDrillUID;
                if (programUid == null || programUid.length() == 0) {
                    maxInterval = defaults.getIntProperty(-666, "maxIntervalNumber");
                }
            }
        }
        // -666 stays the marker for no limit and becomes null.
        this.maxIntervalNumber.setValue(maxInterval == -666 ? null : Integer.valueOf(maxInterval));

        // The low-notes option exists only for the ranges hasLowNotesOption accepts; otherwise the
        // field keeps NOT_SET.
        if (this.hasLowNotesOption()) {
            int code = drill.getIntProperty(-1, "lowNotesAndAudio");
            if (code < 0) {
                // When the defaults drill has no value, code 2 is looked up among the LowNotesMode
                // codes.
                code = defaults.getIntProperty(2, "lowNotesAndAudio");
            }
            EnumEntries values = LowNotesMode.VALUES;
            int count = values.size();
            Enum match = null;
            for (int index = 0; index < count; index++) {
                Enum candidate = (Enum) values.get(index);
                if (((IntCodedEnum) candidate).getCode() == code) {
                    match = candidate;
                    break;
                }
            }
            LowNotesMode lowNotesMode = (LowNotesMode) match;
            LowNotesMode allNotes = LowNotesMode.ADD_OCTAVE_TO_ALL_NOTES;
            // A code that matches no mode becomes ADD_OCTAVE_TO_ALL_NOTES.
            this.lowNotesAndAudio.setValue(lowNotesMode == null ? allNotes : lowNotesMode);
            // For example, a rangeCode of 612 gives 6, which is above 5, so ALL_NOTES is narrowed
            // to ADD_OCTAVE_TO_LOW_NOTES; a value of 512 gives 5 and keeps it.
            if (this.rangeCode / 100 > 5 && (LowNotesMode) this.lowNotesAndAudio.getValue() == allNotes) {
                this.lowNotesAndAudio.setValue(LowNotesMode.ADD_OCTAVE_TO_LOW_NOTES);
            }
        }

        // A negative value means not stored; the defaults drill is read only for drills with no
        // UIDs, the same rule as focusOn.
        int inputStyle = drill.getIntProperty(-1, "noteInputStyle");
        if (inputStyle < 0) {
            String uid = this.customDrillUID;
            if (uid == null || uid.length() == 0) {
                String programUid = this.customProgramDrillUID;
                if (programUid == null || programUid.length() == 0) {
                    inputStyle = defaults.getIntProperty(-1, "noteInputStyle");
                }
            }
        }
        // 0 = wheel, 1 = keyboard, 2 = pure keyboard
        this.noteInputStyle.setValue(inputStyle != 0 ? inputStyle != 1 ? inputStyle != 2 ? null : NoteInputStyle.KEYBOARD_PURE : NoteInputStyle.KEYBOARD : NoteInputStyle.WHEEL);

        // Three steps: the drill's value, then the defaults drill, then 48 in a program or 0
        // outside one.
        this.setQuestions(drill.getIntProperty(-1, "questions"));
        if (this.questions.get() < 0) {
            this.setQuestions(defaults.getIntProperty(-1, "questions"));
        }
        if (this.questions.get() < 0) {
            this.setQuestions(this.hasProgram() ? 48 : 0);
        }
        // A program drill never keeps 0 questions; a stored 0 is replaced by 48.
        if (this.hasProgram() && this.questions.get() == 0) {
            this.setQuestions(48);
        }

        if (this.hasProgram()) {
            CustomProgram program = this.program;
            if (program == null) {
                Logger2.error("Required value was null.");
                throw null;
            }
            // The star limits are loaded only when the program has stars, so outside a program
            // they keep their initial 3, 6 and 9.
            if (program.areStarsEnabled()) {
                this.setMaxWrongAnswers4Stars(drill.getIntProperty(-1, "maxWrongAnswers_4stars"));
                if (this.maxWrongAnswers4Stars.get() < 0) {
                    this.setMaxWrongAnswers4Stars(defaults.getIntProperty(-1, "maxWrongAnswers_4stars"));
                }
                if (this.maxWrongAnswers4Stars.get() < 0) {
                    this.setMaxWrongAnswers4Stars(3);
                }

                this.setMaxWrongAnswers3Stars(drill.getIntProperty(-1, "maxWrongAnswers_3stars"));
                if (this.maxWrongAnswers3Stars.get() < 0) {
                    this.setMaxWrongAnswers3Stars(defaults.getIntProperty(-1, "maxWrongAnswers_3stars"));
                }
                if (this.maxWrongAnswers3Stars.get() < 0) {
                    this.setMaxWrongAnswers3Stars(6);
                }

                this.setMaxWrongAnswers2Stars(drill.getIntProperty(-1, "maxWrongAnswers_2stars"));
                if (this.maxWrongAnswers2Stars.get() < 0) {
                    this.setMaxWrongAnswers2Stars(defaults.getIntProperty(-1, "maxWrongAnswers_2stars"));
                }
                if (this.maxWrongAnswers2Stars.get() < 0) {
                    this.setMaxWrongAnswers2Stars(9);
                }
            }
        }

        // The labelled block lets a program with scoring turned off skip all three scoring values,
        // which then keep their initial values.
        scoring:
        {
            if (this.hasProgram()) {
                CustomProgram program = this.program;
                if (program == null) {
                    Logger2.error("Required value was null.");
                    throw null;
                }
                if (!program.isScoringEnabled()) {
                    break scoring;
                }
            }

            this.setPointsPerAnswer(drill.getIntProperty(-1, "pointsPerAnswer"));
            if (this.pointsPerAnswer.get() < 0) {
                this.setPointsPerAnswer(defaults.getIntProperty(-1, "pointsPerAnswer"));
            }
            if (this.pointsPerAnswer.get() < 0) {
                this.setPointsPerAnswer(100);
            }

            this.setTimeLimit(drill.getIntProperty(-1, "timeLimit"));
            if (this.timeLimit.get() < 0) {
                this.setTimeLimit(defaults.getIntProperty(-1, "timeLimit"));
            }
            if (this.timeLimit.get() < 0) {
                // With no stored value the time limit is 2000 ms.
                this.setTimeLimit(2000);
            }

            this.setBonusPointsPerMs(drill.getIntProperty(-1, "bonusPointsPerMs"));
            if (this.bonusPointsPerMs.get() < 0) {
                this.setBonusPointsPerMs(defaults.getIntProperty(-1, "bonusPointsPerMs"));
            }
            if (this.bonusPointsPerMs.get() < 0) {
                this.setBonusPointsPerMs(1);
            }
        }

        if (this.hasProgram()) {
            CustomProgram program = this.program;
            if (program == null) {
                Logger2.error("Required value was null.");
                throw null;
            }
            // forcedTimeLimit is read only when the program needs at least one star.
            if (program.getRequiredStars() > 0) {
                int value = drill.getIntProperty(-1, "forcedTimeLimit");
                // Any value other than 0 counts as true, so when neither drill stores a value the
                // -1 fallback gives true.
                this.forcedTimeLimit.setValue((value < 0 ? defaults.getIntProperty(-1, "forcedTimeLimit") : value) != 0);
            }
        }

        AppContainer container = AppContainer.shared;
        if (container == null) {
            // AppContainer.shared is an uninitialised Kotlin lateinit property here, so this
            // throws instead of continuing with null.
            Intrinsics.throwUninitializedPropertyAccessException("shared");
            throw null;
        }
        Resources resources = container.getContext().getResources();

        // When no "name" property is stored, code 1 is looked up among the TextSourceMode codes;
        // an unmatched code gives AUTOMATIC.
        int nameCode = drill.getIntProperty(1, "name");
        EnumEntries textModes = TextSourceMode.VALUES;
        int textModeCount = textModes.size();
        Enum nameMatch = null;
        for (int index = 0; index < textModeCount; index++) {
            Enum candidate = (Enum) textModes.get(index);
            if (((IntCodedEnum) candidate).getCode() == nameCode) {
                nameMatch = candidate;
                break;
            }
        }
        this.nameMode.setValue((TextSourceMode) (nameMatch == null ? automatic : nameMatch));
        this.defaultName = drill.getTitle(resources);
        String storedName = drill.customName;
        String customName;
        if (storedName != null && storedName.length() != 0) {
            // Stored names pass through ColorUtils.sanitize before they are shown, and writeTo
            // encodes them again on the way out.
            customName = ColorUtils.sanitize(storedName);
        } else {
            customName = null;
        }
        TextSourceMode custom = TextSourceMode.CUSTOM;
        // CUSTOM mode is kept only when a non-empty custom name exists; otherwise the mode falls
        // back to AUTOMATIC and the field shows the generated title.
        if ((TextSourceMode) this.nameMode.getValue() == custom && customName != null) {
            ColorUtils.setEditorText(this.nameField, customName);
        } else {
            this.nameMode.setValue(automatic);
            ColorUtils.setEditorText(this.nameField, this.defaultName);
        }

        TextSourceMode descriptionDefault;
        // A program drill's description defaults to AUTOMATIC and a standalone drill's to NONE.
        if (this.hasProgram()) {
            descriptionDefault = automatic;
        } else {
            descriptionDefault = none;
        }
        int descriptionCode = drill.getIntProperty(descriptionDefault.code, "description");
        Enum descriptionMatch = null;
        for (int index = 0; index < textModeCount; index++) {
            Enum candidate = (Enum) textModes.get(index);
            if (((IntCodedEnum) candidate).getCode() == descriptionCode) {
                descriptionMatch = candidate;
                break;
            }
        }
        this.descriptionMode.setValue((TextSourceMode) (descriptionMatch != null ? descriptionMatch : descriptionDefault));

        AppContainer sharedContainer = AppContainer.shared;
        if (sharedContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shared");
            throw null;
        }
        // The generated text is built now, so an AUTOMATIC description field and the later
        // comparison in writeTo both use it.
        this.descriptionText.setValue(ComposeHelpersKt.getClefDescription(drill, sharedContainer.getPreferences().getNoteNameStyle(), resources));
        String storedDescription = drill.customDescription;
        String customDescription;
        if (storedDescription != null && storedDescription.length() != 0) {
            customDescription = ColorUtils.sanitize(storedDescription);
        } else {
            customDescription = null;
        }

        // CUSTOM without stored text, or NONE, falls through to the last branch, which sets NONE
        // with an empty field.
        if ((TextSourceMode) this.descriptionMode.getValue() == custom && customDescription != null) {
            ColorUtils.setEditorText(this.descriptionField, customDescription);
        } else if ((TextSourceMode) this.descriptionMode.getValue() == automatic) {
            ColorUtils.setEditorText(this.descriptionField, (String) this.descriptionText.getValue());
        } else {
            this.descriptionMode.setValue(none);
            ColorUtils.setEditorText(this.descriptionField, "");
        }
    }

    /**
     * Runs after the maximum is edited: the maximum is coerced to 1..32 and the minimum is lowered
     * to match it. For example, a maximum of 40 and minimum of 35 become 32 and 32.
     */
    public final void clampMaxNotesBeforeClefChange() {
        IntCounter max = this.maxNotesBeforeClefChange;
        max.set(MathUtils.coerceIn(max.get(), 1, 32));
        int value = max.get();
        IntCounter min = this.minNotesBeforeClefChange;
        min.set(Math.min(value, min.get()));
    }

    /**
     * The same as the clef version, but the lower bound is 2.
     */
    public final void clampMaxNotesBeforeKeySignatureChange() {
        IntCounter max = this.maxNotesBeforeKeySignatureChange;
        max.set(MathUtils.coerceIn(max.get(), 2, 32));
        int value = max.get();
        IntCounter min = this.minNotesBeforeKeySignatureChange;
        min.set(Math.min(value, min.get()));
    }

    /**
     * Runs after the minimum is edited: the minimum is coerced to 1..32 and the maximum is raised
     * to at least that value. For example, min 5 and max 3 become 5 and 5.
     */
    public final void clampMinNotesBeforeClefChange() {
        IntCounter min = this.minNotesBeforeClefChange;
        min.set(MathUtils.coerceIn(min.get(), 1, 32));
        int value = min.get();
        IntCounter max = this.maxNotesBeforeClefChange;
        max.set(Math.max(value, max.get()));
    }

    /**
     * The minimum is coerced to 2..32 and the maximum is raised to match it.
     */
    public final void clampMinNotesBeforeKeySignatureChange() {
        IntCounter min = this.minNotesBeforeKeySignatureChange;
        min.set(MathUtils.coerceIn(min.get(), 2, 32));
        int value = min.get();
        IntCounter max = this.maxNotesBeforeKeySignatureChange;
        max.set(Math.max(value, max.get()));
    }

    public final void validateQuestions() {
        // The local variable is the same counter that setQuestions writes, so each later get sees
        // the value just set.
        IntCounter questions = this.questions;
        // Outside a program 0 is left alone; any other count below 8, or any count below 8 in a
        // program, becomes 8.
        if ((questions.get() != 0 || this.hasProgram()) && questions.get() < 8) {
            this.setQuestions(8);
        }
        if (questions.get() > 300) {
            this.setQuestions(300);
        }
        if (this.hasProgram()) {
            CustomProgram program = this.program;
            if (program != null) {
                if (program.areStarsEnabled()) {
                    // Each limit stays below the question count with room for the stricter ones.
                    // For 8 questions the ranges are 1..5, 3..7 and 2..6 for 4, 2 and 3 stars.
                    this.setMaxWrongAnswers4Stars(MathUtils.coerceIn(this.maxWrongAnswers4Stars.get(), 1, questions.get() - 3));
                    this.setMaxWrongAnswers3Stars(MathUtils.coerceIn(this.maxWrongAnswers3Stars.get(), 2, questions.get() - 2));
                    this.setMaxWrongAnswers2Stars(MathUtils.coerceIn(this.maxWrongAnswers2Stars.get(), 3, questions.get() - 1));
                    return;
                }
            } else {
                Logger2.error("Required value was null.");
            }
        }
    }

    public final void validateAll() {
        // The clef pair is clamped only when clef switching exists (more than one clef); min is
        // clamped before max, so max ends up at least min.
        if (((AbstractList) this.clefs).getSize() > 1) {
            this.clampMinNotesBeforeClefChange();
            this.clampMaxNotesBeforeClefChange();
        }
        if (((AbstractList) this.keySignatures).getSize() > 1) {
            this.clampMinNotesBeforeKeySignatureChange();
            this.clampMaxNotesBeforeKeySignatureChange();
        }
        boolean inProgram = this.hasProgram();
        CustomProgram program = this.program;
        scoring:
        {
            if (inProgram) {
                // When the program is missing, the error is logged and the method returns before
                // any scoring or star checks.
                if (program == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
                if (!program.isScoringEnabled()) {
                    break scoring;
                }
            }
            // Runs only outside a program or when the program has scoring on, so the question
            // count is checked only along with the scoring values.
            this.validateQuestions();
            IntCounter points = this.pointsPerAnswer;
            // The local points variable is the counter itself, so the divide and multiply below
            // act on the value coerced here; for example, 155 becomes 15 and then 150.
            this.setPointsPerAnswer(MathUtils.coerceIn(points.get(), 10, 200));
            // Round down to a multiple of 10
            this.setPointsPerAnswer(points.get() / 10);
            this.setPointsPerAnswer(points.get() * 10);
            // The time limit is checked before the bonus, so the time limit check may already have
            // lowered the bonus. For example, 8000 ms with bonus 5 gives 40000, so the bonus drops
            // to 4 and validateBonusPoints then leaves both.
            this.validateTimeLimit();
            this.validateBonusPoints();
        }
        if (this.hasProgram()) {
            if (program != null) {
                if (program.areStarsEnabled()) {
                    // The thresholds are run from 4 down to 2 so each call adjusts the others
                    // around the limit just coerced.
                    this.validateStarThresholds(4);
                    this.validateStarThresholds(3);
                    this.validateStarThresholds(2);
                    return;
                }
            } else {
                Logger2.error("Required value was null.");
            }
        }
    }

    public final void validateTimeLimit() {
        IntCounter limit = this.timeLimit;
        // Values are coerced to 400..8000 before rounding; since both bounds are multiples of 100,
        // rounding cannot leave the range.
        if (limit.get() < 400) {
            this.setTimeLimit(400);
        }
        if (limit.get() > 8000) {
            this.setTimeLimit(8000);
        }
        // Round down to a multiple of 100 ms
        this.setTimeLimit(limit.get() / 100);
        this.setTimeLimit(limit.get() * 100);
        // Keep the maximum bonus (time limit * bonus per ms) below 40000
        while (true) {
            IntCounter bonus = this.bonusPointsPerMs;
            if (bonus.get() <= 1) {
                return;
            }
            int bonusValue = bonus.get();
            if (limit.get() * bonusValue <= 39999) {
                break;
            }
            this.setBonusPointsPerMs(bonus.get() - 1);
        }
    }

    @Override
    public final Object onSaveRequested(Continuation continuation) {
        // Values are validated before they are written, so the drill receives only clamped
        // settings.
        this.validateAll();
        CustomDrill drill = this.customDrill;
        if (drill != null) {
            this.writeTo(drill);
            AppContainer container = AppContainer.shared;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            EditorSession navigator = container.navigator;
            // A drill with fewer than two clefs goes to the key signature chooser next; otherwise
            // it goes to the note chooser.
            ChooserType next = ((AbstractList) this.clefs).getSize() < 2 ? ChooserType.KEY_SIGNATURE_CHOOSER : ChooserType.NOTE_CHOOSER;
            ArgumentBundle args = this.getArguments();
            Navigator.navigate(navigator, next, this.screenKey, args, 1, 16);
            return Unit.INSTANCE;
        }
        Logger2.error("Required value was null.");
        // Returns null instead of Unit when no drill is set, after logging the error.
        return null;
    }

    @Override
    public final void storeAsDefaults() {
        Integer key = 31;
        // The parent method runs first; then the stored pattern is loaded exactly as in the
        // constructor, so the current settings are merged onto it.
        super.storeAsDefaults();
        CustomDrill drill = this.customDrill;
        if (drill == null) {
            return;
        }
        DrillType drillType = drill.drillType;
        String saved = (String) PreferenceStore.get(PreferenceKeys.lastCustomDrillPattern, new Object[]{key}, null, 6);
        if (saved.length() == 0) {
            saved = null;
        }
        CustomDrill defaults;
        found:
        {
            if (saved != null) {
                Object parsed;
                try {
                    parsed = new CustomDrill(saved);
                } catch (Throwable error) {
                    parsed = new FailureResult(error);
                }
                defaults = (CustomDrill) (parsed instanceof FailureResult ? null : parsed);
                if (defaults != null) {
                    break found;
                }
            }
            defaults = new CustomDrill(drillType);
        }
        // writeTo sets only the properties that apply to this drill, so entries it skips keep
        // their values from the stored pattern.
        this.validateAll();
        this.writeTo(defaults);
        String serialized = defaults.serialize();
        // The merged pattern is stored under the same key it was read from, so the next
        // constructor call reads it as its defaults.
        PreferenceStore.set(PreferenceKeys.lastCustomDrillPattern, new Object[]{key}, null, serialized, 10);
    }

    public final boolean canFocusOnNote() {
        // Exactly one clef is needed; the positions list holds the codes for that clef alone.
        if (((AbstractList) this.clefs).getSize() == 1) {
            AbstractList positions = (AbstractList) this.notePositions;
            if (positions.getSize() >= 3 && positions.getSize() <= 10) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasLowNotesOption() {
        int lowest = this.keySignatureCode;
        // Only the hundreds of keySignatureCode are tested: for example, 150 gives 1, which allows
        // the option, while 250 needs pitch C and G flat major among the key signatures.
        return lowest / 100 < 2 || lowest / 100 == 2 && CalendarUtils.pitchOf(lowest) == PitchName.C && this.keySignatures.contains(KeySignature.G_FLAT_MAJOR);
    }

    public final void refreshDescription() {
        CustomDrill drill = this.customDrill;
        if (drill != null) {
            // The current edits are written to the drill first so the regenerated description
            // matches them.
            this.writeTo(drill);
            AppContainer container = AppContainer.shared;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            NoteNames noteNameStyle = container.getPreferences().getNoteNameStyle();
            AppContainer sharedContainer = AppContainer.shared;
            if (sharedContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            Resources resources = sharedContainer.getContext().getResources();
            String description = ComposeHelpersKt.getClefDescription(drill, noteNameStyle, resources);
            MutableState text = this.descriptionText;
            text.setValue(description);
            // Only AUTOMATIC mode shows the new text in the field; custom or empty descriptions
            // stay as the user left them.
            if ((TextSourceMode) this.descriptionMode.getValue() == TextSourceMode.AUTOMATIC) {
                String value = (String) text.getValue();
                ColorUtils.setEditorText(this.descriptionField, value);
            }
            return;
        }
        Logger2.error("Required value was null.");
    }

    public final void setBonusPointsPerMs(int value) {
        // No bounds here; validateBonusPoints and validateTimeLimit set the limits.
        this.bonusPointsPerMs.set(value);
    }

    public final void setMaxWrongAnswers2Stars(int value) {
        this.maxWrongAnswers2Stars.set(value);
    }

    public final void setMaxWrongAnswers3Stars(int value) {
        this.maxWrongAnswers3Stars.set(value);
    }

    public final void setMaxWrongAnswers4Stars(int value) {
        this.maxWrongAnswers4Stars.set(value);
    }

    /**
     * Stores the value unchecked; validateQuestions applies the 8..300 range.
     */
    public final void setQuestions(int value) {
        this.questions.set(value);
    }

    public final void writeTo(CustomDrill drill) {
        Integer customMode = 2;
        Integer off = 0;
        Integer on = 1;
        Hashtable properties = drill.properties;
        Collection keySignatureCollection = this.keySignatures;
        if (!keySignatureCollection.isEmpty()) {
            // With key signatures present, a fixed clef start is always stored, matching the
            // constructor, which reads this flag only when there are none.
            properties.put("startsWithAFixedClef", on);
        } else {
            properties.put("startsWithAFixedClef", ((Boolean) this.startsWithFixedClef.getValue()).booleanValue() ? 1 : 0);
        }
        // The clef change properties are written only when there is more than one clef; otherwise
        // the table keeps whatever it already held for them.
        if (((AbstractList) this.clefs).getSize() > 1) {
            properties.put("firstClef", ((ClefType) this.firstClef.getValue()).getCode());
            properties.put("minimumNumberOfNotesBeforeAClefChange", this.minNotesBeforeClefChange.get());
            properties.put("maximumNumberOfNotesBeforeAClefChange", this.maxNotesBeforeClefChange.get());
        }
        if (!keySignatureCollection.isEmpty()) {
            properties.put("startsWithAFixedKeySignature", ((Boolean) this.startsWithFixedKeySignature.getValue()).booleanValue() ? 1 : 0);
        }
        if (((AbstractList) keySignatureCollection).getSize() > 1) {
            properties.put("firstKeySignature", ((KeySignatureType) this.firstKeySignature.getValue()).getCode());
            properties.put("minimumNumberOfNotesBeforeAKeySignatureChange", this.minNotesBeforeKeySignatureChange.get());
            properties.put("maximumNumberOfNotesBeforeAKeySignatureChange", this.maxNotesBeforeKeySignatureChange.get());
        }
        if (this.canFocusOnNote()) {
            MutableState focus = this.focusOn;
            // The null check runs twice, so a value changed between the reads is logged and the
            // rest of the write stops.
            if ((Integer) focus.getValue() != null) {
                Integer value = (Integer) focus.getValue();
                if (value == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
                properties.put("focusOn", value.intValue());
            } else {
                // Removal stops a stale focus from remaining in the table when none is chosen or
                // the option does not apply.
                properties.remove("focusOn");
            }
        } else {
            properties.remove("focusOn");
        }
        // Written every time, whatever the clef or key signature count.
        properties.put("percentageOfForcedSeconds", this.percentageOfForcedSeconds.get());
        MutableState maxInterval = this.maxIntervalNumber;
        if ((Integer) maxInterval.getValue() != null) {
            Integer value = (Integer) maxInterval.getValue();
            if (value == null) {
                Logger2.error("Required value was null.");
                return;
            }
            properties.put("maxIntervalNumber", value.intValue());
        } else {
            properties.remove("maxIntervalNumber");
        }
        // lowNotesAndAudio is written only when the option applies; otherwise an existing entry is
        // left in place.
        if (this.hasLowNotesOption()) {
            properties.put("lowNotesAndAudio", ((LowNotesMode) this.lowNotesAndAudio.getValue()).code);
        }
        MutableState inputStyle = this.noteInputStyle;
        if ((NoteInputStyle) inputStyle.getValue() != null) {
            NoteInputStyle value = (NoteInputStyle) inputStyle.getValue();
            if (value == null) {
                Logger2.error("Required value was null.");
                return;
            }
            properties.put("noteInputStyle", (int) value.getCode());
        } else {
            properties.remove("noteInputStyle");
        }
        boolean inProgram = this.hasProgram();
        CustomProgram program = this.program;
        if (inProgram) {
            if (program == null) {
                Logger2.error("Required value was null.");
                return;
            }
            // A program with scoring turned off always stores 0 questions, whatever the counter
            // holds.
            if (!program.isScoringEnabled()) {
                properties.put("questions", off);
            } else {
                properties.put("questions", this.questions.get());
            }
        } else {
            properties.put("questions", this.questions.get());
        }
        // The three scoring values are skipped only for a program with scoring turned off,
        // matching the constructor's scoring block.
        if (this.hasProgram()) {
            if (program == null) {
                Logger2.error("Required value was null.");
                return;
            }
            if (program.isScoringEnabled()) {
                properties.put("pointsPerAnswer", this.pointsPerAnswer.get());
                properties.put("timeLimit", this.timeLimit.get());
                properties.put("bonusPointsPerMs", this.bonusPointsPerMs.get());
            }
        } else {
            properties.put("pointsPerAnswer", this.pointsPerAnswer.get());
            properties.put("timeLimit", this.timeLimit.get());
            properties.put("bonusPointsPerMs", this.bonusPointsPerMs.get());
        }
        if (this.hasProgram()) {
            if (program == null) {
                Logger2.error("Required value was null.");
                return;
            }
            if (program.areStarsEnabled()) {
                properties.put("maxWrongAnswers_4stars", this.maxWrongAnswers4Stars.get());
                properties.put("maxWrongAnswers_3stars", this.maxWrongAnswers3Stars.get());
                properties.put("maxWrongAnswers_2stars", this.maxWrongAnswers2Stars.get());
            }
        }
        if (this.hasProgram()) {
            if (program == null) {
                Logger2.error("Required value was null.");
                return;
            }
            if (program.getRequiredStars() > 0) {
                properties.put("forcedTimeLimit", ((Boolean) this.forcedTimeLimit.getValue()).booleanValue() ? 1 : 0);
            }
        }

        // Separator characters are stripped before the text is stored
        String name = this.nameField.getTextValue().text.toString();
        // A name equal to the generated title is stored as mode 1 with no custom text, so the
        // title can follow later drill changes.
        if (!Intrinsics.areEqual(name, this.defaultName)) {
            properties.put("name", customMode);
            if (name == null) {
                drill.customName = null;
            } else {
                String cleaned = StringHelpers.replace(StringHelpers.replace(name, "|", ""), "=", "");
                // The cleaned name is cut to 64 characters before encoding; a 70 character name
                // keeps its first 64.
                drill.customName = ColorUtils.encode(cleaned.length() > 64 ? cleaned.substring(0, 64) : cleaned);
            }
        } else {
            properties.put("name", on);
            drill.customName = null;
        }

        String description = this.descriptionField.getTextValue().text.toString();
        // An empty description is stored as mode 0 and clears the custom text.
        if (description.length() == 0) {
            properties.put("description", off);
            drill.customDescription = null;
            return;
        }
        // Text that differs from the generated description is custom: it is stripped of "|" and
        // "=", cut to 512 characters and encoded.
        if (!description.equals((String) this.descriptionText.getValue())) {
            properties.put("description", customMode);
            String cleaned = StringHelpers.replace(StringHelpers.replace(description, "|", ""), "=", "");
            drill.customDescription = ColorUtils.encode(cleaned.length() > 512 ? cleaned.substring(0, 512) : cleaned);
            return;
        }
        // Text equal to the generated description is stored as mode 1 with no custom copy.
        properties.put("description", on);
        drill.customDescription = null;
    }

    public final void setPointsPerAnswer(int value) {
        this.pointsPerAnswer.set(value);
    }

    public final void setTimeLimit(int value) {
        this.timeLimit.set(value);
    }

    public final void validateBonusPoints() {
        IntCounter bonus = this.bonusPointsPerMs;
        // The bonus is coerced to 1..5 first; after that the loop lowers the time limit rather
        // than the bonus.
        if (bonus.get() < 1) {
            this.setBonusPointsPerMs(1);
        }
        if (bonus.get() > 5) {
            this.setBonusPointsPerMs(5);
        }
        // Keep the maximum bonus (time limit * bonus per ms) below 40000
        while (true) {
            IntCounter limit = this.timeLimit;
            // The loop takes 100 ms off the time limit until limit times bonus is at most 39999 or
            // the limit is 400 or less; for example, bonus 5 with 8000 ms gives 40000, so the
            // limit becomes 7900 (39500).
            if (limit.get() <= 400) {
                return;
            }
            int bonusValue = bonus.get();
            if (limit.get() * bonusValue <= 39999) {
                break;
            }
            this.setTimeLimit(limit.get() - 100);
        }
    }

    /**
     * Keeps the wrong-answer limits for 4, 3 and 2 stars strictly increasing,
     * adjusting the others around the one given by {@code stars}.
     */
    public final void validateStarThresholds(int stars) {
        IntCounter questions = this.questions;
        IntCounter twoStars = this.maxWrongAnswers2Stars;
        IntCounter fourStars = this.maxWrongAnswers4Stars;
        IntCounter threeStars = this.maxWrongAnswers3Stars;
        // Only 2, 3 and 4 start an adjustment; any other value goes straight to the final
        // coercion.
        if (stars != 2) {
            if (stars != 3) {
                if (stars == 4) {
                    // With stars 4, the 4-star limit is fixed first and the 3- and 2-star limits
                    // are pushed above it. For 10 questions and limits 9, 6 and 8, 4 stars becomes
                    // 7, 3 stars 8 and 2 stars 9.
                    this.setMaxWrongAnswers4Stars(MathUtils.coerceIn(fourStars.get(), 1, questions.get() - 3));
                    if (threeStars.get() <= fourStars.get()) {
                        this.setMaxWrongAnswers3Stars(fourStars.get() + 1);
                    }
                    if (twoStars.get() <= threeStars.get()) {
                        this.setMaxWrongAnswers2Stars(threeStars.get() + 1);
                    }
                }
            } else {
                // With stars 3, the 3-star limit is fixed first; the 4-star limit drops below it
                // and the 2-star limit rises above it.
                this.setMaxWrongAnswers3Stars(MathUtils.coerceIn(threeStars.get(), 2, questions.get() - 2));
                if (fourStars.get() >= threeStars.get()) {
                    this.setMaxWrongAnswers4Stars(threeStars.get() - 1);
                }
                if (twoStars.get() <= threeStars.get()) {
                    this.setMaxWrongAnswers2Stars(threeStars.get() + 1);
                }
            }
        } else {
            // With stars 2, the 2-star limit is fixed first and the others are pushed down below
            // it in turn.
            this.setMaxWrongAnswers2Stars(MathUtils.coerceIn(twoStars.get(), 3, questions.get() - 1));
            if (threeStars.get() >= twoStars.get()) {
                this.setMaxWrongAnswers3Stars(twoStars.get() - 1);
            }
            if (fourStars.get() >= threeStars.get()) {
                this.setMaxWrongAnswers4Stars(threeStars.get() - 1);
            }
        }
        // A final coercion keeps each limit in its range even if the pushes above moved it out;
        // with very few questions the upper bound can be below the lower one, and the result then
        // depends on MathUtils.coerceIn.
        this.setMaxWrongAnswers4Stars(MathUtils.coerceIn(fourStars.get(), 1, questions.get() - 3));
        this.setMaxWrongAnswers3Stars(MathUtils.coerceIn(threeStars.get(), 2, questions.get() - 2));
        this.setMaxWrongAnswers2Stars(MathUtils.coerceIn(twoStars.get(), 3, questions.get() - 1));
    }

    /** The drill is one of a custom program (the settings list's name for hasProgram). */
    public final boolean isCustom() {
        // Returns the result of hasProgram unchanged.
        return this.hasProgram();
    }

    /**
     * A custom program's drill asks at least 8 questions (see the question count's check above),
     * others 7 by default: the question slider's name for hasProgram.
     */
    public final boolean isExtended() {
        // Gives exactly the same result as hasProgram and isCustom.
        return this.hasProgram();
    }
}
