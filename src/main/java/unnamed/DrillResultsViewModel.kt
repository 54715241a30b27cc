package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.zalberio.completetrainerapps.api.data.CustomProgram
import java.util.Locale

/**
 * The drill results' details (DrillUiUtils.DrillResultsDetails) over the results screen's view
 * model (DrillResultViewModel): the run's figures under the names the details read, the detail
 * row shown open, whether counts show as fractions, and the buttons' actions (back, retry, next).
 * The course progress is the custom program of a program drill (its stars, its unlocking); the
 * drill's configuration is its custom drill. The first commit keeps no per-clef statistics of a
 * run, so the statistics list is empty.
 */
class DrillResultsViewModel(@JvmField val screen: DrillResultViewModel) {
    /** The key of the detail row whose help text is open. */
    @JvmField
    val selectedDetailKey: MutableState<Any?> = mutableStateOf(null, structuralEqualityPolicy())

    /** Counts as "right/total" rather than percentages. */
    @JvmField
    val showAsFraction: MutableState<Any?> = mutableStateOf(false, structuralEqualityPolicy())

    /** The run's statistics by clef ("items"): none kept in the first commit. */
    @JvmField
    val results = StatisticsFields(emptyMap())

    val tooSlowCount: Int get() = screen.responseTimeExcess
    val correctCount: Int get() = screen.numberOfCorrectQuestions
    val questionCount: Int get() = screen.numberOfQuestions

    /** The correct answers the run lacked. */
    val missingCorrectCount: Int get() = screen.numberOfQuestions - screen.numberOfCorrectQuestions
    val totalScore: Int get() = screen.score
    val score: Int get() = screen.baseScore
    val timeBonus: Int get() = screen.timeBonus
    val isNewHighScore: Boolean get() = screen.isHighScore
    val highScore: Int get() = screen.previousScore

    /** The high score was matched. */
    val targetReached: Boolean get() = screen.isEqualScore
    val stars: Int get() = screen.stars
    val requiredStars: Int get() = screen.requiredStars
    val drillNumber: Int get() = screen.drillNumber
    val drillType: DrillMode get() = screen.drillType
    val minResponseTime: Int get() = screen.minimumResponseTime
    val maxResponseTime: Int get() = screen.maximumResponseTime
    val averageResponseTime: Int get() = screen.averageResponseTime

    /** A program drill's course: its custom program. */
    val progress: CustomProgram? get() = screen.customProgram

    /** The drill's configuration (a custom drill's). */
    val config: CustomDrill? get() = screen.customDrill

    fun hasStarRating(): Boolean = screen.hasRating

    fun isCourseDrill(): Boolean = screen.isCustomProgramDrill()

    fun isArcadeMode(): Boolean = screen.isArcade()

    fun hasCustomConfig(): Boolean = screen.isCustomDrill()

    fun isBuiltInDrill(): Boolean = !screen.isCustomDrill()

    /** A classic-mode level drill. */
    fun isChallenge(): Boolean = screen.isClassic()

    /** Back from the results. */
    fun onBackClick() {
        EditorSession.updateSelection(AppContainer.shared.editorSession, 1, screen.uid, 0)
    }

    fun onRetryClick() = screen.startDrill()

    fun onNextClick() = screen.openNextDrill()

    /** A detail row's help opens, or closes when it was the open one. */
    fun toggleDetail(key: String) {
        selectedDetailKey.value = if (selectedDetailKey.value == key) null else key
    }

    fun toggleFraction() {
        showAsFraction.value = !(showAsFraction.value as Boolean)
    }

    companion object {
        /** A response time in seconds with three decimals, as the older results screen showed it. */
        @JvmStatic
        fun formatResponseTime(milliseconds: Int, locale: Locale): String = String.format(locale, "%.3f", milliseconds / 1000.0) + "s"
    }
}

/** A run's statistics record: its fields by name. */
class StatisticsFields(@JvmField val fields: Map<String, Any?>)

