/*
 * Drives a custom program screen keyed by programId: the constructor reads the program and chapter
 * UIDs from the navigator entry and hooks the screen's lifecycle events, then loads the program
 * once on the main dispatcher. refresh and onScreenRefresh wrap a full account sync in syncState
 * and offer a retry message on failure. updateMenuItems reuses loadProgramState in UI mode to
 * decide which one-time tips to push for the owner. In STATE mode, loadProgramState can also
 * navigate, show messages, close the screen and record the current program in the selection.
 */
package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.APIUser
import com.zalberio.completetrainerapps.api.data.CustomProgram

import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf

/**
 * programId is the key for the navigator entry, the lifecycle hooks and the menu handler
 * registration alike.
 */
class ListState(val programId: String) : BaseViewModel() {
    /**
     * Set to SYNCING_DATA just before a sync coroutine is launched, and back to NONE once
     * fetchAndRefresh returns, whether or not the sync succeeded.
     */
    val syncState = zn3.Y(SyncState.NONE)
    val dialogState = zn3.Y(persistentListOf<UserId>())
    /** The remove-users selection as AppUiUtils.listMenuContent reads it (`selection.items`). */
    @JvmField val selection = UserSelection(dialogState)
    val customProgramUid: String?
    val chapterUid: String?

    init {
        // Missing or non-String arguments become null through as?, and a null customProgramUid
        // makes loadProgramState return null without looking anything up.
        val programUidAndChapterUid = AppContainer.shared.navigator.findEntry(this.programId).arguments
        this.customProgramUid = programUidAndChapterUid["customProgramUID"] as? String
        this.chapterUid = programUidAndChapterUid["customProgramChapterUID"] as? String

        // Both activation and deactivation re-run updateMenuItems, which does nothing unless this
        // screen is the top one.
        this.onLifecycleEvent(this.programId, LifecycleEvent.ON_SCREEN_ACTIVE) { this.updateMenuItems() }
        this.onLifecycleEvent(this.programId, LifecycleEvent.ON_SCREEN_INACTIVE) { this.updateMenuItems() }
        // While shown, the toolbar's edit item is this screen's (the program's edit mode), as the
        // chapters' view model takes it (MenuActionLambda).
        this.onLifecycleEvent(this.programId, LifecycleEvent.ON_SCREEN_ACTIVE) {
            // The handler casts its argument to AppMenuItem, so any other item type throws
            // ClassCastException.
            AppContainer.shared.menuHandlers().register(programId) { item: Any? -> AppContainer.shared.customPrograms().toggleEditMode(item as AppMenuItem) }
        }
        this.onLifecycleEvent(this.programId, LifecycleEvent.ON_SCREEN_INACTIVE) { AppContainer.shared.menuHandlers().unregister(programId) }

        // Queued on the main dispatcher rather than run inside the constructor; the returned value
        // is discarded, so only the STATE-mode side effects matter here.
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            loadProgramState(ProgramLoadMode.STATE)
        }
    }

    /**
     * Messages are dropped while another screen is on top.
     */
    fun showMessage(messageId: Int) {
        if (!AppContainer.shared.navigator.isTopScreen(programId)) {
            return
        }
        AppContainer.shared.messages().show(messageId, null, null)
    }

    /**
     * Also serves as the retry action of the error message shown in showErrorWithRetry.
     */
    fun refresh() {
        syncState.value = SyncState.SYNCING_DATA
        AppContainer.shared.scope.launch {
            fetchAndRefresh()
            syncState.value = SyncState.NONE
        }
    }

    /**
     * Leaves syncState to the caller; only a false sync result leads to the retry message.
     */
    suspend fun fetchAndRefresh() {
        val success = AppContainer.shared.accountManager().sync(SyncScope.FULL)
        if (!success) {
            showErrorWithRetry()
        }
    }

    fun showErrorWithRetry() {
        if (!AppContainer.shared.navigator.isTopScreen(programId)) {
            return
        }
        AppContainer.shared.messages().show(R.string.error_api_general, R.string.dialog_retry, ::refresh)
    }

    /**
     * When the repository is idle and a sync is possible, this runs the same sequence as refresh.
     */
    fun onScreenRefresh() {
        val programRepository = AppContainer.shared.programRepository()
        if (!programRepository.isLoading() && AppContainer.shared.accountManager().canSync()) {
            syncState.value = SyncState.SYNCING_DATA
            AppContainer.shared.scope.launch {
                fetchAndRefresh()
                syncState.value = SyncState.NONE
            }
        } else {
            programRepository.loadingState.value = !programRepository.isLoading()
            updateMenuItems()
            if (!programRepository.isLoading()) {
                // Otherwise a full sync is scheduled with a delay of 1000, but only when the
                // repository is not loading.
                AppContainer.shared.accountManager().scheduleSync(SyncScope.FULL, 1000)
            }
        }
    }

    fun updateMenuItems() {
        if (AppContainer.shared.navigator.isTopScreen(programId)) {
            val hasEditMode = PromptStore.isShown(OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE)

            // Proceeds unless both tips were already shown; for example, edit-mode shown and share
            // not shown still proceeds, so the share tip can be offered.
            if (!hasEditMode || !PromptStore.isShown(OverlayHelper.CUSTOM_PROGRAM_SHARE)) {
                val items = mutableListOf<OverlayHelper>()
                val programState = loadProgramState(ProgramLoadMode.UI)
                val user = AppContainer.shared.accountManager().currentUser()

                // Prompts are only offered to the owner of the program
                if (programState != null && user != null && user.id == programState.program.ownerId) {
                    val chapterState = programState.chapter
                    val isLoading = AppContainer.shared.programRepository().isLoading()

                    if (!isLoading && !PromptStore.isShown(OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE)) {
                        items.add(OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE)
                    }

                    if (!isLoading && !PromptStore.isShown(OverlayHelper.CUSTOM_PROGRAM_SHARE)) {
                        // A chapter's drills take priority over the program's; the share tip needs
                        // at least one drill, and null counts as empty.
                        val drills = if (chapterState != null) chapterState.drills else programState.program.drills
                        if (!drills.isNullOrEmpty()) {
                            items.add(OverlayHelper.CUSTOM_PROGRAM_SHARE)
                        }
                    }

                    // Nothing is pushed when neither tip qualifies.
                    if (items.isNotEmpty()) {
                        AppContainer.shared.prompts().show(items)
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no program UID or when the program is unavailable; in UI mode it
     * has no effects beyond the pause around the lookup.
     */
    fun loadProgramState(mode: ProgramLoadMode): CustomProgramAndChapter? {
        val availabilityHandler = requireShared().accountManager()
        val programRepository = requireShared().programRepository()

        val programUid = customProgramUid

        if (programUid != null) {
            availabilityHandler.setPaused(true)

            val drillAvailability = programRepository.checkDrillAvailability(
                programId,
                customProgramUid,
                chapterUid
            )

            val available = drillAvailability.available

            val program: CustomProgram?
            val chapter: CustomProgramChapter?
            if (available) {
                // An available result implies the repository holds the program; if it does not,
                // checkNotNull throws IllegalStateException.
                program = checkNotNull(programRepository.programs[programUid])
                val chapterUid = this.chapterUid
                chapter = if (chapterUid != null) {
                    program.findChapter(chapterUid)
                } else {
                    null
                }
            } else {
                program = null
                chapter = null
            }

            availabilityHandler.setPaused(false)

            // Navigation, messages and the selection update happen only in STATE mode and only
            // while programId is a known key.
            if (mode == ProgramLoadMode.STATE && isKnownKey(programId)) {
                if (available) {
                    checkNotNull(program)
                    // A program with chapters but no chosen chapter opens the chapter chooser,
                    // passing on just the program UID.
                    if (program.hasChapters && chapter == null) {
                        val args = ArgumentBundle(Pair2("customProgramUID", program.uid))
                        requireShared().navigator.navigate(ChooserType.CUSTOM_PROGRAM_CHAPTERS, programId, args, 1)
                    }
                } else {
                    val message = drillAvailability.message
                    if (message != null) {
                        requireShared().messages().show(message, null, null)
                    }
                    // When a fallback is given, it runs instead of the screen being closed.
                    val onRetry = drillAvailability.fallback
                    if (onRetry != null) {
                        onRetry()
                    } else {
                        requireShared().navigator.closeScreen(programId, false)
                    }
                }

                // An unavailable program records owner 0, null UIDs and both flags false.
                requireShared().selection().setCurrentProgram(
                    program?.ownerId ?: 0,
                    program?.uid,
                    chapter?.uid,
                    program?.isCompleteSongbook ?: false,
                    program?.isMixedSongbook() ?: false
                )
            }

            if (program != null) {
                return CustomProgramAndChapter(program, chapter)
            }
        } else if (mode == ProgramLoadMode.STATE && isKnownKey(programId)) {
            // With no program UID the current program is cleared in the same way.
            requireShared().selection().setCurrentProgram(0, null, null, false, false)
        }
        return null
    }
}

// The names this file calls the account manager, the repository and the program by, each handing
// on to the canonical member (docs/names.md).

/** The sync held off while the program is looked up: the account manager's busy flag. */
private fun AccountManager.setPaused(paused: Boolean) = setBusy(paused)

/** The repository's availability check for this screen's program and chapter. */
private fun CustomProgramRepository.checkDrillAvailability(screenId: String, programUid: String, chapterUid: String?): ProgramLoadResult =
    CustomProgramRepository.checkDrillAvailability(this, screenId, programUid, chapterUid)

private val CustomProgramAndChapter.program: CustomProgram get() = customProgram

private val APIUser.id: Int get() = getUID()

/** The current program's flags (CurrentProgram.isOwner, isPublished): the signed-in user made it; it has a share id. */
private val CustomProgram.isCompleteSongbook: Boolean
    get() = AppContainer.shared.accountManager().currentUser()?.getUID() == getCreator()

private fun CustomProgram.isMixedSongbook(): Boolean = getShareUID() != null

/** The one-time tips offered to the owner (the container's RecentFlow). */
private fun RecentFlow.show(items: List<OverlayHelper>) = push(items)

/** Users selected in a state (the remove-users dialog's); items reads the state's current list. */
class UserSelection(private val state: MutableStateHolder<kotlinx.collections.immutable.PersistentList<UserId>>) {
    // A live view: size and get read state.value on each call, so iterating while the state
    // changes can see two different lists.
    @JvmField val items: List<UserId> = object : AbstractList<UserId>() {
        override val size: Int get() = state.value.size
        override fun get(index: Int): UserId = state.value[index]
    }
}
