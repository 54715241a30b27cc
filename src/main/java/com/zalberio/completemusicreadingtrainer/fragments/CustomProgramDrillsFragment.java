/*
 * Shows the drills of one custom program, or of one chapter of it, as a list of cards, and lets
 * the program's creator edit that list in place. onCreateView reads the program and chapter UIDs
 * from the arguments, picks a card layout from the program's scoring, star and leaderboard
 * settings, and measures whether the card action labels fit. initCardLists then rebuilds every
 * card from the drill list, splitting the cards over two columns when cardsRight exists. Each
 * method that edits the list (delete, undo, move, paste) changes the shared drills list first,
 * then starts a write task, sets syncManager.hasChanges and updates the matching cards and their
 * numbers, all while syncManager.isUpdating is held true. Actions that must not run over pending
 * changes first call syncNow and then call themselves again from the callback.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.tools.ContextUtils;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.ClefChooserFragment;

import d.a.a.b_2;
import d.a.a.h_2;
import app.core.helpers.DialogUtils;
import app.core.helpers.DrillSettings;
import app.core.helpers.SyncManager;
import app.core.helpers.overlay.OverlayHelper;
import d.l.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class shows the editable list of drills for custom programs.
 */
public class CustomProgramDrillsFragment extends FlexibleEditableCardsFragment {

    /**
     * Fetched in onCreateView; its isUpdating flag is raised around every read or edit of program
     * data here and lowered before each return.
     */
    public SyncManager syncManager;
    /**
     * Supplies the programs map, the clipboard, scores and stars, and the remembered edit-mode
     * flag that setEnabled and isEnabled read and write.
     */
    public CustomProgramHelper programHelper;
    /**
     * Both UIDs come from the fragment arguments; chapterUID may be null for programs without
     * chapters.
     */
    public String programUID;
    /**
     * Reloaded from programHelper in initCardLists so that a rebuild sees the current program
     * object.
     */
    public CustomProgram program;
    public String chapterUID;
    /**
     * Set only in onCreateView and only when chapterUID is non-null; many branches below use
     * chapter != null to choose between chapter-level and program-level lookups.
     */
    public CustomProgramChapter chapter;
    /**
     * The list returned by the chapter or the program; edits change it directly, so its indices
     * must stay in step with the card indices used by editableCardsHelper.
     */
    public List<CustomProgramDrill> drills;
    /**
     * chapterUnlocked is computed only when a chapter is shown and otherwise keeps its previous
     * value, which every lock test ignores because it is always paired with chapter != null.
     */
    public boolean isCreator, chapterUnlocked;

    /**
     * Drill the user tapped while a purchase was running or being started; onPurchaseFlowFinished
     * passes it back to startDrill.
     */
    public String pendingDrillUID;

    // Last deleted drill, kept for undo
    public CustomProgramDrill removedDrill;
    /**
     * Index of removedDrill in drills before it was removed; undoDeleteDrill reinserts at this
     * index and then resets it to 0.
     */
    public int removedIndex;

    // Used by the drill card
    public String packageName;
    /**
     * Hex color string placed inside a font tag to highlight values in drill descriptions.
     */
    public String highlightColor;
    /**
     * cardLayoutId is one of ten card layouts chosen in onCreateView; cardWidth holds the
     * program's theme color and is passed to createLayout; starColor tints filled stars.
     */
    public int cardWidth, cardLayoutId, starColor;
    /**
     * Chosen in onCreateView when the measured width of the editable action bar exceeds the
     * available width.
     */
    public boolean useAltActionBar = false;

    /**
     * Returns null without building a view when the arguments are missing, when the program is
     * unavailable, or when a chaptered program is opened without a chapter; in the last two cases
     * navigation has already moved elsewhere.
     */
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        super.onCreateView(
            inflater, container, savedInstanceState
        );

        // Get references to the app instance
        syncManager = appInstance.getSyncManager();
        programHelper = appInstance.getProgramHelper();

        // Without arguments there is no program UID to load, so the exception is logged and the
        // fragment backs out at once.
        Bundle args = getArguments();
        if (args == null) {
            ContextUtils.logException(
                new IllegalStateException("CustomProgramDrillsFragment called without args")
            );
            activity.goBack();
            return null;
        }

        // Tell the sync manager to stay idle
        syncManager.isUpdating = true;

        // Get args
        programUID = args.getString("customProgramUID");
        chapterUID = args.getString("customProgramChapterUID");

        // A false result ends setup with no view; isUpdating is cleared first so the sync manager
        // does not stay idle after this fragment gives up.
        if (!programHelper.navigateIfUnavailable(activity, programUID, chapterUID, null)) {
            syncManager.isUpdating = false;
            return null;
        }

        // Get the custom program and chapter
        program = (CustomProgram) programHelper.getPrograms().get(programUID);
        if (chapterUID != null) {
            chapter = program.getChapter(chapterUID);
        }

        // Are we the creator?
        isCreator = program.getCreator() == syncManager.currentUser.getUID();

        // A chaptered program's drills live in its chapters, so without a chapter UID there is
        // nothing to list and the user is sent to the chapters list instead.
        if (program.isWithChapters() && chapterUID == null) {
            syncManager.isUpdating = false;

            // Go to the chapters list
            Bundle chaptersFragmentArgs = new Bundle();
            chaptersFragmentArgs.putString("customProgramUID", programUID);
            activity.navigate(CustomProgramChaptersFragment.class, chaptersFragmentArgs);

            return null;
        }

        // Choose the right card layout
        if (program.isScoringEnabled()) {
            if (program.areStarsEnabled()) {
                if (program.areLeaderboardsEnabled()) {
                    cardLayoutId = isCreator ? R.layout.card_drill_score_stars_leaderboard_editable : R.layout.card_drill_score_stars_leaderboard;
                } else {
                    cardLayoutId = isCreator ? R.layout.card_drill_score_stars_editable : R.layout.card_drill_score_stars;
                }
            } else {
                if (program.areLeaderboardsEnabled()) {
                    cardLayoutId = isCreator ? R.layout.card_drill_score_leaderboard_editable : R.layout.card_drill_score_leaderboard;
                } else {
                    cardLayoutId = isCreator ? R.layout.card_drill_score_editable: R.layout.card_drill_score;
                }
            }
        } else {
            cardLayoutId = isCreator ? R.layout.card_drill_no_score_editable : R.layout.card_drill_no_score;
        }

        // Needed later in createDrillCard to resolve the star view ids card_star1 to card_star5 by
        // name.
        packageName = activity.getApplicationContext().getPackageName();

        // The theme color goes into cardWidth and is handed to createLayout below; the secondary
        // theme color later tints filled stars.
        cardWidth = CustomProgramHelper.getThemeColor(activity, program);
        starColor = CustomProgramHelper.getSecondaryThemeColor(activity, program);

        // Create the layout
        contentView = createLayout(
            R.layout.fragment_base_flexiblespace,
            R.layout.fragment_flexible_cards,
            container, cardWidth
        );

        // Set the image
        setImage(CustomProgramHelper.normalizeImage(program));

        // Store the highlightColor
        highlightColor = ContextUtils.toHexColor(ContextUtils.getThemeColor(
            activity, R.attr.App_CardCustomDrillFieldValue
        ));

