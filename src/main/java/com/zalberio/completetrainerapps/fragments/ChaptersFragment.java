/*
 * Shows one card per chapter of a level read from the fragment arguments. Each card carries the
 * chapter number, a name from a per-level string array, a progress bar with a percentage, and a
 * finished badge. Cards go into one LinearLayout or are split across two. bindChapterCard fills
 * the progress part both when a card is created and when onPrepared2 refreshes the existing cards
 * in creation order.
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

import com.zalberio.completemusicreadingtrainer.R;
import levels.DrillCode;
import text.StringUtils;
import utils.ResourceUtils;

public class ChaptersFragment extends FlexibleSpaceFragment
{
  public int level;
  /**
   * firstColumn is the column currently receiving cards. secondColumn and thirdColumn are the two
   * columns of the split layout; they stay null with a single cards_container, which onPrepared2
   * checks.
   */
  public LinearLayout firstColumn, secondColumn, thirdColumn;
  public int progressColor;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      level = args.getInt("level", 1);
    } else {
      level = 1;
    }

    rootView = inflateLayoutWithToolbar(2131558506, 2131558522, container, ResourceUtils.getToolbarColor(level, activity));
    progressColor = ResourceUtils.getProgressColor(level, activity);
    setupScrollableContent(false);
    showContent(0);

    return rootView;
  }

  @Override
  public final String getFragmentKey()
  {
    // Reads the arguments again rather than the level field, so the key is available before
    // onCreateView has set that field.
    Bundle args = getArguments();
    int level;
    if (args != null) {
      level = args.getInt("level", 1);
    } else {
      level = 1;
    }
    return StringUtils.formatNumber(level, "level");
  }

  @Override
  public final String getTitleText()
  {
    return String.format(getResources().getString(2131952635), level);
  }

  @Override
  public final void onClick(View view) {}

  @Override
  public final void onContentShown()
  {
    View fallbackContainer = rootView.findViewById(R.id.cards_container);
    if (fallbackContainer != null) {
      firstColumn = (LinearLayout) fallbackContainer;
    } else {
      secondColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_1);
      thirdColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_2);
      firstColumn = secondColumn;
    }

    // The names array is looked up by a name built from the level, such as l2_chapters for level
    // 2. A 0 id leaves every chapter name empty.
    int resourceId = ResourceUtils.getResourceId("l" + level + "_chapters", "array");
    String header = getResources().getString(2131951869);
    String[] chapters = null;
    if (resourceId != 0) {
      chapters = getResources().getStringArray(resourceId);
    }

    int chapterCount = DrillCode.getChapterCount(level);
    for (int i = 0; i < chapterCount; i++) {
      // The switch to the second column happens at (count + 1) / 2, so the first column gets the
      // extra card on odd counts. For example, 7 chapters put 1 to 4 on the left and 5 to 7 on the
      // right.
      if (thirdColumn != null && i == (chapterCount + 1) / 2) {
        firstColumn = thirdColumn;
      }

      int chapterNumber = i + 1;
      String chapterTitle = String.format(header, String.valueOf(chapterNumber));

      String chapterName = "";
      if (chapters != null && chapters.length > i) {
        chapterName = chapters[i];
      }

      // The click listener receives the zero-based index i, while the progress binding uses the
      // 1-based chapter number.
      ItemClickListener listener = new ItemClickListener(this, i, 0);
      View card = layoutInflater.inflate(2131558441, firstColumn, false);
      ((TextView) card.findViewById(R.id.card_chapter_title)).setText(chapterTitle + "\u00a0");
      ((TextView) card.findViewById(R.id.card_name)).setText(chapterName);
      card.setOnClickListener(listener);
      bindChapterCard(card, chapterNumber);
      firstColumn.addView(card);
    }
  }

  public final void bindChapterCard(View view, int chapter) {
    // The bar width comes from the background's layout width. A 300 px background at 45 percent
    // gives 300 * 45 / 100 = 135 px, with integer division dropping any fraction.
    int maxWidth = ((ImageView) view.findViewById(R.id.card_progress_bg)).getLayoutParams().width;
    int percent = DrillCode.getChapterPercent(level, chapter);

    ImageView progress = (ImageView) view.findViewById(R.id.card_progress_fg);
    progress.setBackgroundColor(progressColor);
    ViewGroup.LayoutParams params = progress.getLayoutParams();
    params.width = maxWidth * percent / 100;
    progress.setLayoutParams(params);
    ((TextView) view.findViewById(R.id.card_progress_percent)).setText(percent + "%");

    FrameLayout cardContent = (FrameLayout) view.findViewById(R.id.card_content);
    cardContent.setForeground(null);
    view.findViewById(R.id.card_lock_icon).setVisibility(View.GONE);

    // A chapter counts as finished only at a score of exactly 100. Only then is the badge
    // background recolored with the level's progress color.
    boolean completed = DrillCode.getChapterScore(level, chapter) == 100;
    TextView pass = (TextView) view.findViewById(R.id.card_chapter_finished);
    if (completed) {
      pass.getBackground().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }
    pass.setVisibility(completed ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void onPrepared2(int preparationResult)
  {
    // Refreshes only for preparation results 0 and 3, and only once the cards have been shown.
    if ((preparationResult == 0 ||
        preparationResult == 3)) {
      if (isAdded() && contentShown) {
        // In a single column, getChildAt(i++) makes i the 1-based chapter. In the split layout,
        // chapter keeps counting from the second column into the third, matching the order cards
        // were added.
        if (secondColumn == null) {
          for (int i = 0; i < firstColumn.getChildCount(); ) {
            View card = firstColumn.getChildAt(i++);
            bindChapterCard(card, i);
          }
        } else {
          int chapter = 0;
          for (int i = 0; i < secondColumn.getChildCount(); ) {
            View card = secondColumn.getChildAt(i++);
            bindChapterCard(card, ++chapter);
          }
          for (int i = 0; i < thirdColumn.getChildCount(); ) {
            View card = thirdColumn.getChildAt(i++);
            bindChapterCard(card, ++chapter);
          }
        }
      }
    }
  }
}
