package unnamed;

import android.content.res.Resources;

import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

/**
 * The custom programs' stored state that StateFactory's callers read (EditorSession,
 * MainMenuBuilder, CustomProgramRepository.kt): StateFactory is in the build and PreferenceKeys is
 * not yet, so the bodies wait here; StateFactory's isWizardDone, getLastDrillKey, getLanguage and
 * updateDrill hand on to them once PreferenceKeys enters the build (docs/names.md).
 */
public final class CustomProgramPrefs {
    private CustomProgramPrefs() {
    }

    /**
     * Whether custom programs are stored: the stored program list holds a letter or a digit 1-9
     * (the older versions' CustomProgramHelper.hasStoredPrograms), so the wizard is done.
     */
    public static boolean isWizardDone() {
        return ((String) PreferenceKeys.customPrograms.get(new Object[0], null)).matches(".*[a-zA-Z1-9].*");
    }

    /** The key of the custom program drill played last (empty when none). */
    public static String getLastDrillKey() {
        return (String) PreferenceKeys.lastCustomProgramDrill.get(new Object[0], null);
    }

    /**
     * Keeps a program drill's own title (its custom drill's title) under the program's and the
     * drill's ids, where CustomProgramRepository.logLinks removes it with the program.
     */
    public static void updateDrill(String programId, CustomProgramDrill drill, Object appState, Resources resources) {
        PreferenceKeys.customProgramTitlePattern.set(drill.getCustomDrill().getTitle(resources), new Object[] { programId, drill.getUID() });
    }
}