        // The estimate is done only for creators because only their cards get an inflated action
        // bar.
        if (isCreator) {
            // Check if the edit/delete Strings will fit on the action bar,
            // if not we use the alternative action bar layout

            int requiredWidth = 0;
            // Outer list padding, counted at three edges on large screens (two card columns) and
            // two otherwise, plus 4 dp per edge below API 21.
            requiredWidth += (
                getResources().getDimensionPixelSize(R.dimen.listOfCards_padding) +
                (Build.VERSION.SDK_INT < 21 ? activity.themeHelper.dpToPx(4.0F) : 0)
            ) * (activity.themeHelper.isLargeScreen() ? 3 : 2);
            // Left and right padding of the card action bar, once per card across the width, so
            // twice on large screens.
            requiredWidth += (
                getResources().getDimensionPixelSize(R.dimen.card_actionBar_paddingLeft) +
                getResources().getDimensionPixelSize(R.dimen.card_actionBar_paddingRight)
            ) * (activity.themeHelper.isLargeScreen() ? 2 : 1);
            // Five action icons per card, each 16 dp wide below a 600 dp screen width and 18 dp
            // otherwise, plus padding on both sides; large screens count ten icons for the two
            // columns.
            requiredWidth += (
                activity.themeHelper.dpToPx(
                    activity.themeHelper.getScreenWidthDp() < 600 ? 16.0F : 18.0F
                ) +
                2 * getResources().getDimensionPixelSize(R.dimen.card_actionIcon_paddingLR)
            ) * (activity.themeHelper.isLargeScreen() ? 10 : 5);
            // Four gaps between the five actions per card, doubled for the two columns on large
            // screens.
            requiredWidth += getResources().getDimensionPixelSize(R.dimen.card_action_padding) * (
                activity.themeHelper.isLargeScreen() ? 8 : 4
            );
            // The edit and delete labels are measured in upper case at the action text size, once
            // per card across the width.
            requiredWidth += ContextUtils.measureTextWidth(
                activity, getResources().getString(R.string.card_action_edit).toUpperCase(),
                getResources().getDimensionPixelSize(R.dimen.card_action_textSize)
            ) * (activity.themeHelper.isLargeScreen() ? 2 : 1);
            requiredWidth += ContextUtils.measureTextWidth(
                activity, getResources().getString(R.string.card_action_delete).toUpperCase(),
                getResources().getDimensionPixelSize(R.dimen.card_action_textSize)
            ) * (activity.themeHelper.isLargeScreen() ? 2 : 1);
            // For example, a total of 720 px against an available width of 700 px selects the
            // alternative layout; equal widths keep the normal one.
            useAltActionBar = requiredWidth > activity.themeHelper.getAvailableWidth();
        }

        // Show the score in the action bar
        if (program.isScoringEnabled()) {
            // The header shows the chapter's score sum when a chapter is open and the program
            // total otherwise; this fragment is passed as the click listener only when
            // leaderboards are enabled, and null otherwise.
            addHeaderAction(
                String.format(
                    getResources().getString(R.string.score),
                    chapter != null ?
                        programHelper.getChapterScoreSum(programUID, chapter) :
                        programHelper.getTotalScore(program)
                ),
                R.drawable.ic_score,
                program.areLeaderboardsEnabled() ? this : null
            );
        }

        // Allow the sync manager to do its job again
        syncManager.isUpdating = false;

        // Stay in edit mode, or restore it for the creator if it was enabled
        setEditMode(
            (!shouldBeInEditMode() && programHelper.isEnabled() && isCreator) ||
            shouldBeInEditMode(),
            false, false
        );

        // Init the flexible space
        setupFlexibleSpace();

