package unnamed;

import android.content.res.Resources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The instruments the notes can be played with. The order is relied on (SoundBankUi maps the
 * ordinals 0 to 7 to the sound-bank choices). PIANO is built in; the others are downloaded. id is
 * the number the preferences store for a bank (the sound-bank choice, the download queue); key
 * names the bank's resources: the name string and the picture drawable "sound_bank_<key>".
 */
public enum SoundBank {
    PIANO(0, "piano"),
    GUITAR(1, "guitar"),
    PIANO_VINTAGE(2, "piano_vintage"),
    RHODES(3, "rhodes"),
    HARPSICHORD(4, "harpsichord"),
    HARP(5, "harp"),
    STRINGS(6, "strings"),
    STRINGS_PIZZICATO(7, "strings_pizzicato");

    public static final EnumEntries<SoundBank> entries = EnumEntriesKt.enumEntries(values());

    /** The Kotlin companion object; callers only check it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public final byte id;
    public final String key;

    SoundBank(int id, String key) {
        this.id = (byte) id;
        this.key = key;
    }

    /** The bank's name, from the string "sound_bank_<key>"; the key itself when there is none. */
    public String getName(Resources resources) {
        int nameId = resources.getIdentifier("sound_bank_" + key, "string", "com.zalberio.completemusicreadingtrainer");
        return nameId == 0 ? key : resources.getString(nameId);
    }

    /** The bank stored under an id, null when none has it. */
    public static SoundBank fromId(int id) {
        for (SoundBank bank : values()) {
            if (bank.id == id) {
                return bank;
            }
        }
        return null;
    }

    /**
     * The channels of the bank's recordings, as the audio engine reads them. The first commit ships
     * no recordings and does not say; every bank is read as stereo.
     */
    public ChannelLayout getChannelLayout() {
        return ChannelLayout.STEREO;
    }

    /** The level the audio engine mixes the bank's notes at (1 = as recorded). */
    public float getVolume() {
        return 1.0f;
    }

    /**
     * The bank's archive of note samples at a sample rate, relative to the app's files directory,
     * e.g. "sound_banks/guitar_48000.zip"; its entries are "<folder>/<note>.wav".
     */
    public String getFilesPath(String folder, int sampleRate) {
        return "sound_banks/" + folder + "_" + sampleRate + ".zip";
    }
}
