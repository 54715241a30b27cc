/*
 * Runs one of two profile updates as a suspending job, chosen by kind. Kind 0 trims the entered
 * name and ends early if it falls outside 3 to 32 characters or equals the account's current name.
 * Otherwise it shows loading and posts the name to user/name with a 30-second timeout. It then
 * either refreshes the user or shows a general error snackbar, clearing loading in both cases.
 * Kind 1 reads the avatar file on the IO dispatcher and passes its data to the view model as the
 * avatarData field, or shows the error snackbar if reading fails. Each kind has one suspension
 * point guarded by started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import com.zalberio.completemusicreadingtrainer.R
import com.zalberio.completetrainerapps.api.data.APIUser
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.KSerializer

class ProfileSaveJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set just before the kind's network or IO call, so the resumed call takes the result instead
     * of starting another.
     */
    @JvmField
    var started: Boolean = false

    /** 0 changes the user name, 1 uploads the avatar. */
    @JvmField
    val kind: Byte

    @JvmField
    val viewModel: ProfileViewModel

    @JvmField
    val account: APIUser

    /**
     * For kind 0 the raw name as typed, for kind 1 the path of the picked avatar file.
     */
    @JvmField
    val value: String

    /**
     * The (viewModel, account, value) parameter order builds kind 1 and the (value, account,
     * viewModel) order builds kind 0; create relies on this to copy the kind.
     */
    constructor(viewModel: ProfileViewModel, account: APIUser, value: String, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 1
        this.viewModel = viewModel
        this.account = account
        this.value = value
    }

    constructor(value: String, account: APIUser, viewModel: ProfileViewModel, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 0
        this.value = value
        this.account = account
        this.viewModel = viewModel
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<*>
        return when (kind.toInt()) {
            0 -> (create(scope, completion) as ProfileSaveJob).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as ProfileSaveJob).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        val value = this.value
        val account = this.account
        val viewModel = this.viewModel
        return when (kind.toInt()) {
            0 -> ProfileSaveJob(value, account, viewModel, completion)
            else -> ProfileSaveJob(viewModel, account, value, completion)
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        val value = this.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        val unit = Unit
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                val response: ApiResponse<*>?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the request's result becomes the response; any failure other
                    // than cancellation turns into a null response and so into the error snackbar.
                    response = try {
                        ResourceCloser.throwOnFailure(o)
                        o as ApiResponse<*>?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                    // For example "  ab " trims to "ab", two characters long, so the job ends with
                    // no request and no loading indicator.
                    val name = StringUtils.trim(value).toString()
                    // Names must be between 3 and 32 characters long
                    if (name.length < 3 || name.length > 32) {
                        return unit
                    }
                    val account = this.account
                    // An unchanged name also ends the job before any request.
                    if (name == account.name) {
                        return unit
                    }
                    viewModel.setLoading(true)
                    response = try {
                        val timeout = Durations.toDuration(30, DurationUnit.SECONDS)
                        val method = HttpMethod.POST
                        val body = ApiClient.userNameBody(name)
                        // A failure building the response serializer becomes an ApiException,
                        // which the outer catch then turns into a null response.
                        val serializer = try {
                            ApiResponse.serializer(APIUser.serializer()) as KSerializer<Any?>
                        } catch (e: Exception) {
                            throw ApiException("Unable to decode the response", e)
                        }
                        this.started = true
                        // started is set first so that, if the request suspends, the next
                        // invokeSuspend reads its ApiResponse from the resumed value.
                        val result = (suspend { ApiClient.request("user/name", method, null, body, account, timeout, serializer) }).startCoroutineUninterceptedOrReturn(this)
                        if (result === suspended) {
                            return suspended
                        }
                        result as ApiResponse<*>?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only a response with SUCCESS status refreshes the user; a null response or any
                // other status shows the short general error.
                if (response != null && response.status == ResponseStatus.SUCCESS) {
                    viewModel.setLoading(false)
                    ProfileViewModel.refreshUser()
                } else {
                    viewModel.setLoading(false)
                    AppContainer.shared.snackbars().show(R.string.error_api_general_short, null, null)
                }
                return unit
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                }
                // CancellationException is rethrown so cancelling the job is not reported as an
                // error; other failures show the snackbar, clear loading and end the job.
                val avatarData = try {
                    val result: Any?
                    if (started) {
                        ResourceCloser.throwOnFailure(o)
                        result = o
                    } else {
                        val loader = AvatarDataLoader(this.account, value, null, 1)
                        this.started = true
                        result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, loader, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    result as String?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppContainer.shared.snackbars().show(R.string.error_api_general_short, null, null)
                    viewModel.setLoading(false)
                    return unit
                }
                // The encoded avatar is sent as a one-entry map whose only key is avatarData; a
                // null result is passed on as a null value.
                val fields = Collections.singletonMap("avatarData", avatarData)
                viewModel.updateUser(fields)
                return unit
            }
        }
    }
}

// The profile jobs' view model is the my-account screen's (AccountScreen.kt).
private typealias ProfileViewModel = AccountViewModel

/**
 * The avatar's data for the upload (ProfileSaveJob 1 runs it on the IO dispatcher): the picture at
 * path, Base64-encoded as AccountViewModel.onAvatarPicked sends it; a missing file fails the job.
 */
private fun AvatarDataLoader(account: APIUser, path: String, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> String? = {
    android.util.Base64.encodeToString(java.io.File(path).readBytes(), android.util.Base64.NO_WRAP)
}
