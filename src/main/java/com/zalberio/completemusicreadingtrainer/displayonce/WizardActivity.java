/*
 * Runs a swipeable multi-page wizard described by a WizardData passed as the "wizard" intent
 * extra, with skip, next and done buttons, one indicator circle per page and a parallax cloud
 * illustration. The pager has one position more than there are pages: pager position p shows
 * WizardData page p+1, since pages are numbered from 1, and reaching the extra trailing position
 * closes the wizard. onCreate builds the views, computes the parallax range and per-step offsets,
 * then calls onPageSelected itself for the first page. After that, the page-change callbacks drive
 * the fading and parallax in onPageScrolled and the page callbacks, buttons and circles in
 * onPageSelected. currentPage and pageSelectedFlags survive recreation through
 * onSaveInstanceState. Back, escape, space on the last page, skip, done and swiping past the end
 * all go through exitWizard.
 */
package com.zalberio.completemusicreadingtrainer.displayonce;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.k.a.A;
import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;

import common.core.app.MainActivity;
import common.core.app.ThemeHelper;
import common.core.app.wizard.DisplayPage;
import common.core.app.wizard.WizardData;
import common.core.app.wizard.WizardPage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WizardActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    // Keeps references to the page fragments so that we can notify them after creation.
    public List<WeakReference<WizardPage>> pageFragments;

    /**
     * Whole-screen layout; onPageScrolled lowers its alpha to 0 as the user swipes past the last
     * page.
     */
    public ViewGroup rootLayout;
    /**
     * Holds the clouds and the halo; onPageScrolled fades it depending on which neighbouring pages
     * have an illustration.
     */
    public ViewGroup illustrationLayout;

    public View cloud1;
    public View cloud2;
    public View cloud3;
    public View halo;
    /**
     * 1-based page numbers that bound the parallax. Scroll positions outside this range are
     * clamped, so the clouds stay still across illustration-less pages at either end.
     */
    public int rangeStart;
    public int rangeEnd;
    /**
     * Pixels of horizontal translation per page step inside the range, from computeParallaxOffset.
     * The clouds use multiplier -1 and the halo +1, so they move in opposite directions.
     */
    public float cloud1Parallax;
    public float cloud2Parallax;
    public float cloud3Parallax;
    public float haloParallax;

    public WizardData wizardData;

    public ViewPager pager;

    // The page index of the currently visible page.
    public int currentPage;

    public LinearLayout circlesLayout;
    public Button skipButton;
    public Button nextButton;
    public Button doneButton;

    // Flags to keep track of onSelected() calls when changing orientation.
    public ArrayList<Boolean> pageSelectedFlags;

    public App app;
    public ThemeHelper themeHelper;

    /**
     * Wraps the base context through App.instance.wrapBaseContext before handing it to the
     * superclass, so the activity resolves its resources through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context base) {
        Q.a(WizardActivity.class.getSimpleName()+" attachBaseContext()");
        super.attachBaseContext(App.instance.wrapBaseContext(base));
    }

    // Called from the next button.
    public void goToNextPage() {
        // Allows moving to index pageCount, the extra trailing position, and selecting it ends the
        // wizard in onPageSelected. For example, with 3 pages, item 2 moves to 3 and the wizard
        // exits.
        if(pager.getCurrentItem()<wizardData.getPageCount()) {
            pager.setCurrentItem(pager.getCurrentItem()+1, true);
        }
    }

    // Called from the done button or if we swipe in the viewpager to the end of the wizard.
    public void exitWizard() {
        // We call onUnselected on the current page to give it a chance to run some cleanup code.
        if(wizardData != null && currentPage<wizardData.getPageCount()) {
            // Looks up the fragment by its 0-based pager index. When the wizard was left by
            // swiping onto the extra position, currentPage equals pageCount and the check above
            // skips this.
            WeakReference<WizardPage> pageFragmentRef = pageFragments.get(currentPage);
            if(pageFragmentRef!=null) {
                pageFragmentRef.get().onUnselected();
            }
        }
        // Finishes, replaces the close animation with a fade, then calls onWizardClosed on the
        // main activity if App has one.
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        MainActivity main = App.instance.getMainActivity();
        if(main!=null) {
            main.onWizardClosed();
        }
    }

    @Override
    public void onBackPressed() {
        exitWizard();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // If the key is esc simply exit the wizard, if it's space
        // go to the next page.
        switch(keyCode) {
            case KeyEvent.KEYCODE_ESCAPE:
                exitWizard();
                return true;
            case KeyEvent.KEYCODE_SPACE:
                // On the last real page, index pageCount-1, space exits instead of moving onto the
                // extra position; for example, with 4 pages, item 3 exits.
                if(pager.getCurrentItem()<wizardData.getPageCount()-1) {
                    pager.setCurrentItem(pager.getCurrentItem()+1, true);
                } else {
                    exitWizard();
                }
                return true;
        }
        // Any other key gets the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Q.a(WizardActivity.class.getSimpleName()+" onCreate()");

        app = App.instance;
        // App state must be initialized before settings.theme is read below.
        app.ensureInitialized();

        // setTheme runs before super.onCreate so the chosen wizard theme applies to the window and
        // to every view inflated afterwards.
        if (app.settings.theme == 1) {
            setTheme(R.style.Theme_App_Dark_Wizard);
        } else {
            setTheme(R.style.Theme_App_Wizard);
        }

        super.onCreate(savedInstanceState);

        themeHelper = new ThemeHelper(this);

        // Without the wizard extra nothing can be shown, so the activity exits before building any
        // views. pageFragments stays null, and exitWizard only touches it after checking
        // wizardData.
        wizardData = (WizardData) getIntent().getSerializableExtra("wizard");
        if(wizardData==null) {
            Q.b(new IllegalStateException());
            exitWizard();
            return;
        }

        // Filled with nulls so entries can be read by pager index. A null entry means no fragment
        // is registered, and the selection callbacks skip it.
        pageFragments = new ArrayList<>(wizardData.getPageCount());
        for(int i = 0; i<wizardData.getPageCount(); i++) {
            pageFragments.add(null);
        }

        setContentView(R.layout.activity_wizard);

        rootLayout = (ViewGroup) findViewById(R.id.wizard_root_layout);
        // From Lollipop on, the status bar height is added to the top padding so the content
        // starts below the status bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop()+themeHelper.getStatusBarHeight(), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
        }

        illustrationLayout = (ViewGroup) rootLayout.findViewById(R.id.wizard_illustration_layout);
        illustrationLayout.findViewById(R.id.wizard_illustration);
        cloud1 = illustrationLayout.findViewById(R.id.wizard_illustration_cloud1);
        cloud2 = illustrationLayout.findViewById(R.id.wizard_illustration_cloud2);
        cloud3 = illustrationLayout.findViewById(R.id.wizard_illustration_cloud3);
        halo = illustrationLayout.findViewById(R.id.wizard_illustration_halo);

        pager = findViewById(R.id.pager);
        // The adapter reports pageCount+1 positions, and the transformer fades each page by its
        // scroll position.
        WizardPagerAdapter adapter = new WizardPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        pager.setPageTransformer(true, new FadePageTransformer());
        pager.a(this);

        // Setup the next button.
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(v -> {
            goToNextPage();
        });

        // Setup the skip button.
        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(v -> {
            exitWizard();
        });

        // Setup the done button.
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(v -> {
            exitWizard();
        });

        // Center the done button when there is a single page.
        if(wizardData.getPageCount()==1) {
            ConstraintSet constraints = new ConstraintSet();
            constraints.c((ConstraintLayout) rootLayout);
            constraints.a(R.id.done, R.id.wizard_root_layout, 2, 0, R.id.wizard_root_layout, 1, 0, 0.5f);
            constraints.a((ConstraintLayout) rootLayout);
        }

        // Create the circle indicators (only if there is more than 1 page).
        circlesLayout = findViewById(R.id.circles);
        // No circles exist for a single page, and onPageSelected checks the same condition before
        // touching them.
        if(wizardData.getPageCount()>1) {
            int circleSize = getResources().getDimensionPixelSize(R.dimen.wizard_circle_size);
            int sideMargin = getResources().getDimensionPixelSize(R.dimen.wizard_circle_margin);
            for(int i = 0; i<wizardData.getPageCount(); i++) {
                // Each circle gets square circleSize layout params with sideMargin on all four
                // sides, replacing the inflated params.
                ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.wizard_circle, circlesLayout, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(circleSize, circleSize);
                params.setMargins(sideMargin, sideMargin, sideMargin, sideMargin);
                imageView.setLayoutParams(params);
                circlesLayout.addView(imageView);
            }
        }

        // Figure out the current range to determine how far we parallax images (tapering off on
        // both ends).
        rangeStart = 1;
        // Slide one skipped page (no illustration) back.
        for(int i = 1; i<=wizardData.getPageCount(); i++) {
            // WizardData pages are numbered from 1 to pageCount, unlike the 0-based pager
            // positions.
            DisplayPage page = wizardData.getPage(i);
            if(page.hasNoIllustration()) {
                rangeStart++;
            } else {
                break;
            }
        }
        // Example with 5 pages where pages 1 and 2 have no illustration: the loop stops at page 3
        // with rangeStart 3, and this step moves it back to 2, so one bare page stays inside the
        // range.
        if(rangeStart>1) {
            rangeStart--;
        }
        rangeEnd = wizardData.getPageCount();
        // Slide skipped pages forward.
        for(int i = wizardData.getPageCount(); i>=1; i--) {
            DisplayPage page = wizardData.getPage(i);
            if(page.hasNoIllustration()) {
                rangeEnd--;
            } else {
                break;
            }
        }
        // Likewise, if only page 5 lacks an illustration, rangeEnd drops to 4 and this step
        // returns it to 5.
        if(rangeEnd<wizardData.getPageCount()) {
            rangeEnd++;
        }

        int availableWidth = getResources().getDimensionPixelSize(R.dimen.wizard_illustration_width);
        // Count of page positions in the parallax range, both ends included; rangeStart 2 and
        // rangeEnd 5 give 4.
        int availableRange = (rangeEnd-rangeStart)+1;
        // The offsets are fractions of the illustration width: the max is spread over the whole
        // range and the min applies per page.
        float cloud1MaxOffset = 0.010f;
        float cloud2MaxOffset = 0.024f;
        float cloud3MaxOffset = 0.050f;
        float haloMaxOffset = 0.025f;
        float cloud1MinOffset = 0.002f;
        float cloud2MinOffset = 0.006f;
        float cloud3MinOffset = 0.010f;
        float haloMinOffset = 0.005f;
        cloud1Parallax = computeParallaxOffset(availableWidth, availableRange, cloud1MaxOffset, cloud1MinOffset, -1);
        cloud2Parallax = computeParallaxOffset(availableWidth, availableRange, cloud2MaxOffset, cloud2MinOffset, -1);
        cloud3Parallax = computeParallaxOffset(availableWidth, availableRange, cloud3MaxOffset, cloud3MinOffset, -1);
        haloParallax = computeParallaxOffset(availableWidth, availableRange, haloMaxOffset, haloMinOffset, 1);

        // On recreation, this restores the saved page index and first-selection flags and moves
        // the pager back to that page.
        if (savedInstanceState != null) {
            Q.a("Bundle is not null, restoring activity");
            currentPage = savedInstanceState.getInt("currentPageIndex", 0);
            pageSelectedFlags = (ArrayList<Boolean>) savedInstanceState.getSerializable("onSelectedCalled");
            pager.setCurrentItem(currentPage);
        } else {
            pageSelectedFlags = new ArrayList<>(wizardData.getPageCount());
            for(int i = 0; i<wizardData.getPageCount(); i++) {
                pageSelectedFlags.add(false);
            }
            currentPage = 0;
        }

        // Calling onPageSelected manually for the initial page.
        onPageSelected(currentPage);
    }

    @Override
    public void onDestroy() {
        Q.a(WizardActivity.class.getSimpleName()+" onDestroy()");
        themeHelper = null;
        super.onDestroy();
    }

    /**
     * Returns the smaller of two per-step translations, signed by multiplier: rangePercent of
     * width divided across pageRange, or pagePercent of width multiplied by pageRange. For cloud3
     * with width 800 and pageRange 3, round(0.05*800/3) = 13 and round(0.01*800)*3 = 24, so the
     * result is 13 * -1 = -13 pixels per page step.
     */
    public final int computeParallaxOffset(int width, int pageRange, float rangePercent, float pagePercent, int multiplier) {
        int rangeOffset = Math.round(rangePercent*width/pageRange); // If it moves this much throughout the range.
        int halfPageOffset = Math.round(pagePercent*width)*pageRange; // If it moves at least this much for every single page.
        return Math.min(halfPageOffset, rangeOffset)*multiplier;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fade out the whole layout when scrolling past the last page.
        float rootLayoutAlpha = 1.0f;
        // Position pageCount is the extra trailing slot, so it is fully transparent. While
        // dragging from the last real page toward it, alpha falls with the offset; for example, 4
        // pages at position 3 with offset 0.25 give 0.75.
        if(position>=wizardData.getPageCount()) {
            rootLayoutAlpha = 0.0f;
        } else if(position>=wizardData.getPageCount()-1 && positionOffset>0.0f) {
            rootLayoutAlpha = 1.0f-positionOffset;
        }
        rootLayout.setAlpha(rootLayoutAlpha);

        // Nothing more to animate on the extra slot, since position+1 would pass the last page
        // number.
        if(position==wizardData.getPageCount()) { // We finished the wizard.
            return;
        }

        float illustrationLayoutAlpha = 1.0f;
        // This local DisplayPage shadows the currentPage index field. It is page position+1, the
        // page being swiped away from, and secondNextPage is the page being swiped in, or null on
        // the last page.
        DisplayPage currentPage = wizardData.getPage(position+1);
        DisplayPage secondNextPage = null;
        if(position<=wizardData.getPageCount()-2) {
            secondNextPage = wizardData.getPage(position+2);
        }
        // The illustration fades out when leaving an illustrated page for a bare one and fades in
        // for the reverse. It stays hidden on a bare page whose neighbour is also bare or absent,
        // and stays opaque otherwise.
        if(!currentPage.hasNoIllustration() && secondNextPage!=null && secondNextPage.hasNoIllustration()) {
            illustrationLayoutAlpha = 1.0f-positionOffset;
        } else if(currentPage.hasNoIllustration() && secondNextPage!=null && !secondNextPage.hasNoIllustration()) {
            illustrationLayoutAlpha = positionOffset;
        } else if(currentPage.hasNoIllustration()) {
            illustrationLayoutAlpha = 0.0f;
        }
        illustrationLayout.setAlpha(illustrationLayoutAlpha);

        position+=1;
        // Converts the position to a 1-based page number, clamps it to the range and makes it
        // relative to rangeStart. For example, rangeStart 2, rangeEnd 4, position 2 (now 3) and
        // offset 0.5 give 3.5 - 2 = 1.5, so cloud3 moves 1.5 * cloud3Parallax.
        float offset = Math.max(rangeStart, Math.min(rangeEnd, position+positionOffset))-rangeStart;

        float cloud1Translation = offset*cloud1Parallax;
        float cloud2Translation = offset*cloud2Parallax;
        float cloud3Translation = offset*cloud3Parallax;
        float haloTranslation = offset*haloParallax;

        cloud1.setTranslationX(cloud1Translation);
        cloud2.setTranslationX(cloud2Translation);
        cloud3.setTranslationX(cloud3Translation);
        halo.setTranslationX(haloTranslation);
    }

    @Override
    public void onPageSelected(int i) {
        Q.a(WizardActivity.class.getSimpleName()+" onPageSelected("+(i+1)+")");

        // The previous page is unselected before currentPage is overwritten. When currentPage
        // already equals i, as on the manual call from onCreate, nothing is unselected.
        if(currentPage<wizardData.getPageCount() && currentPage!=i) {
            WeakReference<WizardPage> pageFragmentRef = pageFragments.get(currentPage);
            if(pageFragmentRef!=null) {
                pageFragmentRef.get().onUnselected();
            }
        }
        currentPage = i;

        if(i<wizardData.getPageCount()) {
            final int index = i;
            // Posted to the root layout, so the page callback runs on a later UI pass rather than
            // inside this callback. The first selection of each page passes true and records it in
            // pageSelectedFlags, and later selections pass false. The flag is recorded even when
            // the fragment reference has been cleared.
            rootLayout.post(() -> {
                WeakReference<WizardPage> pageFragmentRef = pageFragments.get(index);
                if (pageFragmentRef != null) {
                    WizardPage fragment = pageFragmentRef.get();
                    if (!pageSelectedFlags.get(index)) {
                        pageSelectedFlags.set(index, true);
                        if (fragment == null) {
                            return;
                        }
                        fragment.onSelected(true);
                    } else {
                        fragment.onSelected(false);
                    }
                }
            });
        }

        // Set the correct circle as the selected one.
        if(wizardData.getPageCount()>1) {
            // Only the circle at i is active; at the extra position, where i equals pageCount, no
            // circle is active.
            for(int j = 0; j<wizardData.getPageCount(); j++) {
                ImageView imageView = (ImageView) circlesLayout.getChildAt(j);
                if(j==i) {
                    imageView.setImageResource(R.drawable.wizard_circle_active);
                } else {
                    imageView.setImageResource(R.drawable.wizard_circle);
                }
            }
        }

        // Change the bottom right button when we reach the last page.
        if(i==wizardData.getPageCount()-1) {
            skipButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        } else if(i<wizardData.getPageCount()-1) {
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        } else if(i==wizardData.getPageCount()) { // User goes beyond the last page, meaning that he wants to finish.
            exitWizard();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPause() {
        Q.a(WizardActivity.class.getSimpleName()+" onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        Q.a(WizardActivity.class.getSimpleName()+" onResume()");
        super.onResume();
        app.ensureInitialized();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Q.a(WizardActivity.class.getSimpleName()+" onSaveInstanceState()");
        super.onSaveInstanceState(outState);

        // These keys match the ones read back in onCreate.
        outState.putInt("currentPageIndex", currentPage);
        outState.putSerializable("onSelectedCalled", pageSelectedFlags);
    }

    @Override
    public void onStart() {
        Q.a(WizardActivity.class.getSimpleName()+" onStart()");
        super.onStart();
        app.ensureInitialized();
    }

    @Override
    public void onStop() {
        Q.a(WizardActivity.class.getSimpleName()+" onStop()");
        // Tells every page, numbered 1 to pageCount, that the activity is stopping, and whether
        // the stop is part of a configuration change such as rotation.
        for (int i = 1; i <= wizardData.getPageCount(); i++) {
            wizardData.getPage(i).onActivityStop(isChangingConfigurations());
        }
        super.onStop();
    }

    // Fades pages in and out while swiping.
    public class FadePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Only pages within one page width of the centre are changed, with alpha set to 1 -
            // |position| * factor. For example, factor 1 at position 0.5 gives 0.5, and factor 4
            // at position 0.1 gives 0.6.
            if (position >= -1 && position <= 1) { // [-1,1]
                float fadeFactor = themeHelper.useFastPageFade() ? 4 : 1;
                view.setAlpha(1-Math.abs(position)*fadeFactor);
            }
        }
    }

    public class WizardPagerAdapter extends A {

        public WizardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One more than the page count provides the extra trailing position used to exit; with
            // no wizard data the count is 0.
            return wizardData==null ? 0 : wizardData.getPageCount()+1;
        }
    }
}
