package unnamed

/**
 * The custom training screen's add (TensorUtils.composeCustomDrillsList hands it to the screen
 * scaffold, kind 3, for a signed-in user out of edit mode): the custom training wizard opens over
 * the screen's route (ActionTask2 kind 11), as the older version's list's add button did, for a
 * new program or one to join.
 */
class ViewModelEffectLambda(private val viewModel: SuspendSourceD, completion: Any?, private val kind: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        ActionTask2(viewModel.route, 11).invoke()
    }
}
