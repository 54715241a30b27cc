/*
 * Lays out single wizard pages the way the wizard shows them, then checks what their staffs hold
 * after looper time passes. A third test checks launching from the host instead. It navigates to
 * the first drill through the EventBus and steps the paused choreographer frame by frame. It then
 * checks that the started intent resolves, through the manifest, to WizardActivity, and that the
 * activity shows the first page's text.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.activities.WizardActivity;
import com.zalberio.completetrainerapps.displayonce.pages.Wizard_Drill_1_1_1_4;
import com.zalberio.completetrainerapps.displayonce.pages.Wizard_Drill_1_5_1_1;
import com.zalberio.completetrainerapps.widget.StaffView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wizard.WizardPage;

/** Pages of the older version's (B's) tutorial wizard, laid out and shown as the wizard does. */
@RunWith(RobolectricTestRunner.class)
public class WizardPagesTest {

  private ViewGroup show(Activity activity, WizardPage page) {
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    // Passing root with attachToRoot false gives the view layout params from the FrameLayout
    // without attaching it; addView attaches it next.
    ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(page.getLayoutId(), root, false);
    root.addView(view);
    // bindViews runs before onShown, so the page's views are bound when it starts filling its
    // staffs.
    page.bindViews(view);
    page.onShown(view, true);
    return view;
  }

  @Test
  public void clefPageSetsItsToggleStaffToTheClefsStartNote() {
    new App();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Wizard_Drill_1_5_1_1 page = new Wizard_Drill_1_5_1_1();
    ViewGroup view = show(activity, page);

    StaffView toggle = view.findViewById(0x7f0a04b5);
    assertEquals(4, toggle.clef);
    assertEquals("The bass clef", ((TextView) view.findViewById(0x7f0a04bb)).getText().toString());
    // The start note appears only after one second of looper time, not while the page is being
    // shown.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals("[6]", toggle.notes.toString());
  }

  @Test
  public void notesPageAddsItsNotesOneByOneWhileShown() {
    new App();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Wizard_Drill_1_1_1_4 page = new Wizard_Drill_1_1_1_4();
    ViewGroup view = show(activity, page);
    StaffView main = view.findViewById(0x7f0a04b4);
    StaffView toggle = view.findViewById(0x7f0a04b5);

    // Three seconds is long enough for the page's timed additions to put all five notes on the
    // main staff.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    assertEquals("[2, 3, 4, 5, 6]", main.notes.toString());

    // Hidden before the second staff's turn, the page adds nothing more.
    page.onHidden();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    assertEquals(0, toggle.getNumberOfNotes());
  }

  @Test
  public void theFirstDrillStartsItsWizardAsTheManifestDeclaresIt() {
    // With the choreographer paused and a 16 ms frame delay, frames are drawn only as the loop
    // below advances the clock: 60 steps of 16 ms, 960 ms in all.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    new App().attachContext(org.robolectric.RuntimeEnvironment.getApplication());
    CMRTActivity host = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    android.os.Bundle args = new android.os.Bundle();
    args.putInt("drillNumber", 10101);
    navigation.EventBus.getInstance().navigate(navigation.FragmentType.NOTE_READING, args);
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // resolveActivity looks the started intent up in the manifest, so this passes only if the
    // declared activity is WizardActivity.
    Intent wizard = shadowOf(host).getNextStartedActivity();
    assertEquals(WizardActivity.class.getName(), host.getPackageManager().resolveActivity(wizard, 0).activityInfo.name);
    WizardActivity shown = Robolectric.buildActivity(WizardActivity.class, wizard).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ArrayList<View> texts = new ArrayList<>();
    // Exactly one view in the wizard's window may contain this text.
    shown.getWindow().getDecorView().findViewsWithText(texts, "a staff of five lines", View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, texts.size());
    // The EventBus is a singleton, so its host and stack entries are reset here to keep them out
    // of later tests.
    navigation.EventBus.getInstance().host = null;
    ((common.ResourceUtils) navigation.EventBus.getInstance().stack).entries.clear();
  }
}
