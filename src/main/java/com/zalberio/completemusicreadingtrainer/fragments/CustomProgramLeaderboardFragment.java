/*
 * Shows a custom program leaderboard: either the ranked scores of all users for a program, chapter
 * or drill, or, when the arguments carry a positive userUID, one user's score on every drill of
 * the program. onCreateView reads the scope from the arguments, resolves it through the helper,
 * picks a two- or three-column layout and a title, then restores saved scores or starts a load.
 * loadLeaderboard fetches directly or syncs first, and fetchScores or reloadScores store results
 * in simpleScores or drillScores and call populateLeaderboard, which rebuilds the rows and the
 * tiled array background. Tapping a name opens that user's board in a new instance of this
 * fragment.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrillScore;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.CustomProgramSimpleScore;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.utils.widget.TopCropImageView;

import core.app.common.ApiClient;
import core.app.common.DialogUtils;
import core.app.common.ImageLoader;

import d.a.a.b_2;
import d.a.a.h_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomProgramLeaderboardFragment extends FlexibleSpaceFragment {

	/**
	 * Taken from the app in onCreateView; it supplies sync, score loading, the current user and
	 * the syncing, updatingUi and forceSync flags used throughout.
	 */
	public ApiClient scoreLoader;
	public CustomProgramHelper customProgramHelper;

	/**
	 * program, chapter and drill are resolved from the UID fields in onCreateView and again in
	 * populateLeaderboard; chapter and drill stay null when their UID argument is absent.
	 */
	public CustomProgram program;
	public String programUID;
	public CustomProgramChapter chapter;
	public String chapterUID;
	public CustomProgramDrill drill;
	public String drillUID;
	/**
	 * Defaults to -1 when the argument is missing; any value above zero switches to one user's
	 * per-drill scores, while zero or less shows the ranked list.
	 */
	public int userUID;
	public String userName;

	public String packageName;

	/**
	 * Filled only in ranked mode, while drillScores, keyed by drill UID, is filled only in user
	 * mode; populateLeaderboard checks simpleScores first.
	 */
	public List<CustomProgramSimpleScore> simpleScores;
	public Map<String, CustomProgramDrillScore> drillScores;
	/**
	 * True while a sync-then-fetch is pending; it is saved with the instance state so a recreated
	 * fragment starts loading again.
	 */
	public boolean loadingScores;

	/**
	 * Returns null, with no view, when arguments are missing or the helper reports the scope
	 * unusable; otherwise returns the inflated root view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		scoreLoader = app.getApiClient();
		customProgramHelper = app.getCustomProgramHelper();

		Bundle args = getArguments();
		if (args == null) {
			// This should never happen.
			Q.b(
					new IllegalStateException(
							"CustomProgramLeaderboardFragment called without "
									+ "args")
					);
			activity.navigateHome();
			return null;
		}

		programUID = args.getString("customProgramUID");
		chapterUID = args.getString("customProgramChapterUID");
		drillUID = args.getString("customProgramDrillUID");
		userUID = args.getInt("userUID", -1);
		userName = args.getString("userName");

		// Raised here and lowered on both later exits of this method.
		scoreLoader.updatingUi = true;

		// A false result ends setup with a null view; the flag is lowered first so it does not
		// stay raised.
		if (!customProgramHelper.navigateIfUnavailable(activity, programUID,
				chapterUID, drillUID)) {
			scoreLoader.updatingUi = false;
			return null;
		}

		program = customProgramHelper.getPrograms().get(programUID);

		if (chapterUID != null) {
			chapter = program.getChapter(chapterUID);
		}

		// The drill is looked up inside the chapter when a chapter UID is given, otherwise in the
		// program's own drill list.
		if (drillUID != null) {
			if (chapter != null) {
				drill = chapter.getDrill(drillUID);
			} else {
				drill = program.getDrill(drillUID);
			}
		}

		packageName = activity.getApplicationContext().getPackageName();

		// The three-column variant is used only when stars are enabled and either a user's drills
		// or a single drill are shown, the same test populateLeaderboard applies to the array
		// drawables.
		rootView = inflateFlexibleSpaceView(
				R.layout.fragment_base_flexiblespace,
				(program.areStarsEnabled() && (userUID > 0 || drill != null)) ?
						R.layout.fragment_custom_program_leaderboard_3cols :
						R.layout.fragment_custom_program_leaderboard_2cols,
				container,
				Q.c(activity,
						R.attr.App_ActionBarLeaderboardsColor)
				);

		setSection("leaderboards");

		// Hidden until the background image has been handled.
		contentView.setVisibility(View.INVISIBLE);

		// Both outcomes reveal the content, so a failed background load does not leave the page
		// hidden.
		ImageLoader.Listener imageListener = new ImageLoader.Listener() {
			public void showContent() {
				contentView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess() {
				showContent();
			}

			@Override
			public void onFailure() {
				showContent();
			}
		};

		// The title uses the display name for the signed-in user's UID, whereas the share text
		// passes -1.
		String programName = program.getDisplayName(
				scoreLoader.user.getUID());
		String leaderboardName = "";

		// Subtitle priority is user name, then chapter with drill, chapter, program-level drill,
		// then the global label. For example, chapter and drill UIDs with userUID -1 format the
		// chapter-drill string with the chapter number and the drill's number within that chapter.
		if (userUID > 0) {
			leaderboardName = userName;
		} else if (chapter != null) {
			if (drill != null) {
				leaderboardName = String.format(
						getResources().getString(
						R.string.custom_program_leaderboard_chapter_drill),
						program.getChapterNumber(chapterUID),
						chapter.getDrillNumber(drillUID));
			} else {
				leaderboardName = String.format(
						getResources()
						.getString(R.string.custom_program_leaderboard_chapter),
						program.getChapterNumber(chapterUID));
			}
		} else if (drill != null) {
			leaderboardName = String.format(
					getResources().getString(R.string.custom_program_leaderboard_drill),
					program.getDrillNumber(drillUID));
		} else {
			leaderboardName = getResources().getString(
					R.string.custom_program_leaderboard_global);
		}

		scoreLoader.updatingUi = false;

		((TextView)rootView.findViewById(R.id.leaderboard_title))
			.setText(programName);
		((TextView)rootView.findViewById(R.id.leaderboard_subtitle))
			.setText(leaderboardName);

		// Builds the asset suffix: landscape on a 720dp-wide device loads
		// leaderboards_background_land_sw600dp.jpg, a portrait phone loads
		// leaderboards_background.jpg.
		String bgImageSize = "";
		if (activity.displayInfo.isLandscape()) {
			bgImageSize = "_land";
		}

		if (activity.displayInfo.getSmallestWidthDp() >= 600) {
			bgImageSize += "_sw600dp";
		}

		ImageLoader.loadAsset(
				"leaderboards_background" + bgImageSize + ".jpg",
				(ImageView)rootView.findViewById(R.id.fixed_background),
				imageListener);

		// The array stays invisible until populateLeaderboard has built its rows and background.
		rootView.findViewById(R.id.leaderboard_array_layout).setVisibility(
				View.INVISIBLE);

		// Check if we already have some scores loaded.
		if (savedInstanceState != null) {
			// The generic casts are unchecked; a ClassCastException falls back to null, which
			// triggers a fresh load below.
			try {
				simpleScores = (List<CustomProgramSimpleScore>)
						savedInstanceState.getSerializable("loadedScores");
			} catch (ClassCastException e) {
				simpleScores = null;
			}

			try {
				drillScores = (Map<String, CustomProgramDrillScore>)
						savedInstanceState.getSerializable(
								"loadedUserScores");
			} catch (ClassCastException e) {
				drillScores = null;
			}

			// Restored scores are drawn at once, so the board is not empty while a reload runs.
			if (simpleScores != null || drillScores != null) {
				populateLeaderboard();
			}

			loadingScores = savedInstanceState.getBoolean("isLoadingScores");

			// Loads again without forcing a sync when nothing was restored or a load was still
			// pending at recreation.
			if ((simpleScores == null && drillScores == null) ||
					loadingScores) {
				loadLeaderboard(false);
			}
		} else {
			// If this is the first time the fragment is loaded, fetch
			// the scores.
			loadLeaderboard(false);
		}

		return rootView;
	}

	/**
	 * Syncs and then reloads scores without the loading dialog; does nothing while another sync is
	 * running, and on failure shows the retry snackbar.
	 */
	@Override
	public void refreshData() {
		// Only sync if no sync is already running.
		if (!scoreLoader.syncing) {
			scoreLoader.sync(activity, new ApiClient.SyncListener() {

				@Override
				public void onError(int errorCode) {
					if (isAdded()) {
						onLoadingFinished();
						showErrorWithRetry(
								R.string.error_api_general_short);
					}
				}

				@Override
				public void onSuccess() {
					if (isAdded()) {
						reloadScores();
					}
				}
			});
		}
	}

	@Override
	public void onResumeReload() {
		// Only rechecks availability on resume; scores are not reloaded here.
		customProgramHelper.navigateIfUnavailable(activity, programUID, chapterUID,
				drillUID);
	}

	@Override
	public void navigateUp() {
		super.navigateUp();

		// Checks the program and chapter but passes null for the drill; a false result stops here
		// without navigating.
		if (!customProgramHelper.navigateIfUnavailable(activity, programUID,
				chapterUID, null, false)) {
			return;
		}

		// From a user's board, returns to the ranked board of the same program, chapter and drill
		// scope; otherwise to the chapter's drills, the chapter list, or the drill list for
		// programs without chapters.
		if (userUID > 0) {
			Bundle args = new Bundle();
			args.putString("customProgramUID", programUID);
			if (chapterUID != null) {
				args.putString("customProgramChapterUID", chapterUID);
			}
			if (drillUID != null) {
				args.putString("customProgramDrillUID", drillUID);
			}
			activity.navigateTo(
				CustomProgramLeaderboardFragment.class,
				args
				);
		} else {
			Bundle args = new Bundle();
			args.putString("customProgramUID", programUID);
			if (program.isWithChapters()) {
				if (chapter != null) {
					args.putString("customProgramChapterUID", chapterUID);
					activity.navigateTo(
						CustomProgramDrillsFragment.class,
						args
						);
				} else {
					activity.navigateTo(
						CustomProgramChaptersFragment.class,
						args
						);
				}
			} else {
				activity.navigateTo(
					CustomProgramDrillsFragment.class,
					args
					);
			}
		}
	}

	@Override
	public String getShareText() {
		String shareText;
		if ((userUID <= 0) && (chapter != null)) {
			if (drill != null) {
				shareText = String.format(
					getResources().getString(
					R.string.share_custom_program_score_drill),
					program.getDisplayName(-1),
					program.getShareUID(),
					program.getChapterNumber(chapterUID),
					chapter.getDrillNumber(drillUID),
					customProgramHelper.getScore(programUID, drillUID)
				);
			} else {
				shareText = String.format(
					getResources().getString(
					R.string.share_custom_program_score_chapter),
					program.getDisplayName(-1),
					program.getShareUID(),
					program.getChapterNumber(chapterUID),
					customProgramHelper
							.getChapterScoreSum(programUID, chapter)
				);
			}
		} else if ((userUID <= 0) && (drill != null)) {
			shareText = String.format(
				getResources().getString(
					R.string.share_custom_program_score_drill_no_chapter),
				program.getDisplayName(-1),
				program.getShareUID(),
				program.getDrillNumber(drillUID),
				customProgramHelper.getScore(programUID, drillUID)
			);
		} else {
			shareText = String.format(
				getResources().getString(
					R.string.share_custom_program_score),
				program.getDisplayName(-1),
				program.getShareUID(),
				customProgramHelper
						.getTotalScore(program)
			);
		}

		return shareText;
	}

	@Override
	public boolean onExtraMenuItem(int itemId) {
		// Returns true for refresh without acting on it; the reload is triggered from
		// onOptionsItemSelected. Other items go to the activity.
		if (itemId == R.id.menu_refresh) {
			return true;
		} else {
			return activity.onExtraMenuItem(itemId);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// We save the scores to restore them when the fragment is
		// recreated.
		if (simpleScores != null) {
			// Copied into ArrayList and HashMap because putSerializable needs a Serializable,
			// which the List and Map interfaces do not guarantee.
			outState.putSerializable("loadedScores",
					new ArrayList<CustomProgramSimpleScore>(
							simpleScores));
		}
		if (drillScores != null) {
			outState.putSerializable("loadedUserScores",
					new HashMap<String, CustomProgramDrillScore>(
							drillScores));
		}
		// Lets onCreateView restart a load that was pending when the fragment was destroyed.
		outState.putBoolean("isLoadingScores", loadingScores);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.menu_refresh) {
			// A manual refresh always syncs before fetching.
			loadLeaderboard(true);
			return true;
		} else if (item.getItemId() == R.id.menu_reset_scores) {
			// On confirmation the program's scores are reset through the helper, forceSync is set,
			// and a sync-then-fetch reloads the board.
			DialogUtils.showDialog(activity,
					R.string.custom_program_reset_warning_title,
					R.string.custom_program_reset_warning_text,
					R.string.dialog_reset,
					R.string.dialog_cancel,
					0,
					new h_2.j() {
						@Override
						public void a(h_2 dialog,
								b_2 which) {
							customProgramHelper
									.resetScores(programUID);
							scoreLoader.forceSync = true;
							loadLeaderboard(true);
						}
					}, null);
			return true;
		} else if (item.getItemId() == R.id.menu_remove_user) {
			// After users are removed, scores are reloaded without the loading dialog.
			customProgramHelper.fetchUsersForRemoval(programUID,
				activity, new CustomProgramHelper.removeCustomProgramUsersListener() {

					@Override
					public void onSuccess() {
						reloadScores();
					}

				});
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean canHandleMenuItem(int itemId) {
		// Refresh and reset are always offered; removing users only when the program's creator UID
		// equals the signed-in user's UID.
		if (itemId == R.id.menu_refresh) {
			return true;
		} else if (itemId == R.id.menu_reset_scores) {
			return true;
		} else if (itemId == R.id.menu_remove_user) {
			// Only the creator can remove users from a program.
			if (program.getCreator() == scoreLoader.user.getUID()) {
				return true;
			} else {
				return false;
			}
		} else {
			return activity.canHandleMenuItem(itemId);
		}
	}

	/**
	 * Clears the loading flag and redraws from whatever scores are held before offering a retry
	 * that runs a forced sync and fetch.
	 */
	public void showErrorWithRetry(int message) {
		// A problem occurred while fetching the scores, ask the user
		// if s/he wants to retry.
		loadingScores = false;
		populateLeaderboard();
		// Retry
		DialogUtils.showSnackbar(message,
				R.string.error_retry,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						loadLeaderboard(true);
					}
				});
	}

	public void loadLeaderboard(boolean doSync) {
		// Fetches at once only when no sync is requested and none is running; otherwise it marks
		// loadingScores and syncs first. For example, a call with false while a sync is in
		// progress still takes the sync path.
		if (!doSync && !scoreLoader.syncing) {
			// No sync requested or running, we can fetch the
			// scores now.
			fetchScores();
		} else {
			// Sync first, then fetch the scores.
			loadingScores = true;

			// The listener fetches on success and shows the retry error on failure, each only
			// while the fragment is attached; the Runnable clears the flag and redraws from the
			// held scores.
			scoreLoader.sync(activity,
				new ApiClient.SyncListener() {

					@Override
					public void onSuccess() {
						if (isAdded()) {
							fetchScores();
						}
					}

					@Override
					public void onError(int errorCode) {
						if (isAdded()) {
							showErrorWithRetry(
							R.string.error_api_general_short);
						}
					}
				},
				true,
				new Runnable() {
					@Override
					public void run() {
						loadingScores = false;
						populateLeaderboard();
					}
				},
				true);
		}
	}

	// Fetches the scores while showing a loading dialog.
	public void fetchScores() {

		// Hides the loading dialog before stopping when the scope is unusable.
		if (!customProgramHelper.navigateIfUnavailable(activity, programUID, chapterUID, drillUID)) {
			activity.hideLoadingDialog();
			return;
		}

		// The dialog is cancelable; cancelling clears the loading flag and redraws from the held
		// scores.
		activity.showLoadingDialog(true,
				R.string.scores_loading,
				true,
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						loadingScores = false;
						populateLeaderboard();
					}
				});

		// Ranked mode loads the list for the program, chapter and drill scope, passing null UIDs
		// as they are; user mode loads that user's per-drill scores for the whole program.
		if (userUID <= 0) {
			scoreLoader.loadScores(programUID, chapterUID, drillUID,
					new ApiClient.ScoresListener() {
						@Override
						public void onScoresLoaded(
								List<CustomProgramSimpleScore> simpleScores) {
							// Each callback is guarded by isAdded, so results arriving after the
							// fragment is detached are dropped before getResources or the views
							// are touched.
							if (isAdded()) {
								loadingScores = false;
								CustomProgramLeaderboardFragment.this.simpleScores
										= simpleScores;
								activity.hideLoadingDialog();
								onLoadingFinished();
								populateLeaderboard();
							}
						}

						@Override
						public void onError(int errorCode) {
							if (isAdded()) {
								activity.hideLoadingDialog();
								showErrorWithRetry(
								R.string.error_scores);
								onLoadingFinished();
								populateLeaderboard();
							}
						}
					});
		} else {
			scoreLoader.loadUserScores(userUID, programUID, new ApiClient.UserScoresListener() {
				@Override
				public void onUserScoresLoaded(
						Map<String, CustomProgramDrillScore> drillScores) {
					if (isAdded()) {
						loadingScores = false;
						CustomProgramLeaderboardFragment.this.drillScores
								= drillScores;
						activity.hideLoadingDialog();
						onLoadingFinished();
						populateLeaderboard();
					}
				}

				@Override
				public void onError(int errorCode) {
					if (isAdded()) {
						activity.hideLoadingDialog();
						showErrorWithRetry(
							R.string.error_scores);
						onLoadingFinished();
						populateLeaderboard();
					}
				}
			});
		}
	}

	/**
	 * Runs the same loads as fetchScores but shows no loading dialog and leaves loadingScores
	 * unchanged on success; used after a background sync or user removal.
	 */
	public void reloadScores() {

		if (!customProgramHelper.navigateIfUnavailable(activity, programUID, chapterUID, drillUID)) {
			return;
		}

		if (userUID <= 0) {
			scoreLoader.loadScores(programUID, chapterUID, drillUID,
					new ApiClient.ScoresListener() {
						@Override
						public void onScoresLoaded(
								List<CustomProgramSimpleScore> simpleScores) {
							if (isAdded()) {
								CustomProgramLeaderboardFragment.this.simpleScores
										= simpleScores;
								onLoadingFinished();
								populateLeaderboard();
							}
						}

						@Override
						public void onError(int errorCode) {
							if (isAdded()) {
								onLoadingFinished();
								showErrorWithRetry(
								R.string.error_scores);
								populateLeaderboard();
							}
						}
					});
		} else {
			scoreLoader.loadUserScores(userUID, programUID, new ApiClient.UserScoresListener() {
				@Override
				public void onUserScoresLoaded(
						Map<String, CustomProgramDrillScore> drillScores) {
					if (isAdded()) {
						CustomProgramLeaderboardFragment.this.drillScores
								= drillScores;
						onLoadingFinished();
						populateLeaderboard();
					}
				}

				@Override
				public void onError(int errorCode) {
					if (isAdded()) {
						onLoadingFinished();
						showErrorWithRetry(
							R.string.error_scores);
						populateLeaderboard();
					}
				}
			});
		}
	}

	// Builds the leaderboard array from the loaded scores.
	public void populateLeaderboard() {

		// Raised for the whole rebuild and lowered on both exits.
		scoreLoader.updatingUi = true;

		// We check now again if the current custom program is
		// available because we might have left this method to go
		// to a safer place.
		if (!customProgramHelper.navigateIfUnavailable(activity, programUID, chapterUID, drillUID)) {
			scoreLoader.updatingUi = false;
			return;
		}

		// Re-read from the helper so the rows use current program data, for example after a sync
		// or a score reset.
		program = customProgramHelper.getPrograms().get(programUID);

		if (chapterUID != null) {
			chapter = program.getChapter(chapterUID);
		}

		if (drillUID != null) {
			if (chapter != null) {
				drill = chapter.getDrill(drillUID);
			} else {
				drill = program.getDrill(drillUID);
			}
		}

		FrameLayout arrayLayout =
			(FrameLayout)rootView.findViewById(
				R.id.leaderboard_array_layout);
		LinearLayout arrayContentLayout =
			(LinearLayout)rootView.findViewById(
				R.id.leaderboard_array_layout_content);

		// In user mode the name header is hidden because the name column then holds drill labels
		// instead of user names.
		if (userUID > 0) {
			arrayContentLayout.findViewById(R.id.header_name)
				.setVisibility(View.INVISIBLE);
		}

		// Remove the array background.
		for (int i = arrayLayout.getChildCount() - 1; i >= 0; i--) {
			// Iterates backwards so removals do not shift indices still to visit; only ImageViews,
			// the background pieces added by an earlier call, are removed.
			View scoreRowView = arrayLayout.getChildAt(i);
			if (scoreRowView instanceof ImageView) {
				arrayLayout.removeViewAt(i);
			}
		}

		// Remove all the rows.
		for (int i = arrayContentLayout.getChildCount() - 1; i >= 1; i--) {
			// Stops at index 1, keeping the first child, so repeated calls replace the rows
			// instead of stacking them.
			arrayContentLayout.removeViewAt(i);
		}

		// User mode sizes the board by the program's drill count, ranked mode by the score count;
		// either way the background spans at least 6 rows.
		int rowsCount = 0;
		if (userUID > 0) {
			rowsCount = program.getNumberOfDrills();
		} else {
			rowsCount = ((simpleScores != null) ? simpleScores.size() : 0);
		}

		rowsCount = Math.max(rowsCount, 6);

		// Top N Leaderboard

		int rowHeight;
		int rowsPerDrawable;
		int drawable2Cols;
		int drawable3Cols;

		drawable2Cols = R.drawable
				.leaderboard_array_custom_program_2cols;
		drawable3Cols = R.drawable
				.leaderboard_array_custom_program_3cols;

		// Each middle drawable is placed to cover 10 rows.
		rowsPerDrawable = 10;

		ImageView topArrayView = new TopCropImageView(activity);
		topArrayView.setImageResource(
				(program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable
					.leaderboard_array_custom_program_3cols_top
					: R.drawable
					.leaderboard_array_custom_program_2cols_top);
		FrameLayout.LayoutParams topArrayLP = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		topArrayView.setLayoutParams(topArrayLP);
		// Background pieces are inserted at index 0, so FrameLayout draws them beneath children
		// added before them.
		arrayLayout.addView(topArrayView, 0);

		ImageView bottomArrayView = new TopCropImageView(activity);
		bottomArrayView.setImageResource(
				(program.areStarsEnabled() && (userUID > 0 || drill != null)) ? R.drawable
					.leaderboard_array_custom_program_3cols_bottom
					: R.drawable
					.leaderboard_array_custom_program_2cols_bottom);
		// Row height is the bottom drawable's intrinsic height; every background offset is a
		// multiple of it.
		rowHeight = bottomArrayView.getDrawable()
				.getIntrinsicHeight();
		FrameLayout.LayoutParams bottomArrayLP = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The bottom piece starts rowsCount + 1 row heights down: with 6 rows it begins at 7 row
		// heights.
		bottomArrayLP.setMargins(0,
				(rowsCount + 1) * rowHeight, 0, 0);
		bottomArrayView.setLayoutParams(bottomArrayLP);
		arrayLayout.addView(bottomArrayView, 0);

		// Rows after the first are split into full groups of 10 plus a remainder. Example: 23 rows
		// give 2 groups and 2 extra rows; middle pieces start at 2 and 12 row heights, the last at
		// 22 with height 2, ending at 24 where the bottom piece begins.
		int arrayGroups =
			(int)Math.floor((rowsCount - 1) / rowsPerDrawable);
		int arrayExtraRows = ((rowsCount - 1) % rowsPerDrawable);

		for (int i = 0; i < arrayGroups; i++) {
			ImageView middleArrayView =
					new TopCropImageView(activity);
			middleArrayView
				.setImageResource((program.areStarsEnabled() && (userUID > 0 || drill != null))
				? drawable3Cols
					: drawable2Cols);
			FrameLayout.LayoutParams middleArrayLP =
				new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			middleArrayLP.setMargins(0,
				((i * rowsPerDrawable) + 2) * rowHeight,
				0,
				0);
			middleArrayView.setLayoutParams(middleArrayLP);
			arrayLayout.addView(middleArrayView, 0);
		}

		ImageView lastArrayView = new TopCropImageView(activity);
		lastArrayView.setImageResource(
			(program.areStarsEnabled() && (userUID > 0 || drill != null))
				? drawable3Cols
					: drawable2Cols);
		FrameLayout.LayoutParams lastArrayLP = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				arrayExtraRows * rowHeight);
		lastArrayLP.setMargins(0,
				((arrayGroups * rowsPerDrawable) + 2) * rowHeight, 0, 0);
		lastArrayView.setLayoutParams(lastArrayLP);
		arrayLayout.addView(lastArrayView, 0);

		// Ranked scores are drawn when present; drillScores is used only when no ranked list is
		// held.
		if (simpleScores != null) {
			// Fill the top rows
			for (CustomProgramSimpleScore score : simpleScores) {
				// The stars column is used only for a single drill with stars enabled; this
				// matches the header test because simpleScores is filled only when userUID is zero
				// or less.
				ViewGroup scoreRowView = (ViewGroup)layoutInflater.inflate(
						((program.areStarsEnabled() &&
								drill != null) ? R.layout
							.item_custom_program_leaderboard_array_3cols
							: R.layout
							.item_custom_program_leaderboard_array_2cols),
						null);

				TextView nameView =
					(TextView)scoreRowView.findViewById(R.id.name);
				nameView.setText(score.userName);
				// Copied into finals for the click listener, which opens that user's per-drill
				// board in the same scope.
				final int userUid = score.userUID;
				final String scoreUserName = score.userName;
				nameView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showUserLeaderboard(userUid, scoreUserName);
					}
				});

				if (program.areStarsEnabled() && drill != null) {
					// Looks up card_star1 to card_star5 by name; a score with 3 stars fills stars
					// 1 to 3 and leaves 4 and 5 empty.
					for (int i = 1; i <= 5; i++) {
						ImageView starImageView =
							(ImageView)scoreRowView.findViewById(getResources()
								.getIdentifier("card_star" + i,
										"id",
										packageName));
						if (score.stars >= i) {
							starImageView.setImageResource(R.drawable
								.ic_leaderboard_star_1);
						} else {
							starImageView.setImageResource(R.drawable.
								ic_leaderboard_star_0);
						}
					}
				}

				// Formats with the configuration locale, so 12345 shows as 12,345 under a US
				// English locale.
				NumberFormat nf = NumberFormat
					.getNumberInstance(
						getResources().getConfiguration()
							.locale);
				((TextView)scoreRowView.findViewById(R.id.score))
					.setText(nf.format(score.score));

				// Highlight the current user rows
				if (score.userUID == scoreLoader.user.getUID()) {
					((TextView)scoreRowView.findViewById(R.id.name))
						.setTypeface(null, Typeface.BOLD);
					((TextView)scoreRowView.findViewById(R.id.score))
						.setTypeface(null, Typeface.BOLD);
				}

				arrayContentLayout.addView(scoreRowView);
			}
		} else if (drillScores != null) {
			List<CustomProgramDrill> drills;

			// For chapter programs the drills are concatenated chapter by chapter, giving one row
			// per drill in chapter order.
			if (program.isWithChapters()) {
				drills = new ArrayList<CustomProgramDrill>();
				List<CustomProgramChapter> chapters = program.getChapters();
				for (CustomProgramChapter currentChapter : chapters) {
					drills.addAll(currentChapter.getDrills());
				}
			} else {
				drills = program.getDrills();
			}

			for (CustomProgramDrill currentDrill : drills) {
				ViewGroup scoreRowView = (ViewGroup)layoutInflater.inflate(
						((program.areStarsEnabled()) ? R.layout
							.item_custom_program_leaderboard_array_3cols
							: R.layout
							.item_custom_program_leaderboard_array_2cols),
						null);

				// Label is the drill number, or chapter.drill such as 2.3 when the chapter number
				// is 2 and the drill's number within it is 3.
				String drillNumber = "";
				if (! program.isWithChapters()) {
					drillNumber = "" + program.getDrillNumber(
						currentDrill.getUID());
				} else {
					CustomProgramChapter currentChapter =
						program.getDrillChapter(
							currentDrill.getUID());
					drillNumber = "" + program.getChapterNumber(
						currentChapter.getUID()) + "." +
						currentChapter.getDrillNumber(
						currentDrill.getUID());
				}

				((TextView)scoreRowView.findViewById(R.id.name))
					.setText(String.format(getResources().getString(
						R.string.custom_program_leaderboard_drill),
						drillNumber));

				// Get the score, if there is one.
				CustomProgramDrillScore score = drillScores
						.get(currentDrill.getUID());

				// A drill with no entry in drillScores gets five empty stars and keeps the score
				// text of the inflated row.
				if (program.areStarsEnabled()) {
					for (int i = 1; i <= 5; i++) {
						ImageView starImageView =
							(ImageView)scoreRowView.findViewById(getResources()
								.getIdentifier("card_star" + i,
										"id",
										packageName));
						if (score != null && score.getStars() >= i) {
							starImageView.setImageResource(
									R.drawable.ic_leaderboard_star_1);
						} else {
							starImageView.setImageResource(
									R.drawable.ic_leaderboard_star_0);
						}
					}
				}

				if (score != null) {
					NumberFormat nf = NumberFormat
							.getNumberInstance(getResources().getConfiguration().locale);
					// Add the score
					((TextView)scoreRowView.findViewById(R.id.score))
							.setText(nf.format(score.getScore()));
				}

				arrayContentLayout.addView(scoreRowView);
			}
		}

		// Shown only after rows and background are in place; the flag is then lowered to end the
		// update.
		rootView.findViewById(R.id.leaderboard_array_layout).setVisibility(
				View.VISIBLE);

		scoreLoader.updatingUi = false;
	}

	/**
	 * Keeps the current program, chapter and drill UIDs in the arguments so navigateUp from the
	 * user's board returns to this scope.
	 */
	public final void showUserLeaderboard(int userUID, String userName) {
		Bundle args = new Bundle();
		args.putString("customProgramUID", programUID);
		if (chapterUID != null) {
			args.putString("customProgramChapterUID", chapterUID);
		}
		if (drillUID != null) {
			args.putString("customProgramDrillUID", drillUID);
		}
		args.putInt("userUID", userUID);
		args.putString("userName", userName);
		activity.navigateTo(
				CustomProgramLeaderboardFragment.class,
				args);
	}
}
