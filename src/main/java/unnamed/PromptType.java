package unnamed;

import android.content.res.Resources;
import java.util.Locale;

/**
 * The app's one-time prompts (the microphone detection warning shown when the microphone is
 * first turned on, ...). show marks the prompt shown and puts its text (the string resource
 * "prompt_" + the lower-case name, when the app has one) in the message queue.
 */
public enum PromptType implements PromptHost {
    MICROPHONE_DETECTION_WARNING;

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
