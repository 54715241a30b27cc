// STAND-INS for the Google and Apple sign-in services (Play services' availability check, the
// Credential Manager's Google ID request, Apple's web sign-in), under the names
// LoginViewModel.startLogin gives them; see README "Stand-ins". The services are not rebuilt: Play
// services answer, and the Google sign-in goes to the Credential Manager (CredentialSignInHandler,
// whose stand-in offers no account); each sign-in ends as one the user backed out of (a failed
// result without an error), so the login screen stops its progress and shows nothing.
package unnamed

import android.app.Activity
import android.content.Context

/** Play services' GoogleApiAvailability: the services answer (SUCCESS, 0). */
class PlayServicesAvailability private constructor() {
    fun check(context: Context, minVersion: Int): Int = SUCCESS

    companion object {
        const val SUCCESS = 0

        @JvmField
        val instance = PlayServicesAvailability()
    }
}

/** The least Play services version the sign-in asks for. */
object PlayServicesVersion {
    const val MIN = 0
}

/** The Credential Manager's Google ID option (GetGoogleIdOption) for the app's web client id. */
class GoogleIdOption(@JvmField val serverClientId: String)

/** The Credential Manager's request (GetCredentialRequest) of the given options. */
class CredentialRequest(@JvmField val options: List<GoogleIdOption>)

/**
 * Apple's web sign-in: its page's address is given to url. No web page is shown on this host: once
 * the address is set, the sign-in ends as backed out.
 */
class AppleSignInRequest {
    @JvmField
    var callback: ((ProviderSignInResult) -> Unit)? = null

    @JvmField
    val url = Page(this)

    class Page(private val request: AppleSignInRequest) {
        var value: String? = null
            set(address) {
                field = address
                if (address != null) {
                    request.callback?.invoke(ProviderSignInResult(false))
                }
            }
    }
}
