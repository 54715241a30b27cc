package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;

/**
 * The custom-program editor's state (CUSTOM_PROGRAM, made by ActionTask2 kind 10 for the screen's
 * entry): the program's texts, colour, image and settings as the form shows them, what the form
 * checks, and saving them, as the older versions' CustomProgramFragment did. An entry with a
 * "customProgramUID" edits that program; otherwise the form starts from the last form saved
 * (the customProgramForm_* settings) and saving makes a new program.
 */
public final class CustomProgramViewModel2 {
    public static final int MAX_NAME_LENGTH = 64;
    public static final int MAX_DESCRIPTION_LENGTH = 512;

    public final String screenName;
    public final CustomProgram editedProgram;
    public final TextFieldState nameField;
    public final TextFieldState altNameField;
    public final TextFieldState descriptionField;
    public final TextFieldState altDescriptionField;
    /** Grows on each save the form's checks refuse (the editor then scrolls to the texts). */
    public final IntCounter saveAttempts = new IntCounter(0);
    /** True once a save was tried: the fields show their errors from then on. */
    public final MutableState submitted = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState showImagePicker = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState saving = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /** A picked image is being prepared (the image picker's progress). */
    public final MutableState inProgress = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /** The last picked image's name (the image picker shows it). */
    public final MutableState lastCustomName = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState programData;

