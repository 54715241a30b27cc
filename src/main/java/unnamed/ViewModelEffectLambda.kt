package unnamed

/**
 * The custom training screen's refresh (TensorUtils.composeCustomDrillsList hands it to the
 * screen scaffold, kind 3): a full cloud sync through the screen's view model (SuspendSourceD.perform).
 */
class ViewModelEffectLambda(private val viewModel: SuspendSourceD, completion: Any?, private val kind: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.perform()
    }
}
