package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The sound bank spinner's choice (SoundBankUi, kind 21): a new choice is set on the settings'
 * state, stored (as SoundBankPreviewTask stores PIANO) and applied (SoundBankDownloader's
 * applySelectedBank: a bank not on the device is downloaded while the piano plays); choosing
 * RANDOM, again or anew, opens the random banks' dialog (SoundBankViewModel.chooseRandomSoundBanks),
 * as the older screen did.
 */
public final class SelectSoundBankAction implements Function1 {
    public final SoundBankViewModel viewModel;
    public final byte kind;

    public SelectSoundBankAction(SoundBankViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object choice) {
        AppContainer app = AppContainer.getShared();
        Settings2 settings = app.getSettings();
        if (settings.getSoundBank() != choice) {
            settings.soundBank.setValue(choice);
            PreferenceStore.set(Settings2.PreferenceDefaults.soundBank, new Object[0], null, choice, 10);
            SoundBankDownloaderProvider.get(app).applySelectedBank();
        }
        if (choice == SoundBankChoice.RANDOM) {
            Function2<CoroutineScope, Continuation<? super Unit>, Object> dialog =
                    (scope, continuation) -> this.viewModel.chooseRandomSoundBanks(continuation);
            BuildersKt.launch(app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dialog);
        }
        return Unit.INSTANCE;
    }
}
