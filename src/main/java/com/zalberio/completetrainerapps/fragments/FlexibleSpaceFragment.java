/*
 * Drives a collapsing header screen: a header image and coloured panel sit above scrollable
 * content held in either an ObservableScrollView or a RecyclerView, and each scroll position
 * becomes translations, scales, alphas and visibilities for the header, title, subtitle, action
 * button, footer and toolbar. setupScrollableContent finds the views, wires the chosen scroll
 * source to k and ends with updateLayoutSizes, which derives headerHeight, maxScroll and the title
 * targets from screen size and insets. restoreScrollPosition then sets titleScrollThreshold,
 * measures the range through updateScrollRange and replays the saved scroll value through k;
 * resetContent repeats both steps. k reads only these shared size fields, so they must be computed
 * before a scroll is applied, and it hands each position on to onScrollChanged for subclasses.
 */
package com.zalberio.completetrainerapps.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalberio.utils.LinearLayoutManagerAccurateOffset;
import com.zalberio.utils.widget.ClippableBottomCropImageView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import common.ImageUtils;
import common.SystemInfo;
import storage.CustomProgramRepository;
import helpers.ViewUtils;
import y0.M_2;

import java.util.HashMap;

public class FlexibleSpaceFragment extends BaseFragment implements e2.b_2 {

    /**
     * Stays -1 until updateScrollRange measures the content; k caps every incoming scroll value at
     * it, and restoreScrollPosition limits the restored offset with it.
     */
    public int maxScrollY = -1;
    public ObservableScrollView scrollView;
    public RecyclerView recyclerView;

    public View headerImage;
    public View headerContainer;
    public TextView titleView, subtitleView;
    public TextView actionButton;
    public boolean actionButtonHidden = false;
    public View secondaryContent;
    public View extraView;
    public View footerView;

    public int statusBarHeight, headerHeight, titleSlideStart, titleTopMargin, titleMarginDiff,
            subtitleTopMargin, subtitleMarginDiff, titleTargetY, subtitleTargetY;
    public float maxScroll, titleMaxScale, subtitleMaxScale;
    /**
     * useRecyclerView picks which scroll container is wired up; scrollRangeShort is true when the
     * content cannot scroll as far as titleScrollThreshold, which makes k stop the header at a
     * limit instead of collapsing it fully; titleInHeader, on wide or landscape screens, keeps the
     * title in the header for the whole range and enables its fade in k.
     */
    public boolean useRecyclerView, scrollRangeShort, titleInHeader;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public K.c_2 insets;

