/*
 * Animator listener that acts once its animation ends. It chains into animating the small wheel
 * buttons in when the fragment has any, and otherwise reports the wheel animation as ended.
 */
package com.zalberio.completemusicreadingtrainer.fragments.drills;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DrillFragment$3 extends AnimatorListenerAdapter {
    public final DrillFragment fragment;
    public DrillFragment$3(DrillFragment drillFragment) {
        fragment = drillFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (DrillFragment.getSmallWheelButtons(fragment).size() > 0) {
            DrillFragment.animateSmallWheelButtonsIn(fragment);
        } else {
            DrillFragment.onWheelAnimationEnded(fragment);
        }
    }
}
