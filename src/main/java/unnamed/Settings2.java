/*
 * Builds the app's settings as observable state. Each field is a MutableState or IntCounter filled
 * from PreferenceStore during construction, and each getter casts and returns the current value.
 * Three settings are resolved rather than read directly: the language falls back to the first
 * matching system locale, the note naming follows from the language and the app edition, and the
 * MIDI legacy driver flag follows from whether the device has native MIDI. Many methods and a few
 * fields are aliases that return the same state or value under other names. Construction needs
 * AppContainer.shared to be set.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.MutableState;

public final class Settings2 {
    /**
     * Fixed at construction, not read from the store.
     */
    public final IntCounter appVersion;
    /**
     * Starts as English and is replaced at the end of language detection in the constructor.
     */
    public final MutableState language;
    public final MutableState theme;
    /** theme, under the name TensorUtils' theme toggle (menu 11) writes it. */
    public final MutableState themeState;
    public final IntCounter virtualKeyboardKeySize;
    public final IntCounter textSize;
    public final IntCounter displayZoom;
    /**
     * Starts as English and is replaced once the note naming has been resolved from the language.
     */
    public final MutableState noteNames;

    public final MutableState soundBank;
    public final IntCounter randomSoundBankFrequency;
    public final MutableState randomExcludedSoundBanks;

    public final MutableState useLowLatencyModeIfPossible;
    public final IntCounter audioBufferSizeMultiplier;
    public final MutableState useAutomaticLatencyTuningIfPossible;
    public final MutableState useMultipleAudioOutputs;

    public final MutableState displayStyle;

    public final MutableState isMIDIEnabled;
    public final MutableState soundEnabled;
    /** Holder: soundEnabled, as StartupTask names it (the Bluetooth warning switches the sound off). */
    public final MutableState enabledState;
    public final IntCounter vibrations;
    public final MutableState noteInputStyle;

    public final MutableState noteInputStyleLand;
    public final MutableState useSmartKeyboard;
    public final MutableState animatedSheetMusic;

    public final MutableState nameOfWrongNotes;

    public final MutableState nameOfCorrectNotes;

    public final MutableState noteValues;

    public final MutableState checkMIDIOctaves;

    public final IntCounter controllerTransposition;
    public final MutableState isMIDILegacyDriverEnabled;

    public final MutableState isMicrophoneEnabled;

    public final MutableState checkMicrophoneOctaves;
    public final IntCounter microphoneTransposition;
    public final IntCounter microphoneDetectionSpeed;
    /** microphoneDetectionSpeed under the drill's name. */
    public final IntCounter microphoneSpeed;

    public final MutableState displaySchoolHomeCustomization;
    public final MutableState displaySchoolLeaderboards;
    public final MutableState leaderboards;

    public final MutableState cloudSync;
    public final MutableState crashReports;
    public final MutableState analytics;

    /**
     * Order matters: every state field is created before the derived settings below call setValue
     * on them, and before isLegacyDriverEnabled reads its state.
     */
    public Settings2() {
        this.appVersion = new IntCounter(124202);
        this.theme = StateFactory.create(PreferenceStore.get(PreferenceKeys.appTheme, new Object[0], null, 6));
        // The same state object, so a write through either field is seen through both.
        this.themeState = this.theme;

        this.language = StateFactory.create(Language.ENGLISH);

        // Int settings are read as Number and narrowed with intValue, so the stored value only
        // needs to be numeric.
        this.virtualKeyboardKeySize = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.virtualKeyboardKeySize, new Object[0], null, 6)).intValue());
        this.textSize = new IntCounter(((Number) PreferenceStore.get(PreferenceKeys.textSize, new Object[0], null, 6)).intValue());
        this.displayZoom = new IntCounter(((Number) PreferenceStore.get(PreferenceKeys.displayZoom, new Object[0], null, 6)).intValue());
        this.noteNames = StateFactory.create(NoteNames.ENGLISH);
        this.soundBank = StateFactory.create(PreferenceStore.get(PreferenceDefaults.soundBank, new Object[0], null, 6));
        this.randomSoundBankFrequency = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.randomSoundBankFrequency, new Object[0], null, 6)).intValue());
        this.randomExcludedSoundBanks = StateFactory.create(PreferenceStore.get(PreferenceDefaults.randomExcludedSoundBanks, new Object[0], null, 6));
        this.useLowLatencyModeIfPossible = StateFactory.create(PreferenceStore.get(PreferenceDefaults.useLowLatencyModeIfPossible, new Object[0], null, 6));
        this.audioBufferSizeMultiplier = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.audioBufferSizeMultiplier, new Object[0], null, 6)).intValue());
        this.useAutomaticLatencyTuningIfPossible = StateFactory.create(PreferenceStore.get(PreferenceDefaults.useAutomaticLatencyTuningIfPossible, new Object[0], null, 6));
        this.useMultipleAudioOutputs = StateFactory.create(PreferenceStore.get(PreferenceDefaults.useMultipleAudioOutputs, new Object[0], null, 6));
        this.displayStyle = StateFactory.create(PreferenceStore.get(PreferenceDefaults.displayStyle, new Object[0], null, 6));
        this.isMIDIEnabled = StateFactory.create(PreferenceStore.get(PreferenceDefaults.isMIDIEnabled, new Object[0], null, 6));
        this.soundEnabled = StateFactory.create(PreferenceStore.get(PreferenceDefaults.soundEnabled, new Object[0], null, 6));
        // Aliases the same state as soundEnabled, so switching one switches the other.
        this.enabledState = this.soundEnabled;
        this.vibrations = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.vibrations, new Object[0], null, 6)).intValue());
        this.noteInputStyle = StateFactory.create(PreferenceStore.get(PreferenceDefaults.noteInputStyle, new Object[0], null, 6));
        this.noteInputStyleLand = StateFactory.create(PreferenceStore.get(PreferenceDefaults.noteInputStyleLand, new Object[0], null, 6));
        this.useSmartKeyboard = StateFactory.create(PreferenceStore.get(PreferenceDefaults.useSmartKeyboard, new Object[0], null, 6));
        this.animatedSheetMusic = StateFactory.create(PreferenceStore.get(PreferenceDefaults.animatedSheetMusic, new Object[0], null, 6));
        this.nameOfWrongNotes = StateFactory.create(PreferenceStore.get(PreferenceDefaults.nameOfWrongNotes, new Object[0], null, 6));
        this.nameOfCorrectNotes = StateFactory.create(PreferenceStore.get(PreferenceDefaults.nameOfCorrectNotes, new Object[0], null, 6));
        this.noteValues = StateFactory.create(PreferenceStore.get(PreferenceDefaults.noteValues, new Object[0], null, 6));
        this.checkMIDIOctaves = StateFactory.create(PreferenceStore.get(PreferenceDefaults.checkMIDIOctaves, new Object[0], null, 6));
        this.controllerTransposition = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.controllerTransposition, new Object[0], null, 6)).intValue());
        // Placeholder false; the real value is set after the MIDI feature check below.
        this.isMIDILegacyDriverEnabled = StateFactory.create(false);
        this.isMicrophoneEnabled = StateFactory.create(PreferenceStore.get(PreferenceDefaults.isMicrophoneEnabled, new Object[0], null, 6));
        this.checkMicrophoneOctaves = StateFactory.create(PreferenceStore.get(PreferenceDefaults.checkMicrophoneOctaves, new Object[0], null, 6));
        this.microphoneTransposition = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.microphoneTransposition, new Object[0], null, 6)).intValue());
        this.microphoneDetectionSpeed = new IntCounter(((Number) PreferenceStore.get(PreferenceDefaults.microphoneDetectionSpeed, new Object[0], null, 6)).intValue());
        // Same counter object as microphoneDetectionSpeed.
        this.microphoneSpeed = this.microphoneDetectionSpeed;
        this.displaySchoolHomeCustomization = StateFactory.create(PreferenceStore.get(PreferenceKeys.displaySchoolHomeCustomization, new Object[0], null, 6));
        this.displaySchoolLeaderboards = StateFactory.create(PreferenceStore.get(PreferenceKeys.displaySchoolLeaderboards, new Object[0], null, 6));
        this.leaderboards = StateFactory.create(PreferenceStore.get(PreferenceKeys.leaderboardsEnabled, new Object[0], null, 6));
        this.cloudSync = StateFactory.create(PreferenceStore.get(PreferenceKeys.cloudSyncEnabled, new Object[0], null, 6));
        this.crashReports = StateFactory.create(PreferenceStore.get(PreferenceKeys.crashReportsEnabled, new Object[0], null, 6));
        this.analytics = StateFactory.create(PreferenceStore.get(PreferenceKeys.analyticsEnabled, new Object[0], null, 6));
        StateFactory.create(false);

        // Language
        Language language = (Language) PreferenceStore.getOrNull(PreferenceKeys.appLanguage, new Object[0], null, 6);
        // A null here means no language has been stored, which is the only case in which the
        // system locales are consulted.
        if (language == null) {
            LocaleList localeList = LocaleList.getDefault();
            // Keeps the user's locale preference order, so the first locale that matches a rule
            // decides the language.
            List<String> systemLanguages = new ArrayList<>(localeList.size());
            for (int i = 0; i < localeList.size(); i++) {
                // toLanguageTag gives tags such as en-GB, the form the rules below test.
                systemLanguages.add(localeList.get(i).toLanguageTag());
            }

            CoroutineDispatcher dispatchers = Dispatchers.getIO();
            // Falls back to English when no system language matches
            language = Language.ENGLISH;
            for (String systemLanguage : systemLanguages) {
                // The edition gates the edition-specific rules below.
                AppEdition mode = ModeConfig.edition;
                // Rule order matters. en-GB maps to ENGLISH_GB only in the CRT edition; in any
                // other edition it reaches the en rule and gives ENGLISH.
                if (mode == AppEdition.CRT && StringExtensions.startsWith(systemLanguage, "en-GB", false)) {
                    language = Language.ENGLISH_GB;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "en", false)) {
                    language = Language.ENGLISH;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "fr", false)) {
                    language = Language.FRENCH;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "de", false)) {
                    language = Language.GERMAN;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "id", false)) {
                    language = Language.INDONESIAN;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "it", false)) {
                    language = Language.ITALIAN;
                    break;
                } else if (mode != AppEdition.CET && StringExtensions.startsWith(systemLanguage, "es-ES", false)) {
                    language = Language.SPANISH_SPAIN;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "es", false)) {
                    language = Language.SPANISH;
                    break;
                } else if (mode == AppEdition.CMRT && StringExtensions.startsWith(systemLanguage, "nb", false)) {
                    language = Language.NORWEGIAN;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "nl", false)) {
                    language = Language.DUTCH;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "pl", false)) {
                    language = Language.POLISH;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "pt-BR", false)) {
                    language = Language.PORTUGUESE_BRAZIL;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "uk", false)) {
                    language = Language.UKRAINIAN;
                    break;
                } else if (StringExtensions.startsWith(systemLanguage, "ru", false)) {
                    language = Language.RUSSIAN;
                    break;
                }
            }
        }
        // The detected language is kept only in the state and no stored value is written here, so
        // detection runs again at the next construction.
        this.language.setValue(language);

        // Note names
        NoteNames noteNames = (NoteNames) PreferenceStore.getOrNull(PreferenceDefaults.noteNames, new Object[0], null, 6);
        if (noteNames == null) {
            // Switches on the Language constant's declaration position, so reordering Language's
            // constants changes which naming each language gets.
            switch (language.ordinal()) {
                case 1:
                    noteNames = NoteNames.FRENCH;
                    break;
                case 2:
                case 11:
                case 13:
                    noteNames = NoteNames.LATIN;
                    break;
                case 3:
                // These three positions give the full German naming in the CMRT edition and the
                // short German naming in any other edition.
                case 5:
                case 7:
                    if (ModeConfig.edition == AppEdition.CMRT) {
                        noteNames = NoteNames.GERMAN_FULL;
                    } else {
                        noteNames = NoteNames.GERMAN;
                    }
                    break;
                case 6:
                    noteNames = NoteNames.PORTUGUESE;
                    break;
                case 9:
                    noteNames = NoteNames.UKRAINIAN;
                    break;
                case 10:
                    noteNames = NoteNames.RUSSIAN;
                    break;
                case 14:
                    // Position 14 gets DUTCH_FULL only in CMRT; other editions use English names
                    // for it.
                    if (ModeConfig.edition == AppEdition.CMRT) {
                        noteNames = NoteNames.DUTCH_FULL;
                    } else {
                        noteNames = NoteNames.ENGLISH;
                    }
                    break;
                // Positions 0, 4, 8, 12 and any above 14 land here and get English names.
                default:
                    noteNames = NoteNames.ENGLISH;
                    break;
            }
        }
        // As with the language, a derived naming is not written back to the store.
        this.noteNames.setValue(noteNames);

        // Is MIDI legacy driver mode enabled
        AppContainer appContainer = AppContainer.shared;
        // Settings2 must be built after AppContainer.shared is assigned; otherwise construction
        // ends in an exception.
        if (appContainer == null) {
            GraphRequestUtils.throwUninitializedProperty("shared");
            throw null;
        }
        Context context = appContainer.context;
        // The platform's native MIDI feature flag decides the default driver.
        boolean isNativeMIDISupported = context.getPackageManager().hasSystemFeature("android.software.midi");
        Boolean isLegacyDriver = (Boolean) PreferenceStore.getOrNull(PreferenceDefaults.isMIDILegacyDriverEnabled, new Object[0], null, 6);
        // A stored choice wins. With none stored, the legacy driver is used exactly when native
        // MIDI is missing.
        this.isMIDILegacyDriverEnabled.setValue(isLegacyDriver != null ? isLegacyDriver : !isNativeMIDISupported);
        // Forces and stores the legacy driver when the device has no native MIDI, overriding a
        // stored false. For example, a stored false on such a device becomes true here and in the
        // store. With nothing stored, the value is already true and nothing is written.
        if (!isLegacyDriverEnabled() && !isNativeMIDISupported) {
            // If legacy is disabled and native is not supported
            this.isMIDILegacyDriverEnabled.setValue(Boolean.TRUE);
            // Persisting the forced value makes later constructions read true directly.
            PreferenceStore.set(PreferenceDefaults.isMIDILegacyDriverEnabled, new Object[0], null, Boolean.TRUE, 10);
        }

        CoroutineDispatcher dispatchers = Dispatchers.getIO();
    }

    public final Language getLanguage() {
        // Casts the state's value, which is the detected language unless one was stored; a value
        // of another type fails with ClassCastException.
        return (Language) this.language.getValue();
    }

    public final Theme getTheme() {
        // The same state is reachable through themeState.
        return (Theme) this.theme.getValue();
    }

    public final NoteNames getNoteNames() {
        return (NoteNames) this.noteNames.getValue();
    }

    public final SoundBankChoice getSoundBank() {
        // soundBankChoice, currentSoundMode and soundBankPreference all read the setting through
        // this getter.
        return (SoundBankChoice) this.soundBank.getValue();
    }

    /** The sound-bank setting, as the downloader names it. */
    public final SoundBankChoice soundBankChoice() {
        return getSoundBank();
    }

    /**
     * The mode StartupActionTask 4, 7, 9 and 10 set (variants nothing in the code creates; no file
     * reads the mode).
     */
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * StartupActionTask 5 and 8 (variants nothing creates) apply the settings' changes: each setting
     * is written as it changes (PreferenceStore.set), so nothing is left to apply.
     */
    public final void applyChanges(boolean first, boolean second) {
    }

    /** The sound-bank setting's state, as the downloader names it. */
    public final MutableState getSoundBankChoiceState() {
        return this.soundBank;
    }

    /** The sound-bank setting and its state, as the sound-bank screen's view model names them. */
    public final SoundBankChoice currentSoundMode() {
        return getSoundBank();
    }

    /**
     * Returns the same state as getSoundBankChoiceState.
     */
    public final MutableState getSoundMode() {
        return this.soundBank;
    }

    /** The banks left out of the random choice (their ids, comma-separated), as the view model names it. */
    public final MutableState getDisabledSoundBanks() {
        return this.randomExcludedSoundBanks;
    }

    /** The bank the sound-bank setting chooses (get(): null for the random choice). */
    public final java.util.function.Supplier<SoundBank> soundBankPreference() {
        // The supplier reads the state on each get(), so it reflects the setting at call time
        // rather than at the moment the supplier was made.
        return () -> getSoundBank().toSoundBank();
    }

    public final boolean isUseMultipleAudioOutputs() {
        // Unboxes the state's Boolean. Each boolean getter here that reads a state follows this
        // cast-and-unbox pattern and fails if the state holds another type.
        return (Boolean) this.useMultipleAudioOutputs.getValue();
    }

    public final DisplayStyle getDisplayStyle() {
        return (DisplayStyle) this.displayStyle.getValue();
    }

    public final boolean isMIDIEnabled() {
        // Also answers isExternalInputEnabled, keepsOverlay and isLocked, which delegate here.
        return (Boolean) this.isMIDIEnabled.getValue();
    }

    public final boolean isSoundEnabled() {
        // Also answers isSoundOutputEnabled, and enabledState shares this state.
        return (Boolean) this.soundEnabled.getValue();
    }

    /** The same, as AppHelper names it (the Bluetooth warning matters only while notes sound). */
    public final boolean isSoundOutputEnabled() {
        return isSoundEnabled();
    }

    public final boolean getAnimatedSheetMusic() {
        return (Boolean) this.animatedSheetMusic.getValue();
    }

    public final boolean getNameOfWrongNotes() {
        return (Boolean) this.nameOfWrongNotes.getValue();
    }

    public final boolean getNameOfCorrectNotes() {
        return (Boolean) this.nameOfCorrectNotes.getValue();
    }

    public final NoteValues getNoteValues() {
        return (NoteValues) this.noteValues.getValue();
    }

    public final boolean isLegacyDriverEnabled() {
        // Read during construction to decide whether the legacy driver must be forced on.
        return (Boolean) this.isMIDILegacyDriverEnabled.getValue();
    }

    /** The staff's names: the note naming, and the names drawn under wrong and right answers. */
    public final NoteNames getNoteNaming() {
        return getNoteNames();
    }

    public final boolean showNamesOnWrong() {
        return getNameOfWrongNotes();
    }

    public final boolean showNamesOnCorrect() {
        return getNameOfCorrectNotes();
    }

    /** The drill's names: external input is MIDI, the microphone input the microphone. */
    public final boolean isExternalInputEnabled() {
        return isMIDIEnabled();
    }

    public final boolean isMicrophoneInputEnabled() {
        return isMicrophoneEnabled();
    }

    public final boolean isMicrophoneEnabled() {
        // Also answers isMicrophoneInputEnabled and promptPending, which delegate here.
        return (Boolean) this.isMicrophoneEnabled.getValue();
    }

    /**
     * The drill's names for the microphone check after its second answer (DrillState): the
     * microphone listens (and no note sound is played meanwhile); the input stays shown for MIDI.
     */
    public final boolean promptPending() {
        return isMicrophoneEnabled();
    }

    public final boolean keepsOverlay() {
        // Returns the MIDI setting through isExternalInputEnabled.
        return isExternalInputEnabled();
    }

    public final boolean getDisplaySchoolHomeCustomization() {
        return (Boolean) this.displaySchoolHomeCustomization.getValue();
    }

    /** getDisplaySchoolHomeCustomization, as the custom training list keys its cards on it (TensorUtils). */
    public final boolean displayFlag() {
        return getDisplaySchoolHomeCustomization();
    }

    /** isMIDIEnabled, as TensorUtils' MIDI octaves row asks it (the row is off while MIDI is). */
    public final boolean isLocked() {
        return isMIDIEnabled();
    }

    public final boolean getLeaderboards() {
        // Also answers isEnabled.
        return (Boolean) this.leaderboards.getValue();
    }

    /**
     * The setting AppMenu's items are checked against (AppMenuItem.isAvailable): the leaderboards
     * setting, the one menu-related switch among the settings (chosen: the code does not tell).
     */
    public final boolean isEnabled() {
        return getLeaderboards();
    }

    public final boolean getAnalytics() {
        return (Boolean) this.analytics.getValue();
    }

    public final boolean getCrashReports() {
        return (Boolean) this.crashReports.getValue();
    }

    @Override
    public final String toString() {
        // Reads every setting's current value into a multi-line dump, one name=value line each.
        // The casts make it throw if a state holds a value of the wrong type.
        return "Settings{\n" +
                "appVersion=" + this.appVersion.get() + "\n" +
                "theme=" + this.getTheme() + "\n" +
                "language=" + this.getLanguage() + "\n" +
                "virtualKeyboardKeySize=" + this.virtualKeyboardKeySize.get() + "\n" +
                "textSize=" + this.textSize.get() + "\n" +
                "displayZoom=" + this.displayZoom.get() + "\n" +
                "noteNames=" + this.getNoteNames() + "\n" +
                "soundBank=" + this.getSoundBank() + "\n" +
                "randomSoundBankFrequency=" + this.randomSoundBankFrequency.get() + "\n" +
                "randomExcludedSoundBanks=" + (String) this.randomExcludedSoundBanks.getValue() + "\n" +
                "useLowLatencyModeIfPossible=" + ((Boolean) this.useLowLatencyModeIfPossible.getValue()).booleanValue() + "\n" +
                "audioBufferSizeMultiplier=" + this.audioBufferSizeMultiplier.get() + "\n" +
                "useAutomaticLatencyTuningIfPossible=" + ((Boolean) this.useAutomaticLatencyTuningIfPossible.getValue()).booleanValue() + "\n" +
                "useMultipleAudioOutputs=" + this.isUseMultipleAudioOutputs() + "\n" +
                "displayStyle=" + this.getDisplayStyle() + "\n" +
                "isMIDIEnabled=" + this.isMIDIEnabled() + "\n" +
                "soundEnabled=" + this.isSoundEnabled() + "\n" +
                "vibrations=" + this.vibrations.get() + "\n" +
                "noteInputStyle=" + (NoteInputStyle) this.noteInputStyle.getValue() + "\n" +
                "noteInputStyleLand=" + (NoteInputStyle) this.noteInputStyleLand.getValue() + "\n" +
                "useSmartKeyboard=" + ((Boolean) this.useSmartKeyboard.getValue()).booleanValue() + "\n" +
                "animatedSheetMusic=" + this.getAnimatedSheetMusic() + "\n" +
                "nameOfWrongNotes=" + this.getNameOfWrongNotes() + "\n" +
                "nameOfCorrectNotes=" + this.getNameOfCorrectNotes() + "\n" +
                "noteValues=" + this.getNoteValues() + "\n" +
                "checkMIDIOctaves=" + ((Boolean) this.checkMIDIOctaves.getValue()).booleanValue() + "\n" +
                "controllerTransposition=" + this.controllerTransposition.get() + "\n" +
                "isMIDILegacyDriverEnabled=" + this.isLegacyDriverEnabled() + "\n" +
                "isMicrophoneEnabled=" + this.isMicrophoneEnabled() + "\n" +
                "checkMicrophoneOctaves=" + ((Boolean) this.checkMicrophoneOctaves.getValue()).booleanValue() + "\n" +
                "microphoneTransposition=" + this.microphoneTransposition.get() + "\n" +
                "microphoneDetectionSpeed=" + this.microphoneDetectionSpeed.get() + "\n" +
                "displaySchoolHomeCustomization=" + this.getDisplaySchoolHomeCustomization() + "\n" +
                "displaySchoolLeaderboards=" + ((Boolean) this.displaySchoolLeaderboards.getValue()).booleanValue() + "\n" +
                "leaderboards=" + this.getLeaderboards() + "\n" +
                "cloudSync=" + ((Boolean) this.cloudSync.getValue()).booleanValue() + "\n" +
                "crashReports=" + this.getCrashReports() + "\n" +
                "analytics=" + this.getAnalytics() + "\n" +
                "}";
    }

    /**
     * The stored settings behind the fields above (in Kotlin, this class's companion). Keys are
     * those of the earlier settings screens; the code gives no defaults for these, so they are
     * chosen here: sound, animations and the wrong-note names on; MIDI on, the microphone off;
     * sizes in percent; transpositions 0; medium detection speed (DetectionSpeed ordinal 1); the
     * piano, the modern style and the wheel (keyboard in landscape). noteNames and
     * isMIDILegacyDriverEnabled are read with getOrNull, since their absence is what the
     * constructor tests. Vibrations are off (0 ms: the default must be one of the settings screen's
     * durations, AppHelpers.vibrationDurations).
     */
    public static final class PreferenceDefaults {
        /**
         * intPref, stringPref and boolPref build stores for plain values from a key and a default.
         * The enum-valued settings below use the full constructor with their own reader, writer
         * and access kinds.
         */
        public static final PreferenceStore virtualKeyboardKeySize = ChooserRunner.intPref(StorageMode.PLAIN, "virtual_keyboard_key_size", MatchMode.SIMPLE, null, 100);
        public static final PreferenceStore noteNames = new PreferenceStore(StorageMode.PLAIN, "note_names", MatchMode.SIMPLE, null, NoteNames.ENGLISH,
                PrefReader.KIND_9, PrefIntWriter.KIND_9, PrefAccess.KIND_19, PrefAccess.KIND_20);
        /**
         * Each enum type uses its own kind set: 5 for SoundBankChoice, 6 for DisplayStyle, 7 for
         * NoteInputStyle, 8 for NoteValues and 9 for NoteNames.
         */
        public static final PreferenceStore soundBank = new PreferenceStore(StorageMode.PLAIN, "sound_bank", MatchMode.SIMPLE, null, SoundBankChoice.PIANO,
                PrefReader.KIND_5, PrefIntWriter.KIND_5, PrefAccess.KIND_11, PrefAccess.KIND_12);
        public static final PreferenceStore randomSoundBankFrequency = ChooserRunner.intPref(StorageMode.PLAIN, "random_sound_bank_frequency", MatchMode.SIMPLE, null, 0);
        public static final PreferenceStore randomExcludedSoundBanks = ChooserRunner.stringPref(StorageMode.PLAIN, "random_excluded_sound_banks", MatchMode.SIMPLE, null, "");
        public static final PreferenceStore useLowLatencyModeIfPossible = ChooserRunner.boolPref("use_low_latency_mode_if_possible", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore audioBufferSizeMultiplier = ChooserRunner.intPref(StorageMode.PLAIN, "audio_buffer_size_multiplier", MatchMode.SIMPLE, null, 1);
        public static final PreferenceStore useAutomaticLatencyTuningIfPossible = ChooserRunner.boolPref("use_automatic_latency_tuning_if_possible", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore useMultipleAudioOutputs = ChooserRunner.boolPref("use_multiple_audio_outputs", MatchMode.SIMPLE, null, false);
        public static final PreferenceStore displayStyle = new PreferenceStore(StorageMode.PLAIN, "display_style", MatchMode.SIMPLE, null, DisplayStyle.MODERN,
                PrefReader.KIND_6, PrefIntWriter.KIND_6, PrefAccess.KIND_13, PrefAccess.KIND_14);
        public static final PreferenceStore isMIDIEnabled = ChooserRunner.boolPref("midi_enabled", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore soundEnabled = ChooserRunner.boolPref("sound_enabled", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore vibrations = ChooserRunner.intPref(StorageMode.PLAIN, "vibrations", MatchMode.SIMPLE, null, 0);
        public static final PreferenceStore noteInputStyle = new PreferenceStore(StorageMode.PLAIN, "note_input_style", MatchMode.SIMPLE, null, NoteInputStyle.WHEEL,
                PrefReader.KIND_7, PrefIntWriter.KIND_7, PrefAccess.KIND_15, PrefAccess.KIND_16);
        /**
         * Shares the reader, writer and access kinds of noteInputStyle, since both stores hold a
         * NoteInputStyle.
         */
        public static final PreferenceStore noteInputStyleLand = new PreferenceStore(StorageMode.PLAIN, "note_input_style_land", MatchMode.SIMPLE, null, NoteInputStyle.KEYBOARD,
                PrefReader.KIND_7, PrefIntWriter.KIND_7, PrefAccess.KIND_15, PrefAccess.KIND_16);
        public static final PreferenceStore useSmartKeyboard = ChooserRunner.boolPref("use_smart_keyboard", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore animatedSheetMusic = ChooserRunner.boolPref("animated_sheet_music", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore nameOfWrongNotes = ChooserRunner.boolPref("name_of_wrong_notes", MatchMode.SIMPLE, null, true);
        public static final PreferenceStore nameOfCorrectNotes = ChooserRunner.boolPref("name_of_correct_notes", MatchMode.SIMPLE, null, false);
        /**
         * Defaults to the first declared NoteValues constant, so reordering that enum changes the
         * default.
         */
        public static final PreferenceStore noteValues = new PreferenceStore(StorageMode.PLAIN, "note_values", MatchMode.SIMPLE, null, NoteValues.values()[0],
                PrefReader.KIND_8, PrefIntWriter.KIND_8, PrefAccess.KIND_17, PrefAccess.KIND_18);
        public static final PreferenceStore checkMIDIOctaves = ChooserRunner.boolPref("check_midi_octaves", MatchMode.SIMPLE, null, false);
        public static final PreferenceStore controllerTransposition = ChooserRunner.intPref(StorageMode.PLAIN, "controller_transposition", MatchMode.SIMPLE, null, 0);
        /**
         * The constructor reads this store with getOrNull and, when it is unset, uses the MIDI
         * feature check instead of this default.
         */
        public static final PreferenceStore isMIDILegacyDriverEnabled = ChooserRunner.boolPref("midi_legacy_driver_enabled", MatchMode.SIMPLE, null, false);
        public static final PreferenceStore isMicrophoneEnabled = ChooserRunner.boolPref("microphone_enabled", MatchMode.SIMPLE, null, false);
        public static final PreferenceStore checkMicrophoneOctaves = ChooserRunner.boolPref("check_microphone_octaves", MatchMode.SIMPLE, null, false);
        public static final PreferenceStore microphoneTransposition = ChooserRunner.intPref(StorageMode.PLAIN, "microphone_transposition", MatchMode.SIMPLE, null, 0);
        public static final PreferenceStore microphoneDetectionSpeed = ChooserRunner.intPref(StorageMode.PLAIN, "microphone_detection_speed", MatchMode.SIMPLE, null, 1);

        /**
         * Private: only the static stores are used.
         */
        private PreferenceDefaults() {
        }
    }

    /** The note naming, under the drill settings' name. */
    public final NoteNames getNoteNameStyle() {
        return getNoteNames();
    }
}
