/*
 * Runs one of three sound-bank actions when invoked as a Kotlin Function0, chosen by the action
 * byte, and returns Unit on every path. Action 0 plays the next of three online preview clips for
 * the bank through the view model's shared player holder. Action 1 starts, cancels or dequeues the
 * bank's download through the app-wide downloader. Any other value asks the view model to clear
 * the bank's download. Both network actions check the active network first and show a
 * no-connection dialog when there is none.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.text.StringsKt;

public final class SoundBankPreviewTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 previews, 1 toggles the download, any other value clears it.
     */
    public final byte action;
    public final SoundBankViewModel viewModel;
    public final SoundBank soundBank;

    public SoundBankPreviewTask(SoundBankViewModel soundBankViewModel, SoundBank soundBank, byte b) {
        this.action = b;
        this.viewModel = soundBankViewModel;
        this.soundBank = soundBank;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Unit unit = Unit.INSTANCE;
        SoundBank soundBank = this.soundBank;
        // Both flags start false. A missing connectivity service, network or capabilities object
        // therefore counts as offline, and so does a SecurityException.
        boolean downloadConnected = false;
        boolean previewConnected = false;
        SoundBankViewModel soundBankViewModel = this.viewModel;
        switch (b) {
            case 0:
                LinkedHashMap linkedHashMap = soundBankViewModel.entries;
                AppContainer app = AppContainer.shared;
                // A null shared container ends in a call to sm2.f0 and a thrown exception, so the
                // container must be set up before any action runs.
                if (app == null) {
                    sm2.f0("shared");
                    throw null;
                }
                Context context = app.context;
                // The service is cast only after an instanceof check, so a null or unexpected
                // service is treated as having no connectivity manager.
                Object systemService = context.getSystemService("connectivity");
                if (!(systemService instanceof ConnectivityManager)) {
                    systemService = null;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                if (connectivityManager != null) {
                    try {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (networkCapabilities != null) {
                                // The connection counts only when the active network's
                                // capabilities report capability 12. Any null earlier in the chain
                                // leaves the flag false.
                                previewConnected = networkCapabilities.hasCapability(12);
                            }
                        }
                    } catch (SecurityException ignored) {
                    }
                } else {
                    previewConnected = false;
                }
                if (previewConnected) {
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    MainCoroutineDispatcher otherDispatcher = Dispatchers.getMain();
                    // Cycles through the three preview clips of the sound bank
                    Integer num = (Integer) linkedHashMap.get(soundBank);
                    // A bank with no stored index starts at 0. Otherwise the index advances modulo
                    // 3, so a stored 2 wraps to (2 + 1) % 3 = 0.
                    int intValue = num == null ? 0 : (num.intValue() + 1) % 3;
                    // Records the bank as the pending choice and stores the new index before
                    // loading, so the next call advances from this clip even if loading fails.
                    soundBankViewModel.pendingChoice.setValue(soundBank);
                    linkedHashMap.put(soundBank, Integer.valueOf(intValue));
                    ExchangeHolder player = soundBankViewModel.mutex;
                    // The clip path is built from the bank key and the 1-based number intValue +
                    // 1, so indices 0 to 2 request clips 1 to 3.
                    String str = "https://files.example/preview/" + soundBank.key + "/" + (intValue + 1) + ".mp3";
                    MediaPlayer mediaPlayer = (MediaPlayer) player.cache;
                    // What happens to a player already in cache depends on the published state. If
                    // it is PreviewPlaying, any older client is released and the current player
                    // becomes client. Otherwise the current player is stopped and released. Either
                    // way the holder never keeps more than one earlier player.
                    if (mediaPlayer != null) {
                        if (sm2.u((PreviewState) ((MutableState) player.connection).getValue(), PreviewPlaying.INSTANCE)) {
                            MediaPlayer mediaPlayer2 = (MediaPlayer) player.client;
                            if (mediaPlayer2 != null) {
                                player.releasePlayer(mediaPlayer2);
                            }
                            player.client = mediaPlayer;
                        } else {
                            player.stopAndRelease(mediaPlayer);
                        }
                    }
                    player.publishState(PreviewLoading.INSTANCE);
                    player.committed = false;
                    // Each of the four listeners is a separate PreviewListener bound to the same
                    // holder, so prepared, info, completion and error events all report back
                    // through it.
                    MediaPlayer mediaPlayer3 = new MediaPlayer();
                    player.cache = mediaPlayer3;
                    mediaPlayer3.setAudioAttributes(PreviewAudio.ATTRIBUTES);
                    mediaPlayer3.setOnPreparedListener(new PreviewListener(player));
                    mediaPlayer3.setOnInfoListener(new PreviewListener(player));
                    mediaPlayer3.setOnCompletionListener(new PreviewListener(player));
                    mediaPlayer3.setOnErrorListener(new PreviewListener(player));
                    try {
                        mediaPlayer3.setDataSource(ApiClient.filesUrl(str));
                        // prepareAsync returns at once. Preparation finishes later through the
                        // prepared or error callback registered above.
                        mediaPlayer3.prepareAsync();
                    } catch (Exception e) {
                        // If setDataSource or prepareAsync throws, both the handed-over client
                        // player and the new player are released. A PreviewError then carries the
                        // exception message, or an "Unable to play" message with the path when the
                        // exception has no message.
                        MediaPlayer mediaPlayer4 = (MediaPlayer) player.client;
                        if (mediaPlayer4 != null) {
                            player.releasePlayer(mediaPlayer4);
                        }
                        player.stopAndRelease(mediaPlayer3);
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Unable to play ".concat(str);
                        }
                        player.publishState(new PreviewError(message));
                    }
                } else {
                    AppContainer app2 = AppContainer.shared;
                    if (app2 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Without a connection, the clip index and player state are left untouched and
                    // only the no-connection dialog is shown.
                    app2.getDialogManager().show(R.string.sound_bank_no_connection, null, null);
                }
                break;
            case 1:
                AppContainer app3 = AppContainer.shared;
                if (app3 == null) {
                    sm2.f0("shared");
                    throw null;
                }
                // The downloader is looked up from the shared container. A NOT_CHECKED status
                // skips every branch, so this action then does nothing.
                SoundBankDownloader soundBankDownloader = SoundBankDownloaderProvider.get(app3);
                DownloadStatus status = soundBankDownloader.getStatus(soundBank);
                DownloadStatus downloadStatus = DownloadStatus.NOT_CHECKED;
                if (status != downloadStatus) {
                    DownloadStatus downloadStatus2 = DownloadStatus.DOWNLOADING;
                    // DOWNLOADING and QUEUED both lead to removal. Which branch runs depends on
                    // whether this bank owns the running download id.
                    if (status == downloadStatus2 || status == DownloadStatus.QUEUED) {
                        SnapshotStateMap rs4Var = soundBankDownloader.statuses;
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        Long l = soundBankDownloader.downloadId;
                        // The running download is cancelled only when a download id exists and
                        // belongs to this bank. Any other downloading or queued bank is taken out
                        // of the stored queue instead.
                        if (l != null && soundBankDownloader.downloadingBank == soundBank && l != null) {
                            // Cancels the running download and resets its state
                            AppContainer app4 = AppContainer.shared;
                            if (app4 == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            Dispatchers coroutineDispatcher = Dispatchers.INSTANCE;
                            // The cancel task runs on the IO dispatcher in the app scope, so this
                            // call returns before cancellation completes, while the state below is
                            // reset immediately.
                            BuildersKt.launch(app4.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelDownloadTask(soundBankDownloader, l, null, (byte) 0));
                            PreferenceStore prefs = PreferenceKeys.appTheme;
                            // The stored id and bank preferences are dropped, and the bank goes
                            // back to NOT_CHECKED rather than NOT_DOWNLOADED.
                            PreferenceKeys.soundBankDownloadId.remove(null);
                            PreferenceKeys.downloadingSoundBank.remove(null);
                            rs4Var.put(soundBank, downloadStatus);
                            soundBankDownloader.downloadId = null;
                            soundBankDownloader.downloadingBank = null;
                            soundBankDownloader.setProgress(null);
                            AppContainer app5 = AppContainer.shared;
                            if (app5 == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            Settings2 settings = app5.getSettings();
                            // If the cancelled bank is the selected one, the selection falls back
                            // to PIANO both in the in-memory setting and in the stored preference.
                            if (settings.getSoundBank().toSoundBank() == soundBank) {
                                settings.soundBank.setValue(SoundBankChoice.PIANO);
                                PreferenceStore.set(Settings2.PreferenceDefaults.soundBank, new Object[0], null, SoundBankChoice.PIANO, 10);
                            }
                            // After the reset, the downloader reapplies the selection, refreshes
                            // all statuses and then starts the next queued bank, in that order.
                            soundBankDownloader.applySelectedBank();
                            soundBankDownloader.updateAllStatuses();
                            soundBankDownloader.startNextQueued();
                            break;
                        } else {
                            // Removes the bank from the stored comma-separated list of ids
                            rs4Var.put(soundBank, DownloadStatus.NOT_DOWNLOADED);
                            PreferenceStore prefs2 = PreferenceKeys.appTheme;
                            // An empty stored queue skips the rewrite. Otherwise each part that
                            // parses as an int and differs from the bank id is appended with a
                            // trailing comma. For example, parts 3, 7 and 5 with id 7 build "3,5,"
                            // before the trailing-comma step.
                            CharSequence charSequence = (CharSequence) PreferenceStore.get(PreferenceKeys.soundBankQueue, new Object[0], null, 6);
                            if (charSequence.length() != 0) {
                                List split = rz4.G0(charSequence, new String[]{","}, 0, 6);
                                if (!split.isEmpty()) {
                                    String str2 = "";
                                    for (String part : (List<String>) split) {
                                        // Parts that do not parse as integers are dropped from the
                                        // rewritten list.
                                        Integer parseInt = StringsKt.toIntOrNull(part);
                                        if (parseInt != null && parseInt.intValue() != soundBank.id) {
                                            str2 = str2 + parseInt + ",";
                                        }
                                    }
                                    if (StringsKt.endsWith(str2, ",", false)) {
                                        str2 = rz4.p0(1, str2);
                                    }
                                    // When no ids remain, the key is removed rather than storing
                                    // an empty string.
                                    if (str2.length() > 0) {
                                        PreferenceStore prefs3 = PreferenceKeys.appTheme;
                                        PreferenceStore.set(PreferenceKeys.soundBankQueue, new Object[0], null, str2, 10);
                                    } else {
                                        PreferenceStore prefs4 = PreferenceKeys.appTheme;
                                        PreferenceKeys.soundBankQueue.remove(null);
                                    }
                                    Dispatchers dispatcher6 = Dispatchers.INSTANCE;
                                    MainCoroutineDispatcher dispatcher7 = Dispatchers.getMain();
                                }
                            }
                        }
                    } else {
                        AppContainer app6 = AppContainer.shared;
                        if (app6 == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        // Any other status needs a live connection before the download starts,
                        // checked the same way as for previews.
                        Context context2 = app6.context;
                        Object systemService2 = context2.getSystemService("connectivity");
                        if (!(systemService2 instanceof ConnectivityManager)) {
                            systemService2 = null;
                        }
                        ConnectivityManager connectivityManager2 = (ConnectivityManager) systemService2;
                        if (connectivityManager2 != null) {
                            try {
                                Network activeNetwork2 = connectivityManager2.getActiveNetwork();
                                if (activeNetwork2 != null) {
                                    NetworkCapabilities networkCapabilities2 = connectivityManager2.getNetworkCapabilities(activeNetwork2);
                                    if (networkCapabilities2 != null) {
                                        downloadConnected = networkCapabilities2.hasCapability(12);
                                    }
                                }
                            } catch (SecurityException ignored) {
                            }
                        }
                        if (downloadConnected) {
                            soundBankDownloader.startDownload(soundBank);
                            break;
                        } else {
                            AppContainer app7 = AppContainer.shared;
                            if (app7 == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            app7.getDialogManager().show(R.string.sound_bank_no_connection, null, null);
                            break;
                        }
                    }
                }
                break;
            default:
                // Any action value other than 0 or 1 ends here.
                soundBankViewModel.clearDownload(soundBank);
                break;
        }
        return unit;
    }
}
