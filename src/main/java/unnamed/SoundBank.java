package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import java.io.File;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The instruments the notes can be played with. The order is relied on (SoundBankUi maps the
 * ordinals 0 to 7 to the sound-bank choices). PIANO is built in; the others are downloaded. id is
 * the number the preferences store for a bank (the sound-bank choice, the download queue); key
 * names the bank's resources: the name string and the picture drawable "sound_bank_<key>".
 */
public enum SoundBank implements IntCodedEnum {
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

    /** The same, as the downloader names it. */
    public static SoundBank byId(int id) {
        return fromId(id);
    }

    /** The code the preferences store for the bank (its id). */
    @Override
    public Integer getCode() {
        return (int) id;
    }

    /** The bank's name, as the downloader names it. */
    public String localizedName(Resources resources) {
        return getName(resources);
    }

    /** The base of the bank's file names: its key. */
    public String baseName() {
        return key;
    }

    /**
     * The name of the bank's archive at a sample rate: "<base name>_<rate>.zip", e.g.
     * "guitar_48000.zip" (the name it is downloaded under and kept under).
     */
    public String fileName(String baseName, int sampleRate) {
        return baseName + "_" + sampleRate + ".zip";
    }

    /**
     * Where the bank's archive at a sample rate is kept: getFilesPath under the directory (the
     * app's files directory, SoundBankDownloader.getDirectory()), where the audio engine reads it.
     */
    public String filePath(File directory, int sampleRate) {
        return new File(directory, getFilesPath(key, sampleRate)).getPath();
    }

    public String filePath(Context context, int sampleRate) {
        return filePath(context.getFilesDir(), sampleRate);
    }

    /**
     * The sizes of the banks' archives (the bank's id and the sample rate are the arguments), as
     * their downloads gave them (the download's total size); -1 when none is known. The first
     * commit ships no archives and names no sizes.
     */
    public static final PreferenceStore FILE_SIZES = new PreferenceStore(StorageMode.PLAIN, "^sound_bank_[0-9]+_[0-9]+_size$", MatchMode.REGEX,
            "sound_bank_%s_%s_size", -1L, PrimitivePrefs.READ_LONG, PrimitivePrefs.WRITE_LONG, null, null);

    /**
     * The size in bytes of the bank's complete archive at a sample rate (-1 when unknown): a file
     * of another length is not the downloaded bank.
     */
    public long fileSize(int sampleRate) {
        SIZES_SET.getIntValue();
        return (Long) FILE_SIZES.get(new Object[] { (int) id, sampleRate }, null);
    }

    /** Read with each size and moved on as one is kept, so a screen showing a size follows its download. */
    private static final MutableIntState SIZES_SET = SnapshotIntStateKt.mutableIntStateOf(0);

    /** The same, as the sound-bank screen names it. */
    public long getSize(int sampleRate) {
        return fileSize(sampleRate);
    }

    /** Keeps the size of the bank's archive at a sample rate, as its download gives it. */
    public void setFileSize(int sampleRate, long size) {
        FILE_SIZES.set(size, new Object[] { (int) id, sampleRate });
        SIZES_SET.setIntValue(SIZES_SET.getIntValue() + 1);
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
