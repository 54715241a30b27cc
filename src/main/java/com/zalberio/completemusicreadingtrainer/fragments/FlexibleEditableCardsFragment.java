package com.zalberio.completemusicreadingtrainer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalberio.completemusicreadingtrainer.R;

import core.ui.cards.EditableCardsHelper;
import d.l.v;

public class FlexibleEditableCardsFragment extends
        FlexibleSpaceWithFloatingActionButtonFragment implements
        EditableCardsHelper.OnPositionChangedListener {

    public LinearLayout cardsList;
    public LinearLayout cardsLeft;
    public LinearLayout cardsRight;

    public EditableCardsHelper editableCardsHelper;

    public boolean inEditMode = false;
    public boolean hasBeenInEditMode = false;

    /**
     * @return true if this fragment is always in edit mode
     */
    public boolean isAlwaysInEditMode() {
        return false;
    }

    /**
     * @return true if the user can enter edit mode. By default we always return
     *         true, but subclasses can override this method to disable edit
     *         mode.
     */
    public boolean canEnterEditMode() {
        return true;
    }

    /**
     * @return true if the fragment is currently in edit mode and false
     *         otherwise
     */
    public boolean shouldBeInEditMode() {
        // Always-in-edit-mode is checked first, so it wins even when canEnterEditMode() returns
        // false.
        if (isAlwaysInEditMode()) {
            return true;
        } else if (!canEnterEditMode()) {
            return false;
        } else {
            return inEditMode;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateMenuIcon(Menu menu) {
        super.updateMenuIcon(menu);

        if (inEditMode) {
            menu.findItem(R.id.menu_edit).setIcon(R.drawable.ic_close);
        } else {
            menu.findItem(R.id.menu_edit).setIcon(R.drawable.ic_edit);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match those read in onCreateView.
        outState.putBoolean("isInEditMode", inEditMode);
        outState.putBoolean("hasBeenInEditMode", hasBeenInEditMode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canHandleMenuItem(int id) {
        if (id == R.id.menu_edit) {
            // The edit item is handled only when the user can actually switch modes.
            return (canEnterEditMode() && !isAlwaysInEditMode());
        } else {
            return activity.canHandleMenuItem(id);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initCardLists() {
        LinearLayout borderContainer = (LinearLayout) rootView
                .findViewById(R.id.list_of_cards);
        if (borderContainer != null) {
            cardsList = borderContainer;
        } else {
            // the cards are in a two column layout
            cardsLeft = (LinearLayout) rootView
                    .findViewById(R.id.list_of_cards_left);
            cardsRight = (LinearLayout) rootView
                    .findViewById(R.id.list_of_cards_right);
            // In two columns cardsList refers to the left column. In one column cardsLeft and
            // cardsRight stay null.
            cardsList = cardsLeft;
        }

        editableCardsHelper = new EditableCardsHelper(activity, this,
                scrollView, cardsList, cardsLeft, cardsRight);
    }

    /**
     * Shows the floating action button again if the fragment is in edit mode
     */
    @Override
    public void restoreEditMode() {
        if (shouldBeInEditMode()) {
            resumeFab();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Flags are restored before super.onCreateView so they are set while the view is built.
        if (savedInstanceState != null) {
            // restore edit mode
            inEditMode = savedInstanceState.getBoolean("isInEditMode");
            hasBeenInEditMode = savedInstanceState.getBoolean("hasBeenInEditMode");
        }

        // call super to complete creating the view
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * OnPositionChangedListener
     */
    @Override
    public void onPositionChanged(int viewPosition) {
    }

    /**
     * Sets or unsets the edit mode state
     *
     * @param editMode true to enter edit mode, false to leave it
     * @param animate pass true to animate the cards
     * @param scrollAnimation pass true to animate the scrolling to the previous percentage
     */
    public void setEditMode(boolean editMode, boolean animate, boolean scrollAnimation) {

        // Requests that contradict the fragment's rules leave every flag, the button and the menu
        // unchanged.
        if (editMode && !canEnterEditMode()) {
            // edit mode can't be entered
            return;
        } else if (!editMode && isAlwaysInEditMode()) {
            // a fragment that is always in edit mode can never leave it
            return;
        }

        inEditMode = editMode;

        // hasBeenInEditMode is only ever set here, never cleared, so it records any entry since
        // creation or restore.
        if (inEditMode) {
            hasBeenInEditMode = true;
        }

        // Uses the effective state rather than the requested flag.
        if (shouldBeInEditMode()) {
            hideRightText(); // hide it right away, whether animate was true or not
            resumeFab();
        } else {
            suppressFab();
            animateRightTextIn(animate);
        }

        /* Changes the icon in the actionbar */
        activity.invalidateOptionsMenu();

        if (animate) {
            if (scrollAnimation) {
                final int scrollPercentage = maxScrollY > 0 ? getScrollY() * 100 / maxScrollY : 0;
                editableCardsHelper.animateCardsWithListener(new v.b_2() {
                    @Override
                    public void a(v transition) {
                    }

                    @Override
                    public void b(v transition) {
                        // maxScrollY is read again when this callback runs, and the scroll happens
                        // only if edit mode is still on at that time.
                        if (inEditMode) {
                            scrollView.smoothScrollTo(0, maxScrollY * scrollPercentage / 100);
                        }
                    }

                    @Override
                    public void c(v transition) {
                    }

                    @Override
                    public void d(v transition) {
                    }

                    @Override
                    public void e(v transition) {
                    }
                });
            } else {
                editableCardsHelper.animateCards();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            toggleEditMode(true, true);
            return true;
        }

        return false;
    }

    /**
     * Toggles edit mode
     *
     * @param animate pass true to animate the cards
     * @param scrollAnimation pass true to animate the scrolling to the previous percentage
     */
    public void toggleEditMode(boolean animate, boolean scrollAnimation) {
        // Toggles from the effective state, so a fragment that is always in edit mode asks to
        // leave it, which setEditMode rejects.
        setEditMode(!shouldBeInEditMode(), animate, scrollAnimation);
    }
}
