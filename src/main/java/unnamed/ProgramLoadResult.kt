package unnamed

/**
 * The answer of CustomProgramRepository.checkDrillAvailability: whether the program, chapter and
 * drill asked for are there; when not, the message to show (a string resource, none for a
 * signed-out user) and the action that goes back one level (A's navigateIfUnavailable). The
 * callers read the three values under several names each; all are the same values.
 */
class ProgramLoadResult(
    success: Boolean,
    messageRes: Int? = null,
    actionableMiscError: (() -> Unit)? = null
) {
    @JvmField val success: Boolean = success
    @JvmField val valid: Boolean = success
    @JvmField val available: Boolean = success

    @JvmField val messageRes: Int? = messageRes
    @JvmField val message: Int? = messageRes
    @JvmField val code: Int? = messageRes
    @JvmField val errorMessage: Int? = messageRes

    @JvmField val actionableMiscError: (() -> Unit)? = actionableMiscError
    @JvmField val action: (() -> Unit)? = actionableMiscError
    @JvmField val fallback: (() -> Unit)? = actionableMiscError
    @JvmField val callback: (() -> Unit)? = actionableMiscError
    @JvmField val onFailure: (() -> Unit)? = actionableMiscError
}
