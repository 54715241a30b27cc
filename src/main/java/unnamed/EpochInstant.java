/*
 * Immutable point in time stored as seconds since the epoch plus a nanosecond part, limited to the
 * seconds range of MIN and MAX. Instances order by seconds and then nanoseconds, serialize through
 * a separate proxy object, and get their text form from integer calendar arithmetic.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class EpochInstant implements Comparable, Serializable {
   public static final EpochInstant MIN;
   public static final EpochInstant MAX;
   public final long seconds;
   public final int nanos;

   static {
      MIN = new EpochInstant(0, -31557014167219200L);
      MAX = new EpochInstant(999999999, 31556889864403199L);
   }

   /**
    * The argument order is nanos before seconds. Seconds must lie between MIN.seconds and
    * MAX.seconds inclusive; outside that range the message is logged and the constructor throws.
    * Nanos are stored without a range check.
    */
   public EpochInstant(int nanos, long seconds) {
      this.seconds = seconds;
      this.nanos = nanos;
      if (-31557014167219200L > seconds || seconds >= 31556889864403200L) {
         Logger2.f("Instant exceeds minimum or maximum instant");
         throw null;
      }
   }

   /**
    * Rejects direct deserialization; the serialized form is the proxy returned by writeReplace,
    * which copies seconds and nanos.
    */
   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      int marker = ok2.a;
      rk2 proxy = new rk2();
      proxy.r = this.seconds;
      proxy.s = this.nanos;
      return proxy;
   }

   @Override
   public final int compareTo(Object other) {
      EpochInstant instant = (EpochInstant)other;
      int result = GraphRequestUtils.compareLongs(this.seconds, instant.seconds);
      return result != 0 ? result : GraphRequestUtils.compareInts(this.nanos, instant.nanos);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EpochInstant) {
            EpochInstant instant = (EpochInstant)other;
            long otherSeconds = instant.seconds;
            if (this.seconds != otherSeconds || this.nanos != instant.nanos) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int secondsHash = Long.hashCode(this.seconds);
      // Adds nanos times 51 to the hash of seconds, so equal instants, which must match in both
      // fields, also hash alike.
      return this.nanos * 51 + secondsHash;
   }

   // Formats the instant as an ISO-8601 UTC date and time.
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      long seconds = this.seconds;
      // Division truncates toward zero, so for negative seconds that are not a whole number of
      // days the day is lowered by one: -1 second gives day -1, not 0.
      long epochDay = seconds / 86400L;
      if ((seconds ^ 86400L) < 0L && epochDay * 86400L != seconds) {
         epochDay += -1L;
      }

      long secondRemainder = seconds % 86400L;
      // Adds 86400 when the remainder is negative, which keeps the second of day in 0 to 86399; -1
      // gives 86399, that is 23:59:59.
      int secondOfDay = (int)(secondRemainder + (((secondRemainder ^ 86400L) & (-secondRemainder | secondRemainder)) >> 63 & 86400L));
      // Negative shifted day counts are first raised by whole cycles of 146097 days, and adjust
      // holds 400 years per cycle to add back to the year.
      long zeroDay = 719468L + epochDay;
      long adjust;
      if (zeroDay < 0L) {
         long adjustCycles = (epochDay + 719469L) / 146097L - 1L;
         adjust = adjustCycles * 400L;
         zeroDay += -adjustCycles * 146097L;
      } else {
         adjust = 0L;
      }

      // Estimates the year from the day count and lowers it by one if the day of year comes out
      // negative; for seconds 0, zeroDay 719468 gives year 1969 and day of year 306.
      long yearEstimate = (400L * zeroDay + 591L) / 146097L;
      long daysBeforeYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
      long dayOfYearEstimate = zeroDay - (yearEstimate / 400L + daysBeforeYear);
      if (dayOfYearEstimate < 0L) {
         yearEstimate += -1L;
         long daysBeforePreviousYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
         dayOfYearEstimate = zeroDay - (yearEstimate / 400L + daysBeforePreviousYear);
      }

      long marchYear = yearEstimate + adjust;
      int marchDayOfYear = (int)dayOfYearEstimate;
      // Months here count from March: marchMonth 0 maps to month 3, and 10 and 11 map to January
      // and February, which also move into the next year. Day 306 gives marchMonth 10, month 1,
      // day 1 and year 1970.
      int marchMonth = (marchDayOfYear * 5 + 2) / 153;
      int month = (marchMonth + 2) % 12 + 1;
      int dayOfMonth = marchDayOfYear - (marchMonth * 306 + 5) / 10 + 1;
      int year = (int)(marchYear + marchMonth / 10);
      int hour = secondOfDay / 3600;
      int secondOfHour = secondOfDay - hour * 3600;
      int minute = secondOfHour / 60;
      int second = secondOfHour - minute * 60;
      int absYear = Math.abs(year);
      int trailingZeros = 0;
      // Years under 1000 in magnitude are padded to four digits by adding or subtracting 10000 and
      // deleting the extra digit, so 5 prints 0005 and -5 prints -0005; years of 10000 or more get
      // a leading plus.
      if (absYear < 1000) {
         StringBuilder paddedYear = new StringBuilder();
         if (year >= 0) {
            paddedYear.append(year + 10000);
            paddedYear.deleteCharAt(0);
         } else {
            paddedYear.append(year - 10000);
            paddedYear.deleteCharAt(1);
         }

         builder.append(paddedYear);
      } else {
         if (year >= 10000) {
            builder.append('+');
         }

         builder.append(year);
      }

      builder.append('-');
      AppHelpers.appendPaddedInt(builder, builder, month);
      builder.append('-');
      AppHelpers.appendPaddedInt(builder, builder, dayOfMonth);
      builder.append('T');
      AppHelpers.appendPaddedInt(builder, builder, hour);
      builder.append(':');
      AppHelpers.appendPaddedInt(builder, builder, minute);
      builder.append(':');
      AppHelpers.appendPaddedInt(builder, builder, second);
      int nanos = this.nanos;
      if (nanos != 0) {
         builder.append('.');
         int[] powers;
         // Counts how far nanos divides evenly through the powersOfTen table, then rounds that
         // count down to a multiple of three before dividing those places off. Adding a table
         // entry and dropping the first character keeps the fraction's leading zeros.
         while(true) {
            powers = AppHelpers.powersOfTen;
            int next = trailingZeros + 1;
            if (nanos % powers[next] != 0) {
               break;
            }

            trailingZeros = next;
         }

         int droppedDigits = trailingZeros - trailingZeros % 3;
         String fraction = String.valueOf(nanos / powers[droppedDigits] + powers[9 - droppedDigits]);
         builder.append(fraction.substring(1));
      }

      return builder.append('Z').toString();
   }
}
