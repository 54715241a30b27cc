/*
 * Keeps one AudioEngine and rebuilds it when the audio output changes. getOrCreateSession first
 * drops an engine that is stopping. It then finds the first supported output sink. If an engine
 * survives and the output flag and device name still match what was recorded, only its sound bank
 * is refreshed. Otherwise it stops the old engine and records the new output. When the preferred
 * sample rate has changed, it also resets the downloader's download state. It then builds a new
 * engine from the settings. prepareSession adds start(), and stopSession ends the engine and
 * clears the field so the next call builds afresh.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class AudioSessionHolder {
    /**
     * The live engine. It is null after stopSession or after a stopping engine is dropped, and
     * getOrCreateSession replaces it when the output changes.
     */
    public AudioEngine session;
    /**
     * Product name of the output device the engine was built for, or null when no supported sink
     * was found. It is compared with a fresh lookup to decide on a rebuild.
     */
    public String deviceName;
    /**
     * Value of MiscHelper.hasAudioOutputDevice when the engine was built. A different value on the
     * next lookup forces a rebuild.
     */
    public boolean headphonesConnected;

    /**
     * An immediate stop ends the engine at once. Otherwise all sessions are stopped, and the
     * engine stop is deferred through stopPending while some have not ended.
     */
    public final void stopSession(final boolean immediately) {
        final AudioEngine session = this.session;
        if (session != null) {
            if (immediately) {
                session.stop();
            }
            else {
                AudioEngine.stopAllSessions(session);
                if (session.allSessionsEnded()) {
                    session.stop();
                }
                else {
                    session.stopPending = true;
                }
            }
        }
        // Cleared even when the stop is deferred. The next getOrCreateSession then builds a new
        // engine rather than reusing one that is winding down.
        this.session = null;
    }

    public final AudioEngine getOrCreateSession() {
        final AudioEngine session = this.session;
        if (session != null) {
            // An engine in either stopping state is never reused. It is stopped at once and
            // dropped, which sends the code below into the rebuild branch.
            if (session.state == ServiceState.STOPPING || this.session.state == ServiceState.STOPPING_AND_CLEARING_RESOURCES) {
                this.session.stop();
                this.session = null;
            }
        }
        final AppContainer shared = AppContainer.shared;
        if (shared == null) {
            // If the shared container is unset, this call is followed by throw null, so neither
            // this method nor the later repeats of this check ever go on without it.
            sm2.f0("shared");
            throw null;
        }
        final Context context = shared.context;
        final boolean hasAudioOutputDevice = MiscHelper.hasAudioOutputDevice(context);
        String productName;
        // getDevices(2) asks AudioManager for output devices. productName takes the name of the
        // first one that is a sink and passes MiscHelper's support check. With no such device, or
        // when hasAudioOutputDevice is false, it falls through to null.
        findDevice: {
            if (hasAudioOutputDevice) {
                final Object systemService = context.getSystemService("audio");
                for (final AudioDeviceInfo audioDeviceInfo : ((AudioManager)systemService).getDevices(2)) {
                    if (audioDeviceInfo.isSink() && MiscHelper.isSupportedAudioDevice(audioDeviceInfo)) {
                        productName = audioDeviceInfo.getProductName().toString();
                        break findDevice;
                    }
                }
            }
            productName = null;
        }
        // The engine is reused only when one survives, the output flag is unchanged and sm2.u
        // accepts the stored and looked-up names. Anything else rebuilds it.
        if (this.session != null && this.headphonesConnected == hasAudioOutputDevice && sm2.u(this.deviceName, productName)) {
            final AppContainer shared2 = AppContainer.shared;
            if (shared2 == null) {
                sm2.f0("shared");
                throw null;
            }
            final SoundBank soundBank = SoundBankDownloaders.get(shared2).currentSoundBank();
            final AudioEngine session2 = this.session;
            // The bank is assigned only when the downloader's current bank differs from the one
            // the engine holds.
            if (soundBank != session2.soundBank) {
                final AudioEngine session3 = this.session;
                session3.soundBank = soundBank;
            }
        }
        else {
            final AudioEngine session4 = this.session;
            if (session4 != null) {
                // The old engine is stopped before the fields are overwritten.
                session4.stop();
            }
            this.headphonesConnected = hasAudioOutputDevice;
            this.deviceName = productName;
            final int preferredSampleRate = AppUtils.getPreferredSampleRate();
            final AppContainer shared3 = AppContainer.shared;
            if (shared3 == null) {
                sm2.f0("shared");
                throw null;
            }
            final SoundBankDownloader downloader = SoundBankDownloaders.get(shared3);
            final ArrayList list = new ArrayList();
            final int sampleRate = downloader.sampleRate;
            boolean lowLatency = true;
            // Example: the downloader is at 44100 and the preferred rate is 48000. The downloader
            // takes the new rate, and its in-progress and queued banks are gathered into list
            // before its download state is wiped.
            if (preferredSampleRate != sampleRate) {
                final Dispatchers instance = Dispatchers.INSTANCE;
                downloader.sampleRate = preferredSampleRate;
                final SoundBank downloadingBank = downloader.downloadingBank;
                if (downloadingBank != null) {
                    list.add(downloadingBank);
                }
                // The queue preference is split on commas. For "3,x,7", ids 3 and 7 go through
                // SoundBank.fromId, and non-numeric entries or ids that give null are skipped.
                for (final String id : (List<String>) StringsKt.split((CharSequence) PreferenceStore.get(PreferenceKeys.soundBankQueue, new Object[0], null, 6), new String[] { "," }, false, 0)) {
                    final Number number = StringsKt.toIntOrNull(id);
                    SoundBank soundBank;
                    if (number != null) {
                        soundBank = SoundBank.fromId(number.intValue());
                    }
                    else {
                        soundBank = null;
                    }
                    if (soundBank != null) {
                        list.add(soundBank);
                    }
                }
                final Long downloadId = downloader.downloadId;
                if (downloadId != null) {
                    final AppContainer shared4 = AppContainer.shared;
                    if (shared4 == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    final CoroutineScope scope = shared4.scope;
                    final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                    // A download that is still running is cancelled on the IO dispatcher, off the
                    // calling thread.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelDownloadTask(downloader, downloadId, null, (byte) 1));
                }
                // Stored preferences and in-memory fields are cleared together, so neither still
                // points at the old-rate download. updateAllStatuses then recomputes from the
                // emptied state.
                PreferenceKeys.downloadingSoundBank.set(null, new Object[0]);
                PreferenceKeys.soundBankDownloadId.set(null, new Object[0]);
                PreferenceKeys.soundBankQueue.set(null, new Object[0]);
                downloader.downloadId = null;
                downloader.downloadingBank = null;
                downloader.setProgress(null);
                downloader.statuses.clear();
                downloader.randomBank.setValue(null);
                downloader.updateAllStatuses();
            }
            // Sound bank files recorded at the other sample rate
            int n = 48000;
            // n is the rate other than the preferred one: 48000 preferred gives 44100, and any
            // other preferred rate gives 48000.
            if (preferredSampleRate == 48000) {
                n = 44100;
            }
            // Each bank except PIANO whose file at rate n has exactly the expected size joins
            // list. File.length() is 0 for a missing file.
            for (final SoundBank soundBank : (List<SoundBank>) SoundBank.entries) {
                if (soundBank != SoundBank.PIANO) {
                    final String path = soundBank.filePath(SoundBankDownloader.getDirectory(), n);
                    if (new File(path).length() == soundBank.fileSize(n)) {
                        list.add(soundBank);
                    }
                }
            }
            final AppContainer shared5 = AppContainer.shared;
            if (shared5 == null) {
                sm2.f0("shared");
                throw null;
            }
            final SoundBank selected = shared5.settings().soundBankPreference().get();
            // pianoFallback is set only when the selected non-piano bank is neither marked
            // DOWNLOADED nor found downloaded by checkDownloaded. A null or PIANO selection leaves
            // the flag as it was.
            if (selected != null && selected != SoundBank.PIANO) {
                final DownloadStatus status = downloader.getStatus(selected);
                final DownloadStatus downloaded = DownloadStatus.DOWNLOADED;
                downloader.pianoFallback = (status != downloaded && downloader.checkDownloaded(selected) != downloaded);
            }
            final AppContainer shared6 = AppContainer.shared;
            if (shared6 == null) {
                sm2.f0("shared");
                throw null;
            }
            final CoroutineScope scope = shared6.scope;
            final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
            // The collected list goes with the downloader to an lv block launched on the main
            // dispatcher.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new lv(downloader, list, null, (byte) 15));
            final AppContainer shared7 = AppContainer.shared;
            if (shared7 == null) {
                sm2.f0("shared");
                throw null;
            }
            final Settings2 settings = shared7.settings();
            // Low latency stays on only when there is no external output device, the low-latency
            // setting is on and multiple outputs are off. Automatic tuning below uses the same
            // three conditions with its own setting.
            if (hasAudioOutputDevice || !(Boolean) settings.useLowLatencyModeIfPossible.getValue() || settings.isUseMultipleAudioOutputs()) {
                lowLatency = false;
            }
            final int f = settings.audioBufferSizeMultiplier.get();
            final boolean automaticTuning = !hasAudioOutputDevice && (Boolean) settings.useAutomaticLatencyTuningIfPossible.getValue() && !settings.isUseMultipleAudioOutputs();
            final boolean useMultipleAudioOutputs = settings.isUseMultipleAudioOutputs();
            final AppContainer shared8 = AppContainer.shared;
            if (shared8 == null) {
                sm2.f0("shared");
                throw null;
            }
            final SoundBank current = SoundBankDownloaders.get(shared8).currentSoundBank();
            // The new engine is not started here; prepareSession is the caller that starts it.
            this.session = new AudioEngine(preferredSampleRate, lowLatency, f, automaticTuning, useMultipleAudioOutputs, current);
        }
        final AudioEngine session5 = this.session;
        return session5;
    }

    public final AudioEngine prepareSession() {
        final AudioEngine orCreateSession = this.getOrCreateSession();
        try {
            orCreateSession.start();
            return orCreateSession;
        }
        catch (IllegalStateException exception) {
            ErrorReporter.recordException(exception);
            return orCreateSession;
        }
    }
}
