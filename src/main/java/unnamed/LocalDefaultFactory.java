/*
 * A single Function0 class that stands for many default-value factories, with the byte id given at
 * construction choosing the branch that invoke runs. Some ids build or return a value, some return
 * Unit or null, and the rest report a missing local by name through ErrorUtils.throwMissing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalDefaultFactory implements Function0 {
   public final byte $$id;

   public LocalDefaultFactory(byte id) {
      this.$$id = id;
   }

   @Override
   public final Object invoke() {
      byte $$id = this.$$id;
      Unit unit = Unit.INSTANCE;
      // Ids 0 to 28 have their own cases. Because the id is a byte, 29 and above as well as any
      // negative id all fall to the default branch.
      switch($$id) {
         case 0:
            return StateFactory.create(-1, 0L, 0L);
         case 1:
            return Boolean.TRUE;
         case 2:
            // Reading ColorPalette.INSTANCE and calling getClass on it loads the class and throws
            // NullPointerException if the instance is null, before DEFAULT_PALETTE is read.
            ColorPalette.INSTANCE.getClass();
            return ColorPalette.DEFAULT_PALETTE;
         case 3:
            ColorPalette.INSTANCE.getClass();
            long primary = ColorPalette.DEFAULT_PALETTE.primaryColor;
            // The pair combines the palette's primary color with a second color converted from a
            // fixed long by ColorUtils.toColor.
            long secondary = ColorUtils.toColor(4288256409L);
            return new ColorPair(primary, secondary);
         case 4:
            ColorPalette.INSTANCE.getClass();
            return ColorPalette.DEFAULT_PALETTE;
         case 5:
         // Ids 5 through 8 share one branch and return the Unit instance.
         case 6:
         case 7:
         case 8:
            return unit;
         case 9:
            return new NodeFactories(2);
         case 10:
            // Ids 10, 11, 12 and 16 return null instead of a value.
            return null;
         case 11:
            return null;
         case 12:
            return null;
         case 13:
            // The throw null ends the branch for the language's flow rules; if throwMissing ever
            // returned normally, a NullPointerException would be raised here.
            ErrorUtils.throwMissing("LocalViewConfiguration");
            throw null;
         case 14:
            ErrorUtils.throwMissing("LocalWindowInfo");
            throw null;
         case 15:
            return new DefaultProvider();
         case 16:
            return null;
         case 17:
            ErrorUtils.throwMissing("LocalAutofillTree");
            throw null;
         case 18:
            ErrorUtils.throwMissing("LocalAutofillManager");
            throw null;
         case 19:
            ErrorUtils.throwMissing("LocalClipboardManager");
            throw null;
         case 20:
            ErrorUtils.throwMissing("LocalClipboard");
            throw null;
         case 21:
            ErrorUtils.throwMissing("LocalGraphicsContext");
            throw null;
         case 22:
            ErrorUtils.throwMissing("LocalFontFamilyResolver");
            throw null;
         case 23:
            ErrorUtils.throwMissing("LocalDensity");
            throw null;
         case 24:
            ErrorUtils.throwMissing("LocalFocusManager");
            throw null;
         case 25:
            ErrorUtils.throwMissing("LocalFontLoader");
            throw null;
         case 26:
            ErrorUtils.throwMissing("LocalHapticFeedback");
            throw null;
         case 27:
            ErrorUtils.throwMissing("LocalInputManager");
            throw null;
         case 28:
            ErrorUtils.throwMissing("LocalLayoutDirection");
            throw null;
         // Besides handling id 29, this branch catches every id with no case of its own, so any
         // such id reports the last local name.
         default:
            ErrorUtils.throwMissing("LocalProvidableLocaleList");
            throw null;
      }
   }
}
