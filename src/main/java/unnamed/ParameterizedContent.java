/*
 * Composes a labelled switch row: a styled label, then ToggleStyle.Switch below it, with top
 * padding resolved through the captured SizeResolver. All inputs are captured in final fields at
 * construction. invoke reads them with a Composer and change flags, and skips the body when
 * shouldExecute declines.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
public final class ParameterizedContent implements Function2 {
   public final String label;
   public final boolean enabled;
   public final double progress;
   public final ValueRange shape;
   public final SizeResolver textStyle;
   public final Double value;
   public final TextFieldState onValueChange;
   public final Function1 onStart;
   public final Function1 onEnd;

   public ParameterizedContent(
      String label,
      boolean enabled,
      double progress,
      ValueRange shape,
      SizeResolver textStyle,
      Double value,
      TextFieldState onValueChange,
      Function1 onStart,
      Function1 onEnd
   ) {
      this.label = label;
      this.enabled = enabled;
      this.progress = progress;
      this.shape = shape;
      this.textStyle = textStyle;
      this.value = value;
      this.onValueChange = onValueChange;
      this.onStart = onStart;
      this.onEnd = onEnd;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The label and the switch both receive the same enabled flag.
         ComponentsKt.styledText(0, composer, null, this.label, this.enabled);
         Length spacing = ComponentsKt.SPACING;
         float topPadding = this.textStyle.resolveSize(spacing);
         Modifier modifier = ModifierTranslate.padding(Modifier.Companion, 0.0F, topPadding, 1);
         // The change callback is rebuilt when any of onValueChange, onStart or onEnd differs from
         // the last composition. The results are combined with a non-short-circuit OR, so all
         // three changed calls run and are recorded on every pass.
         boolean invalid = composer.changed(this.onValueChange);
         invalid = invalid | composer.changed(this.onStart);
         invalid = invalid | composer.changed(this.onEnd);
         Object rememberedValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (invalid || rememberedValue == empty) {
            rememberedValue = new SwitchLambda(this.onValueChange, this.onStart, this.onEnd, (byte)21);
            composer.updateRememberedValue(rememberedValue);
         }

         Function1 onChange = (Function1)rememberedValue;
         // Keyed on a constant null, which never differs from the stored value after the first
         // pass, so this IndexedCallback of kind 23 is in effect created once.
         boolean nullChanged = composer.changed(null);
         Object rememberedDefault = composer.rememberedValue();
         if (nullChanged || rememberedDefault == empty) {
            rememberedDefault = new IndexedCallback((byte)23);
            composer.updateRememberedValue(rememberedDefault);
         }

         Function1 defaultCallback = (Function1)rememberedDefault;
         // The switch gets the captured progress, range, value and enabled flag, plus the two
         // remembered callbacks, with flags 0.
         ToggleStyle.Switch(
            this.progress, this.shape, modifier, this.value, this.enabled, onChange, defaultCallback, composer, 0
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
