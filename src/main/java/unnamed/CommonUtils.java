package unnamed;

import java.util.List;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.math.MathKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (uppercase(locale), string templates, copyTo, roundToLong),
 * to kotlinx.coroutines (Channel), to Play services' SafeParcelWriter and to a JSON field reader.
 * Other parts add their own members (the Length tokens' listOf).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CommonUtils {
    private CommonUtils() {
    }

    /** String.uppercase(locale). */
    public static String toUpperCase(String text, Locale locale) {
        return text.toUpperCase(locale);
    }

    /** An outlined string template: the first five parts, to be continued by the caller. */
    public static StringBuilder concat(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** MathKt.roundToLong. */
    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    /** kotlin.io copyTo with the default buffer. */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** Channel(capacity) with the defaults of the other arguments (the mask and marker of $default). */
    public static Channel createChannel(int capacity, int defaultsMask, Object marker) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    /** A JSON string field: null where the field is missing or null. */
    public static String optNullableString(String field, JSONObject json) throws JSONException {
        return json.has(field) && !json.isNull(field) ? json.getString(field) : null;
    }

    /** SafeParcelWriter.beginVariableData: the record's header. */
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginVariableData(parcel, id);
    }

    /** SafeParcelWriter.finishVariableData. */
    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /** SafeParcelWriter.writeInt. */
    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /** The conditions of a rule that holds on windows at least this tall (FloatLists.ofValue). */
    public static List<RuleCondition> listOf(float minHeight) {
        return FloatLists.ofValue(minHeight);
    }
}
