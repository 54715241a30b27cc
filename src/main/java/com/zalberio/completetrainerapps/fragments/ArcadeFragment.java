/*
 * Builds the arcade screen, with one card for each of 19 levels. Each card shows a label, a name,
 * a description, a star count, an icon and a lock state. On a large-screen tablet, onCreateView
 * uses a RecyclerView fed with ArcadeCardItem objects and builds them at once by calling
 * onContentShown; otherwise the cards are inflated into one or two LinearLayout columns. Column
 * cards are filled through the static bindCardView. Later, onPrepared2 walks those cards in the
 * order they were added and rewrites only their stars and lock state. The action label shows the
 * total star count and navigates when clicked.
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

import com.zalberio.completetrainerapps.CMRTActivity;
import com.zalberio.completemusicreadingtrainer.R;
import adapters.ArcadeCardItem;
import adapters.CardAdapter;
import overlays.OverlayHelper;
import stats.StarProgress;
import text.StringUtils;
import ui.ViewUtils;
import utils.LogTags;
import utils.ResourceUtils;
import utils.SystemInfo;

import java.util.ArrayList;

public class ArcadeFragment extends FlexibleSpaceFragment
{
  /**
   * currentContainer is the column receiving cards. firstColumn and secondColumn stay null when
   * the layout has a single cards_container, and onPrepared2 checks firstColumn to tell the two
   * layouts apart.
   */
  public LinearLayout currentContainer, firstColumn, secondColumn;
  public ArrayList cardItems;
  public boolean useRecyclerLayout;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);

    String str = LogTags.tag;

    // Both checks must hold for the recycler layout. The result picks the inflated layout, decides
    // whether onContentShown runs now, and decides whether onPrepared2 refreshes anything.
    useRecyclerLayout = activity.screenUtils.isLargeScreen() && ViewUtils.isTablet();

    rootView = inflateLayoutWithToolbar(
        useRecyclerLayout ? 2131558507 : 2131558506,
        useRecyclerLayout ? 0 : 2131558522,
        container,
        ViewUtils.getThemeAttr(2130968587, activity)
    );
    setupScrollableContent(useRecyclerLayout);
    setActionLabel(String.format(getResources().getString(2131953043),
        String.valueOf(StarProgress.getTotalStars())), this);

    // In the recycler layout, the RecyclerView's top padding grows by a dimension on top of what
    // it already has, its sides and bottom are set, and onContentShown is called straight away to
    // fill cardItems. The column layout goes through showContent(0) instead.
    if (useRecyclerLayout) {
      cardItems = new ArrayList();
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
  public final String getSubtitle()
  {
    return String.format(getResources().getString(2131953052),
        String.valueOf(StarProgress.getTotalStars()));
  }

  @Override
  public final void onClick(View view)
  {
    if (isAdded()) {
      int id = view.getId();
      if (id == R.id.action_label) {
        CMRTActivity.navigate(0);
      }
    }
  }

  @Override
  public final void onContentShown()
  {
    if (!useRecyclerLayout) {
      // A layout with a single cards_container puts every card in one column. Otherwise cards
      // start in the first of two columns and move to the second part way through.
      View fallbackContainer = rootView.findViewById(R.id.cards_container);
      if (fallbackContainer != null) {
        currentContainer = (LinearLayout) fallbackContainer;
      } else {
        firstColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_1);
        secondColumn = (LinearLayout) rootView.findViewById(R.id.cards_container_2);
        currentContainer = firstColumn;
      }
    }

    String[] description = getResources().getStringArray(2130903043);

    // Names and icons follow the same per-level pattern. Levels 1, 3, 6, 9, 13, 15 and 17 each get
    // a translated note name and their own icon, levels 5, 8, 11, 12 and 19 share one string and
    // icon, and every other level shares another.
    String[] name = new String[19];
    for (int i = 1; i <= 19; i++) {
      int variant = serviceLocator.config.variant;
      Resources res = activity.getResources();

      name[i - 1] = i == 1 ?
          ViewUtils.translate(ResourceUtils.getNoteName(res, 2)) :
          i == 3 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 4)) :
              i == 6 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 8)) :
                  i == 9 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 9)) :
                      i == 13 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 6)) :
                          i == 15 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 7)) :
                              i == 17 ? ViewUtils.translate(ResourceUtils.getNoteName(res, 3)) :
                                  ((i==5 || i==8 || i==11 || i==12 || i==19) ? res.getString(2131952217) : res.getString(2131952216));
    }

    int[] icon = new int[19];
    for (int i = 1; i <= 19; i++) {
      icon[i - 1] = i == 1 ?
          2131230967 :
          i == 3 ? 2131230966 :
              i == 6 ? 2131230963 :
                  i == 9 ? 2131230964 :
                      i == 13 ? 2131230961 :
                          i == 15 ? 2131230962 :
                              i == 17 ? 2131230965 :
                                  ((i==5 || i==8 || i==11 || i==12 || i==19) ? 2131230969 : 2131230968);
    }

    for (int i = 0; i < 19; i++) {
      // The switch point is half the description array length, rounded down. With 19 descriptions
      // it is index 9, so levels 1 to 9 go in the first column and 10 to 19 in the second.
      if (secondColumn != null && i == description.length / 2) {
        currentContainer = secondColumn;
      }

      int level = i + 1;
      String levelTitle = name[i];
      // Levels past the end of the description array get an empty description instead of an index
      // error.
      String description2 = description.length > i ? description[i] : "";
      int levelIcon = icon[i];
      // Each card gets two listeners for the same level: mode 0 for the card itself and mode 1 for
      // its stars area.
      CardClickListener listener = new CardClickListener(this, level, 0);
      CardClickListener starsListener = new CardClickListener(this, level, 1);

      ViewGroup container = currentContainer;
      String levelLabel = String.format(getResources().getString(2131951837), level) + "\u00a0";
      if (useRecyclerLayout) {
        ArrayList list = cardItems;
        int stars = StarProgress.getStars(level);
        // Only level 1 is open without premium. The same rule is repeated in the column branch and
        // in refreshCardStars.
        boolean isUnlocked = level == 1 || serviceLocator.user.isPremium;
        ArcadeCardItem item = new ArcadeCardItem();
        item.title = levelLabel;
        item.name = levelTitle;
        item.subtitle = description2;
        item.count = stars;
        item.icon = levelIcon;
        item.onClick = listener;
        item.onStarClick = starsListener;
        item.unlocked = isUnlocked;
        list.add(item);
      } else {
        View card = layoutInflater.inflate(2131558452, container, false);
        bindCardView(
            card,
            levelLabel,
            levelTitle,
            description2,
            StarProgress.getStars(level),
            levelIcon,
            listener,
            starsListener,
            level == 1 || serviceLocator.user.isPremium,
            false,
            getContext()
        );
        container.addView(card);
      }
    }

    if (useRecyclerLayout) {
      ArrayList list = cardItems;
      CardAdapter adapter = new CardAdapter(list, 0);
      recyclerView.setAdapter(adapter);
    }

    // The score overlay is offered only when there is at least one star and the overlay has not
    // been shown before. Posting to rootView runs it later on the UI thread rather than inside
    // this method.
    if (isAdded() && StarProgress.getTotalStars() > 0 && !OverlayHelper.wasShown("overlay_helper_arcade_score")) {
      clearScrollState();
      rootView.post(new DelayedActionRunnable(2, this));
    }
  }

  @Override
  public final void onPrepared2(int preparationResult)
  {
    // Only the column layout is refreshed, and only for preparation results 0, 1 and 3. Recycler
    // items keep the star counts read when they were built.
    if (!useRecyclerLayout && (preparationResult == 0
        || preparationResult == 3
        || preparationResult == 1)) {
      if (isAdded()) {
        setActionLabel(String.format(getResources().getString(2131953043),
            String.valueOf(StarProgress.getTotalStars())), this);
        if (contentShown) {
          if (firstColumn == null) {
            // getChildAt(i++) increments i before refreshCardStars sees it, so i is the 1-based
            // level: child 0 refreshes level 1.
            for (int i = 0; i < currentContainer.getChildCount(); ) {
              View card = currentContainer.getChildAt(i++);
              refreshCardStars(card, i);
            }
          } else {
            // level keeps counting across both columns, matching the order of onContentShown. With
            // 9 cards in the first column, the second column's first card is level 10.
            int level = 0;
            for (int i = 0; i < firstColumn.getChildCount(); ) {
              View card = firstColumn.getChildAt(i++);
              refreshCardStars(card, ++level);
            }
            for (int i = 0; i < secondColumn.getChildCount(); ) {
              View card = secondColumn.getChildAt(i++);
              refreshCardStars(card, ++level);
            }
          }
        }
      }
    }
  }

  /**
   * Passing true for keepClickListenerSame leaves texts, icon and listeners untouched and rewrites
   * only the star count and lock state.
   */
  public final void refreshCardStars(View view, int level) {
    bindCardView(view, null, null, null, StarProgress.getStars(level), 0, null, null, level == 1 || serviceLocator.user.isPremium, true, getContext());
  }

  /**
   * Serves both new cards and refreshes. When keepClickListenerSame is false, the texts, the icon
   * and both listeners are set; the star text and lock state are set on every call.
   */
  public static void bindCardView(View view, String title, String name, String description, int stars, int icon, CardClickListener listener, CardClickListener starsListener, boolean unlocked, boolean keepClickListenerSame, Context context)
  {
    if (!keepClickListenerSame) {
      ((TextView) view.findViewById(R.id.card_title)).setText(title);
      ((TextView) view.findViewById(R.id.card_name)).setText(name);
      ((TextView) view.findViewById(R.id.card_subtitle)).setText(ResourceUtils.getFormatter().format(description, false));

      ImageView imageView = (ImageView) view.findViewById(R.id.card_icon);
      imageView.setImageResource(icon);
      int tint = ViewUtils.getThemeAttr(2130968632, context);
      // When the theme attribute resolves to 0, the icon is left untinted.
      if (tint != 0) {
        ViewUtils.setTint(imageView, tint);
      }
      view.setOnClickListener(listener);
      ((LinearLayout) view.findViewById(R.id.card_stars_container)).setOnClickListener(starsListener);
    }

    // Zero stars shows a fixed string instead of the number.
    String starsText = stars > 0 ? StringUtils.formatNumber(stars, "") : context.getResources().getString(2131952839);
    ((TextView) view.findViewById(R.id.card_stars)).setText(starsText);

    FrameLayout cardContent = (FrameLayout) view.findViewById(R.id.card_content);
    // Both branches set the foreground and lock icon explicitly because refreshes reuse the same
    // view. A card unlocked since its last bind therefore loses the overlay.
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
