/*
 * Shared constants: the four bytes of "BGSS" in CharsetHolder.a's encoding, a calendar fixed to
 * UTC, a RegexPattern for 32 lowercase hex digits, a hyphen and six digits, and a codec built by
 * AppUtils.createDefaultPrinter.
 */
package unnamed;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public abstract class TimestampConstants {
    public static final byte[] headerBytes;

    public static final GregorianCalendar utcCalendar;

    public static final RegexPattern uuidPattern;

    public static final Converter codec;

    static {
        byte[] bytes = "BGSS".getBytes(CharsetHolder.a);
        bytes.getClass();
        headerBytes = bytes;
        utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        uuidPattern = new RegexPattern("[0-9a-f]{32}-[0-9]{6}");
        codec = AppUtils.createDefaultPrinter(new jf4((byte) 28));
    }
}
