package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zalberio.completemusicreadingtrainer.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore
import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.contentOrNull
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds

class CustomProgramViewModel3(val programUid: String) : BaseViewModel() {

	val userListStateHolder = mutableStateOf(LoadState.NONE)
	var state by userListStateHolder
	var showProgress by mutableStateOf(false)
	@JvmField val scoreList = mutableStateOf<List<*>?>(null)
	@JvmField val scoreMap = mutableStateOf<Map<*, *>?>(null)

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
			val scoreList = AppContainer.shared.accountManager().fetchScores(program.uid, data.chapter?.uid, data.drill?.uid)

			if (scoreList != null) {
				this.scoreList.value = scoreList
			} else {
				showMessageWithRetry(R.string.error_scores)
			}

			// Reset on failure too, so the retry action can load again.
			state = LoadState.NONE
		} else {
			val scoreMap = AppContainer.shared.accountManager().fetchUserScores(userUid, program.uid)

			if (scoreMap != null) {
				this.scoreMap.value = scoreMap
			} else {
				showMessageWithRetry(R.string.error_scores)
			}

			state = LoadState.NONE
		}
	}

	/** loadCustomProgram under the name CommonUtilsKt calls it by. */
	fun loadContext(source: LoadSource): ProgramContext? = loadCustomProgram(source)

	fun loadCustomProgram(source: LoadSource): ProgramContext? {
		val coroutine = requireShared().accountManager()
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
					requireShared().programDataStore().setCurrentProgram(p.ownerId, customProgramUid, chapterUid, p.isOwner, p.isPublished())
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
			// A load or sync already running is waited out so that only one runs at a time.
			while (state != LoadState.NONE) {
				delay(10.milliseconds)
			}
			state = LoadState.SYNCING_DATA
			showProgress = withProgress

			val coroutine = AppContainer.shared.accountManager()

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
				val success = AppContainer.shared.accountManager().sync(SyncScope.FULL)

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

// What the leaderboard shows, under the name this file gives it.
private typealias ProgramContext = LeaderboardSelection

/**
 * The users picked in the remove-users dialog (RemoveUsersCoroutine reads and clears them), as
 * ListState's and CustomProgramViewModel's dialogState hold them: none at first.
 */
private object ItemsState {
	val INITIAL: kotlinx.collections.immutable.PersistentList<UserId> = kotlinx.collections.immutable.persistentListOf()
}

/** The route's arguments (the navigation session's findEntry). */
private fun EditorSession.entry(route: String): ArgumentBundle = findEntry(route)

/** Whether the route's screen is still in the navigation stack. */
private fun EditorSession.isProgramActive(route: String): Boolean = isActive(route)

// The names this file calls the account manager, the repository, the navigation and the program
// by, each handing on to the canonical member (docs/names.md), as ListState calls them.

/** The repository's availability check for this screen's program, chapter and drill. */
private fun CustomProgramRepository.checkDrillAvailability(screenId: String, programUid: String, chapterUid: String?, drillUid: String?): ProgramLoadResult =
	CustomProgramRepository.checkDrillAvailability(this, screenId, programUid, chapterUid, drillUid)

/** The failed check's action (ProgramLoadResult.action). */
private fun (() -> Unit).run() = invoke()

/**
 * The scope of the sync that is running. The account manager keeps no record of it yet (asked of
 * its owner), so the scope is not known (null): the running sync is waited out and a FULL one
 * follows, as for any scope other than FULL.
 */
private fun AccountManager.currentScope(): SyncScope? = null

/** The screen closes (the navigation session's close). */
private fun EditorSession.remove(route: String, unused: Boolean) = close(route, unused)

/** The current program's flags (CurrentProgram.isOwner, isPublished): the signed-in user made it; it has a share id. */
private val CustomProgram.isOwner: Boolean
	get() = AppContainer.shared.accountManager().currentUser()?.getUID() == getCreator()

private fun CustomProgram.isPublished(): Boolean = getShareUID() != null

/**
 * The players' scores on the program, or on its chapter or drill when one is given (GET
 * customPrograms/<id>/scores, chapter and drill as the query): each a CustomProgramSimpleScore
 * (userUID, userName, score, stars). Null when no user is signed in, the request fails or the
 * status is not SUCCESS.
 */
private suspend fun AccountManager.fetchScores(programUid: String, chapterUid: String?, drillUid: String?): List<CustomProgramSimpleScore>? {
	val user = currentUser() ?: return null
	val args = LinkedHashMap<String, Any?>()
	if (chapterUid != null) args["chapter"] = chapterUid
	if (drillUid != null) args["drill"] = drillUid
	return try {
		val response = ApiClient.request("customPrograms/$programUid/scores", HttpMethod.GET, args, null, user, 30.seconds,
			ApiResponse.serializer(JsonArray.serializer()))
		if (response.status != ResponseStatus.SUCCESS) null else response.data?.map { element ->
			val entry = element as JsonObject
			fun int(key: String): Int = (entry[key] as? JsonPrimitive)?.intOrNull ?: 0
			CustomProgramSimpleScore(int("userUID"), (entry["userName"] as? JsonPrimitive)?.contentOrNull, int("score"), int("stars"))
		}
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		null
	}
}

/**
 * One player's scores on the program's drills, by drill uid (GET customPrograms/<id>/scores/<user>,
 * read as CustomProgramScores). Null as fetchScores.
 */
private suspend fun AccountManager.fetchUserScores(userUid: Int, programUid: String): Map<String, CustomProgramDrillScore>? {
	val user = currentUser() ?: return null
	return try {
		val response = ApiClient.request("customPrograms/$programUid/scores/$userUid", HttpMethod.GET, null, null, user, 30.seconds,
			ApiResponse.serializer(CustomProgramScoresSerializer))
		if (response.status != ResponseStatus.SUCCESS) null else response.data?.scores
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		null
	}
}
