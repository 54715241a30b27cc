package unnamed

import com.zalberio.completetrainerapps.api.data.CustomProgram

/**
 * A deleted program's writes, run under the repository's lock (SuspendableSyncTask 5; the same
 * writes as CustomProgramRepository.deleteProgram's): the stored titles of its drills go, and the
 * program order without it is stored.
 */
class ProgramRemoval(
    private val repository: CustomProgramRepository,
    private val program: CustomProgram,
    private val programId: String,
    private val links: List<*>,
    private val order: List<*>
) : () -> Unit {
    override fun invoke() {
        CustomProgramRepository.logLinks(programId, links.map { it as String })
        CustomProgramRepository.logProgramOrder(order.map { it as String })
    }
}
