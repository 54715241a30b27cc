/*
 * Function2 adapter that renders the sound bank buttons. When Compose invokes it with a Composer,
 * it forwards the five captured values to SoundBankUi.drawSoundBankButtons and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LayoutLambdaContent implements Function2 {
    public final SoundBank theme;
    public final DownloadStatus typography;
    public final Double content;
    public final float height;
    public final SoundBankViewModel style;

    /**
     * Arguments are stored by position, not by name: the DownloadStatus argument goes to
     * typography and the Double goes to content. The final int is not stored.
     */
    public LayoutLambdaContent(SoundBank theme, DownloadStatus content, Double typography, float f, SoundBankViewModel style, int i) {
        this.theme = theme;
        this.typography = content;
        this.content = typography;
        this.height = f;
        this.style = style;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer parentComposition = (Composer) obj;
        // The second invoke argument is ignored. Fixed flags of 1, passed through
        // updateChangedFlags, are used instead.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SoundBankUi.drawSoundBankButtons(this.theme, this.typography, this.content, this.height, this.style, parentComposition, changedFlags);
        return Unit.INSTANCE;
    }
}
