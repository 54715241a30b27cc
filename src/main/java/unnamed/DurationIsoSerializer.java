/*
 * Converts the duration wrapper DefaultDispatchers to and from a string in the ISO duration style,
 * using a primitive string descriptor named "kotlin.time.Duration". deserialize parses the string
 * with CoreUtils.parseIsoDuration and wraps the raw long. serialize splits the magnitude into
 * hours, minutes, seconds and nanoseconds and writes only the parts that are needed. INSTANCE is
 * the single shared serializer.
 */
package unnamed;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class DurationIsoSerializer implements KSerializer
{
    public static final DurationIsoSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor DESCRIPTOR;

    @Override
    public final Object deserialize(final Decoder decoder) {
        final Duration.Companion companion = DefaultDispatchers.Companion;
        final String value = decoder.decodeString();
        long rawValue;
        try {
            rawValue = CoreUtils.parseIsoDuration(value);
            // The INVALID sentinel raises IllegalStateException. The handler below catches only
            // IllegalArgumentException, so this exception propagates unchanged.
            if (rawValue == DefaultDispatchers.INVALID) {
                throw new IllegalStateException("invariant failed");
            }
        }
        catch (final IllegalArgumentException e) {
            // Parse errors are rethrown with the input string quoted and the original exception
            // kept as the cause.
            throw new IllegalArgumentException(Strings.concat("Invalid ISO duration string format: '", value, "'."), e);
        }
        return new DefaultDispatchers(rawValue);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return DurationIsoSerializer.DESCRIPTOR;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final long r = ((DefaultDispatchers)value).rawValue;
        final Duration.Companion companion = DefaultDispatchers.Companion;
        final StringBuilder sb = new StringBuilder();
        // The sign is written once up front. Everything after this works on the absolute value.
        if (r < 0L) {
            sb.append('-');
        }
        sb.append("");
        long absolute;
        if (r < 0L) {
            absolute = DefaultDispatchers.negate(r);
        }
        else {
            absolute = r;
        }
        long hours = DefaultDispatchers.toLong(absolute, DurationUnit.HOURS);
        final boolean infinite = DefaultDispatchers.isInfinite(absolute);
        int hasMinutes = 0;
        int minutes;
        // An infinite duration has zero minutes and seconds, and its hours are replaced by
        // 9999999999999 below.
        if (infinite) {
            minutes = 0;
        }
        else {
            minutes = (int)(DefaultDispatchers.toLong(absolute, DurationUnit.MINUTES) % 60L);
        }
        int seconds;
        if (DefaultDispatchers.isInfinite(absolute)) {
            seconds = 0;
        }
        else {
            seconds = (int)(DefaultDispatchers.toLong(absolute, DurationUnit.SECONDS) % 60L);
        }
        final int nanoseconds = DefaultDispatchers.nanosecondsComponent(absolute);
        if (DefaultDispatchers.isInfinite(r)) {
            hours = 9999999999999L;
        }
        int hasHours;
        if (hours != 0L) {
            hasHours = 1;
        }
        else {
            hasHours = 0;
        }
        int hasSeconds;
        if (seconds == 0 && nanoseconds == 0) {
            hasSeconds = 0;
        }
        else {
            hasSeconds = 1;
        }
        // Minutes are written when they are non-zero, or when both hours and seconds appear so the
        // gap between them is filled. For example, 1 hour 5 seconds writes 1H, then 0M, then the
        // seconds part.
        if (minutes != 0 || hasSeconds != 0 && hasHours != 0) {
            hasMinutes = 1;
        }
        if (hasHours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (hasMinutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // Seconds are written when they are non-zero, or when nothing else was written, so a zero
        // duration still gets a seconds part. For example, 90 minutes gives 1H30M with no seconds
        // part.
        if (hasSeconds != 0 || hasHours == 0 && hasMinutes == 0) {
            // Nanoseconds are appended as a fraction of at most 9 digits.
            DefaultDispatchers.appendFractional(sb, seconds, nanoseconds, 9, "", true);
        }
        encoder.encodeString(sb.toString());
    }
    
    static {
        INSTANCE = new DurationIsoSerializer();
        DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.time.Duration", SerialKinds.STRING);
    }
}
