/*
 * Animator listener that tells its DrillFragment the wheel animation has ended once the animator
 * it is attached to finishes.
 */
package com.zalberio.completemusicreadingtrainer.fragments.drills;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DrillFragment$4 extends AnimatorListenerAdapter {
    public final DrillFragment fragment;
    public DrillFragment$4(DrillFragment drillFragment) {
        fragment = drillFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DrillFragment.onWheelAnimationEnded(fragment);
    }
}
