/*
 * Composable chip for a chooser, together with the bookkeeping Compose needs to skip and restart
 * it. NoteChooser first builds dirty flags from the caller's change bits and the defaultMask, then
 * either skips the body or fills in defaults and resolves sizes from the current SizeResolver. It
 * then picks colors from the style, remembers a style-based indication and the upper-cased text,
 * and composes a NoteHeaderRenderer lambda either directly or through ChooserRunner.
 * ChooserRecomposer reruns the call with the same arguments when its scope is invalidated.
 */
package unnamed;

import kotlin.collections.EmptyList;

import androidx.compose.foundation.shape.RoundedCornerShape;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class NoteChipDefaults {
   /**
    * Border widths of 2 and 0 units; each call picks one by whether the chip is filled and what
    * ColorPalette2.c gives for its color.
    */
   public static final Length THICK_STROKE;
   public static final Length NO_STROKE;

   static {
      EmptyList empty = EmptyList.INSTANCE;
      THICK_STROKE = MediaSupport.fixedLayout(2.0F, empty);
      NO_STROKE = MediaSupport.fixedLayout(0.0F, empty);
   }

   public static final void NoteChooser(String text, ChooserStyle style, Modifier modifier, float fontSize, boolean enabled, boolean flat, float minWidth, float height, boolean emphasized, boolean muted, boolean direct, Function0 onClick, Composer composer, int changed, int changed1, int defaultMask) {
      composer.startRestartGroup(585047482);
      // Each parameter gets a group of bits in dirty. A value from asking the composer whether the
      // argument changed is ORed in unless the caller's changed bits already settle it, and a
      // parameter left to its default is marked as not changing.
      int dirty = (composer.changed(text) ? 4 : 2) | changed;
      if ((changed & 48) == 0) {
         dirty |= composer.changed(style.ordinal()) ? 32 : 16;
      }

      // defaultMask has one bit per parameter whose default applies; those parameters skip the
      // change query here and receive their default values only if the body runs.
      int modifierDefault = defaultMask & 4;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         actualModifier = modifier;
      } else if ((changed & 384) == 0) {
         actualModifier = modifier;
         dirty |= composer.changed(modifier) ? 256 : 128;
      } else {
         actualModifier = modifier;
      }

      int fontSizeDefault = defaultMask & 8;
      int dirtyWithFontSize;
      if (fontSizeDefault != 0) {
         dirtyWithFontSize = dirty | 3072;
      } else {
         dirtyWithFontSize = dirty | (composer.changed(fontSize) ? 2048 : 1024);
      }

      // enabled is never compared, so its group is always marked as not changing.
      int dirtyWithEnabled = dirtyWithFontSize | 24576;
      int flatDefault = defaultMask & 32;
      int dirtyWithFlat;
      if (flatDefault != 0) {
         dirtyWithFlat = dirtyWithFontSize | 221184;
      } else {
         dirtyWithFlat = dirtyWithEnabled | (composer.changed(flat) ? 131072 : 65536);
      }

      int minWidthDefault = defaultMask & 64;
      if (minWidthDefault != 0) {
         dirtyWithFlat |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirtyWithFlat |= composer.changed(minWidth) ? 1048576 : 524288;
      }

      int dirtyAll = dirtyWithFlat | 12582912;
      int emphasizedDefault = defaultMask & 256;
      if (emphasizedDefault != 0) {
         dirtyAll = dirtyWithFlat | 113246208;
      } else if ((100663296 & changed) == 0) {
         dirtyAll |= composer.changed(emphasized) ? 67108864 : 33554432;
      }

      int mutedDefault = defaultMask & 512;
      if (mutedDefault != 0) {
         dirtyAll |= 805306368;
      } else if ((changed & 805306368) == 0) {
         dirtyAll |= composer.changed(muted) ? 536870912 : 268435456;
      }

      int dirty1 = changed1 | 6;
      int directDefault = defaultMask & 2048;
      if (directDefault != 0) {
         dirty1 = changed1 | 54;
      } else if ((changed1 & 48) == 0) {
         dirty1 |= composer.changed(direct) ? 32 : 16;
      }

      int dirty1WithClick = (changed1 & 384) == 0 ? dirty1 | (composer.changedInstance(onClick) ? 256 : 128) : dirty1;
      // Runs the body unless nothing changed and skipping is allowed.
      if (composer.shouldExecute((dirtyAll & 306783379) != 306783378 || (dirty1WithClick & 147) != 146, dirtyAll & 1)) {
         // Defaults are assigned only inside the executed body; NaN stands for a size that was not
         // given and is resolved below through the SizeResolver.
         if (modifierDefault != 0) {
            actualModifier = Modifier.Companion;
         }

         if (fontSizeDefault != 0) {
            fontSize = Float.NaN;
         }

         if (flatDefault != 0) {
            flat = false;
         }

         if (minWidthDefault != 0) {
            minWidth = Float.NaN;
         }

         if (emphasizedDefault != 0) {
            emphasized = false;
         }

         if (mutedDefault != 0) {
            muted = false;
         }

         if (directDefault != 0) {
            direct = true;
         }

         SizeResolver sizes = (SizeResolver)composer.consume(CompositionLocals.a);
         boolean filled = !flat;
         // Sizes left as NaN fall back to fixed values resolved through the SizeResolver, 15 for
         // text and 96 for width. The height argument is not read, so the chip height always comes
         // from the 40 value.
         float textSize = !Float.isNaN(fontSize) ? fontSize : MediaSupport.textLayout(15.0F, null, null, null, null, null, 238).resolve(sizes);
         float width = !Float.isNaN(minWidth) ? minWidth : MediaSupport.sizeLayout(96.0F, null, null, 238).resolve(sizes);
         float chipHeight = !Float.isNaN(Float.NaN) ? Float.NaN : MediaSupport.sizeLayout(40.0F, null, null, 238).resolve(sizes);
         float horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 238).resolve(sizes);
         float spacing = sizes.resolveSize(MediaSupport.spacingLayout(12.0F, null, null, 238));
         float cornerRadius = sizes.resolveSize(MediaSupport.sizeLayout(4.0F, null, null, 238));
         long color;
         // Each style ordinal from 0 to 10 picks a fill color, with ordinals 8 to 10 sharing one;
         // any other ordinal raises an internal error and returns.
         switch(style.ordinal()) {
         case 0:
            color = xp.e(4294967295L);
            break;
         case 1:
            color = xp.e(4293848814L);
            break;
         case 2:
            color = xp.e(4281874488L);
            break;
         case 3:
            color = ChipColors.palette.primary.a;
            break;
         case 4:
            color = ChipColors.palette.secondary.a;
            break;
         case 5:
            color = ChipColors.palette.tertiary.a;
            break;
         case 6:
            color = ChipColors.palette.quaternary.a;
            break;
         case 7:
            color = ChipColors.palette.quinary.a;
            break;
         case 8:
         case 9:
         case 10:
            color = ColorPalette2.f;
            break;
         default:
            TypeDispatcher.throwInternalError();
            return;
         }

         // The thick stroke is used only for a filled chip whose color gives a positive
         // ColorPalette2.c value.
         float strokeWidth = ColorPalette2.c(color) > 0.0F && !flat ? NoteChipDefaults.THICK_STROKE.resolveScalar(sizes) : NoteChipDefaults.NO_STROKE.resolveScalar(sizes);
         RoundedCornerShape shape = ShapeFactory.a(cornerRadius);
         // The indication is recomputed when the style bits read as changed, or on first
         // composition. Styles 0, 1 and 8 to 10 use ColorPalette2.b for content and the rest use
         // ColorPalette2.c. The two remembered slots below must be read in this order on every
         // pass, because the composer matches them by position.
         int styleChanged = (dirtyAll & 112) == 32 ? 1 : 0;
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (styleChanged != 0 || remembered == empty) {
            int ordinal = style.ordinal();
            long contentColor;
            if (ordinal != 0 && ordinal != 1) {
               switch(ordinal) {
               case 8:
               case 9:
               case 10:
                  contentColor = ColorPalette2.b;
                  break;
               default:
                  contentColor = ColorPalette2.c;
                  break;
               }
            } else {
               contentColor = ColorPalette2.b;
            }

            remembered = BrushFactory.a(3, contentColor, false);
            composer.updateRememberedValue(remembered);
         }

         Indication strokeStyle = (Indication)remembered;
         int textChanged = (dirtyAll & 14) == 4 ? 1 : 0;
         Object rememberedText = composer.rememberedValue();
         if (textChanged != 0 || rememberedText == empty) {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            rememberedText = text.toUpperCase(Locale.ROOT);
            composer.updateRememberedValue(rememberedText);
         }

         String upperText = (String)rememberedText;
         ComposableLambda content = ComposableLambdaFactory.J(1800884902, new NoteHeaderRenderer(actualModifier, strokeWidth, shape, color, strokeStyle, filled, onClick, width, chipHeight, horizontalPadding, spacing, style, muted, emphasized, upperText, textSize), composer);
         // When direct is set the content is composed inline, otherwise ChooserRunner hosts it;
         // the distinct replace-group keys keep the two paths from sharing slots when direct
         // flips.
         if (direct) {
            composer.startReplaceGroup(175308176);
            content.invoke(composer, 6);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(175339517);
            ChooserRunner.e(content, composer, 54);
            composer.endReplaceGroup();
         }

         // These overwrite the arguments captured by the restart lambda below, so recomposition
         // after an executed body always passes true for enabled and NaN for height.
         enabled = true;
         height = Float.NaN;
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // The composer returns a scope only when it may need to restart this call, and the lambda
      // then reruns it with the same arguments.
      if (scope != null) {
         scope.updateScope(new ChooserRecomposer(text, style, actualModifier, fontSize, enabled, flat, minWidth, height, emphasized, muted, direct, onClick, changed, changed1, defaultMask));
      }

   }

    /** Restart block of NoteChooser: composes it again with the same arguments (updateScope). */
    record ChooserRecomposer(String text, ChooserStyle style, Modifier modifier, float fontSize, boolean enabled, boolean flat, float minWidth, float height, boolean emphasized, boolean muted, boolean direct, Function0 onClick, int changed, int changed1, int defaultMask) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORing 1 into changed sets the bit passed as the second shouldExecute argument, so
            // the restarted call runs its body instead of skipping.
            NoteChipDefaults.NoteChooser(this.text, this.style, this.modifier, this.fontSize, this.enabled, this.flat, this.minWidth, this.height, this.emphasized, this.muted, this.direct, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultMask);
            return kotlin.Unit.INSTANCE;
        }
    }
}
