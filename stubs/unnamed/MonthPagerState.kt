package unnamed

import androidx.compose.runtime.mutableIntStateOf
import kotlin.coroutines.Continuation

/**
 * STAND-IN for the date picker's months list state (Compose foundation's LazyListState, as
 * DeleteDrillJob kind 2 names it): the month page shown; scrollToPage shows a page at once (no
 * scrolling animation on this host). The stand-in date picker (androidx.compose.material3.DatePickerKt)
 * draws the days of its page.
 */
class MonthPagerState(page: Int) {
    private val page = mutableIntStateOf(page)

    val currentPage: Int
        get() = page.intValue

    companion object {
        @JvmStatic
        fun scrollToPage(pager: MonthPagerState, page: Int, continuation: Continuation<*>): Any? {
            pager.page.intValue = page
            return Unit
        }
    }
}

/** The date picker's years (DeleteDrillJob kind 2's bounds): Kotlin's IntRange. */
typealias YearBounds = IntRange

val IntRange.firstYear: Int
    get() = first

/** The date picker's month (DeleteDrillJob kind 2). */
typealias CalendarMonth = androidx.compose.material3.internal.CalendarMonth
