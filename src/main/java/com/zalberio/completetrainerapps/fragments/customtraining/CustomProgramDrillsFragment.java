/*
 * Shows the drills of one custom program, or of one of its chapters, as cards that the program's
 * creator can edit. onCreateView reads the program and chapter UIDs from the arguments, prepares
 * the program, and redirects programs with chapters but no chapter UID to the chapter list. It
 * also picks one card layout, and onContentShown then builds a card per drill through
 * createDrillView. Cut and copy state lives in programStore.pendingEdit; insertDrill and
 * pasteDrills consume it, saving and committing before they update cards. Entering edit mode,
 * opening and deleting first sync when the loader is out of sync, through numbered callback
 * classes that call the action again.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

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

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;
import com.zalberio.completetrainerapps.fragments.FlexibleEditableCardsFragment;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import common.AppFragments;
import common.ResourceUtils;
import compat.DrawableLoader;
import config.ConfigUtils;
import device.DevicePolicy;
import unnamed.CustomDrill;
import helpers.ErrorLogger;
import helpers.Logger2;
import navigation.EventBus;
import navigation.FragmentType;
import overlay.OverlayHelper;
import programs.CustomProgramRepository;
import clipboard.PendingEdit;
import sync.ApiManager;
import ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomProgramDrillsFragment extends FlexibleEditableCardsFragment {
    /**
     * Every sync, load and scheduleSync call here passes 9. Its isUpdating flag is set true before
     * this fragment reads or changes program data, and set false again on each return path that
     * follows.
     */
    public ApiManager loader;
    /**
     * Taken from the app object, not owned by the fragment. It holds the programs, the scores, the
     * pendingEdit clipboard and the editModeActive flag, which onCreateView reads back to restore
     * edit mode.
     */
    public CustomProgramRepository programStore;

    /**
     * The program and chapter UIDs come from the arguments; chapterUID is null when the whole
     * program is shown. pasteDrills and insertDrill declare locals with these names for the
     * clipboard's source, so there this. marks the fragment's own UIDs.
     */
    public String programUID;
    public CustomProgram program;
    /**
     * True when the program's creator equals the signed-in user's UID. It gates edit mode, the
     * edit buttons on each card, long-press, sharing and embedding.
     */
    public boolean isOwner;
    public String chapterUID;
    public CustomProgramChapter chapter;
    /**
     * This is the chapter's drill list when a chapter is shown, and the program's otherwise. It
     * stays null until onContentShown assigns it.
     */
    public List drills;
    public CustomProgramDrill currentDrill;
    /**
     * A single layout is used for every card, chosen in onCreateView from scoring, stars,
     * leaderboards and ownership.
     */
    public int cardLayoutRes;
    public int drillCount;
    /**
     * Holds CustomProgramRepository.getPrimaryColor for this program and is passed to
     * inflateLayoutWithToolbar.
     */
    public int drillCardLayout;
    /**
     * Tint applied to filled stars on the cards.
     */
    public int starColor;
    /**
     * Set from programStore.isChapterUnlocked. A card counts as locked when a chapter is shown and
     * this is false.
     */
    public boolean chapterLocked;
    /**
     * Set in onCreateView when the estimated height of the edit buttons exceeds the screen height.
     * createDrillView reads it to choose the row edit layout instead of the column one.
     */
    public boolean titleOverflows = false;

    public CustomProgramDrillsFragment() {
    }

    /**
     * CustomProgramDrillsFragment$4 calls onRefreshComplete on success and on failure, so a failed
     * load also ends the refresh while y() holds.
     */
    @Override
    public final void onRefresh() {
        loader.load(9, new CustomProgramDrillsFragment$4(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        loader = app.getApiManager();
        programStore = app.getCustomProgramRepository(true);

        // v is the argument bundle read below. Without it the problem is logged, navigation goes
        // back, and no view is created.
        if (v == null) {
            ErrorLogger.log(new IllegalStateException("CustomProgramDrillsFragment called without args"));
            EventBus.getInstance().goBack(false);
            return null;
        }

        // The flag stays raised for the whole set-up; each early return below lowers it first, as
        // does the normal path before edit mode is restored.
        loader.isUpdating = true;

        programUID = v.getString("customProgramUID");
        chapterUID = v.getString("customProgramChapterUID");
        // When the program can't be prepared, this returns null without navigating. The program is
        // looked up only after this succeeds, so the cast and getChapter below expect it to be
        // present.
        if (!programStore.prepareProgram(0L, programUID, chapterUID, null)) {
            loader.isUpdating = false;
            return null;
        }
        program = (CustomProgram) programStore.getPrograms().get(programUID);
        if (chapterUID != null)
            chapter = program.getChapter(chapterUID);

        // Ownership is computed again in onContentShown, where the program object is re-read.
        isOwner = program.getCreator() == loader.user.getUID();

        // A program split into chapters lists no drills without a chapter, so the chapter list
        // opens instead and no view is returned. This keeps chapter non-null whenever the program
        // has chapters, which pasteDrills and insertDrill depend on when they add to
        // chapter.getDrills().
        if (program.isWithChapters() && chapterUID == null) {
            loader.isUpdating = false;
            Bundle bundle = new Bundle();
            bundle.putString("customProgramUID", programUID);
            EventBus.getInstance().openWithTransition(FragmentType.CUSTOM_PROGRAM_CHAPTERS, bundle, 1, null);
            return null;
        }

        // The branches choose among ten layouts: owner or not, times either no scoring or one of
        // the four star and leaderboard combinations. Example: scoring on, stars on, leaderboards
        // off, viewed by the creator gives custom_program_drill_card_full_owner_stars.
        boolean withStars = program.isScoringEnabled() && program.areStarsEnabled();
        boolean withLeaderboard = program.isScoringEnabled() && program.areLeaderboardsEnabled();
        if (!program.isScoringEnabled()) {
            cardLayoutRes = isOwner ? R.layout.custom_program_drill_card_full_owner_no_score :
                    R.layout.custom_program_drill_card_full_no_score;
        }
        else {
            if (withStars) {
                if (withLeaderboard) {
                    cardLayoutRes = isOwner ? R.layout.custom_program_drill_card_full_owner_stars_leaderboard :
                            R.layout.custom_program_drill_card_full_stars_leaderboard;
                }
                else {
                    cardLayoutRes = isOwner ? R.layout.custom_program_drill_card_full_owner_stars :
                            R.layout.custom_program_drill_card_full_stars;
                }
            } else {
                if (withLeaderboard) {
                    cardLayoutRes = isOwner ? R.layout.custom_program_drill_card_full_owner_leaderboard :
                            R.layout.custom_program_drill_card_full_leaderboard;
                }
                else {
                    cardLayoutRes = isOwner ? R.layout.custom_program_drill_card_full_owner :
                            R.layout.custom_program_drill_card_full;
                }
            }
        }
        // Both colors are computed before inflating, because the primary color is passed into
        // inflateLayoutWithToolbar.
        drillCardLayout = CustomProgramRepository.getPrimaryColor(activity, program);
        starColor = CustomProgramRepository.getStarColor(activity, program);

        rootView = inflateLayoutWithToolbar(R.layout.action_bar_layout, R.layout.cards_fragment_layout, container,
                drillCardLayout);
        setupViews();
        ViewUtils.applyFadeColor(ViewUtils.getAttrColor(R.attr.colorCustomFadeOut, activity));

        if (isOwner) {
            // Estimate the height needed by the edit buttons to choose between row and column layouts
            int cols = activity.screenInfo.isLargeScreen() ? 3 : 2;
            // On a non-large screen the sum has these parts: two card widths and one pair of
            // large-xlarge plus medium-large margins. It adds five text rows of 16 dp (18 dp from
            // a 600 dp width), each with two small margins, and four large margins. It ends with
            // one measured width of each label. Large screens use 3, 2, 10, 8, 2 and 2 in place of
            // 2, 1, 5, 4, 1 and 1.
            int contentHeight = cols * u().getDimensionPixelSize(R.dimen.custom_program_card_width);
            int rows = activity.screenInfo.isLargeScreen() ? 2 : 1;
            contentHeight += rows * (u().getDimensionPixelSize(R.dimen.margin_large_xlarge) +
                    u().getDimensionPixelSize(R.dimen.margin_medium_large));
            rows = activity.screenInfo.isLargeScreen() ? 10 : 5;
            contentHeight += rows * (activity.screenInfo.dpToPx(activity.screenInfo.getWidthDp() < 600 ? 16.0F : 18.0F) +
                    u().getDimensionPixelSize(R.dimen.margin_small) * 2);
            rows = activity.screenInfo.isLargeScreen() ? 8 : 4;
            contentHeight += rows * u().getDimensionPixelSize(R.dimen.margin_large);
            rows = activity.screenInfo.isLargeScreen() ? 2 : 1;
            // The leaderboard and share labels are measured upper-cased, with card_height_short as
            // the size argument.
            contentHeight += rows * ViewUtils.measureTextWidth(
                    u().getDimensionPixelSize(R.dimen.card_height_short), activity,
                    u().getString(R.string.leaderboard).toUpperCase());
            rows = activity.screenInfo.isLargeScreen() ? 2 : 1;
            contentHeight += rows * ViewUtils.measureTextWidth(
                    u().getDimensionPixelSize(R.dimen.card_height_short), activity,
                    u().getString(R.string.share).toUpperCase());
            // createDrillView reads this flag to inflate edit_mode_aux_row rather than
            // edit_mode_aux_column for each owner card.
            titleOverflows = contentHeight > activity.screenInfo.getHeight();
        }

        updateTitle();

        loader.isUpdating = false;

        // Edit mode survives recreation: it stays on if already on. It is also turned back on when
        // the repository's editModeActive flag, written by toggleEditMode, is set and the user
        // owns the program.
        setEditMode(isInEditMode() || (programStore.editModeActive && isOwner), false, false);
        showContent(0);
        return rootView;
    }

    @Override
    public final boolean canRefresh() {
        // Refresh needs the base class to allow it and edit mode to be off. Leaving edit mode
        // schedules a sync in toggleEditMode instead.
        return super.canRefresh() && !isInEditMode();
    }

    @Override
    public final boolean isEditModeAllowed() {
        // Only the creator can enter edit mode.
        return isOwner;
    }

    /**
     * The key comes from the program's image: a custom image gives custom: plus the image, and
     * other images give the repository's image key. It falls back to customdrills when there are
     * no arguments or the program isn't loaded. The repository is read through App.instance, not
     * through programStore.
     */
    @Override
    public final String getFragmentKey() {
        if (v != null) {
            CustomProgram cp = (CustomProgram) App.instance.getCustomProgramRepository(true).getPrograms().get(
                    v.getString("customProgramUID"));
            if (cp != null) {
                if (cp.isCustomImage())
                    return "custom:" + cp.getImage();
                else
                    return CustomProgramRepository.getImageKey(cp);
            }
        }
        return "customdrills";
    }

    /**
     * This acts only in edit mode, with a limit of 20 drills per program or chapter. With 20
     * already, a message naming 20 appears and nothing opens. With 19, the new-drill screen opens
     * with this program UID and the chapter UID, which may be null.
     */
    @Override
    public final void onFabClick() {
        if (isInEditMode()) {
            if (drills.size() >= 20) {
                q0_2.i(
                        String.format(u().getString(chapter != null ?
                                        R.string.custom_program_max_chapter_drills :
                                        R.string.custom_program_max_program_drills),
                                20));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("customProgramUID", programUID);
            bundle.putString("customProgramChapterUID", chapterUID);
            EventBus.getInstance().open(AppFragments.NEW_CUSTOM_DRILL, bundle);
        }
    }

    @Override
    public final void toggleEditMode() {
        // Entering edit mode while out of sync syncs first. The callback calls toggleEditMode
        // again when the sync succeeds; after an error, edit mode is entered directly.
        if (!isInEditMode() && loader.isOutOfSync) {
            loader.sync(9, activity, new CustomProgramDrillsFragment$1(this));
            return;
        }

        // The new state is mirrored into the repository so onCreateView can restore it for a
        // recreated fragment.
        super.toggleEditMode();

        programStore.editModeActive = isInEditMode();

        // The lock rule matches createDrillView: a card is locked when a chapter is shown and
        // chapterLocked is false. It is also locked when the program isn't free to play and the
        // full version isn't owned. The loop runs only when that rule holds and drills are loaded.
        if (((chapter != null && !chapterLocked) || (!program.isFreeToPlay() && !app.purchases.isFullVersion))
                && drills != null) {
            for (int i = 0; i < drills.size(); i++) {
                View convertView = cardsController.getCard(i);
                boolean locked = ((chapter != null && !chapterLocked) ||
                        (!program.isFreeToPlay() && !app.purchases.isFullVersion));
                FrameLayout drillCardLockLayout = convertView.
                        findViewById(R.id.cpdc_lock_layout);
                ImageView lockView = convertView.findViewById(R.id.
                        cpdc_lock);
                // The first branch runs only in edit mode while the icon isn't already INVISIBLE,
                // and it clears the foreground. Otherwise, an icon that isn't VISIBLE is shown
                // again with the selectable-item foreground.
                if (locked) {
                    if (isInEditMode() && lockView.getVisibility() != View.INVISIBLE) {
                        drillCardLockLayout.setForeground(null);
                        lockView.setVisibility(View.INVISIBLE);
                    } else if (lockView.getVisibility() != View.VISIBLE) {
                        drillCardLockLayout.setForeground(DrawableLoader.getDrawable(u(),
                                ViewUtils.getAttrResourceId(R.attr.imgSelectableItemBackground, activity),
                                null));
                        lockView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Unlocked cards lose the icon and the foreground; GONE also frees the icon's
                    // space in the layout.
                    if (lockView.getVisibility() != View.GONE) {
                        drillCardLockLayout.setForeground(null);
                        lockView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Both helpers depend on edit mode, so they are evaluated again after every toggle.
        showOverlayHelpers();

        // Leaving edit mode schedules a sync with 1000 as its delay argument, against 0 in
        // onContentReady. While editing, nothing is scheduled from here.
        if (!isInEditMode())
            loader.scheduleSync(9, activity, 1000);
    }

    public final void openLeaderboard() {
        Bundle bundle = new Bundle();
        bundle.putString("customProgramUID", programUID);
        // The chapter UID is added only when a chapter is shown; otherwise the bundle carries only
        // the program UID.
        if (chapter != null)
            bundle.putString("customProgramChapterUID", chapterUID);
        EventBus.getInstance().open(FragmentType.CUSTOM_PROGRAM_LEADERBOARD, bundle);
    }

    @Override
    public final void updateDrillCard(int drillIndex) {
        PendingEdit pendingEdit = programStore.pendingEdit;
        // Only owners' cards are updated. The second flag is true when the clipboard holds any
        // drill or drill list. The third is true only in edit mode with a cut clipboard that
        // contains this drill of this program, or that holds a drill list cut from this same
        // program and chapter. Objects.equals lets a null chapter UID match a null one, as happens
        // for programs without chapters.
        if (isOwner) {
            cardsController.updateCard(drillIndex, isInEditMode(),
                    pendingEdit != null && (pendingEdit.isSingleDrill() ||
                    pendingEdit.isSingleLibraryDrill() || pendingEdit.isDrillList() ||
                    pendingEdit.isLibraryDrillList()),
                    isInEditMode() && pendingEdit != null
                            && pendingEdit.isCut &&
                            (pendingEdit.contains(programUID,
                                    ((CustomProgramDrill)drills.get(drillIndex)).getUID()) ||
                                    (pendingEdit.isDrillList() && pendingEdit.programUID.
                                            equals(programUID) &&
                                            Objects.equals(pendingEdit.chapterUID,
                            chapterUID))));
        }
    }

    public final void showOverlayHelpers() {
        // Nothing is shown unless y() holds.
        if (!y())
            return;

        ArrayList<String> toShow = new ArrayList<>();
        // Both helpers are shown only once each and only to owners outside edit mode; the share
        // helper also needs at least one drill.
        if (isOwner && !isInEditMode()
                && !OverlayHelper.wasShown(
                        "overlay_helper_custom_program_edit_mode")) {
            toShow.add("overlay_helper_custom_program_edit_mode");
        }
        if (isOwner && !drills.isEmpty() && !isInEditMode()
                && !OverlayHelper.wasShown(
                "overlay_helper_custom_program_share")) {
            toShow.add("overlay_helper_custom_program_share");
        }

        // The pending helpers are posted together, 500 ms after the scroll state is cleared.
        if (!toShow.isEmpty()) {
            clearScrollState();
            rootView.postDelayed(new DownloadConfirmListener(this, toShow, 1), 500L);
        }
    }

    /**
     * Used by the sync callbacks and by failed inserts and pastes. It passes the error strings and
     * an ErrorDialogListener to q0_2.g.
     */
    public final void showErrorDialog() {
        q0_2.g(R.string.error, R.string.error_occurred, new ErrorDialogListener(1, this));
    }

    /**
     * While out of sync this only starts a sync. CustomProgramDrillsFragment$6 then calls
     * openProgram again on either outcome, and that call re-checks the flag before opening the
     * program screen.
     */
    public final void openProgram() {
        if (loader.isOutOfSync) {
            loader.sync(9, activity, new CustomProgramDrillsFragment$6(this));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("customProgramUID", programUID);
        EventBus.getInstance().open(FragmentType.CUSTOM_PROGRAM, bundle);
    }

    /**
     * number is the 1-based label shown on the card. The view is inflated with cardsLayout's
     * layout parameters but not attached; the caller adds or inserts it.
     */
    public final View createDrillView(int number, CustomProgramDrill customProgramDrill) {
        final String uid = customProgramDrill.getUID();
        CustomDrill customDrill = customProgramDrill.getCustomDrill();

        View v = layoutInflater.inflate(cardLayoutRes, cardsLayout, false);

        setDrillNumber(v, number);

        // The title and subtitle come from the repository's text cache. On a miss, cacheDrillTexts
        // fills the cache using the user's note naming setting, and the value is read again.
        String drillTitle = CustomProgramRepository.getDrillTitle(programUID, customProgramDrill.getUID());
        if(drillTitle == null) {
            CustomProgramRepository.cacheDrillTexts(programUID, customProgramDrill,
                    app.settings.noteNaming, activity);
            drillTitle = CustomProgramRepository.getDrillTitle(programUID, customProgramDrill.getUID());
        }
        ((TextView)v.findViewById(R.id.cpdc_title)).setText(drillTitle);

        String drillSubtitle = CustomProgramRepository.getDrillSubtitle(programUID, customProgramDrill.getUID());
        if(drillSubtitle == null) {
            CustomProgramRepository.cacheDrillTexts(programUID, customProgramDrill,
                    app.settings.noteNaming, activity);
            drillSubtitle = CustomProgramRepository.getDrillSubtitle(programUID, customProgramDrill.getUID());
        }

        // The description config value defaults to 0, and only 0 passes true to formatText.
        int typeDescription = ConfigUtils.getInt(0, customDrill, "description");
        ((TextView)v.findViewById(R.id.cpdc_subtitle)).setText(ResourceUtils.getInstance().formatText(
                drillSubtitle, typeDescription == 0));
        ImageView iconView = v.findViewById(R.id.cpdc_icon);
        iconView.setImageResource(customDrill.getIconRes());
        int color = ViewUtils.getAttrColor(R.attr.imgCustomProgramDrillIconTint, activity);
        // A theme color of 0 means the attribute gave no tint, so the icon keeps its own colors.
        if(color != 0)
            ViewUtils.tint(iconView, color);

        // Each listener gets this drill's uid plus its own code as the last argument. The card
        // click, the leaderboard area and every edit button differ only by that code. Long-press
        // is wired only for owners.
        DrillClickListener onCardClickListener = new DrillClickListener(
                this, uid, 5);
        ItemClickListener onEditClickListener = isOwner ? new ItemClickListener(
                this, 1) : null;
        v.setOnClickListener(onCardClickListener);
        if (isOwner)
            v.setOnLongClickListener(onEditClickListener);
        // With leaderboards on, the main layout gets its own listener, so taps there run code 6
        // instead of the card's code 5.
        if (program.isScoringEnabled() &&
                program.areLeaderboardsEnabled()) {
            ((LinearLayout)v.findViewById(R.id.cpd_main_layout)).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 6));
        }

        // Owner cards inflate their edit buttons from a stub: as a row when titleOverflows is set,
        // and as a column otherwise. A ViewStub can be inflated only once, which holds here
        // because each card is freshly inflated.
        if (isOwner) {
            ViewStub stub = v.findViewById(R.id.cpdc_edit_stub);
            stub.setLayoutResource(titleOverflows ? R.layout.edit_mode_aux_row :
                    R.layout.edit_mode_aux_column);
            View inflated = stub.inflate();
            inflated.findViewById(R.id.cpdc_edit).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 7));
            inflated.findViewById(R.id.cpdc_paste).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 0));
            inflated.findViewById(R.id.cpdc_drag).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 8));
            inflated.findViewById(R.id.cpdc_duplicate).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 1));
            inflated.findViewById(R.id.cpdc_select).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 2));
            inflated.findViewById(R.id.cpdc_deselect).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 3));
            inflated.findViewById(R.id.cpdc_delete).
                    setOnClickListener(new DrillClickListener(
                            this, uid, 4));
        }

        if (program.isScoringEnabled()) {
            TextView finishedText = v.findViewById(R.id.cpdc_finished);
            int finished = programStore.getDrillFinishedCount(programUID, customProgramDrill.getUID());
            // A finished count above 0 is shown as the number; anything else shows never_finished.
            if(finished > 0)
                finishedText.setText(String.format("%s", finished));
            else
                finishedText.setText(R.string.never_finished);
            if (program.areStarsEnabled()) {
                // Stars come from this program's stored scores. With no scores object, or no score
                // for this drill, the count is 0, so all five stars are shown empty.
                CustomProgramScores scores = (CustomProgramScores) programStore.getScores().get(programUID);
                CustomProgramDrillScore score = scores != null ? scores.getScore(
                        customProgramDrill.getUID()) : null;
                int stars = score != null ? score.getStars() : 0;
                // Stars card_star1 to card_star5 are looked up by name, and a star is filled while
                // its number is at most the score. Example: 3 stars fills stars 1 to 3 in
                // starColor and leaves stars 4 and 5 as borders.
                for (int i = 1; i <= 5; i++) {
                    ImageView star =
                            v.findViewById(ResourceUtils.getIdentifier(
                            "card_star" + i, "id"));
                    if (stars >= i) {
                        star.setImageResource(R.drawable.ic_action_star);
                        ViewUtils.tint(star, starColor);
                    } else {
                        star.setImageResource(R.drawable.ic_action_star_border);
                        int starColorCard = ViewUtils.getAttrColor(
                                R.attr.imgCustomProgramCardEmptyStarTint, activity);
                        // An empty-star tint of 0 from the theme means none, so any color filter
                        // is removed instead.
                        if (starColorCard != 0)
                            ViewUtils.tint(star, starColorCard);
                        else
                            star.setColorFilter(null);
                    }
                }
            }
        }

        // The same lock rule as in toggleEditMode applies. In edit mode the lock is INVISIBLE with
        // no foreground, and outside it the lock shows with a selectable foreground. Unlocked
        // cards hide the lock with GONE.
        boolean lockedCard = ((chapter != null && !chapterLocked)
                || (!program.isFreeToPlay() && !app.purchases.isFullVersion));
        FrameLayout drillCardLockLayout = v.findViewById(R.id.cpdc_lock_layout);
        ImageView lockView = v.findViewById(R.id.cpdc_lock);
        int tint = ViewUtils.getAttrColor(
                R.attr.imgCustomProgramCardLockColor, activity);
        // The lock icon is tinted only when the theme attribute resolves to a non-zero color.
        if (tint != 0)
            ViewUtils.tint(lockView, tint);
        if(lockedCard) {
            if (isInEditMode()) {
                drillCardLockLayout.setForeground(null);
                lockView.setVisibility(View.INVISIBLE);
            } else {
                drillCardLockLayout.setForeground(DrawableLoader.getDrawable(u(),
                        ViewUtils.getAttrResourceId(R.attr.imgSelectableItemBackground, activity),
                        null));
                lockView.setVisibility(View.VISIBLE);
            }
        }
        else {
            drillCardLockLayout.setForeground(null);
            lockView.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public final String getSubtitle() {
        // With chapters, the subtitle shows the chapter number and that chapter's finished count;
        // otherwise it shows the program's finished count. Both formats also receive the display
        // name, fetched with -1, and the share UID.
        if (program.isWithChapters()) {
            int chapterNumber = program.getChapterNumber(chapterUID);
            int chapterDrills = programStore.getChapterFinishedCount(
                    programUID, chapter);
            return String.format(u().getString(R.string.drills_subtitle_chapter_scores),
                    program.getDisplayName(-1),
                    program.getShareUID(),
                    chapterNumber, String.valueOf(chapterDrills));
        }
        int drills = programStore.getFinishedCount(program);
        return String.format(u().getString(R.string.drills_subtitle_scores),
                program.getDisplayName(-1),
                program.getShareUID(),
                String.valueOf(drills));
    }

    /**
     * Pastes a drill list from the clipboard after drillToInsertAfter, or at the end when that is
     * null. The locals isOwner, programUID and chapterUID here hold the clipboard's isCut flag and
     * source UIDs, shadowing the fields; this. refers to the fragment's own program.
     */
    public final void pasteDrills(String drillToInsertAfter) {
        PendingEdit pendingEdit = programStore.pendingEdit;
        if(pendingEdit == null)
            return;

        boolean isOwner = pendingEdit.isCut;
        String programUID = pendingEdit.programUID;
        String chapterUID = pendingEdit.chapterUID;
        int drillsToPaste;

        // Single-drill clipboards belong to insertDrill, and this early return happens before
        // isUpdating is touched.
        if(!pendingEdit.isDrillList() && !pendingEdit.isLibraryDrillList())
            return;

        // From here on, every return lowers isUpdating again.
        loader.isUpdating = true;

        boolean justDeselect = false;
        // Pasting a list cut from this very program and chapter moves nothing: it only clears the
        // clipboard and refreshes the cards.
        if(isOwner) {
            String ourProgramUID = this.programUID;
            String ourChapterUID = this.chapterUID;

            if(pendingEdit.isDrillList() &&
                    programUID.equals(ourProgramUID) &&
                    Objects.equals(chapterUID, ourChapterUID)) {
                justDeselect = true;
            }
        }

        if(justDeselect) {
            programStore.pendingEdit = null;
            activity.invalidateOptionsMenu();
            cardsController.refresh();
            loader.isUpdating = false;
            return;
        }
        else if(pendingEdit.isLibraryDrillList()) {
            String[] savedDrills = Logger2.getSavedDrills();
            drillsToPaste = savedDrills == null ? 0 : savedDrills.length;
        }
        else {
            CustomProgram customProgram = (CustomProgram) programStore.getPrograms().get(programUID);
            if (customProgram == null)
                drillsToPaste = 0;
            else if (customProgram.isWithChapters())
                drillsToPaste = customProgram.getChapter(chapterUID) == null ? 0 :
                        customProgram.getChapter(chapterUID).getDrills().size();
            else
                drillsToPaste =
                        customProgram.getDrills().size();
        }

        // Example: 15 drills plus 6 to paste makes 21, which is over the limit of 20, so a message
        // appears and nothing changes. 14 plus 6 is allowed.
        if(drills.size()+drillsToPaste > 20) {
            q0_2.i(
                    String.format(u().getString(
                            chapter != null ?
                                    R.string.custom_program_max_chapter_drills :
                                    R.string.custom_program_max_program_drills),
                            20));
            loader.isUpdating = false;
            return;
        }

        // getDrillNumber is 1-based (insertDrill subtracts 1 to get an index), so using it
        // directly as an index inserts right after the anchor. Pasting after drill 3, at index 2,
        // starts at index 3.
        int newIndex;
        if (drillToInsertAfter == null)
            newIndex = drills.size();
        else {
            if (chapter != null)
                newIndex = chapter.getDrillNumber(drillToInsertAfter);
            else
                newIndex = program.getDrillNumber(drillToInsertAfter);
        }

        List newDrills = new ArrayList<>();
        // Setting newDrills to null and leaving the block marks a missing source; after the block
        // this becomes the error dialog.
        copyDrills: {
            if (pendingEdit.isLibraryDrillList()) {
                String[] savedDrills = Logger2.getSavedDrills();
                if (savedDrills != null) {
                    for (int i = 0; i < savedDrills.length; i++) {
                        CustomProgramDrill customProgramDrill = new CustomProgramDrill();
                        // newDrills is passed so that UIDs generated earlier in this batch are
                        // excluded as well.
                        customProgramDrill.setUID(CustomProgramRepository.generateDrillUIDExcluding(program, newDrills));
                        customProgramDrill.setCustomDrillString(Logger2.parse(savedDrills[i]).toDrillString());
                        customProgramDrill.setVersion();
                        customProgramDrill.setScoringVersion();
                        CustomProgramRepository.prepareNewDrill(program, customProgramDrill);
                        // Adding at newIndex + i keeps the saved order. chapter is set whenever
                        // the program has chapters, because onCreateView redirects otherwise.
                        if (program.isWithChapters())
                            chapter.getDrills().add(newIndex + i, customProgramDrill);
                        else
                            program.getDrills().add(newIndex + i, customProgramDrill);
                        newDrills.add(customProgramDrill);
                    }
                    program.setVersion();
                    // A cut from the saved list empties it by removing the first saved drill until
                    // getSavedDrills returns null, then saves.
                    if (isOwner) {
                        while (Logger2.getSavedDrills() != null)
                            Logger2.remove(Logger2.getSavedDrills()[0]);
                        Logger2.save();
                    }
                }
            }
            else {
                CustomProgram sourceProgram = (CustomProgram) programStore.getPrograms().get(programUID);
                if (sourceProgram == null) {
                    newDrills = null;
                    break copyDrills;
                }
                CustomProgramChapter sourceChapter;
                List<CustomProgramDrill> sourceDrills;
                if (sourceProgram.isWithChapters()) {
                    sourceChapter = sourceProgram.getChapter(chapterUID);
                    if (sourceChapter == null) {
                        newDrills = null;
                        break copyDrills;
                    }
                    sourceDrills = sourceChapter.getDrills();
                }
                else {
                    sourceDrills = sourceProgram.getDrills();
                    sourceChapter = null;
                }
                if (sourceDrills == null) {
                    newDrills = null;
                    break copyDrills;
                }
                // This is reached only when the source is a different chapter of this program,
                // since a cut from the same chapter was treated as a deselect above. Drill objects
                // move with their UIDs, and the source chapter is emptied.
                if (isOwner && sourceProgram.getUID().equals(program.getUID())) {
                    // Moving drills between chapters of this program
                    if (program.isWithChapters()) {
                        for (int i = 0; i < sourceChapter.getDrills().size(); i++) {
                            CustomProgramDrill movedDrill = (CustomProgramDrill) sourceChapter.getDrills().get(i);
                            chapter.getDrills().add(newIndex + i, movedDrill);
                            newDrills.add(movedDrill);
                        }
                        sourceChapter.getDrills().clear();
                        program.setVersion();
                    }
                }
                else {
                    // Copies get fresh UIDs and a re-serialized drill string, and prepareNewDrill
                    // runs only when the source is another program. All copies are built before
                    // any is inserted, so generateDrillUIDExcluding sees the whole batch through
                    // newDrills.
                    for (int i = 0; i < sourceDrills.size(); i++) {
                        CustomProgramDrill sourceDrill = (CustomProgramDrill) sourceDrills.get(i);
                        CustomProgramDrill copiedDrill = new CustomProgramDrill();
                        copiedDrill.setUID(CustomProgramRepository.generateDrillUIDExcluding(program, newDrills));
                        copiedDrill.setCustomDrillString(sourceDrill.getCustomDrill().toDrillString());
                        copiedDrill.setVersion();
                        copiedDrill.setScoringVersion();
                        if (!program.getUID().equals(programUID))
                            CustomProgramRepository.prepareNewDrill(program, copiedDrill);
                        newDrills.add(copiedDrill);
                    }
                    for (int i = 0; i < newDrills.size(); i++) {
                        if (program.isWithChapters())
                            chapter.getDrills().add(newIndex + i, (CustomProgramDrill) newDrills.get(i));
                        else
                            program.getDrills().add(newIndex + i, (CustomProgramDrill) newDrills.get(i));
                    }
                    program.setVersion();
                    // A cut from another program empties the source list and saves that program,
                    // publishing it only if shouldPublish says so. This happens before this
                    // program is saved below.
                    if (isOwner) {
                        if (sourceProgram.isWithChapters())
                            sourceChapter.getDrills().clear();
                        else
                            sourceProgram.getDrills().clear();
                        sourceProgram.setVersion();
                        boolean publish = programStore.shouldPublish(sourceProgram.getUID());
                        programStore.saveProgram(sourceProgram.getUID(), false, publish);
                    }
                }
            }
        }

        if (newDrills == null) {
            loader.isUpdating = false;
            showErrorDialog();
            return;
        }

        // This program is saved with both flags false and then committed; the cards are updated
        // only afterwards.
        programStore.saveProgram(this.programUID, false, false);

        loader.commit();

        // Example: with 5 drills and 2 pasted after drill 3, newIndex is 3 and the new cards are
        // labelled 4 and 5. The loop below then renumbers every card from newIndex to the end,
        // covering the cards pushed down by the insert.
        for(int i = 0; i < newDrills.size(); i++) {
            int index = newIndex + i;
            View cvi = createDrillView(index+1, (CustomProgramDrill) newDrills.get(i));
            cardsController.insertCard(cvi, index);
            updateDrillCard(index);
        }

        for(int i = newIndex; i < drills.size(); i++) {
            View cvi = cardsController.getCard(i);
            setDrillNumber(cvi, i+1);
        }

        // The clipboard is cleared after any successful paste, whether copy or cut, unlike
        // insertDrill, which keeps a copied drill.
        programStore.pendingEdit = null;

        activity.invalidateOptionsMenu();
        cardsController.refresh();

        loader.isUpdating = false;
    }

    /**
     * Sends drill-list clipboards to pasteDrills and handles single drills here; with an empty
     * clipboard nothing happens.
     */
    public final void insertDrill(String drillToInsertAfter) {
        PendingEdit pendingEdit = programStore.pendingEdit;
        if(pendingEdit != null && (pendingEdit.isDrillList() || pendingEdit.isLibraryDrillList())) {
            pasteDrills(drillToInsertAfter);
            return;
        }

        if (pendingEdit != null) {
            // As in pasteDrills, these locals hold the clipboard's isCut flag and its source UIDs,
            // not the fragment's fields.
            final boolean isOwner = pendingEdit.isCut;
            final String programUID = pendingEdit.programUID;
            final String chapterUID = pendingEdit.chapterUID;
            final String drillUID = pendingEdit.drillUID;
            final String serializedDrill = pendingEdit.drillString;
            if (pendingEdit.isSingleDrill() || pendingEdit.isSingleLibraryDrill()) {
                // Each later return lowers this flag again.
                loader.isUpdating = true;
                boolean justMove = false;
                if(isOwner) {
                    String ourProgramUID = this.programUID;
                    String ourChapterUID = this.chapterUID;

                    if(pendingEdit.isSingleDrill() &&
                            programUID.equals(ourProgramUID) &&
                            Objects.equals(chapterUID, ourChapterUID)) {
                        justMove = true;
                    }
                }

                // A move within the same list needs no limit check, because the drill count
                // doesn't change. getDrillNumber is 1-based, hence the -1, and the anchor's number
                // is read after the removal.
                if(justMove) {
                    int oldIndex, newIndex;
                    if(chapter != null)
                        oldIndex = chapter.getDrillNumber(drillUID)-1;
                    else
                        oldIndex = program.getDrillNumber(drillUID)-1;
                    CustomProgramDrill movedDrill = (CustomProgramDrill)drills.remove(oldIndex);
                    if (drillToInsertAfter == null)
                        newIndex = drills.size();
                    else {
                        if(chapter != null)
                            newIndex = chapter.getDrillNumber(drillToInsertAfter);
                        else
                            newIndex = program.getDrillNumber(drillToInsertAfter);
                    }
                    drills.add(newIndex, movedDrill);

                    program.setVersion();
                    programStore.saveProgram(this.programUID, false,false);
                    loader.commit();

                    // Only cards between the old and new positions change number; renumbering from
                    // the smaller index to the end covers them.
                    cardsController.moveCard(oldIndex, newIndex);
                    for(int i = Math.min(oldIndex, newIndex); i < drills.size(); i++) {
                        View cvi = cardsController.getCard(i);
                        setDrillNumber(cvi, i+1);
                    }
                }
                else {
                    // A new single drill is refused once the list already holds 20.
                    if (drills.size() >= 20) {
                        q0_2.i(
                                String.format(u().getString(
                                        chapter != null ?
                                                R.string.custom_program_max_chapter_drills :
                                                R.string.custom_program_max_program_drills),
                                        20));
                        loader.isUpdating = false;
                        return;
                    }

                    int newIndex;
                    if (drillToInsertAfter == null)
                        newIndex = drills.size();
                    else {
                        if (chapter != null)
                            newIndex = chapter.getDrillNumber(drillToInsertAfter);
                        else
                            newIndex = program.getDrillNumber(drillToInsertAfter);
                    }

                    CustomProgramDrill customProgramDrill;
                    createDrill: {
                        // A library drill is parsed from the clipboard's drill string into a new
                        // drill with a fresh UID. When cut, that string is removed from the saved
                        // list and the list is saved.
                        if (pendingEdit.isSingleLibraryDrill()) {
                            customProgramDrill = new CustomProgramDrill();
                            customProgramDrill.setUID(CustomProgramRepository.generateDrillUID(program));
                            customProgramDrill.setCustomDrillString(Logger2.parse(serializedDrill).toDrillString());
                            customProgramDrill.setVersion();
                            customProgramDrill.setScoringVersion();
                            CustomProgramRepository.prepareNewDrill(program, customProgramDrill);
                            if (program.isWithChapters())
                                chapter.getDrills().add(newIndex, customProgramDrill);
                            else
                                program.getDrills().add(newIndex, customProgramDrill);
                            program.setVersion();
                            if (isOwner) {
                                Logger2.remove(serializedDrill);
                                Logger2.save();
                            }
                        }
                        else {
                            CustomProgram sourceProgram = (CustomProgram) programStore.getPrograms().get(programUID);
                            if (sourceProgram == null) {
                                customProgramDrill = null;
                                break createDrill;
                            }
                            CustomProgramChapter sourceChapter;
                            if (sourceProgram.isWithChapters()) {
                                sourceChapter = sourceProgram.getChapter(chapterUID);
                                if (sourceChapter == null) {
                                    customProgramDrill = null;
                                    break createDrill;
                                }
                                customProgramDrill = sourceChapter.getDrill(drillUID);
                            }
                            else {
                                customProgramDrill = sourceProgram.getDrill(drillUID);
                                sourceChapter = null;
                            }
                            // customProgramDrill is already null here, and the check after the
                            // block reports it as an error.
                            if (customProgramDrill == null)
                                break createDrill;
                            // A cut from this same program moves the existing drill object,
                            // keeping its UID, rather than copying it.
                            if (isOwner && sourceProgram.getUID().equals(program.getUID())) {
                                // Moving a drill between chapters of this program
                                if (program.isWithChapters()) {
                                    sourceChapter.getDrills().remove(customProgramDrill);
                                    chapter.getDrills().add(newIndex, customProgramDrill);
                                }
                                else {
                                    program.getDrills().remove(customProgramDrill);
                                    program.getDrills().add(newIndex, customProgramDrill);
                                }
                                program.setVersion();
                            }
                            else {
                                // Otherwise the drill is copied under a fresh UID. A cut also
                                // removes the original from the source program, which is then
                                // saved with its own publish decision.
                                CustomProgramDrill copiedDrill = new CustomProgramDrill();
                                copiedDrill.setUID(CustomProgramRepository.generateDrillUID(program));
                                copiedDrill.setCustomDrillString(customProgramDrill.getCustomDrill().toDrillString());
                                copiedDrill.setVersion();
                                copiedDrill.setScoringVersion();
                                if (!program.getUID().equals(programUID))
                                    CustomProgramRepository.prepareNewDrill(program, copiedDrill);
                                if (program.isWithChapters())
                                    chapter.getDrills().add(newIndex, copiedDrill);
                                else
                                    program.getDrills().add(newIndex, copiedDrill);
                                program.setVersion();
                                if (isOwner) {
                                    if (sourceProgram.isWithChapters())
                                        sourceChapter.getDrills().remove(customProgramDrill);
                                    else
                                        sourceProgram.getDrills().remove(customProgramDrill);
                                    sourceProgram.setVersion();
                                    boolean publish = programStore.shouldPublish(sourceProgram.getUID());
                                    programStore.saveProgram(sourceProgram.getUID(), false, publish);
                                }
                                // The copy replaces the local so that the card built below shows
                                // the inserted drill.
                                customProgramDrill = copiedDrill;
                            }
                        }
                    }

                    if (customProgramDrill == null) {
                        loader.isUpdating = false;
                        showErrorDialog();
                        return;
                    }

                    // As in pasteDrills, save and commit come before any card is inserted or
                    // renumbered.
                    programStore.saveProgram(this.programUID, false, false);

                    loader.commit();

                    View cvi = createDrillView(newIndex + 1, customProgramDrill);
                    cardsController.insertCard(cvi, newIndex);
                    updateDrillCard(newIndex);

                    for(int i = newIndex; i < drills.size(); i++) {
                        cvi = cardsController.getCard(i);
                        setDrillNumber(cvi, i+1);
                    }
                }

                // Only a cut clears the clipboard; a copied drill stays available for further
                // inserts.
                if(isOwner) {
                    programStore.pendingEdit = null;
                }

                activity.invalidateOptionsMenu();
                cardsController.refresh();

                loader.isUpdating = false;
            }
        }
    }

    @Override
    public final String getTitleText() {
        // The chapter_number string is filled with the chapter's number when a chapter is shown;
        // otherwise the title is the program's display name for the signed-in user.
        if (chapter != null)
            return String.format(u().getString(R.string.chapter_number),
                    String.valueOf(program.getChapterNumber(chapterUID)));
        return program.getDisplayName(loader.user.getUID());
    }

    public final void deleteProgram() {
        // While out of sync this only syncs, and CustomProgramDrillsFragment$7 calls it again
        // afterwards.
        if (loader.isOutOfSync) {
            loader.sync(9, activity, new CustomProgramDrillsFragment$7(this));
            return;
        }

        loader.isUpdating = true;
        // The program is marked for deletion and saved rather than removed here; the fragment then
        // navigates back.
        program.markForDeletion();
        programStore.saveProgram(programUID, false, false);
        loader.commit();
        loader.isUpdating = false;
        EventBus.getInstance().goBack(false);
    }

    public final void confirmDeleteProgram() {
        // This uses the same sync-first pattern through CustomProgramDrillsFragment$5. Once in
        // sync, it shows a confirmation through c2_2.i with ConfirmDialogListener code 0.
        if (loader.isOutOfSync) {
            loader.sync(9, activity, new CustomProgramDrillsFragment$5(this));
            return;
        }

        c2_2.i(activity,
                R.string.delete_program,
                R.string.delete_confirmation_desc,
                R.string.yes_with_exclamation,
                new ConfirmDialogListener(this, 0),
                null);
    }

    /**
     * The drill string is filled with the number and followed by a non-breaking space.
     */
    public final void setDrillNumber(View drillView, int drillNumber) {
        ((TextView)drillView.findViewById(R.id.cpdc_number)).
                setText(String.format(u().getString(R.string.drill),
                        String.valueOf(drillNumber)) + "\u00A0");
    }

    public final void updateTitle() {
        // Without scoring, the action label is left as it is. With leaderboards, the fragment is
        // passed as the label's listener so that onClick opens the leaderboard; otherwise null is
        // passed.
        if (program.isScoringEnabled()) {
            int totalFinished = chapter != null ? programStore.getChapterFinishedCount(
                    programUID, chapter) : programStore.getFinishedCount(
                    program);
            setActionLabel(
                    String.format(u().getString(R.string.drills_total_finished),
                            String.valueOf(totalFinished)),
                    program.areLeaderboardsEnabled() ? this : null);
        }
    }

    @Override
    public final boolean isEnabledOption(int id) {
        // Refresh stays enabled regardless of the activity's state; other items defer to the
        // activity.
        if (id == R.id.menu_refresh)
            return true;

        return activity.isMenuItemEnabled(id);
    }

    @Override
    public final boolean isVisibleOption(int id) {
        // Duplicate, view program and reset scores need the signed-in user to be the creator, and
        // copy to our programs needs the opposite; these check loader.user for null first. The
        // copy item serves a single-drill clipboard and paste serves a drill list, both only in
        // edit mode.
        if (id == R.id.menu_refresh) {
            return true;
        } else if (id == R.id.menu_embed) {
            return isOwner;
        } else if (id == R.id.menu_leaderboard) {
            return program != null && program.areLeaderboardsEnabled();
        } else if (id == R.id.menu_delete) {
            return program != null && isOwner;
        } else if (id == R.id.menu_duplicate) {
            return loader.user != null && program.getCreator() == loader.user.getUID();
        } else if (id == R.id.menu_select_all_drills) {
            return isInEditMode() && drills != null && !drills.isEmpty();
        } else if (id == R.id.menu_deselect_all_drills) {
            return isInEditMode() && drills != null && !drills.isEmpty();
        } else if (id == R.id.menu_copy_selected_drills) {
            return programStore != null && isInEditMode() &&
                    programStore.pendingEdit != null && (programStore.pendingEdit.isSingleDrill() ||
                    programStore.pendingEdit.isSingleLibraryDrill());
        } else if (id == R.id.menu_paste) {
            return programStore != null && isInEditMode() &&
                    programStore.pendingEdit != null && (programStore.pendingEdit.isDrillList() ||
                    programStore.pendingEdit.isLibraryDrillList());
        } else if (id == R.id.menu_copy_app_library) {
            return programStore != null && DevicePolicy.isSupported(activity);
        } else if (id == R.id.menu_view_program) {
            return loader.user != null && program.getCreator() == loader.user.getUID();
        } else if (id == R.id.menu_reset_scores) {
            return loader.user != null && program.getCreator() == loader.user.getUID();
        } else if (id == R.id.menu_copy_to_our_programs) {
            return loader.user != null && program.getCreator() != loader.user.getUID();
        } else {
            return super.isVisibleOption(id);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the action label opens the leaderboard, and only while y() holds.
        if (y() && v.getId() == R.id.action_label)
            openLeaderboard();
    }

    @Override
    public final void onContentShown() {
        super.onContentShown();
        // With an edit layout, cards are split between editLayout and actionLayout, which are both
        // cleared, and the cards start in editLayout. Otherwise they all go into cardsLayout.
        if (editLayout != null) {
            editLayout.removeAllViews();
            actionLayout.removeAllViews();
            cardsLayout = editLayout;
        } else {
            cardsLayout.removeAllViews();
        }

        loader.isUpdating = true;
        // The program, chapter and ownership are read again on each call, so the cards follow the
        // repository's current objects. When the program isn't ready, the layout stays empty.
        if (!programStore.isProgramReady(programUID, chapterUID, null)) {
            loader.isUpdating = false;
            return;
        }
        program = (CustomProgram) programStore.getPrograms().get(programUID);
        if (chapterUID != null)
            chapter = program.getChapter(chapterUID);

        isOwner = program.getCreator() == loader.user.getUID();

        if (program.isWithChapters() && chapterUID == null) {
            loader.isUpdating = false;
            Bundle bundle = new Bundle();
            bundle.putString("customProgramUID", programUID);
            EventBus.getInstance().openWithTransition(FragmentType.CUSTOM_PROGRAM_CHAPTERS, bundle, 1, null);
            return;
        }

        if (chapter != null) {
            drills = chapter.getDrills();
            chapterLocked = programStore.isChapterUnlocked(program, chapter);
        }
        else
            drills = program.getDrills();

        if (drills != null) {
            // Example: with 5 drills the switch happens at index (5+1)/2 = 3, giving 3 and 2
            // cards; 4 drills give 2 and 2. The switch happens only when actionLayout exists.
            for (int i = 0; i < drills.size(); i++) {
                // The second half of the cards goes into the second column
                if (actionLayout != null && i == (drills.size() + 1)/2)
                    cardsLayout = actionLayout;
                // Cards are numbered from 1, and updateDrillCard runs right after each card is
                // added, so clipboard marks appear at once.
                View convertView = createDrillView(i+1, (CustomProgramDrill) drills.get(i));
                cardsLayout.addView(convertView);
                updateDrillCard(i);
                activity.invalidateOptionsMenu();
            }
        }

        loader.isUpdating = false;

        showOverlayHelpers();
    }

    @Override
    public final void onContentReady() {
        // Syncs straight away, with delay argument 0, once content is ready, unless edit mode is
        // on.
        if (!isInEditMode())
            loader.scheduleSync(9, activity, 0);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share and embed both open the share screen, and only for owners; for anyone else the
        // chain falls through to the base class.
        if (id == R.id.menu_share || id == R.id.menu_embed) {
            if (isOwner) {
                Bundle bundle = new Bundle();
                bundle.putString("customProgramUID", programUID);
                EventBus.getInstance().open(FragmentType.SHARE_CUSTOM_PROGRAM, bundle);
                return true;
            }
        }

        else if (id == R.id.menu_refresh) {
            loader.sync(9, activity, new CustomProgramDrillsFragment$3(this));
            return true;
        }

        else if (id == R.id.menu_leaderboard) {
            openLeaderboard();
            return true;
        }

        else if (id == R.id.menu_delete) {
            confirmDeleteProgram();
            return true;
        }

        else if (id == R.id.menu_duplicate) {
            programStore.duplicateProgram(programUID, activity,
                    null);
            return true;
        }

        else if (id == R.id.menu_select_all_drills) {
            // Select all and deselect all store a PendingEdit for this program and chapter with no
            // drill UID. The two differ only in the first constructor argument, and each then
            // calls markSelected(null).
            programStore.pendingEdit = new PendingEdit(
                    false, programUID, chapterUID, null, false,
                    true);
            activity.invalidateOptionsMenu();
            cardsController.markSelected(null);
            return true;
        }

        else if (id == R.id.menu_deselect_all_drills) {
            programStore.pendingEdit = new PendingEdit(
                    true, programUID, chapterUID, null, false,
                    true);
            activity.invalidateOptionsMenu();
            cardsController.markSelected(null);
            return true;
        }

        else if (id == R.id.menu_copy_selected_drills) {
            // With a single drill on the clipboard, insertDrill(null) appends it at the end of the
            // list.
            insertDrill(null);
            return true;
        }

        else if (id == R.id.menu_paste) {
            // pasteDrills(null) appends the clipboard's list at the end.
            pasteDrills(null);
            return true;
        }

        else if (id == R.id.menu_copy_app_library) {
            CustomProgramRepository.copyToLibrary(program, loader, activity);
            return true;
        }

        else if (id == R.id.menu_view_program) {
            openProgram();
            return true;
        }

        else if (id == R.id.menu_reset_scores) {
            // Reset scores and copy to our programs both ask for confirmation first, using
            // ConfirmDialogListener codes 2 and 1.
            c2_2.i(activity, R.string.reset_scores, R.string.reset_scores_desc,
                    R.string.yes_with_exclamation, new ConfirmDialogListener(this, 2), null);
            return true;
        }

        else if (id == R.id.menu_copy_to_our_programs) {
            c2_2.i(activity, R.string.copy_to_our_programs, R.string.copy_to_our_programs_desc,
                    R.string.ok, new ConfirmDialogListener(this, 1), null);
            return true;
        }

        return super.onMenuItemSelected(item);
    }

    @Override
    public final void onPrepared2(int step) {
        // For steps 0, 1 and 7, while y() holds, the cards are rebuilt if content is shown, and
        // the image, title and action label are refreshed.
        if ((step == 0 || step == 7 ||
                step == 1) && y()) {
            if (contentShown)
                onContentShown();
            loadImage();
            setTitleText(getTitleText());
            updateTitle();
        }
    }
}
