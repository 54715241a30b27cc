package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.serializer
import unnamed.ApiException as ApiDecodeException
import unnamed.LoginStep as EmailCodeStep
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EmailAuthCodeCoroutine(private val owner: LoginViewModel, private val email: String, private val kind: Byte) {

    suspend operator fun invoke() {
        if (kind == 0.toByte()) {
            owner.submitEmail(email)
            return
        }
        val response = try {
            // The request is passed a 30-second timeout.
            val timeout = 30.toDuration(DurationUnit.SECONDS)
            val body = ApiClient.emailBody(email)
            val deserializer = try {
                ApiResponse.serializer(String.serializer())
            } catch (e: Exception) {
                // A failure to build the deserializer is wrapped with a decode message.
                throw ApiDecodeException("Unable to decode the response", e)
            }
            ApiClient.request(
                endpoint = "emailAuthCode/create",
                method = HttpMethod.POST,
                args = null,
                body = body,
                user = null,
                timeout = timeout,
                deserializer = deserializer
            )
        } catch (e: CancellationException) {
            // Cancellation leaves the progress state untouched
            throw e
        } catch (e: Exception) {
            owner.setProgress(ProgressState.NONE)
            LoginViewModel.showApiError()
            return
        }
        // Progress is cleared on both success and failure, before the flow check.
        owner.setProgress(ProgressState.NONE)

        // The response is applied only while this login flow is still active; otherwise the step
        // change and error display are skipped.
        if (AppContainer.shared.flows.isActive(owner.flowId)) {
            if (response.status == ResponseStatus.SUCCESS) {
                owner.step.setValue(EmailCodeStep.EMAIL_CODE)
            } else {
                LoginViewModel.showApiError()
            }
        }
    }
}

// Holders: the names this file gives the API client's pieces (docs/names.md, "Merged classes:
// login, sign-out, remove users"). ApiDecodeException is ApiException, EmailCodeStep the LoginStep (import
// aliases above).

/** kotlinx's String serializer (R8's object read). */
private object pz4 {
    val a = String.serializer()
}

/** The request with this file's parameter names: query is the request's arguments, headers its user. */
private suspend fun <R> ApiClient.request(
    endpoint: String,
    method: HttpMethod,
    query: Map<String, Any?>?,
    body: String?,
    headers: com.zalberio.completetrainerapps.api.data.APIUser?,
    timeout: Duration,
    deserializer: DeserializationStrategy<R>,
): R = request(endpoint, method, query, body, headers, timeout, deserializer)

/** The screens still open (the navigation session), as this file names them. */
private val AppContainer.flows: EditorSession
    get() = editorSession

/** The login flow's id: its screen's entry. */
private val LoginViewModel.flowId: String
    get() = screenName

private fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}


