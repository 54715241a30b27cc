package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN (see ContextMenuItems): a classifier item's click, which starts its intent. */
public final class ClassificationClick implements Function0 {
    public final Context context;
    public final TextClassification classification;

    public ClassificationClick(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public Object invoke() {
        if (this.classification.getIntent() != null) {
            this.context.startActivity(this.classification.getIntent());
        }
        return Unit.INSTANCE;
    }
}
