package unnamed

class ReportCoroutine(private val owner: CustomDrillState, private val kind: Byte) {

    suspend operator fun invoke() {
        if (kind == 0.toByte()) {
            owner.reload()
            return
        }
        // Nothing happens when the save is not confirmed.
        if (owner.confirmSave()) {
            if (owner.hasProgram() || owner.customProgramUID != null) {
                owner.discardTopEntries()
            } else {
                val programChapterUid = owner.customProgramChapterUID
                val currentDrill = owner.drill
                        ?: throw IllegalStateException("Required value was null.")
                LaunchHelper.launchDrill(0, programChapterUid, 0, drillData = currentDrill.serialize())
            }
        }
    }
}
