/*
 * Animation listener bound to one DrillFragment. When the animation starts, it asks the fragment
 * to animate the wheel buttons in. When it ends, it animates the small wheel out, but only if the
 * fragment has a small wheel view with at least one button.
 */
package com.zalberio.completemusicreadingtrainer.fragments.drills;

import android.view.animation.Animation;

public class DrillFragment$2 implements Animation.AnimationListener {
    public final DrillFragment fragment;
    public DrillFragment$2(DrillFragment drillFragment) {
        fragment = drillFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (DrillFragment.getSmallWheelView(fragment) != null) {
            if (DrillFragment.getSmallWheelButtons(fragment).size() > 0) {
                DrillFragment.animateSmallWheelOut(fragment);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        DrillFragment.animateWheelButtonsIn(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
