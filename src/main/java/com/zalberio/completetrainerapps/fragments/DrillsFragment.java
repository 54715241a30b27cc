/*
 * Lists the drills of one chapter of one level, both taken from the fragment arguments. Each card
 * shows a label, a title and icon shared by the whole chapter, a localized description, a
 * five-star rating, a star count and a lock state. All per-drill values come from the integer code
 * DrillCode returns for level, chapter and drill. Chapters with more than 15 drills on a large
 * tablet use a RecyclerView of DrillCardItem objects built at once. Otherwise cards are inflated
 * into one or two columns through bindDrillCard, and onPrepared2 later rebinds only their stars
 * and lock state in creation order.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.drill.DrillConfig;
import adapters.CardAdapter;
import adapters.DrillCardItem;
import levels.DrillCode;
import text.StringUtils;
import ui.ViewUtils;
import utils.LogTags;
import utils.ResourceUtils;
import utils.SystemInfo;

import java.util.ArrayList;

public class DrillsFragment extends FlexibleSpaceFragment
{
  public int level;
  public int chapter;
  /**
   * firstColumn is the column currently receiving cards. secondColumn and thirdColumn are the two
   * split columns; they stay null with a single cards_container, which onPrepared2 checks to pick
   * its walk.
   */
  public LinearLayout firstColumn, secondColumn, thirdColumn;
  public int progressColor;
  public boolean useRecyclerLayout;
  public ArrayList drillItems;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      level = args.getInt("level", 1);
      chapter = args.getInt("chapter", 1);
    } else {
      level = 1;
      chapter = 1;
    }

    String str = LogTags.tag;

    // The recycler layout needs all three conditions: 16 drills on a large-screen tablet
    // qualifies, 15 does not.
    useRecyclerLayout = DrillCode.getDrillCount(level, chapter) > 15 && activity.screenUtils.isLargeScreen() && ViewUtils.isTablet();

    rootView = inflateLayoutWithToolbar(
        useRecyclerLayout ? 2131558507 : 2131558506,
        useRecyclerLayout ? 0 : 2131558522,
        container,
        ResourceUtils.getToolbarColor(level, activity)
    );
    progressColor = ResourceUtils.getProgressColor(level, activity);
    setupScrollableContent(useRecyclerLayout);

    // In the recycler layout, the RecyclerView's top padding grows by a dimension over its
    // existing value and its sides and bottom are set. onContentShown then runs at once to fill
    // drillItems.
    if (useRecyclerLayout) {
      drillItems = new ArrayList();
      int horizontalPadding = activity.getResources().getDimensionPixelSize(2131165865);
      recyclerView.setPadding(horizontalPadding, activity.getResources().getDimensionPixelSize(2131165868) + recyclerView.getPaddingTop(), horizontalPadding, activity.getResources().getDimensionPixelSize(2131165866));

      SystemInfo.configure(
          recyclerView,
          "RecyclerView",
          true,
          false,
          true,
          true
      );
      onContentShown();
    } else {
      showContent(0);
    }

    return rootView;
  }

  @Override
  public final String getFragmentKey()
  {
    // Only the level goes into the key, so drill screens of different chapters in one level
    // produce the same key.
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
  public final String getSubtitleHtml()
  {
    // The level text goes in the subtitle and the chapter text in the title.
    return String.format(getResources().getString(2131952635), level);
  }

  @Override
  public final String getTitleText()
  {
    return String.format(getResources().getString(2131951869), String.valueOf(chapter));
  }

  @Override
  public final void onClick(View view) {}

  @Override
  public final void onContentShown()
  {
    if (!useRecyclerLayout) {
      View fallbackContainer = rootView.findViewById(R.id.cards_container);
      if (fallbackContainer != null) {
        firstColumn = (LinearLayout) fallbackContainer;
      } else {
        secondColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_1);
        thirdColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_2);
        firstColumn = secondColumn;
      }
    }

    int drillCount = DrillCode.getDrillCount(level, chapter);
    // One title and one drawable are fetched for the whole chapter, so every drill card in it
    // shows the same name and icon.
    String level2Description = DrillConfig.getDrillTitle(level, chapter, serviceLocator.config.variant, activity);
    int level2Drawable = DrillConfig.getDrillDrawable(level, chapter);
    // The description array name is built from level and chapter, for example l2_c3_drills. If no
    // such array exists, every description is empty.
    String resourceName = "l" + level + "_c" + chapter + "_drills";
    int resourceId = ResourceUtils.getResourceId(resourceName, "array");

    String[] description = null;
    if (resourceId != 0) {
      description = getResources().getStringArray(resourceId);
    }

    if (description != null) {
      int language = serviceLocator.config.language;
      // Descriptions are rewritten in place for the configured language before any card uses them.
      for (int i = 0; i < description.length; i++) {
        description[i] = ResourceUtils.localize(language, description[i]);
      }
    }

    String[] name = new String[drillCount];
    for (int i = 1; i <= drillCount; i++) {
      name[i - 1] = level2Description;
    }

    int[] icon = new int[drillCount];
    for (int i = 1; i <= drillCount; i++) {
      icon[i - 1] = level2Drawable;
    }

    for (int i = 0; i < drillCount; i++) {
      // The split point (count + 1) / 2 gives the first column the extra card. For example, 9
      // drills put 1 to 5 on the left and 6 to 9 on the right.
      if (thirdColumn != null && i == (drillCount + 1) / 2) {
        firstColumn = thirdColumn;
      }

      int drill = i + 1;
      String drillTitle = name[i];
      String description2 = description != null && description.length > i ? description[i] : "";
      int drillIcon = icon[i];
      // The listener gets the 1-based drill number with mode 2.
      ItemClickListener listener = new ItemClickListener(this, drill, 2);

      ViewGroup container = firstColumn;

      // The rating, the star count and the lock state (through isUnlocked) are all read from this
      // one code.
      int code = DrillCode.getDrillCode(level, chapter, drill);
      int result = DrillCode.getDrillRating(code);
      int score = DrillCode.getDrillStars(code);

      String drillLabel = String.format(getResources().getString(2131952170), String.valueOf(drill)) + "\u00a0";
      if (useRecyclerLayout) {
        ArrayList list = drillItems;
        int starColor = progressColor;
        boolean isUnlocked = isUnlocked(code);
        DrillCardItem item = new DrillCardItem();
        item.title = drillLabel;
        item.name = drillTitle;
        item.subtitle = description2;
        item.stars = result;
        item.totalStars = score;
        item.icon = drillIcon;
        item.starColor = starColor;
        item.listener = listener;
        item.unlocked = isUnlocked;
        list.add(item);
      } else {
        View card = layoutInflater.inflate(2131558454, container, false);
        bindDrillCard(
            card,
            drillLabel,
            drillTitle,
            description2,
            result,
            score,
            drillIcon,
            progressColor,
            listener,
            isUnlocked(code),
            false,
            getContext()
        );
        container.addView(card);
      }
    }

    if (useRecyclerLayout) {
      ArrayList list = drillItems;
      CardAdapter adapter = new CardAdapter(list, 1);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * A drill is open for premium users, or when its code marks it as a free drill.
   */
  public final boolean isUnlocked(int code) {
    return serviceLocator.user.isPremium || DrillCode.isFreeDrill(code);
  }

  @Override
  public final void onPrepared2(int preparationResult)
  {
    // Only the column layout is refreshed, for preparation results 0, 1 and 3, and only once the
    // cards have been shown.
    if (!useRecyclerLayout && (preparationResult == 0
        || preparationResult == 3
        || preparationResult == 1)) {
      if (isAdded() && contentShown) {
        // In a single column, getChildAt(i++) makes i the 1-based drill. In the split layout,
        // drill keeps counting from the second column into the third, matching the order cards
        // were added.
        if (secondColumn == null) {
          for (int i = 0; i < firstColumn.getChildCount(); ) {
            View card = firstColumn.getChildAt(i++);
            bindDrillView(card, i);
          }
        } else {
          int drill = 0;
          for (int i = 0; i < secondColumn.getChildCount(); ) {
            View card = secondColumn.getChildAt(i++);
            bindDrillView(card, ++drill);
          }
          for (int i = 0; i < thirdColumn.getChildCount(); ) {
            View card = thirdColumn.getChildAt(i++);
            bindDrillView(card, ++drill);
          }
        }
      }
    }
  }

  /**
   * Recomputes the code so a refresh picks up new progress. Passing true for keepClickListenerSame
   * means only stars, count and lock state change.
   */
  public final void bindDrillView(View view, int drill) {
    int code = DrillCode.getDrillCode(level, chapter, drill);
    bindDrillCard(view, null, null, null, DrillCode.getDrillRating(code), DrillCode.getDrillStars(code), 0, progressColor, null, isUnlocked(code), true, getContext());
  }

  /**
   * When keepClickListenerSame is false, the texts, the icon and the card listener are set. The
   * five stars, the count text and the lock state are set on every call.
   */
  public static void bindDrillCard(View view, String title, String name, String description, int result, int score, int icon, int starColor, ItemClickListener listener, boolean unlocked, boolean keepClickListenerSame, Context context)
  {
    if (!keepClickListenerSame) {
      ((TextView) view.findViewById(R.id.card_title)).setText(title);
      ((TextView) view.findViewById(R.id.card_name)).setText(name);
      ((TextView) view.findViewById(R.id.card_subtitle)).setText(ResourceUtils.getFormatter().format(description, false));

      ImageView imageView = (ImageView) view.findViewById(R.id.card_icon);
      imageView.setImageResource(icon);
      int tint = ViewUtils.getThemeAttr(2130968632, context);
      if (tint != 0) {
        ViewUtils.setTint(imageView, tint);
      }
      view.setOnClickListener(listener);
    }

    // Star views are found by resource name, card_star1 to card_star5, and stars up to result are
    // filled. A result of 3 fills stars 1 to 3 with starColor and leaves 4 and 5 empty.
    for (int s = 1; s <= 5; s++) {
      ImageView star = (ImageView) view.findViewById(ResourceUtils.getResourceId("card_star" + s, "id"));
      if (result >= s) {
        star.setImageResource(2131231067);
        ViewUtils.setTint(star, starColor);
      } else {
        star.setImageResource(2131231066);
        // An empty star takes the themed tint when the attribute resolves to a nonzero value;
        // otherwise its color filter is removed.
        int tint = ViewUtils.getThemeAttr(2130968633, context);
        if (tint != 0) {
          ViewUtils.setTint(star, tint);
        } else {
          star.setColorFilter(null);
        }
      }
    }

    // A score of 0 shows a fixed string instead of the number.
    String starsText = score > 0 ? StringUtils.formatNumber(score, "") : context.getResources().getString(2131952839);
    ((TextView) view.findViewById(R.id.card_stars)).setText(starsText);

    FrameLayout cardContent = (FrameLayout) view.findViewById(R.id.card_content);
    // Both branches set the foreground and lock icon explicitly because refreshes reuse the same
    // view. A drill unlocked since its last bind therefore loses the overlay.
    if (unlocked) {
      cardContent.setForeground(null);
      view.findViewById(R.id.card_lock_icon).setVisibility(View.GONE);
      return;
    }
    // Locked card: overlay a foreground and show the lock icon
    Resources resources = context.getResources();
    int foreground = ViewUtils.getThemeResource(2130968722, context);
    ThreadLocal threadLocal = J.n_2.a;
    cardContent.setForeground(J.i.a(resources, foreground, null));
    ImageView lockIcon = (ImageView) view.findViewById(R.id.card_lock_icon);
    lockIcon.setVisibility(View.VISIBLE);
    int tint = ViewUtils.getThemeAttr(2130968634, context);
    if (tint != 0) {
      ViewUtils.setTint(lockIcon, tint);
    }
  }
}
