/*
 * Classifies a text selection with an Android TextClassifier and keeps the latest result, with one
 * icon slot per action, in Compose state. classifyInBackground drops empty text and collapsed
 * selections and runs a ClassifierTask in the given coroutine context. classifyText skips a repeat
 * of the last text and selection, and holds the mutex only while it reads and writes lastResult,
 * so the classifier call itself runs unlocked.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TextClassificationHelper constructor(
    context: CoroutineContext,
    val appContext: Context,
    private val settings: ClassificationSettings,
    private val localePreferences: TextLocaleList?,
) : TextClassifierSource {
    private val scope: CoroutineContext = context
    var textClassifier: TextClassifier? = null
    @JvmField val mutex = Mutex()
    @JvmField val lock = Any()

    /**
     * Null until the first classification finishes, and guarded by mutex in classifyText.
     */
    @JvmField val lastResult = mutableStateOf<TextClassificationResult?>(null)

    suspend fun classifyText(
        text: CharSequence,
        selection: TextRange,
        classifier: TextClassifier
    ) {
        // The early return leaves classifyText from inside withLock, which still releases the
        // lock.
        mutex.withLock {
            val last = lastResult.value
            // Skip if the text and selection are the same as before.
            if (last != null && selection == last.selection && Objects.equals(
                    text,
                    last.text
                )
            ) return
        }
        // min and max order the ends, so a reversed TextRange(5, 2) still gives a request from 2
        // to 5.
        val selectionStart = selection.min
        val selectionEnd = selection.max
        val saneRange = TextClassification.Request.Builder(text, selectionStart, selectionEnd)
            .setDefaultLocales(buildLocaleList())
            .build()

        val classification = classifier.classifyText(saneRange)
        val result = buildResult(text, selection, classification)
        mutex.withLock {
            lastResult.value = result
        }
    }

    fun buildResult(
        text: CharSequence,
        selection: TextRange,
        classification: TextClassification
    ): TextClassificationResult {
        // icons gets exactly one entry per action, in order, so icons[i] belongs to actions[i].
        val indices = classification.actions.size
        val icons = ArrayList<Drawable?>(indices)
        for (i in 0 until indices) {
            val action: RemoteAction = classification.actions[i]
            // The first action always keeps its icon, and later ones keep theirs only if
            // shouldShowIcon is true; otherwise the slot is null.
            val nullable = if (i == 0 || action.shouldShowIcon()) {
                action
            } else {
                null
            }
            icons += nullable
                ?.icon
                ?.loadDrawable(appContext)
        }
        return TextClassificationResult(
            text,
            selection,
            classification,
            icons
        )
    }

    /**
     * Uses every configured locale in order, or else only the first current locale.
     */
    fun buildLocaleList() = if (localePreferences != null) {
        LocaleList(
            *localePreferences.map { it.platformLocale }.toTypedArray()
        )
    } else {
        LocaleList(
            TextLocaleList.current[0].platformLocale,
        )
    }

    suspend fun classifyInBackground(
        text: CharSequence,
        selection: TextRange
    ) {
        // A collapsed selection has equal start and end, so nothing is classified.
        if (text.length == 0 || selection.collapsed) return
        withContext(
            scope,
            ClassifierTask(this, BlockTask(selection, null, this, text), null, 6),
        )
    }
}
