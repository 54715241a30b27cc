// STAND-IN for AndroidX Credential Manager (androidx.credentials), which can't be had here: the
// types CredentialSignInHandler names. No account is offered on this host: a request for a
// credential ends as a user who dismisses the account selector (a cancellation), and no account
// is signed in through it. See README "Stand-ins".
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialCancellationException

/** A credential the manager answers with: its type and its data. */
open class Credential(val type: String, val data: Bundle)

/** A credential of a type the platform does not know (a Google ID token's). */
class CustomCredential(type: String, data: Bundle) : Credential(type, data)

/** The manager's answer to a request. */
class GetCredentialResponse(val credential: Credential)

class CredentialManager private constructor() {
    /** The user backs out of the account selector: no credential. */
    fun getCredential(context: Context, request: Any): GetCredentialResponse =
        throw GetCredentialCancellationException("The account selector was dismissed")

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
