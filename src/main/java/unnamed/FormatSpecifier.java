/*
 * Format element that writes one value using a conversion and flags. A static table pre-builds
 * specifiers with default flags for each conversion at argument indexes 0 to 9.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends FormatElement {
   /**
    * Maps each conversion to ten specifiers indexed by argument position. The map is built once at
    * class load and cannot be changed.
    */
   public static final Map CACHE;
   public final FormatConversion formatChar;

   static {
      EnumMap map = new EnumMap<>(FormatConversion.class);
      for (FormatConversion formatChar : FormatConversion.values()) {
         FormatSpecifier[] element = new FormatSpecifier[10];
         for (int i = 0; i < 10; i++) {
            element[i] = new FormatSpecifier(i, formatChar, FormatFlags.DEFAULT);
         }
         map.put(formatChar, element);
      }
      CACHE = Collections.unmodifiableMap(map);
   }

   public FormatSpecifier(int index, FormatConversion formatChar, FormatFlags flags) {
      super(flags, index);
      ArgumentChecks.checkNotNull(formatChar, "format char");
      this.formatChar = formatChar;
      // The text form is built only when flags are set. It starts with %, then the flags, then the
      // conversion letter.
      if (!flags.isEmpty()) {
         int code = formatChar.code;
         // clearing bit 0x20 turns a lower-case conversion letter into upper case
         int c = flags.isUppercase() ? code & 0xffdf : code;
         StringBuilder sb = new StringBuilder("%");
         flags.appendFlags(sb);
         sb.append((char) c);
      }
   }

   @Override
   public final void formatTo(FormatOutput output, Object value) {
      FormatFlags flags = (FormatFlags) this.flags;
      // Writing is left to the output, which receives the value, the conversion and these flags.
      output.write(value, this.formatChar, flags);
   }
}
