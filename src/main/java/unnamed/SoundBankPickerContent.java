package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The sound bank spinner's content (SoundBankUi.drawSoundBankPicker; the first commit names it but
 * holds no body): the selected bank's name (or the random choice's text) in the picker's text size
 * and the theme's text colour.
 */
public final class SoundBankPickerContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver density;
    public final boolean dark;
    public final String selectedName;

    public SoundBankPickerContent(SizeResolver density, boolean dark, String selectedName) {
        this.density = density;
        this.dark = dark;
        this.selectedName = selectedName;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CrashReporter.drawText(this.selectedName, this.density.resolve(SoundBankScreenDimens.labelTextSize), null, null,
                    new TextStyle(ThemeColorPalette.INSTANCE.primaryTextColor.get(this.dark), 0L, null, 0L, 0L, 0, 0, 0L,
                            null, 16777214), 0, false, 1, 0, composer, 100663296, 1772);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
