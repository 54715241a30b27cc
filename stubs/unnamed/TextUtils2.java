/*
 * Returns a view's canonical class name, and a ViewGroup's direct children in order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN: the Facebook SDK's ViewHierarchy helpers: a view's class name and its children. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static String getClassName(View view) {
        return view.getClass().getCanonicalName();
    }

    public static List getChildren(View view) {
        ArrayList children = new ArrayList();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }
}
