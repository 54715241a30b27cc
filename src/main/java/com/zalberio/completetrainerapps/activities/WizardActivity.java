/*
 * Shows a multi-page drill wizard in a dialog-themed screen. It pages through a DrillCompletion
 * built from the "wizardIDs" and "drillNumber" intent extras. onCreate builds the wizard and
 * closes at once if it cannot be built or has no pages; otherwise it wires a ViewPager2, the
 * previous, next and finish buttons, one indicator dot per page, and spacing values derived from
 * how many pages are already completed. After start-up, showPage moves currentPageIndex: it
 * deselects the old page's fragment, posts selection of the new one, refreshes dots and buttons,
 * and closes the wizard when the position runs one past the last page. closeWizard finishes the
 * activity and asks the main activity's current fragment to prepare its content again.
 */
package com.zalberio.completetrainerapps.activities;

import C.h_2;
import C.m_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.C_2;
import androidx.viewpager2.widget.ViewPager2;

import util.LogTags;
import util.ScreenInfo;
import util.SystemInfo;

import com.zalberio.completetrainerapps.CMRTActivity;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.fragments.BaseFragment;
import com.zalberio.completetrainerapps.fragments.WizardFragment;

import pages.ButtonClickListener;
import pages.WizardPagerAdapter;

import h.l_2;

import drills.DrillCompletion;

import logging.ErrorLogger;

import pager.PageChangeCallback;

import tasks.PageSelectRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import transform.PageTransformer;

public class WizardActivity extends l_2 {
    /**
     * Page index used for a fresh start and as the fallback when the saved state lacks
     * "currentPageIndex".
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Created in onCreate and set back to null in onDestroy.
     */
    public ScreenInfo activityHelper;

    public DrillCompletion wizard;
    /**
     * One slot per page, indexed by 0-based page position; each slot starts null and, when filled,
     * holds a WeakReference to that page's WizardFragment, which closeWizard and showPage
     * deselect.
     */
    public ArrayList fragmentRefs;
    /**
     * One Boolean per page, all FALSE on a fresh start; saved and restored under the key
     * "onSelectedCalled" so it survives recreation.
     */
    public ArrayList selectedFlags;
    /**
     * 0-based index of the shown page; showPage may set it to the page count, one past the last
     * page, just before closing.
     */
    public int currentPageIndex;

    public ViewGroup rootLayout;
    public LinearLayout pageIndicator;
    public ViewGroup buttonBar;
    public View buttonBarFirst, buttonBarSecond, buttonBarThird, buttonBarFourth;
    public Button prevButton;
    public Button nextButton;
    public Button finishButton;
    public ViewPager2 viewPager;
    /**
     * Set in onCreate to the page count and combined with leadingCompletedCount to size the
     * spacing values.
     */
    public int totalPages;
    public int leadingCompletedCount;
    /**
     * Pixel values from computeScaledSize; the first three are negative (sign -1) and offsetStep
     * is positive.
     */
    public float minSpacing, smallSpacing, largeSpacing, offsetStep;

