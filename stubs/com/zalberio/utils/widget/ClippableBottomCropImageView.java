// Stand-in for the maker's unpublished utils library (see README "Stand-ins"): an image view that
// shows the bottom of its image (cropped from the top) and clips clipHeight pixels off its bottom.
package com.zalberio.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClippableBottomCropImageView extends ImageView {
    public int clipHeight;

    public ClippableBottomCropImageView(Context context) {
        this(context, null);
    }

    public ClippableBottomCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), Math.max(0, getHeight() - clipHeight));
        super.onDraw(canvas);
        canvas.restore();
    }
}
