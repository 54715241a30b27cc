/*
 * Tests the home screen, the about screen and back navigation in the host activity. Preferences
 * are seeded before the activity is built, so the home list is made from them. Each test attaches
 * a fresh App, builds the activity and idles the main looper before reading the current fragment.
 * @After clears the shared EventBus host and stack between tests.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.AboutFragment;
import com.zalberio.completetrainerapps.fragments.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) home screen in its host: its items, its rate card, the about screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void homeShowsItsItemsAndTheRateCardGoesOnceClosed() {
    App app = new App();
    app.attachContext(org.robolectric.RuntimeEnvironment.getApplication());
    // A drill played with stars: the first item continues it, and the rate card is offered.
    App.setIntPreference("lastDrill", 10203);
    // Sixteen drills, 10201 to 10216, each get five stars under the key "<drill>_stars"; for
    // example, 10203_stars = 5.
    for (int drill = 1; drill <= 16; drill++) {
      App.setIntPreference((10200 + drill) + "_stars", 5);
    }

    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    MainFragment home = (MainFragment) activity.currentFragment;
    LinearLayout items = home.contentLayout;
    // Continue, the rate card, five items and settings.
    assertEquals(8, items.getChildCount());
    assertEquals(View.VISIBLE, items.getChildAt(0).getVisibility());
    assertEquals(home.rateAppCard, items.getChildAt(1));
    assertEquals(activity.getString(R.string.classic_mode),
        ((TextView) items.getChildAt(2).findViewById(R.id.title)).getText().toString());

    home.rateAppCard.findViewById(R.id.close).performClick();
    // Closing the card removes it at once, with no idle: the 8 children become 7.
    assertEquals(7, items.getChildCount());
    // The card is recorded as displayed under info_card_rate_the_app, and this record is what the
    // rebuild below has to respect.
    assertTrue(overlays.OverlayHelper.hasBeenDisplayed("info_card_rate_the_app"));
    // Rebuilding the items and updating the card again must still give 7 children, so a closed
    // card does not come back.
    home.rebuildHomeItems(false);
    home.updateRateAppCard();
    assertEquals(7, home.contentLayout.getChildCount());
  }

  @Test
  public void aboutScreenOpensTheStorePageToRate() {
    new App().attachContext(org.robolectric.RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.ABOUT, null);
    shadowOf(Looper.getMainLooper()).idle();
    AboutFragment about = (AboutFragment) activity.currentFragment;

    about.rootView.findViewById(R.id.about_rate_text_view).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    // The store address is built from the app's own package name, so it points at this app's page.
    assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());

    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.currentFragment instanceof MainFragment);
  }

  @Test
  public void aScreenTheHostWasGivenIsShownAgainWhenGoneBackTo() {
    new App().attachContext(org.robolectric.RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    // showFragment puts the about screen on the host directly, not through the bus, and back from
    // MAIN is expected to return to it.
    activity.showFragment(new AboutFragment());
    EventBus.getInstance().navigate(FragmentType.MAIN, null);
    shadowOf(Looper.getMainLooper()).idle();

    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.currentFragment instanceof AboutFragment);
  }
}
