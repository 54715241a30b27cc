/*
 * Builds the achievement cards from a loaded achievement buffer. setLoading posts work to the root
 * view; when the account is signed in, it requests the achievements with forceRefresh, and the
 * completion callback passes the result to showAchievements or calls showLoadError.
 * showAchievements counts the unlocked entries and matches each title against string resources to
 * place it in a fixed display order. It then either rebuilds the card views or updates the
 * existing ones in place, and calls a() on the buffer at the end. The card columns and the card
 * data collections are fields shared with the base fragment.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.res.Resources;
import android.view.View;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;

import common.trainer.core.AchievementTracker;
import d.g.a.a.h.a.d_2;
import d.g.a.a.h.b.g_2;
import d.g.a.a.h.e_2;
import d.g.a.a.i.h.z;
import d.g.a.a.l.f_2;

import java.util.Locale;
import java.util.NoSuchElementException;

public class AchievementsFragment extends AchievementsBaseFragment {

	@Override
	public void setLoading(final boolean forceRefresh) {
		// The work is posted to rootView, so it runs later on the UI thread. With no signed-in
		// account, no request is made, and neither showAchievements nor showLoadError is called.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				if (activity.userAccount != null && activity.userAccount.isSignedIn()) {
					d.g.a.a.d.a.b_2 gamesClient = e_2.a(activity, activity.userAccount.getSignInAccount());
					d.g.a.a.h.a.e_2 achievementsApi = e_2.h;
					d.g.a.a.d.a.c_2 apiClient = gamesClient.g;
					g_2.b(((z) achievementsApi).a(apiClient, forceRefresh), d.g.a.a.h.a_2.j)
						.a(new d.g.a.a.l.c_2<d.g.a.a.h.b_2<d.g.a.a.h.a.b_2>>() {
							@Override
							public void a(f_2<d.g.a.a.h.b_2<d.g.a.a.h.a.b_2>> result) {
								// Every completed request ends in one of two calls: the first
								// passes result.b().a to showAchievements as the buffer, the
								// second shows the error state.
								if (result.d()) {
									showAchievements(result.b().a);
								} else {
									showLoadError();
								}
							}
						});
				}
			}
		});
	}

	public void showAchievements(d.g.a.a.h.a.b_2 achievements) {
		// If the fragment has been detached by the time results arrive, a() is still called on the
		// buffer before returning, just as at the end of the normal path.
		if (!isAdded()) {
			if (achievements != null) {
				achievements.a();
			}
			return;
		}

		// Cards are updated in place only when the number of existing card containers equals the
		// entry count from b(). For example, 35 containers and 35 entries means an in-place
		// update, while 0 containers on the first load forces a full rebuild.
		boolean onlyUpdateCards = cardContainers.size() == achievements.b();
		isLoaded = true;

		// Clear the current views if we need a full rebuild
		if (!onlyUpdateCards) {
			if (leftCardList != null) {
				leftCardList.removeAllViews();
				rightCardList.removeAllViews();
			} else {
				singleCardList.removeAllViews();
			}
		}
		// In two-column layouts, singleCardList serves as the column currently being filled. It
		// starts at the left column here and switches to the right column partway through the card
		// loop.
		if (leftCardList != null) {
			// Multiple columns, we start with the left column
			singleCardList = leftCardList;
		}

		// At this point, if we need a full refresh, we will rebuild everything:
		// remove all views and clear all data structures in memory.
		if (!onlyUpdateCards) {
			// These collections are cleared together only on a full rebuild, so none of them keeps
			// entries from the previous set of cards.
			cardContainers.clear();
			cardImageViews.clear();
			cardImageNames.clear();
			cardAchievedFlags.clear();
			recycledImageViews.clear();
		}

		Resources res = getResources();

		totalCount = achievements.b();
		unlockedCount = 0;

		// achievementsMapping maps a display slot to a buffer index: slot k holds the index of the
		// entry whose title matches the k-th resource string below. A slot that no title matches
		// keeps its default value of 0.
		int[] achievementsMapping = new int[totalCount];

		Q.a(achievements);
		int position = -1;
		int i = 0;

		// position and i advance together from the start of the buffer, so i is always the buffer
		// index of the item just read by get(position).
		while (position < achievements.b() - 1) {
			if (!(position < achievements.b() - 1)) {
				throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
			}
			position++;
			d.g.a.a.h.a.a_2 item = (d.g.a.a.h.a.a_2) achievements.get(position);

			// Counted as unlocked in state 0, or when all steps of a type 1 achievement are done
			if (item.getState() == 0 || (item.getType() == 1 && item.L() >= item.V())) {
				unlockedCount++;
			}

			// Titles are compared with localized string resources, so an entry whose title matches
			// none of them is still counted above but gets no display slot.
			String titleName = item.E();

			if (titleName.equals(res.getString(R.string.achievement_every_journey_has_a_beginning))) {
				achievementsMapping[0] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_to_err_is_human_im_not))) {
				achievementsMapping[1] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_lucky_luke))) {
				achievementsMapping[2] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_every_chapter_has_an_ending))) {
				achievementsMapping[3] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_perfection_is_of_this_world))) {
				achievementsMapping[4] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_practice))) {
				achievementsMapping[5] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_additional_practice))) {
				achievementsMapping[6] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_further_practice))) {
				achievementsMapping[7] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_and_even_further_practice))) {
				achievementsMapping[8] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_makes_perfect))) {
				achievementsMapping[9] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_this_is_not_luck))) {
				achievementsMapping[10] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_twoheaded_coin))) {
				achievementsMapping[11] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_treble_clef_apprentice))) {
				achievementsMapping[12] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_treble_clef_master))) {
				achievementsMapping[13] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_bass_clef_apprentice))) {
				achievementsMapping[14] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_bass_clef_master))) {
				achievementsMapping[15] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_alto_clef_apprentice))) {
				achievementsMapping[16] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_alto_clef_master))) {
				achievementsMapping[17] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_tenor_clef_apprentice))) {
				achievementsMapping[18] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_tenor_clef_master))) {
				achievementsMapping[19] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_soprano_clef_apprentice))) {
				achievementsMapping[20] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_soprano_clef_master))) {
				achievementsMapping[21] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_mezzosoprano_clef_apprentice))) {
				achievementsMapping[22] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_mezzosoprano_clef_master))) {
				achievementsMapping[23] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_baritone_clef_apprentice))) {
				achievementsMapping[24] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_baritone_clef_master))) {
				achievementsMapping[25] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_light_cocktail_apprentice))) {
				achievementsMapping[26] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_light_cocktail_master))) {
				achievementsMapping[27] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_classic_cocktail_apprentice))) {
				achievementsMapping[28] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_classic_cocktail_master))) {
				achievementsMapping[29] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_strong_cocktail_apprentice))) {
				achievementsMapping[30] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_strong_cocktail_master))) {
				achievementsMapping[31] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_thats_all_i_need_to_know))) {
				achievementsMapping[32] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_usual_suspects))) {
				achievementsMapping[33] = i;
			} else if (titleName.equals(res.getString(R.string.achievement_orchestra_conductor))) {
				achievementsMapping[34] = i;
			}

			i++;
		}

		// The progression text is formatted with unlockedCount as its only argument.
		setProgressionText(String.format(getResources().getString(R.string.achievements_progression), unlockedCount));

		for (int cardIndex = 0; cardIndex < totalCount; cardIndex++) {
			int index = achievementsMapping[cardIndex];
			// Cards are produced in display-slot order, and each one reads its entry at the mapped
			// buffer index through a new d_2 over the buffer's field a.
			d_2 achievement = new d_2(achievements.a, index);

			// Hyphens are removed so the title can form resource names. For example, a title T-1
			// looks up T1_title, T1_desc and the image achievement_t1.png.
			String titleName = achievement.E().replace("-", "");

			// Report type 1 achievements whose steps are complete but which are not in state 0 yet
			if (achievement.getState() != 0 && achievement.getType() == 1 && achievement.L() >= achievement.V()) {
				AchievementTracker.setSteps(achievement.E(), achievement.V());
			}

			// Start adding cards to the right panel when at ~ the middle of
			// the list
			if (rightCardList != null && cardIndex == ((totalCount + 3) / 2)) {
				singleCardList = rightCardList;
			}

			// Achievement progression in percent shown inside the card, or -1
			int progression = (achievement.getState() != 0 && achievement.getType() == 1) ? achievement.L() * 100 / achievement.V() : -1;

			if (onlyUpdateCards) {
				// In the right column, the child index is offset by the number of left-column
				// cards. For example, slot 20 with 19 left cards maps to child 1.
				View achievementCard = singleCardList.getChildAt((singleCardList == rightCardList) ? cardIndex - leftCardList.getChildCount() : cardIndex);

				// The title and description ids are resolved by name at runtime. The unlocked flag
				// repeats the counting rule used in the first loop, and S() is passed through
				// unchanged.
				updateAchievementCard(achievementCard, cardIndex, res.getIdentifier(titleName + "_title", "string", activity.getApplicationContext().getPackageName()), res.getIdentifier(titleName + "_desc", "string", activity.getApplicationContext().getPackageName()),
						achievement.getState() == 0 || (achievement.getType() == 1 && achievement.L() >= achievement.V()), progression, achievement.S());
			} else {
				View achievementCard = addAchievementCard(cardIndex, res.getIdentifier(titleName + "_title", "string", activity.getApplicationContext().getPackageName()), res.getIdentifier(titleName + "_desc", "string", activity.getApplicationContext().getPackageName()),
						"achievement_" + titleName.toLowerCase(Locale.ENGLISH) + ".png", achievement.getState() == 0 || (achievement.getType() == 1 && achievement.L() >= achievement.V()), progression, achievement.S());

				singleCardList.addView(achievementCard);
			}
		}

		// onCardsLoaded runs only after every card has been placed or updated, and the activity's
		// progress is updated after that.
		onCardsLoaded();

		activity.updateProgress(false, 0, true);

		if (achievements != null) {
			achievements.a();
		}
	}
}
