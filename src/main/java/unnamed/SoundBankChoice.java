package unnamed;

/**
 * The sound-bank setting ("sound_bank"): one bank, or RANDOM (a bank drawn among the downloaded
 * ones). The code is the bank's id, and -2 for random (the value the older versions stored).
 */
public enum SoundBankChoice implements IntCodedEnum {
    PIANO(SoundBank.PIANO),
    GUITAR(SoundBank.GUITAR),
    PIANO_VINTAGE(SoundBank.PIANO_VINTAGE),
    RHODES(SoundBank.RHODES),
    HARPSICHORD(SoundBank.HARPSICHORD),
    HARP(SoundBank.HARP),
    STRINGS(SoundBank.STRINGS),
    STRINGS_PIZZICATO(SoundBank.STRINGS_PIZZICATO),
    RANDOM(null);

    public final int id;

    private final SoundBank soundBank;

    SoundBankChoice(SoundBank soundBank) {
        this.soundBank = soundBank;
        this.id = soundBank == null ? -2 : soundBank.id;
    }

    @Override
    public Integer getCode() {
        return id;
    }

    /** The chosen bank, null for RANDOM. */
    public SoundBank toSoundBank() {
        return soundBank;
    }

    /** The same, as the sound-bank screen's view model names it. */
    public SoundBank bank() {
        return soundBank;
    }
}
