package unnamed;

import android.view.textclassifier.TextClassification;
import java.util.List;

/** R8-merged bag: only TextClassification's actions are here. */
public final class ClassificationUtils {
    private ClassificationUtils() {
    }

    public static List getActions(TextClassification classification) {
        return classification.getActions();
    }
}
