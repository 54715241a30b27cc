// Stand-in for Compose Foundation's androidx.compose.foundation.pager.PagerState (Compose UI cannot
// be had here; see README "Stand-ins"): the page a pager shows. Whole pages only: no drag, fling
// or offset between pages; a scroll, animated or not, moves straight to its page.
package androidx.compose.foundation.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableIntStateOf

abstract class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) {
    private val currentPageState = mutableIntStateOf(currentPage)

    /** How many pages there are. */
    abstract val pageCount: Int

    /** The page shown. */
    val currentPage: Int
        get() = currentPageState.intValue

    /** Always 0: the stand-in shows whole pages. */
    val currentPageOffsetFraction: Float
        get() = 0f

    /** The drags and other interactions of the pager. */
    val interactionSource: MutableInteractionSource = MutableInteractionSource()

    /** Shows page, kept within the pages there are. */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        currentPageState.intValue = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    /** As scrollToPage: the stand-in does not animate. */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float>? = null) {
        scrollToPage(page, pageOffsetFraction)
    }
}

/** The scope of one page's content. */
interface PagerScope
