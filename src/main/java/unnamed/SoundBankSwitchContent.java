package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Body of the sound bank switch list. The fields are passed through to SoundBankListBuilder, which
 * is created once and cached by the composer.
 */
public final class SoundBankSwitchContent implements Function2 {
    public final float activeWidth;
    public final boolean hasLabel;
    public final boolean isSelected;
    public final float startPadding;
    public final SizeResolver density;
    public final float inactiveWidth;
    public final SoundBankViewModel interactionSource;
    public final Resources resources;
    public final SoundBankDownloader soundBank;
    public final float endPadding;

    public SoundBankSwitchContent(SizeResolver sizeResolver, boolean z, float f, float f2, SoundBankViewModel soundBankViewModel, Resources resources, boolean z2, SoundBankDownloader soundBankDownloader, float f3, float f4) {
        this.density = sizeResolver;
        this.hasLabel = z;
        this.activeWidth = f;
        this.inactiveWidth = f2;
        this.interactionSource = soundBankViewModel;
        this.resources = resources;
        this.isSelected = z2;
        this.soundBank = soundBankDownloader;
        this.startPadding = f3;
        this.endPadding = f4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            ColorPair colorPair = ColorPalette.INSTANCE.soundBankList;
            ChooserType drillType2 = ChooserType.SOUND_BANKS;
            SizeResolver sizeResolver = this.density;
            float fA = LayoutMetrics.horizontalOffset(drillType2, sizeResolver);
            // Without a label, the width passed on is Float.NaN rather than activeWidth.
            float f = this.hasLabel ? this.activeWidth : Float.NaN;
            Length bottomPadding = SoundBankDimens.listBottomPadding;
            bottomPadding.getClass();
            float fResolveSize = sizeResolver.resolveSize(bottomPadding);
            float f2 = this.inactiveWidth;
            // inactiveWidth serves as both start and end padding. The bottom padding comes from
            // listBottomPadding.
            EdgePadding paddingValues = eq.m(f2, 0.0f, f2, fResolveSize, 2);
            SoundBankViewModel soundBankViewModel = this.interactionSource;
            // The builder is rebuilt when any value it captures changes, or when the cached value
            // is ir0.a. A new constructor argument must be added to this check too, or a stale
            // builder is reused.
            boolean zT = composer.changed(soundBankViewModel) | composer.changedInstance(this.resources) | composer.changed(sizeResolver);
            boolean z = this.isSelected;
            boolean zH = zT | composer.changed(z);
            SoundBankDownloader soundBankDownloader = this.soundBank;
            boolean zT2 = zH | composer.changed(soundBankDownloader);
            float f3 = this.startPadding;
            boolean zD = zT2 | composer.changed(f3);
            float f4 = this.endPadding;
            boolean zD2 = zD | composer.changed(f4);
            Object objQ = composer.rememberedValue();
            if (zD2 || objQ == ir0.a) {
                SoundBankListBuilder listBuilder = new SoundBankListBuilder(soundBankViewModel, this.resources, sizeResolver, z, soundBankDownloader, f3, f4);
                composer.updateRememberedValue(listBuilder);
                objQ = listBuilder;
            }
            IndexChecker.switchList(null, false, colorPair, fA, f, null, paddingValues, null, null, false, (Function1) objQ, composer, 0, 0, 931);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
