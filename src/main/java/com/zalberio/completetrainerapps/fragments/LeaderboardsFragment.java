/*
 * Shows the leaderboards screen: the total score and one row for each drill, drawn over a
 * background image chosen by orientation and screen width. The content stays invisible until the
 * background load ends, and either outcome reveals it. If scrollValue is positive, the scores are
 * filled at once. Otherwise they are filled only when the current navigation entry is ready; when
 * it is not, a runnable is posted to the root view instead. populateScores reads every value from
 * ScoreStore and attaches click listeners to the total row and to each drill row.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;

import java.text.NumberFormat;

import common.ImageLoadCallback;
import common.ImageLoader;
import common.ResourceUtils;
import scores.ScoreStore;
import navigation.EventBus;
import navigation.NavEntry;
import text.PathBuilder;
import ui.ViewUtils;

public class LeaderboardsFragment extends FlexibleSpaceFragment {
  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    rootView = inflateLayoutWithToolbar(R.layout.flexible_scrollview_fragment, R.layout.leaderboards_fragment,
        container, ViewUtils.resolveAttribute(R.attr.background, activity));

    setupViews();
    extraView = rootView.findViewById(R.id.extra_background_image);
    extraView.setVisibility(View.VISIBLE);
    contentView.setBackground(null);
    contentView.setVisibility(View.INVISIBLE);

    // Suffix example: landscape at 720dp wide gives "_land_sw600dp"; portrait below 600dp gives an
    // empty suffix, so the base image name is used.
    String extra = "";
    if (activity.screenInfo.isLandscape()) {
      extra += "_land";
    }
    if (activity.screenInfo.getWidthDp() >= 600) {
      extra += "_sw600dp";
    }

    ImageLoader.loadImage(
        PathBuilder.concat("leaderboards_background", extra, ".jpg"),
        (ImageView)rootView.findViewById(R.id.extra_background_image),
        new ImageLoadCallback() {
          @Override
          public void onSuccess() {
            contentView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onFailure() {
            contentView.setVisibility(View.VISIBLE);
          }
        });

    // A positive scrollValue fills the scores immediately without checking the navigation entry.
    if (scrollValue <= 0) {
      NavEntry currentNavEntry = ((ResourceUtils) EventBus.getInstance().handler).getCurrentNavEntry();
      if (currentNavEntry != null && currentNavEntry.ready) {
        populateScores();
      } else {
        // Defer until the current navigation entry is ready
        rootView.post(new DelayedActionRunnable(4, this));
      }
    } else {
      populateScores();
    }

    return rootView;
  }

  @Override
  public final String getSubtitle() {
    // The subtitle uses String.valueOf, so the total appears as plain digits, unlike the
    // locale-formatted total shown in the score rows.
    return String.format(getResources().getString(R.string.leaderboards_score_subtitle), String.valueOf(ScoreStore.getTotalScore()));
  }

  public final void populateScores() {
    // Returns early once the fragment is detached, because getResources would throw there.
    if (!isAdded()) {
      return;
    }

    Resources resources = getResources();

    NumberFormat numberFormat;

    // The scores layout is inflated and attached to a different container per orientation; every
    // call adds another copy of it.
    if (activity.screenInfo.isLandscape()) {
      ViewGroup scoreContainer = rootView.findViewById(R.id.leaderboards_container);
      layoutInflater.inflate(R.layout.leaderboards_scores, scoreContainer, true);
    } else {
      ViewGroup scoreContainer = rootView.findViewById(R.id.content_container);
      layoutInflater.inflate(R.layout.leaderboards_scores, scoreContainer, true);
    }

    // The title is first set with an empty score. It is replaced by a bolded, formatted score only
    // when the total is above zero, so a zero total shows the label alone.
    String total = String.format(resources.getString(R.string.leaderboards_total_score), "");
    ((TextView) rootView.findViewById(R.id.total_score_title)).setText(Html.fromHtml(total));

    int totalScore = ScoreStore.getTotalScore();
    numberFormat = NumberFormat.getNumberInstance(getResources().getConfiguration().locale);
    String scoreStr = numberFormat.format(totalScore);

    if (totalScore > 0) {
      ((TextView) rootView.findViewById(R.id.total_score_title))
          .setText(Html.fromHtml(String.format(resources.getString(R.string.leaderboards_total_score), PathBuilder.concat("<b>", scoreStr, "</b>"))));
    }

    rootView.findViewById(R.id.total_score_row).setOnClickListener(new FragmentClickListener(this, 2));

    // Covers drill codes 1 to 19 and finds each row by the resource name "drillN_score". Rows the
    // layout lacks are skipped, and a score of zero or below shows blank. For example, drill 7
    // with 1234 in a US locale shows "1,234".
    for (int drillCode = 1; drillCode <= 19; drillCode++) {
      int score = ScoreStore.getDrillScore(drillCode);

      numberFormat = NumberFormat.getNumberInstance(getResources().getConfiguration().locale);
      scoreStr = numberFormat.format(score);

      View singleRecordRow = rootView.findViewById(ResourceUtils.getIdentifier("drill" + drillCode + "_score", "id"));
      if (singleRecordRow != null) {
        if (score > 0) {
          ((TextView) singleRecordRow).setText(scoreStr);
        } else {
          ((TextView) singleRecordRow).setText("");
        }

        // Each row's listener carries its own drill code, so a click can identify which drill was
        // tapped.
        singleRecordRow.setOnClickListener(new ItemClickListener(this, drillCode, 3));
      }
    }
  }

  @Override
  public final boolean isAboutScreen() {
    return true;
  }
}
