package unnamed

import androidx.compose.runtime.MutableState
import com.zalberio.completemusicreadingtrainer.R
import com.zalberio.completetrainerapps.api.data.CustomProgram
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlin.time.Duration.Companion.seconds

/**
 * JOIN_CUSTOM_PROGRAM's join (CustomProgramScreens.joinScreen), as the older version's
 * JoinCustomProgramFragment joins: the signed-in user joins the program shared under the code
 * (POST customPrograms/join; CONFLICT, a member already, goes on as a join), the account is synced,
 * and the program here shared under the code opens, else the screen closes. An unknown code shows
 * SignOutActions.showNotFound, any other failure the general error. An empty code does nothing.
 */
object CustomProgramJoin {
    @JvmStatic
    fun join(route: String, code: String) {
        val user = AppContainer.shared.accountManager().currentUser() ?: return
        if (code.isEmpty()) return
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            val status = try {
                ApiClient.request("customPrograms/join", HttpMethod.POST, mapOf("shareUID" to code), null, user, 30.seconds,
                    ApiResponse.serializer(JsonElement.serializer())).status
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            when (status) {
                ResponseStatus.SUCCESS, ResponseStatus.CONFLICT -> {
                    AppContainer.shared.accountManager().sync(SyncScope.FULL)
                    val program = AppContainer.shared.customProgramRepository.programs.entries
                        .firstOrNull { it.key != "0" && code == it.value.getShareUID() }?.value
                    if (program != null) {
                        AppContainer.shared.editorSession.pushRoute(program, null, route)
                    } else {
                        AppContainer.shared.editorSession.close(route, false)
                    }
                }
                ResponseStatus.DATA_NOT_FOUND -> SignOutActions.showNotFound(this)
                else -> AppContainer.shared.messages().show(R.string.error_api_general, null, null)
            }
        }
    }
}

/**
 * SHARE_CUSTOM_PROGRAM's code for a program that has none yet (CustomProgramScreens.shareScreen), as
 * the older version's share screen gets it: a full sync, in which the server gives each program
 * its creator sends a code, then the program's code is shown; a failed sync shows the general error.
 */
object CustomProgramSharing {
    @JvmStatic
    fun requestCode(program: CustomProgram, code: MutableState<String?>) {
        AppContainer.shared.scope.launch(Dispatchers.Main) {
            if (AppContainer.shared.accountManager().sync(SyncScope.FULL)) {
                code.value = program.getShareUID()
            } else {
                AppContainer.shared.messages().show(R.string.error_api_general, null, null)
            }
        }
    }
}
