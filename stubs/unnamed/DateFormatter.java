package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** STAND-IN for Material 3's date formatter (DispatchFunction kind 21): a date in the locale's medium style. */
public final class DateFormatter {
    /** The date picker's default formatter (DatePickerDefaults.dateFormatter()). */
    public static final DateFormatter DEFAULT = new DateFormatter();

    public String format(long utcMillis, Locale locale) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(new Date(utcMillis));
    }
}
