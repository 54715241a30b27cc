/*
 * Shows the arcade drills as cards in one or two columns, each with its score, lock state and
 * leaderboard link, and starts a drill or a purchase when a card is tapped. populateCards builds
 * the cards from the arcade_drills string array and numbers each drill by its 1-based position.
 * refreshCardScores walks the same children in the same order, so the drill numbers line up with
 * the cards. A tap on a locked drill stores pendingDrillNumber before starting a purchase, and
 * onPurchaseComplete retries that drill. The header's right text shows the total arcade score and
 * opens the arcade leaderboard when clicked.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;

import common.trainer.core.DialogUtils;
import common.trainer.core.Scores;
import common.trainer.core.prefs.OverlayPrefs;
import common.trainer.music.StaffPositions;
import d.g.a.a.d.g.e_2;

public class ArcadeFragment extends FlexibleSpaceFragment {

	/**
	 * cardList is the column being filled. In two-column layouts it starts as leftCardList and
	 * later switches to rightCardList. refreshCardScores takes the two-column path whenever
	 * leftCardList is non-null.
	 */
	public LinearLayout cardList, leftCardList, rightCardList;
	/**
	 * Holds the drill tapped before a purchase flow so onPurchaseComplete can start it. It keeps
	 * its last value until another locked drill is tapped.
	 */
	public int pendingDrillNumber;

	public void showOverlayHelper() {
		// The helper appears only after an arcade score exists and only while this overlay key is
		// not yet marked as shown. Its display is posted to the root view so it runs after the
		// current work on the UI thread.
		if (isAdded() && Scores.getArcadeScore() > 0 && !OverlayPrefs.isShown("overlay_helper_arcade_score")) {
			prepareOverlayHelper();
			rootView.post(new Runnable() {

				@Override
				public void run() {
					activity.showOverlayHelpers(new String[] { "overlay_helper_arcade_score" });
				}
			});
		}
	}

	public final void updateScoreTitle() {
		setRightText(String.format(getResources().getString(R.string.score), Scores.getArcadeScore()), R.drawable.ic_score, this);
	}

	public final void startDrillIfUnlocked(int drillNumber) {
		Bundle bundle = new Bundle();
		bundle.putInt("drillNumber", drillNumber);
		// Checks run in this order. An unlocked drill, or all drills unlocked, calls startFragment
		// with id 31 and drillNumber in the bundle. Otherwise, ready purchases start buying at
		// once. Purchases that are available but not ready are first set up with needsRefresh. If
		// none apply, the locked-drill dialog is shown.
		if (Scores.isDrillUnlocked(drillNumber) || application.allUnlocked) {
			DialogUtils.startFragment(31, bundle, activity);
		} else if (application.purchases.ready) {
			pendingDrillNumber = drillNumber;
			startPurchase();
		} else if (application.purchases.isAvailable()) {
			application.purchases.needsRefresh = true;
			application.purchases.setUp();
			pendingDrillNumber = drillNumber;
			startPurchase();
		} else {
			DialogUtils.showDialog(activity, R.string.dialog_locked_arcade_drill_title, R.string.dialog_locked_arcade_drill);
		}
	}

	@Override
	public String getShareMessage() {
		return String.format(getResources().getString(R.string.share_arcade_score), Scores.getArcadeScore());
	}

	@Override
	public void populateCards() {
		cardList = (LinearLayout) rootView.findViewById(R.id.list_of_cards);
		if (cardList != null) {
			// One column
		} else {
			leftCardList = (LinearLayout) rootView.findViewById(R.id.list_of_cards_left);
			rightCardList = (LinearLayout) rootView.findViewById(R.id.list_of_cards_right);
			cardList = leftCardList;
		}

		String[] drillDescriptions = getResources().getStringArray(R.array.arcade_drills);
		for (int i = 0; i < drillDescriptions.length; i++) {
			// The right column starts at half the array length, rounded down. With 19 drills, i
			// reaches 9 at drill 10, so drills 1–9 go left and 10–19 go right.
			if (rightCardList != null && i == (drillDescriptions.length / 2)) {
				// Second column
				cardList = rightCardList;
			}

			// Drill numbers are 1-based array positions. refreshCardScores, the score lookup and
			// the leaderboard resource names all depend on this numbering.
			final int drillNumber = i + 1;
			String cardTitle;
			String cardDescription;
			int cardImageId;
			int cardStaffPosition = application.settings.staffPosition;
			// Single-clef drills take their title from e_2.a applied to a StaffPositions value for
			// the user's staff setting. Drills 5, 8, 11, 12 and 19 are mixed-clef drills, and any
			// other number, such as 2 or 4, falls through to the key-signature case.
			if (drillNumber == 1) {
				cardTitle = e_2.a(StaffPositions.get(2, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_g2;
			} else if (drillNumber == 3) {
				cardTitle = e_2.a(StaffPositions.get(4, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_f4;
			} else if (drillNumber == 6) {
				cardTitle = e_2.a(StaffPositions.get(8, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_c3;
			} else if (drillNumber == 9) {
				cardTitle = e_2.a(StaffPositions.get(9, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_c4;
			} else if (drillNumber == 13) {
				cardTitle = e_2.a(StaffPositions.get(6, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_c1;
			} else if (drillNumber == 15) {
				cardTitle = e_2.a(StaffPositions.get(7, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_c2;
			} else if (drillNumber == 17) {
				cardTitle = e_2.a(StaffPositions.get(3, cardStaffPosition));
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_f3;
			} else if (drillNumber == 5 || drillNumber == 8 || drillNumber == 11 || drillNumber == 12 || drillNumber == 19) {
				cardTitle = activity.getResources().getString(R.string.drill_type_mix);
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_mixed_clefs;
			} else {
				cardTitle = activity.getResources().getString(R.string.drill_type_key_signatures);
				cardDescription = drillDescriptions[i];
				cardImageId = R.drawable.drill_key_signatures;
			}

			// Both listeners capture this card's drillNumber and check isAdded, so a click
			// arriving after the fragment is detached does nothing.
			View.OnClickListener mLaunchDrillListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (isAdded()) {
						startDrill(ArcadeFragment.this, drillNumber);
					}
				}
			};

			View.OnClickListener mOpenLeaderboardListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (isAdded()) {
						openDrillLeaderboard(ArcadeFragment.this, drillNumber);
					}
				}
			};

			View drillCard = layoutInflater.inflate(R.layout.card_drill_score_leaderboard, cardList, false);

			TextView drillNumberTextView = (TextView) drillCard.findViewById(R.id.card_drill_number);
			drillNumberTextView.setText((String.format(getResources().getString(R.string.card_arcade_drill_number), drillNumber) + "\u00A0"));

			TextView cardTitleTextView = (TextView) drillCard.findViewById(R.id.card_title);
			cardTitleTextView.setText(cardTitle);

			TextView cardTextTextView = (TextView) drillCard.findViewById(R.id.card_text);
			cardTextTextView.setText(DialogUtils.getTextFormatter().format(cardDescription, false));

			ImageView cardImageImageView = (ImageView) drillCard.findViewById(R.id.card_image);
			cardImageImageView.setImageResource(cardImageId);
			int cardDrillImageColorFilter = Q.c(activity, R.attr.App_CardDrillImageTint);
			if (cardDrillImageColorFilter != 0) {
				cardImageImageView.setColorFilter(cardDrillImageColorFilter, PorterDuff.Mode.SRC_IN);
			}

			// On API 21 and above, the whole card takes the click. On older versions only the
			// card_selector frame does, and that is the frame where updateCardScore sets the
			// hatching foreground.
			if (Build.VERSION.SDK_INT >= 21) {
				drillCard.setOnClickListener(mLaunchDrillListener);
			} else {
				FrameLayout cardSelector = (FrameLayout) drillCard.findViewById(R.id.card_selector);
				cardSelector.setOnClickListener(mLaunchDrillListener);
			}

			LinearLayout cardScore = (LinearLayout) drillCard.findViewById(R.id.card_score_layout);
			cardScore.setOnClickListener(mOpenLeaderboardListener);

			// Score and lock state are applied here and again by refreshCardScores, so both must
			// pass the same drill number for a given card.
			updateCardScore(drillCard, drillNumber);

			cardList.addView(drillCard);
		}

		showOverlayHelper();
	}

	@Override
	public void goBackToMain() {
		super.goBackToMain();
		activity.switchFragment(MainFragment.class, null);
	}

	@Override
	public void refreshCardScores() {
		if (!isAdded()) {
			return;
		}

		updateScoreTitle();

		// The score header is refreshed even before the layout is ready, but the per-card updates
		// wait until layoutReady is set.
		if (!layoutReady) {
			return;
		}

		if (leftCardList != null) {
			// Drill numbers continue from the left column into the right one. With 9 left cards,
			// the first right card is drill 10, matching the split made in populateCards.
			int drillNumber = 0;
			for (int i = 0; i < leftCardList.getChildCount(); i++) {
				View drillCard = leftCardList.getChildAt(i);
				drillNumber++;
				updateCardScore(drillCard, drillNumber);
			}
			for (int i = 0; i < rightCardList.getChildCount(); i++) {
				View drillCard = rightCardList.getChildAt(i);
				drillNumber++;
				updateCardScore(drillCard, drillNumber);
			}
		} else {
			for (int i = 0; i < cardList.getChildCount(); i++) {
				View drillCard = cardList.getChildAt(i);
				updateCardScore(drillCard, i + 1);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// setupFlexibleSpace, updateScoreTitle and initCards run only after rootView has been
		// assigned from the inflated layout, which uses the theme's arcade action bar color.
		rootView = inflateFlexibleLayout(R.layout.fragment_base_flexiblespace, R.layout.fragment_flexible_cards, container, Q.c(activity, R.attr.App_ActionBarArcadeColor));
		setupFlexibleSpace("arcade");
		updateScoreTitle();
		initCards();
		return rootView;
	}

	@Override
	public void onPurchaseComplete() {
		// The pending drill is retried when everything is now unlocked or when purchases are no
		// longer available. The retry goes through the same checks as a tap.
		if (application.allUnlocked || !application.purchases.isAvailable()) {
			startDrillIfUnlocked(pendingDrillNumber);
		}
	}

	@Override
	public void onClick(View view) {
		if (isAdded() && view.getId() == R.id.flexible_space_right_text) {
			activity.showLeaderboard(R.string.leaderboard_arcade);
		}
	}

	public final void updateCardScore(View view, int drillNumber) {
		TextView cardScoreTextView = (TextView) view.findViewById(R.id.card_score);
		int drillScore = Scores.getDrillScore(drillNumber);
		// A score of 0 or below shows the card_no_score text instead of a number.
		if (drillScore > 0) {
			cardScoreTextView.setText(drillScore + "");
		} else {
			cardScoreTextView.setText(R.string.card_no_score);
		}

		boolean drillUnlocked = (Scores.isDrillUnlocked(drillNumber) || application.allUnlocked) ? true : false;
		FrameLayout cardSelector = (FrameLayout) view.findViewById(R.id.card_selector);

		if (drillUnlocked) {
			// Unlocked cards get no foreground on API 21 and above. Older versions get the theme's
			// hatching selector drawable, and either way the lock icon is hidden.
			cardSelector.setForeground((Build.VERSION.SDK_INT >= 21) ? null : getResources().getDrawable(Q.d(activity, R.attr.App_HatchingSelector)));
			view.findViewById(R.id.card_lock).setVisibility(View.GONE);
		} else {
			cardSelector.setForeground(getResources().getDrawable(Q.d(activity, R.attr.App_HatchingLockedSelector)));

			ImageView cardLock = (ImageView) view.findViewById(R.id.card_lock);
			cardLock.setVisibility(View.VISIBLE);
			int cardLockColorFilter = Q.c(activity, R.attr.App_CardLockTint);
			if (cardLockColorFilter != 0) {
				cardLock.setColorFilter(cardLockColorFilter, PorterDuff.Mode.SRC_IN);
			}
		}
	}

	public static void startDrill(ArcadeFragment fragment, int drillNumber) {
		fragment.startDrillIfUnlocked(drillNumber);
	}

	public static void openDrillLeaderboard(ArcadeFragment fragment, int drillNumber) {
		// The leaderboard id is resolved by name; for example, drill 7 looks up the string
		// leaderboard_arcade_7.
		fragment.activity.showLeaderboard(fragment.getResources().getIdentifier("leaderboard_arcade_" + drillNumber, "string", fragment.activity.getApplicationContext().getPackageName()));
	}
}
