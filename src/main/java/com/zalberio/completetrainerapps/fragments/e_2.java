package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import com.zalberio.completemusicreadingtrainer.R;

/**
 * The results screen's rows of statistics, clicked (R8's group; kind says which row): a row opens
 * its helper text (toggleDetailsItem; the open one closes): 14 stars, 15 score, 1 time bonus,
 * 2 total score, 3 best beaten, 4 best standing, 5 right answers, 6 right answers needed, 7 fastest,
 * 0 slowest, 8 average time, 9 average for the best, 10 average needed; 11, 12, 13 the answers by
 * clef and note switch between bars and numbers.
 */
class e_2 implements View.OnClickListener {

  private static final int[] HELPERS = {R.id.stats_slowest_helper, R.id.stats_time_bonus_helper, R.id.stats_total_score_helper,
      R.id.stats_best_helper, R.id.stats_best_previous_helper, R.id.stats_correct_helper, R.id.stats_correct_best_helper,
      R.id.stats_fastest_helper, R.id.stats_average_helper, R.id.stats_avg_best_helper, R.id.stats_avg_required_helper,
      0, 0, 0, R.id.stats_stars_helper, R.id.stats_score_helper};

  public final DrillResultsFragment fragment;
  public final int kind;

  public e_2(DrillResultsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind >= 11 && kind <= 13) {
      fragment.setStatisticsAsNumbers(!fragment.displayingStatisticsAsNumbers);
    } else {
      fragment.toggleDetailsItem(HELPERS[kind]);
    }
  }
}
