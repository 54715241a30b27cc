/*
 * Builds a screen that lists seven sound banks and offers a spinner to pick the active bank, with
 * a final Custom entry. onContentShown inflates the rows once and wires buy, download and delete
 * buttons to SoundBankButtonListener with action codes 0, 1 and 2. refreshRows re-reads
 * SoundBankManager states to resync the spinner, each row's buttons and the total disk usage, and
 * onAppEvent calls it for events 0 and 8. Rows sit at odd child indexes of soundBankRows, behind
 * dividers at even ones, and refreshRows, updatePreviewIndicator and setDownloadProgress all rely
 * on that layout. The fragment becomes the PreviewPlayer listener on resume and is detached on
 * destroy.
 */
package com.zalberio.completetrainerapps.fragments;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.google.android.gms.internal.play_billing.q0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import adapters.DialogAdapter;
import audio.AudioPlayer;
import audio.PlayerReleaseThread;
import audio.PreviewPlayer;
import audio.SoundBankManager;
import audio.SoundBanks;
import compat.ProgressBarCompat;
import dialogs.DialogBuilder;
import dialogs.ListDialog;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import player.PlayerCallback;
import resources.ResourceUtils;
import settings.Settings;
import tasks.BackgroundThread;
import utils.ViewUtils;

public class SoundBanksFragment extends FlexibleSpaceFragment implements MediaPlayer.OnPreparedListener,
	MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	public Spinner soundBankSpinner;
	public ViewGroup soundBankRows;

	/**
	 * Holds the seven bank names in SoundBanks.IDS order followed by the Custom label, so the last
	 * index always stands for the custom bank id -2.
	 */
	public ArrayList<String> soundBankNames;
	public int inactiveTextColor;
	public int activeTextColor;
	/**
	 * Maps picker dialog rows back to bank ids; showSoundBankPicker rebuilds it on each call and
	 * keeps it in a field so it outlives that method.
	 */
	public ArrayList<Integer> soundBankIds;

	/**
	 * Only saved to and restored from instance state within this class.
	 */
	public HashMap audioPreviewIndexes = null;
	
	/**
	 * Together with resumeTimeMillis, lets selectSoundBank ignore spinner selections that arrive
	 * within 500 ms of onResume unless this flag is set.
	 */
	public boolean fragmentStarted;
	public long resumeTimeMillis;
	
	
	@Override
	public String getFragmentKey() {
		return "sound_banks";
	}

	@Override
	public boolean hasHamburgerMenu() {
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflateLayout(R.layout.fragment_scrollable_view, R.layout.sound_banks_content, container);
		setupScrollableContent(false);
		
		// Restores the preview map saved in onSaveInstanceState under the same key.
		if(savedInstanceState != null) {
			audioPreviewIndexes = (HashMap)savedInstanceState.getSerializable("soundBankAudioPreviewIndexes");
		}
		
		showContent(0);
		
		return rootView;
	}

	@Override
	public void onContentShown() {

		// The content width is 80% of the screen, clamped between 450dp and 800dp. For example,
		// with 450dp = 675px and 800dp = 1200px, a 1000px screen gives 800px, while a 700px screen
		// gives 560px, which is raised to 675px.
		if (activity.screenUtils.isLargeScreen() && activity.screenUtils.getScreenWidth() > activity.screenUtils.dpToPx(450.0f)) {
			int width = activity.screenUtils.getScreenWidth() * 8 / 10;
			if (width < activity.screenUtils.dpToPx(450.0f)) {
				width = activity.screenUtils.dpToPx(450.0f);
			}
			if (width > activity.screenUtils.dpToPx(800.0f)) {
				width = activity.screenUtils.dpToPx(800.0f);
			}
			LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
			ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
			lp.width = width;
			contentLayout.setLayoutParams(lp);
		}

		soundBankSpinner = (Spinner) rootView.findViewById(R.id.sound_bank_spinner);
		soundBankRows = (ViewGroup) rootView.findViewById(R.id.sound_bank_rows);

		inactiveTextColor = ViewUtils.getThemeColor(R.attr.SettingsDisabledTextColor, activity);
		activeTextColor = ViewUtils.getThemeColor(R.attr.SettingsActiveTextColor, activity);
		
		soundBankNames = new ArrayList<String>();
		ViewGroup contentRow;

		// Stays 0 if the saved preference matches none of the seven ids.
		int selectedIndex = 0;
		for (int i = 0; i < 7; i++) {
			int soundBank = SoundBanks.IDS[i];
			soundBankNames.add(SoundBanks.getName(soundBank));

			if (app.preferences.soundBank == soundBank) {
				selectedIndex = i;
			}
		}
		soundBankNames.add(getResources().getString(R.string.sound_bank_custom_name));

		// -2 is the Custom entry, which is always the last spinner position.
		if (app.preferences.soundBank == -2) {
			selectedIndex = soundBankNames.size() - 1;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_custom_title, soundBankNames) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {

				// Get the default view
				View view = super.getDropDownView(position, convertView, parent);

				// Sound banks in state 0 or -1 get a different color
				boolean unavailableSoundBank = false;
				// Only the first seven positions map to bank ids. The Custom entry and bank 0 are
				// never greyed; other banks are greyed when their state is 0 or -1.
				if (position < 7) {
					int soundBank = SoundBanks.IDS[position];
					unavailableSoundBank = soundBank != 0 && (activity.soundBankManager.getState(soundBank) == 0 || activity.soundBankManager.getState(soundBank) == -1);
				}

				// Set the text color
				((TextView) view).setTextColor(unavailableSoundBank ? inactiveTextColor : activeTextColor);

				return view;
			}
		};
		adapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
		soundBankSpinner.setAdapter(adapter);
		soundBankSpinner.setSelection(selectedIndex, false);
		soundBankSpinner.setOnTouchListener(new SpinnerTouchListener(this));
		soundBankSpinner.setOnKeyListener(new SpinnerKeyListener(this));

		soundBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				
				// The last position, or anything beyond it, selects the custom bank.
				if (pos >= soundBankNames.size() - 1) {
					selectSoundBank(-2);
				}
				else {
					selectSoundBank(SoundBanks.IDS[pos]);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		int soundBank;
		// Each pass adds a divider and then a row, so row i lands at child index 2*i+1.
		for (int i = 0; i < 7; i++) {
			// Add a separator
			soundBankRows.addView(layoutInflater.inflate(R.layout.v_divider_light, soundBankRows, false));

			soundBank = SoundBanks.IDS[i];

			
			contentRow = (ViewGroup) layoutInflater.inflate(R.layout.sound_banks_row, soundBankRows, false);
			
			ImageView soundBankImage = (ImageView) contentRow.findViewById(R.id.sound_bank_image);
			// checkId runs before each lookup that is keyed by the bank id.
			SoundBanks.checkId(soundBank);
			soundBankImage.setImageResource(ResourceUtils.getIdentifier("soundbank_" + SoundBanks.KEYS[soundBank], "drawable"));
			
			TextView title = (TextView) contentRow.findViewById(R.id.sound_bank_title);
			title.setText(SoundBanks.getName(soundBank));

			TextView description = (TextView) contentRow.findViewById(R.id.sound_bank_description);
			SoundBanks.checkId(soundBank);
			description.setText(ResourceUtils.getString("sound_bank_desc_" + soundBank));

			TextView size = (TextView) contentRow.findViewById(R.id.sound_bank_size);
			String s = getResources().getString(R.string.sound_bank_size);
			SoundBanks.checkId(soundBank);
			// Converts bytes to MiB rounded to one decimal; for example, 15,728,640 bytes shows as
			// 15.0.
			s = String.format(s, String.valueOf(ViewUtils.round(SoundBanks.getSize(soundBank, app.getSoundQuality()) / 1024.0 / 1024.0, 1)));
			size.setText(s);

			// Action code 0 is buy, 1 is download and 2 is delete; each listener also captures
			// this row's bank id.
			contentRow.findViewById(R.id.sound_bank_buy_button).setOnClickListener(
				new SoundBankButtonListener(this, soundBank, 0));
			contentRow.findViewById(R.id.sound_bank_download_button).setOnClickListener(
				new SoundBankButtonListener(this, soundBank, 1));
			contentRow.findViewById(R.id.sound_bank_delete_button).setOnClickListener(
				new SoundBankButtonListener(this, soundBank, 2));

			soundBankRows.addView(contentRow);
		}

		refreshRows();

		new BackgroundThread(3).start();
	}
	
	@Override
	public void onResume() {
		// Routes prepare, completion and error events from the shared preview player to this
		// fragment.
		PreviewPlayer p = PreviewPlayer.getInstance();
		p.onPreparedListener = this;
		p.onCompletionListener = this;
		p.onErrorListener = this;
		
		// Start time for the 500 ms selection guard in selectSoundBank.
		resumeTimeMillis = SystemClock.uptimeMillis();
		
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putSerializable("soundBankAudioPreviewIndexes", audioPreviewIndexes);
		
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		PreviewPlayer p = PreviewPlayer.getInstance();
		p.onPreparedListener = null;
		p.onCompletionListener = null;
		p.onErrorListener = null;
		
		// Listeners are always cleared, but the players are released only when the activity is not
		// changing configuration, so a rotation keeps them alive.
		if (!activity.isChangingConfigurations()) {
			// Release both media players on background threads
			p = PreviewPlayer.getInstance();
			new PlayerReleaseThread(p, (MediaPlayer) p.player).start();
			new PlayerReleaseThread(p, (MediaPlayer) p.nextPlayer).start();
			// References are cleared after the players are handed to the release threads, so later
			// previews start from empty players.
			p.currentPreview = null;
			p.player = null;
			p.nextPlayer = null;
		}
		
		super.onDestroy();
	}

	public void refreshRows() {
		// The rows and resources need an attached fragment.
		if (!isAdded()) {
			return;
		}


		// Update the selected item if needed
		int pos = soundBankSpinner.getSelectedItemPosition();
		int pref = app.preferences.soundBank;
		// Resyncs when the preference is a normal bank but the spinner shows Custom or a different
		// bank, or when the preference is Custom but the spinner is elsewhere. For example, if the
		// preference is IDS[2] and the spinner sits at position 7, the spinner moves to
		// indexOf(IDS[2]).
		if ((pref != -2 && (pos >= 7 || pref != SoundBanks.IDS[pos]))
			|| (pref == -2 && pos != soundBankNames.size() - 1)) {
			if (pref == -2) {
				soundBankSpinner.setSelection(soundBankNames.size() - 1);
			} else {
				soundBankSpinner.setSelection(SoundBanks.indexOf(pref));
			}
		}

		((ArrayAdapter<String>) soundBankSpinner.getAdapter()).notifyDataSetChanged();

		SoundBankManager sbm = activity.soundBankManager;

		// Update each row
		ViewGroup v;
		int soundBank;
		long totalSize = 0L;
		for (int i = 0; i < 7; i++) {

			soundBank = SoundBanks.IDS[i];

			// Skips the divider at the even index to reach bank row i.
			v = (ViewGroup) soundBankRows.getChildAt(i * 2 + 1);

			Button actionButton = (Button) v.findViewById(R.id.sound_bank_download_button);
			Button deleteButton = (Button) v.findViewById(R.id.sound_bank_delete_button);
			MaterialProgressBar progressBar = (MaterialProgressBar) v.findViewById(R.id.sound_bank_progress_bar);

			// Bank 0 never shows action, delete, selected or size views.
			if (soundBank == 0) {
				actionButton.setVisibility(View.GONE);
				progressBar.setVisibility(View.INVISIBLE);
				deleteButton.setVisibility(View.GONE);

				v.findViewById(R.id.sound_bank_selected).setVisibility(View.GONE);
				v.findViewById(R.id.sound_bank_size).setVisibility(View.GONE);
			} else {

				// State 2 shows the buy text, state 3 shows the queued text with indeterminate
				// progress, state 1 hides the action button, state -1 disables it with the
				// selected text, and any other state offers download.
				if (sbm.getState(soundBank) == 2) {

					actionButton.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);

					actionButton.setEnabled(true);
					actionButton.setText((R.string.sound_bank_buy));
				} else if (sbm.getState(soundBank) == 3) {

					actionButton.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setIndeterminate(true);

					actionButton.setEnabled(true);
					actionButton.setText((R.string.sound_bank_downloading_queued));
				} else if (sbm.getState(soundBank) == 1) {

					actionButton.setVisibility(View.GONE);
					progressBar.setVisibility(View.INVISIBLE);
					progressBar.setIndeterminate(true);
				} else if (sbm.getState(soundBank) == -1) {

					actionButton.setEnabled(false);
					actionButton.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setIndeterminate(true);

					actionButton.setText((R.string.selected));
				} else {

					actionButton.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.INVISIBLE);
					progressBar.setIndeterminate(true);

					actionButton.setEnabled(true);
					actionButton.setText((R.string.sound_bank_download));
				}

				// Delete is offered only in state 1.
				if (sbm.getState(soundBank) == 1) {
					deleteButton.setVisibility(View.VISIBLE);
				} else {
					deleteButton.setVisibility(View.GONE);
				}

				// Sums every bank whose state is neither 0 nor -1; for example, banks of 20 MiB
				// and 10.5 MiB give 30.5, rounded to two decimals.
				if (sbm.getState(soundBank) != 0 && sbm.getState(soundBank) != -1) {
					totalSize += SoundBanks.getSize(soundBank, app.getSoundQuality());
				}
			}
		}

		// Rechecked before touching resources for the total size line.
		if (isAdded()) {
			TextView totalSizeTextView = (TextView) rootView.findViewById(R.id.sound_banks_disk_usage);
			String s = getResources().getString(R.string.sound_bank_size);
			s = String.format(s, String.valueOf(ViewUtils.round(totalSize / 1024.0 / 1024.0, 2)));
			totalSizeTextView.setText(s);
			
			App.execute(new MessageTask(1));
		}
	}

	public void updatePreviewIndicator(int action, boolean show) {

		// Returns early when the rows have not been built yet or the fragment is detached.
		if (!isAdded() || soundBankRows == null) {
			return;
		}

		// Hide the preview indicator on every row
		for (int i = 0; i < 7; i++) {
			ViewGroup v = (ViewGroup) soundBankRows.getChildAt(i * 2 + 1);
			v.findViewById(R.id.sound_bank_preview).setVisibility(View.GONE);
		}

		// Show it on the given sound bank's row
		ViewGroup v = (ViewGroup) soundBankRows.getChildAt(SoundBanks.indexOf(action) * 2 + 1);
		v.findViewById(R.id.sound_bank_preview).setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	public void selectSoundBank(int action) {
		
		// Ignore if the fragment was resumed 500ms ago or less
		if (fragmentStarted || SystemClock.uptimeMillis() >= resumeTimeMillis + 500L) {
		
			if (action != app.preferences.soundBank) {
	
				// Choosing Custom saves -2, notifies the manager and opens the picker without
				// requesting any download.
				if (action == -2) {
					Settings.setSoundBank(action);
					activity.soundBankManager.onSoundBankChanged();
					showSoundBankPicker();
					return;
				}
	
				// A non-default bank in state -1 gets a download request before it is saved as the
				// preference.
				if (action != 0 && activity.soundBankManager.getState(action) == -1) {
					activity.soundBankManager.requestDownload(action);
				}
	
				Settings.setSoundBank(action);
				activity.soundBankManager.onSoundBankChanged();
	
			} else {
	
				// If the Custom sound bank is selected again, show the picker
				if (action == -2) {
					showSoundBankPicker();
				}
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {		
		// Passing false hides the preview indicator on every row.
		updatePreviewIndicator(0, false);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {		
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {		
		updatePreviewIndicator(0, false);
		q0_2.f(R.string.audio_player_dialog);
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}
	
	public void deleteSoundBank(final int action) {
		
		// Is the SoundBank we are deleting active?
		boolean activeSoundBank =
			app.preferences.soundBank == action ||
			(app.preferences.soundBank == -2 && activity.soundBankManager.currentCustomSoundBank == action);
		
		// If it is active, stop any audio playback and wait for the playback to stop
		if (activeSoundBank) {
			// While audio is playing, a callback is registered and playback is stopped before
			// returning. Once the active count reaches 0, the callback removes itself and calls
			// deleteSoundBank again; on that second pass there is no active playback, so the
			// deletion goes ahead.
			final AudioPlayer p = app.audioPlayer;
			if (p != null && p.getActiveCount() > 0) {
				PlayerCallback c = new PlayerCallback() {
					
					@Override
					public void onReset() {
						if (p.getActiveCount() == 0) {
							synchronized (p.callbacksLock) {
								p.callbacks.remove(this);
							}
							deleteSoundBank(action);
						}
					}
				};
				synchronized (p.callbacksLock) {
					if (!p.callbacks.contains(c)) {
						p.callbacks.add(c);
					}
				}
				p.stop();
				return;
			}
		}
		
		// If the SoundBank we are deleting is currently selected, reset it to the default one
		if (app.preferences.soundBank == action) {
			Settings.setSoundBank(0);
			activity.soundBankManager.onSoundBankChanged();
			
		// If the Custom sound bank is selected, also check the sound id
		} else {
			if (app.preferences.soundBank == -2) {
				if (activity.soundBankManager.currentCustomSoundBank == action) {
					activity.soundBankManager.resetCustomSoundBank();
				}
			}
		}

		// Delete the sound bank file and mark it as not downloaded
		SoundBankManager sbm = activity.soundBankManager;
		File file = new File(SoundBanks.getFilePath(action, sbm.storage, sbm.activity));
		if (file.exists()) {
			file.delete();
		}
		sbm.setState(action, 0);
		
		App.post(new DelayedActionRunnable(5, this));
	}

	public void showSoundBankPicker() {
		ArrayList<String> descPoints = new ArrayList<String>();

		// Checked items
		ArrayList<Integer> selectedItems = new ArrayList<Integer>();

		int sb, index = -1;
		if (soundBankIds != null) {
			soundBankIds.clear();
		} else {
			soundBankIds = new ArrayList<Integer>();
		}
		// Covers only the seven bank names, never the Custom label.
		for (int i = 0; i < soundBankNames.size() - 1; i++) {

			sb = SoundBanks.IDS[i];

			// Lists bank 0 and every bank whose state is neither 0 nor -1. index counts only
			// listed banks, so dialog row n matches soundBankIds[n]; for example, if only IDS[0] =
			// 0 and IDS[3] qualify, the ids are [0, IDS[3]].
			if (sb == 0 || activity.soundBankManager.getState(sb) != 0 && activity.soundBankManager.getState(sb) != -1) {

				// Index of the sound bank in the Custom sound bank
				index++;

				// Add its name to the list
				descPoints.add(soundBankNames.get(i));

				// Add the id of the sound bank
				soundBankIds.add(sb);

				// Pre-select it unless the manager excludes it
				if (!SoundBankManager.isExcluded(sb)) {
					// Pre-checks the row unless SoundBankManager.isExcluded reports the bank as
					// excluded.
					selectedItems.add(index);
				}
			}
		}

		DialogBuilder builder = new DialogBuilder(activity);
		builder.title(R.string.sound_bank_custom_title);
		builder.positiveText(R.string.save);
		builder.enableMultiChoice();
		builder.items(descPoints);
		DownloadConfirmListener listener = new DownloadConfirmListener(this);
		builder.singleChoiceCallback = null;
		builder.multiChoiceCallback = listener;

		ListDialog dialog = new ListDialog(builder);
		Integer[] selectedArray = selectedItems.toArray(new Integer[0]);
		// Dialog indices of the banks to show as checked.
		dialog.selectedIndices = new ArrayList<Integer>(Arrays.asList(selectedArray));
		DialogAdapter dialogAdapter = dialog.builder.adapter;
		// The checked rows can only be applied through the builder's adapter, so a missing adapter
		// throws.
		if (dialogAdapter == null) {
			throw new IllegalStateException("You can only use setSelectedIndices() with the default adapter implementation.");
		}
		// Notifies the adapter so the pre-checked rows render before the dialog is shown.
		dialogAdapter.observable.notifyChanged();
		dialog.show();
	}

	@Override
	public void onAppEvent(int state) {
		if((state == 0
		|| state == 8)
		&& isAdded()) {
			// Waits until the content, and therefore the rows, has been built.
			if (contentShown) {
				refreshRows();
			}
		}
	}
	
	public void setDownloadProgress(float progress, int soundBank, boolean isQueued) {
		
		int index = SoundBanks.indexOf(soundBank);
		// indexOf returns -1 for an id outside the seven banks.
		if(index == -1 || soundBankRows == null) {
			return;
		}
		
		ViewGroup v = (ViewGroup)soundBankRows.getChildAt(index * 2 + 1);
		if(v == null) {
			return;
		}
		MaterialProgressBar progressBar = (MaterialProgressBar) v.findViewById(R.id.sound_bank_progress_bar);
		if(progressBar != null) {
			
			// Stays indeterminate while queued or while progress is below 1.
			progressBar.setIndeterminate(isQueued || progress < 1.0f);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Animated progress is used on Android N and later; the float is truncated, so
				// 42.9 becomes 42.
				ProgressBarCompat.setProgressAnimated(progressBar, (int)progress);
			} else {
				progressBar.setProgress((int)progress);
			}
			
		}
	}

}
