// Stand-in for androidx.core's ColorStateListInflaterCompat (see README "Stand-ins"): a colour
// state list from its XML, through the platform's own inflater.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;

public final class ColorStateListInflater {
    public static final ThreadLocal cache = new ThreadLocal();

    private ColorStateListInflater() {
    }

    public static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme) throws Exception {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
