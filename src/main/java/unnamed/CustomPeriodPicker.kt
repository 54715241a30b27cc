package unnamed

import android.content.res.Resources
import com.zalberio.completemusicreadingtrainer.R
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

class CustomPeriodPicker(private val viewModel : ProgressViewModel) : suspend (CoroutineScope) -> Unit
{
    /** The form SettingsApplier makes it in (a coroutine's continuation, none at the start). */
    constructor(viewModel : ProgressViewModel, @Suppress("UNUSED_PARAMETER") continuation : kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope : CoroutineScope)
    {
        val fromDate = viewModel.startMillis
        val toDate = viewModel.endMillis
        val resources : Resources = AppContainer.shared.appContext().resources
        val calendar1 = Calendar.getInstance()
        val curTimeMillis = CalendarUtils.roundDown(calendar1, Calendar.DAY_OF_MONTH, System.currentTimeMillis())
        // The start may be any day up to today, rounded down to the start of the day; a null
        // answer returns with nothing changed.
        val from = viewModel.queryLatestDate(resources.getString(R.string.statistics_custom_period_dialog_from_title), fromDate.longValue, CustomRange(Long.MIN_VALUE, curTimeMillis)) ?: return

        val timePlusOneWeek : Long
        // Keep the previous end when it is not before the new start. Otherwise default to start
        // plus seven days, capped at today. For example, a start of the 1st and a today of the 5th
        // give the 5th.
        if(toDate.longValue >= from)
        {
            timePlusOneWeek = toDate.longValue
        }
        else
        {
            calendar1.setTimeInMillis(from)
            calendar1.add(Calendar.DAY_OF_MONTH, 7)
            timePlusOneWeek = min(calendar1.getTimeInMillis(), curTimeMillis)
        }

        // The end picker is bounded to the range from the chosen start through today.
        val to = viewModel.queryLatestDate(resources.getString(R.string.statistics_custom_period_dialog_to_title), timePlusOneWeek, CustomRange(from, curTimeMillis))
        if(to != null)
        {
            // State and preferences change only once both dates are chosen.
            fromDate.longValue = from
            toDate.longValue = to
            Preferences.put(PreferenceKey.CUSTOM_PERIOD_FROM, arrayOf<Any>(), null, ProgressViewModel.formatDate(fromDate.longValue))
            Preferences.put(PreferenceKey.CUSTOM_PERIOD_TO, arrayOf<Any>(), null, ProgressViewModel.formatDate(toDate.longValue))
            // The period is set before periodValue() is saved, so the stored value reflects the
            // custom range.
            viewModel.period.value = StatisticsPeriod.CUSTOM
            Preferences.put(PreferenceKey.PERIOD, arrayOf<Any>(), null, viewModel.periodValue())
            viewModel.refresh()
        }
    }
}

// Holders: the names this file gives the statistics screen's period (docs/names.md, "Statistics page").

/** A range of days, both ends included (kotlin's LongRange, as queryLatestDate takes it). */
private typealias CustomRange = LongRange

/** The period chosen (the view model's rangeState) and its type. */
private typealias StatisticsPeriod = RangeType

@Suppress("UNCHECKED_CAST")
private val ProgressViewModel.period : androidx.compose.runtime.MutableState<Any?>
    get() = rangeState as androidx.compose.runtime.MutableState<Any?>

/** The period as it is stored (PreferenceKeys.statisticsPeriod). */
private fun ProgressViewModel.periodValue() : RangeType = getRange()

/** The statistics shown again for the new period. */
private fun ProgressViewModel.refresh() = updateStats()

/** A day as it is stored: yyyymmdd. */
private fun ProgressViewModel.Companion.formatDate(millis : Long) : Int = millisToDateInt(millis)

/** The preference store's set. */
private object Preferences {
    fun put(key : PreferenceStore, args : Array<Any>, preferences : android.content.SharedPreferences?, value : Any?) =
        PreferenceStore.set(key, args, preferences, value, 0)
}

/** The statistics screen's preference keys (PreferenceKeys). */
private object PreferenceKey {
    val CUSTOM_PERIOD_FROM : PreferenceStore = PreferenceKeys.statisticsCustomStart
    val CUSTOM_PERIOD_TO : PreferenceStore = PreferenceKeys.statisticsCustomEnd
    val PERIOD : PreferenceStore = PreferenceKeys.statisticsPeriod
}
