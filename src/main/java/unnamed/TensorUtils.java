/*
 * Collects static helpers that share nothing but the class. The float tensor routines read an
 * r73's int array a as the shape and its float array c as row-major data, and either change the
 * tensor in place or return a new r73. Each of them does nothing, or returns null, while the set
 * dw0.a contains TensorUtils.class, and passes any Throwable with that class to dw0.a. The
 * functions that open a restart group decide from changed-flag bits and composer.changed calls
 * whether to run, keep callbacks and state in remembered slots, and register a record that calls
 * them again. The menu dispatcher, card list and share helpers reach the app through the static
 * AppContainer.shared, while the remaining methods handle packed float pairs, bitmaps, Status
 * results and logging.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;

import androidx.compose.ui.platform.UriHandler;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.android.gms.common.api.Status;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.Channel;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public abstract class TensorUtils {
    public static zd sharedImageBitmap;
    public static SharedHandle handle;
    public static SharedInstance instance;
    /**
     * Fixed at 91 float slots and zero-filled by Java when the class loads; the reference is final
     * but the elements can still be written.
     */
    public static final float[] lookupTable = new float[91];
    public static final ComposableLambda composableLambda;
    /**
     * A single final Object, so every caller that synchronizes on it shares the same monitor.
     */
    public static final Object lock;
    public static final byte[] VERSION_015;
    public static final byte[] VERSION_010;
    public static final byte[] VERSION_009;
    public static final byte[] VERSION_005;
    public static final byte[] VERSION_001;
    public static final byte[] SECOND_VERSION_001;
    public static final byte[] VERSION_002;
    public static final StaticLambdas staticLambda;
    public static final StaticCallbacks staticCallback;

    static {
        // The static block runs once, on first use of the class; composableLambda is created from
        // a ComposableContent tagged 22, with the fixed group key -1759434350 and false as the
        // tracked argument of composableLambdaInstance.
        ComposableContent content = new ComposableContent((byte) 22);
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-1759434350, false, content);
        lock = new Object();
        VERSION_015 = new byte[]{48, 49, 53, 0};
        VERSION_010 = new byte[]{48, 49, 48, 0};
        VERSION_009 = new byte[]{48, 48, 57, 0};
        VERSION_005 = new byte[]{48, 48, 53, 0};
        VERSION_001 = new byte[]{48, 48, 49, 0};
        // Separate arrays with equal contents to VERSION_001: Arrays.equals treats the two as the
        // same, but == does not, and writing into one leaves the other unchanged.
        SECOND_VERSION_001 = new byte[]{48, 48, 49, 0};
        VERSION_002 = new byte[]{48, 48, 50, 0};
        staticLambda = new StaticLambdas((byte) 6);
        staticCallback = new StaticCallbacks((byte) 2);
    }

    /**
     * Modifier.then puts the existing chain first and the new e04 element after it, so value is
     * applied inside whatever modifiers the caller already had.
     */
    public static Modifier applyElement(Modifier modifier, ff value) {
        return modifier.then(new e04(value));
    }

    // Normalizes a user-data value for the given key before storing it.
    public static void putNormalized(HashMap map, String key, String value) {
        switch (key) {
            case "r3":
                // Only the start of the value is tested: "mx", "bob" and "gem" all become "m";
                // "ab", "g" (no "e" after the "g") and "Male" (capital M) become "f".
                if (!value.startsWith("m") && !value.startsWith("b") && !value.startsWith("ge")) {
                    value = "f";
                } else {
                    value = "m";
                }
                break;
            case "r4":
            case "r5":
                // Deletes every run of characters outside lowercase a to z rather than lowering
                // them, so "Ab-c 1d" becomes "bcd" and an all-digit value becomes empty.
                value = Pattern.compile("[^a-z]+").matcher(value).replaceAll("");
                break;
            case "r6":
                if (value.contains("-")) {
                    // Keeps only the text before the first hyphen: "12-34-56" gives "12" and "-x"
                    // gives an empty string; values without a hyphen are stored as given.
                    value = Pattern.compile("-").split(value, -1)[0];
                }
                break;
            default:
                break;
        }
        // Any other key is stored unchanged, and a repeated key replaces its earlier value; a null
        // key throws NullPointerException at the string switch, before anything is stored.
        map.put(key, value);
    }

    /**
     * Reads the count t from the hh3 in gcSpec.s and branches on it. Above one, it posts through
     * genSpec.v an ma5 built from both specs' t text and u values, with a zero first field and
     * playMetronome not used. At exactly one, it builds two longs with rm2.l, both from the same
     * element r[0], and posts only when y95.d is false for at least one of them. A count of zero
     * or less posts nothing.
     */
    public static final void addPathOverlay(jj3 genSpec, g55 drawSpec, g55 bpmSpec, nj2 gcSpec, boolean playMetronome) {
        hh3 threadData = (hh3) gcSpec.s;
        int count = threadData.t;
        if (count > 1) {
            // The count-above-one path returns at once, so the single-element checks never run for
            // it.
            genSpec.v(new ma5(0, drawSpec.t.toString(), bpmSpec.t.toString(), drawSpec.u, bpmSpec.u, 0L, false, 32));
            return;
        }
        if (count == 1) {
            ri0 first = (ri0) threadData.r[0];
            long genNoteIndex = rm2.l(first.c, first.d);
            // gcSpec.s is cast and read again here, but index 0 is the same element as first; only
            // the fields taken from it differ ((c, d) before, (a, b) now).
            ri0 second = (ri0) ((hh3) gcSpec.s).r[0];
            long handTypeIndex = rm2.l(second.a, second.b);
            if (!y95.d(genNoteIndex) || !y95.d(handTypeIndex)) {
                genSpec.v(new ma5(y95.g(genNoteIndex), rm2.O(genNoteIndex, drawSpec), rm2.O(handTypeIndex, bpmSpec),
                        drawSpec.u, bpmSpec.u, 0L, playMetronome, 32));
            }
        }
    }

    /**
     * Sets every negative element of c to 0 in place and leaves other values as they are; NaN
     * survives because NaN < 0 is false, and -0.0f is also kept since it is not below zero.
     */
    public static final void clampToZero(r73 tensor) {
        if (!dw0.a.contains(TensorUtils.class)) {
            try {
                float[] data = tensor.c;
                int length = data.length;
                for (int i = 0; i < length; i++) {
                    if (data[i] < 0.0f) {
                        data[i] = 0.0f;
                    }
                }
            } catch (Throwable th) {
                dw0.a(TensorUtils.class, th);
            }
        }
    }

    /**
     * Wraps source.c and each element of source.d in new sf4 objects on every call, but the fj3
     * state is created only once, from the first call's wrappers. Afterwards a t1 holding the
     * state and the current wrappers is remembered again whenever a wrapper instance or vo1.r
     * changed, and that function is passed to oq.l along with the composer. The state object the
     * caller gets back is the same one on every recomposition.
     */
    public static final fj3 rememberEntryState(vf4 source, Composer composer) {
        sf4 head = new sf4(source.c);
        ArrayList entries = source.d;
        ArrayList wrapped = new ArrayList<>(entries.size());
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            iq4 entry = (iq4) entries.get(i);
            wrapped.add(new sf4(entry));
        }
        // Remembered slots are read in call order, so these two rememberedValue calls have to keep
        // their order and their count between compositions or each would read the other's slot.
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new fj3(head, wrapped);
            composer.updateRememberedValue(remembered);
        }
        fj3 state = (fj3) remembered;
        // Non-short-circuit | makes every changedInstance call run and record its argument on each
        // pass; with || a true first term would skip the later calls and leave their stored values
        // stale.
        boolean changed = composer.changedInstance(head) | composer.changedInstance(wrapped) | composer.changedInstance(vo1.r);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new t1(state, head, wrapped, (byte) 21);
            composer.updateRememberedValue(effect);
        }
        oq.l((Function0) effect, composer);
        return state;
    }

    /**
     * Exactly one of two calls runs: success passes obj to task.a.k, while failure turns the
     * Status into an exception with rd0.E and passes it to task.a.m.
     */
    public static void handleStatusResult(Status status, Object obj, i35 task) {
        if (status.isSuccess()) {
            task.a.k(obj);
            return;
        }
        vk apiException = rd0.E(status);
        task.a.m(apiException);
    }

    /**
     * Treats the data as a[0] rows of a[1] columns and replaces each row by its softmax in place,
     * through three passes: row maximum, exp of each value minus that maximum with a running sum,
     * then division by the sum. Subtracting the maximum keeps every exp at most 1, so large inputs
     * cannot overflow to infinity. For the row [1, 2, 3] the exps are 0.135, 0.368 and 1, the sum
     * is 1.503, and the row becomes [0.090, 0.245, 0.665].
     */
    public static final void softmaxRows(r73 tensor) {
        if (!dw0.a.contains(TensorUtils.class)) {
            try {
                int[] r = tensor.a;
                int r0 = r[0];
                int c = r[1];
                float[] data = tensor.c;
                for (int i = 0; i < r0; i++) {
                    float rowMax = Float.NEGATIVE_INFINITY;
                    int start = i * c;
                    int end = start + c;
                    for (int j = start; j < end; j++) {
                        if (data[j] > rowMax) {
                            rowMax = data[j];
                        }
                    }
                    // The sum is at least 1 here, because the element equal to the row maximum
                    // contributes exp(0) = 1, so the division below never divides by zero for a
                    // finite row.
                    float sum = 0.0f;
                    for (int j2 = start; j2 < end; j2++) {
                        data[j2] = (float) Math.exp(data[j2] - rowMax);
                        sum += data[j2];
                    }
                    for (int j3 = start; j3 < end; j3++) {
                        data[j3] = data[j3] / sum;
                    }
                }
            } catch (Throwable th) {
                dw0.a(TensorUtils.class, th);
            }
        }
    }

    public static void registerFocusListener(Activity activity) {
        // The activity's hashCode is the key in the static map pc3.v, so one pc3 is created per
        // key on the first call and reused by every later call with an activity of the same
        // hashCode.
        int hashCode = activity.hashCode();
        boolean crashing = dw0.a.contains(pc3.class);
        Map map = null;
        if (!crashing) {
            try {
                map = pc3.v;
            } catch (Throwable th) {
                dw0.a(pc3.class, th);
            }
        }
        Integer key = hashCode;
        Object obj = map.get(key);
        if (obj == null) {
            obj = new pc3(activity);
            map.put(key, obj);
        }
        pc3 listener = (pc3) obj;
        Set crashingObjects = dw0.a;
        // Two nested guards: the outer one checks pc3.class and the inner one the listener
        // instance, and a Throwable inside the inner try is passed to dw0.a with that listener
        // rather than the class.
        if (!crashingObjects.contains(pc3.class)) {
            try {
                if (!crashingObjects.contains(listener)) {
                    try {
                        // getAndSet(true) flips the flag before the view is looked up, so
                        // registration is tried at most once per pc3; if the view is null or its
                        // observer is not alive, later calls do not try again.
                        if (!listener.u.getAndSet(true)) {
                            View view = cq.e0((Activity) listener.t.get());
                            if (view != null) {
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                // A ViewTreeObserver that is no longer alive throws
                                // IllegalStateException when a listener is added, so it is checked
                                // first and skipped.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(listener);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        dw0.a(listener, th);
                    }
                }
            } catch (Throwable th2) {
                dw0.a(pc3.class, th2);
            }
        }
    }

    /**
     * The low six bits (mask 0x3f) are an id from 0 to 63, and ids up to 15 pass through
     * unchanged. An id equal to bo0.u.c always goes to xp.W; ids equal to bo0.v.c or bo0.w.c go
     * there only below API 34, and bo0.x.c only below API 36. Every other id keeps the upper bits
     * and lowers the id by one: 0x114 has id 20 and becomes 0x113.
     */
    public static final long normalizeFlags(long flags) {
        long id = 0x3fL & flags;
        int r2 = (int) id;
        if (r2 <= 15) {
            return flags;
        }
        if (r2 == bo0.u.c) {
            return xp.W(flags);
        }
        if ((r2 == bo0.v.c || r2 == bo0.w.c) && Build.VERSION.SDK_INT < 34) {
            return xp.W(flags);
        }
        if (r2 == bo0.x.c && Build.VERSION.SDK_INT < 36) {
            return xp.W(flags);
        }
        // Java binds & before |, so this is (flags with the low six bits cleared) | (id - 1); id
        // is at least 16 on this path, so id - 1 stays inside the six-bit field and never borrows
        // from the upper bits.
        return flags & ~0x3fL | id - 1L;
    }

    /**
     * Values whose six-bit id equals bo0.x.c, bo0.s.c or bo0.t.c are first passed to pn0.a
     * together with bo0.e, and only then normalized; any other id goes straight to normalizeFlags.
     */
    public static final long normalizeSecondaryFlags(long secondaryFlags) {
        int r2 = (int) (0x3fL & secondaryFlags);
        if (r2 != bo0.x.c && r2 != bo0.s.c && r2 != bo0.t.c) {
            return normalizeFlags(secondaryFlags);
        }
        return normalizeFlags(pn0.a(secondaryFlags, bo0.e));
    }

    /**
     * Returns a new a[1]-by-a[0] tensor and leaves the input unchanged: input index i*c+j is
     * copied to output index j*r0+i. A 2x3 input [1 2 3; 4 5 6] becomes the 3x2 [1 4; 2 5; 3 6],
     * so the value 2 at index 1 ends up at index 2.
     */
    public static final r73 transpose2d(r73 tensor) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int r0 = tensor.a[0];
            int c = tensor.a[1];
            r73 out = new r73(new int[]{c, r0});
            float[] data = tensor.c;
            float[] outData = out.c;
            for (int i = 0; i < r0; i++) {
                for (int j = 0; j < c; j++) {
                    outData[(j * r0) + i] = data[(i * c) + j];
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    /**
     * Reverses the axis order into a new d2-by-d1-by-d0 tensor, where element (i, j, k) moves to
     * (k, j, i). The input offset is i*d1*d2 + j*d2 + k and the output offset k*d0*d1 + j*d0 + i;
     * for shape 2x1x3, element (0, 0, 2) at index 2 moves to index 4 of the 3x1x2 output.
     */
    public static final r73 permute3d(r73 tensor) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int d0 = tensor.a[0];
            int d1 = tensor.a[1];
            int d2 = tensor.a[2];
            r73 out = new r73(new int[]{d2, d1, d0});
            float[] data = tensor.c;
            float[] outData = out.c;
            for (int i = 0; i < d0; i++) {
                for (int j = 0; j < d1; j++) {
                    for (int k = 0; k < d2; k++) {
                        outData[(k * d0 * d1) + (j * d0) + i] = data[(j * d2) + (i * d1 * d2) + k];
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    /**
     * Same split as handleStatusResult but different calls: a success passes result to
     * callback.a.l, and a failure passes rd0.E's exception to i35's own method a rather than to a
     * method of its field a.
     */
    public static void handleStatusCallback(Status status, Object result, i35 callback) {
        if (status.isSuccess()) {
            callback.a.l(result);
            return;
        }
        callback.a(rd0.E(status));
    }

    /**
     * Points travel as one long, with the x float's raw bits in the upper 32 bits and y in the
     * lower 32. The bounds' top-left, from bounds.f(), and its bottom-right (c, d) are mapped
     * through g, then unpacked into the l74 that is returned. Only these two corners are mapped;
     * the other two corners play no part in the result.
     */
    public static final l74 transformRect(bs2 transformMatrix) {
        l74 bounds = transformMatrix.bounds;
        long topLeft = transformMatrix.g(bounds.f());
        float right = bounds.c;
        float bottom = bounds.d;
        // The mask drops the sign extension of the int bits before the OR: bottom -1.0f has bits
        // 0xBF800000, which as a long without the mask would fill the upper half with ones and
        // wipe out right's bits.
        long bottomRight = transformMatrix.g((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        return new l74(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }

    public static fc0 createBitmapTexture(zd bitmapHolder) {
        Bitmap bitmap = bitmapHolder.a;
        // Width goes in the upper 32 bits and height in the lower 32, so a 100x50 bitmap gives
        // 0x0000006400000032; the mask keeps the height from spreading into the width half.
        long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
        fc0 texture = new fc0(bitmapHolder, size);
        texture.y = true;
        return texture;
    }

    /**
     * Bit 0 of i is the force flag: when i is 0 and nothing forces it, shouldExecute lets the body
     * be skipped and skipToGroupEnd reuses the previous output. The body reads checkMIDIOctaves to
     * choose the enabled or disabled summary text, turns the switch off whenever the settings are
     * locked, and hands switchRow a SettingCallback that is rebuilt only when the Settings2
     * instance changes.
     */
    public static final void composeMidiOctaveSetting(int i, Composer composer) {
        composer.startRestartGroup(1319423772);
        if (composer.shouldExecute(i != 0, i & 1)) {
            AppContainer appContainer = AppContainer.shared;
            if (appContainer == null) {
                sm2.f0("shared");
                throw null;
            }
            Settings2 q = appContainer.settings();
            MutableState checkOctaves = q.checkMIDIOctaves;
            int summaryRes = ((Boolean) checkOctaves.getValue()).booleanValue()
                    ? R.string.pref_check_midi_octaves_enabled
                    : R.string.pref_check_midi_octaves_disabled;
            String title = rd0.Y(R.string.pref_title_check_octaves, composer);
            String summary = rd0.Y(summaryRes, composer);
            boolean booleanValue = (Boolean) checkOctaves.getValue();
            boolean enabled = !q.isLocked();
            boolean changed = composer.changed(q);
            Object onChange = composer.rememberedValue();
            // This slot's empty marker is ir0.a, while the other composables here compare with
            // Composer.Companion.getEmpty().
            if (changed || onChange == ir0.a) {
                onChange = new SettingCallback(q, (byte) 4);
                composer.updateRememberedValue(onChange);
            }
            ComponentsKt.switchRow(title, summary, booleanValue, enabled, false, (Function1) onChange, composer, 0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group read state; otherwise the
        // RestartLambda lets the runtime run this function again on its own when that state
        // changes.
        ScopeUpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateScope(new RestartLambda(i, (byte) 20));
        }
    }

    public static final void composeCustomDrillsList(String str, Composer composer, int i) {
        composer.startRestartGroup(1322839329);
        // str's flag sits in bits 1 to 3: 4 means changed since the last composition and 2 means
        // the same. With i = 0 and an unchanged str, changed is 2, so (changed & 3) equals 2 and
        // the body is skipped unless bit 0 forces it; a changed str gives 4, and 4 & 3 = 0, so it
        // runs.
        int changed = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            int strChanged = changed & 0xe;
            Object[] keys = {str};
            // Decides whether the view-model factory must be rebuilt. With strChanged 4, (changed
            // & 6) == 4 is true directly; with strChanged 2, 2 ^ 6 = 4 is not above 4 and (changed
            // & 6) is 2, so it is false; only an undecided 0 (0 ^ 6 = 6 > 4) asks composer.changed
            // again.
            boolean keyChanged = (strChanged ^ 6) > 4 && composer.changed(str) || (changed & 6) == 4;
            Object factory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged || factory == empty) {
                factory = new ActionTask2(str, (byte) 13);
                composer.updateRememberedValue(factory);
            }
            Function0 init = (Function0) factory;
            // The view model is fetched through rememberKeyed, with the hash of SuspendSourceD's
            // class name as the key, a copy of the one-element array {str} and the ActionTask2
            // factory remembered above.
            SuspendSourceD viewModel = (SuspendSourceD) CommonUtilsKt.rememberKeyed(SuspendSourceD.class.getName().hashCode(),
                    Arrays.copyOf(keys, 1), init, composer, 0);
            // Each use rereads AppContainer.shared and checks it for null instead of keeping one
            // local; on null, sm2.f0 is called with "shared", and if it returns, throw null raises
            // a NullPointerException.
            AppContainer appContainer = AppContainer.shared;
            if (appContainer == null) {
                sm2.f0("shared");
                throw null;
            }
            AccountManager accountManager = appContainer.accountManager();
            AppContainer appContainer2 = AppContainer.shared;
            if (appContainer2 == null) {
                sm2.f0("shared");
                throw null;
            }
            CustomProgramRepository repository = appContainer2.customProgramRepository();
            AppContainer appContainer3 = AppContainer.shared;
            if (appContainer3 == null) {
                sm2.f0("shared");
                throw null;
            }
            String primaryKey = appContainer3.selection().primaryKey();
            AppContainer appContainer4 = AppContainer.shared;
            if (appContainer4 == null) {
                sm2.f0("shared");
                throw null;
            }
            String secondaryKey = appContainer4.selection().secondaryKey();
            boolean booleanValue = (Boolean) composer.consume(LocalBooleanSetting.local);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.local);
            SizeResolver windowSize = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            ChooserType screen = ChooserType.CUSTOM_TRAINING;
            // The card width is taken once per run from the CUSTOM_TRAINING screen type and the
            // current SizeResolver, and it is passed to the content lambda rather than kept in a
            // slot.
            float cardWidth = LayoutMetrics.horizontalOffset(screen, windowSize);
            APIUser user = accountManager.currentUser();
            boolean editable = repository.isEditable();
            AppContainer appContainer5 = AppContainer.shared;
            if (appContainer5 == null) {
                sm2.f0("shared");
                throw null;
            }
            Settings2 settings = appContainer5.settings();
            boolean displayFlag = settings.displayFlag();
            Locale locale = Locale.forLanguageTag(settings.getLanguage().getTag());
            AppContainer appContainer6 = AppContainer.shared;
            if (appContainer6 == null) {
                sm2.f0("shared");
                throw null;
            }
            Resources resources = appContainer6.appContext().getResources();
            // Non-short-circuit | runs every composer.changed call on each pass so each slot keeps
            // its recorded value. The card list is rebuilt when str changed (strChanged 4) or when
            // the view model, user, editability, display flag, locale, resources or either
            // selection key differs from the last pass.
            boolean recompute = strChanged == 4 | composer.changed(viewModel) | composer.changed(user) | composer.changed(editable)
                    | composer.changed(displayFlag) | composer.changed(locale) | composer.changed(resources) | composer.changed(primaryKey)
                    | composer.changed(secondaryKey);
            // And when the stored programs change (a program deleted, left or moved while the list shows).
            recompute |= composer.changed(appContainer6.getChangeTracker().revision.getValue());
            // Between rebuilds the previously built ImmutableList comes back from this slot, so
            // the repository and the account manager are not read at all.
            Object cards = composer.rememberedValue();
            if (recompute || cards == empty) {
                AppContainer appContainer7 = AppContainer.shared;
                if (appContainer7 == null) {
                    sm2.f0("shared");
                    throw null;
                }
                AccountManager accountManager2 = appContainer7.accountManager();
                AppContainer appContainer8 = AppContainer.shared;
                if (appContainer8 == null) {
                    sm2.f0("shared");
                    throw null;
                }
                CustomProgramRepository repository2 = appContainer8.customProgramRepository();
                PersistentList.Builder builder = ExtensionsKt.persistentListOf().builder();
                // The account manager stays locked while the cards are built and is unlocked only
                // after the loop over the visible ids has finished.
                accountManager2.setLocked(true);
                // The visible ids come from the repository for the current user, and their order
                // is the order of the cards.
                ArrayList uids = repository2.getVisibleProgramIds(accountManager2.currentUser());
                CardCallback onCard = new CardCallback(viewModel, (byte) 20);
                int size = uids.size();
                int index = 0;
                while (index < size) {
                    Object element = uids.get(index);
                    index++;
                    String uid = (String) element;
                    // An id that sm2.u matches with "0" becomes the fixed quick-drills card built
                    // from string and drawable resources, and it is added whether or not anyone is
                    // signed in.
                    if (sm2.u(uid, "0")) {
                        String title = resources.getString(R.string.quick_custom_drills_title);
                        String text = resources.getString(R.string.quick_custom_drills_text);
                        CardImage image = new CardImage(R.drawable.card_custom_drills);
                        ActionTask2 onClick = new ActionTask2(str, (byte) 12);
                        builder.add(new CardItem(uid, null, title, text, false, image, null, null, null, false, null, null,
                                null, false, false, onClick, onCard, null, null, null, false, false, 16383922));
                    } else {
                        // An id with no stored program, or a missing signed-in user, adds no card,
                        // so the list can be shorter than the id list.
                        CustomProgram customProgram = (CustomProgram) repository2.programs.get(uid);
                        APIUser currentUser = accountManager2.currentUser();
                        if (customProgram != null && currentUser != null) {
                            int userId = currentUser.getUID();
                            PersistentList.Builder actions;
                            // In edit mode the creator gets Edit and Delete, any other member gets
                            // Leave, and everyone gets move up and move down; outside edit mode
                            // the card carries no action list (null).
                            if (repository2.isEditable()) {
                                actions = ExtensionsKt.persistentListOf().builder();
                                if (customProgram.getCreator() == userId) {
                                    String editLabel = resources.getString(R.string.card_action_edit);
                                    CustomProgramActionLambda onEdit = new CustomProgramActionLambda(customProgram, str, (byte) 10);
                                    actions.add(new CardAction(editLabel, null, false, onEdit, 14));
                                    String deleteLabel = resources.getString(R.string.dialog_delete);
                                    CustomProgramActionLambda onDelete = new CustomProgramActionLambda(customProgram, str, (byte) 11);
                                    actions.add(new CardAction(deleteLabel, null, false, onDelete, 10));
                                } else {
                                    String leaveLabel = resources.getString(R.string.dialog_leave);
                                    CustomProgramActionLambda onLeave = new CustomProgramActionLambda(customProgram, str, (byte) 12);
                                    actions.add(new CardAction(leaveLabel, null, false, onLeave, 10));
                                }
                                Integer moveUpIcon = R.drawable.card_move_up;
                                CustomProgramMoveLambda onMoveUp = new CustomProgramMoveLambda(customProgram, (byte) 1);
                                actions.add(new CardAction(null, moveUpIcon, false, onMoveUp, 13));
                                Integer moveDownIcon = R.drawable.card_move_down;
                                CustomProgramMoveLambda onMoveDown = new CustomProgramMoveLambda(customProgram, (byte) 2);
                                actions.add(new CardAction(null, moveDownIcon, false, onMoveDown, 13));
                            } else {
                                actions = null;
                            }
                            // The creator sees the program's description, and other users see the
                            // alternate description, falling back to the description when the
                            // alternate one is null or empty.
                            String title = customProgram.getDisplayName(userId);
                            String summary;
                            if (userId == customProgram.getCreator()) {
                                summary = customProgram.getDescription();
                            } else {
                                summary = customProgram.getAltDescription();
                                if (summary == null || summary.length() == 0) {
                                    summary = customProgram.getDescription();
                                }
                            }
                            ProgramOrder unusedOrder = CustomProgramRepository.sortOrder;
                            ProgramIcon header = ProgramIcon.of(customProgram);
                            CustomProgramAction onOpen = new CustomProgramAction(repository2, uid, str, (byte) 0);
                            PersistentList actionList = actions != null ? actions.build() : null;
                            builder.add(new CardItem(uid, null, title, summary, false, header, null, null, null, false, null,
                                    null, null, false, false, onOpen, onCard, null, actionList, null, false, false, 15335346));
                        }
                    }
                }
                accountManager2.setLocked(false);
                // The built list is immutable and is stored in the slot, so later passes with no
                // changed inputs reuse it as it is.
                cards = builder.build();
                composer.updateRememberedValue(cards);
            }
            ImmutableList cardList = (ImmutableList) cards;
            // A Boolean state starting false, created once and kept across recompositions; it is
            // handed to both FlagEffectLambda and the list content.
            Object flagState = composer.rememberedValue();
            if (flagState == empty) {
                flagState = zn3.Y(Boolean.FALSE);
                composer.updateRememberedValue(flagState);
            }
            fh3 flag = (fh3) flagState;
            Boolean editableKey = editable;
            Object flagEffect = composer.rememberedValue();
            if (flagEffect == empty) {
                flagEffect = new FlagEffectLambda(flag, null, (byte) 2);
                composer.updateRememberedValue(flagEffect);
            }
            // FlagEffectLambda is remembered once and passed to oq.f together with editable, so
            // the same function object is used each time editability changes.
            oq.f((Function2) flagEffect, composer, editableKey);
            ColorPair accent = ColorPalette.trainingAccent;
            // The add action appears only for a signed-in user when the list is not in edit mode;
            // its handler is rebuilt only when the view model changes.
            Boolean showAdd = user != null && !editable;
            boolean viewModelChanged = composer.changed(viewModel);
            Object onAdd = composer.rememberedValue();
            if (viewModelChanged || onAdd == empty) {
                onAdd = new ViewModelEffectLambda(viewModel, null, (byte) 3);
                composer.updateRememberedValue(onAdd);
            }
            ScreenComponents.screen(str, screen, null, null, accent, null, null, null, false, false, null, false, null, false, null, null,
                    null, false, null, null, showAdd, (Function1) onAdd,
                    x93.J(1819611828, new CustomDrillsContent(cardList, cardWidth, booleanValue, str, viewModel,
                            resources, metrics, flag), composer),
                    composer, strChanged | 0x30, 0, 24576, 4194284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateScope(new ChapterRestartLambda(str, i, (byte) 14));
        }
    }

    /**
     * intSizeState's flag sits in bits 1 to 3, the modifier's is fixed to 0x30, and onSizeUpdate's
     * sits in bits 7 to 9 (256 changed, 128 same). The mask 0x93 picks bit 0 plus the low "same"
     * bit of each field, and 146 is all three "same" bits with no force bit. An unchanged state
     * and callback give 2 | 0x30 | 128 = 0xB2, and 0xB2 & 0x93 = 146, so the body is skipped; a
     * new callback gives 0x132 & 0x93 = 0x12, so it runs.
     */
    public static final void composeDraggableArea(KeySignatureConfig intSizeState, Modifier modifier, Function1 onSizeUpdate, Composer composer,
            int i) {
        composer.startRestartGroup(-45331786);
        int changed = i | (composer.changed(intSizeState) ? 4 : 2) | 0x30 | (composer.changedInstance(onSizeUpdate) ? 256 : 128);
        Modifier usedModifier;
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            Density density = (Density) composer.consume(bs0.h);
            Object Q = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The renderer is created from the first intSizeState only and kept for the life of
            // the composition; newer configs reach the code through zn3.j0 and SwitchLambda
            // instead.
            if (Q == empty) {
                Q = new KeySignatureRenderer(intSizeState);
                composer.updateRememberedValue(Q);
            }
            KeySignatureRenderer dragState = (KeySignatureRenderer) Q;
            Object Q2 = composer.rememberedValue();
            if (Q2 == empty) {
                Q2 = zn3.Y(Boolean.FALSE);
                composer.updateRememberedValue(Q2);
            }
            FloatEasing isDragging = (FloatEasing) Q2;
            Object Q3 = composer.rememberedValue();
            if (Q3 == empty) {
                Q3 = zn3.Y(Boolean.FALSE);
                composer.updateRememberedValue(Q3);
            }
            FloatEasing isPressed = (FloatEasing) Q3;
            FloatEasing newState = zn3.j0(intSizeState, composer);
            FloatEasing design = zn3.j0(onSizeUpdate, composer);
            float width = intSizeState.width;
            float height = intSizeState.height;
            Modifier base = Modifier.Companion;
            Modifier sized = xq4.m(base, width, height);
            // The SwitchLambda is rebuilt when the renderer instance changed or intSizeState's
            // flag is 4 (changed), so it always captures the current config.
            boolean z = composer.changedInstance(dragState) | (changed & 0xe) == 4;
            Object Q4 = composer.rememberedValue();
            if (z || Q4 == empty) {
                Q4 = new SwitchLambda(dragState, intSizeState, isDragging, (byte) 13);
                composer.updateRememberedValue(Q4);
            }
            Modifier p = xp.p(sized, (Function1) Q4);
            boolean g0 = composer.changed(density) | composer.changed(newState) | composer.changed(design);
            Object Q5 = composer.rememberedValue();
            // The pointer handler is rebuilt when the density or either zn3.j0 result changes, and
            // it shares the isPressed and isDragging states remembered above, so both survive the
            // rebuild.
            if (g0 || Q5 == empty) {
                PointerGestureHandler pointerGestureHandler = new PointerGestureHandler(density, isPressed, newState,
                        isDragging, design);
                composer.updateRememberedValue(pointerGestureHandler);
                Q5 = pointerGestureHandler;
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) Q5;
            sy5.g(composer, r15.a(p, Unit.INSTANCE, pointerInputEventHandler));
            // When the body runs, the restart record gets Modifier.Companion rather than the
            // caller's modifier; when it is skipped, it gets the caller's modifier back.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope k = composer.endRestartGroup();
        if (k != null) {
            k.updateScope(new DraggableAreaRestartLambda(intSizeState, usedModifier, onSizeUpdate, i, (byte) 11));
        }
    }

    /**
     * Both sides are converted with Density.toPx, so the config's dimensions are in dp while the
     * offset is in pixels. The test is inclusive on both edges: a 48-wide area at density 2 spans
     * 0 to 96 px, so x = 96 counts as inside and x = 96.5 or -0.1 as outside, and a NaN coordinate
     * always counts as outside.
     */
    public static final boolean isOffsetInBounds(Density density, fh3 state, long localOffset) {
        float width = density.toPx(((KeySignatureConfig) state.getValue()).width);
        float height = density.toPx(((KeySignatureConfig) state.getValue()).height);
        int xBits = (int) (localOffset >> 32);
        if (Float.intBitsToFloat(xBits) >= 0.0f && Float.intBitsToFloat(xBits) <= width) {
            int yBits = (int) (localOffset & 0xffffffffL);
            if (Float.intBitsToFloat(yBits) >= 0.0f && Float.intBitsToFloat(yBits) <= height) {
                return true;
            }
        }
        return false;
    }

    public static final void handleMenuAction(AppMenuItem menuAction, UriHandler uriHandler) {
        // Nothing happens for an item that is not supported in ModeConfig.DEFAULT; otherwise the
        // switch below picks the behaviour from the item's ordinal.
        if (menuAction.isSupported(ModeConfig.DEFAULT)) {
            int ordinal = menuAction.ordinal();
            ChooserType shareType = ChooserType.SHARE_CUSTOM_PROGRAM;
            ChooserType quickDrillsType = ChooserType.QUICK_CUSTOM_DRILLS;
            // Branches go by ordinal, not by constant, so reordering or inserting AppMenuItem
            // constants changes which branch runs for each item.
            switch (ordinal) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 20:
                    // These ordinals do nothing here, and neither do the uid-based branches below
                    // when no program is selected, because they fall through to the same break.
                    break;
                case 3: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Ordinals 3 and 17 run the same code: both open the share screen for the
                    // selected program, passing its uid under "customProgramUID".
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        EditorSession.navigate(appContainer2.navigator, shareType, null,
                                new ArgumentBundle(new Pair("customProgramUID", uid)), 0, 24);
                        return;
                    }
                    break;
                }
                case 5:
                case 14: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    appContainer.syncService().clear();
                    AppContainer appContainer2 = AppContainer.shared;
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    AccountManager accountManager = appContainer2.accountManager();
                    APIUser user = accountManager.currentUser();
                    // Sync state is cleared first. The sync is full only for a signed-in user with
                    // a school account; otherwise it is account-only.
                    accountManager.sync(user != null && user.isAStudent() ? SyncScope.FULL : SyncScope.ACCOUNT_ONLY);
                    return;
                }
                case 6: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    Settings2 settings = appContainer.settings();
                    Theme theme;
                    // The toggle is two-way only: a dark theme becomes LIGHT, and any theme that
                    // is not dark becomes DARK. The state is set before the preference is written,
                    // so the UI changes even if saving is slow.
                    if (Theme.isDark(settings.getTheme())) {
                        theme = Theme.LIGHT;
                    } else {
                        theme = Theme.DARK;
                    }
                    settings.themeState.setValue(theme);
                    PreferenceStore.set(PreferenceKeys.appTheme, new Object[0], null, theme, 10);
                    return;
                }
                case 12: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Clears the navigator's back stack, passing null.
                    appContainer.navigator.clearBackStack(null);
                    return;
                }
                case 13: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    Toasts.show(appContainer.activity(), R.string.dialog_full_version_title, null);
                    return;
                }
                case 15: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        EditorSession navigator = appContainer2.navigator;
                        ArgumentBundle arguments = new ArgumentBundle(new Pair("customProgramUID", uid));
                        EditorSession.navigate(navigator, ChooserType.CUSTOM_PROGRAM, null, arguments, 0, 24);
                        return;
                    }
                    break;
                }
                case 16: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    CustomProgram customProgram;
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        customProgram = (CustomProgram) appContainer2.customProgramRepository().programs.get(uid);
                    } else {
                        customProgram = null;
                    }
                    // A program that is missing or marked for deletion shows the
                    // custom_program_unavailable message. A usable program starts
                    // SuspendBlockRunner in the app scope only when ErrorReporter says the network
                    // is available; without a network, the break leaves the method with no message
                    // at all.
                    if (customProgram != null && !customProgram.isMarkedForDeletion()) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        Context context = appContainer2.context;
                        if (ErrorReporter.isNetworkAvailable(context)) {
                            AppContainer appContainer3 = AppContainer.shared;
                            if (appContainer3 == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            BuildersKt.launch(appContainer3.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(customProgram, context, null, (byte) 6));
                            return;
                        }
                        break;
                    }
                    AppContainer appContainer2 = AppContainer.shared;
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    appContainer2.messenger().show(R.string.custom_program_unavailable, null, null);
                    return;
                }
                case 17: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        EditorSession.navigate(appContainer2.navigator, shareType, null,
                                new ArgumentBundle(new Pair("customProgramUID", uid)), 0, 24);
                        return;
                    }
                    break;
                }
                case 18: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        ArgumentBundle current = appContainer2.navigator.currentEntry().args;
                        String chapterUid;
                        if (current != null) {
                            Object value = current.values.get("customProgramChapterUID");
                            // The chapter uid is kept only when the current entry's arguments hold
                            // a String under "customProgramChapterUID"; a missing entry or any
                            // other type leaves it null.
                            chapterUid = (String) (!(value instanceof String) ? null : value);
                        } else {
                            chapterUid = null;
                        }
                        ArgumentBundle argumentBundle = new ArgumentBundle(new Pair("customProgramUID", uid));
                        // with receives the chapter uid first and the key second, and without a
                        // chapter the leaderboard gets only the program uid.
                        ArgumentBundle arguments = chapterUid != null
                                ? argumentBundle.with(chapterUid, "customProgramChapterUID")
                                : argumentBundle;
                        AppContainer appContainer3 = AppContainer.shared;
                        if (appContainer3 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        EditorSession.navigate(appContainer3.navigator, ChooserType.CUSTOM_PROGRAM_LEADERBOARD, null,
                                arguments, 0, 24);
                        return;
                    }
                    break;
                }
                case 19: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        // Both this launch and the two below start in AppContainer's scope with an
                        // empty context and CoroutineStart.DEFAULT, and the method returns without
                        // waiting for them.
                        BuildersKt.launch(appContainer2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(uid, null, (byte) 1));
                        return;
                    }
                    break;
                }
                case 21: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        BuildersKt.launch(appContainer2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomProgramTransferTask(uid, null, null, (byte) 0));
                        return;
                    }
                    break;
                }
                case 22: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        BuildersKt.launch(appContainer2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomProgramTransferTask(uid, null, null, (byte) 1));
                        return;
                    }
                    break;
                }
                case 23: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    ChooserType current = appContainer.navigator.currentEntry().screen;
                    AppContainer appContainer2 = AppContainer.shared;
                    // On the quick drills screen no program selection is needed, and a clipboard
                    // entry without a program uid is applied. Elsewhere, the selected program and
                    // the current chapter uid are passed. Ordinal 25 matches this one except that
                    // the first argument is false, and ordinals 24 and 26 pair up the same way for
                    // a whole program without a chapter.
                    if (current == quickDrillsType) {
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer2.customProgramRepository().apply(new CustomProgramClipBoard(true, null, true));
                        return;
                    }
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer2.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer3 = AppContainer.shared;
                        if (appContainer3 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        String chapterUid = (String) appContainer3.selection().chapterUid.getValue();
                        AppContainer appContainer4 = AppContainer.shared;
                        if (appContainer4 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer4.customProgramRepository().apply(new CustomProgramClipBoard(true, uid, chapterUid, null, false, true));
                        return;
                    }
                    break;
                }
                case 24: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer2.customProgramRepository().apply(new CustomProgramClipBoard(true, uid, null, null, false, true));
                        return;
                    }
                    break;
                }
                case 25: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    ChooserType current = appContainer.navigator.currentEntry().screen;
                    AppContainer appContainer2 = AppContainer.shared;
                    if (current == quickDrillsType) {
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer2.customProgramRepository().apply(new CustomProgramClipBoard(false, null, true));
                        return;
                    }
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer2.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer3 = AppContainer.shared;
                        if (appContainer3 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        String chapterUid = (String) appContainer3.selection().chapterUid.getValue();
                        AppContainer appContainer4 = AppContainer.shared;
                        if (appContainer4 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer4.customProgramRepository().apply(new CustomProgramClipBoard(false, uid, chapterUid, null, false, true));
                        return;
                    }
                    break;
                }
                case 26: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer2 = AppContainer.shared;
                        if (appContainer2 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        appContainer2.customProgramRepository().apply(new CustomProgramClipBoard(false, uid, null, null, false, true));
                        return;
                    }
                    break;
                }
                case 27: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // On the quick drills screen the quick drills are shared; anywhere else, the
                    // selected program's current chapter. Ordinal 29 does the same with the export
                    // calls, while 28 and 30 act on the whole selected program.
                    if (appContainer.navigator.currentEntry().screen == quickDrillsType) {
                        ProgramShareActions.shareQuickDrills(null);
                        return;
                    }
                    AppContainer appContainer2 = AppContainer.shared;
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer2.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer3 = AppContainer.shared;
                        if (appContainer3 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        ProgramShareActions.shareChapter(uid, (String) appContainer3.selection().chapterUid.getValue(), null);
                        return;
                    }
                    break;
                }
                case 28: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        ProgramShareActions.shareProgram(uid, null);
                        return;
                    }
                    break;
                }
                case 29: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    if (appContainer.navigator.currentEntry().screen == quickDrillsType) {
                        ProgramShareActions.exportQuickDrills(null);
                        return;
                    }
                    AppContainer appContainer2 = AppContainer.shared;
                    if (appContainer2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer2.selection().customProgramUid();
                    if (uid != null) {
                        AppContainer appContainer3 = AppContainer.shared;
                        if (appContainer3 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        ProgramShareActions.exportChapter(uid, (String) appContainer3.selection().chapterUid.getValue(), null);
                        return;
                    }
                    break;
                }
                case 30: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    String uid = appContainer.selection().customProgramUid();
                    if (uid != null) {
                        ProgramShareActions.exportProgram(uid, null);
                        return;
                    }
                    break;
                }
                case 31: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Ordinals 31 to 35 and 37 only navigate to a fixed screen; these pass 28
                    // where the program branches pass 24 along with their arguments.
                    EditorSession.navigate(appContainer.navigator, ChooserType.BLUETOOTH_SCAN, null, null, 0, 28);
                    return;
                }
                case 32: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigate(appContainer.navigator, ChooserType.CALIBRATE, null, null, 0, 28);
                    return;
                }
                case 33: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigate(appContainer.navigator, ChooserType.SOUND_BANKS, null, null, 0, 28);
                    return;
                }
                case 34: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigate(appContainer.navigator, ChooserType.STATISTICS, null, null, 0, 28);
                    return;
                }
                case 35: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigate(appContainer.navigator, ChooserType.SETTINGS, null, null, 0, 28);
                    return;
                }
                case 36:
                    if (uriHandler != null) {
                        try {
                            // The address is first parsed as a URI: a syntax error shows "Invalid
                            // URL." and stops. Otherwise uriHandler opens it, and any exception
                            // shows "Unable to open URL.". When uriHandler is null, nothing
                            // happens.
                            new URI("https://teacher.school.example");
                        } catch (URISyntaxException unused) {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            Messengers.showText(appContainer.messenger(), "Invalid URL.");
                            break;
                        }
                        try {
                            uriHandler.openUri("https://teacher.school.example");
                            return;
                        } catch (Exception unused2) {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            Messengers.showText(appContainer.messenger(), "Unable to open URL.");
                        }
                    }
                    break;
                case 37: {
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigate(appContainer.navigator, ChooserType.ABOUT, null, null, 0, 28);
                    return;
                }
                default:
                    // Any ordinal not listed in the cases above, such as one added to AppMenuItem
                    // later, ends up here.
                    Failures.noBranchMatched();
                    return;
            }
        }
    }

    /**
     * Adds bias element k to the last axis of every (i, j) position, so the bias is broadcast
     * across the first two axes: a zero 1x2x3 tensor plus [1, 2, 3] becomes two rows of [1, 2, 3].
     * Bias elements past d2 are ignored. A bias that is too short throws partway through, which
     * leaves the earlier positions already updated when the Throwable is passed to dw0.a.
     */
    public static final void addInPlace(r73 tensorBase, r73 bias) {
        if (!dw0.a.contains(TensorUtils.class)) {
            try {
                int d0 = tensorBase.a[0];
                int d1 = tensorBase.a[1];
                int d2 = tensorBase.a[2];
                float[] data = tensorBase.c;
                float[] b = bias.c;
                for (int i = 0; i < d0; i++) {
                    for (int j = 0; j < d1; j++) {
                        for (int k = 0; k < d2; k++) {
                            int tensorIndex = (i * d1 * d2) + (j * d2) + k;
                            data[tensorIndex] = data[tensorIndex] + b[k];
                        }
                    }
                }
            } catch (Throwable th) {
                dw0.a(TensorUtils.class, th);
            }
        }
    }

    /**
     * collectLatest receives the caller's continuation, and its result is mapped to the suspend
     * convention: COROUTINE_SUSPENDED is passed back so the caller suspends, and any other result
     * becomes Unit.
     */
    public static final Object collectFlowSuspending(Flow flow, Function2 function2, SuspendLambda continuation) {
        int bufferDefault = Channel.BUFFERED;
        Object collect = FlowKt.collectLatest(flow, function2, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (collect != suspended) {
            collect = unit;
        }
        if (collect == suspended) {
            return collect;
        }
        return unit;
    }

    /**
     * Joins 2-D slices side by side: for each row i, every slice's row i is copied in turn, so [1
     * 2; 3 4] joined with [5; 6] gives [1 2 5; 3 4 6]. The row count is taken from the first slice
     * only. An empty array fails on slices[0], and a slice with fewer rows fails in arraycopy; in
     * both cases the result is null.
     */
    public static final r73 concatenateAlongDim1(r73[] slices) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int d0 = slices[0].a[0];
            int totalDim1 = 0;
            for (r73 slice : slices) {
                totalDim1 += slice.a[1];
            }
            r73 out = new r73(new int[]{d0, totalDim1});
            float[] outData = out.c;
            for (int i = 0; i < d0; i++) {
                int pos = i * totalDim1;
                for (r73 slice : slices) {
                    float[] sData = slice.c;
                    int sDim1 = slice.a[1];
                    System.arraycopy(sData, i * sDim1, outData, pos, sDim1);
                    pos += sDim1;
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    public static fh3 createUnitState() {
        // With neverEqualPolicy every write counts as a change, so setting the same Unit again
        // still tells readers to recompose; that makes this state a trigger rather than a stored
        // value.
        SnapshotMutationPolicy policy = SnapshotStateKt.neverEqualPolicy();
        return new MutableStateHolder(SnapshotStateKt.mutableStateOf(Unit.INSTANCE, policy));
    }

    public static final boolean isPointInRect(long offset, l74 bounds) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // All four edges are inclusive: a point exactly on the right or bottom edge counts as
        // inside, and a NaN coordinate fails every comparison and counts as outside.
        return x >= bounds.a && x <= bounds.c && y >= bounds.b && y <= bounds.d;
    }

    /**
     * A valid (unpadded), stride-1 convolution over the time axis: the input is batch x time x
     * nMels, the kernel is indexed as kernelSize x nMels x outFreq, and the output is batch x
     * outTime x outFreq. Each output value sums kernelSize * nMels products from the window
     * starting at t0. With time 10 and kernelSize 3 there are 8 output steps, so the last window
     * covers steps 7 to 9.
     */
    public static final r73 conv2dValid(r73 input, r73 kernel) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int batch = input.a[0];
            int time = input.a[1];
            int nMels = input.a[2];
            int kernelSize = kernel.a[0];
            int outTime = time - kernelSize + 1;
            int outFreq = kernel.a[2];
            r73 out = new r73(new int[]{batch, outTime, outFreq});
            float[] inData = input.c;
            float[] outData = out.c;
            float[] kData = kernel.c;
            for (int b2 = 0; b2 < batch; b2++) {
                for (int h = 0; h < outFreq; h++) {
                    for (int t0 = 0; t0 < outTime; t0++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kernelSize; k++) {
                            for (int m = 0; m < nMels; m++) {
                                // The input offset is (batch b2, step k + t0, mel m) and the
                                // kernel offset is (k, m, h); the kernel's middle dimension is
                                // assumed to equal the input's nMels, since a[1] is never read.
                                sum = inData[(k + t0) * nMels + time * nMels * b2 + m]
                                        * kData[(k * nMels + m) * outFreq + h] + sum;
                            }
                        }
                        outData[t0 * outFreq + outTime * outFreq * b2 + h] = sum;
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, uq4 dstSize, nf4 dstScale, uq4 scale,
            boolean maxSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The target config is the given one unless it is null or bj5.i0 holds for it, in
            // which case it is ARGB_8888. A BitmapDrawable's own bitmap is returned unchanged only
            // when its config already matches that target and either maxSize is set or the
            // computed scale is exactly 1.0.
            if (bitmap.getConfig() == (config != null && !bj5.i0(config) ? config : Bitmap.Config.ARGB_8888)) {
                if (maxSize) {
                    return bitmap;
                }
                // DecodeSizes.u returns the target size packed as width in the upper 32 bits and
                // height in the lower 32, and it is unpacked that way for DecodeSizes.v.
                long srcSize = DecodeSizes.u(bitmap.getWidth(), bitmap.getHeight(), dstSize, dstScale, scale);
                if (DecodeSizes.v(bitmap.getWidth(), bitmap.getHeight(), (int) (srcSize >> 32), (int) (srcSize & 0xffffffffL),
                        dstScale, scale) == 1.0) {
                    return bitmap;
                }
            }
        }
        // mutate gives the drawable its own state, so drawing it here does not affect other
        // drawables loaded from the same resource.
        Drawable mutate = drawable.mutate();
        int width = oj5.b(mutate);
        int height = 512;
        // A drawable with no intrinsic size, such as a color, falls back to 512 for each missing
        // side; with a factor of 0.5 each side becomes da3.M(256.0).
        if (width <= 0) {
            width = 512;
        }
        int intrinsicHeight = oj5.a(mutate);
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        long srcSize2 = DecodeSizes.u(width, height, dstSize, dstScale, scale);
        double scalingFactor = DecodeSizes.v(width, height, (int) (srcSize2 >> 32), (int) (srcSize2 & 0xffffffffL), dstScale,
                scale);
        int dstWidth = da3.M(width * scalingFactor);
        int dstHeight = da3.M(scalingFactor * height);
        Bitmap result = Bitmap.createBitmap(dstWidth, dstHeight,
                config != null && !bj5.i0(config) ? config : Bitmap.Config.ARGB_8888);
        Rect bounds = mutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The drawable is drawn at the output size, and its previous bounds are then put back, so
        // anyone else who holds it sees the same bounds as before.
        mutate.setBounds(0, 0, dstWidth, dstHeight);
        mutate.draw(new Canvas(result));
        mutate.setBounds(left, top, right, bottom);
        return result;
    }

    public static hp0 buildRequestComponent(String str, String str2) {
        // The component's factory always yields the single u60 built here from str and str2;
        // createDataComponent instead hands str and extractor to a zm0 factory and also passes
        // gd1.b(Context.class) to builder.a.
        u60 libraryVersion = new u60(str, str2);
        gp0 builder = hp0.b(u60.class);
        builder.e = true;
        builder.f = new fp0(libraryVersion, (byte) 0);
        return builder.b();
    }

    /**
     * Computes a x b through matMul, then adds biasRow[j] to column j of every row. The row stride
     * is taken from the bias length, so it has to equal b's column count: [1 2] x [1; 1] + [10]
     * gives [13]. When matMul returns null, reading out.c throws and the Throwable path returns
     * null.
     */
    public static final r73 matMulAdd(r73 a, r73 b, r73 biasRow) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int r = a.a[0];
            int n = biasRow.a[0];
            r73 out = matMul(a, b);
            float[] bData = biasRow.c;
            float[] outData = out.c;
            for (int i = 0; i < r; i++) {
                for (int j = 0; j < n; j++) {
                    int idx = (i * n) + j;
                    outData[idx] = outData[idx] + bData[j];
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    /**
     * Builds a size x 128 x dim2 tensor: jj5.s.z turns each text into an index array, and row
     * indices[j] of the config table (rows of dim2 floats) is copied to position j. Exactly 128
     * indices are read, so a shorter array, or an index past the table, ends in null. dim2 << 7 is
     * dim2 * 128, so with dim2 4 the row for b = 1, j = 2 starts at 512 + 8 = 520.
     */
    public static final r73 lookupEmbeddings(String[] texts, r73 config) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int size = texts.length;
            int dim2 = config.a[1];
            r73 out = new r73(new int[]{size, 128, dim2});
            float[] outData = out.c;
            float[] data = config.c;
            for (int b = 0; b < size; b++) {
                int[] indices = jj5.s.z(texts[b]);
                for (int j = 0; j < 128; j++) {
                    System.arraycopy(data, indices[j] * dim2, outData, dim2 * j + (dim2 << 7) * b, dim2);
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    /**
     * Reshapes in place into a[0] rows by the product of the remaining dimensions, so 2x3x4
     * becomes 2x12. The data is copied into a new array of that total size, up to the old size b,
     * so the row-major order is unchanged. A tensor with one dimension or none is left as it is.
     */
    public static final void flattenToMatrix(r73 tensor) {
        if (!dw0.a.contains(TensorUtils.class)) {
            try {
                if (tensor.a.length > 1) {
                    int totalCols = 1;
                    int len = tensor.a.length;
                    for (int i = 1; i < len; i++) {
                        totalCols *= tensor.a[i];
                    }
                    int rows = tensor.a[0];
                    tensor.a = new int[]{rows, totalCols};
                    int totalSize = 1;
                    for (int s : tensor.a) {
                        totalSize *= s;
                    }
                    float[] newC = new float[totalSize];
                    System.arraycopy(tensor.c, 0, newC, 0, Math.min(tensor.b, totalSize));
                    tensor.c = newC;
                    tensor.b = totalSize;
                }
            } catch (Throwable th) {
                dw0.a(TensorUtils.class, th);
            }
        }
    }

    public static final Modifier withCallback(Modifier modifier, Function1 callback) {
        // onGloballyPositioned calls the callback with the layout's coordinates after every layout
        // pass in which the node's global position may have changed, not only once.
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, callback);
    }

    public static hp0 createDataComponent(String str, kt1 extractor) {
        gp0 builder = hp0.b(u60.class);
        builder.e = true;
        builder.a(gd1.b(Context.class));
        builder.f = new zm0(str, extractor, (byte) 7);
        return builder.b();
    }

    /**
     * A SortedSet with no comparator, meaning natural ordering, matches only when the given
     * comparator equals ji3.r; otherwise the set's comparator, or an ig2's u field, has to equal
     * it. Any other collection type gives false, even when it happens to be sorted.
     */
    public static boolean isComparatorEqual(Comparator comparator, Collection collection) {
        Comparator collectionComparator;
        if (collection instanceof SortedSet) {
            collectionComparator = ((SortedSet) collection).comparator();
            if (collectionComparator == null) {
                return comparator.equals(ji3.r);
            }
        } else if (collection instanceof ig2) {
            collectionComparator = ((ig2) collection).u;
        } else {
            return false;
        }
        return comparator.equals(collectionComparator);
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotContinuationByte(byte b) {
        // As a signed byte, -65 is 0xBF, so ASCII bytes 0 to 127 and lead bytes 0xC0 to 0xFF (-64
        // to -1) return true, while 0x80 to 0xBF (-128 to -65) return false.
        return b > -65;
    }

    public static void logReferrerVerbose(String str) {
        // Level 2 is Log.VERBOSE and 5 (in logReferrerWarning) is Log.WARN, so each message is
        // written only when the InstallReferrerClient tag is enabled at that level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    public static void logReferrerWarning(String str) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    /**
     * A sliding maximum with stride 1 along time, separately for each batch and channel, so
     * outTime = time - poolSize + 1. For one channel [1, 3, 2, 5, 4] with poolSize 2 the result is
     * [3, 3, 5, 5]. Each output starts at negative infinity, so a poolSize of 0 leaves it there.
     */
    public static final r73 maxPoolWindow(r73 tensor, int poolSize) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int batch = tensor.a[0];
            int time = tensor.a[1];
            int ch = tensor.a[2];
            int outTime = time - poolSize + 1;
            r73 out = new r73(new int[]{batch, outTime, ch});
            float[] inData = tensor.c;
            float[] outData = out.c;
            for (int b2 = 0; b2 < batch; b2++) {
                for (int c = 0; c < ch; c++) {
                    for (int t = 0; t < outTime; t++) {
                        int offset = t * ch;
                        int outIdx = b2 * outTime * ch + offset + c;
                        int inIdx = b2 * time * ch + offset + c;
                        outData[outIdx] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < poolSize; k++) {
                            // inIdx is the offset of (b2, t, c); adding k * ch moves k steps
                            // forward in time on the same channel.
                            outData[outIdx] = Math.max(outData[outIdx], inData[k * ch + inIdx]);
                        }
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    /**
     * The inner size is taken from b.a[0] only, and a's column count is assumed to match. Each
     * output cell is reset to 0 and then accumulates its products in float, so [1 2; 3 4] x [5; 6]
     * gives [17; 39]. The inputs are not changed.
     */
    public static final r73 matMul(r73 a, r73 b) {
        if (dw0.a.contains(TensorUtils.class)) {
            return null;
        }
        try {
            int rows = a.a[0];
            int inner = b.a[0];
            int cols = b.a[1];
            r73 out = new r73(new int[]{rows, cols});
            float[] aData = a.c;
            float[] bData = b.c;
            float[] outData = out.c;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    int idx = i * cols + j;
                    outData[idx] = 0.0f;
                    for (int k = 0; k < inner; k++) {
                        float current = outData[idx];
                        outData[idx] = aData[i * inner + k] * bData[k * cols + j] + current;
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            dw0.a(TensorUtils.class, th);
            return null;
        }
    }

    public static void navigateToDrill(PromptHost host, String str) {
        Lazy store = PromptStore.instance;
        // The prompt is dismissed before any navigation, so it is closed even when the target
        // drill turns out to have no arguments.
        PromptStore.dismiss(host, 14);
        AppContainer appContainer = AppContainer.shared;
        Object none = null;
        if (appContainer == null) {
            sm2.f0("shared");
            throw null;
        }
        EditorSession editorSession = appContainer.navigator;
        ArgumentBundle arguments = editorSession.argumentsFor(str);
        Map values = arguments.values;
        // Without stored arguments, the uid is opened directly through navigateToUid. Otherwise,
        // the "drillType" entry picks the drill (NOTE_READING when it is missing or not a
        // DrillType) and is removed from the arguments passed on.
        if (values.isEmpty()) {
            EditorSession.navigateToUid(editorSession, 0, str, 5);
            return;
        }
        Object obj = values.get("drillType");
        DrillType drillType = (DrillType) (obj instanceof DrillType ? obj : none);
        AppHelper.navigateToDrill(drillType == null ? DrillType.NOTE_READING : drillType, str, arguments.without("drillType"), 1);
    }

    /** Restart block of composeMidiOctaveSetting: composes it again with the same arguments (updateScope). */
    record RestartLambda(int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The force argument from the runtime is ignored; the flags captured at registration
            // are reused with bit 0 set, so the body runs rather than being skipped. The other two
            // restart records follow the same rule.
            TensorUtils.composeMidiOctaveSetting(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of composeCustomDrillsList: composes it again with the same arguments (updateScope). */
    record ChapterRestartLambda(String str, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            TensorUtils.composeCustomDrillsList(this.str, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of composeDraggableArea: composes it again with the same arguments (updateScope). */
    record DraggableAreaRestartLambda(KeySignatureConfig intSizeState, Modifier modifier, Function1 onSizeUpdate, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // modifier is whatever composeDraggableArea registered, which is Modifier.Companion
            // after a run and the caller's modifier after a skip.
            TensorUtils.composeDraggableArea(this.intSizeState, this.modifier, this.onSizeUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The menu's share and export entries (ordinals 27 to 30; no class of this name in the first
     * commit, plainest form): the quick drills, a program's chapter or a whole program sent as a
     * text through the system's chooser (ACTION_SEND, as SuspendBlockRunner's ProgramSharing); a
     * program as its JSON (as ProgramExporter), the quick drills and a chapter as their drills'
     * definitions, one a line. Sharing and exporting send the same text. A null context is the
     * app's.
     */
    static final class ProgramShareActions {
        private ProgramShareActions() {
        }

        static void shareQuickDrills(Context context) {
            ArrayList<String> lines = new ArrayList<>();
            // Keys whose find returns null are skipped. The lines are joined with "\n" and no
            // trailing newline, so with no drills the text sent is empty.
            for (String key : QuickDrills.keys()) {
                CustomDrill drill = QuickDrills.find(key);
                if (drill != null) {
                    lines.add(drill.serialize());
                }
            }
            // Only this method resolves a null context itself; the others pass their context on to
            // send, which resolves a null one there.
            Context app = context != null ? context : AppContainer.shared.context;
            send(app, app.getString(R.string.quick_custom_drills_title), String.join("\n", lines));
        }

        static void shareChapter(String programUid, String chapterUid, Context context) {
            CustomProgram program = AppContainer.shared.customProgramRepository().programs.get(programUid);
            com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter = program != null && chapterUid != null
                    ? program.getChapter(chapterUid) : null;
            // A missing program, a null chapter uid or an unknown chapter ends here with nothing
            // sent and no message shown.
            if (chapter == null) {
                return;
            }
            ArrayList<String> lines = new ArrayList<>();
            for (com.zalberio.completetrainerapps.api.data.CustomProgramDrill drill : chapter.getDrills()) {
                lines.add(drill.getCustomDrillString());
            }
            send(context, chapter.getName(), String.join("\n", lines));
        }

        static void shareProgram(String programUid, Context context) {
            CustomProgram program = AppContainer.shared.customProgramRepository().programs.get(programUid);
            if (program != null) {
                // ProgramExporter's JSON (its export takes a continuation it never reads).
                send(context, program.getName(), kotlinx.serialization.json.Json.Default.encodeToString(CustomProgram.serializer(), program));
            }
        }

        static void exportQuickDrills(Context context) {
            // Each export method delegates to the matching share method, so both send the same
            // text through the same chooser.
            shareQuickDrills(context);
        }

        static void exportChapter(String programUid, String chapterUid, Context context) {
            shareChapter(programUid, chapterUid, context);
        }

        static void exportProgram(String programUid, Context context) {
            shareProgram(programUid, context);
        }

        private static void send(Context context, String title, String text) {
            // The chooser is titled with the same title that goes in EXTRA_SUBJECT.
            // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an Activity,
            // and starting an activity from a non-Activity context without it throws.
            android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_SUBJECT, title).putExtra(android.content.Intent.EXTRA_TEXT, text);
            (context != null ? context : AppContainer.shared.context).startActivity(android.content.Intent.createChooser(send, title)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * A program card's actions in the custom training list's edit mode (the older version's card
     * action bar): edit (kind 10) opens the program's details, delete (11) and leave (12) ask first
     * (the older version's warning text), then delete the program here (CustomProgramRepository.confirmDelete).
     */
    record CustomProgramActionLambda(CustomProgram program, String screen, byte kind) implements Function0<Unit> {
        @Override
        public Unit invoke() {
            AppContainer app = AppContainer.shared;
            // Kind 10 navigates to the program. Every other kind asks for confirmation, and only
            // kind 11 gets the delete texts, so 12 or any other value gets the leave texts.
            if (this.kind == 10) {
                EditorSession.navigate(app.navigator, ChooserType.CUSTOM_PROGRAM, null,
                        new ArgumentBundle(new Pair("customProgramUID", this.program.uid)), 0, 24);
            } else {
                Resources resources = app.context.getResources();
                String label = resources.getString(this.kind == 11 ? R.string.dialog_delete : R.string.dialog_leave);
                String message = resources.getString(this.kind == 11 ? R.string.custom_program_delete_warning_text : R.string.custom_program_leave_warning_text);
                // The uid, the two texts and the cancel label go to confirmDelete, which handles
                // the confirmation itself; nothing is deleted in this method.
                app.customProgramRepository().confirmDelete(this.program.uid, label, message, resources.getString(R.string.dialog_cancel));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * STAND-IN: the coroutine menu ordinals 21 (kind 0) and 22 (kind 1) start on the selected
     * program (no class of this name in the first commit, and nothing there tells its job): it
     * ends at once.
     */
    record CustomProgramTransferTask(String programUid, Object extra, kotlin.coroutines.Continuation<?> completion, byte kind)
            implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
            // Returns Unit without suspending, so the launched coroutine completes on its first
            // run.
            return Unit.INSTANCE;
        }
    }

    /** A program card's long press (kind 20): kept with the card, read by nothing (plain holder). */
    record CardCallback(SuspendSourceD viewModel, byte kind) {
    }

    /**
     * A program card's move up (kind 1) or down (kind 2) in the custom training list's edit mode:
     * the program trades places with its neighbour in the stored order.
     */
    record CustomProgramMoveLambda(CustomProgram program, byte kind) implements Function0<Unit> {
        @Override
        public Unit invoke() {
            // Kind 1 moves by -1, and any other kind moves by +1.
            AppContainer.shared.customProgramRepository.moveProgram(this.program.uid, this.kind == 1 ? -1 : 1);
            return Unit.INSTANCE;
        }
    }

    /**
     * A key-signature cell of the lesson wizard's key grid (StepContent): the key drawn on a staff
     * in the treble clef, highlighted when picked, in the draggable area (composeDraggableArea: a
     * release inside the cell hands onClick the new state). The step's active flag is not read.
     */
    public static void keyItem(DragItemState item, Modifier modifier, Function1 onClick, Composer composer, int changed) {
        // The dark flag comes from the ThemeLocals composition local, so a theme change rebuilds
        // the config on the next composition.
        boolean dark = (Boolean) composer.consume(ThemeLocals.darkTheme);
        KeySignatureConfig config = new KeySignatureConfig(item.width, item.height, dark, item.notationStyle, ActionKind.DEFAULT,
                item.keySignature, item.selected);
        // The caller's changed flags are not forwarded; passing 0 makes composeDraggableArea work
        // out its own flags from composer.changed on the new config and callback.
        composeDraggableArea(config, modifier, onClick, composer, 0);
    }
}
