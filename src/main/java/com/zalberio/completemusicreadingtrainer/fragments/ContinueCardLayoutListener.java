/*
 * Copies the laid-out height of the continue card's content view onto the card's background view.
 * It then removes itself from the continue card's view tree observer, so it acts once per
 * registration, as soon as a nonzero height appears.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalberio.completemusicreadingtrainer.R;

/** Gives the continue card's background the height of the card content once it has been laid out. */
public class ContinueCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final MainFragment fragment;
    public final View cardContent;

    public ContinueCardLayoutListener(MainFragment fragment, View cardContent) {
        this.fragment = fragment;
        this.cardContent = cardContent;
    }

    @Override
    public void onGlobalLayout() {
        // A zero height means the content has not been measured yet, so the listener stays
        // registered and waits for a later layout pass.
        if (this.cardContent.getHeight() != 0) {
            final View viewById = this.fragment.continueCard.findViewById(R.id.continue_card_background);
            final ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            layoutParams.height = this.cardContent.getHeight();
            // Setting the params back is what makes the changed height take effect in the next
            // layout.
            viewById.setLayoutParams(layoutParams);
            this.fragment.continueCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