    /**
     * Scales {@code originalSize} by {@code maxRatio} spread over {@code pageCount}, capped at
     * {@code minRatio} of the size times {@code pageCount}, and applies {@code sign}.
     *
     * @param originalSize the size to scale
     * @param pageCount the number of pages to spread the size over
     * @param maxRatio the ratio applied to the size before dividing by the page count
     * @param minRatio the ratio used for the cap
     * @param sign the sign to apply to the result
     * @return the rounded, scaled result
     */
    public static int computeScaledSize(int originalSize, int pageCount, float maxRatio, float minRatio, int sign) {
        // Float arithmetic, so the division keeps its fraction: originalSize 400, pageCount 5 and
        // maxRatio 0.01 give 0.8.
        float scaledFraction = maxRatio * originalSize / pageCount;
        int scaledMax = Math.round(minRatio * originalSize);
        // For 1000 px, 2 pages, maxRatio 0.05 and minRatio 0.01 the fraction 25 is capped at 10 *
        // 2 = 20, giving -20 with sign -1.
        scaledFraction = Math.min(scaledFraction, scaledMax * pageCount);
        // Rounding happens before the sign is applied, so 0.8 with sign -1 yields -1.
        return Math.round(scaledFraction) * sign;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Every override configuration passes through App.instance.adjustConfiguration before the
        // platform applies it, so the app-wide adjustments reach this screen's resources.
        configuration = App.instance.adjustConfiguration(configuration);
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs right after the base context is attached and before any resources are read, because
        // the platform rejects an override configuration once resources exist; the empty
        // Configuration adds nothing of its own beyond what adjustConfiguration returns.
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String tag = LogTags.TAG;

        // The theme is chosen before super.onCreate so that the window and every view inflated
        // later use it.
        if (App.instance.isDarkThemeEnabled()) {
            setTheme(R.style.CMRT_Default_DialogTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.CMRT_Default_DialogTheme_NoActionBar);
        }

        super.onCreate(savedInstanceState);

        activityHelper = new ScreenInfo(this);

        g().a(this, new C_2(2, this));

        // The wizard is rebuilt from the intent's page IDs and drill number on every creation,
        // including after recreation; drillNumber defaults to 0 when absent.
        Intent intent = getIntent();
        ArrayList<String> wizardIDs = intent.getStringArrayListExtra("wizardIDs");
        int drillNumber = intent.getIntExtra("drillNumber", 0);

        // A missing or empty ID list skips construction, and a constructor that throws is logged;
        // both cases leave wizard null for the check below.
        if (wizardIDs != null && !wizardIDs.isEmpty()) {
            try {
                wizard = new DrillCompletion(this, wizardIDs, drillNumber);
            } catch (Exception e) {
                ErrorLogger.logException(new IllegalStateException("Failed to recreate wizard from IDs", e));
            }
        }

        // closeWizard copes with a null wizard by skipping the deselection; returning stops the
        // rest of onCreate, which needs the wizard.
        if (wizard == null) {
            ErrorLogger.logException(new IllegalStateException("Wizard is null and could not be recreated"));
            closeWizard();
            return;
        }

        if (wizard.getNumberOfPages() <= 0) {
            ErrorLogger.logException(new IllegalStateException("Wizard has corrupted state or no pages"));
            closeWizard();
            return;
        }

        // Filled with null so that get(index) works for every page before any fragment is stored.
        fragmentRefs = new ArrayList(wizard.getNumberOfPages());
        for (int i = 0; i < wizard.getNumberOfPages(); i++) {
            fragmentRefs.add(null);
        }

        setContentView(R.layout.activity_wizard);

      SystemInfo.setupWindow(this, true);
      // rootLayout is assigned inside this call and must be set before the button bar lookups
      // below.
      SystemInfo.applyWindowInsets(rootLayout = (ViewGroup) findViewById(R.id.RootLayout), "RootLayout", true, true, true, true);

        buttonBar = (ViewGroup) rootLayout.findViewById(R.id.ButtonBar);
        buttonBarFirst = buttonBar.findViewById(R.id.ButtonBarFirst);
        buttonBarSecond = buttonBar.findViewById(R.id.ButtonBarSecond);
        buttonBarThird = buttonBar.findViewById(R.id.ButtonBarThird);
        buttonBarFourth = buttonBar.findViewById(R.id.ButtonBarFourth);

        // Initialize ViewPager2
        viewPager = findViewById(R.id.ViewPager);
        WizardPagerAdapter adapter = new WizardPagerAdapter(this, this);
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(new PageTransformer(27, this));

        // Register page change callback
        PageChangeCallback pageChangeCallback = new PageChangeCallback(2, this);
        ((ArrayList) viewPager.s.b).add(pageChangeCallback);

        prevButton = (Button) findViewById(R.id.PrevButton);
        // The int argument tells ButtonClickListener which button it serves: 0 here for previous,
        // 1 for next, 2 for finish.
        prevButton.setOnClickListener(new ButtonClickListener(this, 0));
        nextButton = (Button) findViewById(R.id.NextButton);
        nextButton.setOnClickListener(new ButtonClickListener(this, 1));
        finishButton = (Button) findViewById(R.id.FinishButton);
        finishButton.setOnClickListener(new ButtonClickListener(this, 2));
        if (wizard.getNumberOfPages() == 1) {
            // With a single page, the finish button's constraints are adjusted
            m_2 constraintSet = new m_2();
            constraintSet.b((ConstraintLayout) rootLayout);
            constraintSet.c(1, 1);
            constraintSet.c(2, 2);
            // The finish button's entry is changed only when the constraint set holds one for
            // FinishButton; the set is applied to the root layout either way.
            h_2 constraint = (h_2) constraintSet.c.get(R.id.FinishButton);
            if (constraint != null) {
                constraint.d.w = 0.5F;
            }
            constraintSet.a((ConstraintLayout) rootLayout);
            ((ConstraintLayout) rootLayout).setConstraintSet(null);
            rootLayout.requestLayout();
        }

        // Initialize page indicators
        pageIndicator = (LinearLayout) findViewById(R.id.PageIndicatorLayout);
        // A single page gets no dots, and showPage skips the dot update in the same case, so
        // getChildAt is never reached on an empty row.
        if (wizard.getNumberOfPages() > 1) {
            int indicatorSize = getResources().getDimensionPixelSize(R.dimen.indicator_size);
            int indicatorMargin = getResources().getDimensionPixelSize(R.dimen.indicator_margin);
            for (int i = 0; i < wizard.getNumberOfPages(); i++) {
                // Dots are added in page order, so child i of pageIndicator stands for page i in
                // showPage; each dot is square at indicator_size with indicator_margin on every
                // side.
                ImageView dot = (ImageView) getLayoutInflater().inflate(R.layout.vh_wizard_pagedot, pageIndicator, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
                dot.setLayoutParams(params);
                pageIndicator.addView(dot);
            }
        }

        // getPage is 1-based. This loop counts completed pages from the start and the next loop
        // from the end; for 5 pages with pages 1, 2 and 5 completed, completedPages stops at 3,
        // leadingCompletedCount becomes 2, then the trailing page 5 takes it down to 1.
        int completedPages = 1;
        while (completedPages <= wizard.getNumberOfPages() && wizard.getPage(completedPages).isCompleted()) {
            completedPages++;
        }
        // With no leading completed pages completedPages stays 1, so the count is 1 rather than 0.
        leadingCompletedCount = completedPages > 1 ? completedPages - 1 : completedPages;

        totalPages = wizard.getNumberOfPages();
        int remainingCompleted = totalPages;
        // If every page is completed this loop runs down to 0 and takes the count down with it: 3
        // of 3 completed gives 3, then 0.
        while (remainingCompleted >= 1 && wizard.getPage(remainingCompleted).isCompleted()) {
            remainingCompleted--;
            leadingCompletedCount--;
        }
        if (totalPages < wizard.getNumberOfPages()) {
            totalPages += 1;
        }
        int pagerWidth = getResources().getDimensionPixelSize(R.dimen.wizard_width);
        // With 5 pages and leadingCompletedCount 1 the span is 5 - 1 + 1 = 5, the pageCount passed
        // to all four calls below.
        int pageSpan = totalPages - leadingCompletedCount + 1;
        minSpacing = computeScaledSize(pagerWidth, pageSpan, 0.01F, 0.002F, -1);
        smallSpacing = computeScaledSize(pagerWidth, pageSpan, 0.024F, 0.006F, -1);
        largeSpacing = computeScaledSize(pagerWidth, pageSpan, 0.05F, 0.01F, -1);
        offsetStep = computeScaledSize(pagerWidth, pageSpan, 0.025F, 0.005F, 1);
        // The keys read here match those written in onSaveInstanceState; setCurrentItem moves the
        // pager to the restored page before showPage refreshes the rest of the screen.
        if (savedInstanceState != null) {
            String restoreTag = LogTags.TAG;
            currentPageIndex = savedInstanceState.getInt("currentPageIndex", DEFAULT_STATE);
            selectedFlags = (ArrayList) savedInstanceState.getSerializable("onSelectedCalled");
            viewPager.setCurrentItem(currentPageIndex);
        } else {
            selectedFlags = new ArrayList(wizard.getNumberOfPages());
            for (int i = 0; i < wizard.getNumberOfPages(); i++) {
                selectedFlags.add(Boolean.FALSE);
            }

            currentPageIndex = DEFAULT_STATE;
        }

        // Because currentPageIndex already equals the position, this first call deselects nothing;
        // it only posts selection and sets dots and buttons.
        showPage(currentPageIndex);
    }

    @Override
    public final void onDestroy() {
        String tag = LogTags.TAG;

        activityHelper = null;

        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Escape closes the wizard. Space targets index current + 1 while that is below the page
        // count and closes on the last page. Both keys consume the event, and other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            closeWizard();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            if (viewPager.getCurrentItem() < wizard.getNumberOfPages() - 1) {
                viewPager.b(viewPager.getCurrentItem() + 1);
            } else {
                closeWizard();
            }
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        String tag = LogTags.TAG;

        super.onPause();
    }

