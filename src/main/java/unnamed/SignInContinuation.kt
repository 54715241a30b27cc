/*
 * Implements a suspend function whose work is picked by the constructor that built it: each
 * constructor stores a mode number and fills only its own group of lateinit fields, and invoke
 * dispatches on that mode. Mode 0 builds a string map of sign-in fields, may add Base64 avatar
 * data read on the IO dispatcher, and posts it to "user/data" for a known user or to "user" for a
 * new one. It then updates the user store and the view model. Mode 1 runs a block under a guard's
 * mutex, and mode 2 emits the animator duration scale once per channel element.
 */
package unnamed

import android.content.ContentResolver
import com.zalberio.completetrainerapps.api.data.APIUser
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.zalberio.completemusicreadingtrainer.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.LoginProvider
import unnamed.LoginViewModel
import unnamed.ProgressState
import unnamed.LoginProvider as SignInMethod
import unnamed.MutatePriority as MutationPriority
import unnamed.LoginViewModel as SignInViewModel
import unnamed.ProgressState as LoadingState
import unnamed.ProviderSignInResult as SocialAccount

/**
 * Suspend block whose work depends on the constructor used: sending the sign-in data,
 * running a block while holding a mutation lock, or emitting the animator duration
 * scale each time the observed setting changes.
 */
class SignInContinuation private constructor(private val mode: Int) : suspend (Any?) -> Any? {

    /**
     * Set only by the sign-in constructor; reading any of these lateinit fields in another mode
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private lateinit var method: SignInMethod
    private var socialAccount: SocialAccount? = null
    private lateinit var viewModel: SignInViewModel
    private lateinit var email: String
    private var currentUser: APIUser? = null

    /**
     * Set only by the mutation constructor and read only by runLocked.
     */
    private lateinit var priority: MutationPriority
    private lateinit var guard: MutationGuard
    private lateinit var block: suspend () -> Any?

    private lateinit var resolver: ContentResolver
    /**
     * Set only by the third constructor and read only by emitAnimatorScale.
     */
    private lateinit var uri: Uri
    private lateinit var observer: ScaleChangeObserver
    private lateinit var channel: ReceiveChannel<*>
    private lateinit var context: Context

    /**
     * Mode 0; a null currentUser sends the data as a new account instead of updating that user.
     */
    constructor(
        name: String,
        method: SignInMethod,
        socialAccount: SocialAccount?,
        viewModel: SignInViewModel,
        email: String,
        currentUser: APIUser?,
    ) : this(0) {
        this.name = name
        this.method = method
        this.socialAccount = socialAccount
        this.viewModel = viewModel
        this.email = email
        this.currentUser = currentUser
    }

    /**
     * Mode 1; block is the work run while the guard's mutex is held.
     */
    constructor(
        priority: MutationPriority,
        guard: MutationGuard,
        block: suspend () -> Any?,
    ) : this(1) {
        this.priority = priority
        this.guard = guard
        this.block = block
    }