    /**
     * Unregisters the header layout listener from whichever container setupScrollableContent put
     * it on (the scroll view's first child or the recycler) before the base teardown, then drops
     * the reference.
     */
    @Override
    public final void H() {

        if (scrollView != null) {
            scrollView.getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else if (recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;

        super.H();
    }

    @Override
    public final void restoreScroll() {
        // The scroll position is restored in resetContent()
    }

    /**
     * Writes the layout params of views found in setupScrollableContent, so it must run after that
     * lookup; resetContent calls it again so sizes follow rotation and inset changes.
     */
    public void updateLayoutSizes() {

        insets = SystemInfo.getInstance().getInsets();
        statusBarHeight = activity.screenInfo.getStatusBarHeight();

        if (activity.screenInfo.isLandscape()) {
            int screenWidth = activity.screenInfo.getScreenWidth();
            // In landscape the header is the screen width scaled by the ratio of two integer
            // resources; multiplying before dividing keeps integer division from dropping the
            // fraction early.
            headerHeight = u().getInteger(2131427339) * screenWidth / u().getInteger(2131427340);
        } else {
            headerHeight = u().getDimensionPixelSize(2131165730) + insets.b;
        }

        headerImage.getLayoutParams().height = headerHeight;
        headerImage.setLayoutParams(headerImage.getLayoutParams());
        headerContainer.getLayoutParams().height = headerHeight;
        headerContainer.setLayoutParams(headerContainer.getLayoutParams());

        // Both spacers get the header height so the content underneath starts below the header
        // instead of behind it.
        View headerImageSpacer = rootView.findViewById(2131362286);
        headerImageSpacer.getLayoutParams().height = headerHeight;
        headerImageSpacer.setLayoutParams(headerImageSpacer.getLayoutParams());

        View secondaryContentSpacer = rootView.findViewById(2131362293);
        secondaryContentSpacer.getLayoutParams().height = headerHeight;
        secondaryContentSpacer.setLayoutParams(secondaryContentSpacer.getLayoutParams());

        // Resize title container to force line wrapping
        ViewGroup.LayoutParams titleViewLayoutParams = titleView.getLayoutParams();
        // Width left for the title: screen width minus insets.a and insets.c, a dimension resource
        // and 36dp, then 48dp for a toolbar item and another 48dp when that option is visible.
        int maxTitleSpace = activity.screenInfo.getScreenWidth() -
                insets.a - insets.c -
                u().getDimensionPixelSize(2131165735) -
                activity.screenInfo.dpToPx(36.0F);
        // Room for the toolbar items
        maxTitleSpace -= activity.screenInfo.dpToPx(48.0F);
        if (isVisibleOption(2131362551)) {
            maxTitleSpace -= activity.screenInfo.dpToPx(48.0F);
        }
        if (activity.screenInfo.isLandscape()) {
            // The layout width is doubled because setupScrollableContent doubles the text size and
            // k draws the title from half scale at a left pivot, so wrapping happens at min(space,
            // half or a third of the screen) on screen. Example: portrait width 1080 with 800 of
            // space gives min(800, 360) * 2 = 720 px laid out, 360 px at scale 0.5.
            titleViewLayoutParams.width = Math.min(maxTitleSpace, (activity.screenInfo.getScreenWidth() / 2)) * 2;
        } else {
            titleViewLayoutParams.width = Math.min(maxTitleSpace, (activity.screenInfo.getScreenWidth() / 3)) * 2;
        }
        titleView.setLayoutParams(titleViewLayoutParams);

        // maxScroll is the scroll that brings the header's bottom up to the status bar. Example:
        // headerHeight 600, statusBarHeight 60, insets.b 0 give 540, and titleSlideStart = max(0,
        // 540 - 90) = 450, where k starts sliding the title sideways.
        maxScroll = headerHeight - statusBarHeight - insets.b;
        titleSlideStart = (int) Math.max(0, maxScroll - (statusBarHeight * (1.5f)));

        // Fixed Y positions that k uses to compute where the header stops when the scroll range is
        // short.
        titleTargetY = u().getDimensionPixelSize(2131165729) + insets.b;
        subtitleTargetY = u().getDimensionPixelSize(2131165728) + insets.b;

        // The recycler's top padding equals the header so its first item starts below it.
        if (useRecyclerView) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), headerHeight, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }

        // Move the refresh spinner below the toolbar
        swipeRefreshLayout.N = activity.screenInfo.dpToPx(20.0F) + (statusBarHeight + insets.b);
        swipeRefreshLayout.J.invalidate();
    }

    public void setupViews() {
        setupScrollableContent(false);
    }

    /**
     * Views are looked up first, the chosen container is wired to k, and updateLayoutSizes runs
     * last because it needs the header, title and, on the list path, recyclerView already
     * assigned.
     */
    public final void setupScrollableContent(boolean useRecyclerView) {

        this.useRecyclerView = useRecyclerView;

        headerImage = rootView.findViewById(2131362287);
        headerContainer = rootView.findViewById(2131362288);

        titleView = (TextView) rootView.findViewById(2131362292);
        actionButton = (TextView) rootView.findViewById(2131362290);
        secondaryContent = rootView.findViewById(2131361854);
        footerView = rootView.findViewById(2131361852);

        SystemInfo.applyInsets(rootView.findViewById(2131362289), "FlexibleSpaceItemsContainer", true, false, true, false);

        // loadImage casts headerImage, so it must follow the lookup above.
        loadImage();

        // The toolbar wrapper starts transparent; k switches its colour between transparent and
        // opaque actionBarColor as the header collapses.
        actionBarWrapper.setBackgroundColor(Color.TRANSPARENT);
        headerContainer.setBackgroundColor(actionBarColor);

        // Text configuration
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.getTextSize()*2);
        setTitleText(getTitleText());
        // The title is drawn by titleView, so the activity and toolbar titles are cleared to avoid
        // showing it twice.
        activity.setTitle(null);
        toolbar.setTitle(null);
        toolbar.setSubtitle(null);

