package unnamed;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.foundation.text.input.TextFieldState;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: its Compose UI members (Color factories, drawBehind) and Play services'
 * SafeParcelWriter members (the SDK's parcel records) are here; they hand on to the canonical code
 * (see docs/names.md). Other parts add their own members (text fields, clickable, ...). The start
 * path: provideColors, the root's Material colour scheme.
 */
public class ColorUtils {
    public ColorUtils() {
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long argbColor(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long toColor(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** DrawModifierKt.drawBehind. */
    public static Modifier drawBehind(Modifier modifier, Function1<? super DrawScope, Unit> onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** DrawModifierKt.drawBehind (the answer keyboard's black keys). */
    public static Modifier clickable(Modifier modifier, Function1<? super DrawScope, Unit> onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** DrawModifierKt.drawBehind (the answer keyboard's white keys, under their labels). */
    public static Modifier clickableNoRipple(Modifier modifier, Function1<? super DrawScope, Unit> onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** SafeParcelWriter.beginObjectHeader (the id is the object header's). */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginVariableData(parcel, id);
    }

    /** SafeParcelWriter.beginObjectHeader (the id is the object header's). */
    public static int beginObject(Parcel parcel, int id) {
        return SafeParcelWriter.beginVariableData(parcel, id);
    }

    /** SafeParcelWriter.beginVariableData: the record's header or one field's. */
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginVariableData(parcel, id);
    }

    /** SafeParcelWriter.finishObjectHeader. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /** SafeParcelWriter.finishObjectHeader. */
    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /** SafeParcelWriter.finishVariableData. */
    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /** SafeParcelWriter.finishVariableData. */
    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    /** SafeParcelWriter.writeString (a null value is left out). */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** SafeParcelWriter.writeLong. */
    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    /** SafeParcelWriter.writeInt. */
    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /** SafeParcelWriter.writeBoolean. */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /** SafeParcelWriter.writeParcelable (a null value is left out). */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** SafeParcelWriter.writeIntArray (a null value is left out). */
    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        SafeParcelWriter.writeIntArray(parcel, id, value, false);
    }

    /** SafeParcelWriter.writeStringList (a null value is left out). */
    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    /** SafeParcelWriter.writeIBinder (a null value is left out). */
    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    /** SafeParcelWriter.writeTypedArray (a null value is left out). */
    public static void writeArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }

    /** SafeParcelWriter's item of a typed list or array: its size, then the record. */
    public static void writeParcelableField(Parcel parcel, Parcelable value, int flags) {
        SafeParcelWriter.writeTypedItemWithSize(parcel, value, flags);
    }

    /**
     * The root's Material colour scheme (ScreenContentRenderer kind 7 is its restart block): the
     * content composed under it. No composable of the app reads a Material colour scheme (its
     * colours come from ColorPalette by LocalIsDarkTheme), so it provides none.
     */
    public static void provideColors(ComposableLambda content, Composer composer, int changed) {
        ScreenWrapper.passThrough(1719376271, (byte) 7, content, composer, changed);
    }
    /**
     * The Facebook SDK's SuggestedEventsManager.processPredictedResult: a predicted event would be
     * logged as an app event; no app events are logged from this app, so it is only written to
     * the Android log.
     */
    public static void processLabel(String label, String buttonText, float[] denseFeatures) {
        android.util.Log.d("SuggestedEvents", "Predicted " + label + " for " + buttonText);
    }

    /**
     * Foundation's rememberTextFieldState (the sign-in fields); mask bit 1 leaves the initial text
     * out (empty), bit 2 the initial selection (the cursor at the end).
     */
    public static TextFieldState rememberTextFieldState(String initialText, Composer composer, int mask) {
        return TextFieldStateKt.rememberTextFieldState(initialText, 0L, composer, 0, mask & 3);
    }

    /**
     * A lesson step's texts (OptionalPair's content): its title, when it has one, above
     * its message, both string resources, in the wizard's text colour. Sizes chosen: 20 and 16 dp.
     */
    public static void showPair(Integer title, Integer message, Composer composer, int changed) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        android.content.res.Resources resources = composer.consume(AndroidCompositionLocals_androidKt.LocalContext).getResources();
        TextStyle style = new TextStyle(ColorPalette.wizardTextColor.resolve(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        LayoutKt.Layout((c, ignored) -> {
            if (title != null) {
                CrashReporter.Text(resources.getString(title), 20.0F, null, FontWeight.Bold, style, 0, false, 0, 0, c, 0, 484);
            }
            if (message != null) {
                CrashReporter.Text(resources.getString(message), 16.0F, null, null, style, 0, false, 0, 0, c, 0, 492);
            }
            return Unit.INSTANCE;
        }, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }

    /** Compose's drawWithContent (the legacy text field cursor's drawing, ComposeLambdaBody's default kind). */
    public static Modifier r(Modifier modifier, Function1 onDraw) {
        return androidx.compose.ui.draw.DrawModifierKt.drawWithContent(modifier, onDraw);
    }

    /** A custom drill's stored name or description shown as text (as stored: HTML-escaped). */
    public static String sanitize(String stored) {
        return android.text.Html.fromHtml(stored, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
    }

    /** A custom drill's name or description as stored: HTML-escaped (B's TextEscaper). */
    public static String encode(String plain) {
        return text.TextEscaper.INSTANCE.escape(plain);
    }

    /** Puts text in a text field, the cursor at its end. */
    public static void setEditorText(TextFieldState state, String text) {
        state.setTextAndPlaceCursorAtEnd(text);
    }
}
