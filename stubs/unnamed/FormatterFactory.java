package unnamed;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;

/**
 * STAND-IN: the date-format helpers R8 merged into AppUiUtils.getCachedDateFormatter, on
 * java.time: a pattern's builder, the locale, the formatter the two make.
 */
public final class FormatterFactory {
    private FormatterFactory() {
    }

    public static Object patternFor(String pattern, Locale locale) {
        return new DateTimeFormatterBuilder().appendPattern(pattern);
    }

    public static Object localeFor(Locale locale) {
        return locale;
    }

    public static Object combine(Object builder, Object locale) {
        return ((DateTimeFormatterBuilder) builder).toFormatter((Locale) locale);
    }

    public static DateTimeFormatter toFormatter(Object formatter) {
        return (DateTimeFormatter) formatter;
    }
}
