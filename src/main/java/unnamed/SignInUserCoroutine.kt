/*
 * Implements two suspend lambdas in one state machine, chosen by the kind byte that each
 * constructor sets. The fields are shared between the kinds, so each field holds a different type
 * depending on kind, and create rebuilds a copy of the same kind before every run. The channel
 * loop keeps its iterator and scope in fields across suspensions, and for each element it launches
 * an ApplyValueCoroutine on that scope. The sign-in path sends the token, plus the email and name
 * when they are non-null, to the user endpoint. It then clears progress and, only while the view
 * model's screen is still active, routes the response to an error message, a profile update, or
 * storing the user and syncing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed
import com.zalberio.completetrainerapps.api.data.APIUser

import com.zalberio.completemusicreadingtrainer.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import androidx.compose.runtime.MutableFloatState as FloatState
import kotlinx.coroutines.channels.ChannelResult.Failed as FailedChannelResult
import unnamed.LoginProvider as LoginStepKind

// Kind 0 launches work for the latest value read from a channel; kind 1 signs the user in.
class SignInUserCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set just before the first suspending call starts; on a later resume it tells invokeSuspend
     * to take the resumed value instead of starting the call again.
     */
    var started: Boolean = false
    /**
     * 0 for the channel loop and 1 for sign-in; create and invokeSuspend read it to decide how to
     * cast the shared fields.
     */
    val kind: Byte
    /**
     * For kind 1 this is the LoginViewModel; for kind 0 it stays null until the loop starts and
     * then holds the channel iterator across suspensions.
     */
    var viewModelOrIterator: Any? = null
    /**
     * For kind 1 this is the sign-in step; for kind 0 it is the CoroutineScope that create stores
     * from its value argument, and launched work runs in it.
     */
    var stepOrScope: Any? = null
    /**
     * For kind 1 this and the next three fields hold the provider result, token, email and name;
     * for kind 0 they hold the channel, the float target and the two value states.
     */
    val source: Any?
    val tokenOrTarget: Any?
    val emailOrFirstState: Any?
    val nameOrSecondState: Any?

    constructor(
        viewModel: LoginViewModel,
        step: LoginStepKind,
        signInResult: ProviderSignInResult,
        token: String,
        email: String?,
        name: String?,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        kind = 1
        viewModelOrIterator = viewModel
        stepOrScope = step
        source = signInResult
        tokenOrTarget = token
        emailOrFirstState = email
        nameOrSecondState = name
    }

    /**
     * Leaves viewModelOrIterator and stepOrScope null; create supplies the scope, and the first
     * run supplies the iterator.
     */
    constructor(
        channel: ReceiveChannel<Any?>,
        target: FloatState,
        first: ValueState<*>,
        second: ValueState<*>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        kind = 0
        source = channel
        tokenOrTarget = target
        emailOrFirstState = first
        nameOrSecondState = second
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SignInUserCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * For kind 0 the value argument is the receiving scope, which is kept in the copy; kind 1
     * ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> {
                val copy = SignInUserCoroutine(
                    source as ReceiveChannel<Any?>,
                    tokenOrTarget as FloatState,
                    emailOrFirstState as ValueState<*>,
                    nameOrSecondState as ValueState<*>,
                    completion
                )
                copy.stepOrScope = value
                copy
            }

            else -> SignInUserCoroutine(
                viewModelOrIterator as LoginViewModel,
                stepOrScope as LoginStepKind,
                source as ProviderSignInResult,
                tokenOrTarget as String,
                emailOrFirstState as String?,
                nameOrSecondState as String?,
                completion
            )
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        when (kind.toInt()) {
            0 -> {
                val channel = source as ReceiveChannel<Any?>
                val iterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                if (started) {
                    // On resume, the pending hasNext answer arrives as the result, and the
                    // iterator and scope are restored from the fields saved before suspending.
                    iterator = viewModelOrIterator as ChannelIterator<Any?>
                    scope = stepOrScope as CoroutineScope
                    Results.throwOnFailure(result)
                    hasNext = result
                } else {
                    Results.throwOnFailure(result)
                    scope = stepOrScope as CoroutineScope
                    iterator = channel.iterator()
                    // Saved before the suspending hasNext call so that the next resume can restore
                    // them.
                    stepOrScope = scope
                    viewModelOrIterator = iterator
                    started = true
                    // hasNext may suspend until an element arrives or the channel closes; when it
                    // answers directly, the loop runs without suspending.
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return hasNext
                    }
                }
                while (hasNext as Boolean) {
                    val next = iterator.next()
                    // Prefer a value already waiting in the channel over the one just read
                    val received = channel.tryReceive()
                    // Nothing waiting gives null, so the element just read is used; otherwise that
                    // element is dropped, e.g. with 3 and 5 queued, next reads 3 and the launched
                    // work gets 5.
                    val latest: Any? = received.getOrNull()
                    // Launching does not wait for the apply work to finish, so the loop goes on
                    // reading while earlier applies may still run.
                    Builders.launch(
                        scope,
                        null,
                        null,
                        ApplyValueCoroutine(
                            latest ?: next,
                            tokenOrTarget as FloatState,
                            emailOrFirstState as ValueState<*>,
                            nameOrSecondState as ValueState<*>,
                            null,
                            1
                        ),
                        3
                    )
                    stepOrScope = scope
                    viewModelOrIterator = iterator
                    started = true
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return hasNext
                    }
                }
                return Unit
            }

            else -> {
                val signInResult = source as ProviderSignInResult
                val providerEmail = signInResult.email
                val providerInfo = signInResult.info
                val step = stepOrScope as LoginStepKind
                val viewModel = viewModelOrIterator as LoginViewModel

                val response: ApiResponse<APIUser>
                try {
                    val outcome: Any?
                    if (started) {
                        // On resume, the request's response is the resumed value; a failed resume
                        // throws into the catch below.
                        Results.throwOnFailure(result)
                        outcome = result
                    } else {
                        Results.throwOnFailure(result)
                        val token = tokenOrTarget as String
                        val email = emailOrFirstState as String?
                        val name = nameOrSecondState as String?
                        val p = buildMap<String, String>(8) {
                            put("token", token)
                            if (email != null) {
                                put("email", email)
                            }
                            if (name != null) {
                                put("name", name)
                            }
                        }
                        val timeout = 30.toDuration(DurationUnit.SECONDS)
                        // A serializer lookup failure becomes an ApiException, which the general
                        // Exception catch below turns into the general error message.
                        val serializer = try {
                            ApiResponse.serializer(APIUser.serializer())
                        } catch (e: Exception) {
                            throw ApiException("Unable to decode the response", e)
                        }
                        // Set before the request, so a suspended call resumes into the branch
                        // above instead of sending the request again.
                        started = true
                        outcome = (suspend { ApiClient.request("user", HttpMethod.GET, p, null, null, timeout, serializer) }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    response = outcome as ApiResponse<APIUser>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure clears progress, shows the general error and ends without
                    // touching the user.
                    viewModel.setProgress(ProgressState.NONE)
                    LoginViewModel.showErrorMessage(R.string.error_api_general)
                    return Unit
                }

                // Progress is cleared for every received response, before the screen check.
                viewModel.setProgress(ProgressState.NONE)
                val screenName = viewModel.screenName
                // If the view model's screen is no longer among the active screens, the response
                // is dropped once progress has been cleared.
                if (!AppContainer.shared.activeScreens.contains(screenName)) {
                    return Unit
                }

                val user = response.data
                val status = response.status

                when {
                    // For the code step, not finding data is an error; for other steps, the
                    // provider's name, info and email are used to fill the profile.
                    status == ResponseStatus.DATA_NOT_FOUND -> {
                        if (step == LoginStepKind.CODE) {
                            LoginViewModel.showErrorMessage(R.string.sign_in_code_error)
                        } else {
                            viewModel.updateProfile(signInResult.name, providerInfo, providerEmail)
                        }
                    }

                    // A SUCCESS without data falls through to the last branch and shows the
                    // general error.
                    status == ResponseStatus.SUCCESS && user != null -> {
                        val email = user.email
                        val name = user.name
                        val trimmedName = name?.trim()
                        val trimmedEmail = email?.trim()
                        // A name or email counts only when it is non-empty after trimming, e.g. a
                        // name of only spaces gives hasName false.
                        val hasName = !trimmedName.isNullOrEmpty()
                        val hasEmail = !trimmedEmail.isNullOrEmpty()

                        when {
                            // Here updateProfile receives the server's untrimmed name and email
                            // and no provider info.
                            step == LoginStepKind.CODE && (!hasName || !hasEmail) -> {
                                // Incomplete user data: continue with what the server returned
                                viewModel.user.value = user
                                viewModel.updateProfile(name, null, email)
                            }

                            // A name is enough for the code step; other steps also need the
                            // shouldAskForUserInfoAtNextSignIn preference to be false.
                            hasName && (step == LoginStepKind.CODE || !(PreferenceStore.get(PreferenceKeys.shouldAskForUserInfoAtNextSignIn) as Boolean)) -> {
                                // The name is present and no prompt is needed
                                AppContainer.shared.userStore().setUser(user)
                                viewModel.startSyncing()
                            }

                            else -> {
                                // Covers other steps without a name, or with the preference set,
                                // by keeping the user and filling the profile from the server name
                                // plus the provider's info and email.
                                viewModel.user.value = user
                                viewModel.updateProfile(name, providerInfo, providerEmail)
                            }
                        }
                    }

                    else -> {
                        LoginViewModel.showErrorMessage(R.string.error_api_general)
                    }
                }
                return Unit
            }
        }
    }
}

// Holders (docs/names.md, "Merged classes: login, sign-out, remove users"): the sign-in's step is its LoginProvider,
// the animated target a MutableFloatState, a failed channel read kotlinx's ChannelResult.Failed
// (import aliases above); the screens still open are the container's entry keys.
private val AppContainer.activeScreens: AppContainer.EntryKeys
    get() = knownKeys
