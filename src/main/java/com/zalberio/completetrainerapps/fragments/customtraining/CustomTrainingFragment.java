/*
 * Shows the user's custom programs as a list of cards, in one column or split across a left and a
 * right column, and lets the user switch an edit mode on and off. onCreateView restores the edit
 * flag from the saved bundle or from the repository and builds the DrillCardAdapter over the card
 * containers. It also styles the floating add button and applies window insets to it as margins.
 * onContentShown rebuilds every card from the repository's program IDs, where ID "0" is a fixed
 * info card. Edit mode is mirrored into programStore.editMode, and leaving it schedules sync 9
 * through syncHelper.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.fragments.BaseFragment;
import com.google.android.gms.internal.play_billing.q0_2;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import java.util.ArrayList;

import animation.ActionListener;
import animation.ActionResult;
import cards.DrillCardAdapter;
import common.ImageLoader;
import common.ItemStateListener;
import common.WindowInsetsHelper;
import diagnostics.Logger2;
import android.graphics.Insets;
import listeners.InsetsListener;
import logging.AppLog;
import programs.CustomProgramRepository;
import scroll.FabScrollListener;
import sync.LoadCallback;
import sync.SyncHelper;
import utils.ViewUtils;
import androidx.core.view.ViewCompat;

public class CustomTrainingFragment extends BaseFragment implements ItemStateListener {
    /**
     * Card positions passed to setCardState and removeCard follow the order of
     * programStore.getProgramIds for the current user.
     */
    public DrillCardAdapter listController;

    public SyncHelper syncHelper;

    public CustomProgramRepository programStore;

    /**
     * Saved under "isInEditMode" in onSaveInstanceState and read back at the start of
     * onCreateView.
     */
    public boolean inEditMode = false;

    /**
     * mainContainer is the container that new cards are added to. In the two-column layout it
     * points at leftColumn or rightColumn. In the single-column layout leftColumn and rightColumn
     * stay null, and onContentShown and the column split depend on that.
     */
    public LinearLayout mainContainer, leftColumn, rightColumn;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before setEditMode below reads inEditMode.
        if(savedInstanceState!=null) {
            inEditMode = savedInstanceState.getBoolean("isInEditMode");
        }

        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflateLayoutWithToolbar(R.layout.fragment_custom_training, 2131558517, container, ViewUtils.getAttributeResourceId(R.attr.cta_drawerIcon, activity));

        // The layout variant decides the mode: if single_column_container exists, one column is
        // used; otherwise both column containers are used and filling starts in the left one.
        View singleColumnContainer = rootView.findViewById(R.id.single_column_container);
        if(singleColumnContainer!=null) {
            mainContainer = (LinearLayout)singleColumnContainer;
        } else {
            leftColumn = (LinearLayout)rootView.findViewById(R.id.left_column_container);
            rightColumn = (LinearLayout)rootView.findViewById(R.id.right_column_container);

            mainContainer = leftColumn;
        }

        syncHelper = app.getSyncHelper();
        programStore = app.getCustomProgramRepository(true);

        // animate is false here because listController is not created until the next statement,
        // and only the animated branches use it. With false, this only sets the flag and
        // invalidates the options menu.
        setEditMode(inEditMode || programStore.editMode, false, false);

        listController = new DrillCardAdapter(activity, CustomTrainingFragment.this, (ScrollView)rootView.findViewById(R.id.scroll_view), mainContainer, leftColumn, rightColumn);

        FloatingActionButton addButton = (FloatingActionButton)rootView.findViewById(R.id.add_button);
        addButton.setColorNormal(actionBarColor);
        addButton.setColorPressed(ViewUtils.adjustBrightness(actionBarColor, 0.8f));
        addButton.setColorRipple(ViewUtils.adjustBrightness(actionBarColor, 1.1f));

        ObservableScrollView scrollView = (ObservableScrollView)rootView.findViewById(R.id.scroll_view);
        FabScrollListener onScrollChangedListener = new FabScrollListener(addButton);
        // The scroll listener gets the button's x value as its threshold.
        onScrollChangedListener.scrollThreshold = addButton.x;
        scrollView.setOnScrollChangedListener(onScrollChangedListener);

        addButton.setOnClickListener(new FabClickListener(0));

        // Keep the button clear of the system bars by turning window insets into margins
        ViewGroup.LayoutParams layoutParams = addButton.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            AppLog.warn("applySystemWindowInsetsAsMargin() called on a view that doesn't support margins");
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The margins from the layout are kept as the base, so the insets are added on top of
            // them rather than replacing them. InsetsListener reapplies the same base whenever the
            // insets change later.
            Insets initialMargins = Insets.of(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            WindowInsetsHelper.applyMargins(addButton, initialMargins, WindowInsetsHelper.getInstance().currentInsets());
            ViewCompat.setOnApplyWindowInsetsListener(addButton, new InsetsListener(5, addButton, initialMargins));
            // requestApplyInsets is only asked for when the button is already attached; insets
            // reach a view that is not attached yet once it is attached.
            if (addButton.isAttachedToWindow()) {
                addButton.requestApplyInsets();
            }
        }

        if (Logger2.getInstance()!=null) {
            ImageLoader.load(activity, "customdrills");
        }

        showContent(0);

        return rootView;
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isInEditMode", inEditMode);
    }


    @Override
    public final boolean hasExtraContent() {
        // Called on leaving. If editing, the sync that was held back during edit mode is scheduled
        // with no delay. The repository flag is cleared so the next onCreateView does not start in
        // edit mode. This always returns false.
        if(inEditMode) {
            syncHelper.scheduleSync(9, activity, 0);
        }

        programStore.editMode = false;
        return false;
    }


    @Override
    public final boolean canRefresh() {
        // Refresh is blocked while editing, in addition to any condition the base class applies.
        return super.canRefresh() && !inEditMode;
    }


    @Override
    public final void onContentShown() {
        // Nothing is rebuilt when y() is false.
        if(!y()) {
            return;
        }

        // Both columns are cleared and filling restarts on the left, because the previous build
        // may have left mainContainer pointing at the right column.
        if (leftColumn != null) {
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();

            mainContainer = leftColumn;
        } else {
            mainContainer.removeAllViews();
        }

        // batchMode stays true for the whole loop and is set back to false after it.
        syncHelper.batchMode = true;

        ArrayList<String> programIDs = programStore.getProgramIds(syncHelper.user);
        for (int i=0; i<programIDs.size(); i++) {
            String programID = programIDs.get(i);

            View.OnClickListener onClickListener;
            View.OnLongClickListener onLongClickListener;

            if (rightColumn != null) {
                // Switches to the right column at index (n+1)/2, before inflating, because
                // mainContainer is also the inflate parent. With 5 IDs the split is at 3, so cards
                // 0 to 2 go left and 3 to 4 go right; with 4 IDs it is at 2.
                if(i == (programIDs.size() + 1) / 2) {
                    mainContainer = rightColumn;
                }
            }

            // attachToRoot is false; the card is added explicitly once its listeners are set.
            View customDrillLayout = layoutInflater.inflate(R.layout.section_library_custom_drill_card, mainContainer, false);

            View cardOnTap = (RelativeLayout) customDrillLayout.findViewById(R.id.overlay);

            // ID "0" is the info card. It has fixed texts and icon, a CustomTrainingAction on tap,
            // and its overlay hidden.
            if (programID.equals("0")) {
                ((TextView) customDrillLayout.findViewById(R.id.custom_drill_title)).setText(R.string.custom_drill_item_first_card_line_1);
                ((TextView) customDrillLayout.findViewById(R.id.custom_drill_desc)).setText(R.string.custom_drill_item_first_card_line_2);
                ((ImageView) customDrillLayout.findViewById(R.id.custom_drill_icon)).setImageResource(R.drawable.image_info);

                onClickListener = new CustomTrainingAction(this, 1);
                onLongClickListener = new ItemClickListener(this, 2);

                cardOnTap.setVisibility(View.GONE);
            } else {
                // Every ID other than "0" returned by getProgramIds must have an entry in
                // getPrograms(), since program is dereferenced right away.
                final CustomProgram program = programStore.getPrograms().get(programID);
                ((TextView)customDrillLayout.findViewById(R.id.custom_drill_title)).setText(program.getDisplayName(syncHelper.user.getUID()));
                ((TextView)customDrillLayout.findViewById(R.id.custom_drill_desc)).setText(program.getDisplayDescription(syncHelper.user.getUID()));
                CustomProgramRepository.loadIcon(program, (ImageView)customDrillLayout.findViewById(R.id.custom_drill_icon), activity);

                onClickListener = new CardClickListener(3, program);
                onLongClickListener = new ItemClickListener(this, 2);

                // The creator gets the remove (code 0) and edit (code 1) overlay buttons. Anyone
                // else gets only leave (code 2). Each button gets its own ProgramButtonListener.
                if(program.getCreator()==syncHelper.user.getUID()) {
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_remove_program_button).setVisibility(View.VISIBLE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_edit_program_button).setVisibility(View.VISIBLE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_leave_art_program_button).setVisibility(View.GONE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_remove_program_button).setOnClickListener(new ProgramButtonListener(this, programID, 0));
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_edit_program_button).setOnClickListener(new ProgramButtonListener(this, programID, 1));
                } else {
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_remove_program_button).setVisibility(View.GONE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_edit_program_button).setVisibility(View.GONE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_leave_art_program_button).setVisibility(View.VISIBLE);
                    cardOnTap.findViewById(R.id.custom_drill_card_on_tap_leave_art_program_button).setOnClickListener(new ProgramButtonListener(this, programID, 2));
                }
            }

            customDrillLayout.setOnClickListener(onClickListener);
            customDrillLayout.setOnLongClickListener(onLongClickListener);

            // Move up (3) and move down (4) are wired for every card, including the "0" card.
            cardOnTap.findViewById(R.id.custom_drill_card_on_tap_move_up_program_button).setOnClickListener(new ProgramButtonListener(this, programID, 3));
            cardOnTap.findViewById(R.id.custom_drill_card_on_tap_move_down_program_button).setOnClickListener(new ProgramButtonListener(this, programID, 4));


            mainContainer.addView(customDrillLayout);
            // Sets the state of card i right after it is added, using the same index as
            // programIDs.
            updateItemState(i);
        }

        syncHelper.batchMode = false;
    }


    @Override
    public final void onContentReady() {
        // While editing, syncing waits until edit mode ends; toggleEditMode or hasExtraContent
        // then schedules it.
        if (!inEditMode) {
            syncHelper.scheduleSync(9, activity, 0);
        }
    }


    /**
     * Sets the flag and invalidates the menu so that updateMenu swaps the edit icon. The adapter
     * is only toggled when animate is true. maintainScrollPosition keeps the same relative scroll
     * position across the animated change.
     */
    public final void setEditMode(boolean newValue, boolean animate, boolean maintainScrollPosition) {
        inEditMode = newValue;
        activity.invalidateOptionsMenu();

        if(animate) {
            if(maintainScrollPosition) {
                int scrollPercent;
                final ObservableScrollView scrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
                // Example: content 3000 px in a 1000 px view gives a max scroll of 2000; scrollY
                // 500 gives 25. If the content grows to 4000 px, onFinish scrolls to 3000 * 25 /
                // 100 = 750. A max of 0 gives 0, which avoids dividing by zero.
                int oldMaxScroll = Math.max(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
                if (oldMaxScroll>0) {
                    scrollPercent = scrollView.getScrollY() * 100 / oldMaxScroll;
                } else {
                    scrollPercent = 0;
                }

                listController.toggleEditModeAnimated(new ActionListener() {
                    @Override
                    public void onStart(ActionResult actionResult) {

                    }

                    @Override
                    public void onComplete(ActionResult actionResult) {
                        // Completion goes through onFinish, where the scroll is restored.
                        onFinish(actionResult);
                    }

                    @Override
                    public void onError(ActionResult actionResult) {
                        throw null;
                    }

                    @Override
                    public void onPause(ActionResult actionResult) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(ActionResult actionResult) {
                        // The scroll position is only restored when the change was into edit mode.
                        if(inEditMode) {
                            ObservableScrollView scrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
                            int newMaxScroll = Math.max(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
                            int newScroll = newMaxScroll * scrollPercent / 100;
                            scrollView.smoothScrollTo(0, newScroll);
                        }
                    }

                    @Override
                    public void onStop() {

                    }
                });
            } else {
                listController.toggleEditMode();
            }
        }
    }


    public final void toggleEditMode() {
        // Leaving edit mode, or entering it when no sync is pending, toggles right away. Entering
        // while a sync is pending first runs sync 9. On success the method runs again and checks
        // syncPending again.
        if(inEditMode || !syncHelper.syncPending) {
            setEditMode(!inEditMode, true, true);

            // Mirrored into the repository so that a recreated fragment picks it up in
            // onCreateView.
            programStore.editMode = inEditMode;
            if(!inEditMode) {
                // Edits are synced one second after edit mode ends.
                syncHelper.scheduleSync(9, activity, 1000);
            }
        } else {
            syncHelper.sync(9, activity, new LoadCallback() {
                @Override
                public void onFailure() {
                    if (!y()) {
                        return;
                    }

                    q0_2.g(R.string.error_dialog_title, R.string.connection_error_dialog_message, new CustomTrainingAction(CustomTrainingFragment.this, 0));
                    // After a failed sync, edit mode is entered directly once the error dialog
                    // is shown.
                    if (!inEditMode) {
                        setEditMode(true, true, true);
                        // Mirrored into the repository, as on the direct path.
                        programStore.editMode = inEditMode;
                    }
                }

                @Override
                public void onSuccess() {
                    if (!y()) {
                        return;
                    }

                    toggleEditMode();
                }
            });
        }
    }


    /**
     * IDs that are unknown or already marked for deletion are ignored, so a repeated call removes
     * nothing twice. The position is looked up before removeProgram, while the ID is still in the
     * list. The card is removed from the adapter first, then from the repository, and the changes
     * are committed inside batch mode.
     */
    public final void deleteProgram(String programID) {
        syncHelper.batchMode = true;

        CustomProgram program = programStore.getPrograms().get(programID);
        if (program != null && !program.isMarkedForDeletion()) {
            int programPosition = programStore.getProgramIds(syncHelper.user).indexOf(programID);

            program.markForDeletion();
            listController.removeCard(programPosition, false, null);
            programStore.removeProgram(programID, false, false);

            syncHelper.commitChanges();
        }

        syncHelper.batchMode = false;
    }


    @Override
    public final void updateItemState(int position) {
        // The "0" card is never put into the edit state; every other card follows inEditMode.
        if(position == programStore.getProgramIds(syncHelper.user).indexOf("0")) {
            listController.setCardState(position, false, false, false);
        } else {
            listController.setCardState(position, inEditMode, false, false);
        }
    }


    @Override
    public final void updateMenu(Menu menu) {
        super.updateMenu(menu);

        if(inEditMode) {
            // Shows a done icon while editing; the edit icon otherwise.
            menu.findItem(R.id.action_edit).setIcon(R.drawable.ic_action_done_dark);
        } else {
            menu.findItem(R.id.action_edit).setIcon(R.drawable.ic_action_mode_edit_dark);
        }
    }


    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_edit) {
            toggleEditMode();
            return true;
        } else if (menuItem.getItemId() == R.id.action_refresh) {
            // A manual sync whose success handler does nothing here. Only a failure shows the
            // connection error dialog, and only when y() is true.
            syncHelper.sync(9, activity, new LoadCallback() {
                @Override
                public void onFailure() {
                    if(!y()) {
                        return;
                    }

                    q0_2.g(R.string.error_dialog_title, R.string.connection_error_dialog_message, new CustomTrainingAction(CustomTrainingFragment.this, 0));
                }

                @Override
                public void onSuccess() {

                }
            });
            return true;
        }

        return false;
    }


    @Override
    public final boolean isVisibleOption(int menuItemId) {
        if (menuItemId == R.id.action_refresh) {
            // Refresh is offered only when there is a user. Edit is offered only when the user has
            // two or more program IDs.
            return syncHelper != null && syncHelper.user != null;
        } else if (menuItemId == R.id.action_edit) {
            return programStore != null && programStore.getProgramIds(syncHelper.user).size() >= 2;
        }

        // All other items are decided by the activity.
        return activity.isMenuItemVisible(menuItemId);
    }


    @Override
    public final boolean isEnabledOption(int menuItemId) {
        if(menuItemId == R.id.action_refresh) {
            return true;
        }

        return activity.isMenuItemEnabled(menuItemId);
    }


    @Override
    public final void onConfirmAction() {
        // Both outcomes end the refresh indicator; a failure also shows the connection error
        // dialog.
        syncHelper.reload(9, new LoadCallback() {
            @Override
            public void onSuccess() {
                if(!y()) {
                    return;
                }

                onRefreshComplete();
            }

            @Override
            public void onFailure() {
                if(!y()) {
                    return;
                }

                onRefreshComplete();
                q0_2.g(R.string.error_dialog_title, R.string.connection_error_dialog_message, new CustomTrainingAction(CustomTrainingFragment.this, 0));
            }
        });
    }


    @Override
    public final void onPrepared2(int reason) {
        // Cards are rebuilt for reasons 0 and 7 only, and only once content has been shown.
        if((reason==0 || reason==7) && y() && contentShown) {
            onContentShown();
        }
    }

}
