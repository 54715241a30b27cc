/*
 * Adds a floating action button to the collapsing header, placed at its end edge near the bottom
 * and carried up as the content scrolls. setupViews colours it from actionBarColor and reads its
 * margins, k positions it after the base header layout, and crossing fabMinTop shrinks or grows it
 * through hideFab and showFab with 200 ms scale animations while fabVisible records the state.
 */
package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import com.melnykov.fab.FloatingActionButton;

import helpers.ViewUtils;

public class FlexibleSpaceWithFloatingActionButtonFragment extends FlexibleSpaceFragment {

    public FloatingActionButton fab;
    public boolean fabVisible, fabDisabled;
    public int fabFadeStart, fabMinTop, fabMarginEnd, fabMarginTop;

    @Override
    public final void updateLayoutSizes() {
        super.updateLayoutSizes();

        // Fading starts at the smaller of statusBarHeight + insets.b and fabMinTop, so it never
        // starts above the line where the button hides.
        fabFadeStart = Math.min(statusBarHeight + insets.b, fabMinTop);
    }

    @Override
    public final void setupViews() {
        setupScrollableContent(false);

        fab = (FloatingActionButton) rootView.findViewById(2131362296);
        fab.setVisibility(View.VISIBLE);
        fab.setClickable(false);

        fab.setColorNormal(actionBarColor);
        fab.setColorPressed(ViewUtils.adjustBrightness(actionBarColor, 0.8f));
        fab.setColorRipple(ViewUtils.adjustBrightness(actionBarColor, 1.1f));

        // The fab is positioned with translations
        fabMinTop = u().getDimensionPixelSize(2131165747);
        fabMarginEnd = u().getDimensionPixelSize(2131165745);
        fabMarginTop = u().getDimensionPixelSize(2131165746);

        // Starts at zero scale; showFab grows it only after animationDone and while it sits at or
        // below fabMinTop.
        fab.setScaleX(0f);
        fab.setScaleY(0f);
    }

    public final void hideFab() {

        // Cancelling first lets a shrink override a grow still running; the fabVisible check keeps
        // repeated calls from restarting it.
        if (fabVisible) {

            fab.animate().cancel();
            fab.animate().scaleX(0f).scaleY(0f).setDuration(200).start();
            fabVisible = false;

            fab.setClickable(false);
        }
    }

    public final void showFab() {

        if (!fabVisible && animationDone && !fabDisabled) {

            // The click listener is attached only the first time, while the button is still
            // unclickable.
            if (!fab.isClickable()) {

                fab.setClickable(true);
                fab.setOnClickListener(new ImagePickerCallback(this, 0));
            }

            fab.animate().cancel();
            fab.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            fabVisible = true;
        }
    }

    public void onFabClick() { }

    @Override
    public final void k(int scrollY, boolean firstScroll, boolean dragging) {
        super.k(scrollY, firstScroll, dragging);

        // Example: headerHeight 600, a 56 px button, fabMarginTop 28 give 572; y is 572 - scrollY
        // with 0 and 572 as L3.b_2.g's other arguments.
        int totalFabSpace = headerHeight - fab.getWidth() + fabMarginTop;
        int x = headerContainer.getWidth() - insets.c - fab.getWidth() - fabMarginEnd;
        int y = (int) L3.b_2.g(totalFabSpace - scrollY, 0, totalFabSpace);
        fab.setTranslationX(x);
        fab.setTranslationY(y);
        if (y < fabMinTop) {
            hideFab();
            // Below fabFadeStart alpha is (y - insets.b) / (fabFadeStart - insets.b), not below 0:
            // insets.b 0, start 100 and y 50 give 0.5.
            if (y < fabFadeStart) {
                fab.setAlpha(Math.max(((float) (y - insets.b)) / (fabFadeStart - insets.b), 0.0f));
            }
        } else {
            if (fab.getAlpha() != 1) {
                fab.setAlpha(1);
            }
            showFab();
        }
    }
}
