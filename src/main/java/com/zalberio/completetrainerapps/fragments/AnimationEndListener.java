/*
 * Animator listener that acts only when an animation ends: it sets the given fragment's
 * animationDone flag and then calls its onAnimationFinished hook, and it ignores cancel, repeat
 * and start.
 */
package com.zalberio.completetrainerapps.fragments;

import android.animation.Animator;

class AnimationEndListener implements Animator.AnimatorListener {
    public final BaseFragment fragment;

    public AnimationEndListener(BaseFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.animationDone = true;
        this.fragment.onAnimationFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
