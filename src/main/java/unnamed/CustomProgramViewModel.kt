package unnamed

import com.zalberio.completetrainerapps.api.data.CustomProgram

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.zalberio.completetrainerapps.api.data.APIUser

class CustomProgramViewModel(
    @JvmField
    val programUid: String
) : BaseViewModel() {

    val syncState: MutableState<UserLoadState> = mutableStateOf(UserLoadState.NONE)
    val dialogState: MutableState<PersistentList<UserId>> = mutableStateOf(persistentListOf())
    private val remoteUid: String?

    init {
        val arguments = AppContainer.shared.session.find(programUid).arguments
        // Null when the argument is missing or not a String; syncProgramState then only resets the
        // program bar and returns null.
        remoteUid = arguments["customProgramUID"] as? String
        BaseViewModel.addScreenListener(this, programUid, LifecycleEvent.ON_SCREEN_ACTIVE, ScreenEventCallback(this, 0))
        BaseViewModel.addScreenListener(this, programUid, LifecycleEvent.ON_SCREEN_INACTIVE, ScreenEventCallback(this, 1))

        val coroutineScope = AppContainer.shared.applicationScope
        coroutineScope.launch(Dispatchers.Main) { syncProgramState(ProgramLoadMode.STATE) }
    }

    /**
     * The screen's menu handler (registered while it is shown, MenuActionLambda): the toolbar's edit
     * item turns the programs' edit mode on and off; the app menu runs any other item
     * (TensorUtils.handleMenuAction).
     */
    fun onMenuAction(item: AppMenuItem): Boolean = AppContainer.shared.customPrograms().toggleEditMode(item)

    fun showMessage(i: Int) {
        val c = programUid
        // Messages appear only while this screen is the active one in the session.
        if (AppContainer.shared.session.isActive(c)) {
            AppContainer.shared.messages().show(i, null, null)
        }
    }

    fun showRestrictionsIfNeeded() {
        val c = programUid
        if (AppContainer.shared.session.isActive(c)) {
            val editModeItem = OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE
            val editModeShown = PromptStore.isShown(editModeItem)
            val shareItem = OverlayHelper.CUSTOM_PROGRAM_SHARE
            // Once both prompts have been shown, nothing is loaded at all.
            if (!editModeShown || !PromptStore.isShown(shareItem)) {
                val arrayList = ArrayList<OverlayHelper>()
                // A STATE load also updates the program bar and, on failure, may close this
                // screen.
                val program = syncProgramState(ProgramLoadMode.STATE)
                val fireUser = AppContainer.shared.accountManager().currentUser()
                // Prompts are only shown to the owner of the program
                if (program != null && fireUser != null && fireUser.id == program.ownerId) {
                    val shouldApplyEditingRestrictions = AppContainer.shared.customPrograms().shouldApplyEditingRestrictions()
                    if (!shouldApplyEditingRestrictions && !PromptStore.isShown(editModeItem)) {
                        arrayList.add(editModeItem)
                    }
                    if (!shouldApplyEditingRestrictions && !PromptStore.isShown(shareItem)) {
                        val item = program.items
                        var flag = false
                        // The share prompt needs at least one item; a null or empty list leaves it
                        // out.
                        if (item != null && !item.isEmpty()) {
                            flag = true
                        }
                        if (flag) {
                            arrayList.add(shareItem)
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        AppContainer.shared.overlays().showAll(arrayList)
                    }
                }
            }
        }
    }

    /** Closes this screen (CustomDrillWatcher.kt's closeScreenWhenShown). */
    fun closeScreen() = AppContainer.shared.session.close(programUid, false)

    /** Releases this screen's back handler (CustomDrillWatcher.kt's waitForSyncEnd, once the sync ends). */
    fun unregisterBackAction() = AppContainer.shared.backHandlers.unregister(programUid)

    fun showRetryError() {
        val c = programUid
        val message = R.string.error_api_general
        if (AppContainer.shared.session.isActive(c)) {
            AppContainer.shared.messages().show(message, R.string.dialog_retry, ::refresh)
        }
    }

    /**
     * Loads the remote program linked to this screen and, for [LoadMode.STATE], updates the screen with it.
     */
    fun syncProgramState(mode: ProgramLoadMode): CustomProgram? {
        val cloudSync = UiHelpers.app().accountManager()
        val repository = UiHelpers.app().customPrograms()
        val stateMode = ProgramLoadMode.STATE
        val c = programUid
        val uid = remoteUid
        if (uid != null) {
            // Busy covers only the load; result handling below runs after it is cleared.
            cloudSync.setBusy(true)
            val result = repository.load(programUid, uid)
            val loaded = result.success
            val program: CustomProgram? = if (loaded) {
                // A successful load must have stored the program under the remote uid, else
                // checkNotNull throws IllegalStateException.
                checkNotNull(repository.programs[uid])
            } else {
                null
            }
            cloudSync.setBusy(false)
            // Screen side effects happen only in STATE mode and while the screen is visible; other
            // modes just return the program.
            if (mode == stateMode && UiHelpers.isKnownKey(c)) {
                if (loaded) {
                    checkNotNull(program)
                    // An uninitialized program opens the drills screen, passing the same remote
                    // uid.
                    if (!program.initialized) {
                        val session = UiHelpers.app().session
                        val pairs = arrayOf<Pair<String, Any?>>("customProgramUID" to program.uid)
                        val arguments = ArgumentBundle(*pairs)
                        session.open(ChooserType.CUSTOM_PROGRAM_DRILLS, programUid, arguments, 1)
                    }
                } else {
                    val errorMessage = result.errorMessage
                    if (errorMessage != null) {
                        UiHelpers.app().messages().show(errorMessage, null, null)
                    }
                    val onError = result.onError
                    // A supplied onError replaces the default of closing this screen.
                    if (onError != null) {
                        onError()
                    } else {
                        UiHelpers.app().session.close(c, false)
                    }
                }
                val programBar = UiHelpers.app().programBar()
                val programRemoteUid = program?.uid
                val ownerId: Int
                val isShared: Boolean
                val isEditable: Boolean
                if (program != null) {
                    ownerId = program.ownerId
                    isShared = program.isShared
                    isEditable = program.isEditable()
                } else {
                    // On failure the bar shows owner 0, no uid, not shared and not editable.
                    ownerId = 0
                    isShared = false
                    isEditable = false
                }
                programBar.update(ownerId, programRemoteUid, null, isShared, isEditable)
            }
            return program
        }
        // Without a remote uid the bar gets the same reset, and null is returned.
        if (mode == stateMode && UiHelpers.isKnownKey(c)) {
            UiHelpers.app().programBar().update(0, null, null, false, false)
        }
        return null
    }

    suspend fun ensureConnected() {
        val connected = AppContainer.shared.accountManager().sync(SyncScope.FULL)
        if (!connected) {
            // The retry action calls refresh.
            showRetryError()
        }
    }

    fun refresh() {
        // Set before launching so the syncing state is visible before the job runs.
        syncState.value = UserLoadState.SYNCING_DATA
        val coroutineScope = AppContainer.shared.applicationScope
        coroutineScope.launch(block = CustomDrillWatcher(this, null, 1))
    }

    fun onSyncButtonClick() {
        val repository = AppContainer.shared.customPrograms()
        if (!repository.shouldApplyEditingRestrictions()) {
            if (AppContainer.shared.accountManager().isSyncAvailable()) {
                syncState.value = UserLoadState.SYNCING_DATA
                val coroutineScope = AppContainer.shared.applicationScope
                coroutineScope.launch(block = CustomDrillWatcher(this, null, 2))
                return
            }
        }
        // Reached when editing is restricted or sync is unavailable; the flag becomes the negation
        // of shouldApplyEditingRestrictions(), and unrestricted editing schedules a full sync with
        // 1000 as the second argument.
        val z = !repository.shouldApplyEditingRestrictions()
        repository.editingRestricted.value = z
        showRestrictionsIfNeeded()
        if (!repository.shouldApplyEditingRestrictions()) {
            AppContainer.shared.accountManager().scheduleSync(SyncScope.FULL, 1000)
            return
        }
    }
}

// The custom-program view models' sync state under the name this file gives it.
private typealias UserLoadState = SyncState

// The names this file calls the repository, the account manager, the program and its lifecycle
// callbacks by, each handing on to the canonical member (docs/names.md), as ListState calls them.

/**
 * The screen's events (ScreenEventCallback 0: shown, 1: left) are MenuActionLambda's: shown, the
 * screen's menu handler (onMenuAction) is registered and its watcher started; left, the handler
 * is unregistered.
 */
private fun ScreenEventCallback(viewModel: CustomProgramViewModel, kind: Int): Function3<Any?, Any?, Any?, Any?> =
    MenuActionLambda(viewModel, kind.toByte())

/** The repository is loading (its editing restrictions apply meanwhile). */
private fun CustomProgramRepository.shouldApplyEditingRestrictions(): Boolean = isLoading()

private val CustomProgramRepository.editingRestricted get() = loadingState

/** The program's availability check for this screen (the repository's checkDrillAvailability). */
private fun CustomProgramRepository.load(screenId: String, programUid: String): ProgramLoadResult =
    CustomProgramRepository.checkDrillAvailability(this, screenId, programUid)

private val ProgramLoadResult.onError: (() -> Unit)? get() = onFailure

private fun AccountManager.isSyncAvailable(): Boolean = canSync()

private val APIUser.id: Int get() = getUID()

/** The program's drills (the share tip needs one). */
private val CustomProgram.items: List<*>? get() = getDrills()

/** A program whose drills stand in chapters opens as it is; one without opens its drills (ListState: hasChapters). */
private val CustomProgram.initialized: Boolean get() = hasChapters

/** The one-time tips offered to the owner (the container's RecentFlow). */
private fun RecentFlow.showAll(items: List<OverlayHelper>) = push(items)

/** The program the screen shows (the container's CurrentProgram). */
private fun AppContainer.programBar(): CurrentProgram = selection()

private fun CurrentProgram.update(creator: Int, programUid: String?, chapterUid: String?, isOwner: Boolean, isPublished: Boolean) =
    setCurrentProgram(creator, programUid, chapterUid, isOwner, isPublished)

/** The current program's flags (CurrentProgram.isOwner, isPublished): the signed-in user made it; it has a share id. */
private val CustomProgram.isShared: Boolean
    get() = AppContainer.shared.accountManager().currentUser()?.getUID() == getCreator()

private fun CustomProgram.isEditable(): Boolean = getShareUID() != null