    public CustomProgramViewModel2(String screenName) {
        this.screenName = screenName;
        AppContainer container = AppContainer.getShared();
        ArgumentBundle args = container.editorSession.getParams(screenName);
        Object uid = args != null ? args.values.get("customProgramUID") : null;
        CustomProgram program = uid instanceof String ? container.customProgramRepository.programs.get((String) uid) : null;
        this.editedProgram = program;
        ProgramData data;
        if (program != null) {
            this.nameField = new TextFieldState(orEmpty(program.getName()));
            this.altNameField = new TextFieldState(orEmpty(program.getAltName()));
            this.descriptionField = new TextFieldState(orEmpty(program.getDescription()));
            this.altDescriptionField = new TextFieldState(orEmpty(program.getAltDescription()));
            data = ProgramData.of(program);
        } else {
            this.nameField = new TextFieldState();
            this.altNameField = new TextFieldState();
            this.descriptionField = new TextFieldState();
            this.altDescriptionField = new TextFieldState();
            data = ProgramData.fromForm();
        }
        this.programData = SnapshotStateKt.mutableStateOf(data, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }

    public ProgramData getProgramData() {
        return (ProgramData) this.programData.getValue();
    }

    public void setProgramData(ProgramData data) {
        this.programData.setValue(data);
    }

    public void setSaving(boolean saving) {
        this.saving.setValue(saving);
    }

    /** The name's error (a string resource), or null: 1 to 64 characters once trimmed. */
    public Integer nameError() {
        if (this.nameField.getText().toString().trim().isEmpty()) {
            return Integer.valueOf(R.string.custom_program_name_length_error);
        }
        return tooLong(this.nameField, MAX_NAME_LENGTH) || tooLong(this.altNameField, MAX_NAME_LENGTH)
                ? Integer.valueOf(R.string.custom_program_name_max_length_error) : null;
    }

    /** The description's error (a string resource), or null: at most 512 characters once trimmed. */
    public Integer descriptionError() {
        return tooLong(this.descriptionField, MAX_DESCRIPTION_LENGTH) || tooLong(this.altDescriptionField, MAX_DESCRIPTION_LENGTH)
                ? Integer.valueOf(R.string.custom_program_description_max_length_error) : null;
    }

    private static boolean tooLong(TextFieldState field, int limit) {
        return field.getText().toString().trim().length() > limit;
    }

    public void setColor(ProgramColor color) {
        setProgramData(getProgramData().withColor(color));
    }

    public void openImagePicker() {
        this.showImagePicker.setValue(true);
    }

    public void closeImagePicker() {
        this.showImagePicker.setValue(false);
    }

    /**
     * Fills the form again from the stored program (after it changed, e.g. by a sync), as the
     * editor is filled when it opens; nothing changes when the repository no longer has it.
     */
    public void loadProgram(String uid, ProgramLoadMode mode) {
        CustomProgram program = AppContainer.getShared().customProgramRepository.programs.get(uid);
        if (program == null) {
            return;
        }
        this.nameField.setTextAndPlaceCursorAtEnd(orEmpty(program.getName()));
        this.altNameField.setTextAndPlaceCursorAtEnd(orEmpty(program.getAltName()));
        this.descriptionField.setTextAndPlaceCursorAtEnd(orEmpty(program.getDescription()));
        this.altDescriptionField.setTextAndPlaceCursorAtEnd(orEmpty(program.getAltDescription()));
        setProgramData(ProgramData.of(program));
    }

    /** Leaves the editor without saving. */
    public void cancel() {
        AppContainer.getShared().editorSession.closeScreen(this.screenName, false);
    }

    /**
     * Saves the form: refused (the counter grows) while the name is blank or a text is too long; otherwise the program
     * (a new one for a new form) takes the form's values, the settings keep them for the next new
     * form, the repository stores it, and the editor closes (to the program's screen, over the
     * custom training list, for a new program or when its chapters were turned on or off).
     */
    public void save() {
        this.submitted.setValue(true);
        if (nameError() != null || descriptionError() != null) {
            this.saveAttempts.setIntValue(this.saveAttempts.getIntValue() + 1);
            return;
        }
        AppContainer container = AppContainer.getShared();
        ProgramData data = getProgramData();
        boolean isNew = this.editedProgram == null;
        CustomProgram program = isNew ? new CustomProgram() : this.editedProgram;
        boolean chaptersChanged = !isNew && program.isWithChapters() != data.withChapters;
        boolean scoringChanged = !isNew && (program.isScoringEnabled() != data.scoring || program.areStarsEnabled() != data.stars);
        program.setName(this.nameField.getText().toString().trim());
        program.setAltName(this.altNameField.getText().toString().trim());
        program.setDescription(this.descriptionField.getText().toString().trim());
        program.setAltDescription(this.altDescriptionField.getText().toString().trim());
        program.setColor(data.color.code);
        program.setImage(data.imageName);
        program.setIsCustomImage(!data.imageRecolored);
        if (chaptersChanged) {
            moveDrills(program, data.withChapters, container);
        }
        program.setWithChapters(data.withChapters);
        program.setScoringEnabled(data.scoring);
        program.setLeaderboardsEnabled(data.scoring && data.leaderboards);
        program.setStarsEnabled(data.scoring && data.stars);
        int requiredStars = data.scoring && data.stars ? data.requiredStars : 0;
        program.setRequiredStars(requiredStars);
        boolean unlockable = data.withChapters && requiredStars > 0;
        program.setProgressiveUnlocking(unlockable && data.progressionLocked);
        program.setDisplayProgression(unlockable && data.displayProgression);
        program.setVersion();
        data.saveAsForm();
        container.customProgramRepository.saveProgram(program, isNew, scoringChanged);
        if (isNew || chaptersChanged) {
            container.editorSession.pushRoute(program, null, this.screenName);
        } else {
            container.editorSession.closeScreen(this.screenName, false);
        }
    }

    /**
     * Chapters on: the program's drills move, in order, into one new chapter ("New chapter"); off: every chapter's
     * drills become the program's, in order, and the chapters go.
     */
    private static void moveDrills(CustomProgram program, boolean withChapters, AppContainer container) {
        if (withChapters) {
            CustomProgramChapter chapter = new CustomProgramChapter();
            chapter.setName(container.context.getString(R.string.custom_program_chapter_name_title));
            chapter.setUID(CustomProgramRepository.Companion.generateUniqueId(program, null));
            chapter.getDrills().addAll(program.getDrills());
            program.getChapters().add(chapter);
            program.getDrills().clear();
        } else {
            for (CustomProgramChapter chapter : program.getChapters()) {
                program.getDrills().addAll(chapter.getDrills());
            }
            program.getChapters().clear();
        }
    }

    /** The form's settings of a program, as the editor shows them. */
    public static final class ProgramData {
        public final ProgramColor color;
        public final String imageName;
        public final boolean imageRecolored;
        public final boolean withChapters;
        public final boolean scoring;
        public final boolean leaderboards;
        public final boolean stars;
        public final int requiredStars;
        public final boolean progressionLocked;
        public final boolean displayProgression;
        private final int chapters;

        public ProgramData(ProgramColor color, String imageName, boolean imageRecolored, boolean withChapters,
                boolean scoring, boolean leaderboards, boolean stars, int requiredStars, boolean progressionLocked,
                boolean displayProgression, int chapters) {
            this.color = color;
            this.imageName = imageName;
            this.imageRecolored = imageRecolored;
            this.withChapters = withChapters;
            this.scoring = scoring;
            this.leaderboards = leaderboards;
            this.stars = stars;
            this.requiredStars = requiredStars;
            this.progressionLocked = progressionLocked;
            this.displayProgression = displayProgression;
            this.chapters = chapters;
        }

        static ProgramData of(CustomProgram program) {
            return new ProgramData(colorOf(program.getColor()), program.getImage(), !program.isCustomImage(),
                    program.isWithChapters(), program.isScoringEnabled(), program.areLeaderboardsEnabled(),
                    program.areStarsEnabled(), program.getRequiredStars(), program.isProgressivelyUnlocked(),
                    program.isProgressionDisplayed(), program.getChapters().size());
        }

        /** A new program's form: the settings kept from the last form saved. */
        static ProgramData fromForm() {
            Object color = PreferenceStore.get(PreferenceKeys.customProgramFormColor);
            return new ProgramData(color instanceof ProgramColor ? (ProgramColor) color : ProgramColor.BLUE,
                    (String) PreferenceStore.get(PreferenceKeys.customProgramFormImage), true,
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormWithChapters),
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormScoringEnabled),
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormLeaderboardsEnabled),
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormStarsEnabled),
                    ((Number) PreferenceStore.get(PreferenceKeys.customProgramFormRequiredStars)).intValue(),
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormProgressiveUnlocking),
                    (Boolean) PreferenceStore.get(PreferenceKeys.customProgramFormDisplayProgression), 0);
        }

        /** Keeps these settings for the next new form (the older versions' writeFormValuesToSettingsTask). */
        void saveAsForm() {
            Object[] none = new Object[0];
            PreferenceKeys.customProgramFormColor.set(this.color, none);
            PreferenceKeys.customProgramFormImage.set(this.imageRecolored ? this.imageName : CustomProgram.IMAGE_LEVEL1, none);
            PreferenceKeys.customProgramFormWithChapters.set(this.withChapters, none);
            PreferenceKeys.customProgramFormScoringEnabled.set(this.scoring, none);
            PreferenceKeys.customProgramFormLeaderboardsEnabled.set(this.leaderboards, none);
            PreferenceKeys.customProgramFormStarsEnabled.set(this.stars, none);
            PreferenceKeys.customProgramFormRequiredStars.set(this.requiredStars, none);
            PreferenceKeys.customProgramFormProgressiveUnlocking.set(this.progressionLocked, none);
            PreferenceKeys.customProgramFormDisplayProgression.set(this.displayProgression, none);
        }

        static ProgramColor colorOf(int code) {
            for (ProgramColor color : ProgramColor.values()) {
                if (color.code == code) {
                    return color;
                }
            }
            return ProgramColor.BLUE;
        }

        /** Required stars can be asked only of a scored program with stars. */
        public boolean canRequireStars() {
            return this.scoring && this.stars;
        }

        public int chapterCount() {
            return this.chapters;
        }

        public ProgramData withColor(ProgramColor color) {
            return new ProgramData(color, this.imageName, this.imageRecolored, this.withChapters, this.scoring,
                    this.leaderboards, this.stars, this.requiredStars, this.progressionLocked, this.displayProgression,
                    this.chapters);
        }

        public ProgramData withImage(String imageName, boolean recolored) {
            return new ProgramData(this.color, imageName, recolored, this.withChapters, this.scoring, this.leaderboards,
                    this.stars, this.requiredStars, this.progressionLocked, this.displayProgression, this.chapters);
        }

        /** One switch or the slider changed (ToggleCallback's kinds: see there). */
        public ProgramData withSetting(int kind, Object value) {
            boolean on = value instanceof Boolean && (Boolean) value;
            int stars = value instanceof Number ? (int) Math.round(((Number) value).doubleValue()) : this.requiredStars;
            return new ProgramData(this.color, this.imageName, this.imageRecolored, kind == 4 ? on : this.withChapters,
                    kind == 5 ? on : this.scoring, kind == 6 ? on : this.leaderboards, kind == 0 ? on : this.stars,
                    kind == 1 ? stars : this.requiredStars, kind == 2 ? !on : this.progressionLocked,
                    kind == 3 ? on : this.displayProgression, this.chapters);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ProgramData)) {
                return false;
            }
            ProgramData o = (ProgramData) other;
            return this.color == o.color && java.util.Objects.equals(this.imageName, o.imageName)
                    && this.imageRecolored == o.imageRecolored && this.withChapters == o.withChapters
                    && this.scoring == o.scoring && this.leaderboards == o.leaderboards && this.stars == o.stars
                    && this.requiredStars == o.requiredStars && this.progressionLocked == o.progressionLocked
                    && this.displayProgression == o.displayProgression && this.chapters == o.chapters;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.color, this.imageName, this.imageRecolored, this.withChapters, this.scoring,
                    this.leaderboards, this.stars, this.requiredStars, this.progressionLocked, this.displayProgression,
                    this.chapters);
        }
    }
}
