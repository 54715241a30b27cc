/*
 * Builds the screen of level cards, one per entry in PageArgs.levels, placed in a single column or
 * split across left and right columns depending on which list views the inflated layout contains.
 * populateLevelCards inflates each card, sets its title, description and image, wires its click to
 * openChapter, and calls bindCard to draw the completion bar, percentage, lock layer and perfect
 * badge. refreshCardNumbers later re-runs bindCard over the cards already added, using the same
 * 1-based level numbering, so both methods must walk the cards in the same order. The card list
 * fields are shared state between these methods.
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

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;

import d.c.b.DialogUtils;
import d.c.b.ImageLoaderOptions;
import d.c.b.PageArgs;

public class LevelsFragment extends FlexibleSpaceFragment {

    public LinearLayout cardList;
    public LinearLayout cardListLeft;
    public LinearLayout cardListRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = createView(R.layout.fragment_base_flexiblespace, R.layout.fragment_flexible_cards, container);

        setupFlexibleSpace("completemusicreadingtrainer");

        setupViews();

        return rootView;
    }

    @Override
    public void populateLevelCards() {
        // The single-column layout has list_of_cards; when it is absent, the left and right lists
        // are used instead. cardListRight and cardListLeft stay null in single-column mode, and
        // both populateLevelCards and refreshCardNumbers use that null to pick their path.
        View contentView = rootView.findViewById(R.id.list_of_cards);
        if(contentView != null) {
            cardList = (LinearLayout)contentView;
        }
        else {
            cardListLeft = (LinearLayout)rootView.findViewById(R.id.list_of_cards_left);
            cardListRight = (LinearLayout)rootView.findViewById(R.id.list_of_cards_right);
            cardList = cardListLeft; // we are populating the left side first
        }

        String levelString = getResources().getString(R.string.levels_title);
        final String[] levelDescriptions = getResources().getStringArray(R.array.levels);
        final int levels = PageArgs.levels.length;

        View card;
        String title;
        String text;
        int imageId;
        View.OnClickListener action;

        for(int i=0; i<levels; i++) {
            // The switch index is (levels+1)/2, so the left column gets the extra card when the
            // count is odd: with 7 levels, i reaches 4 on the fifth card, leaving 4 cards on the
            // left and 3 on the right.
            if(cardListRight != null) {
                // We are populating 2 lists
                if(i==(levels+1)/2) {
                    // Switch to the right side after half of the levels
                    cardList = cardListRight;
                }
            }

            // levels_title is a format string that receives the 1-based level number, while
            // levelDescriptions is indexed from 0, so the array needs at least one entry per
            // level.
            title = String.format(levelString, i+1);
            text = levelDescriptions[i];
            // The image is looked up by name (level1, level2, ...); getIdentifier returns 0 when
            // no drawable has that name.
            imageId = getResources().getIdentifier("level" + (i+1), "drawable", activity.getApplicationContext().getPackageName());

            // Copied into a final local so the anonymous listener captures this iteration's value;
            // a click opens chapter levelInt+1, the same 1-based number shown in the title.
            final int levelInt = i;
            action = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openChapter(levelInt+1);
                }
            };

            card = layoutInflater.inflate(R.layout.card_level, cardList, false);
            ((TextView)card.findViewById(R.id.card_title)).setText(title);
            ((TextView)card.findViewById(R.id.card_text)).setText(text);
            ((ImageView)card.findViewById(R.id.card_image)).setImageResource(imageId);
            // On API 21 and later the whole card takes the click; on older releases the listener
            // goes on the card_selector frame instead.
            if(Build.VERSION.SDK_INT >= 21) {
                card.setOnClickListener(action);
            }
            else {
                ((FrameLayout)card.findViewById(R.id.card_selector)).setOnClickListener(action);
            }
            // Binding before addView means the card enters the list with its progress and badge
            // already set.
            bindCard(card, i+1);
            cardList.addView(card);
        }

        // Start loading the image for level 1
        ImageLoaderOptions.preload(activity, "level1");

        // The image for the last played level is only preloaded when getLastPlayed returns a
        // positive value; PageArgs.getLevel converts that value into the number used in the
        // drawable name.
        int lastLevel = PageArgs.getLastPlayed();
        if(lastLevel > 0) {
            // Start loading the image of the current level
            ImageLoaderOptions.preload(activity, "level" + PageArgs.getLevel(lastLevel));
        }
    }

    /**
     * Passes the 1-based level under the key "level" to ChaptersFragment.
     */
    public final void openChapter(int level) {
        Bundle chapterArgs = new Bundle();
        chapterArgs.putInt("level", level);
        activity.showFragment(ChaptersFragment.class, chapterArgs);
    }

    @Override
    public void returnToMain() {
        super.returnToMain();
        activity.showFragment(MainFragment.class, null);
    }

    @Override
    public void refreshCardNumbers() {
        // Does nothing unless both F() and isShown are true.
        if(!F() || !isShown) {
            return;
        }

        // In single-column mode each card's level is its position plus one. In two-column mode the
        // counter keeps running into the right list, so its first card gets the left list's count
        // plus one, matching the order used when the cards were added.
        if(cardListLeft == null) {
            for(int i=0; i<cardList.getChildCount(); i++) {
                View view = cardList.getChildAt(i);
                bindCard(view, i+1);
            }
        }
        else {
            int progressive = 0;
            for(int i=0; i<cardListLeft.getChildCount(); i++) {
                progressive += 1;
                View view = cardListLeft.getChildAt(i);
                bindCard(view, progressive);
            }
            for(int i=0; i<cardListRight.getChildCount(); i++) {
                progressive += 1;
                View view = cardListRight.getChildAt(i);
                bindCard(view, progressive);
            }
        }
    }

    public final void bindCard(View card, int level) {
        int cardColor = DialogUtils.getLevelColor(activity, level);

        // The width of card_completion_bar_0 is the full bar length, and the filled bar is scaled
        // to the completion percentage with integer division: a 200-pixel bar at 45% gives 90
        // pixels.
        int progressBarMaxWidth = ((ImageView)card.findViewById(R.id.card_completion_bar_0)).getLayoutParams().width;
        int completion = PageArgs.getCompletion(level);
        ImageView completionBar = (ImageView)card.findViewById(R.id.card_completion_bar_1);
        completionBar.setBackgroundColor(cardColor);
        ViewGroup.LayoutParams params = completionBar.getLayoutParams();
        params.width = progressBarMaxWidth*completion/100;
        completionBar.setLayoutParams(params);
        ((TextView)card.findViewById(R.id.card_completion_text)).setText(completion+"%");

        FrameLayout lockedLayer = (FrameLayout)card.findViewById(R.id.card_locked);
        ImageView lock = (ImageView)card.findViewById(R.id.card_lock);
        // The hatching is only used below Lollipop
        if(Build.VERSION.SDK_INT >= 21) {
            // The hatching foreground is cleared on API 21 and later. The lock icon is hidden for
            // every card either way.
            lockedLayer.setForeground(null);
        }
        else {
            lockedLayer.setForeground(getResources().getDrawable(Q.d(activity, R.attr.App_HatchingSelector)));
        }
        lock.setVisibility(View.GONE);

        TextView perfect = (TextView)card.findViewById(R.id.card_perfect);
        // Adds up the exercise counts of chapters 1 to getChapterCount(level) to get the total
        // that a full five-star result needs.
        int allStarsCompletion = 0;
        for (int i = 1; i <= PageArgs.getChapterCount(level); i++) {
            allStarsCompletion += PageArgs.getExerciseCount(level, i);
        }
        // The stored count is scaled to a whole percentage, and only a result of exactly 100 marks
        // the level as perfect: with 40 exercises a count of 40 gives 100, while 39 gives 97.
        boolean isPerfect = App.getPreference(
                level + "_5stars_completion", 0)*100 / allStarsCompletion == 100;
        if(isPerfect) {
            // Tints the badge background with the level's color; this only happens when the badge
            // is shown.
            perfect.getBackground().setColorFilter(cardColor, PorterDuff.Mode.SRC_IN);
        }
        perfect.setVisibility(isPerfect ? View.VISIBLE : View.GONE);
    }

}
