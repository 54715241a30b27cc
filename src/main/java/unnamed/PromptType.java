package unnamed;

import android.content.res.Resources;
import java.util.Locale;

/**
 * The app's one-time prompts (the microphone detection warning shown when the microphone is
 * first turned on, ...). show marks the prompt shown and puts its text (the string resource
 * "prompt_" + the lower-case name, when the app has one) in the message queue.
 */
public enum PromptType implements PromptHost {
    // The home screen's prompt cards (UiUtils.buildInfoCard switches on these three ordinals).
    RATE_THE_APP,
    OUR_OTHER_APPS,
    CLOUD_SYNC,
    MICROPHONE_DETECTION_WARNING;

    /** The companion: the rules of when a prompt card may show. */
    public static final ThemeAttrs RULES = ThemeAttrs.PROMPT_RULES;

    @Override
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static void show(PromptType type, Resources resources) {
        PromptStore.dismiss(type, 14);
        AppContainer shared = AppContainer.shared;
        int textRes = resources.getIdentifier("prompt_" + type.key(), "string", shared.context.getPackageName());
        if (textRes != 0) {
            shared.messenger().show(textRes, null, null);
        }
    }
}
