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
}