    @Override
    public final void onResume() {
        String tag = LogTags.TAG;

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        String tag = LogTags.TAG;

        super.onSaveInstanceState(outState);

        outState.putInt("currentPageIndex", currentPageIndex);
        outState.putSerializable("onSelectedCalled", selectedFlags);
    }

    @Override
    public final void onStart() {
        String tag = LogTags.TAG;

        super.onStart();
    }

    @Override
    public final void onStop() {
        String tag = LogTags.TAG;

        // Pages are 1-based here; each one is told whether the stop is part of a configuration
        // change.
        int total = wizard.getNumberOfPages();
        for (int i = 1; i <= total; i++) {
            wizard.getPage(i).onActivityStop(isChangingConfigurations());
        }

        super.onStop();
    }

    public final void closeWizard() {
        // The index check matters because showPage sets currentPageIndex to the page count before
        // calling this, and that index has no slot in fragmentRefs.
        if (wizard != null && currentPageIndex < wizard.getNumberOfPages()) {
            WeakReference fragmentRef = (WeakReference) fragmentRefs.get(currentPageIndex);
            if (fragmentRef != null) {
                WizardFragment fragment = (WizardFragment) fragmentRef.get();
                fragment.onDeselected();
            }
        }

        // Calling overridePendingTransition right after finish sets the exit animation for this
        // close.
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);

