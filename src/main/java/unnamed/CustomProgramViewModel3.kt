package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zalberio.completemusicreadingtrainer.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomProgramViewModel3(val programUid: String) : BaseViewModel() {

	var state by mutableStateOf(LoadState.NONE)
	var showProgress by mutableStateOf(false)
	var scoreList by mutableStateOf<List<*>?>(null)
	var scoreMap by mutableStateOf<Map<*, *>?>(null)

	var items by mutableStateOf(ItemsState.INITIAL)

	val customProgramUid: String?
	val chapterUid: String?
	val drillUid: String?
	val userUid: Int?
	val userName: String?

	init {
		with(AppContainer.shared.store.entry(programUid).arguments) {
			customProgramUid = get("customProgramUID") as? String
			chapterUid = get("customProgramChapterUID") as? String
			drillUid = get("customProgramDrillUID") as? String
			userUid = get("userUID") as? Int
			userName = get("userName") as? String
		}

		observeLifecycle(programUid, LifecycleEvent.ON_SCREEN_ACTIVE) {
			AppContainer.shared.appScope.launch(Dispatchers.Main) {
				syncData(sync = true, withProgress = false)
			}
		}

		observeLifecycle(programUid, LifecycleEvent.ON_SCREEN_INACTIVE) {
		}
	}

	fun showMessage(messageRes: Int) {
		if (!AppContainer.shared.store.isProgramActive(programUid)) return
		AppContainer.shared.ui().show(messageRes, null, null)
	}

	fun showMessageWithRetry(messageRes: Int) {
		if (!AppContainer.shared.store.isProgramActive(programUid)) return
		AppContainer.shared.ui().show(messageRes, R.string.dialog_retry) {
			AppContainer.shared.appScope.launch(Dispatchers.Main) {
				loadScores(true)
			}
		}
	}

	init {
		AppContainer.shared.appScope.launch(Dispatchers.Main) {
			loadScores(false)
		}
	}

	suspend fun loadScores(withProgress: Boolean) {
		// Only one load or sync runs at a time; every path that sets another state puts it back to
		// NONE, or later loads and retries would return here unchanged.
		if (state != LoadState.NONE) return
		val data = loadCustomProgram(LoadSource.STATE) ?: return
		val program = data.customProgram
		val userUid = data.userUid

		state = LoadState.LOADING_SCORES
		showProgress = withProgress

		// A missing or non-positive user id loads program-wide scores; otherwise that user's score
		// map is loaded.
		if (userUid == null || userUid <= 0) {
			val scoreList = AppContainer.shared.coroutine().fetchScores(program.uid, data.chapter?.uid, data.drill?.uid)

			if (scoreList != null) {
				this.scoreList = scoreList
			} else {
				showMessageWithRetry(R.string.error_scores)
			}

			// Reset on failure too, so the retry action can load again.
			state = LoadState.NONE
		} else {
			val scoreMap = AppContainer.shared.coroutine().fetchUserScores(userUid, program.uid)

			if (scoreMap != null) {
				this.scoreMap = scoreMap
			} else {
				showMessageWithRetry(R.string.error_scores)
			}

			state = LoadState.NONE
		}
	}

	fun loadCustomProgram(source: LoadSource): ProgramContext? {
		val coroutine = requireShared().coroutine()
		val repository = requireShared().programRepository()
		if (customProgramUid != null) {
			// Every path below clears the busy flag before returning.
			coroutine.setBusy(true)
			val availability = repository.checkDrillAvailability(
				programUid,
				customProgramUid,
				chapterUid,
				drillUid)
			if (availability.available) {
				val p = checkNotNull(repository.programs[customProgramUid])
				val chapter = chapterUid?.let { p.findChapter(chapterUid) }
				// A drill is looked up in the chapter when one was found, otherwise across the
				// whole program.
				val drill = drillUid?.let { if (chapter != null) chapter.findDrill(drillUid) else p.findDrill(drillUid) }
				if (source == LoadSource.STATE && isKnownKey(programUid))
					requireShared().programDataStore().setCurrentProgram(p.id, customProgramUid, chapterUid, p.isOwner, p.isPublished())
				coroutine.setBusy(false)
				return ProgramContext(p, chapter, drill, userUid, userName)
			} else {
				if (source == LoadSource.STATE && isKnownKey(programUid)) {
					coroutine.setBusy(false)
					val messageRes = availability.messageRes
					if (messageRes != null)
						requireShared().ui().show(messageRes, null, null)
					val action = availability.action
					if (action != null)
						action.run()
					else
						requireShared().store.remove(programUid, false)
				} else {
					coroutine.setBusy(false)
				}
			}
		}
		// When nothing was loaded, the current program is cleared.
		if (source == LoadSource.STATE && isKnownKey(programUid)) {
			requireShared().programDataStore().setCurrentProgram(0, null, null, false, false)
		}
		return null
	}

	suspend fun syncData(sync: Boolean, withProgress: Boolean) {
		if (sync) {
			state = LoadState.SYNCING_DATA
			showProgress = withProgress

			val coroutine = AppContainer.shared.coroutine()

			// A full sync already in progress makes another one unnecessary
			var syncGamesStats = true
			// If a FULL sync is already running, its result is awaited instead of starting a
			// second one; any other running scope is waited out and then followed by a FULL sync.
			if (coroutine.isSyncing()) {
				syncGamesStats = coroutine.currentScope() != SyncScope.FULL
				while (coroutine.isSyncing()) {
					delay(10.milliseconds)
				}
			}

			// The screen may have closed while waiting, so state is reset and nothing else runs.
			if (!AppContainer.shared.store.isProgramActive(programUid)) {
				state = LoadState.NONE
				return
			}

			if (syncGamesStats) {
				val success = AppContainer.shared.coroutine().sync(SyncScope.FULL)

				// Reset before the failure return so the retry's loadScores passes the state
				// guard.
				state = LoadState.NONE

				if (!AppContainer.shared.store.isProgramActive(programUid)) return
				if (!success) {
					showMessageWithRetry(R.string.error_api_general_short)
					return
				}
			} else {
				state = LoadState.NONE
			}
		}

		loadScores(withProgress)
	}
}

// The custom-program view models' sync state under the name this file gives it.
private typealias LoadState = SyncState

// The program-loading mode under the name this file gives it.
private typealias LoadSource = ProgramLoadMode