        // titleMarginDiff is the horizontal offset k removes from the title as it slides;
        // titleMaxScale feeds the title scale formula in k.
        titleTopMargin = u().getDimensionPixelSize(2131165742);
        titleMarginDiff = u().getDimensionPixelSize(2131165740) - u().getDimensionPixelSize(2131165743);
        titleMaxScale = ViewUtils.getFloatDimension(2131165744, activity);

        String subtitle = getSubtitleHtml();
        // A separate subtitle view is used only in landscape or at 600dp smallest width and up;
        // otherwise subtitleView stays null, which k checks, and setTitleText puts the subtitle in
        // front of the title instead.
        if (subtitle != null) {
            if (activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600) {
                if (subtitleView == null) {
                    subtitleView = (TextView) rootView.findViewById(2131362291);
                }
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        }
        subtitleTopMargin = u().getDimensionPixelSize(2131165737);
        subtitleMarginDiff = u().getDimensionPixelSize(2131165735) - u().getDimensionPixelSize(2131165738);
        subtitleMaxScale = ViewUtils.getFloatDimension(2131165739, activity);

        // ObservableScroll
        if (!useRecyclerView) {

            // Scroll view path: the global layout listener goes on the scroll view's first child,
            // the same view H and the detach listener remove it from.
            scrollView = (ObservableScrollView)rootView.findViewById(2131362653);

            scrollView.setScrollViewCallbacks(this);

            layoutListener = new HeaderLayoutListener(FlexibleSpaceFragment.this, 0);

            View scrollContent = scrollView.getChildAt(0);
            scrollContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // Removing the listener on detach keeps the view tree observer from holding it after
            // the content leaves the window.
            scrollContent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    scrollView.getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });

            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new e2.c_2(scrollView, new FragmentTask(this, 1)));

        } else {

            // List path: positions come from the scroll listener below, and the layout manager
            // gets an empty item height map before it is attached.
            LinearLayoutManagerAccurateOffset layoutManager = new LinearLayoutManagerAccurateOffset(LinearLayoutManager.VERTICAL);
            layoutManager.itemHeights = new HashMap<>();

            recyclerView = (RecyclerView)rootView.findViewById(2131362747);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.k(new M_2() {

                // Size of the deepest overscroll seen, -1 until the list first reports a negative
                // position.
                public int overscrollOffset = -1;

                @Override
                public final void b(RecyclerView view, int dx, int dy) {
                    // Same formula as getScrollY, so both report positions on one scale.
                    int scrollY = view.computeVerticalScrollOffset() + headerHeight;
                    // Compensate negative positions caused by overscrolling
                    if (scrollY < 0) {
                        // The most negative position is remembered and its size added to every
                        // report so that point maps to 0: a reading of -30 sets the offset to 30
                        // and reaches k as 0.
                        if (overscrollOffset < 0 || scrollY < -overscrollOffset) {
                            overscrollOffset = -scrollY;
                        }
                    }
                    FlexibleSpaceFragment.this.k(scrollY + Math.max(0, overscrollOffset), false, false);
                }
            });

            // Registered on the recycler itself, the view that H and the detach listener remove it
            // from.
            layoutListener = new HeaderLayoutListener(FlexibleSpaceFragment.this, 1);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });

            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new e2.c_2(recyclerView, new FragmentTask(this, 1)));
        }

        updateLayoutSizes();
    }

    /** The content back at its top, the position kept for the screen forgotten. */
    public final void scrollToTop() {
        clearScrollState();
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        } else if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Expects layout sizes to be current, which resetContent ensures by calling updateLayoutSizes
     * first.
     */
    public final void restoreScrollPosition() {

        if (titleInHeader && (activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600)) {
            // The title stays in the header for the whole scroll range
            titleScrollThreshold = (int) maxScroll;
        } else {
            // The title is treated as a square box for layout purposes
            int titleRealHeight = titleView.getBaseline();

            // Scroll at which the title reaches the top: header height less half the title's
            // baseline and its top margin, a quarter of the status bar, and insets.b. Example:
            // header 600, baseline 120, margin 30, status bar 60, insets.b 0 give 600 - 90 - 15 =
            // 495.
            titleScrollThreshold = headerHeight - ((titleRealHeight / 2) + titleTopMargin) - (statusBarHeight / 4) - insets.b;
        }

        // Must follow the threshold, because updateScrollRange does nothing while it is 0 or less.
        updateScrollRange();

        // Restore last scroll state
        if (scrollValue >= 0) {
            // A non-negative scrollValue is a saved position: k lays the header out for it, then
            // the container moves there, capped at maxScrollY; the list moves by the gap from its
            // current getScrollY since it is scrolled relatively. Below zero the header is laid
            // out at 0, fully expanded.
            k(scrollValue, false, false);
            int titleScrollToY = Math.min(scrollValue, maxScrollY);
            if (scrollView != null) {
                scrollView.scrollTo(0, titleScrollToY);
            } else if (recyclerView != null) {
                recyclerView.scrollBy(0, titleScrollToY - getScrollY());
            }
            return;
        }
        k(0, false, false);
    }

    /**
     * Set in restoreScrollPosition and compared with maxScrollY to decide scrollRangeShort.
     */
    public int titleScrollThreshold;

    /**
     * Returns true only when the measured range differs from the previous one. The scroll view's
     * range is content height minus viewport height, not below 0: 1800 and 1200 give 600, so with
     * a threshold of 495 scrollRangeShort is false.
     */
    public final boolean updateScrollRange() {

        if (titleScrollThreshold > 0) {
            int previousScrollRangeY = maxScrollY;
            if (!useRecyclerView) {
                maxScrollY = Math.max(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
            } else {
                maxScrollY = recyclerView.computeVerticalScrollRange();
            }
            scrollRangeShort = (maxScrollY < titleScrollThreshold);

            return (maxScrollY != previousScrollRangeY);
        }

        return false;
    }

    @Override
    public final void resetContent() {
        updateLayoutSizes();
        restoreScrollPosition();
    }

    @Override
    public final void updateActionBar() {
        // The toolbar background is faded in k()
    }

    @Override
    public boolean canRefresh() {
        // Pull-to-refresh is allowed only while the content sits at its very top.
        return super.canRefresh() && getScrollY() == 0;
    }

    /**
     * Lowercases the class's simple name minus its last eight characters, the length of
     * "Fragment", and relies on the name ending with that word: FlexibleSpaceFragment gives
     * "flexiblespace".
     */
    public String getFragmentKey() {
        String f = this.getClass().getSimpleName();
        f = f.substring(0, f.length() - 8);
        f = f.toLowerCase();
        return f;
    }

    public final void loadImage() {

        // A class name cannot contain a colon, so "custom:" keys come only from an overriding
        // getFragmentKey and load a stored file through CustomProgramRepository; other keys load
        // an asset such as "flexible_flexiblespace" plus the device suffix and ".webp".
        String key = getFragmentKey();
        ImageView imageView = (ImageView) headerImage;
        if (key.startsWith("custom:")) {
            ImageUtils.loadUri("file://" + CustomProgramRepository.getImagePath(key.replace("custom:", "")), imageView);
            return;
        }
        ImageUtils.loadAsset("flexible_" + key + ImageUtils.getImageSuffix(activity) + ".webp", imageView);
    }

    public final void setActionLabel(String label, FlexibleSpaceFragment listener) {

        // Shows the button again only if k has not faded it below 0.05 alpha and it is not marked
        // hidden, so relabelling mid-scroll does not make it reappear. With no listener the button
        // is made unclickable; the icon is tinted only when the theme colour is non-zero.
        if (actionButton.getAlpha() >= 0.05f && !actionButtonHidden) {
            actionButton.setVisibility(View.VISIBLE);
        }
        actionButton.setText(label);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(2131231053, 0, 0, 0);
        if (listener != null) {
            actionButton.setOnClickListener(listener);
        } else {
            actionButton.setClickable(false);
        }
        int iconColor = ViewUtils.getThemeColor(2130968716, activity);
        if (iconColor != 0) {
            actionButton.getCompoundDrawables()[0].setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setTitleText(String title) {

        StringBuilder titleStringBuilder = new StringBuilder();
        // Narrow portrait screens have no subtitle view, so the subtitle is joined in front: "Sub
        // • Title".
        if (activity.screenInfo.isPortrait() && activity.screenInfo.getSmallestWidthDp() < 600 && getSubtitleHtml() != null) {
            titleStringBuilder.append(getSubtitleHtml());
            titleStringBuilder.append(" \u2022 ");
        }
        titleStringBuilder.append(title);
        titleView.setText(titleStringBuilder.toString());
    }

    /** A screen's own part of each scroll (after the header's); none here. */
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void k(int scrollY, boolean firstScroll, boolean dragging) {

        if (!y()) return;

        // Without an activity or its screen info nothing can be measured, so the event is dropped.
        if (activity == null || activity.screenInfo == null) return;

        // Positions past the measured range are capped so overscroll does not push the animation
        // beyond its end.
        scrollY = Math.min(scrollY, maxScrollY);

        // At the top, when refresh is allowed but off, a FragmentTask with code 0 is posted after
        // 200 ms; once scrolled, refresh is disabled unless swipeRefreshLayout.s is set.
        if (scrollY == 0 && canRefresh() && !swipeRefreshLayout.isEnabled()) {
            rootView.postDelayed(new FragmentTask(this, 0), 200);
        } else if (scrollY > 0 && swipeRefreshLayout.isEnabled() && !swipeRefreshLayout.s) {
            swipeRefreshLayout.setEnabled(false);
        }

        float titleScale;
        float subtitleScale;
        int titleTranslate;
        int subtitleTranslate;
        int limit = 0;
        boolean lockTitle = false;
        // With a short range the header stops at limit, where the subtitle (or title when there is
        // none) reaches its target Y; past it lockTitle makes the steps below use limit instead of
        // scrollY. Example: headerHeight 600 and titleTargetY 150 give limit 450, so scrollY 500
        // lays out as 450.
        if (scrollRangeShort) {
            // The scroll range is too short: the header stops once the title reaches its target
            limit = Math.max(headerHeight - (subtitleView != null ? subtitleTargetY : titleTargetY), 0);
            lockTitle = (scrollY > limit);
        }

        // The image is clipped by half the scroll, rounded up, matching its half-speed parallax
        // below: scrollY 101 clips 51.
        View background = headerImage;

        // HEADER BACKGROUND IMAGE
        if (lockTitle) {
            ((ClippableBottomCropImageView) background).clipHeight = (limit+1)/2;
        } else {
            ((ClippableBottomCropImageView) background).clipHeight = (scrollY+1)/2;
        }
        background.invalidate();

        // HEADER BACKGROUND COLOR
        View headerBackground = headerContainer;

        // HEADER PARALLAX
        if (lockTitle) {
            // Locked, the panel and image hold their positions at limit; otherwise the panel moves
            // at full scroll speed and the image at half, each passed through L3.b_2.g with
            // -maxScroll and 0.
            headerBackground.setTranslationY(-limit);
            background.setTranslationY(-limit * 0.5f);
        } else {
            headerBackground.setTranslationY(L3.b_2.g(-scrollY, -maxScroll, 0));
            background.setTranslationY(L3.b_2.g(-scrollY * 0.5f, -maxScroll, 0));
        }

        // FOOTER PARALLAX
        if (!useRecyclerView) {
            // In the scroll view the footer is pushed down by the scroll past limit so it stays
            // put while the header is locked; in the list it moves up by the whole scroll.
            if (lockTitle) {
                footerView.setTranslationY(scrollY - limit);
            } else if (footerView.getTranslationY() != 0f) {
                footerView.setTranslationY(0f);
            }
        } else {
            footerView.setTranslationY(-scrollY);
        }

        // EXTRA TRANSLATION
        if (extraView != null) {
            // extraView follows the header's bottom edge, headerHeight - scrollY, with the target
            // Y or the status bar plus insets.b as L3.b_2.g's other arguments; on narrow portrait
            // screens with a short range it is left where it is.
            if (scrollRangeShort) {
                if (activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600) {
                    extraView.setTranslationY(L3.b_2.g(headerHeight - scrollY, subtitleView != null ? subtitleTargetY : titleTargetY, headerHeight));
                }
            } else {
                extraView.setTranslationY(L3.b_2.g(headerHeight - scrollY, statusBarHeight + insets.b, headerHeight));
            }
        }

        // Panel opacity comes from the fraction of maxScroll scrolled: 270 of 540 gives 0.5 before
        // L3.b_2.g.
        headerContainer.setAlpha(L3.b_2.g((lockTitle ? limit : scrollY) * 1.0f / maxScroll, 0, 1));

        // TITLE TRANSFORMATIONS
        // - scale (to fit in 2 lines)
        // - X translation (start aligned)
        titleScale = 0.5f + (L3.b_2.g((maxScroll - (lockTitle ? limit : scrollY)) * 1.0f / maxScroll, 0, titleMaxScale-1) * 0.5f);
        // The title starts from half scale because its text size was doubled in
        // setupScrollableContent; the other half comes from the remaining collapse fraction passed
        // through L3.b_2.g with 0 and titleMaxScale - 1. The top-left pivot keeps the text
        // start-aligned while scaling.
        titleView.setPivotX(0);
        titleView.setPivotY(0);
        titleView.setScaleX(titleScale);
        titleView.setScaleY(titleScale);
        titleTranslate = -titleMarginDiff;
        // The title starts shifted left by titleMarginDiff and slides back between titleSlideStart
        // and maxScroll. Example: diff 40, start 450, maxScroll 540, scrollY 495 give -40 + 45 *
        // 40 / 90 = -20; Math.min stops it at 0.
        if (!scrollRangeShort && scrollY >= titleSlideStart) {
            titleTranslate += (int)((scrollY - titleSlideStart) * titleMarginDiff / (maxScroll - titleSlideStart));
        }
        titleTranslate = Math.min(0, titleTranslate);
        titleView.setTranslationX(titleTranslate);
        // Uses the scaled baseline so the title's bottom tracks headerHeight minus the scroll,
        // never above a quarter of the status bar.
        int titleRealHeight = (int)(titleView.getBaseline() * titleScale);

        int newTitleTranslateY = Math.max(statusBarHeight / 4, headerHeight - (titleRealHeight + titleTopMargin + insets.b) - (lockTitle ? limit : scrollY));
        titleView.setTranslationY(newTitleTranslateY + insets.b);

        // TITLE ALPHA
        if ((activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600) && !scrollRangeShort && titleInHeader) {
            // Only wide or landscape screens with titleInHeader and a normal range fade the title:
            // from maxScroll/1.1 the ratio climbs from 0 to 1 at maxScroll, and alpha = 1 - 1.5 ×
            // ratio reaches 0 at two thirds, about 0.97 × maxScroll.
            if (scrollY >= maxScroll/1.1f) {
                titleView.setAlpha(Math.max(0, 1-(1.5f*(L3.b_2.g(((scrollY*1.1f-maxScroll)/(maxScroll*(1.1f-1))), 0, 1)))));
            } else {
                titleView.setAlpha(1);
            }
        } else {
            titleView.setAlpha(1);
        }

        // ACTION BUTTON
        if (actionButton.getVisibility() != View.GONE) {
            // Lines the button's baseline up with the title's scaled baseline.
            actionButton.setTranslationY(newTitleTranslateY + titleRealHeight - actionButton.getBaseline() + insets.b);

            float activationThreshold = maxScroll/(activity.screenInfo.isLandscape() ? 2 : 4);
            // Fading starts at a quarter of maxScroll in portrait, half in landscape; (4 × scroll
            // - maxScroll) / (3 × maxScroll) is 0 there and 1 at maxScroll, so alpha is 0 two
            // thirds of the way. No fade on wide or landscape screens with a short range.
            if (scrollY >= activationThreshold && !((activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600) && scrollRangeShort)) {
                actionButton.setAlpha(Math.max(0, 1 - (1.5f * (L3.b_2.g((((lockTitle ? limit : scrollY)*(activity.screenInfo.isLandscape() ? 2 : 4)-maxScroll)/((activity.screenInfo.isLandscape() ? 1 : 3)*maxScroll)), 0, 1)))));
            } else {
                actionButton.setAlpha(1);
            }
            // Below 0.05 alpha the button turns invisible so it stops taking touches;
            // setActionLabel uses the same cut-off.
            if (actionButton.getAlpha() < 0.05f) {
                actionButton.setVisibility(View.INVISIBLE);
            } else if (!actionButtonHidden) {
                actionButton.setVisibility(View.VISIBLE);
            }
        }

        // SUBTITLE TRANSFORMATIONS AND ALPHA
        if (subtitleView != null && (activity.screenInfo.isLandscape() || activity.screenInfo.getSmallestWidthDp() >= 600)) {
            // Two formulas keep L3.b_2.g's arguments in order: with subtitleMaxScale at least 1
            // they are 0 and max - 1, below 1 they are max - 1 and 0. A short range holds the
            // subtitle at subtitleMaxScale.
            if (subtitleMaxScale >= 1) {
                    subtitleScale = scrollRangeShort ? subtitleMaxScale : (1 + (L3.b_2.g((maxScroll - scrollY) * 1.0f / maxScroll, 0, subtitleMaxScale - 1)));
            } else {
                subtitleScale = scrollRangeShort ? subtitleMaxScale : (1 + (L3.b_2.g((scrollY - maxScroll) * 1.0f / maxScroll, subtitleMaxScale-1, 0)));
            }
            subtitleView.setPivotX(0);
            subtitleView.setPivotY(0);
            subtitleView.setScaleX(subtitleScale);
            subtitleView.setScaleY(subtitleScale);
            // Same sideways slide as the title, driven by subtitleMarginDiff.
            subtitleTranslate = -subtitleMarginDiff;
            if (!scrollRangeShort && scrollY >= titleSlideStart) {
                subtitleTranslate += (int) ((scrollY - titleSlideStart) * subtitleMarginDiff / (maxScroll - titleSlideStart));
            }
            subtitleTranslate = Math.min(0, subtitleTranslate);
            subtitleView.setTranslationX(subtitleTranslate);

            int subtitleRealHeight = (int)(subtitleView.getBaseline() * subtitleScale);
            int newSubtitleTranslateY = Math.max(0, headerHeight - subtitleRealHeight - subtitleTopMargin - insets.b - (lockTitle ? limit : scrollY));
            subtitleView.setTranslationY(newSubtitleTranslateY+insets.b);

            // Without titleInHeader the subtitle fades from maxScroll/3: (3 × scroll - maxScroll)
            // / (2 × maxScroll) is 0 there and 1 at maxScroll.
            if (!scrollRangeShort && !titleInHeader) {
                if (scrollY >= maxScroll/3) {
                    subtitleView.setAlpha(Math.max(0, 1 - (1.5f * (L3.b_2.g(((scrollY * 3 - maxScroll) / (2 * maxScroll)), 0, 1)))));
                } else {
                    subtitleView.setAlpha(1);
                }
            } else {
                subtitleView.setAlpha(1);
            }
        }


        // ACTION BAR COLOR (ONLY UNIFORM)
        if (actionBarWrapper != null) {
            // Keeps actionBarColor's RGB and sets its alpha byte to 255 once fully collapsed with
            // a normal range, else 0, so the toolbar switches between opaque and transparent with
            // no blend.
            int color = (!scrollRangeShort && scrollY >= maxScroll) ? 255 : 0;
            actionBarWrapper.setBackgroundColor((color << 24) + (actionBarColor & 0xFFFFFF));
        }

        // SECONDARY CONTENT
        if (!scrollRangeShort && scrollY >= maxScroll) {

            // Secondary content replaces the footer only when fully collapsed with a normal range.
            if (secondaryContent != null) {
                secondaryContent.setVisibility(View.VISIBLE);
            }
            footerView.setVisibility(View.INVISIBLE);

        } else {

            if (secondaryContent != null) {
                secondaryContent.setVisibility(View.GONE);
            }
            footerView.setVisibility(View.VISIBLE);
        }
        // The screens' own part of a scroll (B names it onScrollChanged, the same method as k).
        onScrollChanged(scrollY, firstScroll, dragging);
    }

    @Override
    public final int getScrollY() {

        // For the list, the offset plus headerHeight matches what its scroll listener passes to k;
        // with neither container set up it is 0.
        if (scrollView != null) {
            return scrollView.getCurrentScrollY();
        } else if (recyclerView != null) {
            return recyclerView.computeVerticalScrollOffset() + headerHeight;
        } else {
            return 0;
        }
    }
}
