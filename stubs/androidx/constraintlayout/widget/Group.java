// Stand-in for androidx's constraint Group (an AAR; see README "Stand-ins"): an invisible view
// naming the views of its layout it groups (the attribute constraint_referenced_ids: their
// names, comma-separated).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends View {
    private final String referenced;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        String names = "";
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                names = attrs.getAttributeValue(i);
            }
        }
        referenced = names;
    }

    public int[] getReferencedIds() {
        return java.util.Arrays.stream(referenced.split(",")).map(String::trim).filter(n -> !n.isEmpty())
            .mapToInt(n -> getResources().getIdentifier(n, "id", getContext().getPackageName())).filter(id -> id != 0).toArray();
    }
}
