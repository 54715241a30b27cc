package unnamed;

import android.text.TextUtils;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * are AppAuth's argument checks and scope joining, and Compose UI's packing of two floats (a
 * Velocity). Other parts add their own members (the music intervals' transposition, text fields,
 * the app's composables, ...).
 */
public final class MiscUiUtils {
    private MiscUiUtils() {
    }

    /** AppAuth's checkNotNull: NullPointerException with the message where the value is null. */
    public static <T> T requireNonNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * AppAuth's checkNotEmpty: NullPointerException where the text is null,
     * IllegalArgumentException where it is empty.
     */
    public static String checkNotEmpty(String text, Object message) {
        requireNonNull(text, message);
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }

    /** AppAuth's scopes as one string: space-separated, null for none. */
    public static String joinScopes(Iterable<String> scopes) {
        if (scopes == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (String scope : scopes) {
            if (joined.length() > 0) {
                joined.append(' ');
            }
            joined.append(scope);
        }
        return joined.length() == 0 ? null : joined.toString();
    }

    /** Two floats packed in a long (a Velocity): x in the high 32 bits, y in the low. */
    public static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Foundation's toggleable (a settings row or its switch turns the value over on a tap). */
    public static Modifier withTextFieldModifier(Modifier modifier, boolean value, Indication indication, boolean enabled,
            Role role, Function1 onValueChange) {
        return ToggleableKt.toggleable(modifier, value, null, indication, enabled, role, onValueChange);
    }

    // Intervals between packed notes (CalendarUtils), by com.zalberio.musictheory.Interval. An
    // interval that can't be applied or measured throws IllegalStateException.

    public static int transposeUp(int note, Interval interval, IntervalQuality quality) {
        return com.zalberio.musictheory.Interval.addInterval(new com.zalberio.musictheory.Note(com.zalberio.musictheory.Note.getNoteFromId(note),
                com.zalberio.musictheory.Note.getAlterationFromId(note), com.zalberio.musictheory.Note.getOctaveFromId(note)),
                interval.ordinal(), quality.ordinal()).getId();
    }

    public static int transposeDown(int note, Interval interval, IntervalQuality quality) {
        return com.zalberio.musictheory.Interval.addDescendingInterval(new com.zalberio.musictheory.Note(com.zalberio.musictheory.Note.getNoteFromId(note),
                com.zalberio.musictheory.Note.getAlterationFromId(note), com.zalberio.musictheory.Note.getOctaveFromId(note)),
                interval.ordinal(), quality.ordinal()).getId();
    }

    /** The interval from one packed note to another, as its code (number * 10 + quality). */
    public static int intervalBetween(int from, int to) {
        com.zalberio.musictheory.Interval interval = new com.zalberio.musictheory.Interval();
        com.zalberio.musictheory.Interval.getInterval(
                new com.zalberio.musictheory.Note(com.zalberio.musictheory.Note.getNoteFromId(from), com.zalberio.musictheory.Note.getAlterationFromId(from), com.zalberio.musictheory.Note.getOctaveFromId(from)),
                new com.zalberio.musictheory.Note(com.zalberio.musictheory.Note.getNoteFromId(to), com.zalberio.musictheory.Note.getAlterationFromId(to), com.zalberio.musictheory.Note.getOctaveFromId(to)),
                interval);
        return interval.getId();
    }
}
