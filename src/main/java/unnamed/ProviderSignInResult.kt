package unnamed

/**
 * What a sign-in provider (Google, Apple, Facebook, a sign-in code) hands back to the login screen:
 * success with the user's id at the provider and, where it gives them, name, e-mail and avatar;
 * or failure, with an error text when there is one.
 */
data class ProviderSignInResult(
    val success: Boolean,
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val avatarUrl: String? = null,
    val error: String? = null,
) {
    /** The form the Java and lowered callers use: every value, then the Kotlin defaults mask (not read). */
    constructor(success: Boolean, id: String?, name: String?, email: String?, avatarUrl: String?, error: String?, mask: Int) :
        this(success, id, name, email, avatarUrl, error)
}
