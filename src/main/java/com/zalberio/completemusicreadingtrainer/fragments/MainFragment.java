/*
 * Builds the home screen as a list of cards: a continue card, cards for the modes and services,
 * and an optional info card asking to rate the app or pointing to other apps. setupCards uses
 * either one list or a left/right pair and moves the shared cardContainer pointer between them
 * while adding cards. Later calls reuse that pointer, so each method that adds or removes an info
 * card first resets it to the left list when one exists. refresh re-reads the stored continue
 * position, and S re-checks the info cards. Taps open other fragments through the host activity,
 * and some taps report launcher shortcut use.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ShortcutManager;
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

import com.zalberio.completemusicreadingtrainer.R;

import support.tools.ContextUtils;

import d.a.a.h_2;
import app.core.shared.App1ClickListener;
import app.core.shared.App2ClickListener;
import app.core.shared.DialogUtils;
import app.core.shared.settings.AppPreferences;
import app.core.shared.settings.InfoCards;
import app.core.shared.AppConstants;
import app.core.shared.PageArgs;
import app.core.shared.ImageLoaderOptions;

public class MainFragment extends BaseFragment {
    /**
     * The list that the next card is added to or removed from; in the two-column layout it is
     * switched between the left and right lists while cards are placed.
     */
    public LinearLayout cardContainer;
    /**
     * Set only when the layout has no single list_of_cards, so in the one-column layout both side
     * lists stay null.
     */
    public LinearLayout cardContainerLeft;
    public LinearLayout cardContainerRight;
    public View continueCard;
    /**
     * Encoded continue position from PageArgs.getContinueId; zero hides the continue card and
     * makes a tap on it do nothing.
     */
    public int continueLevel;
    /**
     * Inflated lazily the first time the info card should show; it keeps its value after the card
     * is removed.
     */
    public View ourOtherAppsCard;
    public View rateTheAppCard;

    @Override
    public void S() {
        super.S();
        if (!updateRateTheAppCard()) {
            updateOurOtherAppsCard();
        }
    }

    /**
     * Adds the other-apps card at index 1 of the left (or only) list when InfoCards says it should
     * show, or removes it when it should not. Returns whether it should show. Because the view is
     * inflated only once, repeated calls while it should show change nothing.
     */
    public boolean updateOurOtherAppsCard() {
        if (!InfoCards.shouldShowOurOtherApps()) {
            if (this.ourOtherAppsCard != null) {
                LinearLayout l = this.cardContainerLeft;
                if (l != null) {
                    // The reset is needed because setupCards leaves cardContainer pointing at the
                    // right list in the two-column layout.
                    this.cardContainer = l;
                }
                // A fresh LayoutTransition animates the removal.
                this.cardContainer.setLayoutTransition(new LayoutTransition());
                this.cardContainer.removeView(this.ourOtherAppsCard);
            }
            return false;
        }
        if (this.ourOtherAppsCard == null) {
            // Tapping the card or its action opens the dialog, which stores the
            // info_card_our_other_apps flag before the card is checked again.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    showOurOtherAppsDialog();
                    updateOurOtherAppsCard();
                }
            };
            final View.OnClickListener onClickListener2 = new View.OnClickListener() {
                public void onClick(View view) {
                    AppPreferences.putBoolean("info_card_our_other_apps", true, 1);
                    MainFragment.this.updateOurOtherAppsCard();
                }
            };
            this.ourOtherAppsCard = this.inflater.inflate(R.layout.card_our_other_apps, this.cardContainer, false);
            // From API 21 the whole card view takes the click; older versions attach it to the
            // inner card_selector frame instead.
            if (Build.VERSION.SDK_INT >= 21) {
                this.ourOtherAppsCard.setOnClickListener(onClickListener);
            } else {
                ((FrameLayout) this.ourOtherAppsCard.findViewById(R.id.card_selector)).setOnClickListener(onClickListener);
            }
            this.ourOtherAppsCard.findViewById(R.id.card_dismiss).setOnClickListener(onClickListener2);
            this.ourOtherAppsCard.findViewById(R.id.card_action).setOnClickListener(onClickListener);
            LinearLayout l2 = this.cardContainerLeft;
            if (l2 != null) {
                this.cardContainer = l2;
            }
            this.cardContainer.setLayoutTransition(new LayoutTransition());
            // Index 1 puts the card directly after the continue card, which is always the first
            // child of the left or only list, even while hidden.
            this.cardContainer.addView(this.ourOtherAppsCard, 1);
        }
        return true;
    }

    /**
     * Mirrors updateOurOtherAppsCard for the rate-the-app card. Its return value tells callers to
     * skip the other-apps card while this one shows.
     */
    public boolean updateRateTheAppCard() {
        if (!InfoCards.shouldShowRateTheApp()) {
            if (this.rateTheAppCard != null) {
                LinearLayout l = this.cardContainerLeft;
                if (l != null) {
                    this.cardContainer = l;
                }
                this.cardContainer.setLayoutTransition(new LayoutTransition());
                this.cardContainer.removeView(this.rateTheAppCard);
            }
            return false;
        }
        if (this.rateTheAppCard == null) {
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    // A tap stores the flag and opens the store listing, but does not remove the
                    // card; removal waits for the next update call.
                    AppPreferences.putBoolean("info_card_rate_the_app", true, 1);
                    DialogUtils.openStoreListing((Context) MainFragment.this.activity, AppConstants.storeAppId);
                }
            };
            final View.OnClickListener onClickListener2 = new View.OnClickListener() {
                public void onClick(View view) {
                    // Dismiss stores the same flag and updates at once, so the card is removed
                    // right away.
                    AppPreferences.putBoolean("info_card_rate_the_app", true, 1);
                    MainFragment.this.updateRateTheAppCard();
                }
            };
            this.rateTheAppCard = this.inflater.inflate(R.layout.card_rate_the_app, this.cardContainer, false);
            if (Build.VERSION.SDK_INT >= 21) {
                this.rateTheAppCard.setOnClickListener(onClickListener);
            } else {
                ((FrameLayout) this.rateTheAppCard.findViewById(R.id.card_selector)).setOnClickListener(onClickListener);
            }
            this.rateTheAppCard.findViewById(R.id.card_dismiss).setOnClickListener(onClickListener2);
            this.rateTheAppCard.findViewById(R.id.card_action).setOnClickListener(onClickListener);
            LinearLayout l2 = this.cardContainerLeft;
            if (l2 != null) {
                this.cardContainer = l2;
            }
            this.cardContainer.setLayoutTransition(new LayoutTransition());
            this.cardContainer.addView(this.rateTheAppCard, 1);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = inflateLayout(R.layout.fragment_base, R.layout.fragment_cards, viewGroup);
        setupCards();
        return this.rootView;
    }

    @Override
    public void setupCards() {
        // Finding a single list_of_cards means a one-column layout; otherwise the layout has
        // separate left and right columns.
        View findViewById = rootView.findViewById(R.id.list_of_cards);
        if (findViewById != null) {
            this.cardContainer = (LinearLayout) findViewById;
        } else {
            this.cardContainerLeft = (LinearLayout) rootView.findViewById(R.id.list_of_cards_left);
            this.cardContainerRight = (LinearLayout) rootView.findViewById(R.id.list_of_cards_right);
            this.cardContainer = this.cardContainerLeft;
        }
        // The container is passed only to build layout params; with attachToRoot false the card is
        // added explicitly below.
        this.continueCard = this.inflater.inflate(R.layout.card_continue, this.cardContainer, false);
        if (Build.VERSION.SDK_INT >= 21) {
            this.continueCard.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MainFragment.this.openContinue();
                }
            });
        } else {
            ((FrameLayout) this.continueCard.findViewById(R.id.card_selector)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MainFragment.this.openContinue();
                }
            });
        }
        // A zero color is treated as no tint, and the filter is skipped.
        int c = ContextUtils.resolveColorAttribute(this.activity, R.attr.App_CardBackgroundIconTint);
        if (c != 0) {
            ((ImageView) this.continueCard.findViewById(R.id.continue_card_background)).setColorFilter(c, PorterDuff.Mode.SRC_IN);
        }
        this.continueLevel = PageArgs.getContinueId();
        // The hidden card is still added, so refresh can show it later without rebuilding the
        // list.
        if (this.continueLevel == 0) {
            this.continueCard.setVisibility(View.GONE);
        } else {
            View findViewById2 = this.continueCard.findViewById(R.id.card_content);
            // The background can only be matched to the content once layout has given the content
            // a height.
            findViewById2.getViewTreeObserver().addOnGlobalLayoutListener(new ContinueCardLayoutListener(this, findViewById2));
        }
        this.cardContainer.addView(this.continueCard);
        this.cardContainer.addView(createCard(R.string.classic_mode_title, R.string.classic_mode_text, R.drawable.classic_mode, new View.OnClickListener() {
            public void onClick(View view) {
                openClassicMode();
            }
        }));
        // In the two-column layout the cards alternate between the left and right lists
        if (this.cardContainerLeft != null) {
            this.cardContainer = this.cardContainerRight;
        }
        this.cardContainer.addView(createCard(R.string.arcade_mode_title, R.string.arcade_mode_text, R.drawable.arcade_mode, new View.OnClickListener() {
            public void onClick(View view) {
                openArcade();
            }
        }));
        this.cardContainer.addView(createCard(R.string.custom_training_title, R.string.custom_training_text, R.drawable.custom_drills, new View.OnClickListener() {
            public void onClick(View view) {
                openCustomTraining();
            }
        }));
        if (this.cardContainerRight != null) {
            this.cardContainer = this.cardContainerLeft;
        }
        this.cardContainer.addView(createCard(R.string.achievements_title, R.string.achievement_text, R.drawable.achievements, new View.OnClickListener() {
            public void onClick(View view) {
                openAchievements();
            }
        }));
        this.cardContainer.addView(createCard(R.string.leaderboards_title, R.string.leaderboards_text, R.drawable.leaderboards, new View.OnClickListener() {
            public void onClick(View view) {
                openLeaderboards();
            }
        }));
        if (this.cardContainerLeft != null) {
            this.cardContainer = this.cardContainerRight;
        }
        this.cardContainer.addView(createCard(R.string.our_other_apps_title, R.string.our_other_apps_text, R.drawable.our_other_apps, new View.OnClickListener() {
            public void onClick(View view) {
                showOurOtherAppsDialog();
            }
        }));
        // At this point cardContainer may point at the right list, which is why both update
        // methods reset it to the left list before changing it.
        if (!updateRateTheAppCard()) {
            updateOurOtherAppsCard();
        }
        ImageLoaderOptions.load(this.activity, "completemusicreadingtrainer");
        ImageLoaderOptions.load(this.activity, "arcade");
    }

    @Override
    public void refresh() {
        if (F()) {
            this.continueLevel = PageArgs.getContinueId();
            if (this.continueLevel > 0) {
                ((LinearLayout) this.continueCard.getParent()).setLayoutTransition(new LayoutTransition());
                if (this.continueCard.getVisibility() != View.VISIBLE) {
                    // A card that becomes visible needs its background resized again, so a new
                    // one-shot layout listener is registered each time.
                    View findViewById = this.continueCard.findViewById(R.id.card_content);
                    findViewById.getViewTreeObserver().addOnGlobalLayoutListener(new ContinueCardLayoutListener(this, findViewById));
                    this.continueCard.setVisibility(View.VISIBLE);
                }
            } else if (this.continueCard.getVisibility() != View.GONE) {
                this.continueCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates a generic card from the title string, text string and image drawable resource ids,
     * and wires its click as the other cards do. The caller adds it to a list.
     */
    public final View createCard(int i, int i2, int i3, View.OnClickListener onClickListener) {
        // cardContainer is used only for layout params here; the card is not attached.
        View inflate = this.inflater.inflate(R.layout.card_main, this.cardContainer, false);
        ((TextView) inflate.findViewById(R.id.card_title)).setText(i);
        ((TextView) inflate.findViewById(R.id.card_text)).setText(i2);
        ((ImageView) inflate.findViewById(R.id.card_image)).setImageResource(i3);
        if (Build.VERSION.SDK_INT >= 21) {
            inflate.setOnClickListener(onClickListener);
        } else {
            ((FrameLayout) inflate.findViewById(R.id.card_selector)).setOnClickListener(onClickListener);
        }
        return inflate;
    }

    /**
     * On API 25 and above it reports use of the continue shortcut, then opens the drills list for
     * the chapter of the saved position.
     */
    public void openContinue() {
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = this.activity.getSystemService(ShortcutManager.class);
            try {
                // An IllegalStateException from the report is swallowed, so navigation still
                // proceeds.
                shortcutManager.reportShortcutUsed("continue");
            } catch (IllegalStateException ignored) {}
        }
        if (this.continueLevel != 0) {
            PageArgs pageArgs;
            PageArgs pageArgs2 = new PageArgs(this.continueLevel);
            // After the last drill of a completed chapter, move on to the next chapter unless it is completed too
            if (pageArgs2.drillNumber != PageArgs.getLastDrillNumber(pageArgs2.level, pageArgs2.chapter) || PageArgs.getChapterProgress(pageArgs2.level, pageArgs2.chapter) != 100 || (pageArgs = pageArgs2.getNextChapter()) == null || PageArgs.getChapterProgress(pageArgs.level, pageArgs.chapter) >= 100) {
                pageArgs = pageArgs2;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("level", pageArgs.level);
            bundle.putInt("chapter", pageArgs.chapter);
            // Only level and chapter are passed, not the drill number.
            this.activity.openFragment(DrillsFragment.class, bundle);
        }
    }

    public void openClassicMode() {
        this.activity.openFragment(LevelsFragment.class, null);
    }

    public void openArcade() {
        // Reports shortcut use the same way as openContinue, under the arcade id.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = this.activity.getSystemService(ShortcutManager.class);
            try {
                shortcutManager.reportShortcutUsed("arcade");
            } catch (IllegalStateException ignored) {}
        }
        this.activity.openFragment(ArcadeFragment.class, null);
    }

    public void openCustomTraining() {
        // Same shortcut report as openContinue, under the custom_training id.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = this.activity.getSystemService(ShortcutManager.class);
            try {
                shortcutManager.reportShortcutUsed("custom_training");
            } catch (IllegalStateException ignored) {}
        }
        this.activity.openCustomTraining(true);
    }

    public void openAchievements() {
        this.activity.showAchievements();
    }

    public void openLeaderboards() {
        this.activity.showLeaderboards();
    }

    /**
     * Stores the other-apps info card flag, then builds a dialog from dialog_our_other_apps and
     * shows it with a click listener on each of the two app entries.
     */
    public void showOurOtherAppsDialog() {
        AppPreferences.putBoolean("info_card_our_other_apps", true, 1);
        final Activity activity = this.activity;
        h_2.a_2 builder = new h_2.a_2(activity);
        builder.a(com.zalberio.completemusicreadingtrainer.R.layout.dialog_our_other_apps, false);
        builder.L = true;
        builder.M = true;
        // The flag is already stored at this point, but nothing is shown while the activity is
        // finishing.
        if (activity.isFinishing()) {
            return;
        }
        h_2 dialog = builder.a();
        View customView = dialog.c.s;
        final App1ClickListener m = new App1ClickListener(activity);
        final App2ClickListener n = new App2ClickListener(activity);
        // The image and the text of each app share one listener, so tapping either does the same.
        customView.findViewById(com.zalberio.completemusicreadingtrainer.R.id.dialog_app1_image).setOnClickListener(m);
        customView.findViewById(com.zalberio.completemusicreadingtrainer.R.id.dialog_app1_text).setOnClickListener(m);
        customView.findViewById(com.zalberio.completemusicreadingtrainer.R.id.dialog_app2_image).setOnClickListener(n);
        customView.findViewById(com.zalberio.completemusicreadingtrainer.R.id.dialog_app2_text).setOnClickListener(n);
        dialog.show();
    }
}
