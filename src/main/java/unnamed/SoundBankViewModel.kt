/*
 * Backs the sound bank screen. It works out which banks are usable, lets the user choose which of
 * them the random mode draws from and after how many answers a new bank is drawn, and deletes a
 * bank's downloaded files. Dialog choices are staged in view-model state (selectedSets,
 * frequencySelection) that the dialog contents read and change. They are written to the settings
 * only when the dialog returns 1, the OK button's position. Removing the bank in use while audio
 * is playing first stops all sessions and retries from an engine callback. Each time the screen
 * becomes active again, the banks' download statuses are rechecked.
 */
package unnamed

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class SoundBankViewModel(screenName: String) : BaseViewModel() {

    @JvmField val entries = LinkedHashMap<Any, Any>()
    @JvmField val pendingChoice: StateHolder<Any?> = StateFactory.create(null)
    @JvmField val mutex = ExchangeHolder(0)
    /**
     * This is the staged random selection edited by the selection dialog; chooseRandomSoundBanks
     * empties it again on both OK and cancel.
     */
    val selectedSets: StateHolder<FrozenList<SoundBank>> = StateFactory.create(FrozenVector.EMPTY)
    /**
     * This is the staged frequency count, loaded from the settings when the frequency dialog opens
     * and saved only on OK.
     */
    @JvmField val frequencySelection = IntCounter(0)

    init {
        val shared = AppContainer.shared
        shared.scope.launch(Dispatchers.Main, block = StartupActionTask(2, null, 15) as suspend CoroutineScope.() -> Unit)
        val cb = MediaPlayerLambda(this, 1)
        BaseViewModel.observeScreen(this, screenName, LifecycleEvent.ON_SCREEN_INACTIVE, cb)
        // Each time the screen shows again, the banks' archives are looked at anew (SuspendDelegate).
        BaseViewModel.observeScreen(this, screenName, LifecycleEvent.ON_SCREEN_ACTIVE) { _: Any?, _: Any?, _: Any? ->
            shared.scope.launch(block = SuspendDelegate(this, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * SuspendDelegate's body: the banks' archives looked at again (a bank that is neither
     * downloading nor queued is checked anew), so a bank whose archive went or came while the
     * screen was away shows as it is.
     */
    fun reload(continuation: kotlin.coroutines.Continuation<*>): Any? {
        val downloader = SoundBankDownloaders.get(AppContainer.shared)
        for (bank in SoundBank.entries) {
            val status = downloader.getStatus(bank)
            if (status == DownloadStatus.DOWNLOADED || status == DownloadStatus.NOT_DOWNLOADED) downloader.statuses.remove(bank)
        }
        // Runs after the removals so that the dropped banks are given fresh statuses.
        downloader.updateAllStatuses()
        return Unit
    }

    suspend fun selectRandomFrequency() {
        val shared1 = AppContainer.shared
        // Preselects the stored count. On cancel the setting is left as it was, though this staged
        // value keeps whatever was last picked.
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
        // 1 is the position of OK in the actions list; any other result leaves the settings
        // unchanged.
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

        // builder collects every usable bank and becomes selectedBanks, the rows the dialog shows;
        // builder2 keeps only those not listed as disabled and becomes availableBanks, the initial
        // staged selection.
        val builder = FrozenVector.EMPTY.newBuilder()
        val builder2 = FrozenVector.EMPTY.newBuilder()

        for (bank in SoundBank.entries) {
            // PIANO always counts as usable; any other bank is left out while its status is not
            // downloaded or not checked.
            if (bank != SoundBank.PIANO &&
                (downloader.status(bank) == DownloadStatus.NOT_DOWNLOADED ||
                    downloader.status(bank) == DownloadStatus.NOT_CHECKED)
            ) {
                continue
            }
            builder.add(bank)

            val shared2 = AppContainer.shared
            // The setting is a comma-separated list of bank ids. With "3,7", a usable bank whose
            // id is 7 is shown but starts unselected; parts that are not integers match nothing.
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
        // On OK, the stored list becomes the usable banks the user left unselected. For usable
        // {PIANO, A, B} with {PIANO, A} kept, only B's id is stored. An empty selection stores
        // nothing, so then no bank is excluded.
        if (which.toInt() == 1) {
            val selected = ArrayList<SoundBank>()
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

            // A new random bank is drawn from the changed set, and the frequency dialog opens
            // straight after.
            downloader.rollRandomBank()
            selectRandomFrequency()
        }

        val emptyList = FrozenVector.EMPTY
        // Reached on both OK and cancel, so the staged selection never carries over to the next
        // opening.
        selectedSets.value = emptyList
    }

    /**
     * Deletes a bank's archives at both sample rates and marks the bank NOT_DOWNLOADED. Before
     * that, it moves the setting off the bank if it is the chosen one, or rolls a new random bank
     * if random mode is currently using it.
     */
    fun clearDownload(bank: SoundBank) {
        val shared = AppContainer.shared
        val downloader = DownloaderProvider.from(shared)

        val shared2 = AppContainer.shared
        val settings = shared2.settings()
        val currentMode = settings.currentSoundMode()

        // A bank counts as active if it is the mode's own bank, or, in random mode, the current
        // random draw.
        val isActiveBank = currentMode.bank() == bank ||
            (currentMode == SoundMode.RANDOM && downloader.randomBank.value == bank)

        if (isActiveBank) {
            val shared3 = AppContainer.shared
            val audioEngine = shared3.audio().session
            // While sessions are active, the deletion is put off. A SoundBankRemoval is registered
            // under a fresh key in the engine's source cache, under its lock, and all sessions are
            // stopped; the callback calls this method again once a stop event arrives.
            if (audioEngine != null && audioEngine.countActiveSessions() > 0) {
                val clearCb = SoundBankRemoval(audioEngine, this, bank, 18)
                val refKey = ReferenceKey()
                val lock = audioEngine.cacheLock
                synchronized(lock) {
                    audioEngine.sourceCache[refKey] = clearCb
                    val size = audioEngine.sourceCache.size
                }
                AudioEngine.stopAllSessions(audioEngine)
                return
            }
        }

        // The chosen bank falls back to PIANO, which is stored and then loaded.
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

        // Example: at 48000 the 44100 file is also deleted; at any other rate the 48000 file is.
        // Between this and the line above, both rates' files are removed.
        val otherRate = if (downloader.sampleRate == 48000) 44100 else 48000
        File(bank.filePath(SoundBankDownloader.baseDirectory(), otherRate)).let { if (it.exists()) it.delete() }

        // The status is set directly, without a new check of the files.
        downloader.statuses[bank] = DownloadStatus.NOT_DOWNLOADED
    }
}

// Holders: the names this file gives to the state, the persistent lists of banks, the sound-bank
// choice and the preference writes.

private typealias StateHolder<T> = MutableStateHolder<T>
private typealias FrozenList<T> = PersistentList<T>
private typealias SoundMode = SoundBankChoice

private object FrozenVector {
    /**
     * Persistent lists are immutable, so adds return new lists and this shared empty list never
     * changes.
     */
    val EMPTY: PersistentList<SoundBank> = persistentListOf()
}

/**
 * The builder collects adds, and build() turns them into a new persistent list.
 */
private fun <E> PersistentList<E>.newBuilder(): PersistentList.Builder<E> = builder()

/** A dialog's composable content (composableLambdaInstance). */
private fun DialogContent(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** The sound settings' stored entries. */
private object ToastKeys {
    val randomFrequency: PreferenceStore = Settings2.PreferenceDefaults.randomSoundBankFrequency
    val randomSelection: PreferenceStore = Settings2.PreferenceDefaults.randomExcludedSoundBanks
    val soundMode: PreferenceStore = Settings2.PreferenceDefaults.soundBank
}

/** Stores a setting's value (PreferenceStore.set with the default-argument mask). */
private object SettingsLog {
    fun logInt(value: Int, store: PreferenceStore, args: Array<Any>, preferences: SharedPreferences?, mask: Int) =
        PreferenceStore.set(store, args as Array<Any?>, preferences, value, mask)
}

private object SettingsKeys {
    /**
     * Works like SettingsLog.logInt but takes a value of any type.
     */
    fun log(store: PreferenceStore, args: Array<Any>, preferences: SharedPreferences?, value: Any?, mask: Int) =
        PreferenceStore.set(store, args as Array<Any?>, preferences, value, mask)
}

/** A bank as the disabled-banks setting stores it: its id. */
private class SoundBankNameMapper(val kind: Int) : (SoundBank) -> CharSequence {
    override fun invoke(bank: SoundBank): CharSequence = bank.id.toString()
}

/** The key of an engine callback (AudioEngine.sourceCache). */
private class ReferenceKey

/**
 * An engine callback: once the output stopped, the bank's removal (clearDownload) runs again
 * and the callback goes.
 */
class SoundBankRemoval(val engine: AudioEngine, val viewModel: SoundBankViewModel, val bank: SoundBank, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Events other than StopEvent are ignored, so the callback stays registered until a stop
        // arrives.
        if (event !is StopEvent) {
            return
        }
        synchronized(engine.cacheLock) {
            // Removing from the values drops the entry mapped to this callback. This happens under
            // the same lock used to register it, and before clearDownload, so if sessions are
            // still active that call registers a fresh callback.
            engine.sourceCache.values.remove(this)
        }
        viewModel.clearDownload(bank)
    }
}

/** The counts of correct answers the random bank's frequency offers (a new bank after each count). */
private val FREQUENCY_COUNTS = intArrayOf(1, 2, 5, 10, 20)

/**
 * The random frequency dialog's content: a row for each count; the row of the count chosen is
 * on, and turning a row on chooses its count (BoundAction kind 2).
 */
class FrequencyDialogContent(val viewModel: SoundBankViewModel) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Skips rebuilding the rows when Compose reports the group may be skipped.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for (count in FREQUENCY_COUNTS) {
            val choose = BoundAction(count, viewModel, 2.toByte())
            val checkChange: (Any?) -> Unit = { choose.invoke() }
            // A row is on only when its count equals the staged one. Any change to the row picks
            // that count, whatever the new value is, so the rows act as a single choice.
            ComponentsKt.switchRow(count.toString(), null, viewModel.frequencySelection.get() == count, false, false, checkChange, composer, 0, 0x18)
        }
    }
}

/**
 * The random banks dialog's content: a row for each usable bank, on while it is in the
 * selection; turning a row on or off adds the bank to the selection or takes it out.
 */
class SoundBankSelectionContent(val banks: PersistentList<SoundBank>, val viewModel: SoundBankViewModel, val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val resources = AppContainer.shared.appContext().resources
        for (bank in banks) {
            val selection = viewModel.selectedSets
            val checkChange: (Any?) -> Unit = { checked ->
                selection.value = if (checked == true) selection.value.add(bank) else selection.value.remove(bank)
            }
            ComponentsKt.switchRow(bank.getName(resources), null, selection.value.contains(bank), false, false, checkChange, composer, 0, 0x18)
        }
    }
}
