/*
 * Builds the levels screen: three level rows, either in one list or split across two columns with
 * the third level on the right. onContentShown creates each row with a title, description, icon
 * and click listener, then fills in its progress. onPrepared2 refreshes the rows already added
 * when the option is 0 or 3, numbering them in the same order they were built. populateLevelItem
 * sizes a progress bar from the completion percentage and shows a badge only when the stored
 * five-star completion covers the whole level total. The level 1 image is preloaded, and so is the
 * level of the custom drill code when it is above 1.
 */
package com.zalberio.completetrainerapps.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;

import config.ConfigUtils;
import common.ImageLoader;
import common.ResourceUtils;
import levels.DrillCode;

public class LevelsFragment extends FlexibleSpaceFragment {
  /**
   * These fields are set in onContentShown; leftColumn stays null in the single-list layout, and
   * levelRows points at whichever column is receiving new rows.
   */
  public LinearLayout levelRows;
  public LinearLayout leftColumn;
  public LinearLayout rightColumn;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    rootView = inflateLayout(R.layout.flexible_scrollview_fragment, R.layout.levels_fragment, container);

    setupScrollableContent(false);
    showContent(0);

    return rootView;
  }

  @Override
  public final String getFragmentKey() {
    return "completemusicreadingtrainer";
  }

  @Override
  public final void onPrepared2(int option) {
    // Only options 0 and 3 refresh, and only once the fragment is attached and its content shown;
    // before then the row fields can still be null.
    if ((option == 0 || option == 3)
        && isAdded() && contentShown) {
      // With one list, children are numbered 1..n. With two columns, the right column continues
      // the count from the left, so left rows 1 and 2 and right row 3 match the order they were
      // built.
      if (leftColumn == null) {
        int level = 0;
        for (int i = 0; i < levelRows.getChildCount(); i++) {
          View levelItem = levelRows.getChildAt(i);
          level++;
          populateLevelItem(levelItem, level);
        }
      } else {
        int level = 0;
        for (int i = 0; i < leftColumn.getChildCount(); i++) {
          View levelItem = leftColumn.getChildAt(i);
          level++;
          populateLevelItem(levelItem, level);
        }
        for (int i = 0; i < rightColumn.getChildCount(); i++) {
          View levelItem = rightColumn.getChildAt(i);
          level++;
          populateLevelItem(levelItem, level);
        }
      }
    }
  }

  @Override
  public final void onContentShown() {
    // Finding R.id.level_rows means the single-list layout; otherwise the layout has separate left
    // and right columns, and filling starts with the left.
    View twoColumnsContainer = rootView.findViewById(R.id.level_rows);
    if (twoColumnsContainer != null) {
      levelRows = (LinearLayout) twoColumnsContainer;
    } else {
      leftColumn = rootView.findViewById(R.id.level_rows_left);
      rightColumn = rootView.findViewById(R.id.level_rows_right);
      levelRows = leftColumn;
    }

    String levelTitle = getResources().getString(R.string.level_description);
    String[] levels = getResources().getStringArray(R.array.levels);
    int level = 0;
    // Builds levels 1 to 3. level equals i before the increment, so the switch fires on the third
    // pass, which leaves levels 1 and 2 on the left and 3 on the right.
    for (int i = 0; i < 3; i++) {
      // the third level goes into the right column
      if (rightColumn != null && level == 2) {
        levelRows = rightColumn;
      }
      level++;
      String levelStr = String.format(levelTitle, level);
      // If the string array has fewer entries than levels, the description falls back to empty
      // text.
      String levelDesc = levels.length > i ? levels[i] : "";
      int levelIconResourceId =
          ResourceUtils.getIdentifier(
              "level" + level, "drawable");
      // The listener gets the zero-based index i, while the title and icon use the one-based
      // level.
      ItemClickListener levelClickHandler = new ItemClickListener(this, i, 4);
      // Inflated without attaching so the row can be filled first and then added explicitly at the
      // end of the pass.
      View levelItem = layoutInflater.inflate(R.layout.level_item, levelRows, false);
      ((TextView) levelItem.findViewById(R.id.level_title))
          .setText(levelStr);
      ((TextView) levelItem.findViewById(R.id.level_description))
          .setText(levelDesc);
      ((ImageView) levelItem.findViewById(R.id.level_item_image))
          .setImageResource(levelIconResourceId);
      levelItem.setOnClickListener(levelClickHandler);
      populateLevelItem(levelItem, level);
      levelRows.addView(levelItem);
    }

    // preload first level image
    ImageLoader.preloadImage(activity, "level1");

    // preload the image of the level of the custom drill code
    int customDrillCode = DrillCode.getCustomDrillCode();
    if (customDrillCode > 0) {
      // Integer division by 10000 gives the level; for example, 20503 gives 2 and preloads
      // "level2". Level 1 is skipped because it was already preloaded.
      int unlockedLevel = customDrillCode / 10000;
      if (unlockedLevel > 1) {
        ImageLoader.preloadImage(activity, "level" + unlockedLevel);
      }
    }
  }

  @Override
  public final void onClick(View v) {

  }

  public final void populateLevelItem(View levelItem, int level) {
    int whiteMainAccentColor = ResourceUtils.getLevelColor(level, activity);

    ImageView progressBackground = levelItem.findViewById(R.id.level_item_progress_background);

    // The declared pixel width of the background is the full-scale width of the progress bar.
    int maxProgressBarWidth = progressBackground.getLayoutParams().width;

    int levelCompletion = DrillCode.getLevelCompletion(level);
    ImageView progressBar = levelItem.findViewById(R.id.level_item_progress_bar);
    progressBar.setBackgroundColor(whiteMainAccentColor);
    ViewGroup.LayoutParams progressBarLayoutParams = progressBar.getLayoutParams();
    // Integer arithmetic truncates; for example, a 200 px maximum at 45% gives 90 px, and at 33%
    // gives 66 px.
    int progressBarWidth = maxProgressBarWidth * levelCompletion / 100;
    progressBarLayoutParams.width = progressBarWidth;
    progressBar.setLayoutParams(progressBarLayoutParams);

    ((TextView) levelItem.findViewById(R.id.level_item_progress_text)).setText(levelCompletion + "%");

    FrameLayout levelItemImage = levelItem.findViewById(R.id.level_item_image_frame);
    ImageView levelItemImageCheckedBadge = levelItem.findViewById(R.id.level_item_image_checked_badge);
    // Cleared on every call, so a refreshed row never keeps the foreground or checked badge from
    // an earlier pass.
    levelItemImage.setForeground(null);
    levelItemImageCheckedBadge.setVisibility(View.GONE);

    TextView supremeBadge = levelItem.findViewById(R.id.level_item_supreme_badge);

    // Sums the totals for drills 1 up to the level's drill count. For example, with a total of 40,
    // a stored count of 40 gives 100 and shows the badge, while 39 gives 97 and hides it. A zero
    // total leaves 0, so the badge stays hidden.
    int levelTotal = 0;
    for (int drillCode = 1; drillCode <= DrillCode.getDrillCount(level); drillCode++) {
      levelTotal += DrillCode.getDrillTotal(level, drillCode);
    }
    int levelCompletedTotal = 0;
    if (levelTotal != 0) {
      levelCompletedTotal = App.getSetting(ConfigUtils.levelKey(level, "_5stars_completion"), 0) * 100 / levelTotal;
    }
    boolean levelSupreme = levelCompletedTotal == 100;

    if (levelSupreme) {
      // Tints the badge background with the level's colour so it matches the progress bar.
      supremeBadge.getBackground().setColorFilter(whiteMainAccentColor, PorterDuff.Mode.SRC_IN);
    }
    supremeBadge.setVisibility(levelSupreme ? View.VISIBLE : View.GONE);
  }
}
