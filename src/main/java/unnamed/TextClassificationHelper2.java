/*
 * Connects Android text classification to a Compose text selection. rememberTextClassifier creates
 * and remembers a TextClassificationHelper on API 28 and above, and returns null on older
 * versions. applyTextClassification fills a ClassifierOutput. When the helper holds a cached
 * classification for the same text and timestamp, it turns that classification's entities or
 * action into ResultItems sent to output.listener, interleaved with textSelectCallback. Otherwise
 * it only calls textSelectCallback. ClassifierHelper.emitResults finishes the output whenever text
 * and note are both present. The two static factories are created once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.sync.Mutex;
import androidx.compose.runtime.Composer;

public abstract class TextClassificationHelper2 {
    public static final LazyNodeFactory textClassificationLocal;
    public static final DefaultClassifierFactory defaultClassifier;

    static {
        LocalDefaultFactory params = new LocalDefaultFactory((byte) 0);
        textClassificationLocal = new LazyNodeFactory(params, (byte) 1);
        defaultClassifier = new DefaultClassifierFactory((byte) 2);
    }

    public static final void applyTextClassification(ClassifierOutput outputList, Context context, boolean activeResolver, CharSequence textFeed, NoteValue noteValue, TextClassifierSource classifierSource, Function1 textSelectCallback) {
        CharSequence charSequence = textFeed;
        NoteValue noteValue2 = noteValue;
        TextClassifierSource textClassifierSource = classifierSource;
        ClassifierOutput output = outputList;
        // This is the fallback path taken below API 28, when the text, note or source is missing,
        // or when the source is not a TextClassificationHelper. Only the callback runs, and
        // results are emitted only if text and note both exist.
        if (Build.VERSION.SDK_INT < 28 || charSequence == null || noteValue2 == null || textClassifierSource == null || !(textClassifierSource instanceof TextClassificationHelper)) {
            textSelectCallback.invoke(output);
            if (!(charSequence == null || noteValue2 == null)) {
                ClassifierHelper.emitResults(output, context, activeResolver, charSequence, noteValue.timestamp);
            }
            return;
        }
        TextClassificationHelper textClassificationHelper = (TextClassificationHelper) textClassifierSource;
        long timestamp = noteValue2.timestamp;
        Object lock = textClassificationHelper.lock;
        Mutex mutex = textClassificationHelper.mutex;
        // tryLock does not wait. If the mutex is already held, the cache is skipped and the call
        // behaves like a cache miss.
        boolean acquired = mutex.tryLock(null);
        CachedResult cachedResult = null;
        // Reuse the last classification only if it was made for the same text and range.
        if (acquired) {
            CachedResult lastResult = (CachedResult) textClassificationHelper.lastResult.getValue();
            // A cached result is reused only when both its timestamp and its text match. The mutex
            // is released right after this check.
            cachedResult = lastResult == null || !NoteValue.isSameTimestamp(timestamp, lastResult.timestamp) || !GraphRequestUtils.objectsEqual(charSequence, lastResult.text) ? null : lastResult;
            mutex.unlock(null);
        }
        if (cachedResult == null) {
            textSelectCallback.invoke(output);
        } else {
            ArrayList drawables = cachedResult.drawables;
            TextClassification textClassification = cachedResult.classification;
            List items = TextClassificationUtils.getEntities(textClassification);
            int index = 0;
            // The first entity becomes item 0 with the first drawable. With no entities, a single
            // item with index -1 is added instead, but only if the classification has an icon or
            // label and also an intent or action.
            if (!items.isEmpty()) {
                ResultItem resultItem = new ResultItem(lock, textClassification, 0, (Drawable) drawables.get(0));
                output.listener.accept(resultItem);
            } else if ((IconHelper.getIcon(textClassification) != null || !TextUtils.isEmpty(ActionHelper.getLabel(textClassification))) && (ActionHelper.getIntent(textClassification) != null || ActionHelper.getAction(textClassification) != null)) {
                ResultItem resultItem2 = new ResultItem(lock, textClassification, -1, IconHelper.getIcon(textClassification));
                output.listener.accept(resultItem2);
            }
            // The callback runs after the first item and before the remaining ones, so that is the
            // order output.listener receives them in.
            textSelectCallback.invoke(output);
            List items2 = TextClassificationUtils.getEntities(textClassification);
            int length = items2.size();
            // Every entity is logged, but items are added here only from index 1, because index 0
            // was already added. With 3 entities, item 0 comes before the callback and items 1 and
            // 2 come after it. drawables must have an entry for each entity index.
            while (index < length) {
                IconHelper.logEntity(items2.get(index));
                if (index > 0) {
                    ResultItem resultItem3 = new ResultItem(lock, textClassification, index, (Drawable) drawables.get(index));
                    output.listener.accept(resultItem3);
                }
                index++;
            }
        }
        ClassifierHelper.emitResults(output, context, activeResolver, charSequence, noteValue.timestamp);
    }

    public static final TextClassifierSource rememberTextClassifier(TextClassifierSettings config, Composer composer) {
        TextClassifierSource textClassifierSource;
        // Both branches end the replace group before returning, which keeps Compose's group
        // structure balanced.
        composer.startReplaceGroup(430530635);
        if (Build.VERSION.SDK_INT < 28) {
            composer.endReplaceGroup();
            textClassifierSource = null;
        } else {
            Context localContext = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            CoroutineContext coroutineContext = (CoroutineContext) composer.consume(textClassificationLocal);
            // The non-short-circuit | makes all three changed() calls run, so each input is
            // compared and recorded on every composition.
            boolean invalid = composer.changed(coroutineContext) | composer.changed(localContext) | composer.changed(config);
            Object value = composer.rememberedValue();
            // EmptyHolder.INSTANCE marks a slot with nothing remembered yet. A new helper is also
            // built whenever the context, coroutine context or config changes.
            if (invalid || value == EmptyHolder.INSTANCE) {
                defaultClassifier.getClass();
                Object textClassificationHelper = new TextClassificationHelper(coroutineContext, localContext, WidgetType.EditableText, config);
                value = textClassificationHelper;
                composer.updateRememberedValue(value);
            }
            textClassifierSource = (TextClassifierSource) value;
            composer.endReplaceGroup();
        }
        return textClassifierSource;
    }
}
