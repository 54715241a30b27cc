/*
 * Static helpers shared across the app, grouped around four jobs. The first is encoding durations
 * as a long whose low bit says whether the rest counts nanoseconds or milliseconds, with an
 * ISO-8601 duration parser built on those encoders. The others are small packing, search and
 * argument-check utilities; lazily cached main-thread state for Android Handlers; and Compose
 * composables for a box layout, a section, a toggle, a custom-program leaderboard card, a progress
 * ring, a reset-tutorials setting and a root layout node. The durationOf* methods pick the
 * nanosecond form when the value fits and fall back to encodeMillis or encodeBigDuration, while
 * addDurations saturates sums and parseIsoDuration combines both. Each composable opens a restart
 * group, derives a dirty mask from its changed bits and composer.changed, runs or skips its body,
 * then registers one of the nested restart records, which calls the same method again with bit 0
 * of changed set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import kotlin.time.Duration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalberio.completemusicreadingtrainer.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public abstract class CommonUtilsKt {
    /**
     * Filled by isMainThread on its first call; the field is not volatile, so two threads racing
     * on first use may each look up the main looper's thread, and both store the same Thread
     * object.
     */
    public static Thread mainThread;
    /**
     * Volatile so the double-checked creation in getMainHandler publishes a fully built Handler to
     * threads that read it outside the lock.
     */
    public static volatile Handler mainHandler;
    public static final ValueConverter defaultValue = new ValueConverter((byte) 18);
    /**
     * Portrait and landscape drawables handed to the screen scaffold by renderLeaderboardCard.
     */
    public static final OrientedDrawables flexibleLeaderboardsIcon = new OrientedDrawables(R.drawable.flexible_leaderboards, R.drawable.flexible_leaderboards_land);
    public static final NamedValue noOwner = new NamedValue("NO_OWNER", (byte) 0);
    // Returned by the saveable registry when nothing was restored.
    public static final Object emptyMarker = new Object();
    /**
     * Monitor for getMainHandler; it is taken only while mainHandler is still null, never on the
     * fast path once the Handler exists.
     */
    public static final Object handlerLock = new Object();

    // Encodes a millisecond duration; the low bit marks the millisecond unit.
    public static final long encodeBigDuration(long millis) {
        DefaultDispatchers.companion.getClass();
        int flag = DurationJvm.flag;
        return (millis << 1) + 1L;
    }

    /**
     * Chooses the nanosecond form whenever the millisecond count times one million still fits the
     * nanosecond range, so short durations keep full precision. Example: 2 ms becomes 2,000,000 ns
     * and encodes as 4,000,000 with the low bit clear.
     */
    public static final long encodeMillis(long millis) {
        // The bounds are the millisecond values whose product with 1,000,000 stays below
        // 4611686018427387903 in magnitude; the largest, 4611686018426 ms, gives
        // 4611686018426000000 ns.
        if (-4611686018426L <= millis && millis < 4611686018427L) {
            return encodeNanos(millis * 1000000L);
        }
        // Larger magnitudes keep millisecond resolution and are clamped to ±4611686018427387903,
        // the edge values that addDurations treats as infinite.
        return encodeBigDuration(RangeUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }

    // Encodes a nanosecond duration; the low bit stays clear.
    public static final long encodeNanos(long nanos) {
        Duration.Companion companion = DefaultDispatchers.companion;
        int flag = DurationJvm.flag;
        return nanos << 1;
    }

    // Writes the bytes of the value as pairs of hex characters.
    public static final void writeLongBytes(long value, byte[] dest, int offset, int startIndex, int endIndex) {
        // index is the byte position counted from the least significant byte, so index << 3 is the
        // shift that brings that byte to the bottom; it counts down until it reaches last.
        int index = 7 - startIndex;
        int last = 8 - endIndex;
        if (last <= index) {
            while (true) {
                int b = (int) (value >> (index << 3) & 0xffL);
                // Each table entry packs both output characters: bits 8 to 15 hold the first, the
                // low byte the second.
                int chars = HexTable.byteToChars[b];
                int next = offset + 1;
                dest[offset] = (byte) (chars >> 8);
                offset += 2;
                dest[next] = (byte) chars;
                if (index == last) {
                    return;
                }
                index--;
            }
        }
    }

    /**
     * Packs two conditions into a two-bit index: bit 0 is set when version is at least
     * ApiVersion.minimum and bit 1 when mode equals 1. Example: an older version with mode 1 gives
     * 2; a newer one with mode 1 gives 3; a newer one with mode 0 gives 1.
     */
    public static final int flagsToIndex(ApiVersion version, int mode) {
        int atLeast;
        if (version.compareTo(ApiVersion.minimum) >= 0) {
            atLeast = 1;
        } else {
            atLeast = 0;
        }
        int single;
        if (mode == 1) {
            single = 1;
        } else {
            single = 0;
        }
        if (single != 0 && atLeast != 0) {
            return 3;
        }
        if (atLeast != 0) {
            return 1;
        }
        if (single != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Looks up key in parallel arrays whose hashes are sorted, so equal hashes sit next to each
     * other; returns the key's index, or a negative value ~i where i is where a new entry would
     * go. An empty array gives -1, which is ~0.
     */
    public static final int indexOfKey(HashArray array, Object key, int hash) {
        int size = array.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            // binarySearch lands on an arbitrary member of a run of equal hashes, so a hit still
            // has to be confirmed by comparing keys.
            index = java.util.Arrays.binarySearch(array.hashes, 0, size, hash);
        } catch (IndexOutOfBoundsException e) {
            AppUtils.throwConcurrentModification();
            return 0;
        }
        // Example: hashes [3, 5, 5, 7] with the key at index 2 and the search landing on 1; the
        // forward scan checks index 2 and returns it. If neither scan matched, the result would be
        // ~3, pointing just past the run of 5s.
        if (index >= 0 && !GraphRequestUtils.objectsEqual(key, array.keys[index])) {
            int end;
            for (end = index + 1; end < size && array.hashes[end] == hash; end++) {
                if (GraphRequestUtils.objectsEqual(key, array.keys[end])) {
                    return end;
                }
            }
            // The backward scan starts one below the search hit, which was already compared, and
            // stops at the first different hash.
            index--;
            for (; index >= 0 && array.hashes[index] == hash; index--) {
                if (GraphRequestUtils.objectsEqual(key, array.keys[index])) {
                    return index;
                }
            }
            // end is the first index after the run of equal hashes, so a new entry is placed after
            // existing collisions.
            return ~end;
        }
        return index;
    }

    public static final void invalidateLayout(LayoutElement element) {
        NodeLookup.requireLayoutNode(element).invalidate();
    }

    /**
     * The block becomes a coroutine whose receiver and completion are both the iterator; it is
     * created here and stored as nextStep for the iterator to resume.
     */
    public static SequenceIterator buildIterator(Function2 block) {
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = CoroutineIntrinsics.createUnintercepted(iterator, iterator, block);
        return iterator;
    }

    // Parses an ISO-8601 duration string such as "PT1H30M".
    public static long parseIsoDuration(String text) {
        // The text is read as an optional sign, 'P', then components made of a number, an optional
        // fraction and a unit letter, with 'T' separating days from hours, minutes and seconds.
        // Example: "PT1H30M" adds 3,600,000 ms and 1,800,000 ms, giving 5,400,000 ms, which
        // durationOfLong encodes in the nanosecond form. Each rejection goes through
        // AppUtils.throwIllegalArgument or an IllegalArgumentException.
        if (text.length() != 0) {
            char first = text.charAt(0);
            int start;
            int negative;
            // A leading '+' is skipped; a leading '-' moves start past it and also sets negative,
            // because negative takes the value of start. Example: "-PT5S" gives start 1 and
            // negative 1, and the whole result is negated at the end.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // After the sign at least one character must remain, else "No components" is reported.
            if (text.length() > start) {
                if (text.charAt(start) == 'P') {
                    int pos = start + 1;
                    // "P" with nothing after it is rejected, so at least one component must
                    // follow.
                    if (pos != text.length()) {
                        int inTimePart = 0;
                        DurationUnit previousUnit = null;
                        long totalMillis = 0L;
                        long fractionNanos = 0L;
                        // Each pass reads one component; pos always points at the next unread
                        // character, and the inner loop ends with break after consuming the unit
                        // letter.
                        while (pos < text.length()) {
                            char component = text.charAt(pos);
                            if (component == 'T') {
                                // 'T' may appear only once and must be followed by more text, so
                                // "PT" and "PTT1S" are rejected.
                                if (inTimePart == 0) {
                                    pos++;
                                    if (pos != text.length()) {
                                        inTimePart = 1;
                                        continue;
                                    }
                                }
                                AppUtils.throwIllegalArgument("");
                                return 0L;
                            }
                            // LONG_LIMIT's quotient and remainder bound value so that value * 10 +
                            // digit cannot overflow a long.
                            DecimalLimit limit = DecimalLimit.LONG_LIMIT;
                            char signChar = text.charAt(pos);
                            int digitPos;
                            int sign;
                            // Each component carries its own sign, separate from the leading one;
                            // "PT-5S" gives sign -1 for that component only.
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    digitPos = pos + 1;
                                    sign = -1;
                                } else {
                                    digitPos = pos;
                                    sign = 1;
                                }
                            } else {
                                digitPos = pos + 1;
                                sign = 1;
                            }
                            // Leading zeros are skipped before accumulating, so they never count
                            // toward the overflow check.
                            for (; digitPos < text.length() && text.charAt(digitPos) == '0'; digitPos++) {}
                            long value = 0L;
                            while (true) {
                                parsed: {
                                    if (digitPos < text.length()) {
                                        int digit = text.charAt(digitPos);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long quotient = limit.quotient;
                                            // The shifts compute value * 10 + digit, since (value
                                            // << 3) + (value << 1) is 8v + 2v. Example: the digits
                                            // "45" give 0, then 4, then 45.
                                            if (value <= quotient && (value != quotient || digit <= limit.remainder)) {
                                                value = (value << 3) + (value << 1) + digit;
                                                digitPos++;
                                                continue;
                                            }
                                            // On overflow the remaining digits are skipped; if
                                            // text continues after them and at least one digit was
                                            // read, value becomes 4611686018427387903, the
                                            // saturated magnitude, and parsing goes on with the
                                            // unit letter.
                                            for (; digitPos < text.length(); digitPos++) {
                                                char ch = text.charAt(digitPos);
                                                if ('0' > ch || ch >= ':') {
                                                    break;
                                                }
                                            }
                                            if (digitPos != text.length()
                                                    && digitPos != pos + (component != '+' && component != '-' ? 0 : 1)) {
                                                value = 4611686018427387903L;
                                                break parsed;
                                            }
                                            AppUtils.throwIllegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // Reached when the digits end normally; no digits at all, or
                                    // text ending right after them without a unit letter, is
                                    // rejected. The extra 1 added to pos discounts a leading sign
                                    // character of the component.
                                    if (digitPos == text.length() || digitPos == pos + (component != '+' && component != '-' ? 0 : 1)) {
                                        AppUtils.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                // The character after the digits is either '.', opening a
                                // fraction, or the unit letter.
                                char separator = text.charAt(digitPos);
                                DurationUnit unit = DurationUnit.SECONDS;
                                // Fractions are accepted only on seconds, since the fraction must
                                // end at 'S'. The first six fraction digits build micros, the next
                                // nine build nanosDigits, and each part is padded with trailing
                                // zeros to its full width. Example: ".5" gives micros 500000 and
                                // nanosDigits 0.
                                if (separator == '.') {
                                    int fractionStart = digitPos + 1;
                                    // digitPos + 7 is one past the sixth fraction digit, capping
                                    // the micros part at six digits.
                                    digitPos += 7;
                                    int microsEnd = Math.min(digitPos, text.length());
                                    int microsPos = fractionStart;
                                    int micros = 0;
                                    for (; microsPos < microsEnd; microsPos++) {
                                        int ch = text.charAt(microsPos);
                                        if (48 > ch || ch >= 58) {
                                            break;
                                        }
                                        ch -= 48;
                                        micros = ch + ((micros << 3) + (micros << 1));
                                    }
                                    // Multiplies by ten once per missing digit; ".25" read as 25
                                    // with four digits missing becomes 250000.
                                    int microsPadding = 6 - (microsPos - fractionStart);
                                    for (int k = 0; k < microsPadding; k++) {
                                        micros = (micros << 1) + (micros << 3);
                                    }
                                    int nanosEnd = Math.min(microsPos + 9, text.length());
                                    digitPos = microsPos;
                                    int nanosDigits = 0;
                                    for (; digitPos < nanosEnd; digitPos++) {
                                        int ch = text.charAt(digitPos);
                                        if (48 > ch || ch >= 58) {
                                            break;
                                        }
                                        ch -= 48;
                                        nanosDigits = ch + ((nanosDigits << 3) + (nanosDigits << 1));
                                    }
                                    int nanosPadding = 9 - (digitPos - microsPos);
                                    for (int k = 0; k < nanosPadding; k++) {
                                        nanosDigits = (nanosDigits << 1) + (nanosDigits << 3);
                                    }
                                    // Digits beyond the fifteenth are skipped without affecting
                                    // the value.
                                    for (; digitPos < text.length(); digitPos++) {
                                        char ch = text.charAt(digitPos);
                                        if ('0' > ch || ch >= ':') {
                                            break;
                                        }
                                    }
                                    // Rejects a '.' followed by no digits, text ending inside the
                                    // fraction, and a fraction not closed by 'S'.
                                    if (digitPos == fractionStart || digitPos == text.length() || text.charAt(digitPos) != 'S') {
                                        AppUtils.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    long signLong = sign;
                                    // fraction is the fractional part in units of 10^-15 seconds:
                                    // micros times 10^9 plus the next nine digits. Example: ".5"
                                    // gives 500000 * 10^9 = 5 * 10^14.
                                    double fraction = micros * 1000000000L + nanosDigits;
                                    long converted;
                                    double factor;
                                    // unit is still SECONDS here, so the SECONDS branch is the one
                                    // taken; its factor 1e-06 turns 10^-15-second units into
                                    // nanoseconds. Example: 5 * 10^14 * 1e-06 = 5 * 10^8 ns, half
                                    // a second.
                                    switch (unit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            converted = IndexChecker.roundToLong(fraction * factor);
                                            break;
                                        default:
                                            ErrorReporter.throwUnknown(unit, "Unknown unit: ");
                                            converted = 0L;
                                            break;
                                    }
                                    // The component's own sign is applied to the fractional
                                    // nanoseconds.
                                    fractionNanos = converted * signLong;
                                }
                                // After an optional fraction, digitPos points at the unit letter;
                                // D, H, M and S are the accepted letters, and 'M' maps only to
                                // minutes.
                                char unitName = text.charAt(digitPos);
                                DurationUnit days = DurationUnit.DAYS;
                                if (unitName != 'D') {
                                    if (unitName != 'H') {
                                        if (unitName != 'M') {
                                            if (unitName != 'S') {
                                                unit = null;
                                            }
                                        } else {
                                            unit = DurationUnit.MINUTES;
                                        }
                                    } else {
                                        unit = DurationUnit.HOURS;
                                    }
                                } else {
                                    unit = days;
                                }
                                // Any other letter, such as 'W' or 'Y', ends parsing with the
                                // unknown-unit message.
                                if (unit == null) {
                                    String message = "Unknown duration unit short name: " + text.charAt(digitPos);
                                    throw new IllegalArgumentException(message);
                                }
                                // DurationUnit ordinals grow from nanoseconds to days, so each
                                // component's unit must be strictly smaller than the previous one;
                                // "PT5M1H" and "PT1H2H" are rejected.
                                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                                    AppUtils.throwIllegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // Days are valid only before 'T' and the other units only after
                                // it, so "P1H" and "PT1D" fail.
                                if (unit == days) {
                                    if (inTimePart != 0) {
                                        AppUtils.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    // A day component is always the first one read, so it can set
                                    // totalMillis instead of adding to it.
                                    totalMillis = Icons.toMillis(value, unit) * sign;
                                } else {
                                    if (inTimePart == 0) {
                                        AppUtils.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    // addDurations saturates at ±4611686018427387903 and returns
                                    // 9223372036854759646L only when opposite infinities meet,
                                    // which is rejected here.
                                    totalMillis = addDurations(totalMillis, Icons.toMillis(value, unit) * sign);
                                    if (totalMillis == 9223372036854759646L) {
                                        AppUtils.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                // Moves past the unit letter and remembers the unit for the order
                                // check of the next component.
                                pos = digitPos + 1;
                                previousUnit = unit;
                                break;
                            }
                        }
                        // Whole units were summed in milliseconds and the fraction in nanoseconds;
                        // each is encoded with durationOfLong and the two are added with
                        // DefaultDispatchers.plus.
                        long result = DefaultDispatchers.plus(durationOfLong(totalMillis, DurationUnit.MILLISECONDS), durationOfLong(fractionNanos, DurationUnit.NANOSECONDS));
                        // A leading '-' negates the combined result, so "-PT1H" gives one hour
                        // negated; both branches negate, the infinite one returning at once.
                        if (negative != 0) {
                            if (result == DefaultDispatchers.INFINITE) {
                                return DefaultDispatchers.negate(result);
                            }
                            result = DefaultDispatchers.negate(result);
                        }
                        return result;
                    }
                    AppUtils.throwIllegalArgument("");
                    return 0L;
                }
                AppUtils.throwIllegalArgument("");
                return 0L;
            }
            AppUtils.throwIllegalArgument("No components");
            return 0L;
        }
        AppUtils.throwIllegalArgument("The string is empty");
        return 0L;
    }

    // Adds integer offsets to a pair of floats packed into a long.
    public static final long addFloatPairs(long packed, long offset) {
        // The high 32 bits hold x and the low 32 bits y as float bits; offset holds two ints in
        // the same layout, which are added to the floats. Example: (1.5f, 2.0f) plus (3, -1) gives
        // (4.5f, 1.0f).
        float x = Float.intBitsToFloat((int) (packed >> 32)) + (int) (offset >> 32);
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) + (int) (offset & 0xffffffffL);
        // y's bits are masked to 32 so the sign extension of a negative value does not overwrite x
        // in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Leaves groups until group falls inside the writer's current parent, or both are the root
     * (0), closing each group on the way.
     */
    public static final void advanceWhile(GroupWriter writer, NodeApplier applier, int group) {
        while (true) {
            int parent = writer.parent;
            // group must lie strictly after the parent's start and before its end; group equal to
            // parent does not count as inside, so that parent gets closed as well.
            if (group > parent && group < writer.currentGroupEnd || parent == 0 && group == 0) {
                return;
            }
            // Skipping the rest of the current group first lets endGroup close it at its end.
            writer.skipGroup();
            // isNode is checked before endGroup changes the parent, so applier.up runs once for
            // each node group that is left and the applier stays in step with the writer.
            if (writer.isNode(writer.parent)) {
                applier.up();
            }
            writer.endGroup();
        }
    }

    /**
     * The key joins the inputs with the composite key hash of the call site and hash, so the same
     * inputs at different places in the composition get separate values, and a change to any input
     * creates a new one.
     */
    public static final Object rememberKeyed(int hash, Object[] inputs, Function0 init, Composer composer, int changed) {
        return rememberWithKey(new SaveableKey(inputs, composer.getCompositeKeyHashCode(), hash), init, composer, changed >> 3 & 0x70);
    }

    /**
     * Returns a value that survives recomposition and can be restored from the SaveableRegistry
     * provided in the composition; init runs only when nothing was restored for key.
     */
    public static final Object rememberWithKey(SaveableKey key, Function0 init, Composer composer, int changed) {
        SaveableRegistry registry = (SaveableRegistry) composer.consume(SaveableRegistryLocal.current);
        boolean keyChanged = composer.changed(key);
        Object holder = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // composer.changed compares key with the previous composition's key; together with the
        // empty-slot case this rebuilds the holder on first composition and whenever the inputs
        // change.
        if (keyChanged || holder == empty) {
            Object restored = registry.consumeRestored(key);
            // The last SaveableHolder argument is false for restored values and true for freshly
            // created ones.
            if (restored != emptyMarker) {
                holder = new SaveableHolder(key, restored, registry, false);
            } else {
                holder = new SaveableHolder(key, init.invoke(), registry, true);
                // A freshly created value is also passed to ScopedModels.record with its key.
                ScopedModels.record(key, ((SaveableHolder) holder).value);
            }
            composer.updateRememberedValue(holder);
        }
        SaveableHolder saveable = (SaveableHolder) holder;
        // When a different registry is now provided, a remembered ResubscribeAction for the holder
        // and the new registry is run as a side effect. Both branches open and close a replace
        // group with its own key, so the slots used by one branch never shift the slots that
        // follow.
        if (saveable.registry != registry) {
            composer.startReplaceGroup(-1614000612);
            boolean refsChanged = composer.changedInstance(saveable) | composer.changedInstance(registry);
            Object effect = composer.rememberedValue();
            if (refsChanged || effect == empty) {
                effect = new ResubscribeAction(saveable, registry, (byte) 23);
                composer.updateRememberedValue(effect);
            }
            AppUtil.sideEffect((Function0) effect, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1613932381);
            composer.endReplaceGroup();
        }
        return saveable.value;
    }

    /**
     * Rounds both packed floats to the nearest int and repacks them in the same high/low layout.
     * Example: (1.4f, 2.6f) gives (1, 3); -0.6f rounds to -1, which is masked so it stays in the
     * low half.
     */
    public static final long roundFloatPair(long packed) {
        return (long) Math.round(Float.intBitsToFloat((int) (packed >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL;
    }

    /**
     * Starts a coroutine in scope that runs SharingBlock with the start policy, upstream and a
     * mutable state seeded with initial, and returns that state together with the coroutine's Job.
     * The EAGER policy launches with CoroutineStart.DEFAULT; every other policy uses UNDISPATCHED,
     * which runs the block in the calling thread until its first suspension.
     */
    public static final ReadonlyFlowState stateIn(DataFlow upstream, CoroutineScope scope, StartPolicy started, Float initial) {
        BufferDefaults.INSTANCE.getClass();
        OverflowPolicy overflow = OverflowPolicy.DEFAULT;
        SharingConfig config = new SharingConfig(upstream, EmptyContext.INSTANCE, (byte) 11);
        MutableStateHolder state = Builders.mutableStateOf(initial);
        CoroutineContext context = (CoroutineContext) config.context;
        UpstreamFlow source = (UpstreamFlow) config.upstream;
        Job job = BuildersKt.launch(scope, context, started.equals(StartPolicies.EAGER) ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, new SharingBlock(started, source, state, initial, null, (byte) 2));
        return new ReadonlyFlowState(state, job);
    }

    public static final Modifier attachElement(Modifier modifier, ElementState state, ElementController controller, ElementStyle style, ElementScope scope) {
        return modifier.then(new ElementModifier(state, controller, style, scope));
    }

    /**
     * dest must have room for end - start characters from destIndex; when start is not below end
     * nothing is copied.
     */
    public static final void copyChars(CharSequence sequence, char[] dest, int destIndex, int start, int end) {
        // A TextFieldCharSequence is unwrapped to its text and copied by the same method, so
        // nested wrappers are unwrapped too.
        if (sequence instanceof TextFieldCharSequence) {
            copyChars(((TextFieldCharSequence) sequence).text, dest, destIndex, start, end);
            return;
        }
        while (start < end) {
            dest[destIndex] = sequence.charAt(start);
            start++;
            destIndex++;
        }
    }

    /**
     * Converts value to nanoseconds as a double first; if the rounded result fits the nanosecond
     * range it is encoded exactly, else the value is converted again to milliseconds. Example: 1.5
     * SECONDS gives 1.5e9 ns in the nanosecond form; 10,000,000 DAYS is too large and becomes
     * 864,000,000,000,000 ms, passed to encodeMillis.
     */
    public static final long durationOfDouble(double value, DurationUnit unit) {
        double nanos = Icons.convert(value, unit, DurationUnit.NANOSECONDS);
        if (!Double.isNaN(nanos)) {
            long rounded = IndexChecker.roundToLong(nanos);
            if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L) {
                return encodeNanos(rounded);
            }
            return encodeMillis(IndexChecker.roundToLong(Icons.convert(value, unit, DurationUnit.MILLISECONDS)));
        }
        // NaN has no duration, so it is rejected before any encoding.
        AppUtils.throwIllegalArgument("Duration value cannot be NaN.");
        return 0L;
    }

    /**
     * For units up to SECONDS every int fits the nanosecond range: Integer.MAX_VALUE seconds is
     * about 2.1 * 10^18 ns, below 4.6 * 10^18. Larger units go through durationOfLong, which
     * handles overflow.
     */
    public static final long durationOfInt(int value, DurationUnit unit) {
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            return encodeNanos(TimeUnit.NANOSECONDS.convert(value, DurationUnitKt.toTimeUnit(unit)));
        }
        return durationOfLong(value, unit);
    }

    /**
     * maxInUnit is the nanosecond limit 4611686018426999999 expressed in unit and rounded down;
     * values within it convert exactly. Example: for SECONDS it is 4611686018, so 5,000,000,000
     * seconds falls to the millisecond form.
     */
    public static final long durationOfLong(long value, DurationUnit unit) {
        TimeUnit source = DurationUnitKt.toTimeUnit(unit);
        TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
        long maxInUnit = source.convert(4611686018426999999L, nanosUnit);
        if (-maxInUnit <= value && value <= maxInUnit) {
            return encodeNanos(nanosUnit.convert(value, source));
        }
        // For milliseconds and larger units the magnitude is converted with Icons.toMillis and the
        // sign reapplied; Long.MIN_VALUE is first raised to -Long.MAX_VALUE so Math.abs cannot
        // return a negative number.
        if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long signum = Long.signum(value);
            return encodeBigDuration(RangeUtils.coerceIn(Icons.toMillis(Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * signum, -4611686018427387903L, 4611686018427387903L));
        }
        // Units finer than milliseconds convert with TimeUnit, which truncates toward zero, and
        // the result is then clamped.
        return encodeBigDuration(RangeUtils.coerceIn(TimeUnit.MILLISECONDS.convert(value, source), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Translates the top-left corner from source to the root and from the root into target,
     * keeping the size unchanged; if either side is detached the result is Rect2.ZERO.
     */
    public static final Rect2 mapRect(Rect2 rect, LayoutCoords source, LayoutCoords target) {
        if (source.isAttached() && target.isAttached()) {
            long topLeft = rect.packedTopLeft();
            return Rect2.rectOf(target.fromRoot(CoordinateUtils.rootOf(source).toRoot(topLeft)), rect.packedSize());
        }
        return Rect2.ZERO;
    }

    /**
     * The message includes the character found at index, so index must be a valid position in text
     * or charAt throws first.
     */
    public static final void throwExpected(int index, String text, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + text.charAt(index) + "'");
    }

    /**
     * Requires both counts to be positive and minLines not above maxLines. Example: (2, 2) passes,
     * (0, 5) fails the first check, (3, 2) fails the second.
     */
    public static final void validateMinMaxLines(int minLines, int maxLines) {
        int zero = 0;
        if ((minLines > 0 && maxLines > 0 ? 1 : 0) == 0) {
            Checks.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if ((minLines <= maxLines ? 1 : zero) == 0) {
            Checks.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /**
     * Compares by identity with the main looper's thread, which is looked up once and cached in
     * mainThread.
     */
    public static boolean isMainThread(Thread thread) {
        Thread main = mainThread;
        if (main == null) {
            main = Looper.getMainLooper().getThread();
            mainThread = main;
        }
        return thread == main;
    }

    /**
     * The first check avoids taking the lock once the Handler exists; the second, under
     * handlerLock, stops two threads that both saw null from creating two Handlers.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            Object lock;
            lock = handlerLock;
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Lays out content in a box aligned by alignment; bit 1 of defaults (value 2) means alignment
     * was omitted and topStart is used. Each parameter owns a field of the changed and flags
     * masks: modifier 0x6, alignment 0x30, content 0xc00. When the caller left a field 0,
     * composer.changed fills in 4, 32 or 2048 for changed and 2, 16 or 1024 for unchanged.
     */
    public static final void showFabWithIcon(Modifier modifier, BiasAlignment alignment, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(380139498);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultAlignment = defaults & 2;
        if (defaultAlignment != 0) {
            // An omitted alignment gets both bits of its field, so it never counts as changed.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        int flags = dirty | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        boolean same = false;
        // 0x493 keeps bit 0 and the lower bit of each field; 1170 is the value when every field
        // reports unchanged and bit 0 is clear, so only then may the body be skipped, with bit 0
        // also passed to shouldExecute.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            if (defaultAlignment != 0) {
                alignment = Singletons.topStart;
            }
            MeasurePolicy measurePolicy = BoxLayout.measurePolicyOf(alignment, false);
            // The cached ComposeLambda is rebuilt when content is reported changed (field value
            // 2048) or the measure policy for the alignment differs from the one last seen.
            boolean invalid = ((flags & 0x1c00) == 2048 ? true : same) | composer.changed(measurePolicy);
            Object policy = composer.rememberedValue();
            if (invalid || policy == Composer.Companion.getEmpty()) {
                policy = new ComposeLambda(measurePolicy, content, (byte) 15);
                composer.updateRememberedValue(policy);
            }
            // Only the modifier field of flags is passed on to layout.
            IndexChecker.layout(modifier, (Function2) policy, composer, flags & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart record keeps the resolved alignment but the original changed and defaults,
        // so a restarted call resolves defaults the same way.
        BiasAlignment resolvedAlignment = alignment;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BoxRestarter(modifier, resolvedAlignment, content, changed, defaults, (byte) 0));
        }
    }

    /**
     * Delegates to AppUiUtils.showLoadingIndicator; only track is compared here, while content's
     * field comes only from the caller's changed bits.
     */
    public static final void renderSection(Track track, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(2080741862);
        int dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        // Skips only when both the track field (0x6) and the content field (0x30) report
        // unchanged, 2 + 16 = 18, and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // dirty & 0x7e passes both fields on.
            AppUiUtils.showLoadingIndicator(track, content, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestarter(track, content, changed, (byte) 1));
        }
    }

    /**
     * Delegates to AppUiUtils.showToggle; the fields are state 0x6, checked 0x30 and content
     * 0x180, with changed values 4, 32 and 256.
     */
    public static final void renderToggle(LoadingState state, boolean checked, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-579239002);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the value when all three fields report unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppUiUtils.showToggle(state, checked, content, composer, dirty & 0x3fe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierInvoker(state, checked, content, changed, (byte) 1));
        }
    }

    /**
     * Shows the leaderboard for the custom program selected by the view model remembered for
     * title: the table is rebuilt only when its inputs change, the screen scaffold receives it
     * with a refresh action, and a sync coroutine is keyed to the session key.
     */
    public static final void renderLeaderboardCard(String title, Composer composer, int changed) {
        // getClass dereferences title, so a null title fails at once with a NullPointerException.
        title.getClass();
        composer.startRestartGroup(-1294600958);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int titleFlags = dirty & 0xe;
            Object[] inputs = {title};
            // The factory for the view model is rebuilt when title changed: either the caller left
            // its field undecided (0) and composer.changed reports a change, or the caller marked
            // it changed (4).
            int invalid = (titleFlags ^ 6) > 4 && composer.changed(title) || (dirty & 6) == 4 ? 1 : 0;
            Object factory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid != 0 || factory == empty) {
                factory = new ActionTask2(title, (byte) 9);
                composer.updateRememberedValue(factory);
            }
            Function0 init = (Function0) factory;
            // Keyed on the class name's hash and title, so each title gets its own
            // CustomProgramViewModel3, created by ActionTask2 when nothing is restored.
            CustomProgramViewModel3 viewModel = (CustomProgramViewModel3) rememberKeyed(CustomProgramViewModel3.class.getName().hashCode(), Arrays.copyOf(inputs, 1), init, composer, 0);
            AppContainer app = AppContainer.shared;
            // AppContainer.shared must be set before this composable runs; each read is checked
            // again and throwUninitialized raises an error for an unset value.
            if (app == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            String sessionKey = app.getSession().getKey();
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            AppContainer app2 = AppContainer.shared;
            if (app2 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            APIUser user = app2.getAccounts().getCurrentUser();
            AppContainer app3 = AppContainer.shared;
            if (app3 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            Locale locale = Locale.forLanguageTag(app3.getLocaleSettings().getLanguage().getTag());
            AppContainer app4 = AppContainer.shared;
            if (app4 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            Resources resources = app4.getContext().getResources();
            metrics.getClass();
            sizeResolver.getClass();
            float headerHeight = HeaderMetrics.headerHeight(ChooserType.LEADERBOARDS, sizeResolver);
            // Uses 55% of the height below the header, rounded to one decimal, divided by 224 and
            // clamped to 1.0–1.4. Example: screen height 500 and header 56 give 444 * 0.55 =
            // 244.2, and 244.2 / 224 ≈ 1.09; height 800 gives 409.2 / 224 ≈ 1.83, clamped to 1.4.
            float scale = RangeUtils.coerceIn(IndexChecker.roundToInt((metrics.screenHeight - headerHeight) * 0.55F * 10.0F) / 10.0F / 224.0F, 1.0F, 1.4F);
            MutableState scoreListState = viewModel.scoreList;
            MutableState scoreMapState = viewModel.scoreMap;
            // Reading the two MutableState values during composition makes this composable
            // recompose when either the list or the map is replaced.
            List scoreList = (List) scoreListState.getValue();
            Map scoreMap = (Map) scoreMapState.getValue();
            // Every input of the table takes part, so a change of user, session, scores, locale or
            // resources builds a new LeaderboardContent. Remembered slots are read in a fixed
            // order, so a new remember call must keep its place among them.
            boolean inputsChanged = composer.changed(viewModel) | composer.changed(user) | composer.changed(sessionKey) | composer.changed(scoreList)
                    | composer.changed(scoreMap) | composer.changed(locale) | composer.changed(resources);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == empty) {
                locale.getClass();
                resources.getClass();
                LeaderboardSelection selection = viewModel.loadContext(ProgramLoadMode.UI);
                // With no loaded selection the remembered content is null, and null is what the
                // card body receives.
                if (selection == null) {
                    remembered = null;
                } else {
                    CustomProgram program = selection.program;
                    CustomProgramChapter chapter = selection.chapter;
                    CustomProgramDrill drill = selection.drill;
                    Integer leaderboardNumber = selection.leaderboardNumber;
                    String subtitle = selection.leaderboardName;
                    boolean showsStars = program.areStarsEnabled();
                    LeaderboardLayout threeCols = LeaderboardLayout.CUSTOM_PROGRAM_3_COLS;
                    LeaderboardLayout layout;
                    // Three columns (name, stars, score) only when the program shows stars and
                    // either a numbered leaderboard (above 0) or a drill is selected; otherwise
                    // the stars column is dropped.
                    if (showsStars && (leaderboardNumber != null && leaderboardNumber.intValue() > 0 || drill != null)) {
                        layout = threeCols;
                    } else {
                        layout = LeaderboardLayout.CUSTOM_PROGRAM_2_COLS;
                    }
                    AppContainer app5 = AppContainer.shared;
                    if (app5 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    APIUser currentUser = app5.getAccounts().getCurrentUser();
                    // A signed-out user is passed as id 0.
                    String programTitle = program.getDisplayName(currentUser != null ? currentUser.getUID() : 0);
                    String firstHeader = "";
                    // Subtitle order: a numbered leaderboard keeps its own name (empty if null);
                    // else a chapter gives chapter and drill numbers or the chapter number alone;
                    // else a drill gives its number; else the global label is used.
                    if (leaderboardNumber != null && leaderboardNumber.intValue() > 0) {
                        if (subtitle == null) {
                            subtitle = "";
                        }
                    } else if (chapter != null) {
                        String chapterId = chapter.getUID();
                        if (drill != null) {
                            subtitle = resources.getString(R.string.custom_program_leaderboard_chapter_drill,
                                    Integer.valueOf(program.getChapterNumber(chapterId)), Integer.valueOf(chapter.getDrillNumber(drill.getUID())));
                        } else {
                            subtitle = resources.getString(R.string.chapter_number, Integer.valueOf(program.getChapterNumber(chapterId)));
                        }
                        subtitle.getClass();
                    } else if (drill != null) {
                        subtitle = resources.getString(R.string.drill_number, Integer.valueOf(program.getDrillNumber(drill.getUID())));
                        subtitle.getClass();
                    } else {
                        subtitle = resources.getString(R.string.custom_program_leaderboard_global);
                        subtitle.getClass();
                    }
                    // rows and rowActions grow in step, one list per row with one entry per
                    // column, so every row's actions line up with its cells.
                    ListFactory lists = ListFactory.INSTANCE;
                    ListBuilder rows = lists.builder();
                    ListBuilder rowActions = lists.builder();
                    AppContainer app6 = AppContainer.shared;
                    if (app6 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    APIUser viewer = app6.getAccounts().getCurrentUser();
                    List entries = (List) viewModel.scoreList.getValue();
                    Map drillScores = (Map) scoreMapState.getValue();
                    // Per-user scores take precedence over per-drill scores when both are present.
                    if (entries != null) {
                        for (CustomProgramSimpleScore entry : (List<CustomProgramSimpleScore>) entries) {
                            int isViewer;
                            // The viewer's own row is prefixed with "bold:" in its name and score
                            // cells; with no signed-in user the comparison uses 0.
                            if (entry.userUID == (viewer != null ? viewer.getUID() : 0)) {
                                isViewer = 1;
                            } else {
                                isViewer = 0;
                            }
                            String nameCell = StringConcat.concat(isViewer != 0 ? "bold:" : "", entry.userName);
                            ScoreClick onClick = new ScoreClick(viewModel, entry, (byte) 24);
                            String starsCell = StringConcat.withInt(entry.stars, "stars:");
                            String scorePrefix;
                            if (isViewer != 0) {
                                scorePrefix = "bold:";
                            } else {
                                scorePrefix = "";
                            }
                            int score = entry.score;
                            String scoreText;
                            // A score of 0 or less shows as an empty cell; otherwise it is
                            // formatted for the locale, so 1200 under an English locale becomes
                            // "1,200", or "bold:1,200" on the viewer's row.
                            if (score > 0) {
                                scoreText = NumberFormat.getNumberInstance(locale).format(score);
                                scoreText.getClass();
                            } else {
                                scoreText = "";
                            }
                            String scoreCell = scorePrefix.concat(scoreText);
                            rows.add(layout == threeCols ? Builders.listOf(new String[]{nameCell, starsCell, scoreCell}) : Builders.listOf(new String[]{nameCell, scoreCell}));
                            // Only the name cell reacts, through ScoreClick for that entry; the
                            // other cells get null actions.
                            rowActions.add(layout == threeCols ? Builders.listOf(new Function0[]{onClick, null, null}) : Builders.listOf(new Function0[]{onClick, null}));
                        }
                    } else if (drillScores != null) {
                        // Drills are grouped per chapter when the program has chapters, else in
                        // one list from getDrills; null lists count as empty, so a program without
                        // drills gives no rows here.
                        boolean hasChapters = program.isWithChapters();
                        ArrayList drillGroups = new ArrayList<>();
                        List emptyList = EmptyList.INSTANCE;
                        if (hasChapters) {
                            List chapters = program.chapters;
                            for (Iterator iterator = (chapters == null ? emptyList : chapters).iterator(); iterator.hasNext();) {
                                CustomProgramChapter programChapter = (CustomProgramChapter) iterator.next();
                                List chapterDrills = programChapter.drills;
                                if (chapterDrills == null) {
                                    chapterDrills = emptyList;
                                }
                                drillGroups.add(chapterDrills);
                            }
                        } else {
                            List drills = program.getDrills();
                            drillGroups.add(drills != null ? drills : emptyList);
                        }
                        int groupCount = drillGroups.size();
                        int groupIndex = 0;
                        while (groupIndex < groupCount) {
                            Object group = drillGroups.get(groupIndex);
                            groupIndex++;
                            for (CustomProgramDrill item : (List<CustomProgramDrill>) group) {
                                CustomProgramDrillScore drillScore = (CustomProgramDrillScore) drillScores.get(item.getUID());
                                CustomProgramChapter itemChapter;
                                if (hasChapters) {
                                    itemChapter = program.getDrillChapter(item.getUID());
                                } else {
                                    itemChapter = null;
                                }
                                // Drills inside a chapter are labeled "chapter.drill", for example
                                // "2.3", and others by their program-wide drill number, both
                                // through the drill_number string.
                                String drillCell = resources.getString(R.string.drill_number,
                                        itemChapter != null ? program.getChapterNumber(itemChapter.getUID()) + "." + itemChapter.getDrillNumber(item.getUID()) : String.valueOf(program.getDrillNumber(item.getUID())));
                                drillCell.getClass();
                                // A drill without a score entry gets 0 stars and an empty score
                                // cell; these rows have no actions.
                                String starsCell = StringConcat.withInt(drillScore != null ? drillScore.getStars() : 0, "stars:");
                                int score;
                                String scoreCell;
                                if (drillScore != null && (score = drillScore.getScore()) > 0) {
                                    scoreCell = NumberFormat.getNumberInstance(locale).format(score);
                                    scoreCell.getClass();
                                } else {
                                    scoreCell = "";
                                }
                                rows.add(layout == threeCols ? Builders.listOf(new String[]{drillCell, starsCell, scoreCell})
                                        : Builders.listOf(new String[]{drillCell, scoreCell}));
                                rowActions.add(layout == threeCols ? Builders.listOf(new Void[]{null, null, null}) : Builders.listOf(new Void[]{null, null}));
                            }
                        }
                    }
                    int rowCount = rows.size;
                    // Example: four score rows get two blank rows of the current column count,
                    // with null actions; when neither per-user nor per-drill scores are loaded,
                    // the table is six blank rows.
                    if (rowCount < 6) {
                        // Pads the table to at least six rows.
                        int missing = 6 - rowCount;
                        for (int k = 0; k < missing; k++) {
                            rows.add(layout == threeCols ? Builders.listOf(new String[]{"", "", ""}) : Builders.listOf(new String[]{"", ""}));
                            rowActions.add(layout == threeCols ? Builders.listOf(new Void[]{null, null, null}) : Builders.listOf(new Void[]{null, null}));
                        }
                    }
                    ListBuilder headers = ListFactory.INSTANCE.builder();
                    // The first header is blank for a numbered leaderboard and the name header
                    // otherwise; the stars header is added only for three columns, so the header
                    // count matches the row width.
                    if (leaderboardNumber == null || leaderboardNumber.intValue() <= 0) {
                        firstHeader = resources.getString(R.string.custom_program_leaderboard_name);
                        firstHeader.getClass();
                    }
                    headers.add(firstHeader);
                    if (layout == threeCols) {
                        String starsHeader = resources.getString(R.string.custom_program_leaderboard_stars);
                        starsHeader.getClass();
                        headers.add(starsHeader);
                    }
                    String scoreHeader = resources.getString(R.string.custom_program_leaderboard_score);
                    scoreHeader.getClass();
                    headers.add(scoreHeader);
                    LeaderboardData stats = new LeaderboardData(layout, headers.build(), rows.build(), rowActions.build());
                    remembered = new LeaderboardContent(programTitle, subtitle, stats);
                }
                composer.updateRememberedValue(remembered);
            }
            LeaderboardContent content = (LeaderboardContent) remembered;
            ColorPair colors = ColorPalette.INSTANCE.leaderboardColors;
            Integer background = R.drawable.leaderboards_background;
            Integer backgroundLand = R.drawable.leaderboards_background_land;
            Boolean fullScreen = Boolean.TRUE;
            boolean viewModelChanged = composer.changed(viewModel);
            Object refresh = composer.rememberedValue();
            // The refresh action is rebuilt only for a new view model and is passed to the screen
            // as its refresh callback.
            if (viewModelChanged || refresh == empty) {
                refresh = new LeaderboardRefresh(viewModel, null, (byte) 2);
                composer.updateRememberedValue(refresh);
            }
            Function1 onRefresh = (Function1) refresh;
            CustomProgramViewModel3 model;
            ComposableLambda body = ComposableLambdaFactory.lambdaInstance(-1106356395, new LeaderboardCardContent(sizeResolver, scale, content, model = viewModel, metrics, resources), composer);
            ScreenComponents.screen(title, ChooserType.CUSTOM_PROGRAM_LEADERBOARD, null, null, colors, flexibleLeaderboardsIcon, background, backgroundLand, false, false, null, false,
                    null, true, null, null, null, false, null, null, fullScreen, onRefresh, body, composer, titleFlags | 0x30030, 24576, 24960, 4177676);
            // This slot is filled with the session key of the first composition and never updated,
            // so firstSessionKey stays that first key while sessionKey follows the current one;
            // the coroutine receives both.
            Object initialKey = composer.rememberedValue();
            if (initialKey == empty) {
                composer.updateRememberedValue(sessionKey);
                initialKey = sessionKey;
            }
            String firstSessionKey = (String) initialKey;
            boolean syncChanged = composer.changed(sessionKey) | composer.changed(model);
            Object sync = composer.rememberedValue();
            if (syncChanged || sync == empty) {
                CloudSyncCoroutine coroutine = new CloudSyncCoroutine(sessionKey, firstSessionKey, model, null, (byte) 6);
                composer.updateRememberedValue(coroutine);
                sync = coroutine;
            }
            // rememberHandler gets sessionKey as its key, together with the coroutine rebuilt when
            // the session key or the view model changes.
            AppUtil.rememberHandler((Function2) sync, composer, sessionKey);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LeaderboardRestarter(title, changed, (byte) 12));
        }
    }

    /**
     * Draws a ring with RingDrawer on a canvas that fills the available size, clipped with a
     * rounded inset; bit 0 of defaults means the modifier was omitted and Modifier.Companion is
     * used. Fields: modifier 0x6, color 0x70, size 0x1c00, the constant -45.0F 0xe000, and
     * 0x180000 is always set.
     */
    public static final void renderProgressRing(float size, int changed, int defaults, long color, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-169181165);
        int defaultModifier = defaults & 1;
        int dirty = (defaultModifier != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed) | (composer.changed(color) ? 32 : 16)
                | (composer.changed(size) ? 2048 : 1024) | (composer.changed(-45.0F) ? 16384 : 8192) | 0x180000;
        Modifier resolved;
        // 599186 is the value of dirty & 0x92493 when every field reports unchanged and bit 0 is
        // clear, so only then may the body be skipped.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            composer.startDefaults();
            // On a restart (bit 0 of changed) with still-valid defaults, the default block is
            // skipped and the modifier passed in is kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolved = modifier;
            } else if (defaultModifier != 0) {
                resolved = Modifier.Companion;
            } else {
                resolved = modifier;
            }
            composer.endDefaults();
            // Example: density 2 and size 48 give pixel 0.5 and radius 24.5; pixel * density in
            // the stroke width is 1 for any nonzero density.
            float density = ((PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider)).density;
            float pixel = 1.0F / density;
            float radius = size / density + pixel;
            Object path = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The path is created once for this slot and reused by every later drawer.
            if (path == empty) {
                path = PathFactory.create();
                composer.updateRememberedValue(path);
            }
            Path pathHandle = (Path) path;
            boolean strokeChanged = composer.changed(pixel) | composer.changed(density);
            Object stroke = composer.rememberedValue();
            if (strokeChanged || stroke == empty) {
                stroke = new Stroke(pixel * density, 0.0F, 0, 0, 30);
                composer.updateRememberedValue(stroke);
            }
            Stroke strokeStyle = (Stroke) stroke;
            Modifier filled = resolved.then(SizeModifiers.FILL_MAX_SIZE);
            // The inset 0.5 / density is positive for positive density, and then the
            // rounded-corner modifier is added before clipping.
            float inset = 0.5F / density;
            Modifier clipped = clip(Dp.compare(inset, 0.0F) > 0 && Dp.compare(inset, 0.0F) > 0 ? BackgroundModifier.combine(filled, new RoundedCornerModifier(inset, inset, 3, false)) : filled);
            // The drawer is rebuilt when radius, density, path, stroke or the color field (value
            // 32) changes; the constant -45.0F takes part through its own dirty field.
            boolean drawChanged = composer.changed(radius) | composer.changed(density) | ((0xe000 & dirty ^ 0x6000) > 16384 && composer.changed(-45.0F) || (dirty & 0x6000) == 16384)
                    | composer.changedInstance(pathHandle) | (dirty & 0x70) == 32 | composer.changedInstance(strokeStyle);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == empty) {
                RingDrawer drawer = new RingDrawer(radius, density, pathHandle, color, strokeStyle);
                composer.updateRememberedValue(drawer);
                draw = drawer;
            }
            ComposableLambdaFactory.canvas(clipped, (Function1) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's modifier is kept so the restart record receives it.
            resolved = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RingRestarter(size, changed, defaults, color, resolved));
        }
    }

    /**
     * Shows a labeled row with the reset-tutorials title and summary, whose action is a
     * ResetTutorialsAction built from the current Resources. With no parameters, shouldExecute
     * receives only whether any changed bit is set.
     */
    public static final void renderResetTutorials(int changed, Composer composer) {
        composer.startRestartGroup(-1969097380);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Resources resources = (Resources) composer.consume(AndroidLocals.resources);
            String title = UiUtils.getStringRes(R.string.pref_reset_tutorials, composer);
            String summary = UiUtils.getStringRes(R.string.pref_reset_tutorials_summary, composer);
            boolean resourcesChanged = composer.changedInstance(resources);
            Object action = composer.rememberedValue();
            // The action is rebuilt only when a different Resources instance is provided.
            if (resourcesChanged || action == Composer.Companion.getEmpty()) {
                action = new ResetTutorialsAction(resources, (byte) 3);
                composer.updateRememberedValue(action);
            }
            ComponentsKt.labeledText(title, summary, (Function0) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResetTutorialsRestarter(changed, (byte) 22));
        }
    }

    /**
     * Emits one reusable layout node with RootMeasurePolicy: it is created with rootFactory while
     * inserting and reused otherwise, then its measure policy, composition locals, modifier and
     * key hash are set. The modifier is materialized against composer before the node starts.
     */
    public static final void emitRoot(Composer composer, Modifier modifier) {
        RootMeasurePolicy measurePolicy = RootMeasurePolicy.INSTANCE;
        // The composite key hash is a long, folded to an int with Long.hashCode before being set
        // on the node.
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        Modifier materialized = GraphRequestUtils.materializeModifier(composer, modifier);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ConfigKeys.companion.getClass();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(NodeFactories.rootFactory);
        } else {
            composer.useNode();
        }
        UiHelpers.set(ComposeSetters.setMeasurePolicy, composer, measurePolicy);
        UiHelpers.set(ComposeSetters.setLocalMap, composer, localMap);
        UiHelpers.updateNode(composer);
        UiHelpers.set(ComposeSetters.setModifier, composer, materialized);
        Integer hash = keyHash;
        UiHelpers.set(ComposeSetters.setKeyHash, composer, hash);
        composer.endNode();
    }

    /**
     * Adds two encoded durations of the same unit, treating ±4611686018427387903 as positive and
     * negative infinity: infinity plus a finite value stays infinite, equal-signed infinities keep
     * first, and opposite ones return 9223372036854759646L, which parseIsoDuration rejects.
     * Example: 5 + 7 = 12.
     */
    public static final long addDurations(long first, long second) {
        if (first != 4611686018427387903L && first != -4611686018427387903L) {
            if (second != 4611686018427387903L && second != -4611686018427387903L) {
                // Finite values lie strictly inside ±(2^62 − 1), so their sum fits a long;
                // clamping then maps results at or past the edge onto infinity, for example
                // 4611686018427387000 + 1000 becomes 4611686018427387903.
                return RangeUtils.coerceIn(first + second, -4611686018427387903L, 4611686018427387903L);
            }
            return second;
        }
        if (-4611686018427387903L < second && second < 4611686018427387903L) {
            return first;
        }
        // XOR of two longs is non-negative only when their sign bits match, so this tests for
        // equal signs.
        if ((second ^ first) >= 0L) {
            return first;
        }
        // Opposite infinities cannot be added.
        return 9223372036854759646L;
    }

    /**
     * Builds a one-element vector and asks floatSpec for the target reached from start 0 with
     * velocity, so the result is the distance the decay covers for that velocity.
     */
    public static final float decayTarget(DecaySpec spec, float velocity) {
        FloatDecaySpec floatSpec = spec.floatSpec;
        AnimationVector1 vector = new AnimationVector1(0.0F);
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            vector.set(i, floatSpec.targetValue(0.0F, i == 0 ? velocity : 0.0F));
        }
        return vector.value;
    }

    /**
     * Rounds up, then converts with Math.round; 2.1f gives 3 and -2.7f gives -2. Math.round(float)
     * clamps values beyond the int range to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * Fails through AppUtils.throwIllegalArgument with message when condition is false; message is
     * evaluated by the caller even when the check passes.
     */
    public static void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        AppUtils.throwIllegalArgument(message);
    }

    /**
     * Fails through ReportEnqueuer.throwIllegalArgument, with no message, when condition is false.
     */
    public static void checkState(boolean condition) {
        if (condition) {
            return;
        }
        ReportEnqueuer.throwIllegalArgument();
    }

    /**
     * Valid indexes run from 0 to size − 1, so index equal to size fails here, unlike
     * checkIndexInclusive; with size 0 every index fails.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        AppUtils.throwIndexOutOfBounds(StringConcat.withTwoInts(index, size, "index: ", ", size: "));
    }

    /**
     * Compares the calling thread's looper with the handler's; a thread without a looper always
     * fails and is named "null current looper" in the message.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String name;
            if (looper != null) {
                name = looper.getThread().getName();
            } else {
                name = "null current looper";
            }
            String expectedName = handler.getLooper().getThread().getName();
            int length = String.valueOf(expectedName).length();
            // 35 is the length of the fixed pieces "Must be called on " (18) and " thread, but got
            // " (17), and the final 1 is the ".", so the builder starts with exactly the room the
            // message needs.
            int capacity = String.valueOf(name).length() + (length + 35) + 1;
            StringBuilder builder = new StringBuilder(capacity);
            TextJoin.appendAll(builder, "Must be called on ", expectedName, " thread, but got ", name);
            String message = builder.append(".").toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fail.
     */
    public static void checkNotEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            return;
        }
        AppUtils.throwIllegalArgument("Given String is empty or null");
    }

    /**
     * Same test as checkNotEmpty, with a message supplied by the caller.
     */
    public static void checkNotEmptyWithMessage(String text, String message) {
        if (!TextUtils.isEmpty(text)) {
            return;
        }
        AppUtils.throwIllegalArgument(message);
    }

    // Fails when called on the main thread.
    public static void checkMainThread(String message) {
        // Threads without a looper pass too, since myLooper is then null and differs from the main
        // looper.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        AppUtils.throwIllegalState(message);
    }

    /**
     * Fails through ReportEnqueuer.throwNullPointer with the message "null reference".
     */
    public static void checkNotNull(Object value) {
        if (value != null) {
            return;
        }
        ReportEnqueuer.throwNullPointer("null reference");
    }

    /**
     * Same test as checkNotNull, with a message supplied by the caller.
     */
    public static void checkNotNullWithMessage(Object value, String message) {
        if (value != null) {
            return;
        }
        ReportEnqueuer.throwNullPointer(message);
    }

    /**
     * Accepts index equal to size, as for an insertion position: with size 3, index 3 passes and 4
     * fails.
     */
    public static final void checkIndexInclusive(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        AppUtils.throwIndexOutOfBounds(StringConcat.withTwoInts(index, size, "index: ", ", size: "));
    }

    /**
     * Bounds problems throw IndexOutOfBoundsException and a reversed range an illegal-argument
     * error; equal indexes form an empty range and pass. Example with size 4: (2, 5) is out of
     * bounds, (3, 1) is reversed, (2, 2) passes.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(StringConcat.builderOf("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
                    .toString());
        }
        if (fromIndex <= toIndex) {
            return;
        }
        AppUtils.throwIllegalArgument(StringConcat.withTwoInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    /**
     * Fails through AppUtils.throwIllegalState, unlike checkArgument's illegal-argument error.
     */
    public static void checkCondition(String message, boolean condition) {
        if (condition) {
            return;
        }
        AppUtils.throwIllegalState(message);
    }

    /**
     * Adds a graphics layer with clipping on and shape as the clip outline.
     */
    public static final Modifier clipToShape(Modifier modifier, Shape shape) {

        return BackgroundModifier.layer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, true, 0L, 0L, 0, 1042431);
    }

    /**
     * Adds the same kind of clipping layer but passes no shape; renderProgressRing wraps its
     * canvas with it.
     */
    public static final Modifier clip(Modifier modifier) {
        return BackgroundModifier.layer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 0, 1044479);
    }

    /**
     * Returns -1 when count equals current; otherwise start, plus step for each of the count − 2
     * middle items (at least 0), plus last once when count is at least 2, rounded. Example: count
     * 4 gives start + 2 * step + last; count 1 gives start alone.
     */
    public static final int indexForFraction(float start, float step, float last, int count, int current) {
        if (count == current) {
            return -1;
        }
        int middle = count - 2;
        int tail = count - 1;
        return IndexChecker.roundToInt(last * (tail <= 1 ? tail : 1) + (step * (middle < 0 ? 0 : middle) + start));
    }

    /**
     * Throws an IllegalStateException with an empty message whatever the event.
     */
    public Object handleFailure(FailureEvent event) {
        throw new IllegalStateException("");
    }

    /**
     * Reports false for every event.
     */
    public boolean canHandle(FailureEvent event) {
        return false;
    }

    /** Restart block of showFabWithIcon: composes it again with the same arguments (updateScope). */
    record BoxRestarter(Modifier modifier, BiasAlignment alignment, ComposableLambda content, int changed, int defaults, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORing 1 into changed sets bit 0, which showFabWithIcon passes to shouldExecute, and
            // updateChangedFlags adjusts the stored bits; defaults is passed unchanged so an
            // omitted alignment is resolved again.
            CommonUtilsKt.showFabWithIcon(this.modifier, this.alignment, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderSection: composes it again with the same arguments (updateScope). */
    record SectionRestarter(Track track, ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Reuses the stored track and content; content's field still comes only from the
            // stored changed bits.
            CommonUtilsKt.renderSection(this.track, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderLeaderboardCard: composes it again with the same arguments (updateScope). */
    record LeaderboardRestarter(String title, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Only title and changed are stored; everything else the card shows is read again from
            // AppContainer, the composition locals and the remembered slots.
            CommonUtilsKt.renderLeaderboardCard(this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderProgressRing: composes it again with the same arguments (updateScope). */
    record RingRestarter(float size, int changed, int defaults, long color, Modifier modifier) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Passes the modifier resolved by the previous run together with the original defaults
            // bits.
            CommonUtilsKt.renderProgressRing(this.size, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.color, composer, this.modifier);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderResetTutorials: composes it again with the same arguments (updateScope). */
    record ResetTutorialsRestarter(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Only changed is stored, since the composable takes no other arguments.
            CommonUtilsKt.renderResetTutorials(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
