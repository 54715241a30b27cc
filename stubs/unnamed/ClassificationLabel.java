package unnamed;

import android.view.textclassifier.TextClassification;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see ContextMenuItems): a classifier item's label content, its label text. */
public final class ClassificationLabel implements Function2<Composer, Integer, Unit> {
    public final TextClassification classification;

    public ClassificationLabel(TextClassification classification) {
        this.classification = classification;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        CharSequence label = this.classification.getLabel();
        BasicTextKt.BasicText(label == null ? "" : label.toString(), null, null, 0, false, 0, 0, composer, 0, 0xF6);
        return Unit.INSTANCE;
    }
}