    /**
     * Mode 2; the emit loop runs once for each element received from channel, until the channel is
     * closed.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ScaleChangeObserver,
        channel: ReceiveChannel<*>,
        context: Context,
    ) : this(2) {
        this.resolver = resolver
        this.uri = uri
        this.observer = observer
        this.channel = channel
        this.context = context
    }

    /**
     * p1 is ignored in mode 0, must be a CoroutineScope with a Job in mode 1, and is treated as
     * the collector for any other mode value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> sendSignInData()
            1 -> runLocked(p1 as CoroutineScope)
            else -> emitAnimatorScale(p1 as FlowCollector<Float>)
        }

    /**
     * A provider key k yields the fields kId, kName and kEmail, each added only when the social
     * account has that value.
     */
    private suspend fun sendSignInData() {
        val viewModel = viewModel
        val method = method
        val socialAccount = socialAccount
        val key = method.key
        // LinkedHashMap iterates in insertion order, so "name" is always the first entry.
        val data = LinkedHashMap<String, String>()
        data["name"] = name
        // Providers other than the three social ones, EMAIL and CODE add nothing here, so only the
        // name and any avatar are sent.
        if (method != SignInMethod.APPLE && method != SignInMethod.GOOGLE && method != SignInMethod.FACEBOOK) {
            if (method == SignInMethod.EMAIL) {
                data["signingInViaEmail"] = "1"
                // EMAIL takes the address typed into the view model, while CODE uses the email
                // passed to the constructor.
                val enteredEmail = viewModel.email.value
                if (enteredEmail != null) {
                    data["email"] = enteredEmail
                }
            } else if (method == SignInMethod.CODE) {
                data["signingInViaCode"] = "1"
                data["email"] = email
            }
        } else {
            val id = socialAccount?.id
            if (id != null) {
                data[key + "Id"] = id
            }
            val accountName = socialAccount?.name
            if (accountName != null) {
                data[key + "Name"] = accountName
            }
            val accountEmail = socialAccount?.email
            // An empty social e-mail is left out, whereas an empty id or name would still be sent.
            if (accountEmail != null && accountEmail.length != 0) {
                data[key + "Email"] = accountEmail
            }
        }

        // When both flags are true, the automatic avatar wins.
        if (viewModel.autoAvatar.value || viewModel.pickedAvatar.value) {
            val avatarType = if (viewModel.autoAvatar.value) "automatic_avatar" else "picked_avatar"
            // Cancellation is rethrown so the coroutine stops normally. Any other failure, such as
            // an unreadable avatar file, clears the loading state, shows the generic error and
            // returns without sending a request.
            val avatarData: String = try {
                withContext(Dispatchers.IO, AvatarDataTask(avatarType, null, 3))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.setLoadingState(LoadingState.NONE)
                SignInViewModel.showError(R.string.error_api_general)
                return
            }
            data["avatarData"] = avatarData
        }

        // Known-user path: the map is posted to "user/data" with the user passed to request, where
        // the create path passes null.
        val currentUser = currentUser
        if (currentUser != null) {
            // Updating the data of an already known user
            val response = try {
                val timeout = 30.toDuration(DurationUnit.SECONDS)
                val requestSerializer = try {
                    MapSerializer(String.serializer(), String.serializer())
                } catch (e: Exception) {
                    throw ApiException("Unable to encode the request body", e)
                }
                val body = ApiClient.encodeBody(requestSerializer, data)
                val responseSerializer = try {
                    ApiResponse.serializer(APIUser.serializer())
                } catch (e: Exception) {
                    throw ApiException("Unable to decode the response", e)
                }
                ApiClient.request("user/data", HttpMethod.POST, null, body, currentUser, timeout, responseSerializer)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.setLoadingState(LoadingState.NONE)
                // A failed update also clears the stored user; the create path leaves the store
                // unchanged on failure.
                AppContainer.shared.userStore().setUser(null)
                SignInViewModel.showError(R.string.error_api_general)
                return
            }
            // The loading state is cleared before the response is checked, so each path that gets
            // a response leaves it at NONE.
            viewModel.setLoadingState(LoadingState.NONE)
            val userData = response.data
            // Success needs both the SUCCESS status and non-null data; a SUCCESS reply with null
            // data still counts as a failure.
            if (response.status == ResponseStatus.SUCCESS && userData != null) {
                AppContainer.shared.userStore().setUser(userData)
                viewModel.onUserDataSaved()
                return
            }
            AppContainer.shared.userStore().setUser(null)
            SignInViewModel.showError(R.string.error_api_general)
            return
        }

        // Creating a new user
        val response = try {
            // Same 30-second timeout and serializers as the update path, but without a user.
            val timeout = 30.toDuration(DurationUnit.SECONDS)
            val requestSerializer = try {
                MapSerializer(String.serializer(), String.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to encode the request body", e)
            }
            val body = ApiClient.encodeBody(requestSerializer, data)
            val responseSerializer = try {
                ApiResponse.serializer(APIUser.serializer())
            } catch (e: Exception) {
                throw ApiException("Unable to decode the response", e)
            }
            ApiClient.request("user", HttpMethod.POST, null, body, null, timeout, responseSerializer)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.setLoadingState(LoadingState.NONE)
            SignInViewModel.showError(R.string.error_api_general)
            return
        }
        viewModel.setLoadingState(LoadingState.NONE)
        val userData = response.data
        if (response.status == ResponseStatus.SUCCESS && userData != null) {
            AppContainer.shared.userStore().setUser(userData)
            viewModel.onAccountCreated()
            return
        }
        // A rejected creation only shows the error; the loading state was already reset above.
        SignInViewModel.showError(R.string.error_api_general)
    }

    /**
     * The owner is made from the priority and the caller's Job, and the !! throws
     * NullPointerException if the scope's context has no Job. The guard is acquired before the
     * mutex is locked.
     */
    private suspend fun runLocked(scope: CoroutineScope): Any? {
        val guard = guard
        val owner = MutationOwner(priority, scope.coroutineContext[Job]!!)
        guard.acquire(owner)
        val mutex = guard.mutex
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // compareAndSet clears the owner only if it is still this call's owner, so a later
                // owner recorded on the guard is not erased.
                guard.currentOwner.compareAndSet(owner, null)
            }
        } finally {
            // Runs after the owner is cleared, and also when block throws, so the mutex is always
            // released.
            mutex.unlock(null)
        }
    }

    /**
     * The observer is registered before the loop starts reading, so it is in place for every
     * element. Nothing is emitted until the first element arrives.
     */
    private suspend fun emitAnimatorScale(collector: FlowCollector<Float>) {
        val resolver = resolver
        // false means changes to descendant URIs of uri are not reported.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each element signals a change of the observed setting
            for (change in channel) {
                // Reads the current value through context's resolver on each element and ignores
                // the element's content; 1.0f is used when the setting is absent.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            // Runs when the channel closes, when emit throws, or when the collecting coroutine is
            // cancelled.
            resolver.unregisterContentObserver(observer)
        }
    }
}

