/*
 * Turns a credential-manager sign-in into one ProviderSignInResult, delivered through the
 * callback. handleCredential requests a credential and maps a cancellation or a request error to a
 * failed result. It accepts only a CustomCredential of one of the two ID-token types, and on
 * success reports the token, display name, email and a resized picture address. When no credential
 * exists, it falls back to fetchOpenIdConfig, which gives the same callback to an OpenID discovery
 * fetch so that flow reports the result instead. The callback must be assigned before either
 * method runs.
 */
package unnamed

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

class CredentialSignInHandler {
    /**
     * Reading this lateinit property before it is assigned throws, so set it before calling
     * handleCredential or fetchOpenIdConfig.
     */
    lateinit var callback: (ProviderSignInResult) -> Unit

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun handleCredential(activity: BaseActivity, credentialRequest: CredentialRequest) {
        // Catch order matters: the cancellation and no-credential exceptions are subtypes of
        // GetCredentialException, so they must come before the general clause or it would take
        // them first.
        val credentialResponse = try {
            AudioLog(12)
                .requestCredential(activity, credentialRequest) as GetCredentialResponse
        } catch (e: GetCredentialCancellationException) {
            // A user cancel gives a failed result with no error text and is not recorded with
            // ErrorReporter.
            val callback3 = this.callback
            callback3.onResult(
                ProviderSignInResult(false)
            )
            return
        } catch (e: NoCredentialException) {
            // No result is sent here; the OpenID discovery flow started by fetchOpenIdConfig
            // delivers it later.
            fetchOpenIdConfig(activity)
            return
        } catch (e: GetCredentialException) {
            // Any other request failure is recorded, and its text is returned as the error.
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
        // A credential that is not a CustomCredential, or is one of another type, falls through to
        // the "Invalid credential type" result at the end.
        if (credential is CustomCredential) {
            val type = credential.type as String
            if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" ||
                type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
            ) {
                val data = credential.data as Bundle
                val googleIdTokenCredential = try {
                    UiHelpers.parseGoogleIdCredential(data)
                } catch (e: GoogleIdParseException) {
                    // A credential that cannot be parsed is handled like a request error: it is
                    // recorded and reported with its text.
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
                // A null or empty token gives "No ID in credential" instead of a success.
                if (googleIdToken != null && !googleIdToken.isEmpty()) {
                    val displayName = googleIdTokenCredential.displayName
                    val uri = googleIdTokenCredential.profilePictureUri
                    // With no picture uri this stays null. Otherwise any trailing size suffix is
                    // swapped, so an address ending in "=s96-c" comes out ending in "=s128-c", and
                    // one with no suffix just gains it.
                    val resize = uri?.toString()?.let { ImageUrlHelper.resize(it, "=s128-c") }
                    val callback = callback
                    callback.onResult(
                        ProviderSignInResult(
                            success = true,
                            id = googleIdToken,
                            name = displayName,
                            email = googleIdTokenCredential.id,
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

    fun fetchOpenIdConfig(activity: BaseActivity) {
        val callbackHolder = SignInFlowState()
        callbackHolder.listener = CallbackHolder(4)
        // The listener keeps only this last assignment, the handler's own callback, so the
        // discovery flow reports to the same receiver as handleCredential.
        callbackHolder.listener = callback

        // This is the OpenID Connect discovery document address for the accounts issuer.
        val uri = Uri.parse("https://accounts.google.com/.well-known/openid-configuration")

        val asyncTask = OpenIdConfigTask(callbackHolder, activity, 5)

        MiscUiUtils.requireNonNull(uri, "openIDConnectDiscoveryUri cannot be null")

        // All three fields (the discovery uri, the continuation that holds the flow state and
        // activity, and no failure) are set before execute starts the fetch.
        val openIdFetchTask = OpenIdFetchTask()
        openIdFetchTask.discoveryUri = uri
        openIdFetchTask.callback = asyncTask
        openIdFetchTask.failure = null

        openIdFetchTask.execute()
    }
}

/** The callback's call as the handler names it. */
private fun ((ProviderSignInResult) -> Unit).onResult(result: ProviderSignInResult) = invoke(result)

/** A Google account picture's address at the size asked ("=s128-c": 128 pixels, cropped), in place of the size it has. */
private object ImageUrlHelper {
    fun resize(url: String, size: String): String = url.replace(Regex("=s\\d+(-c)?$"), "") + size
}
