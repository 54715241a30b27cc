/*
 * Reads a seek bar's thumb, tick-mark drawable and tick tint from its style attributes, keeps the
 * tick drawable tinted, and draws one copy of it at each step along the track. loadFromAttributes
 * must run first, because it fills the drawable and tint fields that applyTint and drawTicks use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Helper that draws tick marks on a seek bar and applies their tint.
 */
public final class SeekBarHelper extends ResultHandler {
    /**
     * Holds the tick-mark drawable read from attribute index 1, not the seek bar's own thumb.
     */
    public Drawable thumb;

    public ColorStateList tintList = null;

    public PorterDuff.Mode tintMode = null;

    public boolean hasTintList = false;

    public boolean hasTintMode = false;

    public final SeekBarView seekBar;

    public SeekBarHelper(SeekBarView view) {
        super(view);
        seekBar = view;
    }

    public final void applyTint() {
        if (thumb != null && (hasTintList || hasTintMode)) {
            // mutate gives this drawable its own state, so tinting it leaves other users of the
            // same resource unchanged.
            thumb = thumb.mutate();
            if (hasTintList) {
                thumb.setTintList(tintList);
            }
            if (hasTintMode) {
                thumb.setTintMode(tintMode);
            }

            // Reapply the view's state to the tinted drawable
            if (thumb.isStateful()) {
                thumb.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTicks(Canvas canvas) {
        if (thumb != null) {
            final int count = seekBar.getMax();
            if (count > 1) {
                final int w = thumb.getIntrinsicWidth();
                final int h = thumb.getIntrinsicHeight();
                // A negative intrinsic size means none is set, and the bounds then fall back to a
                // 2x2 square around the origin.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                thumb.setBounds(-halfW, -halfH, halfW, halfH);

                // For example, width 200, paddings 10 and 10 and max 4 give spacing 45. The loop
                // then draws max+1 ticks, at x = 10, 55, 100, 145 and 190.
                final float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight()) / (float) count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    thumb.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                // Undoes the translations so later drawing on the same canvas is unaffected.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttrResID) {
        // The passed style attribute is ignored: the seek bar style attribute is always used.
        super.loadFromAttributes(attrs, com.zalberio.completemusicreadingtrainer.R.attr.seekBarStyle);

        final SeekBarView seekBar = this.seekBar;
        final Context ctx = seekBar.getContext();
        final StyledAttributes attributes = StyledAttributes.obtain(
                ctx, attrs,
                StyleableIds.seekBar, com.zalberio.completemusicreadingtrainer.R.attr.seekBarStyle);
        final TypedArray typedArray = (TypedArray) attributes.typedArray;
        StyleableUtils.recordAttributes(
            seekBar, seekBar.getContext(), StyleableIds.seekBar, attrs, (TypedArray) attributes.typedArray, com.zalberio.completemusicreadingtrainer.R.attr.seekBarStyle
        );

        final Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        final Drawable tickMark = attributes.getDrawableFromResource(1);
        // Detaches the previous tick drawable so it stops invalidating the view before it is
        // replaced.
        if (thumb != null) {
            thumb.setCallback(null);
        }
        thumb = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            // Applies any tint already set by an earlier load. The tint read below is applied by
            // the final call.
            applyTint();
        }
        seekBar.invalidate();

        if (typedArray.hasValue(3)) {
            // The current tintMode is passed as the fallback for the stored int.
            tintMode = TintModeUtils.parseTintMode(
                    typedArray.getInt(3, -1),
                    tintMode
            );
            hasTintMode = true;
        }

        if (typedArray.hasValue(2)) {
            tintList = attributes.getColorStateList(2);
            hasTintList = true;
        }

        // All attribute reads must come before this call; neither attributes nor typedArray is
        // read afterwards.
        attributes.recycle();

        applyTint();
    }
}
