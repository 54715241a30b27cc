package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import actions.ActionListener;
import actions.ActionResult;
import callbacks.CardCallback;
import cards.DrillCardAdapter;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.fragments.customtraining.QuickCustomDrillsFragment;

public class FlexibleEditableCardsFragment extends
    FlexibleSpaceWithFloatingActionButtonFragment implements
    CardCallback {

  public LinearLayout cardsLayout, editLayout, actionLayout;
  public DrillCardAdapter cardsController;
  public boolean inEditMode = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // restore the edit mode from the saved state, if any
    if (savedInstanceState != null) {
      // This key must match the one written in onSaveInstanceState. It defaults to false.
      inEditMode = savedInstanceState.getBoolean("isInEditMode");
    }

    super.onCreateView(inflater, container, savedInstanceState);
    return null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Save the state of the fragment
    outState.putBoolean("isInEditMode", inEditMode);
  }

  // override in subclasses to disable editing mode
  public boolean isEditModeAllowed() {
    return true;
  }

  // be sure to always call this, don't just test against inEditMode, unless
  // that's really what you want
  public final boolean isInEditMode() {
    // QuickCustomDrillsFragment always counts as being in edit mode, even if isEditModeAllowed()
    // returns false for it.
    if(this instanceof QuickCustomDrillsFragment) {
      return true;
    } else {
      return isEditModeAllowed() && inEditMode;
    }
  }

  // be sure to always use this to set it, don't change the inEditMode var
  // manually!
  public final void setEditMode(final boolean editMode, boolean doAnimate,
      final boolean keepCurrentPercentage) {

    if (editMode && !isEditModeAllowed()) {
      return;
    }

    // QuickCustomDrillsFragment can never leave edit mode, so a request to turn it off is ignored.
    if(!editMode && this instanceof QuickCustomDrillsFragment) {
      return;
    }

    // The field is set before isInEditMode() is read below, so the buttons follow the new state.
    inEditMode = editMode;

    if (isInEditMode()) {
      // hide action button
      actionButtonHidden = true;
      actionButton.setVisibility(View.INVISIBLE);

      // show the FAB
      fabDisabled = false;
      showFab();
    } else {
      fabDisabled = true;
      hideFab();

      // show the action button again
      actionButtonHidden = false;
      // This only pops the button back in when it isn't nearly transparent. A running animation is
      // cancelled first so the scale reset isn't overridden.
      if (doAnimate && actionButton.getAlpha() >= 0.05f) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.animate().cancel();
        actionButton.setScaleX(0f);
        actionButton.setScaleY(0f);
        actionButton.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
      }
    }

    // refresh the menu so the edit icon is updated
    activity.invalidateOptionsMenu();

    // update cards stuff
    if (doAnimate) {
      if (keepCurrentPercentage) {
        // scroll back to the same relative position once the cards are updated
        int percentage = 0;
        if (maxScrollY > 0) {
          // The percentage is taken before the cards animate, because the animation changes
          // maxScrollY. Integer math: scrollY 150 of 600 gives 25. The guard avoids dividing by
          // zero when nothing scrolls.
          percentage = 100 * getScrollY() / maxScrollY;
        }
        final int finalPercentage = percentage;

        cardsController.animateLayoutWithListener(new ActionListener() {
          @Override
          public void onPause() {
          }

          @Override
          public void onResume() {
          }

          @Override
          public void onFinished(final ActionResult result) {
            // Finishing is routed to onEnd, so the scroll is restored from either callback.
            onEnd(result);
          }

          @Override
          public void onStart(final ActionResult result) {
          }

          @Override
          public void onStarted(final ActionResult result) {
          }

          @Override
          public void onCancel(final ActionResult result) {
          }

          @Override
          public void onEnd(final ActionResult result) {
            // This uses the raw field, so the scroll is restored only if edit mode is still on
            // when the animation ends. For example, 25 percent of a new maxScrollY of 800 scrolls
            // to 200.
            if (inEditMode) {
              scrollView.smoothScrollTo(0, maxScrollY
                  * finalPercentage / 100);
            }
          }
        });

      } else {
        cardsController.animateLayout();
      }
    }
  }

  public void toggleEditMode() {
    final boolean showEditLayout = !isInEditMode();
    setEditMode(showEditLayout, true, true);
  }

  @Override
  public void onCardAction(int cardIndex) {

  }

  @Override
  public boolean isVisibleOption(int itemId) {
    if (itemId == R.id.menuEdit) {
      // The edit item is hidden for QuickCustomDrillsFragment because it can't leave edit mode.
      return isEditModeAllowed() && !(this instanceof QuickCustomDrillsFragment);
    }

    return activity.isOptionVisible(itemId);
  }

  @Override
  public void onContentShown() {

    View contentWrapper = rootView
        .findViewById(R.id.editableCardsContentWrapper);
    if (contentWrapper != null) {
      // cards are in a single layout
      cardsLayout = (LinearLayout) contentWrapper;
    } else {
      // cards are split between edit and action layouts
      editLayout = (LinearLayout) rootView
          .findViewById(R.id.editableCardsEditLayout);
      actionLayout = (LinearLayout) rootView
          .findViewById(R.id.editableCardsActionLayout);
      // With split layouts, cardsLayout refers to the edit layout.
      cardsLayout = editLayout;
    }

    cardsController = new DrillCardAdapter(activity, this, scrollView,
        cardsLayout, editLayout, actionLayout);
  }

  @Override
  public final void onAnimationFinished() {
    // keep the FAB shown while in edit mode
    if (isInEditMode()) {
      fabDisabled = false;
      showFab();
    }
  }

  @Override
  public final void updateMenu(Menu menu) {
    super.updateMenu(menu);

    if (inEditMode) {
      menu.findItem(R.id.menuEdit).setIcon(R.drawable.menu_done);
    } else {
      menu.findItem(R.id.menuEdit).setIcon(R.drawable.menu_edit);
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menuEdit) {

      toggleEditMode();

      return true;
    }

    return false;
  }

}
