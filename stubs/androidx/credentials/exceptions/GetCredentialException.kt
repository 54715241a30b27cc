// STAND-IN for AndroidX Credential Manager's request failures (androidx.credentials.exceptions), as
// CredentialSignInHandler tells them apart; see CredentialManager.kt beside it.
package androidx.credentials.exceptions

/** A request for a credential failed. */
open class GetCredentialException(message: String?) : Exception(message)

/** The user backed out of the request. */
class GetCredentialCancellationException(message: String?) : GetCredentialException(message)

/** No credential is on the device for the request. */
class NoCredentialException(message: String?) : GetCredentialException(message)