// Holders (docs/names.md, "Merged classes: login, sign-out, remove users"): the sign-in's method is its
// LoginProvider, the social account the provider's ProviderSignInResult, the view model the
// LoginViewModel, its loading state the ProgressState (import aliases above).

/** The prefix of the provider's fields in the sign-in data ("google" + "Id", ...). */
private val LoginProvider.key: String
    get() = analyticsValue

/** The e-mail address entered for the e-mail sign-in. */
private val LoginViewModel.email
    get() = emailAddress

/** The downloaded avatar is the one shown. */
private val LoginViewModel.autoAvatar
    get() = avatarVisible

/** A picked picture is the avatar shown. */
private val LoginViewModel.pickedAvatar
    get() = avatarPending

/**
 * Used on every exit path of sendSignInData, apart from a rethrown cancellation, to set the view
 * model's progress back to NONE.
 */
private fun LoginViewModel.setLoadingState(state: ProgressState) = setProgress(state)

/** The user's data were saved: the account's data are synced, then the login ends. */
private fun LoginViewModel.onUserDataSaved() = startSyncing()

/** The account was made: its data are synced, then the login ends. */
private fun LoginViewModel.onAccountCreated() = startSyncing()

/** The avatar file of the sign-in (automatic_avatar or picked_avatar) as Base64 (a block run off the main thread). */
@Suppress("FunctionName")
private fun AvatarDataTask(avatarType: String, completion: Any?, kind: Int): suspend CoroutineScope.() -> String = {
    android.util.Base64.encodeToString(java.io.File(AvatarStore.avatarDir() + avatarType).readBytes(), android.util.Base64.NO_WRAP)
}
