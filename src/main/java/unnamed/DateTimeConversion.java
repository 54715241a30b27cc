/*
 * Formats a value with a date-time conversion. Date, Calendar and Long values go through
 * String.format, using by5.a and a pattern of %, the text argument.d adds, T or t depending on
 * argument.c(), and the conversion's character. Any other value is handed to wx5.f with the plain
 * pattern %t plus that character.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion
extends tm0 {
    public final kz5 conversion;

    public DateTimeConversion(yx5 argument, int index, kz5 conversion) {
        super(argument, index);
        this.conversion = conversion;
        StringBuilder temp = new StringBuilder("%");
        argument.d(temp);
        temp.append(argument.c() ? 'T' : 't').append(conversion.r);
    }

    @Override
    public final void E(wx5 formatter, Object object) {
        kz5 dateConversion = this.conversion;
        yx5 argument = (yx5)this.s;
        StringBuilder output = (StringBuilder)formatter.g;
        if (object instanceof Date || object instanceof Calendar || object instanceof Long) {
            StringBuilder temp = new StringBuilder("%");
            argument.d(temp);
            temp.append(argument.c() ? 'T' : 't').append(dateConversion.r);
            output.append(String.format(by5.a, temp.toString(), object));
        } else {
            int size = String.valueOf(dateConversion.r).length();
            // The capacity covers the two characters of %t plus the conversion character's text.
            StringBuilder normalized = new StringBuilder(size + 2);
            normalized.append("%t").append(dateConversion.r);
            wx5.f(output, object, normalized.toString());
        }
    }
}
