/*
 * Holds one shared LayoutParams whose width and height of -2 mean WRAP_CONTENT.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class LayoutConstants {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
}
