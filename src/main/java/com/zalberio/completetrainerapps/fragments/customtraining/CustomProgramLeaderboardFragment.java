/*
 * Shows a leaderboard for a custom program, for one of its chapters or for one drill, or shows a
 * single user's per-drill scores when a positive userUID is given. onCreateView resolves the
 * program, chapter and drill from the local store, builds the header and background, and then
 * either restores saved scores or calls loadScores. loadScores syncs when needed and hands off to
 * fetchScores. The fetch runs a DrillScoresTask or a ChapterScoresTask on a new thread, stores the
 * result in scores or userScores, and calls populateLeaderboard to rebuild the stacked background
 * images and the cards. Reads of program data set programs.isInTransaction to true and reset it on
 * each exit path.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.ChapterScoresTask;
import com.zalberio.completetrainerapps.api.DrillScoresTask;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore;
import com.zalberio.completetrainerapps.fragments.FlexibleSpaceFragment;
import com.zalberio.utils.widget.TopCropImageView;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import events.EventBus;
import helpers.ImageLoadCallback;
import helpers.ImageLoader;
import helpers.ResourceUtils;
import localdata.CustomProgramLocalRepository;
import logging.ErrorLogger;
import programs.CustomProgramRepository;
import online.LoadCallback;
import online.ScoresCallback;
import online.UserScoresCallback;
import paths.PathBuilder;
import strings.StringUtils;
import texts.StringBuilders;
import ui.ViewUtils;

/**
 * Relies on inherited members such as rootView, contentView, extraView, activity and
 * layoutInflater, which this class uses without declaring them.
 */
public class CustomProgramLeaderboardFragment extends FlexibleSpaceFragment {
    public CustomProgramRepository programs;
    public CustomProgramLocalRepository programStore;

    /**
     * These UIDs are read from v in onCreateView. The chapter and drill UIDs may be null, and a
     * non-null one narrows the leaderboard to that chapter or drill.
     */
    public String customProgramUID;
    public String customProgramChapterUID;
    public String customProgramDrillUID;
    /**
     * Resolved from programStore by the UIDs above, both in onCreateView and again on each
     * populateLeaderboard. chapter and drill are only assigned when their UID is non-null.
     */
    public CustomProgram program;
    public CustomProgramChapter chapter;
    public CustomProgramDrill drill;

    /**
     * A positive value switches the fragment to one user's per-drill scores. It is -1 when the
     * value is absent, and zero or less means the ranked leaderboard.
     */
    public int userUID;

    /**
     * scores holds the ranked list for leaderboard mode, and userScores holds the per-drill map,
     * keyed by drill UID, for single-user mode. If both are set, populateLeaderboard draws only
     * scores.
     */
    public List<CustomProgramSimpleScore> scores;
    public Map<String, CustomProgramDrillScore> userScores;
    /**
     * True while a sync-backed load is pending. It is saved across recreation so that an
     * interrupted load restarts.
     */
    public boolean isLoadingScores;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's returned view is ignored; this method inflates its own layout further down.
        super.onCreateView(inflater, container, savedInstanceState);

        programs = app.getCustomProgramRepository();
        programStore = app.getCustomProgramLocalRepository(true);

        // Every UID below comes from v. When v is null, the fragment logs an
        // IllegalStateException, posts false on the EventBus and returns no view.
        if (this.v == null) {
            Throwable throwable = new IllegalStateException("CustomProgramLeaderboardFragment called without args");
            ErrorLogger.logException(throwable);
            EventBus.getInstance().post(false);
            return null;
        }

        customProgramUID = this.v.getString("customProgramUID");
        customProgramChapterUID = this.v.getString("customProgramChapterUID");
        customProgramDrillUID = this.v.getString("customProgramDrillUID");

        // getInt falls back to -1, so a missing userUID selects leaderboard mode.
        userUID = this.v.getInt("userUID", -1);
        String userName = this.v.getString("userName");

