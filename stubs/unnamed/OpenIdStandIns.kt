// STAND-IN for AppAuth (net.openid.appauth)'s discovery of Google's OpenID configuration, which the
// Google sign-in falls back to when the Credential Manager has no account
// (CredentialSignInHandler.fetchOpenIdConfig), under the names the handler gives it. Google's web
// sign-in can't be had here: no document is fetched, and the sign-in ends as one the user backed
// out of (a failed result without an error). See README "Stand-ins".
package unnamed

import android.app.Activity
import android.net.Uri

/** The sign-in flow's state: who gets its result. */
class SignInFlowState {
    @JvmField
    var listener: Any? = null
}

/** AppAuth's configuration retrieval task: it answers at once, with no configuration. */
class OpenIdFetchTask {
    @JvmField var discoveryUri: Uri? = null
    @JvmField var callback: OpenIdConfigTask? = null
    @JvmField var failure: Exception? = null

    fun execute() {
        callback?.onFetched(null, failure)
    }
}

/** The configuration's answer (kind 5): without one, the flow's listener hears the sign-in ended. */
class OpenIdConfigTask(private val state: SignInFlowState, private val activity: Activity, private val kind: Int) {
    fun onFetched(configuration: Any?, failure: Exception?) {
        @Suppress("UNCHECKED_CAST")
        (state.listener as? (ProviderSignInResult) -> Unit)?.invoke(ProviderSignInResult(false))
    }
}
