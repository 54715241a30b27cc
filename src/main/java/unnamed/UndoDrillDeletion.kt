package unnamed

import com.zalberio.completetrainerapps.api.data.CustomProgramDrill

/**
 * The undo of the "drill deleted" message (DeleteDrillJob kind 1): the drill (its uid and
 * settings) goes back to its place among the drills of the drills screen's chapter, else of its
 * program, and the program is saved again.
 */
class UndoDrillDeletion(
    private val drillUid: String,
    private val drillString: String,
    private val viewModel: ListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val repository = AppContainer.shared.customProgramRepository
        val program = repository.programs[viewModel.customProgramUid] ?: return
        val chapterUid = viewModel.chapterUid
        val drills = if (chapterUid != null) program.findChapter(chapterUid)?.drills ?: return else program.drills
        val now = System.currentTimeMillis()
        drills.add(index.coerceIn(0, drills.size), CustomProgramDrill(now, now, drillUid, drillString))
        program.setVersion()
        repository.saveProgram(program, false, false)
    }
}