        // The flag is set before reading the store and cleared both on the early return and after
        // the description has been built.
        programs.isInTransaction = true;
        // A false result from checkAvailability leaves the fragment without a view.
        if (!programStore.checkAvailability(0L, customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
            programs.isInTransaction = false;
            return null;
        }
        program = programStore.getCustomPrograms().get(customProgramUID);
        if (customProgramChapterUID != null) {
            chapter = program.getChapter(customProgramChapterUID);
        }
        // The drill is looked up within the chapter when a chapter was found, and otherwise
        // directly in the program.
        if (customProgramDrillUID != null) {
            if (chapter != null) {
                drill = chapter.getDrill(customProgramDrillUID);
            } else {
                drill = program.getDrill(customProgramDrillUID);
            }
        }

        // Setup layout (toolbar with flexible space)
        rootView = inflateLayoutWithToolbar(R.layout.fragment_settings, (program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.layout.generic_leaderboard_flexiblespace_stars : R.layout.generic_leaderboard_flexiblespace, container, ViewUtils.resolveAttribute(2130968590, activity));
        setupViews();
        extraView = rootView.findViewById(R.id.flexiblespace_image);
        extraView.setVisibility(View.VISIBLE);
        contentView.setBackground(null);
        // Stays invisible until the background image callback runs. Success and failure both make
        // it visible, so a failed image load still shows the content.
        contentView.setVisibility(View.INVISIBLE);

        // Display name for the current user's UID; getSubtitle passes -1 instead.
        String customProgramName = program.getDisplayName(programs.user.getUID());
        // The description is chosen by case: a positive userUID shows userName; otherwise it is
        // chapter plus drill, chapter alone, drill alone, or the whole-program text. For example,
        // chapter 2 with drill 3 fills the chapter-and-drill string with 2 and 3.
        String userDescription = (userUID > 0) ? userName : ((chapter != null) ? ((drill != null) ? String.format(u().getString(R.string.w__program_leaderboard_card_description_for_specific_chapter_and_drill), program.getChapterNumber(customProgramChapterUID), chapter.getDrillNumber(customProgramDrillUID)) : String.format(u().getString(R.string.w__program_leaderboard_card_description_for_specific_chapter), String.valueOf(program.getChapterNumber(customProgramChapterUID)))) : ((drill != null) ? String.format(u().getString(R.string.w__program_leaderboard_card_drill_number), String.valueOf(program.getDrillNumber(customProgramDrillUID))) : u().getString(R.string.w__program_leaderboard_card_description_for_whole_program)));
        programs.isInTransaction = false;

        // Title and description
        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(customProgramName);
        TextView description = (TextView) rootView.findViewById(R.id.description);
        description.setText(userDescription);

        // Load the leaderboards background
        String densitySuffix = "";
        // The suffix parts stack, so a landscape screen at least 600dp wide gets "_land_sw600dp".
        if (activity.screen.isLandscape()) {
            densitySuffix += "_land";
        }

        if (activity.screen.getWidthDp() >= 600) {
            densitySuffix += "_sw600dp";
        }

        // The suffix is placed between the base name and the .jpg extension when the image path is
        // built.
        String path = PathBuilder.build("leaderboards_background", densitySuffix, ".jpg");
        ImageView backgroundImage = (ImageView) rootView.findViewById(R.id.flexiblespace_image);
        ImageLoadCallback backgroundImageCallback = new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                contentView.setVisibility(View.VISIBLE);
            }
        };
        ImageLoader.load(path, backgroundImage, backgroundImageCallback);

        // Hide the leaderboard until we populate it
        View leaderboardView = rootView.findViewById(R.id.leaderboard);
        // populateLeaderboard makes the leaderboard visible once it finishes drawing, so it stays
        // hidden while scores load.
        leaderboardView.setVisibility(View.INVISIBLE);

