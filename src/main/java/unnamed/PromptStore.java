package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Which one-time prompts have been shown, kept in their own preferences file ("prompts") under
 * each prompt's key, with the time it was shown.
 */
public final class PromptStore {
    public static final Lazy instance = LazyKt.lazy(() -> AppContainer.shared.context.getSharedPreferences("prompts", Context.MODE_PRIVATE));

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
}
