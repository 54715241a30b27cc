/*
 * Base class for the app's screens. On attach it binds the fragment to the App singleton and to
 * its CMRTActivity host. It inflates a content layout with an optional toolbar and
 * pull-to-refresh, then either fades the content in or restores the saved scroll position. On
 * create, pause and resume it updates shared singletons (ErrorLogger, ConnectionManager,
 * UiManager, SessionTracker), and on resume it also logs a screen_view to analytics when that is
 * enabled. Pause time and scroll offset are saved per orientation, either in the instance state or
 * in the navigation stack entry found through EventBus. Many small methods return defaults that
 * subclasses override to set the title, menu, back handling and refresh.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.SessionTracker;
import common.ResourceUtils;
import common.LogTags;
import util.SystemInfo;
import common.AnalyticsHelper;
import logging.ErrorLogger;
import connection.ConnectionManager;
import ui.UiManager;
import programs.CustomProgramRepository;
import tasks.DelayedRunnable;
import auth.AuthManager;
import auth.AuthStateHandler;
import navigation.EventBus;
import navigation.NavEntry;
import ui.ViewUtils;

import com.zalberio.completetrainerapps.CMRTActivity;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.google.android.gms.internal.measurement.d0;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.play_billing.q0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Random;

public class BaseFragment extends Fragment implements View.OnClickListener {
  public App app;
  /** The same App, under the name some screens read it by. */
  public App serviceLocator;
  public CMRTActivity activity;
  /**
   * Read from the ResourceUtils singleton's random field, so screens draw from the object held by
   * that instance instead of making a new generator.
   */
  public final Random random = (Random) ResourceUtils.getInstance()
      .random;
  public LayoutInflater layoutInflater;
  public View rootView;
  public Toolbar toolbar;
  public View actionBarWrapper;
  public View contentView;
  public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Set only by onConfirmAction once the confirm action has actually run.
   */
  public boolean actionTriggered;
  /**
   * Both flags are set by showContent when it shows the content at once; animationDone is also set
   * by AnimationEndListener after a fade.
   */
  public boolean contentShown, animationDone;
  /**
   * Uptime in milliseconds of the latest showContent call.
   */
  public long showStartTime;
  /**
   * Stays -1 until onCreateView sets it from the saved state, or to 0 when there is none;
   * showContent fades the content in only when this is 0 or less.
   */
  public int scrollValue = -1;
  /**
   * pausedWhen is the uptime of the last onPause, or 0 if there was none; onResume derives
   * pausedDuration from it, so a pause at 5000 ms and a resume at 8000 ms give 3000.
   */
  public long pausedWhen, pausedDuration;
  /**
   * Colour painted on the action bar wrapper by inflateLayoutWithToolbar.
   */
  public int actionBarColor;
  /**
   * True between onPause and the next onResume, false while resumed.
   */
  public boolean allowsBackNavigation;

  @Override
  public final void onAttach(Context context) {
    String tag = LogTags.TAG;
    // Taken from the static App.instance rather than from the context; both app and serviceLocator
    // point at it.
    app = App.instance;
    serviceLocator = app;
    super.onAttach(context);

    FragmentActivity activity = getActivity();
    // The host is checked before the cast, so a fragment placed in any other activity type fails
    // here at once and not later with a ClassCastException.
    if (!(activity instanceof CMRTActivity)) {
      throw new IllegalArgumentException(
          "This fragment can only be used by a MainActivity!");
    }
    this.activity = (CMRTActivity) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String tag = LogTags.TAG;
    // Records the screen class and its arguments in ErrorLogger, so later error reports carry
    // them; missing arguments are recorded as null.
    ErrorLogger.setValue("currentFragment", getClass().getSimpleName());
    Bundle fragmentArguments = getArguments();
    ErrorLogger.setValue("fragmentArguments",
        fragmentArguments != null ? fragmentArguments.toString() : null);
    super.onCreate(savedInstanceState);
  }

  public boolean hasOptionsMenu() { return false; }

  public boolean hasHamburgerMenu() {
    // The hamburger menu shows on root screens, except for the about screen.
    return !isAboutScreen() && isRootScreen();
  }

  public boolean isFullScreen() {
    return false;
  }

  public boolean hasExtraContent() {
    return false;
  }

  public boolean isModal() {
    return false;
  }

  public boolean showsBackButton() {
    // Only MainFragment hides the back button.
    return !(this instanceof MainFragment);
  }

  public boolean isAboutScreen() {
    return this instanceof AboutFragment;
  }

  public String getTitleText() {
    // Builds the resource name from the class name: SettingsFragment becomes "settingsfragment",
    // then "settings", then title_settings. Locale.ENGLISH keeps the lowercasing the same on every
    // device locale, and replace removes every occurrence of "fragment".
    int titleId = ResourceUtils.getIdentifier("title_" + getClass().getSimpleName()
        .toLowerCase(Locale.ENGLISH).replace("fragment", ""), "string");
    // A result of 0 is treated as "no string of that name".
    if (titleId == 0) {
      // Fall back to the main title, then to the default string
      int mainTitleId = ResourceUtils.getIdentifier("title_main", "string");
      if (mainTitleId != 0) {
        return getResources().getString(mainTitleId);
      }
      return getResources().getString(2131951814);
    }
    return getResources().getString(titleId);
  }

  public String getSubtitle() {
    return null;
  }

  public String getSubtitleHtml() {
    return null;
  }

  public boolean onMenuItemSelected(MenuItem menuItem) {
    return false;
  }

  public boolean isBackAllowed() {
    return false;
  }

  public void onConfirmAction() {
    // Runs only when the host reports the confirm option as both enabled and visible, which is the
    // same test canRefresh makes.
    if (isEnabledOption(R.id.action_confirm) && isVisibleOption(
            R.id.action_confirm)) {
      actionTriggered = true;
      ConnectionManager.getInstance().update(true, false);
      // Requests a sync with code 9 when the current user is a student, and 1 otherwise, including
      // when there is no user.
      app.getRepository().requestSync(app.getRepository().user != null &&
          app.getRepository().user.isAStudent() ? 9 : 1, null);
    }
  }

  public boolean handleKey(int keyCode, KeyEvent keyEvent) {
    return false;
  }

  public void onPrepareContent() {
    // By default, preparing content just calls the onWizardClosed hook.
    onWizardClosed();

  }

  public final void onRefreshComplete() {
    stopRefreshing();
  }

  public final void stopRefreshing() {
    // Does nothing without a pull-to-refresh layout; otherwise it stops the spinner only if it is
    // spinning, then checks again whether pulling is allowed.
    if (swipeRefreshLayout == null) {
      return;
    }
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    updateRefreshState();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutInflater = inflater;
    String tag = LogTags.TAG;
    Bundle bundle = resolveSavedState(savedInstanceState);
    if (bundle != null) {
      pausedWhen = bundle.getLong("pausedWhen", 0);
      // The scroll key depends on orientation ("scrollValue_land" in landscape), so an offset
      // saved in portrait is not applied in landscape; a missing key gives 0.
      scrollValue = bundle.getInt("scrollValue" + (activity.screenUtils.isLandscape() ? "_land" : ""), 0);
    } else {
      scrollValue = 0;
      pausedWhen = 0;
    }
    return null;
  }

  @Override
  public void onDestroy() {
    String tag = LogTags.TAG;
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    String tag = LogTags.TAG;
    // The toolbar is removed from its parent and the reference is cleared before the view goes, so
    // this fragment no longer holds the detached toolbar.
    if (toolbar != null) {
      ViewGroup parent = (ViewGroup) toolbar.getParent();
      if (parent != null) {
        parent.removeView(toolbar);
      }
      toolbar = null;
    }
    super.onDestroyView();
  }

  @Override
  public final void onDetach() {
    String tag = LogTags.TAG;
    super.onDetach();
  }

  @Override
  public void onPause() {
    String tag = LogTags.TAG;
    // SystemClock.uptimeMillis is monotonic, so wall-clock changes do not affect pausedDuration;
    // it does stop counting during deep sleep.
    pausedWhen = SystemClock.uptimeMillis();
    allowsBackNavigation = true;
    ConnectionManager.getInstance().update(false, false);
    UiManager.getInstance().setScreen(null);
    SessionTracker.getInstance().touch();

    super.onPause();
  }

  @Override
  public void onResume() {
    String tag = LogTags.TAG;
    // A pausedWhen of 0 means no pause was recorded, so the duration is 0 rather than the whole
    // uptime.
    if (pausedWhen > 0) pausedDuration = SystemClock.uptimeMillis() - pausedWhen; else pausedDuration = 0;
    allowsBackNavigation = false;
    super.onResume();
    SystemInfo.registerFragment(this);
    ConnectionManager.getInstance().update(false, false);
    CustomProgramRepository repository = app.getRepository();
    if (repository.user != null) {
      // For a logged-in user, a program sync runs on every resume, with the host activity passed
      // in and the same 9/1 code as onConfirmAction.
      repository.syncProgram(repository.user.isAStudent() ? 9 : 1, activity, 0);
    }
    UiManager.getInstance().setScreen(null);
    SessionTracker.getInstance().touch();
    // This is an app-wide flag: the first screen to resume calls onPrepared2(0) and clears it, so
    // only that one screen reacts.
    if (app.refreshOnResume) {
      onPrepared2(0);
      app.refreshOnResume = false;
    }

    // Report the screen view to analytics, if enabled
    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
    Class<?> screenClass = getClass();
    // The analytics check comes last, so every step above runs even when analytics is off.
    if (!analyticsHelper.enabled) {
      return;
    }
    // Sends the standard screen_view parameters, with the simple class name as screen_name and the
    // full class name as screen_class, through the helper's FirebaseAnalytics instance.
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenClass.getSimpleName());
    bundle.putString("screen_class", screenClass.getName());
    j0_2 measurement = ((FirebaseAnalytics) analyticsHelper.firebaseAnalytics).a;
    measurement.a(new d0(measurement, null, "screen_view", bundle, false));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    String tag = LogTags.TAG;
    outState.putLong("pausedWhen", pausedWhen);
    // Reads the live scroll position through getScrollY and stores it under the current
    // orientation's key, the same key onCreateView reads.
    outState.putInt("scrollValue" + (activity.screenUtils.isLandscape() ? "_land" : ""), getScrollY());
  }

  public final Bundle resolveSavedState(Bundle savedInstanceState) {
    // The instance-state bundle takes priority; a screen rebuilt from the navigation stack without
    // one falls back to its stack entry's savedState, and the result is null if the screen is not
    // on the stack.
    if (savedInstanceState != null) {
      return savedInstanceState;
    }
    NavEntry navGraphEntry = EventBus.getInstance().findEntry(this);
    if (navGraphEntry != null) {
      return navGraphEntry.savedState;
    }
    return null;
  }

  public final View inflateLayout(int contentLayoutId, int extraContentLayoutId, ViewGroup container) {
    // The action bar colour comes from the host's theme through ViewUtils.getThemeColor.
    return inflateLayoutWithToolbar(contentLayoutId, extraContentLayoutId, container, ViewUtils.getThemeColor(2130968589, activity));
  }

  public final View inflateLayoutWithToolbar(int contentLayoutId, int extraContentLayoutId, ViewGroup container, int actionBarColor) {
    // layoutInflater is set only in onCreateView, so this must be called from there or later.
    rootView = layoutInflater.inflate(contentLayoutId, container, false);

    contentView = rootView.findViewById(R.id.ContentLayout);
    // A value of 0 or less skips the extra layout; otherwise it is attached inside ContentLayout,
    // which must be a ViewGroup.
    if (extraContentLayoutId > 0) {
      layoutInflater.inflate(extraContentLayoutId, (ViewGroup) contentView, true);
    }

    this.actionBarColor = actionBarColor;
    toolbar = rootView.findViewById(R.id.Toolbar);
    if (toolbar != null) {
      // The inflated toolbar is handed to the host before the wrapper is painted, and a layout
      // without a toolbar leaves the host's toolbar as it was.
      activity.setToolbar(toolbar);
      actionBarWrapper = rootView.findViewById(R.id.ActionBarWrapper);
      if (actionBarWrapper != null) {
        actionBarWrapper.setBackgroundColor(this.actionBarColor);
      }
    }

    swipeRefreshLayout = rootView.findViewById(R.id.SwipeRefreshLayout);
    if (swipeRefreshLayout != null) {
      // Pulling down calls back into this fragment through DownloadConfirmListener, and canRefresh
      // decides whether pulling is enabled at all.
      swipeRefreshLayout.setOnRefreshListener(new DownloadConfirmListener(this));
      updateRefreshState();
    }

    return rootView;
  }

  public boolean needsLoading() {
    // True when no toolbar was inflated, except on the about screen.
    return toolbar == null && !isAboutScreen();
  }

  public final void showContent(int delay) {
    showStartTime = SystemClock.uptimeMillis();

    // The fade is used only when there is no scroll offset to restore and the current stack entry
    // does not ask for noAnimation.
    if (scrollValue <= 0) {
      NavEntry currentEntry = ((ResourceUtils) EventBus.getInstance().stack).getCurrentEntry();
      // The content starts fully transparent, and ShowContentRunnable (mode 0) is posted so it
      // runs on the UI thread after the current message. A non-zero argument is also set as the
      // parent's background colour.
      if (currentEntry == null || !currentEntry.noAnimation) {
        // Start showing content, but make it transparent first
        contentView.setAlpha(0);
        if (delay != 0) ((ViewGroup) contentView.getParent()).setBackgroundColor(delay);
        rootView.post(new ShowContentRunnable(delay, 0, this));
        return;
      }
    }
    // Don't fade from transparent to opaque if we need to restore the scroll position first
    onContentShown();
    contentShown = true;
    onContentReady();
    animationDone = true;
    onAnimationFinished();
  }

  public void onContentShown() {
  }

  public final void clearScrollState() {
    // Clears the offset in memory and in the stack entry's bundle under both orientation keys, so
    // a later resolveSavedState does not bring back an old position; the instance-state bundle is
    // not touched.
    scrollValue = 0;

    // Also clear the values from the fragment "Stack Entry", if any
    NavEntry navGraphEntry = EventBus.getInstance().findEntry(this);
    Bundle fragmentArguments = navGraphEntry != null ?
        navGraphEntry.savedState : null;
    if (fragmentArguments != null) {
      fragmentArguments.remove("scrollValue");
      fragmentArguments.remove("scrollValue_land");
    }
  }

  public boolean canRefresh() {
    // Pull-to-refresh is allowed only when the layout exists and the host reports the confirm
    // option as visible and enabled.
    return swipeRefreshLayout != null && isVisibleOption(R.id.action_confirm) && isEnabledOption(R.id.action_confirm);
  }

  public boolean isVisibleOption(int menuItemId) {
    return activity.isOptionVisible(menuItemId);
  }

  public boolean isEnabledOption(int menuItemId) {
    return activity.isOptionEnabled(menuItemId);
  }

  public void updateRefreshState() {
    if(swipeRefreshLayout == null) return;
    swipeRefreshLayout.setEnabled(canRefresh());
  }

  public void resetContent() {
    onReset();
  }

  public void onReset() {
  }

  //
  // ACTION BAR
  //

  public void updateActionBar() {
    // Screens without a toolbar keep the host's title. The title is parsed as HTML, so title
    // strings may contain markup, and the subtitle is set or cleared so an earlier screen's
    // subtitle does not stay behind.
    if (toolbar == null) {
      return;
    }
    String titleText = getTitleText();
    Spanned titleObject = Html.fromHtml(titleText);
    q0_2 actionBar = activity.getActionBarHandle();
    if(actionBar != null) {
      actionBar.F(titleObject);
      String subtitleHtml = getSubtitleHtml();
      if (subtitleHtml != null) {
        activity.getActionBarHandle().E(Html.fromHtml(subtitleHtml));
      } else {
        activity.getActionBarHandle().E(null);
      }
    }
  }

  @Override
  public final void onStart() {
    String tag = LogTags.TAG;
    super.onStart();

    updateActionBar();

    CMRTActivity a = activity;

    NavEntry navGraphEntry = EventBus.getInstance().findEntry(this);

    // A started fragment missing from the navigation stack is reported to ErrorLogger, and all
    // host updates are skipped.
    if (navGraphEntry == null) {
      ErrorLogger.logException(new IllegalStateException(
          "onFragmentStarted(" + getClass().getSimpleName() +
              ") called, but fragment is not in the navigation stack"));
      return;
    }
    // Only a foreground stack entry becomes the host's currentFragment and changes the action bar
    // and the options menu.
    if (!navGraphEntry.inBackground) {
      a.currentFragment = this;
      q0_2 actionBar = a.getActionBarHandle();
      if (actionBar != null) {
        actionBar.B(showsBackButton());
        actionBar.C();
      }
      a.invalidateOptionsMenu();

      AuthManager authManager = a.navigator.authManager;
      AuthStateHandler handler = authManager.handler;
      // Check again if a request is pending or the last check is more than an hour old
      if (handler != null && !handler.busy && (handler.pending != null
          || handler.loaded && System.currentTimeMillis() / 1000 > handler.loadedTime + 3600)) {
        // Runs only when the handler is idle and either a request is pending or the last load is
        // more than 3600 s old; loadedTime is in seconds, so a loadedTime of 1000 triggers a check
        // from 4601 on.
        handler.checkAuth();
      }
      if (authManager.handler != null) {
        // Each foreground start posts a DelayedRunnable for the auth manager after 10000 ms, for
        // as long as a handler exists.
        App.instance.getHandler().postDelayed(new DelayedRunnable(1, authManager), 10000);
      }
    }
  }

  @Override
  public void onStop() {
    String tag = LogTags.TAG;
    super.onStop();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    String tag = LogTags.TAG;
    int insetsMode = SystemInfo.insetsMode;
    // Apply the window insets to the known layout containers
    View actionBarWrapperView = view.findViewById(R.id.ActionBarWrapper);
    if (actionBarWrapperView != null) {
      SystemInfo.applyInsets(actionBarWrapperView, "ActionBarWrapper", true, true, true, false);
    }
    View listOfCards = view.findViewById(2131362420);
    if (listOfCards != null) {
      SystemInfo.applyInsets(listOfCards, "ListOfCards", true, false, true, true);
    }
    View listOfCardsLeft = view.findViewById(2131362421);
    if (listOfCardsLeft != null) {
      SystemInfo.applyInsets(listOfCardsLeft, "ListOfCardsLeft", true, false, false, true);
    }
    View listOfCardsRight = view.findViewById(2131362422);
    if (listOfCardsRight != null) {
      SystemInfo.applyInsets(listOfCardsRight, "ListOfCardsRight", false, false, true, true);
    }
    View mainContentLayout = view.findViewById(2131362435);
    if (mainContentLayout != null) {
      // The second flag is true only when the view has no action bar wrapper, no toolbar and no
      // view with the other id looked up here.
      SystemInfo.applyInsets(mainContentLayout, "MainContentLayout", true,
          actionBarWrapperView == null && view.findViewById(R.id.Toolbar) == null && view.findViewById(2131362937) == null,
          true, true);
    }
    // The scroll is restored only after the insets are applied, so it runs against the final
    // padding.
    restoreScroll();
  }

  public void onPrepared2(int delay) {
  }

  /**
   * The back key and the up button as a screen's own (true: taken). B's host does not ask them:
   * the back key asks hasExtraContent.
   */
  public boolean onBackPressed() {
    return false;
  }

  public boolean onNavigateUp() {
    return false;
  }

  /** Pull to refresh (DownloadConfirmListener): the screen's confirm action, unless the screen refreshes its own way. */
  public void onRefresh() {
    startRefresh();
  }

  /** The same (the name B's chapters screen refreshes by). */
  public void startRefresh() {
    onConfirmAction();
  }

  /** The refresh ended (onRefreshComplete). */
  public final void onRefreshFinished() {
    onRefreshComplete();
  }

  /** What the screen shows changed (an app event: EventBus.refresh's code). */
  public void onAppEvent(int state) {
  }

  public void onContentReady() {
  }

  public void onAnimationFinished() {
  }

  public void restoreScroll() {
    View view = getView();
    if (view != null) {
      ScrollView scrollView = view.findViewById(R.id.Vocabulary);
      if (scrollView != null) {
        // Keep the content invisible until the saved scroll value is applied,
        // which can only happen after the ScrollView has been laid out
        scrollView.setVisibility(View.INVISIBLE);
        // The ScrollView stays hidden until ShowContentRunnable (mode 1) applies scrollValue after
        // layout; views without the Vocabulary ScrollView are left as they are.
        scrollView.post(new ShowContentRunnable(scrollValue, 1, scrollView));
      }
    }
  }

  public int getScrollY() {
    View view = getView();
    // Returns 0 when there is no view or no Vocabulary ScrollView, so 0 is what gets saved in that
    // case.
    if (view == null) {
      return 0;
    } else {
      View scrollView = view.findViewById(R.id.Vocabulary);
      if (scrollView == null) {
        return 0;
      } else {
        return scrollView.getScrollY();
      }
    }
  }

  public void onPostStart() {
  }

  public void updateMenu(Menu menu) {
    String tag = LogTags.TAG;
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      // An item is visible only when the screen has a hamburger menu and the host shows the item;
      // being enabled depends only on the host. Afterwards the pull-to-refresh state is brought in
      // line with the new menu.
      item.setVisible(hasHamburgerMenu() && isVisibleOption(item.getItemId()));
      item.setEnabled(isEnabledOption(item.getItemId()));
    }

    updateRefreshState();
  }

  @Override
  public void onClick(View v) {
  }

  /** Whether the screen is attached to its host (isAdded). */
  public final boolean isAttached() {
    return isAdded();
  }

  /** Starts the intent's activity from the screen's host. */
  public final void startIntent(android.content.Intent intent) {
    // Starts the activity from the host, not from the fragment.
    activity.startActivity(intent);
  }

  // What B's drill screens override besides (their screen's own parts of the host's calls).

  /** Whether the screen is one of the app's root screens (the menu's, with its menu button). */
  public boolean isRootScreen() {
    return true;
  }

  /** Whether the screen shows a help button in its action bar. */
  public boolean showsHelpButton() {
    return false;
  }

  /** The same as isFullScreen (the name B's drill screen answers by). */
  public boolean usesFullScreen() {
    return isFullScreen();
  }

  /** The tutorial wizard opened over the screen has closed (the wizard prepares the screen's content again). */
  public void onWizardClosed() {
  }

  /** The continue key (space) or button: the screen goes on (true when it did). */
  public boolean onContinuePressed() {
    return false;
  }

  /** The screen's drill stopped or ended (its renderer stops drawing the drill's motion). */
  public void onDrillStopped() {
  }

  public void onDrillEnded() {
  }

  /** inflateLayout with the action bar's colour given (B's drill screen: its drill's colour). */
  public final View inflateLayout(int contentLayoutId, int extraContentLayoutId, ViewGroup container, int actionBarColor) {
    return inflateLayoutWithToolbar(contentLayoutId, extraContentLayoutId, container, actionBarColor);
  }
}
