package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

/** STAND-IN (see ContextMenuItems): an item from the text classifier; a negative actionIndex is the classification itself. */
public final class ClassificationItem {
    public final TextClassification classification;
    public final int actionIndex;
    public final Drawable icon;

    public ClassificationItem(TextClassification classification, int actionIndex, Drawable icon) {
        this.classification = classification;
        this.actionIndex = actionIndex;
        this.icon = icon;
    }
}