        // Retrieve or fetch the list of players and scores
        if (savedInstanceState != null) {
            // A saved value that is not a List or Map is treated as absent instead of failing the
            // restore.
            try {
                scores = (List<CustomProgramSimpleScore>) savedInstanceState.getSerializable("loadedScores");
            } catch (ClassCastException e) {
                scores = null;
            }
            try {
                userScores = (Map<String, CustomProgramDrillScore>) savedInstanceState.getSerializable("loadedUserScores");
            } catch (ClassCastException e) {
                userScores = null;
            }
            // Saved data is drawn at once, before any reload.
            if (scores != null || userScores != null) {
                populateLeaderboard();
            }

            isLoadingScores = savedInstanceState.getBoolean("isLoadingScores");
            // Reloads when nothing was saved or when a load was still pending at save time. The
            // reload does not force a download.
            if ((scores == null && userScores == null) || isLoadingScores) {
                loadScores(false);
            }
        } else {
            // A fresh start always loads without forcing a download.
            loadScores(false);
        }

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copies into ArrayList and HashMap so the bundle gets concrete types that implement
        // Serializable.
        if (scores != null) {
            outState.putSerializable("loadedScores", new ArrayList<>(scores));
        }
        if (userScores != null) {
            outState.putSerializable("loadedUserScores", new HashMap<>(userScores));
        }
        outState.putBoolean("isLoadingScores", isLoadingScores);
    }

    @Override
    public final String getFragmentKey() {
        return "leaderboards";
    }

    @Override
    public final void onConfirmAction() {
        // Does nothing while a repository sync is already running. Otherwise it syncs with 9, and
        // on success refreshes through fetchUserScores, which shows no progress dialog.
        if (programs.syncInProgress) {
            return;
        }
        programs.ensureSynced(9, new LoadCallback() {
            @Override
            public void onSuccess() {
                // Each callback in this class acts only when y() returns true.
                if (y()) {
                    fetchUserScores();
                }
            }

            @Override
            public void onFailure() {
                if (y()) {
                    // On failure, onRefreshComplete ends the refresh before the error is shown.
                    onRefreshComplete();
                    showErrorSnackbar(R.string.s__error_please_retry_later);
                }
            }
        });
    }

    /**
     * Clears the loading flag and redraws from whatever scores are already held. It then passes a
     * listener with the retry label that forces a download through loadScores(true).
     */
    public final void showErrorSnackbar(int messageId) {
        isLoadingScores = false;

        populateLeaderboard();

        q0_2.g(messageId, R.string.b__retry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadScores(true);
            }
        });
    }

    /**
     * Re-resolves program, chapter and drill from the store, clears old background images and
     * cards, stacks cap, stand and wall images sized to the row count, and then inflates one card
     * per score or per drill.
     */
    public final void populateLeaderboard() {
        programs.isInTransaction = true;
        // When ensureLoaded fails, nothing is redrawn and the leaderboard keeps its previous
        // visibility.
        if (!programStore.ensureLoaded(customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
            programs.isInTransaction = false;
            return;
        }
        program = programStore.getCustomPrograms().get(customProgramUID);
        if (customProgramChapterUID != null) {
            chapter = program.getChapter(customProgramChapterUID);
        }
        if (customProgramDrillUID != null) {
            if (chapter != null) {
                drill = chapter.getDrill(customProgramDrillUID);
            } else {
                drill = program.getDrill(customProgramDrillUID);
            }
        }
        FrameLayout leaderboard = (FrameLayout) rootView.findViewById(R.id.leaderboard);
        LinearLayout rows = (LinearLayout) rootView.findViewById(R.id.rows);

        // The empty card line inside rows is hidden in single-user mode. In leaderboard mode its
        // visibility is left unchanged.
        if (userUID > 0) {
            // Hide the empty card line when showing a single user's scores
            View emtpyView = rows.findViewById(R.id.empty_card_line);
            emtpyView.setVisibility(View.INVISIBLE);
        }

        // First remove all the old leaderboard image views
        for (int i = leaderboard.getChildCount() - 1; i >= 0; i--) {
            if (leaderboard.getChildAt(i) instanceof ImageView) {
                leaderboard.removeViewAt(i);
            }
        }

        // Then remove all card views but the first one
        for (int i = rows.getChildCount() - 1; i >= 1; i--) {
            rows.removeViewAt(i);
        }

        int nRows;
        // The row count is the program's drill count in single-user mode and the number of scores
        // otherwise, never less than 6. For example, 3 scores still give 6 rows of background.
        if (userUID > 0) {
            nRows = program.getNumberOfDrills();
        } else {
            nRows = (scores != null) ? scores.size() : 0;
        }
        nRows = Math.max(nRows, 6);

        // Add the new leaderboard background components

        // 1. Caps
        TopCropImageView cap = new TopCropImageView(activity);
        cap.setImageResource((program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable.leaderboard_cap_stars : R.drawable.leaderboard_cap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        cap.setLayoutParams(params);
        // Each background image is inserted at index 0, so the last one added is drawn furthest
        // back. From back to front the final order is the short wall part, the full wall parts in
        // reverse order, the stand, the cap, and then the children kept by the removal loop.
        leaderboard.addView(cap, 0);

        // 2. Stand
        TopCropImageView stand = new TopCropImageView(activity);
        stand.setImageResource((program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable.leaderboard_stand_stars : R.drawable.leaderboard_stand);
        int standHeight = stand.getDrawable().getIntrinsicHeight();
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // standHeight, the stand drawable's intrinsic height, is the unit for all vertical
        // placement. The stand's top margin is nRows + 1 units, so 6 rows place it at unit 7.
        params.setMargins(0, (nRows + 1) * standHeight, 0, 0);
        stand.setLayoutParams(params);
        leaderboard.addView(stand, 0);

        // 3. Wall parts
        int wallsTen = (nRows - 1) / 10;
        int wallsExtra = (nRows - 1) % 10;
        for (int i = 0; i < wallsTen; i++) {
            TopCropImageView wallPart = new TopCropImageView(activity);
            wallPart.setImageResource((program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable.leaderboard_wall_part_stars : R.drawable.leaderboard_wall_part);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (2 + i * 10) * standHeight, 0, 0);
            wallPart.setLayoutParams(params);
            leaderboard.addView(wallPart, 0);
        }
        TopCropImageView wallPart = new TopCropImageView(activity);
        wallPart.setImageResource((program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable.leaderboard_wall_part_stars : R.drawable.leaderboard_wall_part);
        // Only this last part gets an explicit height. With nRows = 6 it is 5 units tall at unit 2
        // and ends at unit 7, level with the stand. When nRows - 1 is a multiple of ten, its
        // height is zero.
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, wallsExtra * standHeight);
        params.setMargins(0, (2 + wallsTen * 10) * standHeight, 0, 0);
        wallPart.setLayoutParams(params);
        leaderboard.addView(wallPart, 0);

        // Now populate the cards
        ViewGroup card;
        // Leaderboard mode adds one card per score, in list order.
        if (scores != null) {
            for (CustomProgramSimpleScore score : scores) {
                // Unlike the header test, the stars card here needs a chosen drill, since each
                // score carries a single star count.
                card = (ViewGroup) layoutInflater.inflate((program.areStarsEnabled() && drill != null) ? R.layout.generic_leaderboard_card_stars : R.layout.generic_leaderboard_card, null);
                final TextView nameTextView = (TextView) card.findViewById(R.id.card_name);
                nameTextView.setText(score.userName);
                // Captured for the click listener so that each card opens its own user.
                final int scoreUserUID = score.userUID;
                final String scoreUserName = score.userName;
                // Tapping a name opens the profile container for this program. A positive UID
                // passes the user's UID and name, and any other UID marks the profile as a
                // visitor's.
                nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomProgramUserProfileContainerFragment customProgramUserProfileContainerFragment = new CustomProgramUserProfileContainerFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("customProgramUID", customProgramUID);
                        if (scoreUserUID > 0) {
                            arguments.putInt("userUID", scoreUserUID);
                            arguments.putString("userName", scoreUserName);
                        } else {
                            arguments.putBoolean("isVisitor", true);
                        }
                        customProgramUserProfileContainerFragment.setArguments(arguments);
                        activity.showFragment(customProgramUserProfileContainerFragment);
                    }
                });

                if (program.areStarsEnabled() && drill != null) {
                    // Stars are looked up by the id names card_star1 to card_star5. A score with 3
                    // stars fills the first three and leaves two empty.
                    for (int i = 1; i <= 5; i++) {
                        ImageView starImageView = (ImageView) card.findViewById(ResourceUtils.getIdentifier("card_star" + i, "id"));
                        if (score.stars >= i) {
                            starImageView.setImageResource(R.drawable.leaderboard_star_filled);
                        } else {
                            starImageView.setImageResource(R.drawable.leaderboard_star_empty);
                        }
                    }
                }

                TextView scoreTextView = (TextView) card.findViewById(R.id.card_score);
                // Scores are formatted with the number format of the configuration's locale.
                scoreTextView.setText(NumberFormat.getNumberInstance(u().getConfiguration().locale).format(score.score));

                // The current user's own row is bolded, found by comparing UIDs.
                if (score.userUID == programs.user.getUID()) {
                    TextView currentUsernameTextView = (TextView) card.findViewById(R.id.card_name);
                    currentUsernameTextView.setTypeface(null, Typeface.BOLD);
                    TextView currentUserScoreTextView = (TextView) card.findViewById(R.id.card_score);
                    currentUserScoreTextView.setTypeface(null, Typeface.BOLD);
                }

                rows.addView(card);
            }
        } else if (userScores != null) {
            List<List<CustomProgramDrill>> fullDrillsLists = new ArrayList<>();
            // Drills are gathered chapter by chapter in chapter order, or taken as the flat list
            // when the program has no chapters.
            if (program.isWithChapters()) {
                for (CustomProgramChapter chapter : program.getChapters()) {
                    fullDrillsLists.add(chapter.getDrills());
                }
            } else {
                fullDrillsLists.add(program.getDrills());
            }
            for (List<CustomProgramDrill> drills : fullDrillsLists) {
                // This loop's drill hides the field, so here the card layout and stars depend only
                // on areStarsEnabled.
                for (CustomProgramDrill drill : drills) {
                    card = (ViewGroup) layoutInflater.inflate(program.areStarsEnabled() ? R.layout.generic_leaderboard_card_stars : R.layout.generic_leaderboard_card, null);
                    String drillNumber;
                    // The label is the drill number alone, or the chapter number and drill number
                    // joined by a dot, so drill 4 of chapter 2 reads 2.4.
                    if (!program.isWithChapters()) {
                        drillNumber = "" + program.getDrillNumber(drill.getUID());
                    } else {
                        CustomProgramChapter drillChapter = program.getDrillChapter(drill.getUID());
                        drillNumber = StringBuilders.newBuilder(StringUtils.concat("" + program.getChapterNumber(drillChapter.getUID()), ".")).append(drillChapter.getDrillNumber(drill.getUID())).toString();
                    }
                    TextView nameTextView = (TextView) card.findViewById(R.id.card_name);
                    nameTextView.setText(String.format(u().getString(R.string.w__program_leaderboard_card_drill_number), drillNumber));

                    // A drill with no entry in userScores gets five empty stars, and its score
                    // text stays as inflated.
                    CustomProgramDrillScore thisUserScore = userScores.get(drill.getUID());
                    if (program.areStarsEnabled()) {
                        for (int i = 1; i <= 5; i++) {
                            ImageView starImageView = (ImageView) card.findViewById(ResourceUtils.getIdentifier("card_star" + i, "id"));
                            if (thisUserScore != null && thisUserScore.getStars() >= i) {
                                starImageView.setImageResource(R.drawable.leaderboard_star_filled);
                            } else {
                                starImageView.setImageResource(R.drawable.leaderboard_star_empty);
                            }
                        }
                    }

                    TextView scoreTextView = (TextView) card.findViewById(R.id.card_score);
                    if (thisUserScore != null) {
                        scoreTextView.setText(NumberFormat.getNumberInstance(u().getConfiguration().locale).format(thisUserScore.getScore()));
                    }

                    rows.addView(card);
                }
            }
        }

        // Done
        View leaderboard2 = rootView.findViewById(R.id.leaderboard);
        // Shown only after a completed rebuild; the transaction flag is then cleared.
        leaderboard2.setVisibility(View.VISIBLE);

        programs.isInTransaction = false;
    }

    /**
     * Without force and with no sync running, this fetches directly. Otherwise it marks loading
     * and goes through ensureSyncedWithDialog with 9, fetching on success and showing the retry
     * snackbar on failure. The Runnable passed alongside clears isLoadingScores.
     */
    public final void loadScores(boolean forceDownload) {
        if (!forceDownload && !programs.syncInProgress) {
            fetchScores();
            return;
        }

        isLoadingScores = true;
        programs.ensureSyncedWithDialog(9, activity, new LoadCallback() {
            @Override
            public void onSuccess() {
                if (y()) {
                    fetchScores();
                }
            }

            @Override
            public void onFailure() {
                if (y()) {
                    showErrorSnackbar(R.string.s__error_please_retry_later);
                }
            }
        }, true, new Runnable() {
            @Override
            public void run() {
                isLoadingScores = false;
            }
        }, true);
    }

    /**
     * Shows a progress dialog and then starts one background thread that loads either the ranked
     * scores or one user's per-drill scores. Its callbacks dismiss the dialog, end the refresh and
     * redraw.
     */
    public final void fetchScores() {
        // When the data is not available, any progress dialog is dismissed and no fetch starts.
        if (!programStore.checkAvailability(0L, customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
            activity.dismissProgressDialog();
            return;
        }

        // The action runnable passed to the dialog does nothing in either of its methods.
        activity.showProgressDialog(true, R.string.s__loading, true, new DelayedActionRunnable(CustomProgramLeaderboardFragment.this) {
            @Override
            public void triggerNetworkAction() {}

            @Override
            public void callback(boolean cancelled) {
            }
        });

        if (userUID <= 0) {
            // The UIDs are copied into locals at launch, so the task uses the values in effect
            // when it started.
            String customProgramUIDCopy = customProgramUID;
            String customProgramChapterUIDCopy = customProgramChapterUID;
            String customProgramDrillUIDCopy = customProgramDrillUID;

            DrillScoresTask drillScoresTask = new DrillScoresTask(customProgramUIDCopy, customProgramChapterUIDCopy, customProgramDrillUIDCopy, new ScoresCallback() {

                @Override
                public void onFailure() {
                    if (y()) {
                        activity.dismissProgressDialog();

                        // Failure keeps the earlier scores and shows the snackbar, which already
                        // clears the loading flag and redraws, before redrawing once more.
                        showErrorSnackbar(R.string.s__error_scores_unavailable);
                        onRefreshComplete();

                        populateLeaderboard();
                    }
                }

                @Override
                public void onSuccess(List loadedScores) {
                    if (y()) {
                        // Success clears the loading flag, replaces scores with the returned list
                        // and then redraws.
                        isLoadingScores = false;

                        scores = loadedScores;

                        activity.dismissProgressDialog();
                        onRefreshComplete();
                        populateLeaderboard();
                    }
                }
            });
            new Thread(drillScoresTask).start();
        } else {
            String customProgramUIDCopy = customProgramUID;
            // Single-user mode asks ChapterScoresTask for userUID's scores across the whole
            // program; the chapter and drill UIDs are not passed.
            ChapterScoresTask chapterScoresTask = new ChapterScoresTask(userUID, customProgramUIDCopy, new UserScoresCallback() {
                @Override
                public void onFailure() {
                    if (y()) {
                        activity.dismissProgressDialog();

                        showErrorSnackbar(R.string.s__error_scores_unavailable);
                        onRefreshComplete();

                        populateLeaderboard();
                    }
                }

                @Override
                public void onSuccess(Map loadedUserScores) {
                    if (y()) {
                        isLoadingScores = false;

                        // The returned map replaces userScores; since scores stays as it was, a
                        // non-null scores would still take priority when drawing.
                        userScores = loadedUserScores;

                        activity.dismissProgressDialog();
                        onRefreshComplete();
                        populateLeaderboard();
                    }
                }
            });
            new Thread(chapterScoresTask).start();
        }

    }

    /**
     * Runs the same two fetches as fetchScores, for a refresh started by onConfirmAction. No
     * progress dialog is shown, and success leaves isLoadingScores unchanged, while failure clears
     * it through showErrorSnackbar.
     */
    public final void fetchUserScores() {
        if (!programStore.checkAvailability(0L, customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
            return;
        }

        if (userUID <= 0) {
            String customProgramUIDCopy = customProgramUID;
            String customProgramChapterUIDCopy = customProgramChapterUID;
            String customProgramDrillUIDCopy = customProgramDrillUID;

            DrillScoresTask drillScoresTask = new DrillScoresTask(customProgramUIDCopy, customProgramChapterUIDCopy, customProgramDrillUIDCopy, new ScoresCallback() {

                @Override
                public void onFailure() {
                    if (y()) {
                        onRefreshComplete();

                        showErrorSnackbar(R.string.s__error_scores_unavailable);

                        populateLeaderboard();
                    }
                }

                @Override
                public void onSuccess(List loadedScores) {
                    if (y()) {
                        scores = loadedScores;

                        onRefreshComplete();
                        populateLeaderboard();
                    }
                }
            });
            new Thread(drillScoresTask).start();
        } else {
            String customProgramUIDCopy = customProgramUID;
            ChapterScoresTask chapterScoresTask = new ChapterScoresTask(userUID, customProgramUIDCopy, new UserScoresCallback() {
                @Override
                public void onFailure() {
                    if (y()) {
                        onRefreshComplete();

                        showErrorSnackbar(R.string.s__error_scores_unavailable);

                        populateLeaderboard();
                    }
                }

                @Override
                public void onSuccess(Map loadedUserScores) {
                    if (y()) {
                        userScores = loadedUserScores;

                        onRefreshComplete();
                        populateLeaderboard();
                    }
                }
            });
            new Thread(chapterScoresTask).start();
        }
    }

    // The action bar subtitle
    @Override
    public final String getSubtitle() {
        // Has four cases: chapter with drill, chapter alone, drill alone, and otherwise the whole
        // program, so a positive userUID always gets the whole-program text. Each fills in the
        // display name for -1, the share UID, the relevant numbers and the stored score from
        // programStore.
        if (userUID <= 0 && chapter != null) {
            if (drill != null) {
                return String.format(u().getString(R.string.z__app_subtitle_standard_program_leaderboards_for_specific_drill), program.getDisplayName(-1), program.getShareUID(), program.getChapterNumber(customProgramChapterUID), chapter.getDrillNumber(customProgramDrillUID), String.valueOf(programStore.getDrillScore(customProgramUID, customProgramDrillUID)));
            } else {
                return String.format(u().getString(R.string.z__app_subtitle_standard_program_leaderboards_for_specific_chapter), program.getDisplayName(-1), program.getShareUID(), program.getChapterNumber(customProgramChapterUID), String.valueOf(programStore.getChapterScore(customProgramUID, chapter)));
            }
        } else if (userUID <= 0 && drill != null) {
            return String.format(u().getString(R.string.z__app_subtitle_standard_program_leaderboards_for_specific_drill_without_chapter), program.getDisplayName(-1), program.getShareUID(), program.getDrillNumber(customProgramDrillUID), String.valueOf(programStore.getDrillScore(customProgramUID, customProgramDrillUID)));
        } else {
            return String.format(u().getString(R.string.z__app_subtitle_standard_program_leaderboards_for_whole_program), program.getDisplayName(-1), program.getShareUID(), String.valueOf(programStore.getProgramScore(program)));
        }
    }

    // Action bar menu
    @Override
    public final boolean isEnabledOption(int itemId) {
        // Refresh is always enabled; other items defer to the activity.
        if (itemId == R.id.refresh) {
            return true;
        } else {
            return activity.isEnabledOption(itemId);
        }
    }

    @Override
    public final boolean isVisibleOption(int itemId) {
        // Refresh and report are always visible, clear cache depends on the creator check, and
        // other items defer to the activity.
        if (itemId == R.id.refresh) {
            return true;
        } else if (itemId == R.id.report) {
            return true;
        } else if (itemId == R.id.clear_cache) {
            return (program.getCreator() == programs.user.getUID()); // clear cache only visible for the creator of the custom program
        } else {
            return activity.isVisibleOption(itemId);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Refresh forces a download through loadScores(true), syncing first.
        if (item.getItemId() == R.id.refresh) {
            loadScores(true);
            return true;
        }
        if (item.getItemId() == R.id.report) {
            // Report passes the menu title, dialog text and button label, a Runnable that calls
            // showQuickView when y() holds, and null as the last argument.
            c2_2.i(activity,
                    R.string.f__custom_program_menu_report,
                    R.string.f__custom_program_menu_report_dialog,
                    R.string.c__report,
                    new Runnable() {
                        @Override
                        public void run() {
                            if (y()) {
                                activity.showQuickView();
                            }
                        }
                    },
                    null
            );
            return true;
        }
        if (item.getItemId() == R.id.clear_cache) {
            // Clear cache asks programStore to clear this program's cache, with a Runnable that
            // calls showQuickView when y() holds.
            programStore.clearCache(customProgramUID, activity, new Runnable() {
                @Override
                public void run() {
                    if (y()) {
                        activity.showQuickView();
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public final void onPrepared2(int what) {
        // For what equal to 0 or 7, and only when y() holds, re-runs ensureLoaded for the shown
        // UIDs. Its result is ignored and nothing is redrawn.
        if ((what == 0 || what == 7) && y()) {
            programStore.ensureLoaded(customProgramUID, customProgramChapterUID, customProgramDrillUID);
        }
    }
}
