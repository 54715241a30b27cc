/*
 * Checks the statistics screen against answers stored directly in StatsDatabase. The first test
 * stores four answers, opens the screen, and polls until the results container becomes visible. It
 * then checks the per-row percentage, average time and counts for the answers whose first argument
 * is 2, along with the seven-day percentage graph. The second test exports the store to a file in
 * Downloads, adds another answer, and imports the file. The count found afterwards shows that the
 * import replaced the store rather than adding to it.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.StatisticsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.StatsDatabase;
import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) statistics: the answers kept for the type chosen (a clef), by day and by note. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreenTest {

  @After
  public void clearNavigation() {
    // The shared EventBus host and back stack are cleared so the next test starts with no screens.
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  private static String text(ViewGroup row, int id) {
    // This reads a row's text view by id as a plain string.
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void theTrebleClefsAnswersShowByNote() throws InterruptedException {
    new App().attachContext(RuntimeEnvironment.getApplication());
    StatsDatabase store = StatsDatabase.getInstance(App.instance);
    store.addAnswer(2, 1, 4, true, 1000);
    store.addAnswer(2, 1, 4, false, 2000);
    store.addAnswer(2, 3, 4, true, 500);
    // This answer has 4 as its first argument, so it counts in neither of the rows checked below,
    // which leaves two rows.
    store.addAnswer(4, 3, 3, false, 900);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.STATISTICS, null);
    shadowOf(Looper.getMainLooper()).idle();
    StatisticsFragment statistics = (StatisticsFragment) activity.currentFragment;
    // The results are not shown right after navigation, so the loop sleeps 10 ms and idles the
    // looper up to 500 times until the container is visible.
    for (int i = 0; i < 500 && statistics.resultsContainer.getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(View.VISIBLE, statistics.resultsContainer.getVisibility());
    assertEquals(View.GONE, statistics.noDataLabel.getVisibility());
    assertEquals(2, statistics.resultsContainer.getChildCount());
    ViewGroup c4 = (ViewGroup) statistics.resultsContainer.getChildAt(0);
    // The first row holds the two answers stored with (2, 1, 4). One of the two is right, which
    // gives 50%, and the times 1000 and 2000 average to 1.500 s.
    assertEquals("50%", text(c4, R.id.results_row_percentage));
    assertEquals("1.500s", text(c4, R.id.results_row_time));
    assertEquals("1/2", text(c4, R.id.results_row_questions));
    assertEquals("1/1", text((ViewGroup) statistics.resultsContainer.getChildAt(1), R.id.results_row_questions));
    // The last 7 days, one point a day: today's is the last, 2 of 3 right.
    assertEquals(7, statistics.percentageGraph.seriesValues.get(0).size());
    // The value is 2 right out of the 3 answers with first argument 2, so 2/3 of 100, or 200/3
    // (about 66.67). The day at index 0 has no answers and reads -1.
    assertEquals(200f / 3, statistics.percentageGraph.seriesValues.get(0).get(6), 0.01f);
    assertEquals(-1f, statistics.percentageGraph.seriesValues.get(0).get(0), 0f);
  }

  @Test
  public void anExportedFileIsImportedInPlaceOfTheStore() throws Exception {
    new App().attachContext(RuntimeEnvironment.getApplication());
    StatsDatabase store = StatsDatabase.getInstance(App.instance);
    store.addAnswer(2, 1, 4, true, 1000);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.STATISTICS, null);
    shadowOf(Looper.getMainLooper()).idle();
    StatisticsFragment statistics = (StatisticsFragment) activity.currentFragment;
    // Calling run() directly does the export on the test thread, so the file already exists when
    // the Downloads folder is listed.
    statistics.new ExportDatabaseThread().run();
    java.io.File[] exported = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        .listFiles((dir, name) -> name.startsWith("CompleteMusicReadingTrainerStatistics-"));
    assertEquals(1, exported.length);

    // This answer is added after the export, so it is missing from the exported file.
    store.addAnswer(2, 3, 4, false, 800);
    statistics.new ImportDatabaseThread(android.net.Uri.fromFile(exported[0])).run();
    // The window reaches 60 s on each side of now. A count of 1 means the answer added after the
    // export is gone, so the import replaced the store's contents.
    assertEquals(1, (int) StatsDatabase.getInstance(App.instance).getStatistics(2, System.currentTimeMillis() - 60000, System.currentTimeMillis() + 60000).get(0).get("numberOfQuestions"));
  }
}
