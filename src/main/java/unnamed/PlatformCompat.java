/*
 * Static pass-through helpers, each forwarding its arguments unchanged to a single Kotlin
 * collection or Android framework call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.app.PictureInPictureUiState;
import android.text.StaticLayout;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

public abstract class PlatformCompat {
    /**
     * Kotlin's last throws NoSuchElementException on an empty list.
     */
    public static Object lastOf(ArrayList list) {
        return CollectionsKt.last(list);
    }

    public static List boundingRects(WindowInsets insets, int i) {
        return insets.getBoundingRects(i);
    }

    /**
     * Returns the list in reverse order and leaves the argument list as it was.
     */
    public static List reversedCopy(ArrayList list) {
        return CollectionsKt.reversed(list);
    }

    /**
     * The call's boolean result is not returned; the method is void.
     */
    public static void checkTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static List boundingRectsIgnoringVisibility(WindowInsets insets, int i) {
        return insets.getBoundingRectsIgnoringVisibility(i);
    }
}
