package unnamed

import android.content.res.Resources
import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class SoundBankViewModel(screenName: String) : BaseViewModel() {

    val entries = LinkedHashMap<Any, Any>()
    val pendingChoice: StateHolder<Any?> = StateFactory.create(null)
    val mutex = ExchangeHolder(0)
    val selectedSets: StateHolder<FrozenList<SoundBank>> = StateFactory.create(FrozenVector.EMPTY)
    val frequencySelection = IntCounter(0)

    init {
        val shared = AppContainer.shared
        shared.scope.launch(Dispatchers.Main, block = StartupActionTask(2, null, 15))
        val cb = MediaPlayerLambda(this, 1)
        BaseViewModel.observeScreen(this, screenName, LifecycleEvent.ON_SCREEN_INACTIVE, cb)
    }

    suspend fun selectRandomFrequency() {
        val shared1 = AppContainer.shared
        // Seeded from the saved setting so the dialog opens at the current value.
        frequencySelection.set(shared1.settings().randomSoundBankFrequency.get())

        val shared2 = AppContainer.shared
        val resources: Resources = shared2.appContext().resources

        val shared3 = AppContainer.shared
        val dialogManager = shared3.dialogManager()

        val title = resources.getString(R.string.sound_bank_random_frequency_select)
        val actions = listOf(
            DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
            DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT)
        )
        val content = DialogContent(1966186949, true, FrequencyDialogContent(this))

        val result = dialogManager.showContentDialog(title, actions, null, null, content)
        val which = result as Number
        // Index 1 is OK, since actions list Cancel first; any other result leaves the setting
        // untouched.
        if (which.toInt() == 1) {
            val shared4 = AppContainer.shared
            val settings = shared4.settings()
            settings.randomSoundBankFrequency.set(frequencySelection.get())
            val emptyArgs = arrayOf<Any>()
            SettingsLog.logInt(frequencySelection.get(), ToastKeys.randomFrequency, emptyArgs, null, 10)
        }
    }

    suspend fun chooseRandomSoundBanks() {
        val shared = AppContainer.shared
        val downloader = DownloaderProvider.from(shared)

        var availableBanks: FrozenList<SoundBank>
        var selectedBanks: FrozenList<SoundBank>

        val builder = FrozenVector.EMPTY.newBuilder()
        val builder2 = FrozenVector.EMPTY.newBuilder()

        // Piano is always usable; other banks are skipped while NOT_DOWNLOADED or NOT_CHECKED.
        // builder gets every usable bank, builder2 only those not disabled.
        for (bank in SoundBank.entries) {
            if (bank != SoundBank.PIANO &&
                (downloader.status(bank) == DownloadStatus.NOT_DOWNLOADED ||
                    downloader.status(bank) == DownloadStatus.NOT_CHECKED)
            ) {
                continue
            }
            builder.add(bank)

            val shared2 = AppContainer.shared
            // Comma-separated bank ids, e.g. "3,7" disables ids 3 and 7. Empty means none
            // disabled, and entries that are not integers are ignored.
            val disabledBanks = shared2.settings().disabledSoundBanks.value as String
            if (disabledBanks.isNotEmpty()) {
                val parts = disabledBanks.split(",")
                var skip = false
                for (part in parts) {
                    val parsed = part.toIntOrNull()
                    val bankId = bank.id
                    if (parsed != null && parsed == bankId.toInt()) {
                        skip = true
                        break
                    }
                }
                if (skip) continue
            }
            builder2.add(bank)
        }

        selectedBanks = builder.build()
        availableBanks = builder2.build()

        // The dialog edits selectedSets starting from the enabled banks; it is reset to empty
        // afterwards whatever the answer.
        selectedSets.value = availableBanks

        val shared3 = AppContainer.shared
        val resources: Resources = shared3.appContext().resources

        val shared4 = AppContainer.shared
        val dialogManager = shared4.dialogManager()

        val title = resources.getString(R.string.sound_bank_random_select)
        val actions = listOf(
            DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
            DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT)
        )
        val content = DialogContent(-1119728196, true, SoundBankSelectionContent(selectedBanks, this, 12))

        val result = dialogManager.showContentDialog(title, actions, null, null, content)
        val which = result as Number
        if (which.toInt() == 1) {
            val selected = ArrayList<SoundBank>()
            // Disabled banks are the usable ones left unselected. An empty selection disables
            // nothing rather than everything.
            if (!selectedSets.value.isEmpty()) {
                for (bank in SoundBank.entries) {
                    if (selectedBanks.contains(bank) && !selectedSets.value.contains(bank)) {
                        selected.add(bank)
                    }
                }
            }

            val joined = selected.joinToString(",", transform = SoundBankNameMapper(26))
            val shared5 = AppContainer.shared
            shared5.settings().disabledSoundBanks.value = joined

            SettingsKeys.log(ToastKeys.randomSelection, arrayOf<Any>(), null, joined, 10)

            // The random bank is rerolled only after the new disabled list is saved.
            downloader.rollRandomBank()
            selectRandomFrequency()
        }

        val emptyList = FrozenVector.EMPTY
        selectedSets.value = emptyList
    }

    /**
     * If the bank is in use while voices play, removal is queued as SoundBankRemoval and nothing
     * is deleted now. Otherwise the sound mode moves off the bank before its files go.
     */
    fun clearDownload(bank: SoundBank) {
        val shared = AppContainer.shared
        val downloader = DownloaderProvider.from(shared)

        val shared2 = AppContainer.shared
        val settings = shared2.settings()
        val currentMode = settings.currentSoundMode()

        val isActiveBank = currentMode.bank() == bank ||
            (currentMode == SoundMode.RANDOM && downloader.randomBank.value == bank)

        if (isActiveBank) {
            val shared3 = AppContainer.shared
            val audioEngine = shared3.audio().session
            if (audioEngine != null && audioEngine.countActiveSessions() > 0) {
                val clearCb = SoundBankRemoval(audioEngine, this, bank, 18)
                val refKey = ReferenceKey()
                val lock = audioEngine.cacheLock
                // pendingTasks is changed only while holding the engine lock.
                synchronized(lock) {
                    audioEngine.sourceCache[refKey] = clearCb
                    val size = audioEngine.sourceCache.size
                }
                AudioEngine.stopAllSessions(audioEngine)
                return
            }
        }

        if (currentMode.bank() == bank) {
            val piano = SoundMode.PIANO
            settings.soundMode.value = piano
            SettingsKeys.log(ToastKeys.soundMode, arrayOf<Any>(), null, piano, 10)
            downloader.loadSelected()
        } else if (currentMode == SoundMode.RANDOM && downloader.randomBank.value == bank) {
            downloader.rollRandomBank()
        }

        val sampleRate = downloader.sampleRate
        File(bank.filePath(SoundBankDownloader.baseDirectory(), sampleRate)).let { if (it.exists()) it.delete() }

        // Files for both rates are removed, e.g. at 48000 the 44100 file goes too; missing files
        // are skipped.
        val otherRate = if (downloader.sampleRate == 48000) 44100 else 48000
        File(bank.filePath(SoundBankDownloader.baseDirectory(), otherRate)).let { if (it.exists()) it.delete() }

        downloader.statuses[bank] = DownloadStatus.NOT_DOWNLOADED
    }
}
