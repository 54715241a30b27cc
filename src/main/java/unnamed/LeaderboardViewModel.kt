/*
 * Loads one navigation node's leaderboard. init reads the mode, level, unit and section from the
 * node's screen arguments, decides whether the board is limited to the user's school, and launches
 * fetchRank. fetchRank fetches the user's own place, then calls fetchPage, which requests the next
 * page of 25 and appends its places to uiState. Each request stores a random id, and a response or
 * failure whose id no longer matches is dropped; reset clears the ids, flags and pages and starts
 * again. Any failure sets hasError, which blocks further fetches until reset.
 */
package unnamed

import com.zalberio.completemusicreadingtrainer.R
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import com.zalberio.completetrainerapps.api.data.APIUser
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentList as FrozenList
import unnamed.LeaderboardPlaces as FrozenVector
import kotlinx.collections.immutable.persistentListOf

class LeaderboardViewModel(val nodeId: String) : BaseViewModel() {
    @JvmField
    val mode: GameMode
    @JvmField
    val levelId: Int
    @JvmField
    val unitId: Int
    val sectionId: Int
    /**
     * Always true, so both request paths end in 1.
     */
    val isGlobal = true
    /**
     * Fixed in init. When true, requests carry school=1 and the current account.
     */
    val isLimited: Boolean
    /**
     * Either loading flag stops a new fetchRank, so only one rank/page chain runs at a time.
     */
    var isRankLoading = false
    var isPageLoading = false
    @JvmField var isLoginRequired = false
    @JvmField val isLoading = stateValueOf(false)
    /**
     * Set once the last page or an empty page arrives, which stops further fetches until reset.
     */
    val isFinished = stateValueOf(false)
    val hasError = stateValueOf(false)
    /**
     * Ids of the latest rank and page requests. A response is applied only if its id still
     * matches; nulling an id here drops the request's result.
     */
    var rankRequestId: String? = null
    var pageRequestId: String? = null
    val myRank = stateValueOf<LeaderboardEntry?>(null)
    /**
     * Its size gives the next page number to request.
     */
    val pages = arrayListOf<LeaderboardPage>()
    val uiState = stateValueOf<FrozenList<LeaderboardEntry>>(FrozenVector.EMPTY)
    suspend fun fetchRank() {
        // Example: after an error, hasError stays true and every call returns here until reset
        // clears it.
        if (isRankLoading || isPageLoading || isFinished.value || hasError.value) {
            return
        }
        // Without an account nothing loads: the flag stays clear, so the fetch runs once signed in.
        val account = AppContainer.shared.accountManager().currentAccount() ?: return
        isRankLoading = true
        // Example: user 42, arcade (5), level 2, unit 3, section 1 gives
        // "leaderboards/rank/42/5/2/3/1/1".
        val endpoint =
            "leaderboards/rank/${account.id}/${mode.apiName}/${levelId}/${unitId}/${sectionId}/${if (isGlobal) 1 else 0}"
        val requestId = UUID.randomUUID().toString()
        rankRequestId = requestId
        val response = try {
            // A serializer failure is wrapped as ApiException and caught by the outer handler
            // below, where it is reported like a failed request.
            val serializer = try {
                ApiResponse.serializer(LeaderboardEntry.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to decode the response", e)
            }
            if (isLimited) ApiClient.request(
                endpoint,
                HttpMethod.GET,
                mapOf("school" to 1),
                null,
                account,
                30.seconds,
                serializer
            ) else ApiClient.request(
                endpoint, HttpMethod.GET, null, null, null, 30.seconds, serializer
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (rankRequestId == requestId) {
                rankRequestId = null
                showLoadError()
            }
            return
        }
        val status = response.status
        val success = status == ResponseStatus.SUCCESS
        // DATA_NOT_FOUND counts as "no place yet": myRank becomes null and the pages still load.
        if (success || status == ResponseStatus.DATA_NOT_FOUND) {
            // Results from a superseded request are ignored.
            if (rankRequestId == requestId) {
                rankRequestId = null
                isRankLoading = false
                // On an inactive screen the flags are cleared but the result is discarded and no
                // page is fetched.
                if (AppContainer.shared.navigator.isActive(nodeId)) {
                    val rank = if (success) response.data else null
                    myRank.value = rank?.copyWithNewKey()
                    // The first page is fetched only after the rank, and only from a current rank
                    // response.
                    fetchPage()
                }
            }
            return
        }
        // Any other status is an error, reported only for the current request.
        if (rankRequestId == requestId) {
            rankRequestId = null
            showLoadError()
        }
    }
    /**
     * Clears both loading flags so that reset can start again. The message is shown only while the
     * screen is active, but hasError is set either way.
     */
    fun showLoadError() {
        isPageLoading = false
        isRankLoading = false
        hasError.value = true
        if (!AppContainer.shared.navigator.isActive(nodeId)) return
        AppContainer.shared.messages().show(R.string.error_loading_data, null, null)
    }
    /**
     * True only when the user has no place, the board is not school-limited, and there is either
     * no account or the profile is incomplete.
     */
    fun needsAccount(): Boolean {
        return myRank.value == null && !isLimited && (AppContainer.shared.accountManager().currentAccount() == null || !AppContainer.shared.profile().isComplete())
    }
    init {
        val arguments = AppContainer.shared.navigator.screenOf(nodeId).arguments
        // A missing or wrongly typed argument falls back to arcade mode or 0.
        mode = arguments["node0"] as? GameMode ?: GameMode.ARCADE_MODE
        levelId = arguments["node1"] as? Int ?: 0
        unitId = arguments["node2"] as? Int ?: 0
        sectionId = arguments["node3"] as? Int ?: 0
        val account = AppContainer.shared.accountManager().currentAccount()
        // Limited only for a school pupil with the school-only choice on, and only in a mode whose
        // school leaderboard is enabled. Every other mode and case gives false.
        isLimited = if (account != null && account.isInSchool() && AppContainer.shared.profile().schoolOnly.value) {
            if (mode == GameMode.ARCADE_MODE) account.schoolArcade
            else if (mode == GameMode.EASY_MODE) account.schoolEasy
            else if (mode == GameMode.CLASSIC_MODE) account.schoolClassic
            else false
        } else false
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            fetchRank()
        }
        // Each time the screen becomes active, fetchRank runs again. Its own guards stop it once
        // the board is finished or has failed.
        observeOnScreen(nodeId, LifecycleEvent.ON_SCREEN_ACTIVE) {
            refresh()
        }
    }
    suspend fun fetchPage() {
        if (isPageLoading || isFinished.value || hasError.value) {
            return
        }
        isPageLoading = true
        // Example: with two pages loaded, page 3 is requested.
        val page = pages.size + 1
        val endpoint =
            "leaderboards/${mode.apiName}/${levelId}/${unitId}/${sectionId}/${if (isGlobal) 1 else 0}"
        val requestId = UUID.randomUUID().toString()
        pageRequestId = requestId
        val response = try {
            val serializer = try {
                ApiResponse.serializer(LeaderboardPage.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to decode the response", e)
            }
            // The limited request adds school=1 and the account; the global one sends no account.
            if (isLimited) ApiClient.request(
                endpoint,
                HttpMethod.GET,
                mapOf(
                    "resultsPerPage" to 25,
                    "page" to page,
                    "school" to 1,
                ),
                null,
                AppContainer.shared.accountManager().currentAccount(),
                30.seconds,
                serializer
            ) else ApiClient.request(
                endpoint,
                HttpMethod.GET,
                mapOf(
                    "resultsPerPage" to 25,
                    "page" to page
                ),
                null,
                null,
                30.seconds,
                serializer
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (pageRequestId == requestId) {
                pageRequestId = null
                showLoadError()
            }
            return
        }
        val status = response.status
        if (status == ResponseStatus.SUCCESS || status == ResponseStatus.DATA_NOT_FOUND) {
            if (pageRequestId == requestId) {
                pageRequestId = null
                isPageLoading = false
                if (AppContainer.shared.navigator.isActive(nodeId)) {
                    val data = response.data
                    // Example: page 3 of 3 marks the board finished but is still appended. Null
                    // data marks it finished and appends nothing.
                    if (data == null || data.page >= data.totalPages) isFinished.value = true
                    if (data == null) return
                    // Places are stored as fresh copies, as with myRank.
                    val entries = data.entries.map { it.copyWithNewKey() }
                    pages.add(
                        LeaderboardPage(
                            data.page, data.totalPages, data.totalEntries, entries
                        )
                    )
                    // A new persistent list replaces the old one, so the state sees a changed
                    // value and observers update.
                    uiState.value = uiState.value.plusAll(entries)
                }
            }
            return
        }
        if (pageRequestId == requestId) {
            pageRequestId = null
            showLoadError()
        }
    }
    /**
     * With no account this opens the login chooser and stops. Otherwise it starts fetchRank on the
     * shared scope.
     */
    fun refresh() {
        if (!AppContainer.shared.navigator.isActive(nodeId)) return
        isLoading.value = true
        if (AppContainer.shared.accountManager().currentAccount() == null) {
            isLoginRequired = true
            AppContainer.shared.navigator.open(ChooserType.LOGIN, nodeId)
            return
        }
        AppContainer.shared.scope.launch {
            fetchRank()
        }
    }
    /**
     * Nulling the ids makes any request still in flight fail its id check, so its late result
     * cannot land in the cleared list.
     */
    fun reset() {
        if (rankRequestId != null) {
            rankRequestId = null
        }
        if (pageRequestId != null) {
            pageRequestId = null
        }
        isPageLoading = false
        isRankLoading = false
        isLoading.value = false
        isLoginRequired = false
        isFinished.value = false
        hasError.value = false
        pages.clear()
        uiState.value = FrozenVector.EMPTY
        // The fresh load runs on Main, like the first one from init.
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            fetchRank()
        }
    }
}

// Holder: a snapshot state made with its value (mutableStateOf) under the name this file calls.
private fun <T> stateValueOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

// The names this file calls the leaderboard's pages, the list state, the profile and the user's
// school settings by, each handing on to the canonical class or member (docs/names.md).

/** A page of places as the server sends it (LeaderboardResult: its number, page count, places in all, places). */
private typealias LeaderboardPage = LeaderboardResult

private val LeaderboardResult.page: Int get() = pageNumber

/** A place as the list shows it: a copy of the one the server sent. */
private fun LeaderboardEntry.copyWithNewKey(): LeaderboardEntry =
    LeaderboardEntry(row, rank, score, datetime, userId, userName, userAvatar, initial, color)

// The places shown, all pages loaded so far (kotlinx's PersistentList): FrozenList and
// FrozenVector are imported under these names (other files of the package hold their own).

private object LeaderboardPlaces {
    val EMPTY: PersistentList<LeaderboardEntry> = persistentListOf()
}

/**
 * addAll returns a new list and leaves the receiver unchanged.
 */
private fun <T> PersistentList<T>.plusAll(items: Collection<T>): PersistentList<T> = addAll(items)

/**
 * The game mode's number in the server's leaderboard paths (node0): 5 arcade and 1 classic, as
 * the older versions' leaderboard screen reads them; the other modes have no number in the code
 * and go by their ordinal.
 */
private val GameMode.apiName: Int
    get() = when (this) {
        GameMode.ARCADE_MODE -> 5
        GameMode.CLASSIC_MODE -> 1
        else -> ordinal
    }

/** The signed-in user's profile (its completeness and the school-only choice). */
private fun AppContainer.profile(): ProfileState = getProfile()

/** A pupil of a school (B's APIUser.isAStudent) and the modes whose school leaderboards the school has. */
private fun APIUser.isInSchool(): Boolean = isAStudent()

private val APIUser.schoolArcade: Boolean get() = areArcadeModeSchoolLeaderboardsEnabled()

private val APIUser.schoolEasy: Boolean get() = areEasyModeSchoolLeaderboardsEnabled()

private val APIUser.schoolClassic: Boolean get() = areClassicModeSchoolLeaderboardsEnabled()

private val APIUser.id: Int get() = getUID()
