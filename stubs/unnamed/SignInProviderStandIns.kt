// STAND-INS for the Google and Apple sign-in services (Play services' availability check, the
// Credential Manager's Google ID request, Google's sign-in intent, Apple's web sign-in), under the
// names LoginViewModel.startLogin gives them; see README "Stand-ins". The services are not rebuilt:
// Play services are missing on this host, and each sign-in ends as one the user backed out of (a
// failed result without an error), so the login screen stops its progress and shows nothing.
package unnamed

import android.app.Activity
import android.content.Context

/** Play services' GoogleApiAvailability: the services are missing here (SERVICE_MISSING, 1). */
class PlayServicesAvailability private constructor() {
    fun check(context: Context, minVersion: Int): Int = SERVICE_MISSING

    companion object {
        const val SERVICE_MISSING = 1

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

/** A Google sign-in: its answer goes to the callback. */
class GetGoogleDataRequest {
    @JvmField
    var callback: ((ProviderSignInResult) -> Unit)? = null

    /** The Credential Manager's sign-in: no credential is given on this host (backed out). */
    suspend fun requestCredential(activity: Activity, request: CredentialRequest) {
        callback?.invoke(ProviderSignInResult(false))
    }

    /** Google's sign-in activity: not on this host (backed out). */
    fun signInWithIntent(activity: Activity) {
        callback?.invoke(ProviderSignInResult(false))
    }
}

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
