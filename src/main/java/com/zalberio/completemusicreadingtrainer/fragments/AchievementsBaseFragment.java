/*
 * Shared base for the achievement screens: it inflates a flexible-space card layout with one or
 * two columns, reads the icon size, arc style and date text formats, and provides
 * addAchievementCard and updateAchievementCard to build and refresh cards. setLoading has an empty
 * body here and is called on create, on refresh and when the screen becomes visible. The per-card
 * state lives in four collections: containers kept in the order cards are added, image names and
 * achieved flags, the images currently attached, and a pool of detached image views.
 * onScrollChanged uses that state so that only cards on screen hold an image, and images scrolled
 * away are detached and pooled for reuse.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import d.a.a.b;
import d.a.a.h;
import d.app.core.DialogUtils;
import d.app.core.ImageLoaderOptions;
import d.app.ui.widget.CircleProgressView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class AchievementsBaseFragment extends FlexibleSpaceFragment {

	/**
	 * Only one of these two arrangements is set, depending on which ids the inflated layout
	 * contains.
	 */
	public LinearLayout singleCardList, leftCardList, rightCardList;
	/**
	 * A container's index in this list is the key that onScrollChanged uses for every per-card
	 * lookup.
	 */
	public ArrayList<LinearLayout> cardContainers = new ArrayList<LinearLayout>();
	/**
	 * Holds the image views currently attached, keyed by card index; a card missing from this map
	 * shows no image.
	 */
	public Hashtable<Integer, ImageView> cardImageViews = new Hashtable<Integer, ImageView>();
	public Hashtable<Integer, String> cardImageNames = new Hashtable<Integer, String>();
	public Hashtable<Integer, Boolean> cardAchievedFlags = new Hashtable<Integer, Boolean>();
	/**
	 * Detached image views waiting for reuse; they are always taken from the end of the list.
	 */
	public ArrayList<ImageView> recycledImageViews = new ArrayList<ImageView>();

	public String lockedText, unlockedDateFormat, updatedDateFormat;

	/**
	 * While this is false, a load error navigates back, and onVisible calls setLoading(false)
	 * whenever the activity has a refresh task.
	 */
	public boolean isLoaded = false;

	public int iconSize = 0, arcStrokeWidth = 0, arcColor;

	/**
	 * These counts fill both the share text and the progression text.
	 */
	public int unlockedCount = 0, totalCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflateLayout(R.layout.fragment_base_flexiblespace, R.layout.fragment_flexible_cards, container,
				Q.c(activity, R.attr.App_ActionBarAchievementsColor)
		);

		// A single-column layout has list_of_cards; otherwise the left and right lists are used.
		View singleCardListView = rootView.findViewById(R.id.list_of_cards);
		if(singleCardListView != null) {
			singleCardList = (LinearLayout)singleCardListView;
		} else {
			leftCardList = (LinearLayout) rootView.findViewById(R.id.list_of_cards_left);
			rightCardList = (LinearLayout) rootView.findViewById(R.id.list_of_cards_right);
		}

		setupFlexibleSpace("achievements");
		setTitleFadeEnabled(true);

		// The loading progress is shown before the resources below are read, and setLoading(false)
		// at the end is the hook's first call.
		activity.showProgress(true, R.string.achievements_loading, true);

		iconSize = getResources().getDimensionPixelSize(R.dimen.card_achievement_iconSize);
		arcStrokeWidth = getResources().getDimensionPixelSize(R.dimen.card_achievement_circle_arcStrokeWidth);
		arcColor = Q.c(activity, R.attr.App_CardAchievementArcColor);

		lockedText = getResources().getString(R.string.achievement_locked);
		unlockedDateFormat = getResources().getString(R.string.achievement_unlocked_date);
		updatedDateFormat = getResources().getString(R.string.achievement_updated_date);

		setLoading(false);

		return rootView;
	}

	@Override
	public void onDataRefresh() {
		// A data refresh goes through the same setLoading hook with true.
		setLoading(true);
	}

	public void setLoading(boolean loading) {}

	public void showLoadError() {
		if(isActive()) {
			activity.showProgress(false, 0, true);
			DialogUtils.showMessageDialog(activity, R.string.achievements_error_title, R.string.achievements_error_text, 0, false,
					new h.j() {
						@Override
						public void a(h dialog, b which) {
							// Navigating back only when nothing has loaded means an error during a
							// later refresh keeps the existing cards on screen.
							if(!isLoaded)
								navigateBack();
						}
					}
			);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_refresh:
				// setLoading(true) runs only when the activity has a refresh task, but the
				// progress is shown either way and the item is reported as handled.
				if(activity.refreshTask != null)
					setLoading(true);
				activity.showProgress(true, R.string.achievements_loading, true);
				return true;
		}
		return false;
	}

	@Override
	public boolean onMenuAction(int menuId) {
		switch(menuId) {
			case R.id.menu_refresh:
				// The refresh id is consumed here with no action; every other id goes to the
				// activity.
				return true;
		}
		return activity.onMenuItemSelected(menuId);
	}

	@Override
	public String getShareText() {
		return String.format(getResources().getString(R.string.share_achievements), unlockedCount, totalCount);
    }

    @Override
    public String getTitle() {
        // Taking AchievementsBaseFragment as an example, this gives "achievementsbase" and so
        // "title_achievementsbase". Locale.ENGLISH keeps the lowercasing independent of the device
        // locale.
        String className = getClass().getSimpleName().toLowerCase(Locale.ENGLISH).replace("fragment", "");
        String idName = "title_" + className;
        int id = getResources().getIdentifier(idName, "string", activity.getApplicationContext().getPackageName());
        // getIdentifier returns 0 when no such string exists, so the title falls back to
        // title_main.
        if(id == 0) id = R.string.title_main;
        return getResources().getString(id);
    }

	@Override
	public String getProgressionText() {
		return String.format(
				getResources().getString(R.string.achievements_progression), unlockedCount
		);
	}

	@Override
	public void navigateBack() {
		super.navigateBack();
		activity.showFragment(MainFragment.class, null);
	}

	@Override
	public void onVisible() {
		if(!isLoaded && activity.refreshTask != null)
			setLoading(false);
	}

	public View addAchievementCard(int id, int title, int text, String splash, boolean achieved,
								   int progress, long date) {
		// The card is not attached to any list, so the caller must add it. In the two-column
		// layout, singleCardList is null here.
		View card = layoutInflater.inflate(R.layout.card_achievement, singleCardList, false);

		((TextView)card.findViewById(R.id.card_title)).setText(title);

		((TextView)card.findViewById(R.id.card_text)).setText(text);

		// The container's index equals the number of cards added before it. Names and flags are
		// stored under id but read back by that index, so ids are expected to run 0, 1, 2… in the
		// order cards are added.
		cardContainers.add((LinearLayout)card.findViewById(R.id.card_achievement_container));

		cardImageNames.put(Integer.valueOf(id), splash);
		cardAchievedFlags.put(Integer.valueOf(id), Boolean.valueOf(achieved));

		String dateStr = lockedText;
		// A positive timestamp is formatted as a medium date in the app's locale and wrapped in
		// the unlocked or updated format; 0 or a negative value keeps the locked text.
		if(date > 0L) {
			dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM, app.locale).format(new Date(date));
			dateStr = achieved ? String.format(unlockedDateFormat, dateStr) : String.format(updatedDateFormat, dateStr);
		}
		((TextView)card.findViewById(R.id.card_achievement_date)).setText(dateStr);

		// The ring appears only for unachieved cards with non-negative progress. Integer math
		// turns 25 into 90 degrees and 33 into 118 (11880 / 100).
		if(!achieved && progress >= 0) {
			TextView progressTextView = ((TextView)card.findViewById(R.id.card_circle_text));
			progressTextView.setVisibility(View.VISIBLE);

			int percent = progress;
			int degrees = percent * 360 / 100;

			progressTextView.setText(percent + "%");
			CircleProgressView dayProgressView = new CircleProgressView(activity,
					arcStrokeWidth, arcColor, -90, degrees, true
			);

			RelativeLayout circleLayout = (RelativeLayout)card.findViewById(R.id.card_circle_layout);
			// The ring is sized to a square of iconSize and centred in its layout.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			dayProgressView.setLayoutParams(params);
			circleLayout.addView(dayProgressView);
		}

		return card;
	}

	public void updateAchievementCard(View card, int id, int title, int text, boolean achieved,
									  int progress, long date) {

		((TextView)card.findViewById(R.id.card_title)).setText(title);

		((TextView)card.findViewById(R.id.card_text)).setText(text);

		// Only the achieved flag is refreshed; the stored image name stays as it was when the card
		// was added.
		cardAchievedFlags.put(Integer.valueOf(id), Boolean.valueOf(achieved));

		String dateStr = lockedText;
		if(date > 0L) {
			dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM, app.locale).format(new Date(date));
			dateStr = achieved ? String.format(unlockedDateFormat, dateStr) : String.format(updatedDateFormat, dateStr);
		}
		((TextView)card.findViewById(R.id.card_achievement_date)).setText(dateStr);

		RelativeLayout circleLayout = (RelativeLayout)card.findViewById(R.id.card_circle_layout);
		// Any previous ring is removed first so repeated updates don't stack rings, and the
		// percentage text is hidden until a new ring is added.
		View lastChild = circleLayout.getChildAt(circleLayout.getChildCount() - 1);
		if(lastChild instanceof CircleProgressView)
			circleLayout.removeViewAt(circleLayout.getChildCount() - 1);
		((TextView)card.findViewById(R.id.card_circle_text)).setVisibility(View.GONE);

		if(!achieved && progress >= 0) {
			TextView progressTextView = ((TextView)card.findViewById(R.id.card_circle_text));
			progressTextView.setVisibility(View.VISIBLE);

			int percent = progress;
			int degrees = percent * 360 / 100;

			progressTextView.setText(percent + "%");
			CircleProgressView dayProgressView = new CircleProgressView(activity,
					arcStrokeWidth, arcColor, -90, degrees, true
			);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			dayProgressView.setLayoutParams(params);
			circleLayout.addView(dayProgressView);
		}

	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		super.onScrollChanged(scrollY, firstScroll, dragging);

		// Images are only attached to visible cards; hidden cards give theirs back for reuse
		Rect hitRect = new Rect();
		scrollView.getHitRect(hitRect);
		for(int i = 0; i < cardContainers.size(); i++) {
			ImageView imageView = cardImageViews.get(Integer.valueOf(i));
			// getLocalVisibleRect returns whether any part of the container is on screen, and it
			// overwrites hitRect on each call.
			if(cardContainers.get(i).getLocalVisibleRect(hitRect)) {
				// A new image is inserted at index 0 of this first child, so removeViewAt(0) in
				// the else branch removes exactly that image.
				RelativeLayout imageContainer = (RelativeLayout)cardContainers.get(i).getChildAt(0);
				if(imageView == null) {
					if(recycledImageViews.size() > 0)
						imageView = recycledImageViews.remove(recycledImageViews.size() -1);
					else
						imageView = (ImageView)layoutInflater.inflate(R.layout.achievement_image, imageContainer, false);
					cardImageViews.put(i, imageView);
					imageContainer.addView(imageView, 0);
					ImageLoader.getInstance().displayImage("assets://drawable/" + cardImageNames.get(i), imageView,
							ImageLoaderOptions.getInstance().displayOptions);
					// Achieved cards show their image at full alpha (255), while others use 50 out
					// of 255 so they look faded.
					imageView.setImageAlpha(cardAchievedFlags.get(Integer.valueOf(i)) ? 255 : 50);
				}
			} else {
				if(imageView != null) {
					((RelativeLayout)cardContainers.get(i).getChildAt(0)).removeViewAt(0);
					// Clearing the drawable before pooling means a reused view doesn't keep the
					// previous card's picture.
					imageView.setImageResource(0);
					cardImageViews.remove(Integer.valueOf(i));
					recycledImageViews.add(imageView);
				}
			}
		}

	}

}
