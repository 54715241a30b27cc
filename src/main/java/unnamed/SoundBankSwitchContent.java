/*
 * Composable body for the sound bank list. It works out the list's offset, width and padding, then
 * hands IndexChecker.switchList a remembered SoundBankListBuilder. That builder adds CardItem
 * entries, each reading the shared SoundBankDownloader for its own bank.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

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

    /**
     * Parameter order differs from field order. startPadding and endPadding later become the
     * builder's buttonsWidth and cardWidth, and isSelected becomes its dark flag.
     */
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
            // Without a label, the width is NaN rather than activeWidth.
            float f = this.hasLabel ? this.activeWidth : Float.NaN;
            Length bottomPadding = SoundBankDimens.listBottomPadding;
            bottomPadding.getClass();
            float fResolveSize = sizeResolver.resolveSize(bottomPadding);
            float f2 = this.inactiveWidth;
            // inactiveWidth is passed in the first and third positions, with the resolved bottom
            // padding in the fourth.
            EdgePadding paddingValues = eq.m(f2, 0.0f, f2, fResolveSize, 2);
            SoundBankViewModel soundBankViewModel = this.interactionSource;
            // Every value the builder captures is a remember key, so the builder is rebuilt when
            // any of them changes. The non-short-circuit | keeps each changed call running on
            // every composition.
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
                // Built only on a key change or when the slot still holds ir0.a; otherwise the
                // stored builder, with its captured values, is reused.
                SoundBankListBuilder listBuilder = new SoundBankListBuilder(soundBankViewModel, this.resources, sizeResolver, z, soundBankDownloader, f3, f4);
                composer.updateRememberedValue(listBuilder);
                objQ = listBuilder;
            }
            // The builder is the Function1 argument; null and false fill the other optional slots.
            IndexChecker.switchList(null, false, colorPair, fA, f, null, paddingValues, null, null, false, (Function1) objQ, composer, 0, 0, 931);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The sound bank screen's list (the lazy list's DSL, RegistryHolder; no class of this name in the
     * first commit): the screen's description (TrainerLambda kind 2), the picker (MediaPlayerLambda
     * kind 0), then a card for each sound bank with its download status and, while it downloads,
     * its progress; the buttons beside the bank's text, or under it when their column takes the
     * card's whole width. Resources, sizes and theme are kept for the items, which read their own.
     */
    static final class SoundBankListBuilder implements Function1<Object, Unit> {
        final SoundBankViewModel viewModel;
        final Resources resources;
        final SizeResolver sizeResolver;
        final boolean dark;
        final SoundBankDownloader downloader;
        final float buttonsWidth;
        final float cardWidth;

        SoundBankListBuilder(SoundBankViewModel viewModel, Resources resources, SizeResolver sizeResolver, boolean dark,
                SoundBankDownloader downloader, float buttonsWidth, float cardWidth) {
            this.viewModel = viewModel;
            this.resources = resources;
            this.sizeResolver = sizeResolver;
            this.dark = dark;
            this.downloader = downloader;
            this.buttonsWidth = buttonsWidth;
            this.cardWidth = cardWidth;
        }

        /**
         * Entries are registered in a fixed order: description, picker, then the banks in
         * SoundBank.entries order. The two fixed entries have their own composableLambdaInstance
         * keys, while all bank cards share one and differ by bank.key.
         */
        @Override
        public Unit invoke(Object scope) {
            RegistryHolder list = (RegistryHolder) scope;
            RegistryHolder.registerValue(list, "description", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -1291629869, true, new TrainerLambda(this.resources, this.sizeResolver, this.dark, (byte) 2)), 2);
            RegistryHolder.registerValue(list, "picker", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -1291629868, true, new MediaPlayerLambda(this.viewModel, (byte) 0)), 2);
            for (SoundBank bank : SoundBank.entries) {
                RegistryHolder.registerValue(list, bank.key, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                        -1926454238, true, new CardItem(this, bank)), 2);
            }
            return Unit.INSTANCE;
        }
    }

    /** One sound bank's card in the list (SoundBankUi.drawSoundBankCard). */
    static final class CardItem implements kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit> {
        final SoundBankListBuilder list;
        final SoundBank bank;

        CardItem(SoundBankListBuilder list, SoundBank bank) {
            this.list = list;
            this.bank = bank;
        }

        @Override
        public Unit invoke(Object itemScope, Composer composer, Integer changed) {
            SoundBankDownloader downloader = this.list.downloader;
            // Progress is read only for the bank equal to downloader.downloadingBank; every other
            // card gets null, while getStatus supplies each card's status.
            Double progress = this.bank == downloader.downloadingBank ? downloader.getProgress().getValue() : null;
            // The flag after buttonsWidth is true when buttonsWidth >= cardWidth. Example: 120
            // against 100 gives true, and 80 against 100 gives false.
            SoundBankUi.drawSoundBankCard(this.bank, downloader.getStatus(this.bank), progress, this.list.buttonsWidth,
                    this.list.buttonsWidth >= this.list.cardWidth, this.list.viewModel, composer, 0);
            return Unit.INSTANCE;
        }
    }
}
