package com.zalberio.completetrainerapps.fragments;

/**
 * Work a screen posts for later (R8's group; kind says which): 1 shows the statistics loaded (the
 * graphs of the periods and a row per note, or the no-data text), 2 shows the arcade's help on
 * scores once (a one-time pop-up), 3 pull-to-refresh on again (the leaderboard back at its top), 4 fills the leaderboards' scores once the screen is laid out, 5 the sound banks' rows
 * follow their states again (a bank deleted).
 */
class DelayedActionRunnable implements Runnable {

  public final int kind;
  public final BaseFragment fragment;

  public DelayedActionRunnable(int kind, BaseFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (kind == 1) {
      showStatistics((StatisticsFragment) fragment);
    } else if (kind == 2) {
      if (fragment.isAdded()) {
        helpers.PopupHelper.show(fragment.activity, "overlay_helper_arcade_score", null, null);
      }
    } else if (kind == 3) {
      fragment.swipeRefreshLayout.setEnabled(true);
    } else if (kind == 4) {
      ((LeaderboardsFragment) fragment).populateScores();
    } else if (kind == 5) {
      ((SoundBanksFragment) fragment).refreshRows();
    }
  }

  /** The statistics loaded shown (the screen may have gone meanwhile: then nothing). */
  private static void showStatistics(StatisticsFragment f) {
    if (!f.y()) {
      return;
    }
    f.progressContainer.setVisibility(android.view.View.GONE);
    f.progressBar.setVisibility(android.view.View.GONE);
    java.util.ArrayList list = f.statisticsList;
    if (list == null || list.isEmpty() || (Integer) ((java.util.HashMap) list.get(0)).get("numberOfQuestions") <= 0) {
      f.noDataLabel.setVisibility(android.view.View.VISIBLE);
      return;
    }
    StatisticsFragment.populateGraphs(f, f.app.getAccentColor(), list);
    for (Object value : f.summaryStatistics.values()) {
      java.util.HashMap row = (java.util.HashMap) value;
      String name = com.zalberio.musictheory.Note.getName((Integer) row.get("note"), 0, (Integer) row.get("octave"),
          f.app.settings.noteNaming, true, "[", "]");
      StatisticsFragment.addResultRow(f, name, row);
    }
    f.showLegendForGraph(f.visibleGraph);
    f.resultsContainer.setVisibility(android.view.View.VISIBLE);
  }
}