        // After the wizard closes, the main activity's current fragment, when both exist, is asked
        // to prepare its content again.
        CMRTActivity activity = App.instance.mainActivity;
        if (activity != null) {
            String tag = LogTags.TAG;
            BaseFragment fragment = activity.currentFragment;
          if (fragment != null) {
            fragment.onPrepareContent();
          }
        }
    }

    public final void showPage(int position) {
        String tag = LogTags.TAG;

        // The old fragment is deselected only on a real change of page, and only when the old
        // index has a slot and that slot has been filled.
        if (currentPageIndex < wizard.getNumberOfPages() && currentPageIndex != position) {
            WeakReference fragmentRef = (WeakReference) fragmentRefs.get(currentPageIndex);
            if (fragmentRef != null) {
                WizardFragment fragment = (WizardFragment) fragmentRef.get();
                fragment.onDeselected();
            }
        }

        currentPageIndex = position;

        if(position < wizard.getNumberOfPages()) {
          // Selection of the new page is posted to the root layout's message queue, so it runs
          // after this call returns rather than inside it; positions past the last page post
          // nothing.
          rootLayout.post(new PageSelectRunnable(currentPageIndex, 3, this));
        }

        // Update page indicators
        if (wizard.getNumberOfPages() > 1) {
            for (int i = 0; i < wizard.getNumberOfPages(); i++) {
                ImageView indicator = (ImageView) pageIndicator.getChildAt(i);

                if (i == position) {
                    // Current page
                    indicator.setImageResource(R.drawable.ic_circle_on);
                } else {
                    // Other pages
                    indicator.setImageResource(R.drawable.ic_circle_off);
                }
            }
        }

        // Update the prev/next buttons
        if (position == wizard.getNumberOfPages() - 1) {
            // On the last page only the finish button shows. For 3 pages this is position 2, while
            // positions 0 and 1 show previous and next, with previous visible even on the first
            // page.
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        } else if (position < wizard.getNumberOfPages() - 1) {
            nextButton.setVisibility(View.VISIBLE);
            prevButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        } else if (position == wizard.getNumberOfPages()) {
            // Position 3 for 3 pages, one past the last, closes the wizard instead of showing a
            // page.
            closeWizard();
        }
    }
}
