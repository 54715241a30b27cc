/*
 * One visit to a screen, identified by a random UUID and stamped with its creation time. The entry
 * also holds optional arguments and a flag marking it as a back action. The short constructor
 * makes fresh entries, and copy keeps the screen, UUID and timestamp while changing only args and
 * the flag. Content composes the screen with this entry's UUID as a restartable group. toString
 * renders the timestamp as local date and time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class NavigationEntry {
   public final String uuid;
   public final ChooserType screen;
   public final ArgumentBundle args;
   public final long timestamp;
   public final boolean isBackAction;

   public NavigationEntry(ChooserType screen, ArgumentBundle args, int mask) {
      // Mask bit 4 drops the args, so mask 4 gives null args and mask 0 keeps them. New entries
      // are never back actions.
      this(screen, UUID.randomUUID().toString(), (mask & 4) != 0 ? null : args, System.currentTimeMillis(), false);
   }

   public static NavigationEntry copy(NavigationEntry entry, ArgumentBundle args, int mask) {
      ChooserType screen = entry.screen;
      String uuid = entry.uuid;
      // In copy, mask bit 4 keeps the entry's own args and ignores the given ones.
      if ((mask & 4) != 0) {
         args = entry.args;
      }

      long timestamp = entry.timestamp;
      boolean isBackAction;
      // Without mask bit 16 the copy is marked as a back action. For example, copy(e, x, 0) has
      // args x and isBackAction true.
      if ((mask & 16) != 0) {
         isBackAction = entry.isBackAction;
      } else {
         isBackAction = true;
      }

      // getClass only forces a NullPointerException on a null screen or uuid.
      screen.getClass();
      uuid.getClass();
      return new NavigationEntry(screen, uuid, args, timestamp, isBackAction);
   }

   public final void Content(final int changed, Composer composer) {
      composer.startRestartGroup(-1433577272);
      int dirty = changed;
      // When bits 1 and 2 are clear, the caller has not reported whether this changed, so the
      // composer is asked. Bit 8 selects changedInstance instead of changed.
      if ((changed & 6) == 0) {
         int bits;
         if ((changed & 8) == 0) {
            bits = composer.changed(this) ? 4 : 2;
         } else {
            bits = composer.changedInstance(this) ? 4 : 2;
         }

         dirty = changed | bits;
      }

      // The body runs unless this is reported unchanged (dirty & 3 == 2) and bit 0 is clear.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         this.screen.ScreenContent(this.uuid, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda gets the original changed mask, not dirty.
         scope.updateScope(new LambdaAdapter(this, changed, (byte)1));
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         boolean result;
         matched: {
            if (other instanceof NavigationEntry) {
               NavigationEntry that = (NavigationEntry)other;
               // screen is matched by reference, and the uuid and nullable args through
               // objectsEqual. The timestamp and flag must be equal as well.
               if (this.screen == that.screen && GraphRequestUtils.objectsEqual(this.uuid, that.uuid) && GraphRequestUtils.objectsEqual(this.args, that.args) && this.timestamp == that.timestamp && this.isBackAction == that.isBackAction) {
                  break matched;
               }
            }

            result = false;
            return result;
         }

         result = true;
         return result;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = HashCombiner.combineString(this.screen.hashCode() * 31, 31, this.uuid);
      ArgumentBundle args = this.args;
      // A null args adds 0, so entries without args still hash consistently.
      return Boolean.hashCode(this.isBackAction) + Helpers.hashLong((hash + (args == null ? 0 : args.data.hashCode())) * 31, 31, this.timestamp);
   }

   @Override
   public final String toString() {
      String route = this.screen.route;
      StringBuilder builder = new StringBuilder(HashCombiner.concat("{uuid=", this.uuid, ", screen=", route));
      ArgumentBundle args = this.args;
      if (args != null) {
         builder.append(", args=" + args);
      }

      Locale locale = Locale.US;
      // A new formatter is made on each call. Locale.US fixes the output format, while the time
      // zone is the device default.
      SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
      Date date = new Date(this.timestamp);
      String time = format.format(date);
      time.getClass();
      builder.append(", time=" + time);
      if (this.isBackAction) {
         builder.append(", isBackAction");
      }

      builder.append('}');
      String text = builder.toString();
      return text;
   }

   /**
    * Only screen is checked for null here, and uuid and args are stored as given.
    */
   public NavigationEntry(ChooserType screen, String uuid, ArgumentBundle args, long timestamp, boolean isBackAction) {
      screen.getClass();
      this.screen = screen;
      this.uuid = uuid;
      this.args = args;
      this.timestamp = timestamp;
      this.isBackAction = isBackAction;
   }
}
