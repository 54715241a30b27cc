package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Lazy;

/**
 * Which one-time prompts have been shown, kept in their own preferences file ("prompts") under
 * each prompt's key, with the time it was shown.
 */
public final class PromptStore {
    /** The running app's "prompts" file, asked of its context at each read (the context keeps it). */
    public static final Lazy instance = new Lazy<SharedPreferences>() {
        @Override
        public SharedPreferences getValue() {
            return AppContainer.shared.context.getSharedPreferences("prompts", Context.MODE_PRIVATE);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };

    private PromptStore() {
    }

    private static SharedPreferences preferences() {
        return (SharedPreferences) instance.getValue();
    }

    public static boolean isShown(PromptHost prompt) {
        return preferences().getBoolean(prompt.key() + "_shown", false);
    }

    /** Marks the prompt shown now (the Kotlin defaults mask of the callers is not read: no other argument is passed). */
    public static void dismiss(PromptHost prompt, int mask) {
        preferences().edit()
                .putBoolean(prompt.key() + "_shown", true)
                .putLong(prompt.key() + "_time", System.currentTimeMillis())
                .apply();
    }

    /** The store as the home screen reads it (the same lazy preferences). */
    public static final Lazy preferences = instance;
    public static final Lazy store = instance;

    public static boolean isDone(PromptHost prompt) {
        return isShown(prompt);
    }

    /** Marks the prompt shown now (the callers pass only the prompt; the mask is not read). */
    public static void record(PromptHost prompt, int mask) {
        dismiss(prompt, mask);
    }

    /** A dismissed prompt card counts as shown: the same as dismiss. */
    public static void refresh(PromptHost prompt, int mask) {
        dismiss(prompt, mask);
    }

    /** Marks the prompt as not shown yet (the settings' tutorials reset). */
    public static void reset(PromptHost prompt) {
        preferences().edit().remove(prompt.key() + "_shown").remove(prompt.key() + "_time").apply();
    }

    /** Days since the prompt was shown; -1 when it never was. */
    public static double daysSince(PromptHost prompt) {
        if (!isShown(prompt)) {
            return -1.0;
        }
        long shownOn = preferences().getLong(prompt.key() + "_time", 0L);
        return (System.currentTimeMillis() - shownOn) / 86400000.0;
    }
}
