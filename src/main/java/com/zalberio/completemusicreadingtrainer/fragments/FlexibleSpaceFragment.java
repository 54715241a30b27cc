/*
 * Builds a collapsing header whose image, overlay, title, subtitle and right-hand text are driven
 * by one scroll position. setupFlexibleSpace sizes the header views from screen info and
 * resources, derives scrollRange and the title thresholds, and registers the fragment as scroll
 * callback plus two layout listeners. After the scroll view lays out, restoreScrollPosition sets
 * minScrollableHeight, updates maxScrollY and replays either the saved-instance offset or a stored
 * preference offset. Each scroll then enters onScrollChanged, which caps scrollY at maxScrollY and
 * derives every translation, scale and alpha from it. When contentTooShort is set, the header
 * effects stop at the offset where the header reaches its minimum height.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import b.t.ContextUtils;

import com.zalberio.completemusicreadingtrainer.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import d.c.b.ImageLoaderOptions;
import d.c.b.ImageViewTarget;
import d.c.e.a.ParallaxImageView;
import d.f.a.a.a.ObservableScrollViewCallbacks;
import d.f.a.a.a.ScrollState;
import d.f.a.a.a.e_2;
import d.j.a.b.ImageLoader;

// A fragment with a header image that collapses into the toolbar while the
// content scrolls, moving and scaling the title, subtitle and right text along.
public class FlexibleSpaceFragment extends BaseFragment implements ObservableScrollViewCallbacks {

  public int actionBarSize;
  /**
   * Only the Lollipop-and-later branch of setupFlexibleSpace assigns this, so it stays 0 on older
   * devices. It is added to most vertical offsets.
   */
  public int statusBarHeight;
  public int flexibleSpaceHeight;
  /**
   * Scroll distance after which the header sits fully under the toolbar. It is the divisor in
   * every alpha and scale formula, so it must be non-zero.
   */
  public float scrollRange;
  /**
   * Stays 0 until restoreScrollPosition sets it, and while it is 0 updateMaxScroll changes
   * nothing.
   */
  public int minScrollableHeight;
  public int titlePaddingBottom;
  public int titlePaddingLeftOffset;
  public float titleScale;
  public int subtitlePaddingBottom;
  public int subtitlePaddingLeftOffset;
  public float subtitleScale;
  public boolean titleFadeEnabled;
  public int titleMoveThreshold;
  /**
   * Set by updateMaxScroll when the content cannot scroll as far as minScrollableHeight.
   */
  public boolean contentTooShort;
  public int minHeightWithoutSubtitle;
  public int minHeightWithSubtitle;
  public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
  public ObservableScrollView scrollView;
  public View imageView;
  public View imageOverlay;
  public View actionBarShadow;
  public View actionBarFakeShadow;
  public TextView titleView;
  public TextView subtitleView;
  public TextView rightTextView;
  public View fixedBackground;
  public ImageView statusBarSpacer;
  /**
   * Largest reachable offset, the content height minus the viewport height. The constructor starts
   * it at -1, and onScrollChanged caps every incoming scrollY at it.
   */
  public int maxScrollY;
  /**
   * Set by hideRightText. While true, neither onScrollChanged nor setRightText makes the right
   * text visible again.
   */
  public boolean rightTextHidden;

  public FlexibleSpaceFragment() {
    maxScrollY = -1;
    rightTextHidden = false;
  }

  /**
   * Returns whether maxScrollY changed, so the layout listener re-runs onScrollChanged only on a
   * real change. For example, a child 1800 px tall in a 1200 px scroll view gives 600, and with
   * minScrollableHeight 700 contentTooShort becomes true.
   */
  public final boolean updateMaxScroll() {
    if(minScrollableHeight>0) {
      int prevMaxScrollY = maxScrollY;
      View child = scrollView.getChildAt(0);
      maxScrollY = Math.max(0, child.getHeight()-scrollView.getHeight());
      contentTooShort = maxScrollY<minScrollableHeight;
      return maxScrollY!=prevMaxScrollY;
    }
    return false;
  }

  @Override
  public void onDestroyView() {
    // scrollView is assigned only in setupFlexibleSpace. The listener is removed so it stops
    // calling onScrollChanged on views of the destroyed layout.
    if(scrollView!=null) {
      View view = scrollView.getChildAt(0);
      ViewTreeObserver vto = view.getViewTreeObserver();
      vto.removeOnGlobalLayoutListener(globalLayoutListener);
    }
    super.onDestroyView();
  }

  /**
   * Expects rootView, activity, toolbar and swipeRefreshLayout to be ready and the layout to
   * contain every id looked up here. statusBarHeight is set first because flexibleSpaceHeight,
   * scrollRange and the min heights all add or subtract it.
   */
  public void setupFlexibleSpace(String imageFileName) {
    imageView = rootView.findViewById(R.id.flexible_space_image);
    imageOverlay = rootView.findViewById(R.id.flexible_space_image_overlay);
    titleView = (TextView) rootView.findViewById(R.id.flexible_space_title);
    rightTextView = (TextView) rootView.findViewById(R.id.flexible_space_right_text);
    actionBarShadow = rootView.findViewById(R.id.action_bar_shadow);
    actionBarFakeShadow = rootView.findViewById(R.id.action_bar_fake_shadow);
    statusBarSpacer = (ImageView) rootView.findViewById(R.id.transparent_status_bar_spacer);

    // Below Lollipop the spacer is removed and nulled, which is why onScrollChanged checks
    // statusBarSpacer for null.
    if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.LOLLIPOP) {
      // Pre-Lollipop don't need the spacer for a fake transparent status bar
      ViewGroup parent = (ViewGroup) statusBarSpacer.getParent();
      parent.removeView(statusBarSpacer);
      statusBarSpacer = null;
    } else {
      statusBarHeight = activity.screenInfo.getStatusBarHeight();
    }

    // The asset path joins the given name with a suffix from ImageLoaderOptions and the webp
    // extension.
    ImageLoader.getInstance().loadImage(
        "assets://drawable/flexible_"+imageFileName+ImageLoaderOptions.getImageSuffix(activity)+".webp",
        ImageLoaderOptions.getInstance().displayOptions,
        new ImageViewTarget((ImageView) imageView));

    actionBarSize = activity.screenInfo.getActionBarHeight();

    if(activity.screenInfo.isTablet()) {
      // On a tablet, let's keep an aspect ratio
      int res = activity.screenInfo.getWidthPx();
      // Multiplies before dividing so integer division keeps precision. For example, a 1200 px
      // width with ratio 9:16 gives 1200*9/16 = 675.
      flexibleSpaceHeight = res*getResources().getInteger(R.integer.flexibleSpace_ImageRatioH)/getResources().getInteger(R.integer.flexibleSpace_ImageRatioW);
    } else {
      // On smaller screens, keep the original height
      flexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_height)+statusBarHeight;
    }

    // The toolbar stays transparent until the flexible space has scrolled away
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
      toolbar.setElevation(0);
    }

    // The image, overlay, content spacer and title space all get the same height, so the content
    // starts just below the header.
    imageView.getLayoutParams().height = flexibleSpaceHeight;
    imageView.setLayoutParams(imageView.getLayoutParams());

    imageOverlay.getLayoutParams().height = flexibleSpaceHeight;
    imageOverlay.setLayoutParams(imageOverlay.getLayoutParams());
    imageOverlay.setBackgroundColor(themeColor);

    View contentSpacerView = rootView.findViewById(R.id.flexible_space_content_spacer);
    contentSpacerView.getLayoutParams().height = flexibleSpaceHeight;
    contentSpacerView.setLayoutParams(contentSpacerView.getLayoutParams());
    View titleSpaceView = rootView.findViewById(R.id.flexible_space_title_space);
    titleSpaceView.getLayoutParams().height = flexibleSpaceHeight;
    titleSpaceView.setLayoutParams(titleSpaceView.getLayoutParams());

    // Doubles the text size. onScrollChanged later scales the view by a factor ending at 0.5, so a
    // fully collapsed title shows at its original size.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.getTextSize()*2);

    ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
    if(activity.screenInfo.isTablet()) {
      layoutParams.width = activity.screenInfo.getWidthPx()/2*2;
    } else {
      layoutParams.width = activity.screenInfo.getWidthPx()/3*2;
    }
    titleView.setLayoutParams(layoutParams);
    // Clears the activity and toolbar titles so only the floating titleView shows the title.
    setTitleText(getScreenTitle());
    activity.setTitle(null);
    toolbar.setTitle(null);
    toolbar.setSubtitle(null);

    titlePaddingBottom = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_title_paddingBottom);
    titlePaddingLeftOffset = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_titleInActionBar_paddingLeft)-getResources().getDimensionPixelSize(R.dimen.flexibleSpace_title_paddingLeft);
    titleScale = ContextUtils.getFloatResource(activity, R.dimen.flexibleSpace_title_scale);
    String subtitle = getScreenSubtitle();
    if(subtitle!=null) {
      // The subtitle view is used only on tablets or widths of at least 600dp.
      if(activity.screenInfo.isTablet() || activity.screenInfo.getWidthDp()>=600) {
        setSubtitle(subtitle);
      }
    }
    subtitlePaddingBottom = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_subtitle_paddingBottom);
    subtitlePaddingLeftOffset = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_subtitleInActionBar_paddingLeft)-getResources().getDimensionPixelSize(R.dimen.flexibleSpace_subtitle_paddingLeft);
    subtitleScale = ContextUtils.getFloatResource(activity, R.dimen.flexibleSpace_subtitle_scale);

    // For example, a 600 px header, 168 px action bar and 72 px status bar give a scrollRange of
    // 360 and a titleMoveThreshold of max(0, 360-252) = 108.
    scrollRange = flexibleSpaceHeight-actionBarSize-statusBarHeight;
    titleMoveThreshold = (int) Math.max(0, scrollRange-actionBarSize*1.5f);

    // The status bar height is added because flexibleSpaceHeight, which these are compared
    // against, includes it on phones.
    minHeightWithoutSubtitle = getResources().getDimensionPixelSize(R.dimen.flexibleSpace_contentTooShort_minHeight)+statusBarHeight;
    minHeightWithSubtitle = getResources().getDimensionPixelSize(R.dimen.flexibleSpaceWithSubtitle_contentTooShort_minHeight)+statusBarHeight;
    scrollView = (ObservableScrollView) rootView.findViewById(R.id.observableScrollView);
    scrollView.setScrollViewCallbacks(this);

    // Watches the content child so that a content height change recomputes maxScrollY and
    // re-applies the header state at the current offset.
    globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if(updateMaxScroll()) {
          onScrollChanged(scrollView.getScrollY(), false, false);
        }
      }
    };

    View child = scrollView.getChildAt(0);
    ViewTreeObserver vto = child.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(globalLayoutListener);

    View scrollView2 = scrollView;
    ViewTreeObserver vto2 = scrollView2.getViewTreeObserver();
    // The second listener sits on the scroll view itself and hands restoreScrollPosition to e_2 as
    // a Runnable together with the scroll view.
    vto2.addOnGlobalLayoutListener(new e_2(scrollView2, new Runnable() {
      @Override
      public void run() {
        restoreScrollPosition(FlexibleSpaceFragment.this);
      }
    }));

    // Places the refresh indicator's end position below the toolbar and status bar, plus 20dp.
    swipeRefreshLayout.setProgressViewEndTarget(false, actionBarSize+statusBarHeight+activity.screenInfo.dpToPx(20));
  }

  /**
   * fixedBackground is set only through this path, which enables the fixed-background branch of
   * onScrollChanged. The content background is cleared so the fixed background shows through.
   */
  public void setupWithFixedBackground(String imageFileName) {
    setupFlexibleSpace(imageFileName);

    fixedBackground = rootView.findViewById(R.id.fixed_background);
    fixedBackground.setVisibility(View.VISIBLE);

    contentView.setBackground(null);
  }

  public void setTitleText(String title) {
    String prefix = "";
    // In landscape narrower than 600dp the subtitle is folded into the title. For example, title
    // "Intervals" with subtitle "Level 2" gives "Level 2 • Intervals".
    if(activity.screenInfo.isLandscape() && activity.screenInfo.getWidthDp()<600) {
      String subtitle = getScreenSubtitle();
      if(subtitle!=null) {
        prefix = subtitle+" • ";
      }
    }
    titleView.setText(prefix+title);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stored under the key that onCreateView reads back into restoredScrollY.
    outState.putInt("scrollValue", getScrollY());
    super.onSaveInstanceState(outState);
  }

  public void animateRightTextIn(boolean immediate) {
    rightTextHidden = false;
    // The pop-in runs only when immediate is true and the text is not faded below 0.05. Otherwise
    // only the flag is cleared, and the next onScrollChanged restores visibility.
    if(immediate && rightTextView.getAlpha()>=0.05f) {
      rightTextView.setVisibility(View.VISIBLE);
      rightTextView.animate().cancel();
      rightTextView.setScaleX(0);
      rightTextView.setScaleY(0);
      rightTextView.animate().scaleX(1).scaleY(1).setDuration(200).start();
    }
  }

  public void setTitleFadeEnabled(boolean enabled) {
    titleFadeEnabled = enabled;
    // On wide screens the title starts moving one action bar earlier. With the numbers above,
    // 360-420 is floored to 0. titleFadeEnabled is also read by restoreScrollPosition when it
    // picks minScrollableHeight.
    if(activity.screenInfo.isTablet() || activity.screenInfo.getWidthDp()>=600) {
      titleMoveThreshold = (int) Math.max(0, scrollRange-actionBarSize*2.5f);
    }
  }

  @Override
  public int getScrollY() {
    if (scrollView!=null) {
      return scrollView.getCurrentScrollY();
    }
    // Before setupFlexibleSpace has run there is no scroll view, so this reports the top.
    return 0;
  }

  public int getFlexibleSpaceHeight() {
    return flexibleSpaceHeight;
  }

  public int getCollapsedHeight() {
    // Mirrors the minimum-height choice in onScrollChanged. Without short content, the collapsed
    // header is the toolbar plus the status bar.
    if(contentTooShort) {
      if(subtitleView != null) {
        return minHeightWithSubtitle;
      }
      return minHeightWithoutSubtitle;
    }
    return actionBarSize+statusBarHeight;
  }

  @Override
  public boolean canPullToRefresh(){
    // Pull-to-refresh is allowed only at the very top of the content.
    return super.canPullToRefresh() && getScrollY()==0;
  }

  public void hideRightText() {
    rightTextHidden = true;
    // INVISIBLE keeps the text's layout space.
    rightTextView.setVisibility(View.INVISIBLE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if(savedInstanceState!=null) {
      // restoreScrollPosition replays this offset and then sets restoredScrollY to -1.
      restoredScrollY = savedInstanceState.getInt("scrollValue");
    }

    super.onCreateView(inflater, container, savedInstanceState);
    return null;
  }

  @Override
  public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    int titleScrollY;
    // The offset is capped first, so every value below uses an offset no larger than maxScrollY.
    scrollY = Math.min(scrollY, maxScrollY);

    if(scrollY==0 && canPullToRefresh() && !swipeRefreshLayout.isEnabled()) {
      // Re-enable pull to refresh only shortly after the top has been reached
      rootView.postDelayed(new Runnable() {
        @Override
        public void run() {
          swipeRefreshLayout.setEnabled(true);
        }
      }, 200);
    }else if(scrollY>0 && swipeRefreshLayout.isEnabled() && !swipeRefreshLayout.c()) {
      // Disables refresh as soon as the content leaves the top, unless swipeRefreshLayout.c()
      // returns true.
      swipeRefreshLayout.setEnabled(false);
    }

    boolean handleOverscroll = false;
    int overflowScroll = 0;
    if(contentTooShort) {
      int minHeight;
      if(subtitleView!=null) {
        minHeight = minHeightWithSubtitle;
      } else {
        minHeight = minHeightWithoutSubtitle;
      }
      // Header effects stop at the offset where the header would shrink to minHeight. For example,
      // a 600 px header with minHeight 400 gives 200, and at scrollY 250 everything uses 200 while
      // the fake shadow shifts by 50.
      int minScrollY = Math.max(flexibleSpaceHeight-minHeight, 0);
      if(scrollY>minScrollY) {
        handleOverscroll = true;
        overflowScroll = minScrollY;
      }
    }

    // Overscroll animation
    if(handleOverscroll) {
      ParallaxImageView imageParallax = (ParallaxImageView) imageView;
      // The parallax offset is half the scroll, rounded up, so scrollY 5 gives 3.
      imageParallax.setParallaxOffset((overflowScroll+1)/2);
      imageParallax.invalidate();
    } else {
      ParallaxImageView imageParallax = (ParallaxImageView) imageView;
      imageParallax.setParallaxOffset((scrollY+1)/2);
      imageParallax.invalidate();
    }

    // The overlay moves one-to-one with the scroll and the image moves at half speed. Both are
    // bounded by -scrollRange and 0.
    imageOverlay.setTranslationY(
        handleOverscroll ?
            - overflowScroll :
            ContextUtils.clamp(-scrollY, (int) -scrollRange, 0)
    );

    imageView.setTranslationY(
        handleOverscroll ?
            -overflowScroll/2 :
            ContextUtils.clamp(-scrollY/2, (int) -scrollRange, 0)
    );

    if(handleOverscroll) {
      // Past the pinned offset, the fake shadow is pushed down by the extra scroll so it stays
      // under the frozen header.
      actionBarFakeShadow.setTranslationY(scrollY - overflowScroll);
    } else if(actionBarFakeShadow.getTranslationY()!=0) {
      actionBarFakeShadow.setTranslationY(0);
    }

    if(fixedBackground!=null) {
      if(contentTooShort) {
        if(activity.screenInfo.isTablet() || activity.screenInfo.getWidthDp()>=600) {
          // The background's top follows the header bottom, flexibleSpaceHeight minus scrollY,
          // bounded by the collapsed height below and the full header height above. For example,
          // 600-100 gives 500.
          fixedBackground.setTranslationY(
              ContextUtils.clamp(
                  flexibleSpaceHeight - scrollY,
                  subtitleView != null ? minHeightWithSubtitle : minHeightWithoutSubtitle,
                  flexibleSpaceHeight
              )
          );
        }
      } else {
        fixedBackground.setTranslationY(
            ContextUtils.clamp(
                flexibleSpaceHeight - scrollY,
                actionBarSize + statusBarHeight,
                flexibleSpaceHeight
            )
        );
      }
    }

    // The overlay's alpha is the share of scrollRange scrolled, so 180 of 360 gives 0.5.
    imageOverlay.setAlpha(ContextUtils.clamp((handleOverscroll ? overflowScroll : scrollY) / scrollRange, 0, 1));
    if(statusBarSpacer!=null) {
      statusBarSpacer.setAlpha(ContextUtils.clamp((handleOverscroll ? overflowScroll : scrollY) / scrollRange, 0, 1));
    }
    // With titleScale 1.5 at the top, 0.5*(1+0.5) = 0.75, which is 1.5 times the original size
    // because the text was doubled. At scrollY = scrollRange the factor falls to 0.5, the original
    // size.
    float scale = 0.5f * (1 + ContextUtils.clamp(
        (scrollRange - (handleOverscroll ? overflowScroll : scrollY)) / scrollRange,
        0, titleScale - 1));

    titleView.setPivotX(0);
    titleView.setPivotY(0);
    titleView.setScaleX(scale);
    titleView.setScaleY(scale);

    // The title starts shifted left by titlePaddingLeftOffset and slides linearly to 0 between
    // titleMoveThreshold and scrollRange. With an offset of 48, threshold 108, range 360 and
    // scrollY 234, -48+126*48/252 = -24.
    titleScrollY = -titlePaddingLeftOffset;
    if(!contentTooShort && scrollY>=titleMoveThreshold) {
      titleScrollY += (scrollY-titleMoveThreshold)*titlePaddingLeftOffset/(scrollRange-titleMoveThreshold);
    }

    titleView.setTranslationX(Math.min(0, titleScrollY));
    int maxTitleTranslationY = (int) (titleView.getBaseline()*scale);
    // The scaled baseline is kept titlePaddingBottom above the header bottom, the result is
    // floored at a quarter of the action bar, and the status bar is added back.
    titleScrollY = flexibleSpaceHeight-maxTitleTranslationY-titlePaddingBottom-statusBarHeight-(handleOverscroll ? overflowScroll : scrollY);
    titleScrollY = Math.max(actionBarSize/4, titleScrollY);
    titleView.setTranslationY(titleScrollY+statusBarHeight);
    if((activity.screenInfo.isTablet() || activity.screenInfo.getWidthDp()>=600) && !contentTooShort && titleFadeEnabled) {
      // The fade starts at scrollRange/1.1 and reaches 0 when the clamped fraction hits 2/3. For a
      // range of 360 it starts near 327 and is gone near 349.
      if(scrollY>=scrollRange/1.1f) {
        titleView.setAlpha(Math.max(0, 1-ContextUtils.clamp((scrollY*1.1f-scrollRange)/(scrollRange*0.100000024f), 0, 1)*1.5f));
      } else {
        titleView.setAlpha(1);
      }
    } else {
      titleView.setAlpha(1);
    }

    if(rightTextView.getVisibility()!=TextView.GONE) {
      // Aligns the right text's baseline with the title's scaled baseline.
      titleScrollY += maxTitleTranslationY-rightTextView.getBaseline();
      titleScrollY += statusBarHeight;
      rightTextView.setTranslationY(titleScrollY);

      int factor = 4;
      if(activity.screenInfo.isTablet()) {
        factor = 2;
      }
      // The fade starts at scrollRange/factor and reaches 0 when the fraction hits 2/3. On a phone
      // with a range of 360 it starts at 90 and ends at 270, because (4*270-360)/1080 = 2/3.
      if(scrollY>=scrollRange/factor && ((!activity.screenInfo.isTablet() && activity.screenInfo.getWidthDp()<600) || !contentTooShort)) {
        rightTextView.setAlpha(Math.max(0, 1-ContextUtils.clamp(((handleOverscroll ? overflowScroll : scrollY)*factor-scrollRange)/(scrollRange*(factor-1)), 0, 1)*1.5f));
      } else {
        rightTextView.setAlpha(1);
      }
      // Near-transparent text is made INVISIBLE, and it is shown again only if hideRightText has
      // not set rightTextHidden.
      if(rightTextView.getAlpha()<0.05f) {
        rightTextView.setVisibility(TextView.INVISIBLE);
      } else if(!rightTextHidden) {
        rightTextView.setVisibility(TextView.VISIBLE);
      }
    }

    if(subtitleView!=null) {
      if(activity.screenInfo.isTablet() || activity.screenInfo.getWidthDp()>=600) {
        float subtitleScale;
        // In both branches the scale moves from subtitleScale near the top to 1 at scrollRange,
        // whether it shrinks or grows. Short content keeps the configured scale fixed.
        if(this.subtitleScale>=1) {
          if(contentTooShort) {
            subtitleScale = this.subtitleScale;
          } else {
            subtitleScale = 1 + ContextUtils.clamp(((scrollRange - scrollY) / scrollRange), 0, this.subtitleScale - 1);
          }
        } else {
          if(contentTooShort) {
            subtitleScale = this.subtitleScale;
          } else {
            subtitleScale = 1 + ContextUtils.clamp(((scrollY - scrollRange) / scrollRange), this.subtitleScale - 1, 0);
          }
        }

        subtitleView.setPivotX(0);
        subtitleView.setPivotY(0);
        subtitleView.setScaleX(subtitleScale);
        subtitleView.setScaleY(subtitleScale);

        titleScrollY = -subtitlePaddingLeftOffset;
        if(!contentTooShort && scrollY>=titleMoveThreshold) {
          titleScrollY += (scrollY-titleMoveThreshold)*subtitlePaddingLeftOffset/(scrollRange-titleMoveThreshold);
        }

        subtitleView.setTranslationX(Math.min(0, titleScrollY));
        maxTitleTranslationY = (int) (subtitleView.getBaseline()*subtitleScale);
        // Unlike the title, the subtitle's vertical position is floored at 0 instead of a quarter
        // of the action bar.
        titleScrollY = Math.max(0, flexibleSpaceHeight-maxTitleTranslationY-subtitlePaddingBottom-statusBarHeight-(handleOverscroll ? overflowScroll : scrollY));
        subtitleView.setTranslationY(titleScrollY+statusBarHeight);

        if(contentTooShort || titleFadeEnabled) {
          subtitleView.setAlpha(1);
        } else {
          // The subtitle fades between scrollRange/3 and 7*scrollRange/9, so 120 to 280 for a
          // range of 360. It does not fade with short content or when title fade is on.
          if(scrollY>=scrollRange/3) {
            subtitleView.setAlpha(Math.max(0, 1-ContextUtils.clamp((scrollY*3-scrollRange)/(scrollRange*2), 0, 1)*1.5f));
          } else {
            subtitleView.setAlpha(1);
          }
        }
      }
    }

    if(toolbar!=null) {
      // The toolbar takes the solid theme color only once scrollRange is reached, and never while
      // contentTooShort is true.
      if(contentTooShort || scrollY<scrollRange) {
        // The height hasn't been reached yet
        // Transparent background
        toolbar.setBackgroundColor(ContextUtils.colorWithAlpha(0, themeColor));
      } else {
        // The height has been reached
        // Colored background
        toolbar.setBackgroundColor(ContextUtils.colorWithAlpha(1, themeColor));
      }
    }

    // The fake shadow shows while the header is still expanded, and the real shadow takes over
    // once it has collapsed.
    if(contentTooShort || scrollY<scrollRange) {
      // The height hasn't been reached yet
      // Hide the real shadow, show the fake one
      if(actionBarShadow!=null) {
        actionBarShadow.setVisibility(View.GONE);
      }
      actionBarFakeShadow.setVisibility(View.VISIBLE);
    } else {
      // The height has been reached
      // Show the real shadow, hide the fake one
      if(actionBarShadow!=null) {
        actionBarShadow.setVisibility(View.VISIBLE);
      }
      actionBarFakeShadow.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Empty callbacks required by the scroll interface, since only onScrollChanged drives the
   * header.
   */
  @Override
  public void onContentShown() {}

  @Override
  public void onContentHidden() {}

  @Override
  public void onUpOrCancelMotionEvent(ScrollState scrollState) {}

  @Override
  public void onDownMotionEvent() {}

  /**
   * This must run after layout, because minScrollableHeight has to be positive before
   * updateMaxScroll computes anything. For example, a 600 px header, title baseline 80, padding
   * 24, action bar 168 and status bar 72 give 600-40-24-42-72 = 422. The saved-instance offset
   * wins over the stored preference, and both are capped at maxScrollY. A zero preference offset
   * calls onScrollChanged(0) directly to lay out the initial state.
   */
  public static void restoreScrollPosition(FlexibleSpaceFragment fragment) {
    if(fragment.titleFadeEnabled && (fragment.activity.screenInfo.isTablet() || fragment.activity.screenInfo.getWidthDp()>=600)){
      fragment.minScrollableHeight = (int) fragment.scrollRange;
    } else {
      fragment.minScrollableHeight =
          fragment.flexibleSpaceHeight
              - fragment.titleView.getBaseline()/2
              - fragment.titlePaddingBottom
              - fragment.actionBarSize/4
              - fragment.statusBarHeight;
    }

    fragment.updateMaxScroll();

    if(fragment.restoredScrollY>=0) {
      fragment.onScrollChanged(fragment.restoredScrollY, false, false);
      fragment.scrollView.scrollTo(0, fragment.restoredScrollY>fragment.maxScrollY ? fragment.maxScrollY : fragment.restoredScrollY);
      fragment.restoredScrollY = -1;
    } else {
      // Restore the scroll position, if saved
      int savedScrollY = fragment.preferences.getScrollPosition(fragment.getClass());
      savedScrollY = savedScrollY>fragment.maxScrollY ? fragment.maxScrollY : savedScrollY;
      if(savedScrollY>0) {
        fragment.scrollView.scrollTo(0, savedScrollY);
      } else {
        fragment.onScrollChanged(0, false, false);
      }
    }
  }

  public void setRightText(CharSequence text, int drawable, View.OnClickListener listener) {
    // Visibility is restored here only when the text is not faded below 0.05 and was not hidden.
    if(rightTextView.getAlpha()>=0.05f) {
      if(!rightTextHidden) {
        rightTextView.setVisibility(TextView.VISIBLE);
      }
    }
    rightTextView.setText(text);
    rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    // A null listener leaves the view non-clickable.
    if(listener!=null) {
      rightTextView.setOnClickListener(listener);
    } else {
      rightTextView.setClickable(false);
    }
    int drawableTint = ContextUtils.resolveColorAttribute(activity, R.attr.App_FlexibleSpaceRightTextDrawableTint);
    // Tints only the left compound drawable, and only when the theme attribute resolves to a
    // non-zero color.
    if(drawableTint!=0 && rightTextView.getCompoundDrawables()[0]!=null) {
      rightTextView.getCompoundDrawables()[0].setColorFilter(drawableTint, PorterDuff.Mode.SRC_IN);
    }
  }

  public void setSubtitle(CharSequence subtitle) {
    if(subtitle != null) {
      // The view is looked up on first use. Whether subtitleView is null decides which minimum
      // height onScrollChanged and getCollapsedHeight use.
      if(subtitleView==null) {
        subtitleView = (TextView) rootView.findViewById(R.id.flexible_space_subtitle);
      }
      subtitleView.setVisibility(TextView.VISIBLE);
      subtitleView.setText(subtitle);
    } else {
      if(subtitleView != null) {
        // The view is hidden with empty text, and onScrollChanged stops positioning it once
        // the reference is dropped.
        subtitleView.setVisibility(TextView.GONE);
        subtitleView.setText(null);
        subtitleView = null;
      }
    }
  }
}
