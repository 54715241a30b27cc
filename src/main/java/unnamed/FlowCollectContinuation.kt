/*
 * Collects a flow of target.value into an AnimationCollector built from the given interpolator,
 * start coordinates and easing.
 */
package unnamed

suspend fun collectAnimation(target: AnimationTarget, interpolator: Interpolator2, startX: Float, startY: Float, easing: FloatEasing) {
    observeAsFlow { target.value }.collect(AnimationCollector(interpolator, startX, startY, easing))
}
