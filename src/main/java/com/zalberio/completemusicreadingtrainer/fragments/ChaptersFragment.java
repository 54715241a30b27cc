/*
 * Shows the chapters of one level as cards, either in a single list or split across a left and a
 * right column, depending on which list views the inflated layout contains. onCreateView reads the
 * level from the arguments, inflates the root view and picks the level's colours. setupCards
 * builds one card per chapter, and updateCard fills in each card's completion bar, percentage and
 * perfect badge. updateCardBars refreshes cards that already exist, numbering them in the same
 * left-then-right order in which setupCards added them. Tapping a card opens the drills screen for
 * that chapter.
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

import app.trainer.core.DialogUtils;
import app.trainer.core.PageArgs;

import com.zalberio.completemusicreadingtrainer.R;

public class ChaptersFragment extends FlexibleSpaceFragment {

    /**
     * Set only in the two-column layout; in the single-column layout both column lists stay null.
     */
    public LinearLayout rightCardList;
    public LinearLayout leftCardList;
    public int level;
    public String packageName;
    public int completionColor;

    /**
     * The list that new cards are appended to; in the two-column layout setupCards switches it
     * from the left list to the right list partway through.
     */
    public LinearLayout currentList;

    @Override
    public String getTitle() {
        // The level number fills the title template, so level 2 gives the title for chapters of
        // level 2.
        return String.format(getResources().getString(R.string.title_chapters), level);
    }

    @Override
    public void setupCards() {
        // A layout with list_of_cards is single-column; any other layout is expected to provide
        // the left and right lists instead.
        View listOfCards = rootView.findViewById(R.id.list_of_cards);
        if(listOfCards != null) {
            currentList = (LinearLayout)listOfCards;
        }
        else {
            leftCardList = rootView.findViewById(R.id.list_of_cards_left);
            rightCardList = rootView.findViewById(R.id.list_of_cards_right);
            currentList = leftCardList;
        }

        // Looks up a string array by name, so level 3 asks for "l3_chapters"; if no such array
        // exists the lookup yields 0 and getStringArray then throws Resources.NotFoundException.
        int chapterNamesResId = getResources().getIdentifier(
                "l" + level + "_chapters",
                "array", packageName);

        String titleTemplate = getResources().getString(R.string.chapters_title);
        String[] namesArray = getResources().getStringArray(chapterNamesResId);
        int chapterCount = PageArgs.getChapterCount(level);
        for(int chapter = 0; chapter < chapterCount; chapter++) {
            // Switches to the right column at index (count + 1) / 2, so the left column gets the
            // extra card when the count is odd: 7 chapters put indices 0 to 3 on the left and 4 to
            // 6 on the right.
            if(rightCardList != null && chapter == (chapterCount + 1) / 2) {
                currentList = rightCardList;
            }
            String title = String.format(titleTemplate, chapter + 1);
            // The names array must hold at least chapterCount entries, or this index throws.
            String number = namesArray[chapter];
            // Chapters are numbered from 1 for display, scores and navigation, while the loop
            // index starts at 0.
            final int chapterNumber = chapter + 1;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openChapter(chapterNumber);
                }
            };

            // Inflated against currentList so its layout params match that parent, but left
            // detached until updateCard has filled it in.
            View card = layoutInflater.inflate(R.layout.card_chapter, currentList, false);

            // Text
            ((TextView)card.findViewById(R.id.card_chapter_number)).setText(title + "\u00a0");
            ((TextView)card.findViewById(R.id.card_title)).setText(number);

            // Below Lollipop the click goes to the card selector instead of the whole card
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                card.setOnClickListener(clickListener);
            }
            else {
                card.findViewById(R.id.card_selector).setOnClickListener(clickListener);
            }

            updateCard(card, chapterNumber);
            currentList.addView(card);
        }
    }
    /**
     * Passes the level and the 1-based chapter that DrillsFragment reads back from its arguments.
     */
    public final void openChapter(int chapter) {
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putInt("chapter", chapter);
        mainActivity.navigateTo(DrillsFragment.class, args);
    }

    @Override
    public void updateCardBars() {
        // Skips the refresh when the fragment is not attached or its view has not been built,
        // because there are no cards to update yet.
        if(!isAdded() || !viewReady) {
            return;
        }
        // A null left list means the single-column layout, where a child's position plus one is
        // its chapter number.
        if(leftCardList == null) {
            for(int i = 0; i < currentList.getChildCount(); i++) {
                updateCard(currentList.getChildAt(i), i + 1);
            }
        }
        else {
            // A single counter runs through the left column and then the right column, which
            // reproduces the chapter numbers given out by the split in setupCards.
            int chapter = 0;
            for(int i = 0; i < leftCardList.getChildCount(); i++) {
                updateCard(leftCardList.getChildAt(i), ++chapter);
            }
            for(int i = 0; i < rightCardList.getChildCount(); i++) {
                updateCard(rightCardList.getChildAt(i), ++chapter);
            }
        }
    }

    public final void updateCard(View card, int chapter) {
        // Assuming that card_completion_bar_0 is the whole bar's length
        int barFullLength = ((ImageView)card.findViewById(
                R.id.card_completion_bar_0)).getLayoutParams().width;

        int percentage = PageArgs.getChapterPercent(level, chapter);

        // Completion bar
        ImageView completionBar = (ImageView)card.findViewById(
                R.id.card_completion_bar_1);
        completionBar.setBackgroundColor(completionColor);
        ViewGroup.LayoutParams completionBarParams = completionBar.getLayoutParams();
        // Multiplies before dividing so that integer division keeps precision: a full length of
        // 200 at 45 percent gives 9000 / 100 = 90.
        completionBarParams.width = barFullLength * percentage / 100;
        completionBar.setLayoutParams(completionBarParams);

        // Completion %
        ((TextView)card.findViewById(
                R.id.card_completion_text)).setText(String.valueOf(percentage) + "%");

        // Lock
        FrameLayout cardSelector = (FrameLayout)card.findViewById(
                R.id.card_selector);
        ImageView lock = (ImageView)card.findViewById(
                R.id.card_lock);

        // Below Lollipop the selector gets the hatching selector drawable as its foreground; from
        // Lollipop onward the foreground is cleared.
        cardSelector.setForeground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                null : getResources().getDrawable(Q.d(mainActivity,
                R.attr.App_HatchingSelector)));
        // Chapter cards are never shown as locked.
        lock.setVisibility(View.GONE);

        // Perfect indicator
        TextView perfect = (TextView)card.findViewById(
                R.id.card_perfect);
        // The perfect badge depends on the chapter score, not on the completion percentage, and
        // appears only when that score is exactly 100.
        boolean isPerfect = PageArgs.getChapterScore(level, chapter) == 100;
        if(isPerfect) {
            // Tints the badge background with the level's completion colour so it matches the
            // completion bar.
            perfect.getBackground().setColorFilter(completionColor, PorterDuff.Mode.SRC_IN);
        }
        perfect.setVisibility(isPerfect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void goBack() {
        super.goBack();
        // Going back from a chapter list always returns to the levels screen.
        mainActivity.navigateTo(LevelsFragment.class, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            // A missing "level" argument falls back to level 1, just as a missing arguments bundle
            // does.
            level = args.getInt("level", 1);
        }
        else {
            level = 1; // Default level
        }

        // Needed by setupCards to look up the chapter names array by name.
        packageName = mainActivity.getApplicationContext().getPackageName();

        rootView = inflateRootView(R.layout.fragment_base_flexiblespace,
                R.layout.fragment_flexible_cards, container,
                DialogUtils.getLevelColor(mainActivity, level));

        // Stored so that updateCard can tint the bars and badges with it.
        completionColor = DialogUtils.getLevelCompletionColor(mainActivity, level);

        setupFlexibleSpace("level" + level);
        setupLayout();

        return rootView;
    }
}