        return contentView;
    }

    /**
     * Clears both columns, or the single list, and starts adding into the left column again so the
     * split below is recomputed from scratch.
     */
    @Override
    public void initCardLists() {
        super.initCardLists();
        if (cardsLeft != null) {
            cardsLeft.removeAllViews();
            cardsRight.removeAllViews();
            cardsList = cardsLeft;
        } else {
            cardsList.removeAllViews();
        }

        // The same availability and chapter checks as in onCreateView run again here, because this
        // method also runs after data updates, when the program may have changed or gone.
        syncManager.isUpdating = true;

        if (!programHelper.navigateIfUnavailable(activity, programUID, chapterUID, null)) {
            syncManager.isUpdating = false;
            return;
        }

        // Get the custom program
        program = (CustomProgram) programHelper.getPrograms().get(programUID);

        // Are we the creator?
        isCreator = program.getCreator() == syncManager.currentUser.getUID();

        if (program.isWithChapters() && chapterUID == null) {
            syncManager.isUpdating = false;

            // Go to the chapters list
            Bundle chaptersFragmentArgs = new Bundle();
            chaptersFragmentArgs.putString("customProgramUID", programUID);
            activity.navigate(CustomProgramChaptersFragment.class, chaptersFragmentArgs);

            return;
        }

        // chapterUnlocked is refreshed here on every rebuild, so lock states on new cards reflect
        // the current unlock state.
        if (chapter != null) {
            drills = chapter.getDrills();
            chapterUnlocked = programHelper.isChapterUnlocked(program, chapter);
        } else {
            drills = program.getDrills();
        }

        // A null list yields no cards but the overlays are still evaluated.
        if (drills != null) {
            for (int i = 0; i < drills.size(); i++) {

                // Switches to the right column at index (n + 1) / 2, so the left column takes the
                // extra card on odd counts: with 5 drills indices 0 to 2 go left and 3 to 4 right;
                // with 4 drills, 0 to 1 left and 2 to 3 right.
                if (cardsRight != null && i == (drills.size() + 1) / 2) {
                    cardsList = cardsRight;
                }

                // Card numbers are 1-based while list positions are 0-based; onPositionChanged
                // then sets this card's action states from the clipboard.
                View cardView = createDrillCard(i + 1, drills.get(i));
                cardsList.addView(cardView);
                onPositionChanged(i);
                activity.invalidateOptionsMenu();
            }
        }

        syncManager.isUpdating = false;

        showOverlayHelpers();
    }

    /**
     * Decides which menu items apply to this screen; copy and cut of all drills need edit mode and
     * a non-empty list, and the creator test splits delete, edit and remove-user from leave.
     */
    @Override
    public boolean canHandleMenuItem(int id) {
        switch (id) {
        case R.id.menu_add_shortcut:
            return programHelper != null && a.a.a.a.c_2.b(activity);
        case R.id.menu_copy_all_drills:
            return shouldBeInEditMode() && drills != null && drills.size() > 0;
        case R.id.menu_cut_all_drills:
            return shouldBeInEditMode() && drills != null && drills.size() > 0;
        case R.id.menu_delete_program:
            return program.getCreator() == syncManager.currentUser.getUID();
        case R.id.menu_edit_program:
            return program.getCreator() == syncManager.currentUser.getUID();
        case R.id.menu_leave_program:
            return program.getCreator() != syncManager.currentUser.getUID();
        case R.id.menu_paste_all_drills:
            // Paste-all is offered only for a whole-program copy or a flagged chapter on the
            // clipboard, while paste-drill below needs a single drill or a drill string;
            // pasteDrill also forwards the whole-list kinds to pasteAllDrills.
            if (programHelper != null && shouldBeInEditMode()) {
                CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
                return clipBoard != null && (clipBoard.isProgramCopy() || clipBoard.isChapterFlagged());
            }
            return false;
        case R.id.menu_paste_drill:
            if (programHelper != null && shouldBeInEditMode()) {
                CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
                return clipBoard != null && (clipBoard.isDrillCopy() || clipBoard.isDrillStringCopy());
            }
            return false;
        case R.id.menu_refresh:
            return true;
        case R.id.menu_remove_user:
            return program.getCreator() == syncManager.currentUser.getUID();
        case R.id.menu_reset_scores:
            return true;
        default:
            return super.canHandleMenuItem(id);
        }
    }

    /**
     * Items with confirmation dialogs run their action only from the positive-button callback; the
     * negative callback is null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_add_shortcut:
            CustomProgramHelper.pinShortcut(program, syncManager, activity);
            return true;
        case R.id.menu_copy_all_drills:
            // A whole-list clipboard entry: the first flag is false here for copy and true in the
            // cut case, the drill UID is null, and the last argument is true, while copyDrill and
            // cutDrill pass a drill UID and false.
            programHelper.setClipBoard(new CustomProgramClipBoard(
                false, programUID, chapterUID, null, false, true
            ));
            activity.invalidateOptionsMenu();
            // The cards are refreshed so their cut, copy and paste actions reflect the new
            // clipboard.
            editableCardsHelper.refreshCards((v.b_2) null);
            return true;
        case R.id.menu_cut_all_drills:
            programHelper.setClipBoard(new CustomProgramClipBoard(
                true, programUID, chapterUID, null, false, true
            ));
            activity.invalidateOptionsMenu();
            editableCardsHelper.refreshCards((v.b_2) null);
            return true;
        case R.id.menu_delete_program:
            // Deleting and leaving share deleteOrLeaveProgram, which marks the program for
            // deletion in both cases; only the dialog texts differ.
            DialogUtils.showDialog(
                activity,
                R.string.custom_program_delete_warning_title,
                R.string.custom_program_delete_warning_text,
                R.string.dialog_delete,
                R.string.dialog_cancel,
                0,
                new h_2.j() {
                    @Override
                    public void a(
                        h_2 dialog,
                        b_2 which
                    ) {
                        deleteOrLeaveProgram();
                    }
                },
                null
            );
            return true;
        case R.id.menu_edit_program:
            editProgram();
            return true;
        case R.id.menu_leave_program:
            DialogUtils.showDialog(
                activity,
                R.string.custom_program_leave_warning_title,
                R.string.custom_program_leave_warning_text,
                R.string.dialog_leave,
                R.string.dialog_cancel,
                0,
                new h_2.j() {
                    @Override
                    public void a(
                        h_2 dialog,
                        b_2 which
                    ) {
                        deleteOrLeaveProgram();
                    }
                },
                null
            );
            return true;
        case R.id.menu_paste_all_drills:
            // A null target pastes at the end of the list.
            pasteAllDrills((String) null);
            return true;
        case R.id.menu_paste_drill:
            pasteDrill((String) null);
            return true;
        case R.id.menu_refresh:
            refreshProgram();
            return true;
        case R.id.menu_remove_user:
            programHelper.fetchUsersForRemoval(
                programUID, activity, null
            );
            return true;
        case R.id.menu_reset_scores:
            resetPendingScores();
            return true;
        // For a non-creator this case does not return, so control leaves the switch and the base
        // class handles the share item.
        case R.id.menu_share:
            if (isCreator) {
                Bundle bundle = new Bundle();
                bundle.putString("customProgramUID", programUID);
                activity.navigate(ShareCustomProgramFragment.class, bundle);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The refresh item is consumed here without further action; every other extra item goes to the
     * activity.
     */
    @Override
    public boolean onExtraMenuItem(int item) {
        if (item == R.id.menu_refresh) {
            return true;
        }
        return activity.handleMenuItem(item);
    }

    @Override
    public boolean canEnterEditMode() {
        return isCreator;
    }

    /**
     * Pull-to-refresh is off while editing, since a sync could replace data the creator is
     * changing.
     */
    @Override
    public boolean canPullToRefresh() {
        return super.canPullToRefresh() && !shouldBeInEditMode();
    }

    /**
     * Both callbacks check isAttached because the sync can finish after the fragment has left the
     * screen; the refresh indicator is stopped on success and on error.
     */
    @Override
    public void onPullToRefresh() {
        syncManager.refresh(activity, new SyncManager.SyncCallback() {
            @Override
            public void onSuccess() {
                if (isAttached()) {
                    stopRefreshing();
                }
            }
            @Override
            public void onError(final int apiError) {
                // Could not sync
                if (isAttached()) {
                    stopRefreshing();
                    showErrorSnack();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // With a chapter the title is the formatted chapter number; without one it is the
        // program's display name for the current user.
        if (chapter != null) {
            return String.format(
                getResources().getString(R.string.title_drills),
                program.getChapterNumber(chapterUID)
            );
        } else {
            return program.getDisplayName(syncManager.currentUser.getUID());
        }
    }

    @Override
    public String getShareText() {
        // Chaptered programs share the chapter number and chapter score sum, others the program
        // total; the display name is requested with -1 instead of the current user's UID.
        if (program.isWithChapters()) {
            return String.format(
                getResources().getString(R.string.share_custom_program_score_chapter),
                program.getDisplayName(-1), program.getShareUID(), program.getChapterNumber(chapterUID), programHelper.getChapterScoreSum(programUID, chapter)
            );
        } else {
            return String.format(
                getResources().getString(R.string.share_custom_program_score),
                program.getDisplayName(-1), program.getShareUID(), programHelper.getTotalScore(program)
            );
        }
    }

    /**
     * Entering edit mode first flushes unsynced changes through syncNow; the callback calls this
     * method again after success, and also after an error once the error snackbar is shown.
     * Leaving edit mode needs no prior sync, but a sync is scheduled at the end.
     */
    @Override
    public void toggleEditMode(final boolean animate, final boolean fromOverlay) {
        // Are we going to enter edit mode?
        if (!shouldBeInEditMode()) {
            // Are there unsynced changes?
            if (syncManager.hasUnsyncedChanges) {
                SyncManager.SyncCallback syncCallback = new SyncManager.SyncCallback() {
                    @Override
                    public void onSuccess() {
                        if (isAttached()) {
                            toggleEditMode(animate, fromOverlay);
                        }
                    }
                    @Override
                    public void onError(final int apiError) {
                        // Could not sync
                        if (isAttached()) {
                            showErrorSnack();
                            toggleEditMode(animate, fromOverlay);
                        }
                    }
                };
                syncManager.syncNow(activity, syncCallback);
                return;
            }
        }

        // The new state is stored through setEnabled so onCreateView can restore it next time.
        setEditMode(!shouldBeInEditMode(), animate, fromOverlay);

        // Remember the edit mode
        programHelper.setEnabled(shouldBeInEditMode());

        // Lock visuals are updated only when the drills are locked by chapter progression or by
        // the full-version rule; inside this loop shouldBeLocked repeats that same test, so it
        // evaluates to true for every card.
        if (((chapter != null && !chapterUnlocked) || (!program.isFreeToPlay() && !appInstance.fullVersion)) && drills != null) {
            for (int i = 0; i < drills.size(); i++) {
                View cardView = editableCardsHelper.getCard(i);

                boolean shouldBeLocked = (chapter != null && !chapterUnlocked) || (!program.isFreeToPlay() && !appInstance.fullVersion);

                FrameLayout cardSelector = cardView.findViewById(
                    R.id.card_selector
                );
                ImageView cardLock = cardView.findViewById(
                    R.id.card_lock
                );

                // In edit mode a locked card hides its lock icon (INVISIBLE keeps its space) and
                // uses the plain hatching selector below Lollipop or no foreground from Lollipop
                // on; outside edit mode it shows the locked hatching and the lock. Each branch
                // first checks the current visibility so cards already in that state are left as
                // they are.
                if (shouldBeLocked) {
                    if (shouldBeInEditMode() && cardLock.getVisibility() != View.INVISIBLE) {
                        cardSelector.setForeground(
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                                getResources().getDrawable(ContextUtils.getThemeResId(
                                    activity, R.attr.App_HatchingSelector
                                )) : null
                        );
                        cardLock.setVisibility(View.INVISIBLE);
                    } else if (cardLock.getVisibility() != View.VISIBLE) {
                        cardSelector.setForeground(
                            getResources().getDrawable(ContextUtils.getThemeResId(
                                activity, R.attr.App_HatchingLockedSelector
                            ))
                        );
                        cardLock.setVisibility(View.VISIBLE);
                    }
                } else if (cardLock.getVisibility() != View.GONE) {
                    cardSelector.setForeground(
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                            getResources().getDrawable(ContextUtils.getThemeResId(
                                activity, R.attr.App_HatchingSelector
                            )) : null
                    );
                    cardLock.setVisibility(View.GONE);
                }
            }
        }

        showOverlayHelpers();

        // If we left edit mode, schedule a sync
        if (!shouldBeInEditMode()) {
            // Leaving edit mode schedules a sync after 1000 ms rather than syncing immediately.
            syncManager.scheduleSync(activity, 1000);
        }
    }

    /**
     * The action button does nothing outside edit mode; in edit mode a list of 20 or more drills
     * shows the limit message, otherwise the clef chooser opens with no drill UID, unlike
     * editDrill, which passes one.
     */
    @Override
    public void onFabClicked() {
        if (shouldBeInEditMode()) {
            if (drills.size() >= 20) {
                DialogUtils.showErrorMessage(String.format(
                    getResources().getString(
                        chapter != null ?
                            R.string.error_snack_max_drills_chapters :
                            R.string.error_snack_max_drills_no_chapters
                    ),
                    20
                ));
            } else { // Start ClefChooserFragment
                Bundle arguments = new Bundle();
                arguments.putString("customProgramUID", programUID);
                arguments.putString("customProgramChapterUID", chapterUID);
                activity.navigate(ClefChooserFragment.class, arguments);
            }
        }
    }

    /**
     * Only creator cards have actions. The third argument is true when the clipboard holds
     * anything pasteable; the fourth marks this card as the current source in edit mode, when
     * isCopy() holds and the clipboard matches this drill or this chapter with its flag.
     * cardPosition must be a valid index into drills.
     */
    @Override
    public void onPositionChanged(int cardPosition) {
        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
        if (isCreator) {
            editableCardsHelper.updateCardActions(
                cardPosition,
                shouldBeInEditMode(),
                clipBoard != null && (clipBoard.isDrillCopy() || clipBoard.isDrillStringCopy() || clipBoard.isProgramCopy() || clipBoard.isChapterFlagged()),
                shouldBeInEditMode() && clipBoard != null && clipBoard.isCopy() && (clipBoard.matchesDrill(programUID, drills.get(cardPosition).getUID()) || clipBoard.matchesChapterWithFlag(programUID, chapterUID))
            );
        }
    }

    /**
     * After the base undo runs, chaptered programs go to the chapters list with the program UID,
     * and others go to the training screen with an empty bundle.
     */
    @Override
    public void onUndo() {
        super.onUndo();

        Bundle chaptersFragmentArgs = new Bundle();

        if (program.isWithChapters()) {
            chaptersFragmentArgs.putString("customProgramUID", programUID);
            activity.navigate(CustomProgramChaptersFragment.class, chaptersFragmentArgs);
        } else {
            activity.navigate(CustomTrainingFragment.class, chaptersFragmentArgs);
        }
    }

    /**
     * Pausing outside edit mode syncs with no delay; while editing, the sync waits until edit mode
     * is left.
     */
    @Override
    public void onPauseFragment() {
        if (!shouldBeInEditMode()) {
            syncManager.scheduleSync(activity, 0);
        }
    }

    /**
     * Updates that arrive before the view exists are ignored, since initCardLists needs the card
     * containers.
     */
    @Override
    public void onDataUpdated() {
        if (isViewCreated) {
            initCardLists();
        }
    }

    /**
     * The pending drill is retried when the full version is now owned or when no purchase can be
     * started; in the second case startDrill either waits again if a purchase is still in progress
     * or shows the locked dialog.
     */
    @Override
    public void onPurchaseFlowFinished() {
        // Resume the drill that was waiting for the purchase
        if (appInstance.fullVersion || !appInstance.billingManager.canStartPurchase()) {
            startDrill(pendingDrillUID);
        }
    }

    @Override
    public void onClick(View v) {
        if (isAttached()) {
            switch (v.getId()) {
            // Opens the program leaderboard, or the chapter leaderboard when a chapter is shown,
            // since the chapter UID is added only then.
            case R.id.flexible_space_right_text:
                Bundle bundle = new Bundle();
                bundle.putString("customProgramUID", programUID);
                if (chapter != null) {
                    bundle.putString("customProgramChapterUID", chapterUID);
                }
                activity.navigate(
                    CustomProgramLeaderboardFragment.class,
                    bundle
                );
                break;
            }
        }
    }

    /**
     * A successful sync needs no action here; on error the snackbar's retry action calls this
     * method again.
     */
    public void refreshProgram() {
        syncManager.syncNow(activity, new SyncManager.SyncCallback() {
            @Override
            public void onSuccess() {}
            @Override
            public void onError(final int apiError) {
                // Could not sync
                if (isAttached()) {
                    showErrorSnack();
                }
            }
        });
    }

    /**
     * Two hints can be queued, both only for the creator outside edit mode: the edit-mode hint,
     * and the share hint when at least one drill exists; each is skipped once OverlayHelper
     * reports it shown.
     */
    public void showOverlayHelpers() {
        if (isAttached()) {
            final ArrayList<String> overlaysToShow = new ArrayList<>();
            if (isCreator && !shouldBeInEditMode() && !OverlayHelper.isShown(
                "overlay_helper_custom_program_edit_mode"
            )) {
                overlaysToShow.add("overlay_helper_custom_program_edit_mode");
            }
            if (isCreator && drills.size() > 0 && !shouldBeInEditMode() && !OverlayHelper.isShown(
                "overlay_helper_custom_program_share"
            )) {
                overlaysToShow.add("overlay_helper_custom_program_share");
            }
            if (overlaysToShow.size() > 0) {
                // Overlays already on screen are dismissed first, and the new ones are shown 500
                // ms later from the content view's message queue; the list is final so the
                // Runnable can read it.
                dismissOverlays();
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.showOverlayHelpers(
                            overlaysToShow.toArray(new String[0])
                        );
                    }
                }, 500L);
            }
        }
    }

    public void showErrorSnack() {
        DialogUtils.showSnackbar(R.string.error_api_general_short, R.string.error_retry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshProgram();
            }
        });
    }

    /**
     * Pending changes are synced first; the call made from either callback checks
     * hasUnsyncedChanges again before anything is marked.
     */
    public void deleteOrLeaveProgram() {
        // Are there unsynced changes?
        if (syncManager.hasUnsyncedChanges) {
            SyncManager.SyncCallback syncCallback = new SyncManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    if (isAttached()) {
                        deleteOrLeaveProgram();
                    }
                }
                @Override
                public void onError(final int apiError) {
                    // Could not sync
                    if (isAttached()) {
                        showErrorSnack();
                        deleteOrLeaveProgram();
                    }
                }
            };
            syncManager.syncNow(activity, syncCallback);
            return;
        }
        syncManager.isUpdating = true;
        // The program is only marked and written; isUpdating brackets the mark and write task,
        // hasChanges lets the next sync carry them, and the user lands on the training screen with
        // null arguments.
        program.markForDeletion();
        programHelper.startWriteTask(programUID, false, false, false);
        syncManager.hasChanges = true;
        syncManager.isUpdating = false;
        activity.navigate(
            CustomTrainingFragment.class, null
        );
    }

    /**
     * Follows the same sync-first pattern, then asks for confirmation; on confirm the scores are
     * reset, hasChanges is set and refreshProgram syncs so the reset is sent.
     */
    public final void resetPendingScores() {
        // Are there unsynced changes?
        if (syncManager.hasUnsyncedChanges) {
            SyncManager.SyncCallback syncCallback = new SyncManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    if (isAttached()) {
                        resetPendingScores();
                    }
                }
                @Override
                public void onError(final int apiError) {
                    // Could not sync
                    if (isAttached()) {
                        showErrorSnack();
                        resetPendingScores();
                    }
                }
            };
            syncManager.syncNow(activity, syncCallback);
            return;
        }
        DialogUtils.showDialog(
            activity,
            R.string.custom_program_reset_warning_title,
            R.string.custom_program_reset_warning_text,
            R.string.dialog_reset,
            R.string.dialog_cancel,
            0,
            new h_2.j() {
                @Override
                public void a(
                    h_2 dialog,
                    b_2 which
                ) {
                    programHelper.resetScores(programUID);
                    syncManager.hasChanges = true;
                    CustomProgramDrillsFragment.this.refreshProgram();
                }
            },
            null
        );
    }

    /**
     * Checks run in this order: a program that is not free to play, without the full version,
     * waits for a running purchase, or starts one and remembers the drill, or else shows a locked
     * dialog, worded for chapter progression when the chapter is locked. Only after that is the
     * chapter lock tested, and only outside edit mode, so a creator in edit mode can open drills
     * of a locked chapter.
     */
    public final void startDrill(String drillUID) {
        // Locked program without the full version
        if (!program.isFreeToPlay() && !appInstance.fullVersion) {
            if (appInstance.billingManager.purchaseInProgress) {
                pendingDrillUID = drillUID; // Save this drill so we can resume it later
                awaitPurchase();
                return;
            }
            if (appInstance.billingManager.canStartPurchase()) {
                appInstance.billingManager.showPurchaseDialog = true;
                appInstance.billingManager.startPurchase();
                pendingDrillUID = drillUID; // Save this drill so we can resume it later
                awaitPurchase();
                return;
            }
            if (chapter != null && !chapterUnlocked) {
                DialogUtils.showDialog(
                    activity,
                    R.string.dialog_locked_drill_title,
                    R.string.dialog_locked_custom_program_drill_locked_progression
                );
                return;
            }
            DialogUtils.showDialog(
                activity,
                R.string.dialog_locked_drill_title,
                R.string.dialog_locked_custom_programs
            );
            return;
        }

        if (chapter != null && !chapterUnlocked && !shouldBeInEditMode()) {
            // The message is filled with the program's required star count.
            String chapterDescription = String.format(
                getResources().getString(R.string.dialog_locked_custom_program_drill_locked_progression_bought),
                program.getRequiredStars()
            );
            DialogUtils.showDialog(
                activity,
                getResources().getString(R.string.dialog_locked_drill_title),
                chapterDescription,
                0, true, null
            );
        } else {
            // The drill type read from the drill's settings picks what DialogUtils.showDrill
            // opens; the chapter UID is sent only when a chapter is shown, together with a flag
            // set to true that marks a launch from this card.
            Bundle arguments = new Bundle();
            arguments.putString("customProgramUID", programUID);
            if (chapter != null) {
                arguments.putString("customProgramChapterUID", chapterUID);
            }
            arguments.putString("customProgramDrillUID", drillUID);
            arguments.putBoolean("comingDirectlyFromCustomDrillCard", true);
            DialogUtils.showDrill(
                (
                    chapter != null ?
                        chapter.getDrill(drillUID).getCustomDrill() :
                        program.getDrill(drillUID).getCustomDrill()
                ).type,
                arguments,
                activity
            );
        }
    }

    /**
     * Follows the sync-first pattern before opening the program editor with the program UID.
     */
    public final void editProgram() {
        // Are there unsynced changes?
        if (syncManager.hasUnsyncedChanges) {
            SyncManager.SyncCallback syncCallback = new SyncManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    if (isAttached()) {
                        editProgram();
                    }
                }
                @Override
                public void onError(final int apiError) {
                    // Could not sync
                    if (isAttached()) {
                        showErrorSnack();
                        editProgram();
                    }
                }
            };
            syncManager.syncNow(activity, syncCallback);
            return;
        }

        Bundle customProgramFragmentArgs = new Bundle();
        customProgramFragmentArgs.putString("customProgramUID", programUID);
        activity.navigate(
            CustomProgramFragment.class,
            customProgramFragmentArgs
        );
    }

    /**
     * Inserts every drill of a copied program or flagged chapter at targetDrillUID, or at the end
     * when it is null. Any other clipboard content returns at once, before isUpdating is touched.
     */
    public final void pasteAllDrills(String targetDrillUID) {
        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
        if (clipBoard == null || (!clipBoard.isProgramCopy() && !clipBoard.isChapterFlagged())) {
            return;
        }

        syncManager.isUpdating = true;

        // Drills cut from this same chapter stay where they are
        if (
            !clipBoard.isCopy() ||
            !clipBoard.matchesChapter(programUID, chapterUID)
        ) {

            // A flagged chapter brings the preset drill set, so its size is the preset count;
            // otherwise the count comes from the clipboard's source chapter or program.
            int chapterDrills;
            if (clipBoard.isChapterFlagged()) {
                chapterDrills = ContextUtils.getPresetDrills().length;
            } else {
                // This local program is the clipboard's source and shadows the field only inside
                // this else block.
                CustomProgram program = (CustomProgram) programHelper.getPrograms().get(clipBoard.programUID);
                chapterDrills = program.isWithChapters() ?
                    program.getChapter(clipBoard.chapterUID).getDrills().size() :
                    program.getDrills().size();
            }
            // The limit counts the combined total: 15 present plus 5 incoming gives 20 and is
            // allowed, while 15 plus 6 gives 21 and shows the limit message, after which
            // isUpdating is lowered before returning.
            if (drills.size() + chapterDrills > 20) {
                DialogUtils.showErrorMessage(String.format(
                    getResources().getString(
                        chapter != null ?
                            R.string.error_snack_max_drills_chapters :
                            R.string.error_snack_max_drills_no_chapters
                    ),
                    20
                ));
                syncManager.isUpdating = false;
                return;
            }

            int targetIndex;
            if (targetDrillUID == null) {
                // Adding at the end
                targetIndex = drills.size();
            } else {
                // getDrillNumber is 1-based, so using it as a 0-based index inserts after the
                // target: a target numbered 3 (index 2) gives targetIndex 3.
                targetIndex = chapter != null ?
                    chapter.getDrillNumber(targetDrillUID) :
                    program.getDrillNumber(targetDrillUID);
            }

            // Cards are inserted one by one at consecutive indices starting at targetIndex,
            // matching the order of the returned list.
            List<CustomProgramDrill> copiedDrills = programHelper.pasteDrills(
                clipBoard, program, chapter,
                targetIndex
            );
            programHelper.startWriteTask(programUID, false, false, false);
            syncManager.hasChanges = true;

            for (int i = 0; i < copiedDrills.size(); i ++) {
                int newDrillIndex = targetIndex + i;
                View newCard = createDrillCard(
                    newDrillIndex + 1, copiedDrills.get(i)
                );
                editableCardsHelper.insertCard(newCard, newDrillIndex);
                onPositionChanged(newDrillIndex);
            }

            // The renumbering runs up to drills.size(), so it expects the pasted drills to be in
            // the list as well; each card from the first pasted one to the end gets its position
            // plus one.
            for (int i = targetIndex; i < drills.size(); i++) {
                setDrillNumber(editableCardsHelper.getCard(i), i + 1);
            }
        }

        programHelper.setClipBoard(null);
        activity.invalidateOptionsMenu();
        // Add margins to all cards
        editableCardsHelper.finishUpdate();

        syncManager.isUpdating = false;
    }

    /**
     * Whole-list clipboard content goes to pasteAllDrills; anything other than a single drill or
     * drill string returns without changes.
     */
    public final void pasteDrill(String targetDrillUID) {
        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
        if (
            clipBoard != null &&
            (clipBoard.isProgramCopy() || clipBoard.isChapterFlagged())
        ) {
            pasteAllDrills(targetDrillUID);
            return;
        }

        if (clipBoard == null || (!clipBoard.isDrillCopy() && !clipBoard.isDrillStringCopy())) {
            return;
        }

        syncManager.isUpdating = true;

        // A drill cut from this chapter is moved
        if (
            clipBoard.isCopy() &&
            clipBoard.isFromChapter(programUID, chapterUID)
        ) {

            // A cut drill from this program and chapter is moved rather than copied: its 1-based
            // number is converted to a 0-based index and the drill is removed before the target is
            // looked up.
            int i = (chapter != null ?
                chapter.getDrillNumber(clipBoard.drillUID) :
                program.getDrillNumber(clipBoard.drillUID)
            ) - 1;
            CustomProgramDrill drill = drills.remove(i);

            // Because the target's number is looked up after the removal, the drill lands after
            // the target. With numbers following positions in drills, A B C D with A cut and
            // pasted on C gives B C D, C numbered 2, then B C A D; a null target moves the drill
            // to the end.
            int newPosition = targetDrillUID == null ? drills.size() : chapter != null ?
                chapter.getDrillNumber(targetDrillUID) :
                program.getDrillNumber(targetDrillUID);
            drills.add(newPosition, drill);

            // The program version is bumped for a move, as in deleteDrill and the move methods.
            program.setVersion();
            programHelper.startWriteTask(programUID, false, false, false);
            syncManager.hasChanges = true;

            editableCardsHelper.moveCard(i, newPosition);

            // Only cards from the lower of the old and new positions onward change number.
            for (int j = Math.min(i, newPosition); j < drills.size(); j++) {
                setDrillNumber(editableCardsHelper.getCard(j), j + 1);
            }

        } else { // Pasting a new drill

            // A new drill is refused at 20 or more drills, and isUpdating is lowered before
            // returning.
            if (drills.size() >= 20) {
                DialogUtils.showErrorMessage(String.format(
                    getResources().getString(
                        chapter != null ?
                            R.string.error_snack_max_drills_chapters :
                            R.string.error_snack_max_drills_no_chapters
                    ),
                    20
                ));
                syncManager.isUpdating = false;
                return;
            }

            int targetIndex;
            if (targetDrillUID == null) {
                // Adding at the end
                targetIndex = drills.size();
            } else {
                // As in pasteAllDrills, the 1-based target number used as an index places the new
                // drill right after the target.
                targetIndex = chapter != null ?
                    chapter.getDrillNumber(targetDrillUID) :
                    program.getDrillNumber(targetDrillUID);
            }

            CustomProgramDrill newDrill = programHelper.pasteDrill(
                clipBoard, program, chapter,
                targetIndex
            );
            programHelper.startWriteTask(programUID, false, false, false);
            syncManager.hasChanges = true;

            View newCard = createDrillCard(targetIndex + 1, newDrill);
            editableCardsHelper.insertCard(newCard, targetIndex);
            onPositionChanged(targetIndex);

            for (int i = targetIndex; i < drills.size(); i++) {
                setDrillNumber(editableCardsHelper.getCard(i), i + 1);
            }
        }

        // The clipboard is emptied after both a move and a new paste, so each clipboard entry is
        // pasted only once here.
        programHelper.setClipBoard(null);
        activity.invalidateOptionsMenu();

        // Add margins to all cards
        editableCardsHelper.finishUpdate();

        syncManager.isUpdating = false;
    }

    /**
     * Inflates the chosen card layout without attaching it (cardsList supplies layout parameters
     * only), fills number, title, description, icon, score and stars, wires the click listeners
     * and the creator's action bar, and applies the lock look.
     */
    public final View createDrillCard(
        int drillPosition, CustomProgramDrill drill
    ) {
        final String drillUID = drill.getUID();
        DrillSettings drillSettings = drill.getCustomDrill();
        View newCard = layoutInflater.inflate(
            cardLayoutId, cardsList, false
        );
        setDrillNumber(newCard, drillPosition);

        // Title mode defaults to 1; only mode 2 with a custom title set shows that title, and
        // every other case shows the drill's localized name.
        int mode = drillSettings.getInt(
            "name", Integer.valueOf(1)
        ).intValue();
        if (mode == 2 && drillSettings.getCustomTitle() != null) {
            TextView textView = (TextView) newCard.findViewById(R.id.card_title);
            textView.setText(DialogUtils.getInstance().format(
                drillSettings.getCustomTitle()
            ));
        } else {
            TextView textView = (TextView) newCard.findViewById(R.id.card_title);
            textView.setText(drillSettings.getName(
                appInstance.languageSettings.locale,
                activity
            ));
        }

        // Description mode defaults to 0: mode 1 shows the localized description, mode 2 the
        // custom one, and any other value the highlighted description, the only one formatted with
        // true and wrapped in font tags colored with highlightColor.
        mode = drillSettings.getInt(
            "description", Integer.valueOf(0)
        ).intValue();
        if (mode == 1) {
            TextView textView = (TextView) newCard.findViewById(R.id.card_text);
            textView.setText(DialogUtils.getInstance().format(drillSettings.getDescription(
                appInstance.languageSettings.locale,
                appInstance.languageSettings.useDefaultLanguage,
                activity
            ), false));
        } else if (mode == 2) {
            TextView textView = (TextView) newCard.findViewById(R.id.card_text);
            textView.setText(DialogUtils.getInstance().format(drillSettings.getDescription(), false));
        } else {
            TextView textView = (TextView) newCard.findViewById(R.id.card_text);
            textView.setText(DialogUtils.getInstance().format(drillSettings.getHighlightedDescription(
                appInstance.languageSettings.locale,
                appInstance.languageSettings.useDefaultLanguage,
                activity,
                "<font color=\"" + highlightColor + "\">",
                "</font>"
            ), true));
        }

        ImageView iconView = (ImageView) newCard.findViewById(R.id.card_image);
        iconView.setImageResource(drillSettings.getIconResId());
        // A theme tint of 0 leaves the icon with its own colors.
        int tint = ContextUtils.getThemeColor(activity, R.attr.App_CardDrillImageTint);
        if (tint != 0) {
            iconView.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDrill(drillUID);
            }
        };
        // Long press toggles edit mode with animation and the fromOverlay flag set, and is wired
        // only for creators.
        View.OnLongClickListener longClickListener = isCreator ?
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    toggleEditMode(true, true);
                    return true;
                }
            } : null;

        // From API 21 on the listeners go on the whole card, below that on the card_selector
        // frame.
        if (Build.VERSION.SDK_INT >= 21) {
            newCard.setOnClickListener(clickListener);
            if (isCreator) {
                newCard.setOnLongClickListener(longClickListener);
            }
        } else {
            newCard.findViewById(R.id.card_selector).setOnClickListener(clickListener);
            if (isCreator) {
                newCard.findViewById(R.id.card_selector).setOnLongClickListener(longClickListener);
            }
        }

        // Tapping the score area opens this drill's leaderboard, only when both scoring and
        // leaderboards are enabled.
        if (program.isScoringEnabled() && program.areLeaderboardsEnabled()) {
            // Add a click listener to open the leaderboard
            LinearLayout scoreLayout = (LinearLayout) newCard.findViewById(
                R.id.card_score_layout
            );
            scoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDrillLeaderboard(drillUID);
                }
            });
        }

        if (isCreator) {
            // The stub exists in the card layouts and is inflated only for creators, with the
            // alternative bar when the labels did not fit.
            ViewStub actionBarStub = (ViewStub) newCard.findViewById(R.id.card_action_bar_stub);
            actionBarStub.setLayoutResource(
                useAltActionBar ?
                    R.layout.editable_card_action_bar_alt :
                    R.layout.editable_card_action_bar
            );
            View inflated = actionBarStub.inflate();

            inflated.findViewById(R.id.card_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDrill(drillUID);
                }
            });
            inflated.findViewById(R.id.card_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDrill(drillUID);
                }
            });
            inflated.findViewById(R.id.card_cut).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cutDrill(drillUID);
                }
            });
            inflated.findViewById(R.id.card_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyDrill(drillUID);
                }
            });
            inflated.findViewById(R.id.card_paste).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pasteDrill(drillUID);
                }
            });
            inflated.findViewById(R.id.card_move_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveDrillUp(drillUID);
                }
            });
            inflated.findViewById(R.id.card_move_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveDrillDown(drillUID);
                }
            });
        }

        if (program.isScoringEnabled()) {
            TextView scoreTextView = (TextView) newCard.findViewById(R.id.card_score);
            int score = programHelper.getScore(programUID, drill.getUID());
            // A score of 0 or less shows the no-score text instead of a number.
            if (score > 0) {
                scoreTextView.setText("" + score);
            } else {
                scoreTextView.setText(R.string.card_no_score);
            }

            if (program.areStarsEnabled()) {
                int stars = programHelper.getStars(programUID, drill.getUID());
                // Stars are filled up to the stored count: with 3 stars, card_star1 to card_star3
                // get the filled icon in starColor and card_star4 and card_star5 the empty icon,
                // tinted by the theme or with any filter removed when the theme tint is 0.
                for (int i = 1; i <= 5; i++) {
                    ImageView starImageView = (ImageView) newCard.findViewById(
                        getResources().getIdentifier(
                            "card_star" + i, "id", packageName
                        )
                    );
                    if (stars >= i) {
                        starImageView.setImageResource(R.drawable.ic_star_1);
                        starImageView.setColorFilter(starColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        starImageView.setImageResource(R.drawable.ic_star_0);
                        tint = ContextUtils.getThemeColor(activity, R.attr.App_CardDrillStarTint);
                        if (tint != 0) {
                            starImageView.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
                        } else {
                            ContextUtils.removeColorFilter(starImageView);
                        }
                    }
                }
            }
        }

        // Same lock rule as in toggleEditMode: a locked chapter, or a program not free to play
        // without the full version.
        boolean shouldBeLocked = (chapter != null && !chapterUnlocked) || (!program.isFreeToPlay() && !appInstance.fullVersion);

        FrameLayout cardSelector = newCard.findViewById(
            R.id.card_selector
        );
        ImageView cardLock = newCard.findViewById(
            R.id.card_lock
        );

        int tint2 = ContextUtils.getThemeColor(activity, R.attr.App_CardLockTint);
        if (tint2 != 0) {
            cardLock.setColorFilter(tint2, PorterDuff.Mode.SRC_IN);
        }

        // Applies the same three looks as toggleEditMode, but without the visibility checks, since
        // the card is new.
        if (shouldBeLocked) {
            if (shouldBeInEditMode()) {
                cardSelector.setForeground(
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                        getResources().getDrawable(ContextUtils.getThemeResId(
                            activity, R.attr.App_HatchingSelector
                        )) : null
                );
                cardLock.setVisibility(View.INVISIBLE);
            } else {
                cardSelector.setForeground(
                    getResources().getDrawable(ContextUtils.getThemeResId(
                        activity, R.attr.App_HatchingLockedSelector
                    ))
                );
                cardLock.setVisibility(View.VISIBLE);
            }
        } else {
            cardSelector.setForeground(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                    getResources().getDrawable(ContextUtils.getThemeResId(
                        activity, R.attr.App_HatchingSelector
                    )) : null
            );
            cardLock.setVisibility(View.GONE);
        }

        return newCard;
    }

    /**
     * The number is formatted from the card_drill_number string and followed by a no-break space.
     */
    public final void setDrillNumber(View card, int number) {
        ((TextView) card.findViewById(R.id.card_drill_number)).setText(String.format(getResources().getString(R.string.card_drill_number), number) + "\u00A0");
    }

    /**
     * Removes one drill, keeps it in removedDrill and removedIndex for undo, and offers undo
     * through a snackbar shown from either of the removal callbacks a and b. Only the last deleted
     * drill is kept, so a later delete replaces it.
     */
    public void deleteDrill(final String drillUID) {
        syncManager.isUpdating = true;

        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
        boolean addMargins = false;
        // A clipboard entry that points at the deleted drill is dropped, and addMargins tells the
        // card removal to redo the margins.
        if (clipBoard != null && clipBoard.matchesDrill(
            programUID, drillUID
        )) {
            programHelper.setClipBoard(null);
            addMargins = true;
        }

        removedDrill = chapter != null ?
            chapter.getDrill(drillUID) :
            program.getDrill(drillUID);
        // The index is taken before the removal so undo can restore the same position.
        removedIndex = drills.indexOf(removedDrill);
        drills.remove(removedDrill);
        program.setVersion();
        programHelper.startWriteTask(programUID, false, false, false);
        syncManager.hasChanges = true;

        activity.invalidateOptionsMenu();

        editableCardsHelper.removeCard(
            removedIndex, addMargins, new v.b_2() {
            @Override
            public void a(v source) {
                DialogUtils.showSnackbar(
                    R.string.snack_message_drill_deleted,
                    R.string.snack_action_undo,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            undoDeleteDrill(drillUID);
                        }
                    }
                );
            }
            @Override
            public void b(v source) {
                DialogUtils.showSnackbar(
                    R.string.snack_message_drill_deleted,
                    R.string.snack_action_undo,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            undoDeleteDrill(drillUID);
                        }
                    }
                );
            }
            @Override
            public void c(v source) {}
            @Override
            public void d(v source) {}
            @Override
            public void e(v source) {}
        });

        // Update the position of the cards below
        for (int i = removedIndex; i < drills.size(); i++) {
            setDrillNumber(editableCardsHelper.getCard(i), i + 1);
        }

        syncManager.isUpdating = false;
    }

    /**
     * Undo applies only to the drill stored last; a snackbar from an older delete whose UID no
     * longer matches does nothing.
     */
    public void undoDeleteDrill(final String drillUID) {
        if (!drillUID.equals(removedDrill.getUID())) {
            return;
        }

        syncManager.isUpdating = true;

        // The data is restored even when the fragment is detached; cards are rebuilt only while it
        // is attached.
        drills.add(removedIndex, removedDrill);
        program.setVersion();
        programHelper.startWriteTask(programUID, false, false, false);
        syncManager.hasChanges = true;

        activity.invalidateOptionsMenu();

        if (isAttached()) {
            View newCard = createDrillCard(
                removedIndex + 1, removedDrill
            );
            editableCardsHelper.reinsertCard(newCard, removedIndex);
            onPositionChanged(removedIndex);

            for (int i = removedIndex; i < drills.size(); i++) {
                setDrillNumber(editableCardsHelper.getCard(i), i + 1);
            }
        }

        // The stored undo state is cleared so the same drill cannot be restored twice.
        removedDrill = null;
        removedIndex = 0;

        syncManager.isUpdating = false;
    }

    /**
     * getDrillNumber is 1-based, so i is the 0-based index; the first drill bounces instead of
     * moving.
     */
    public void moveDrillUp(final String drillUID) {
        syncManager.isUpdating = true;
        int i = (chapter != null ?
            chapter.getDrillNumber(drillUID) :
            program.getDrillNumber(drillUID)
        ) - 1;
        if (i == 0) {
            editableCardsHelper.bounceCard(0);
            syncManager.isUpdating = false;
            return;
        }

        // Swapping a drill numbered 3 exchanges indices 2 and 1; the two cards at indices 1 and 2
        // are then numbered 2 and 3.
        Collections.swap(drills, i, i-1);
        program.setVersion();
        programHelper.startWriteTask(programUID, false, false, false);
        syncManager.hasChanges = true;

        editableCardsHelper.moveCardUp(i-1);

        setDrillNumber(editableCardsHelper.getCard(i-1), i);
        setDrillNumber(editableCardsHelper.getCard(i), i+1);

        syncManager.isUpdating = false;
    }

    public void moveDrillDown(final String drillUID) {
        syncManager.isUpdating = true;
        int i = (chapter != null ?
            chapter.getDrillNumber(drillUID) :
            program.getDrillNumber(drillUID)
        ) - 1;
        // The last drill bounces; otherwise a drill numbered 2 swaps indices 1 and 2, and the
        // cards at those indices are numbered 2 and 3.
        if (i >= drills.size() - 1) {
            editableCardsHelper.bounceCard(drills.size() - 1);
        } else {
            Collections.swap(drills, i, i+1);
            program.setVersion();
            programHelper.startWriteTask(programUID, false, false, false);
            syncManager.hasChanges = true;

            editableCardsHelper.moveCardDown(i+1);

            setDrillNumber(editableCardsHelper.getCard(i), i+1);
            setDrillNumber(editableCardsHelper.getCard(i+1), i+2);
        }

        syncManager.isUpdating = false;
    }

    /**
     * The chapter UID is put in the arguments even when null.
     */
    public final void openDrillLeaderboard(final String drillUID) {
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", programUID);
        arguments.putString("customProgramChapterUID", chapterUID);
        arguments.putString("customProgramDrillUID", drillUID);
        activity.navigate(CustomProgramLeaderboardFragment.class, arguments);
    }

    public void editDrill(final String drillUID) {
        CustomProgramDrill drill = (
                chapter != null ?
                chapter.getDrill(drillUID) :
                program.getDrill(drillUID)
        );
        // The drill's type is selected in DrillSettings before the clef chooser opens with the
        // drill UID, which opens this drill for editing instead of creating a new one as
        // onFabClicked does.
        DrillSettings drillSettings = drill.getCustomDrill();
        DrillSettings.select(drillSettings.type);

        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", programUID);
        arguments.putString("customProgramChapterUID", chapterUID);
        arguments.putString("customProgramDrillUID", drillUID);
        activity.navigate(ClefChooserFragment.class, arguments);
    }

    /**
     * Cutting the drill that the clipboard already points at, while isCopy() is true, clears the
     * clipboard, so a second tap undoes the cut; otherwise a single-drill entry with the first
     * flag true replaces the clipboard.
     */
    public void cutDrill(final String drillUID) {
        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();

        if (
            clipBoard != null &&
            clipBoard.isCopy() &&
            clipBoard.matchesDrill(programUID, drillUID)
        ) {
            programHelper.setClipBoard(null);
        } else {
            programHelper.setClipBoard(new CustomProgramClipBoard(
                true, programUID, chapterUID, drillUID, false, false
            ));
        }

        // The options menu and all cards are refreshed so paste actions and the source highlight
        // reflect the new clipboard.
        activity.invalidateOptionsMenu();

        editableCardsHelper.refreshCards((v.b_2) null);
    }

    /**
     * Copying the drill already on the clipboard, while isNotCopied() is true, clears it again;
     * otherwise a single-drill entry with the first flag false replaces the clipboard.
     */
    public void copyDrill(final String drillUID) {
        CustomProgramClipBoard clipBoard = programHelper.getClipBoard();

        if (
            clipBoard != null &&
            clipBoard.isNotCopied() &&
            clipBoard.matchesDrill(programUID, drillUID)
        ) {
            programHelper.setClipBoard(null);
        } else {
            programHelper.setClipBoard(new CustomProgramClipBoard(
                false, programUID, chapterUID, drillUID, false, false
            ));
        }

        activity.invalidateOptionsMenu();

        editableCardsHelper.refreshCards((v.b_2) null);
    }
}
