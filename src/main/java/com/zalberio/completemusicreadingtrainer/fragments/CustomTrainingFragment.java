/*
 * Shows the user's custom training programs as cards and lets them open, reorder, delete or leave
 * each program. Cards go into one column, or are split between a left and a right column when the
 * layout provides two. Program data comes from the app-wide SyncManager and CustomProgramHelper,
 * which this fragment shares with the rest of the app. Edit mode shows each card's action bar. It
 * is kept in a saved-state bundle and mirrored into the helper's enabled flag. Changes made
 * through the card buttons raise the sync manager's locked flag while the program list is touched,
 * and then schedule or mark a sync.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.os.Build;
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

import base.tools.ContextUtils;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.ClefChooserFragment;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import core.shared.common.CardAnimator;
import core.shared.common.DialogUtils;
import core.shared.common.ImageLoaderOptions;
import core.shared.common.SyncManager;
import d.a.a.b_2;
import d.a.a.h_2;
import d.l.v;

import java.util.Collections;
import java.util.List;

/**
 * Passes itself to its CardAnimator as the listener, so the animator and this fragment call into
 * each other for card positions and order saving.
 */
public class CustomTrainingFragment extends BaseFragment
        implements CardAnimator.Listener {

    /**
     * Shared with the app. Its locked flag is raised while cards are built or reordered, changed
     * is set after a write, and outdated decides whether edit mode must fetch first.
     */
    public SyncManager syncManager;
    /**
     * getProgramIds() holds the full stored order and getActiveProgramIds() the ids that get
     * cards; the two lists are indexed separately.
     */
    public CustomProgramHelper programHelper;
    /**
     * currentColumn is where the next card is added. In a single-column layout leftColumn and
     * rightColumn stay null, and buildCards tests leftColumn to tell the layouts apart.
     */
    public LinearLayout currentColumn, leftColumn, rightColumn;
    public CardAnimator cardAnimator;

    /**
     * Restored from the "isInEditMode" bundle key written by saveState.
     */
    public boolean editMode = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Read before setEditMode runs below, so a restored edit mode survives recreation.
        if (savedInstanceState != null) {
            editMode = savedInstanceState.getBoolean("isInEditMode");
        }

        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflateLayout(R.layout.fragment_base,
                R.layout.fragment_custom_training, container,
                ContextUtils.resolveThemeColor(activity,
                        R.attr.App_ActionBarCustomDrillsColor));

        // The presence of list_of_cards selects the single-column layout; otherwise both side
        // columns are looked up and filling starts on the left.
        View list = rootView.findViewById(R.id.list_of_cards);
        if (list != null) {
            currentColumn = (LinearLayout) list;
        } else {
            leftColumn = (LinearLayout) rootView.findViewById(R.id.list_of_cards_left);
            rightColumn = (LinearLayout) rootView.findViewById(R.id.list_of_cards_right);
            currentColumn = leftColumn;
        }

        syncManager = app.getSyncManager();
        programHelper = app.getCustomProgramHelper();

        // Enters edit mode if it was restored or if the helper is still enabled. With animate
        // false, setEditMode only sets the flag and refreshes the menu, so it can run before
        // cardAnimator exists.
        setEditMode((editMode || programHelper.isEnabled()), false, false);

        // Receives currentColumn as it stands now: either the single list or the left column.
        cardAnimator = new CardAnimator(activity, this,
                (ScrollView) rootView.findViewById(R.id.scrollView), currentColumn,
                leftColumn, rightColumn);

        FloatingActionButton fab = (FloatingActionButton) rootView
                .findViewById(R.id.bottomFloatingActionButton);
        fab.setColorNormal(actionBarColor);
        // Pressed colour is the action bar colour scaled by 0.8, ripple by 1.1.
        fab.setColorPressed(ContextUtils.scaleColor(actionBarColor, 0.8f));
        fab.setColorRipple(ContextUtils.scaleColor(actionBarColor, 1.1f));
        // Ties the button to the same scroll view that the card animator uses.
        fab.attachToScrollView((ObservableScrollView) rootView.findViewById(R.id.scrollView));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.navigateTo(
                        CustomTrainingWizardFragment.class, null);
            }
        });

        // The "customdrills" image is preloaded only when quick drills exist, the same test
        // openQuickDrills uses to pick its target.
        if (ContextUtils.getQuickDrills() != null) {
            ImageLoaderOptions.preloadImage(activity, "customdrills");
        }

        setupActionBar();

        return rootView;
    }

    /**
     * Loads the custom programs and shows an error if that fails.
     */
    @Override
    public void loadData() {
        // Both callbacks return early once the view is detached, since they may arrive after the
        // fragment's view is gone. An error still calls onDataLoaded and then offers a retry.
        syncManager.load(activity, new SyncManager.Listener() {

            @Override
            public void onError(int errorId) {
                if (!isViewAttached()) {
                    return;
                }

                onDataLoaded();
                showLoadError();
            }

            @Override
            public void onSuccess() {
                if (!isViewAttached()) {
                    return;
                }

                onDataLoaded();
            }

        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateMenuIcons(Menu menu) {

        super.updateMenuIcons(menu);

        // In edit mode the edit item shows a close icon, so the same item also leaves edit mode.
        if (editMode) {
            menu.findItem(R.id.menu_edit).setIcon(R.drawable.ic_close);
        } else {
            menu.findItem(R.id.menu_edit)
                    .setIcon(R.drawable.ic_edit);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // The key must match the one read in onCreateView.
        outState.putBoolean("isInEditMode", editMode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMenuItemEnabled(int menuItem) {
        // Editing is offered only with at least two ids in the full program list, and refresh only
        // once a current user is known. Any other item is decided by the activity.
        if (menuItem == R.id.menu_edit) {
            return (programHelper == null || programHelper.getProgramIds().size() < 2) ?
                    false : true;
        } else if (menuItem == R.id.menu_refresh) {
            return (syncManager == null || syncManager.currentUser == null) ?
                    false : true;
        }
        return activity.isMenuItemEnabled(menuItem);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPageSwipeable() {
        // Page swiping is blocked in edit mode.
        return super.isPageSwipeable() && !editMode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // Same action as a long press on a card: toggle with animation and scroll keeping.
            toggleEditMode(true, true);
            return true;
        } else if (item.getItemId() == R.id.menu_refresh) {
            fetchData();
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMenuItemAvailable(int menuItem) {
        // Refresh is always available here; whether it is enabled is decided in isMenuItemEnabled.
        if (menuItem == R.id.menu_refresh) {
            return true;
        } else {
            return activity.canHandleMenuItem(menuItem);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResumeRefresh() {
        // Rebuilds only after onCreateView has produced the views.
        if (isViewCreated) {
            buildCards();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buildCards() {
        if (!isViewAttached()) {
            return;
        }

        // Clears old cards and resets currentColumn to the left, because a previous build may have
        // ended on the right column.
        if (leftColumn != null) {
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            currentColumn = leftColumn;
        } else {
            currentColumn.removeAllViews();
        }

        // Held for the whole loop and released at the end.
        syncManager.locked = true;

        final List<String> programIds = programHelper.getActiveProgramIds();

        for (int i = 0; i < programIds.size(); i++) {

            final String programId = programIds.get(i);

            // The switch index is (n + 1) / 2, so the left column gets the extra card. For
            // example, with 5 programs i == 3 switches, giving indices 0–2 left and 3–4 right.
            // With 1 program the index is 1, which is never reached, so everything stays left.
            if (rightColumn != null
                    && i == (programIds.size() + 1) / 2) {
                currentColumn = rightColumn;
            }

            // Inflated against the column for layout parameters but not attached; it is added at
            // the end of the loop body.
            View card = layoutInflater.inflate(R.layout.card_custom_training,
                    currentColumn, false);

            final RelativeLayout actionBar = (RelativeLayout) card.findViewById(R.id.card_action_bar);

            View.OnClickListener openClickListener;
            // Id "0" is the quick drills card. It gets fixed texts and image, and its action bar
            // is hidden, so it has no edit, delete, leave or move buttons.
            if (programId.equals("0")) {

                ((TextView) card.findViewById(R.id.card_title))
                        .setText(R.string.quick_custom_drills_title);
                ((TextView) card.findViewById(R.id.card_text))
                        .setText(R.string.quick_custom_drills_text);
                ((ImageView) card.findViewById(R.id.card_image))
                        .setImageResource(R.drawable.custom_drills);
                openClickListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        openQuickDrills();
                    }
                };

                actionBar.setVisibility(View.GONE);

            } else {
                // Cards other than "0" need the program to be in getPrograms() and
                // syncManager.currentUser to be set, since both are dereferenced here.
                final CustomProgram program = programHelper.getPrograms()
                        .get(programId);
                ((TextView) card.findViewById(R.id.card_title))
                        .setText(program.getDisplayName(
                                syncManager.currentUser.getUID()));
                ((TextView) card.findViewById(R.id.card_text))
                        .setText(program.getDisplayDescription(
                                syncManager.currentUser.getUID()));
                ImageView cardImage = (ImageView) card.findViewById(R.id.card_image);
                // Maps the program's image key to a drawable; the same key is passed on when the
                // program is opened.
                switch (program.getImage()) {
                    case "completemusicreadingtrainer":
                        cardImage.setImageResource(R.drawable.classic_mode);
                        break;
                    case "level1":
                        cardImage.setImageResource(R.drawable.level1);
                        break;
                    case "level2":
                        cardImage.setImageResource(R.drawable.level2);
                        break;
                    case "level3":
                        cardImage.setImageResource(R.drawable.level3);
                        break;
                    case "customdrills":
                        cardImage.setImageResource(R.drawable.custom_drills);
                        break;
                    case "arcade":
                        cardImage.setImageResource(R.drawable.arcade_mode);
                        break;
                    case "achievements":
                        cardImage.setImageResource(R.drawable.achievements);
                        break;

                    default:
                        // Unknown image: log it and fall back to the
                        // classic mode image
                        ContextUtils.logError(new RuntimeException("Invalid custom program image: " + program.getImage()));
                        cardImage.setImageResource(R.drawable.classic_mode);
                        break;
                }
                // Captures programId and program, so a click opens the program as it was when the
                // card was built.
                openClickListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        openCustomProgram(programId,
                                program.isWithChapters(), program.getImage());
                    }
                };

                // The creator is compared to the current UID with ==. A match shows edit and
                // delete; otherwise only leave is shown.
                if (program.getCreator() == syncManager.currentUser.getUID()) {
                    actionBar.findViewById(R.id.card_edit).setVisibility(View.VISIBLE);
                    actionBar.findViewById(R.id.card_delete).setVisibility(View.VISIBLE);
                    actionBar.findViewById(R.id.card_leave).setVisibility(View.GONE);
                    actionBar.findViewById(R.id.card_edit)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openProgramDetails(programId);
                                }
                            });
                    actionBar.findViewById(R.id.card_delete)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deleting and leaving both end in deleteProgram once the user
                                    // confirms.
                                    showDeleteWarning(CustomTrainingFragment.this, programId);
                                }
                            });
                } else {
                    actionBar.findViewById(R.id.card_edit).setVisibility(View.GONE);
                    actionBar.findViewById(R.id.card_delete).setVisibility(View.GONE);
                    actionBar.findViewById(R.id.card_leave).setVisibility(View.VISIBLE);
                    actionBar.findViewById(R.id.card_leave)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLeaveWarning(CustomTrainingFragment.this, programId);
                                }
                            });

                }

            }

            // A long press on any card, including quick drills, toggles edit mode.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    toggleEditMode(true, true);
                    return true;
                }
            };

            // From Lollipop on, clicks go to the card itself; on older versions they go to its
            // card_selector child view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                card.setOnClickListener(openClickListener);
                card.setOnLongClickListener(longClickListener);
            } else {
                card.findViewById(R.id.card_selector).setOnClickListener(openClickListener);
                card.findViewById(R.id.card_selector).setOnLongClickListener(longClickListener);
            }

            // Move handlers are wired for every card. The quick drills card's action bar is
            // hidden, though, so its buttons are not shown.
            actionBar.findViewById(R.id.card_move_up)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moveUp(CustomTrainingFragment.this, programId);
                        }
                    });
            actionBar.findViewById(R.id.card_move_down)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moveDown(CustomTrainingFragment.this, programId);
                        }
                    });

            currentColumn.addView(card);
            // i is the position across both columns, not within currentColumn.
            animateCardAt(i);

        }

        syncManager.locked = false;

    }

    /**
     * Leaves this Fragment and shows MainFragment.
     */
    @Override
    public void onLeave() {
        // An immediate sync (delay 0) is scheduled only when leaving from edit mode. The helper is
        // then disabled so the next visit does not start in edit mode.
        super.onLeave();

        if (editMode) {
            syncManager.scheduleSync(activity, 0);
        }

        programHelper.setEnabled(false);
        activity.navigateTo(MainFragment.class, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void animateCardAt(int position) {
        // indexOf returns -1 when there is no quick drills card, so no position matches and every
        // card follows editMode.
        if (position == programHelper.getActiveProgramIds().indexOf("0")) {
            // The quick drills card is never shown in edit mode
            cardAnimator.updateCard(position, false, false, false);
        } else {
            cardAnimator.updateCard(position, editMode, false, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveOrder() {
        // Outside edit mode the new order is synced at once; inside it, syncing waits for the exit
        // from edit mode in toggleEditMode or onLeave.
        if (!editMode) {
            syncManager.scheduleSync(activity, 0);
        }
    }

    /**
     * Fetches the custom programs again and shows an error
     * if that fails.
     */
    public void fetchData() {
        // Success does nothing here. An error offers a retry dialog whose button calls fetchData
        // again.
        syncManager.fetch(activity, new SyncManager.Listener() {

            @Override
            public void onError(int errorId) {
                if (!isViewAttached()) {
                    return;
                }

                showLoadError();
            }

            @Override
            public void onSuccess() {

            }

        });
    }

    /**
     * Opens QuickCustomDrillsFragment if quick drills are available,
     * otherwise opens ClefChooserFragment.
     */
    public void openQuickDrills() {
        if (ContextUtils.getQuickDrills() != null) {
            activity.navigateTo(QuickCustomDrillsFragment.class, null);
        } else {
            activity.navigateTo(ClefChooserFragment.class, null);
        }
    }

    /**
     * Opens CustomProgramDrillsFragment or CustomProgramChaptersFragment,
     * depending on if the custom program has chapters.
     *
     * @param programId      UID of the program.
     * @param withChapters   A boolean indicating if this custom program has
     *                       chapters or not.
     * @param imageFilenamePrefix The image of the program
     */
    public void openCustomProgram(String programId,
                                  boolean withChapters, String imageFilenamePrefix) {
        // Uses the same "customProgramUID" key as openProgramDetails. The image key travels as a
        // separate navigateTo argument.
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", programId);
        if (withChapters) {
            activity.navigateTo(CustomProgramChaptersFragment.class, arguments, imageFilenamePrefix);
        } else {
            activity.navigateTo(CustomProgramDrillsFragment.class, arguments, imageFilenamePrefix);
        }
    }

    /**
     * Opens CustomProgramFragment for display and editing of the program
     * details.
     *
     * @param programId UID of the program to open.
     */
    public final void openProgramDetails(String programId) {
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", programId);
        activity.navigateTo(CustomProgramFragment.class, arguments);
    }

    /**
     * Display an error message upon a failure fetching
     * the list of custom programs from the server.
     */
    public void showLoadError() {
        // The retry button reruns fetchData, not loadData, so onDataLoaded is not called again.
        DialogUtils
                .showRetryDialog(
                        R.string.error_api_general_short,
                        R.string.error_retry,
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                fetchData();
                            }
                        });
    }

    /**
     * Asks the user to confirm leaving a program created
     * by someone else.
     *
     * @param fragment  The fragment showing the warning.
     * @param programId UID of the program.
     */
    public static void showLeaveWarning(final CustomTrainingFragment fragment, final String programId) {
        // Static, and takes the fragment explicitly so the dialog callback can reach it.
        // Confirming calls deleteProgram, exactly as in showDeleteWarning.
        DialogUtils
                .showConfirmDialog(
                        fragment.activity,
                        R.string.custom_program_leave_warning_title,
                        R.string.custom_program_leave_warning_text,
                        R.string.dialog_leave,
                        R.string.dialog_cancel,
                        0,
                        new h_2.j() {
                            @Override
                            public void a(h_2 dialog, b_2 which) {
                                deleteProgram(fragment, programId);
                            }
                        }, null);
    }

    /**
     * Notifies the user that a user created program is
     * about to get deleted and asks for confirmation.
     *
     * @param fragment  The fragment showing the warning.
     * @param programId UID of the program.
     */
    public static void showDeleteWarning(final CustomTrainingFragment fragment, final String programId) {
        // Differs from showLeaveWarning only in its texts and confirm button label.
        DialogUtils
                .showConfirmDialog(
                        fragment.activity,
                        R.string.custom_program_delete_warning_title,
                        R.string.custom_program_delete_warning_text,
                        R.string.dialog_delete,
                        R.string.dialog_cancel,
                        0,
                        new h_2.j() {
                            @Override
                            public void a(h_2 dialog, b_2 which) {
                                deleteProgram(fragment, programId);
                            }
                        }, null);
    }

    /**
     * Toggle in and out of edit mode, fetching the programs
     * first when they need to be refreshed.
     *
     * @param animate    Animate the changes to the cards.
     * @param scrollKeep Adjust the scroll position when toggling edit mode.
     */
    public void toggleEditMode(final boolean animate, final boolean scrollKeep) {

        // Entering edit mode, must ensure that the list of
        // programs is up to date
        if (!editMode && syncManager.outdated) {
            syncManager.fetch(activity, new SyncManager.Listener() {

                @Override
                public void onError(int errorId) {
                    if (!isViewAttached()) {
                        return;
                    }

                    showLoadError();
                    toggleEditMode(animate, scrollKeep);
                }

                @Override
                public void onSuccess() {
                    if (!isViewAttached()) {
                        return;
                    }

                    toggleEditMode(animate, scrollKeep);
                }

            });
            return;
        }

        // The helper's enabled flag follows the new editMode, and onCreateView reads that flag.
        setEditMode(!editMode, animate, scrollKeep);
        programHelper.setEnabled(editMode);

        if (!editMode) {
            // Leaving edit mode schedules a sync after 1000, while onLeave uses 0.
            syncManager.scheduleSync(activity, 1000);
        }
    }

    /**
     * Physically move the card one position down.
     * Animate the card accordingly, change the ordering
     * of the programs and save the new order.
     *
     * @param programId UID of the program.
     */
    public static void moveDown(CustomTrainingFragment f, String programId) {
        // Two index spaces are used. The position within the active list decides the neighbour,
        // and the positions within the full list are swapped. For example, with full ids [A, B, C]
        // and active [A, C], moving A down swaps A and C to give [C, B, A], so B keeps its slot.
        f.syncManager.locked = true;

        int programChooserIndex = f.programHelper.getProgramIds().indexOf(programId);
        List<String> activePrograms = f.programHelper.getActiveProgramIds();
        int listIndex = activePrograms.indexOf(programId);

        // The last card cannot move, so it bounces instead and the lock is released.
        if (listIndex >= (activePrograms.size() - 1)) {
            f.cardAnimator.bounceCard(activePrograms.size() - 1);
            f.syncManager.locked = false;
        } else {
            int otherListIndex = listIndex + 1;
            String otherProgramId = activePrograms.get(otherListIndex);

            int otherProgramChooserIndex = f.programHelper.getProgramIds()
                    .indexOf(otherProgramId);

            Collections.swap(f.programHelper.getProgramIds(),
                    programChooserIndex, otherProgramChooserIndex);

            // The lock is released before animating. The write task then saves the new order, and
            // changed marks that a sync is needed.
            f.syncManager.locked = false;
            f.cardAnimator.animateMoveDown(otherListIndex);
            f.programHelper.startWriteTask(null, false, true, false);
            f.syncManager.changed = true;
        }
    }

    /**
     * Physically move the card one position up.
     * Animate the card accordingly, change the ordering
     * of the programs and save the new order.
     *
     * @param programId UID of the program.
     */
    public static void moveUp(CustomTrainingFragment f, String programId) {
        // Mirror of moveDown: the neighbour is the previous active program, and the first card
        // bounces.
        f.syncManager.locked = true;

        int programChooserIndex = f.programHelper.getProgramIds().indexOf(programId);
        List<String> activePrograms = f.programHelper.getActiveProgramIds();
        int listIndex = activePrograms.indexOf(programId);

        if (listIndex == 0) {
            f.cardAnimator.bounceCard(0);
            f.syncManager.locked = false;
        } else {
            int otherListIndex = listIndex - 1;
            String otherProgramId = activePrograms.get(otherListIndex);

            int otherProgramChooserIndex = f.programHelper.getProgramIds()
                    .indexOf(otherProgramId);

            Collections.swap(f.programHelper.getProgramIds(),
                    programChooserIndex, otherProgramChooserIndex);

            f.syncManager.locked = false;
            f.cardAnimator.animateMoveUp(otherListIndex);
            f.programHelper.startWriteTask(null, false, true, false);
            f.syncManager.changed = true;
        }
    }

    /**
     * Marks the program for deletion, removes its card
     * and saves the change.
     *
     * @param programId UID of the program.
     */
    public static void deleteProgram(CustomTrainingFragment f, String programId) {
        // Does nothing if the program is missing or already marked. The lock is released in every
        // case.
        f.syncManager.locked = true;

        CustomProgram program = f.programHelper
                .getPrograms().get(programId);
        if (program != null && !program.isMarkedForDeletion()) {
            // The card position is read from the active list before the program is marked, and the
            // card at that position is then removed.
            int chapterIndex = f.programHelper
                    .getActiveProgramIds().indexOf(programId);
            program.markForDeletion();
            f.cardAnimator.removeCard(chapterIndex, false, null);
            // Unlike the move methods, the write task is given the id of the affected program.
            f.programHelper.startWriteTask(programId, false, false, false);
            f.syncManager.changed = true;
        }

        f.syncManager.locked = false;
    }

    /**
     * Static accessor; the animator listener in setEditMode uses it to read the current mode.
     */
    public static boolean isEditMode(CustomTrainingFragment f) {
        return f.editMode;
    }

    /**
     * Always sets the flag and invalidates the options menu so the edit icon updates. Cards are
     * touched only when animate is true.
     */
    public void setEditMode(boolean b, final boolean animate, final boolean scrollKeep) {
        editMode = b;
        activity.invalidateOptionsMenu();

        if (animate) {
            if (scrollKeep) {
                ObservableScrollView scrollView = (ObservableScrollView) rootView
                        .findViewById(R.id.scrollView);
                // Stores the scroll position as a whole percentage of the scrollable range. For
                // example, a child of 3000 in a view of 1000 gives a range of 2000, and scrollY
                // 500 gives 25. With no range the percentage is 0.
                int maxHeightDifference = Math.max(0,
                        scrollView.getChildAt(0).getHeight()
                                - scrollView.getHeight());
                final int fixedPercentage = maxHeightDifference > 0 ? scrollView
                        .getScrollY() * 100 / maxHeightDifference : 0;

                // Callback b restores the same percentage of the new range, and only while still
                // in edit mode. For example, 25 percent of a new range of 3000 scrolls to 750. The
                // other callbacks do nothing.
                cardAnimator.setAnimatorListener(new v.b_2() {

                    @Override
                    public void a(v v) {
                    }

                    @Override
                    public void b(v v) {
                        if (isEditMode(CustomTrainingFragment.this)) {
                            ObservableScrollView scrollView = (ObservableScrollView) rootView
                                    .findViewById(R.id.scrollView);
                            int maxHeightDifference = Math
                                    .max(0, scrollView.getChildAt(0).getHeight()
                                            - scrollView.getHeight());
                            scrollView.smoothScrollTo(0,
                                    maxHeightDifference * fixedPercentage
                                            / 100);
                        }
                    }

                    @Override
                    public void c(v v) {
                    }

                    @Override
                    public void d(v v) {
                    }

                    @Override
                    public void e(v v) {
                    }

                });
            } else {
                // Without scroll keeping, the animator only resets card positions.
                cardAnimator.resetPositions();
            }
        }
    }

}
