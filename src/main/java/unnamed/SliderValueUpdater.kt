/*
 * Applies a slider change through the animator. It then snaps the view model to its current index
 * when the leftover offset is nonzero but under 0.001 in size, launching NavItem first if the
 * tracker is active.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class SliderValueUpdater(private val animator : Animator, private val viewModel : DelayedValue) : SliderValueListener
{

    override suspend fun applyValue(target : SliderScope, amount : Float) : Float
    {
        val value = animator.animate(target, amount, SliderValueContinuation(this, target, 1))
        // A negligible leftover offset is snapped back to the current index.
        if(viewModel.offset() != 0F && abs(viewModel.offset()) < 0.001)
        {
            val index = viewModel.currentIndex()
            // The launch only queues NavItem in the holder's scope, and moveTo below runs either
            // way.
            if(viewModel.tracker.isActive())
            {
                viewModel.scopeHolder.value.scope.launch(block = NavItem(viewModel, null, 2))
            }

            viewModel.moveTo(index, 0F, false)
        }
        else
        {
            viewModel.offset()
        }

        return value
    }
}
