package unnamed

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

/**
 * Turns one credential request into a ProviderSignInResult passed to callback. callback is
 * lateinit and must be assigned before handleCredential or fetchOpenIdConfig runs.
 */
class CredentialSignInHandler {
    lateinit var callback: Function1<Any?, Any?>

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun handleCredential(activity: BaseActivity, credentialRequest: CredentialRequest) {
        // Every failure ends the call. Cancellation reports failure with no error text,
        // CredentialException switches to OpenID discovery instead, and SignInError is reported
        // and passed on as text.
        val credentialResponse = try {
            AudioLog(12)
                .requestCredential(activity, credentialRequest) as CredentialResponse
        } catch (e: CancelledException) {
            val callback3 = this.callback
            callback3.onResult(
                ProviderSignInResult(false)
            )
            return
        } catch (e: CredentialException) {
            fetchOpenIdConfig(activity)
            return
        } catch (e: SignInError) {
            ErrorReporter.recordException(e)
            val callback4 = this.callback
            callback4.onResult(
                ProviderSignInResult(
                    success = false,
                    error = e.toString()
                )
            )
            return
        }

        val credential = credentialResponse.credential
        if (credential is CustomStoredCredential) {
            val type = credential.type as String
            // Only these two Google ID token types are read; any other credential falls through to
            // "Invalid credential type".
            if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" ||
                type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
            ) {
                val data = credential.data as Bundle
                val googleIdTokenCredential = try {
                    UiHelpers.parseGoogleIdCredential(data)
                } catch (e: CredentialParsingException) {
                    ErrorReporter.recordException(e)
                    callback.onResult(
                        ProviderSignInResult(
                            success = false,
                            error = e.toString()
                        )
                    )
                    return
                }

                val googleIdToken = googleIdTokenCredential.idToken
                // A null or empty token is reported as "No ID in credential", never as success.
                if (googleIdToken != null && !googleIdToken.isEmpty()) {
                    val displayName = googleIdTokenCredential.displayName
                    val uri = googleIdTokenCredential.profilePictureUri
                    // Null when the credential has no picture URI; otherwise the URL goes through
                    // ImageUrlHelper.resize with the "=s128-c" suffix.
                    val resize = uri?.toString()?.let { ImageUrlHelper.resize(it, "=s128-c") }
                    val callback = callback
                    callback.onResult(
                        ProviderSignInResult(
                            success = true,
                            id = googleIdToken,
                            name = displayName,
                            email = googleIdTokenCredential.email,
                            profilePictureUrl = resize
                        )
                    )
                    return
                }

                val callback2 = this.callback
                callback2.onResult(
                    ProviderSignInResult(
                        success = false,
                        error = "No ID in credential"
                    )
                )
                return
            }
        }

        callback.onResult(
            ProviderSignInResult(
                success = false,
                error = "Invalid credential type"
            )
        )
    }

    /**
     * Fetches the Google OpenID discovery document; the result reaches callback through
     * OpenIdConfigTask, which holds callbackHolder.
     */
    fun fetchOpenIdConfig(activity: BaseActivity) {
        val callbackHolder = SignInFlowState()
        callbackHolder.listener = CallbackHolder(4)
        callbackHolder.listener = callback

        val uri = Uri.parse("https://accounts.google.com/.well-known/openid-configuration")

        val asyncTask = OpenIdConfigTask(callbackHolder, activity, 5)

        MiscUiUtils.requireNonNull(uri, "openIDConnectDiscoveryUri cannot be null")

        val openIdFetchTask = OpenIdFetchTask()
        openIdFetchTask.discoveryUri = uri
        openIdFetchTask.callback = asyncTask
        openIdFetchTask.failure = null

        openIdFetchTask.execute()
    }
}
