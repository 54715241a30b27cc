package unnamed

/**
 * The result of checking that a custom program drill can be loaded
 * (CustomProgramRepository.checkDrillAvailability): success, else the message to show (a string
 * resource, none when there is none) and the action that goes back to where the drill can be
 * found again (onFailure, the caller's actionableMiscError).
 */
class ProgramLoadResult(
    @JvmField val success: Boolean,
    @JvmField val errorMessage: Int? = null,
    actionableMiscError: (() -> Unit)? = null
) {
    @JvmField
    val onFailure: (() -> Unit)? = actionableMiscError

    /** success under the results screen's name. */
    @JvmField
    val valid: Boolean = success

    // The other callers' names of the same three values (ListState, CustomProgramViewModel3,
    // CloudSyncCoroutine, DataSyncTask).
    @JvmField
    val available: Boolean = success

    @JvmField
    val messageRes: Int? = errorMessage

    @JvmField
    val message: Int? = errorMessage

    @JvmField
    val code: Int? = errorMessage

    @JvmField
    val actionableMiscError: (() -> Unit)? = actionableMiscError

    @JvmField
    val action: (() -> Unit)? = actionableMiscError

    @JvmField
    val fallback: (() -> Unit)? = actionableMiscError

    @JvmField
    val callback: (() -> Unit)? = actionableMiscError
}
