// Stand-in for hdodenhof's CircleImageView (an AAR; see README "Stand-ins"): the platform's
// ImageView (the picture is not cut to a circle).
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
