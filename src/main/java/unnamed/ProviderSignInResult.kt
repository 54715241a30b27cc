package unnamed

/**
 * What a sign-in provider (Google, Apple, Facebook, the credential manager) answers: success with
 * the account's id, name, e-mail and picture address, or failure with an error text. A failure with
 * no error is a sign-in the user backed out of.
 */
data class ProviderSignInResult(
    val success: Boolean,
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val profilePictureUrl: String? = null,
    val error: String? = null,
) {
    /** The form the Java callers use: the last argument is Kotlin's mask of defaulted arguments (all null). */
    constructor(success: Boolean, id: String?, name: String?, email: String?, profilePictureUrl: String?, error: String?, mask: Int) :
        this(success, id, name, email, profilePictureUrl, error)

    /** The picture address under the name SignInUserCoroutine reads it by. */
    val info: String?
        get() = profilePictureUrl

    /** The picture address under the name LoginViewModel reads it by. */
    val avatarUrl: String?
        get() = profilePictureUrl
}
