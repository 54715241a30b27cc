/*
 * Shows the drills of one chapter of one level as cards, in one column or in two, with each card
 * showing its stars, best score and lock state. onCreateView reads the level and chapter from the
 * arguments and inflates the root view. setupCards picks a title and thumbnail shared by the whole
 * chapter, builds one card per drill, and calls updateCard on each card before adding it. A tap
 * goes through openDrill, which opens the drill at once when it is free or fully unlocked,
 * otherwise saves the drill in pendingDrill and waits on the unlocker, or shows a locked dialog.
 * retryPendingDrill later replays the saved drill, and updateCardBars refreshes the cards that
 * already exist.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;

import app.trainer.core.DialogUtils;
import app.trainer.core.PageArgs;
import app.trainer.music.CleffedNotes;
import d.g.a.a.d.g.e_2;

public class DrillsFragment extends FlexibleSpaceFragment {

    public LinearLayout rightCardList;
    public LinearLayout leftCardList;
    public int level;
    public int chapter;
    public String packageName;
    public int completionColor;
    /**
     * The chapter-relative, 1-based drill number that retryPendingDrill reopens once the unlocker
     * has finished.
     */
    public int pendingDrill;

    public LinearLayout currentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupCards() {
        // Chooses between the single-column and two-column layouts in the same way as the chapters
        // screen.
        View listOfCards = rootView.findViewById(R.id.list_of_cards);
        if(listOfCards != null) {
            currentList = (LinearLayout)listOfCards;
        }
        else {
            leftCardList = rootView.findViewById(R.id.list_of_cards_left);
            rightCardList = rootView.findViewById(R.id.list_of_cards_right);
            currentList = leftCardList;
        }

        // The array name combines level and chapter, so level 2, chapter 3 asks for
        // "l2_c3_drills".
        int drillNamesResId = getResources().getIdentifier(
                "l" + level + "_c" + chapter + "_drills",
                "array", packageName);

        String[] namesArray = getResources().getStringArray(drillNamesResId);

        // Card title: a clef name, key signatures or mix, depending on level and chapter
        String title;
        // Every card in the chapter shares the title chosen here. For example, level 1 chapter 5
        // fails the first two tests and passes chapter <= 7, so it gets clef name 4; chapter 8 of
        // level 1 falls through to the mix title; and chapter 9 of level 3 ends in the final else,
        // the key signatures title.
        int noteNaming = application.preferences.noteNaming;
        if(level == 1) {
            if(chapter <= 2 || chapter == 4) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(2, noteNaming));
            }
            else if(chapter == 3 || chapter == 7) {
                title = mainActivity.getResources().getString(R.string.drill_type_key_signatures);
            }
            else if(chapter <= 7) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(4, noteNaming));
            }
            else {
                title = mainActivity.getResources().getString(R.string.drill_type_mix);
            }
        }
        else if(level == 2) {
            if(chapter <= 2) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(8, noteNaming));
            }
            else if(chapter == 3 || chapter == 7) {
                title = mainActivity.getResources().getString(R.string.drill_type_key_signatures);
            }
            else if(chapter == 5 || chapter == 6) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(9, noteNaming));
            }
            else {
                title = mainActivity.getResources().getString(R.string.drill_type_mix);
            }
        }
        else if(level == 3) {
            if(chapter <= 2) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(6, noteNaming));
            }
            else if(chapter == 4 || chapter == 5) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(7, noteNaming));
            }
            else if(chapter == 7 || chapter == 8) {
                title = e_2.a(CleffedNotes.getCleffedNoteName(3, noteNaming));
            }
            else if(chapter >= 10) {
                title = mainActivity.getResources().getString(R.string.drill_type_mix);
            }
            else {
                title = mainActivity.getResources().getString(R.string.drill_type_key_signatures);
            }
        }
        else {
            // Any level other than 1, 2 or 3 uses clef name 2.
            title = e_2.a(CleffedNotes.getCleffedNoteName(2, noteNaming));
        }

        // One thumbnail is resolved for the whole chapter and reused on every card.
        int thumbResId = Q.b(level, chapter);

        int drillCount = PageArgs.getDrillCount(level, chapter);
        for(int drill = 0; drill < drillCount; drill++) {
            // Splits the cards at (count + 1) / 2, so 5 drills put three on the left and two on
            // the right.
            if(rightCardList != null && drill == (drillCount + 1) / 2) {
                currentList = rightCardList;
            }
            String number = String.format(getResources().getString(R.string.card_drill_number),
                    drill + 1);
            // The names array must hold at least drillCount entries.
            String text = namesArray[drill];
            final int drillNumber = drill + 1;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDrill(drillNumber);
                }
            };

            View card = layoutInflater.inflate(R.layout.card_drill_score_stars, currentList,
                    false);

            // Text
            ((TextView)card.findViewById(R.id.card_drill_number)).setText(number + "\u00a0");
            ((TextView)card.findViewById(R.id.card_title)).setText(title);
            ((TextView)card.findViewById(R.id.card_text)).setText(DialogUtils.getInstance().formatText(text, false));

            // Image
            ImageView image = (ImageView)card.findViewById(R.id.card_image);
            image.setImageResource(thumbResId);
            int imageTint = Q.c(mainActivity,
                    R.attr.App_CardDrillImageTint);
            // A tint value of 0 means the theme defines none, so the image keeps its own colours.
            if(imageTint != 0) {
                image.setColorFilter(imageTint, PorterDuff.Mode.SRC_IN);
            }

            // Below Lollipop the click goes to the card selector instead of the whole card
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                card.setOnClickListener(clickListener);
            }
            else {
                card.findViewById(R.id.card_selector).setOnClickListener(clickListener);
            }

            // The card is filled in before it is added, so it never appears without its scores.
            updateCard(card, drillNumber);
            currentList.addView(card);
        }
    }
    public final void openDrill(int drill) {

        // Converts the drill's position within the chapter into the global drill number that the
        // free, stars and score lookups take.
        int drillNumber = PageArgs.getDrillNumber(level, chapter, drill);

        Bundle args = new Bundle();
        args.putInt("drillNumber", drillNumber);

        // Free drills and full access skip every unlock step and open the drill screen after the
        // previous drill selection has been reset.
        if(PageArgs.isDrillFree(drillNumber) || application.fullAccess) {
            PageArgs.resetDrillSelection();
            DialogUtils.openScreen(31, args, mainActivity);
            return;
        }

        // In trial mode the drill is saved and the fragment waits on the unlocker instead of
        // opening it.
        if(application.unlocker.isTrial) {
            pendingDrill = drill;
            waitForUnlocker();
            return;
        }

        if(application.unlocker.canUseToken()) {
            // The token is marked as used before useToken is called, and the drill is saved so it
            // can be retried once the unlocker responds.
            application.unlocker.tokenUsed = true;
            application.unlocker.useToken();
            pendingDrill = drill;
            waitForUnlocker();
            return;
        }

        // Reached only when the drill is not free, there is no full access, no trial, and no token
        // can be used.
        DialogUtils.showDialog(mainActivity, R.string.dialog_locked_drill_title,
                R.string.dialog_locked_drill);

    }

    @Override
    public void retryPendingDrill() {
        // Replays the saved drill once full access is granted or once no token can be used any
        // more; in all other cases nothing happens.
        if(application.fullAccess || !application.unlocker.canUseToken()) {
            openDrill(pendingDrill);
        }
    }

    @Override
    public void updateCardBars() {
        // Unlike the chapters screen, this refresh checks only that the view is ready, not whether
        // the fragment is attached.
        if(!viewReady) {
            return;
        }
        if(leftCardList == null) {
            for(int i = 0; i < currentList.getChildCount(); i++) {
                updateCard(currentList.getChildAt(i), i + 1);
            }
        }
        else {
            // The numbering runs through the left column and then the right column, matching the
            // order in which setupCards gave out the drills.
            int drill = 0;
            for(int i = 0; i < leftCardList.getChildCount(); i++) {
                updateCard(leftCardList.getChildAt(i), ++drill);
            }
            for(int i = 0; i < rightCardList.getChildCount(); i++) {
                updateCard(rightCardList.getChildAt(i), ++drill);
            }
        }
    }

    public final void updateCard(View card, int drill) {
        int drillNumber = PageArgs.getDrillNumber(level, chapter, drill);

        // Stars
        int stars = PageArgs.getDrillStars(drillNumber);
        // Star views are found by their ids card_star1 to card_star5; with 3 stars, stars 1 to 3
        // are filled with the completion colour and stars 4 and 5 are shown empty.
        for(int i = 1; i <= 5; i++) {
            ImageView star = (ImageView)card.findViewById(
                    getResources().getIdentifier("card_star" + i, "id", packageName));
            if(stars >= i) {
                star.setImageResource(R.drawable.ic_star_1);
                star.setColorFilter(completionColor, PorterDuff.Mode.SRC_IN);
            }
            else {
                star.setImageResource(R.drawable.ic_star_0);
                int colorFilter = Q.c(mainActivity,
                        R.attr.App_CardDrillStarTint);
                if(colorFilter != 0) {
                    star.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
                }
                else {
                    // The filter is cleared explicitly because updateCard runs again on existing
                    // cards, where a star filled earlier may still carry the completion tint.
                    star.setColorFilter(null);
                }
            }
        }

        // Score
        TextView score = (TextView)card.findViewById(R.id.card_score);
        int scoreValue = PageArgs.getDrillScore(drillNumber);
        // A score of 0 or less shows the no-score text instead of a number.
        if(scoreValue > 0) {
            score.setText(String.valueOf(scoreValue));
        }
        else {
            score.setText(R.string.card_no_score);
        }

        // Lock
        boolean unlocked = application.fullAccess || PageArgs.isDrillUnlocked(level, chapter, drill);
        FrameLayout cardSelector = (FrameLayout)card.findViewById(
                R.id.card_selector);
        if(unlocked) {
            cardSelector.setForeground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? null :
                    getResources().getDrawable(Q.d(mainActivity,
                    R.attr.App_HatchingSelector)));
            card.findViewById(
                    R.id.card_lock).setVisibility(View.GONE);
        }
        else {
            // Locked cards get the locked hatching foreground on every Android version, unlike
            // unlocked cards, whose foreground depends on the version.
            cardSelector.setForeground(getResources().getDrawable(
                    Q.d(mainActivity,
                    R.attr.App_HatchingLockedSelector)));
            ImageView lock = ((ImageView)card.findViewById(
                    R.id.card_lock));
            lock.setVisibility(View.VISIBLE);

            int colorFilter = Q.c(mainActivity,
                    R.attr.App_CardLockTint);
            if(colorFilter != 0) {
                lock.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public String getParentTitle() {
        // The parent title names the level, matching the title of the chapters screen.
        return String.format(getResources().getString(R.string.title_chapters), level);
    }

    @Override
    public String getTitle() {
        // The title shows only the chapter number, not the level.
        return String.format(getResources().getString(R.string.title_drills), chapter);
    }

    @Override
    public void goBack() {
        super.goBack();
        Bundle args = new Bundle();
        // Passes the level so the chapters screen reopens on the same level.
        args.putInt("level", level);
        mainActivity.navigateTo(ChaptersFragment.class, args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(layoutInflater, container, savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            level = args.getInt("level", 1);
            // A missing argument defaults to 1, just as a missing arguments bundle sets both the
            // level and the chapter to 1.
            chapter = args.getInt("chapter", 1);
        }
        else {
            level = 1; // Default level
            chapter = 1; // Default chapter
        }

        // Needed for the name lookups of the drill names array and of the star view ids.
        packageName = mainActivity.getApplicationContext().getPackageName();

        rootView = inflateRootView(R.layout.fragment_base_flexiblespace,
                R.layout.fragment_flexible_cards, container,
                DialogUtils.getLevelColor(mainActivity, level));

        completionColor = DialogUtils.getLevelCompletionColor(mainActivity, level);

        setupFlexibleSpace("level" + level);
        setupLayout();

        return rootView;
    }
}
