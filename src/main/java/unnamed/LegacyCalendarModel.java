/*
 * Supplies calendar arithmetic and date formatting built on java.util.Calendar and
 * SimpleDateFormat, with every computation pinned to UTC. Dates come back as eh0 values and months
 * as jh0 values. Formatters are cached in the inherited map b under pattern plus language tag. The
 * first day of the week is stored in ISO numbering, Monday 1 to Sunday 7. toMonth uses it to count
 * the leading days before each month's first day.
 */
package unnamed;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Pair;

public final class LegacyCalendarModel extends gh0 {
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    public final int firstDayOfWeek;
    public final List weekdays;

    public LegacyCalendarModel(Locale locale) {
        super(locale);
        Calendar instance = Calendar.getInstance(locale);
        // Calendar numbers days Sunday 1 to Saturday 7. Adding 6 and taking the result mod 7 maps
        // Monday to 1 and Sunday to 0, and 0 is then replaced by 7. A Sunday-first locale gives 7;
        // a Monday-first locale gives 1.
        int fromFirstDay = (instance.getFirstDayOfWeek() + 6) % 7;
        this.firstDayOfWeek = fromFirstDay != 0 ? fromFirstDay : 7;
        List weekdayList = au6.q();
        String[] weekdays = new DateFormatSymbols(locale).getWeekdays();
        String[] shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();
        List weekdaysString = sy.j0(weekdays);
        int size = weekdaysString.size();
        for (int i = 0; i < size; ++i) {
            String s = (String) weekdaysString.get(i);
            weekdayList.add(new Pair(s, shortWeekdays[i + 2]));
        }
        // In DateFormatSymbols arrays Sunday sits at index 1, and this pair is appended last,
        // after the pairs added by the loop.
        weekdayList.add(new Pair(weekdays[1], shortWeekdays[1]));
        this.weekdays = au6.h(weekdayList);
    }

    @Override
    public final String a(long time, String pattern, Locale locale) {
        String languageTag = locale.toLanguageTag();
        StringBuilder sb = new StringBuilder();
        sb.append(pattern);
        sb.append(languageTag);
        // The pattern is joined directly to the language tag, so the same pattern in two locales
        // gets two cache entries.
        String key = sb.toString();

        // Look up in cache
        LinkedHashMap patternsCache = this.b;
        Object obj = patternsCache.get(key);
        if (obj == null) {
            obj = new SimpleDateFormat(pattern, locale);
            SimpleDateFormat sdf = (SimpleDateFormat) obj;
            // A new formatter is set to UTC before it is cached. Every later hit reuses it without
            // creating another.
            sdf.setTimeZone(LegacyCalendarModel.utcZone);
            patternsCache.put(key, sdf);
        }

        SimpleDateFormat sdf = (SimpleDateFormat) obj;
        Calendar cal = Calendar.getInstance(LegacyCalendarModel.utcZone);
        cal.setTimeInMillis(time);
        // DateFormat.format accepts a Number as epoch milliseconds. The Calendar round trip
        // returns the same millis it was given.
        return (String) ((DateFormat) sdf).format(Long.valueOf(cal.getTimeInMillis()));
    }

    @Override
    public final eh0 b(long time) {
        Calendar cal = Calendar.getInstance(LegacyCalendarModel.utcZone);
        cal.setTimeInMillis(time);
        // The hour, minute, second and millisecond fields are cleared to reach UTC midnight. For
        // example, 90,000,000 ms (2 Jan 1970, 01:00 UTC) gives eh0(1970, 1, 2, 86,400,000). The
        // month is 0-based in Calendar, hence the +1.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return new eh0(cal.get(1), cal.get(2) + 1, cal.get(5), cal.getTimeInMillis());
    }

    @Override
    public final m71 c(Locale locale) {
        // Style 3 is DateFormat.SHORT. Its locale pattern is handed to oq.K.
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(3, locale)).toPattern();
        return oq.K(pattern);
    }

    @Override
    public final int d() {
        return this.firstDayOfWeek;
    }

    @Override
    public final jh0 e(int year, int month) {
        Calendar cal = Calendar.getInstance(LegacyCalendarModel.utcZone);
        // clear() drops the current time, so only the year, the 0-based month and day 1 are set,
        // at UTC midnight.
        cal.clear();
        cal.set(1, year);
        cal.set(2, month - 1);
        cal.set(5, 1);
        return this.toMonth(cal);
    }

    @Override
    public final jh0 f(long millis) {
        Calendar cal = Calendar.getInstance(LegacyCalendarModel.utcZone);
        cal.setTimeInMillis(millis);
        cal.set(5, 1);
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return this.toMonth(cal);
    }

    @Override
    public final jh0 g(eh0 date) {
        return this.e(date.r, date.s);
    }

    @Override
    public final eh0 h() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // The day is taken at local midnight in the default zone, then the zone and DST offsets
        // are added. The millis thus mark the same calendar date at UTC midnight. At UTC+2 without
        // DST, local midnight is 22:00 UTC the day before, and adding 7,200,000 ms gives 00:00
        // UTC.
        int utcOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        return new eh0(calendar.get(1), calendar.get(2) + 1, calendar.get(5), calendar.getTimeInMillis() + ((long)(utcOffset + dstOffset)));
    }

    @Override
    public final List i() {
        return this.weekdays;
    }

    @Override
    public final eh0 j(String input, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(LegacyCalendarModel.utcZone);
        // Strict parsing rejects out-of-range fields such as day 32. A ParseException or a null
        // Date both return null.
        simpleDateFormat.setLenient(false);
        try {
            Date date = simpleDateFormat.parse(input);
            if (date != null) {
                Calendar calendar = Calendar.getInstance(LegacyCalendarModel.utcZone);
                calendar.setTime(date);
                return new eh0(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.getTimeInMillis());
            }
        }
        catch(ParseException ignored) {
        }
        return null;
    }

    @Override
    public final jh0 k(jh0 start, int months) {
        // A zero or negative month count returns start itself. Positive counts roll across years,
        // so 13 months from January gives February of the next year.
        if (months <= 0) {
            return start;
        }
        Calendar calendar = Calendar.getInstance(LegacyCalendarModel.utcZone);
        long time = start.e;
        calendar.setTimeInMillis(time);
        calendar.add(2, months);
        return this.toMonth(calendar);
    }

    public final jh0 toMonth(Calendar calendar) {
        // The day of week is read from the calendar's current day, so callers set it to the first
        // of the month, as e and f do. With Monday first, a month starting on Wednesday (Calendar
        // 4, ISO 3) gets 2 leading days. With Sunday first (7), 3 − 7 + 7 gives 3.
        int dayOfWeek = calendar.get(7);
        int isoDay = (dayOfWeek + 6) % 7;
        if(isoDay == 0) {
            isoDay = 7;
        }
        int leadingDays = (isoDay - this.firstDayOfWeek);
        if(leadingDays < 0) {
            leadingDays += 7;
        }
        return new jh0(calendar.get(1), calendar.get(2) + 1, calendar.getActualMaximum(5), leadingDays, calendar.getTimeInMillis());
    }

    @Override
    public final String toString() {
        return "LegacyCalendarModel";
    }
}
