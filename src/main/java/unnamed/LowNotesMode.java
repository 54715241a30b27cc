package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a custom drill does with notes that sound too low to hear well ("lowNotesAndAudio"). The
 * codes are the ones the older versions stored: 1 raises the notes below octave 2 by an octave, 2
 * raises every note by an octave, 3 plays nothing for the notes below octave 2, 4 plays nothing at
 * all; NOT_SET (-1) plays the notes as they are (a drill whose range has no low notes).
 */
public enum LowNotesMode implements IntCodedEnum {
    NOT_SET(-1),
    ADD_OCTAVE_TO_LOW_NOTES(1),
    ADD_OCTAVE_TO_ALL_NOTES(2),
    NO_AUDIO_FOR_LOW_NOTES(3),
    NO_AUDIO_FOR_ALL_NOTES(4);

    public static final EnumEntries<LowNotesMode> VALUES = EnumEntriesKt.enumEntries(values());

    public final int code;

    LowNotesMode(int code) {
        this.code = code;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    /** The mode stored under code, null for a code no mode has. */
    public static LowNotesMode fromCode(int code) {
        for (LowNotesMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }
}
