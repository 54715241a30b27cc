/*
 * Builds the invalid-installation activity and checks that its get-app button starts a view intent
 * for this app's own store page.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalberio.completetrainerapps.activities.InvalidInstallationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's (B's) invalid-installation screen and its get-app button. */
@RunWith(RobolectricTestRunner.class)
public class InvalidInstallationActivityTest {

  @Test
  public void getAppOpensTheAppsStorePage() {
    InvalidInstallationActivity activity =
        Robolectric.buildActivity(InvalidInstallationActivity.class).setup().get();
    activity.findViewById(R.id.invalidInstallation_getApp).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The expected market address is built from getPackageName, so the check holds under any
    // application id.
    assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
  }
}
