/*
 * Drives the form for creating or editing a custom training program. onCreateView loads the
 * existing program when the arguments name one, then fills a working copy, formProgram, from saved
 * instance state, that program, or stored preferences, in that order of priority. Widget listeners
 * change formProgram, and updateDependentToggles keeps the dependent option rows enabled or
 * disabled to match it. saveChanges copies only the changed fields back into originalProgram,
 * rewrites drill configs when scoring or stars change, and asks the repository to process the
 * change. The last form values are written to preferences in the background when the form is left
 * or saved, so a new form starts from them.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.G_2;
import androidx.fragment.app.m_2;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.BaseFragment;
import com.zalberio.materialedittext.MaterialEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import anim.AnimationUtils2;
import config.ConfigUtils;
import images.CustomImageManager;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import navigation.Navigator;
import programs.CustomProgramRepository;
import screen.ScreenInfo;
import ui.ViewUtils;
import util.ImageLoader;
import util.ResourceUtils;
import util.SystemInfo;

public class CustomProgramFragment extends BaseFragment {

	/**
	 * Image manager taken from the app in onCreateView; its paused flag is raised while a program
	 * is loaded or saved and lowered afterwards.
	 */
	public CustomImageManager formState;

	/**
	 * Stays null when the form creates a new program; otherwise it is the repository's cached
	 * program, which saveChanges edits in place.
	 */
	public CustomProgram originalProgram = null;

	public CustomProgramRepository repository;

	/**
	 * Launcher for the image picker; registered in onCreate because AndroidX only allows
	 * registerForActivityResult before the fragment reaches the started state.
	 */
	public m_2 imagePicker;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        final ImagePickerCallback imagePickerCallback = new ImagePickerCallback(this, 0);
        imagePicker = (m_2) registerForActivityResult(new G_2(2), imagePickerCallback::onActivityResult);
	}

	/**
	 * Working copy the widgets read from and write to; it is serialized into the saved state so
	 * edits survive recreation.
	 */
	public CustomProgram formProgram = null;
	/**
	 * Holds the image key while a custom image is in use and an empty string otherwise; set in
	 * onCreateView and updated by setImage.
	 */
	public String customImageUid;

	public ViewGroup headerLayout;
	public ViewGroup imageChooserLayout;

	public View colorLayout1;
	public View colorLayout2;
	public View colorLayout4;
	public View colorLayout3;
	public View colorLayout5;

	public ImageView customImageView;
	public ImageView chooserImageView1;
	public ImageView chooserImageView2;
	public ImageView chooserImageView3;
	public ImageView chooserImageView4;
	public ImageView chooserImageView5;
	public ImageView chooserImageView6;
	public ImageView chooserImageView7;
	public ImageView chooserImageView8;

	public Button chooserButton;
	public MaterialProgressBar chooserProgressBar;

	public MaterialEditText nameEdit;
	public MaterialEditText altNameEdit;
	public MaterialEditText descriptionEdit;
	public MaterialEditText altDescriptionEdit;

	public ViewGroup chaptersLayout;
	public ViewGroup scoringLayout;
	public ViewGroup leaderboardsLayout;
	public ViewGroup starsLayout;
	public ViewGroup requiredStarsLayout;
	public ViewGroup progressiveUnlockingLayout;
	public ViewGroup progressionLayout;

	public View difficultyRow1;
	public View difficultyRow2;
	public View difficultyRow4;
	public View difficultyRow3;
	public View difficultyRow5;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Call onCreateView() in the superclass
		super.onCreateView(inflater, container, savedInstanceState);

		formState = app.getImageManager();
		// The repository and image manager are fetched before anything else because loading the
		// program below needs them.
		repository = app.getCustomProgramRepository(true);

		if (v != null) {
			// Check incoming custom program UID
			String customProgramUID = v.getString("customProgramUID");
			if (customProgramUID != null) {
				// This is an existing program
				this.formState.paused = true;
				if (!repository.loadProgram(0, customProgramUID, null, null)) {
					this.formState.paused = false;
					return null;
				}
				// After a successful load the program is read from the repository's cache map,
				// keyed by its UID.
				originalProgram = repository.getPrograms().get(customProgramUID);
			}
		}

		rootView = inflater.inflate(R.layout.fragment_customprogram, container, false);

		headerLayout = (ViewGroup) rootView.findViewById(R.id.customprogram_header);
		imageChooserLayout = rootView.findViewById(R.id.customprogram_imagechooser);

		// The boolean arguments choose which sides get system insets; the header is left without
		// bottom insets and the content without top insets.
		SystemInfo.applyInsets(headerLayout, "HeaderLayout", true, true, true, false);
		SystemInfo.applyInsets(rootView.findViewById(R.id.customprogram_content), "CustomProgramContent", true, false, true, true);
		SystemInfo.applyInsets(imageChooserLayout, "ImageChooserLayout", true, true, true, true);

		ViewGroup colorLayout = (ViewGroup) rootView.findViewById(R.id.customprogram_color);
		colorLayout1 = colorLayout.findViewById(R.id.customprogram_color1);
		colorLayout2 = colorLayout.findViewById(R.id.customprogram_color2);
		colorLayout4 = colorLayout.findViewById(R.id.customprogram_color4);
		colorLayout3 = colorLayout.findViewById(R.id.customprogram_color3);
		colorLayout5 = colorLayout.findViewById(R.id.customprogram_color5);

		customImageView = colorLayout.findViewById(R.id.customprogram_image);
		chooserImageView1 = imageChooserLayout.findViewById(R.id.customprogram_chooser1);
		chooserImageView2 = imageChooserLayout.findViewById(R.id.customprogram_chooser2);
		chooserImageView3 = imageChooserLayout.findViewById(R.id.customprogram_chooser3);
		chooserImageView4 = imageChooserLayout.findViewById(R.id.customprogram_chooser4);
		chooserImageView5 = imageChooserLayout.findViewById(R.id.customprogram_chooser5);
		chooserImageView6 = imageChooserLayout.findViewById(R.id.customprogram_chooser6);
		chooserImageView7 = imageChooserLayout.findViewById(R.id.customprogram_chooser7);
		chooserImageView8 = imageChooserLayout.findViewById(R.id.customprogram_chooser8);

		chooserButton = imageChooserLayout.findViewById(R.id.customprogram_chooser_upload);
		chooserProgressBar = imageChooserLayout.findViewById(R.id.customprogram_chooser_upload_progress);

		ViewGroup detailsLayout = (ViewGroup) rootView.findViewById(R.id.customprogram_details);
		nameEdit = detailsLayout.findViewById(R.id.customprogram_details_name);
		altNameEdit = detailsLayout.findViewById(R.id.customprogram_details_altname);
		descriptionEdit = detailsLayout.findViewById(R.id.customprogram_details_description);
		altDescriptionEdit = detailsLayout.findViewById(R.id.customprogram_details_altdescription);

		ViewGroup optionsLayout = (ViewGroup) rootView.findViewById(R.id.customprogram_options);
		chaptersLayout = optionsLayout.findViewById(R.id.customprogram_options_chapters);
		scoringLayout = optionsLayout.findViewById(R.id.customprogram_options_scoring);
		leaderboardsLayout = optionsLayout.findViewById(R.id.customprogram_options_leaderboards);
		starsLayout = optionsLayout.findViewById(R.id.customprogram_options_stars);
		requiredStarsLayout = optionsLayout.findViewById(R.id.customprogram_options_requiredstars);
		progressiveUnlockingLayout = optionsLayout.findViewById(R.id.customprogram_options_progressiveunlocking);
		progressionLayout = optionsLayout.findViewById(R.id.customprogram_options_progression);

		ViewGroup difficultyLayout = (ViewGroup) rootView.findViewById(R.id.customprogram_difficulty);
		difficultyRow1 = difficultyLayout.findViewById(R.id.customprogram_difficulty_row1);
		difficultyRow2 = difficultyLayout.findViewById(R.id.customprogram_difficulty_row2);
		difficultyRow4 = difficultyLayout.findViewById(R.id.customprogram_difficulty_row4);
		difficultyRow3 = difficultyLayout.findViewById(R.id.customprogram_difficulty_row3);
		difficultyRow5 = difficultyLayout.findViewById(R.id.customprogram_difficulty_row5);

		// On tablets wider than 450dp the scroll view is set to 80% of the screen width, clamped
		// to between 450dp and 800dp. Example at 2 px per dp: a 1000 px screen passes the 900 px
		// test, 80% gives 800 px, which is raised to 900 px; a 1600 px screen gives 1280 px, which
		// stays.
		if (ScreenInfo.isTablet() && ScreenInfo.getScreenWidth() > ScreenInfo.dpToPx(450)) {
			int scrollViewWidth = ScreenInfo.getScreenWidth()*8/10;
			if (scrollViewWidth < ScreenInfo.dpToPx(450)) {
				scrollViewWidth = ScreenInfo.dpToPx(450);
			}
			if (scrollViewWidth > ScreenInfo.dpToPx(800)) {
				scrollViewWidth = ScreenInfo.dpToPx(800);
			}

			ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.customprogram_scrollview);
			ViewGroup.LayoutParams scrollViewLayoutParams = scrollView.getLayoutParams();
			scrollViewLayoutParams.width = scrollViewWidth;
			scrollView.setLayoutParams(scrollViewLayoutParams);
		}

		// Tablets get the standard header height, with the two text children centered vertically
		// and the first child moved to the right of the header done button with an 8dp left
		// margin.
		if (ScreenInfo.isTablet()) {
			RelativeLayout headerContent = (RelativeLayout) headerLayout.getChildAt(0);
			ViewGroup.LayoutParams headerContentLayoutParams = headerContent.getLayoutParams();
			headerContentLayoutParams.height = ScreenInfo.getHeaderHeight();
			headerContent.setLayoutParams(headerContentLayoutParams);

			View view;

			view = headerContent.getChildAt(1);
			RelativeLayout.LayoutParams headerTextLayoutTextViewLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			headerTextLayoutTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			view.setLayoutParams(headerTextLayoutTextViewLayoutParams);
			view = headerContent.getChildAt(2);
			headerTextLayoutTextViewLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			headerTextLayoutTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			view.setLayoutParams(headerTextLayoutTextViewLayoutParams);

			view = headerContent.getChildAt(0);
			RelativeLayout.LayoutParams headerImageViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			headerImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			headerImageViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.customprogram_header_done);
			headerImageViewLayoutParams.leftMargin = ScreenInfo.dpToPx(8);
			view.setLayoutParams(headerImageViewLayoutParams);
		}

		// Saved state wins over the stored program and preferences; if the JSON cannot be parsed,
		// the IOException is ignored and formProgram stays null, so the fresh path below rebuilds
		// it.
		if (savedInstanceState != null) {
			try {
				String tempString = savedInstanceState.getString("currentValues");
				if (tempString != null) {
					formProgram = repository.jsonAdapter.fromJson(tempString);
				}

				customImageUid = savedInstanceState.getString("customImageUid", "");
			} catch (IOException ignored) {}
		}
		// Only on first creation: an existing program is copied field by field so edits do not
		// touch it until saveChanges.
		if (formProgram == null) {
			formProgram = new CustomProgram();
			if (originalProgram != null) {
				formProgram.setColor(originalProgram.getColor());
				formProgram.setImage(originalProgram.getImage());
				formProgram.setIsCustomImage(originalProgram.isCustomImage());
				formProgram.setName(originalProgram.getName());
				formProgram.setAltName(originalProgram.getAltName());
				formProgram.setDescription(originalProgram.getDescription());
				formProgram.setAltDescription(originalProgram.getAltDescription());
				formProgram.setWithChapters(originalProgram.isWithChapters());
				formProgram.setScoringEnabled(originalProgram.isScoringEnabled());
				formProgram.setLeaderboardsEnabled(originalProgram.areLeaderboardsEnabled());
				formProgram.setStarsEnabled(originalProgram.areStarsEnabled());
				formProgram.setRequiredStars(originalProgram.getRequiredStars());
				formProgram.setProgressiveUnlocking(originalProgram.isProgressivelyUnlocked());
				formProgram.setDisplayProgression(originalProgram.isProgressionDisplayed());

				// The program is fully copied, so the pause set before loading can be lifted.
				formState.paused = false;
			}
			else {
				// For a new program the color and image fall back to the CustomProgram defaults
				// when no preference exists.
				formProgram.setColor(App.getIntPreference(
						"customProgramForm_color", formProgram.getColor()));
				formProgram.setImage(App.getStringPreference(
						"customProgramForm_image", formProgram.getImage()));
				// A new form never starts with a custom image, and the writer task stores a
				// built-in key in that case.
				formProgram.setIsCustomImage(false);
				// Boolean options are stored as 1 or 0, and -1 means never stored; in that case
				// the constructor default is kept. For example, a stored 0 for scoring calls
				// setScoringEnabled(false).
				int i = App.getIntPreference(
						"customProgramForm_withChapters", -1);
				if (i >= 0) {
					formProgram.setWithChapters(i > 0);
				}
				i = App.getIntPreference(
						"customProgramForm_scoringEnabled", -1);
				if (i >= 0) {
					formProgram.setScoringEnabled(i > 0);
				}
				i = App.getIntPreference(
						"customProgramForm_leaderboardsEnabled", -1);
				if (i >= 0) {
					formProgram.setLeaderboardsEnabled(i > 0);
				}
				i = App.getIntPreference(
						"customProgramForm_starsEnabled", -1);
				if (i >= 0) {
					formProgram.setStarsEnabled(i > 0);
				}
				formProgram.setRequiredStars(App.getIntPreference(
						"customProgramForm_requiredStars", formProgram.getRequiredStars()));
				i = App.getIntPreference(
						"customProgramForm_progressiveUnlocking", -1);
				if (i >= 0) {
					formProgram.setProgressiveUnlocking(i > 0);
				}
				i = App.getIntPreference(
						"customProgramForm_displayProgression", -1);
				if (i >= 0) {
					formProgram.setDisplayProgression(i > 0);
				}
			}

			// Remembers the custom image key only when the copied image is custom; otherwise
			// empty.
			customImageUid = formProgram.isCustomImage()?formProgram.getImage():"";
		}
		else if (originalProgram != null) {
			// Recreated from saved state while editing; the pause set before loading is lifted
			// here instead.
			formState.paused = false;
		}

		// Update header title
		if (originalProgram != null) {
			((TextView) rootView.findViewById(R.id.customprogram_title))
					.setText(R.string.title_customProgramEdit);
		}
		else {
			((TextView) rootView.findViewById(R.id.customprogram_title))
					.setText(R.string.title_customProgramNew);
		}

		// Both calls also write the values back into formProgram, which is harmless because they
		// are the same values.
		setColorScheme(formProgram.getColor());

		setImage(formProgram.getImage(), formProgram.isCustomImage());

		nameEdit.setText(formProgram.getName());
		altNameEdit.setText(formProgram.getAltName());

		descriptionEdit.setText(formProgram.getDescription());
		altDescriptionEdit.setText(formProgram.getAltDescription());

		((SwitchCompat) chaptersLayout.getChildAt(0)).setChecked(formProgram.isWithChapters());
		((TextView) chaptersLayout.getChildAt(2))
				.setText(formProgram.isWithChapters()?R.string.cpfWithChapters:R.string.cpfWithoutChapters);

		((SwitchCompat) scoringLayout.getChildAt(0)).setChecked(formProgram.isScoringEnabled());
		((TextView) scoringLayout.getChildAt(2))
				.setText(formProgram.isScoringEnabled()?R.string.cpfScoringEnabled:R.string.cpfScoringDisabled);

		((SwitchCompat) leaderboardsLayout.getChildAt(0)).setChecked(formProgram.leaderboards);
		// Leaderboards, stars and required stars rows are enabled only when their parent option is
		// on; the switches still show their stored values while disabled.
		setLeaderboardsEnabled(formProgram.isScoringEnabled());
		((TextView) leaderboardsLayout.getChildAt(2))
				.setText(formProgram.areLeaderboardsEnabled()?R.string.cpfLeaderboardsEnabled:R.string.cpfLeaderboardsDisabled);

		((SwitchCompat) starsLayout.getChildAt(0)).setChecked(formProgram.stars);
		setStarsEnabled(formProgram.isScoringEnabled());
		((TextView) starsLayout.getChildAt(2))
				.setText(formProgram.areStarsEnabled()?R.string.cpfStarsEnabled:R.string.cpfStarsDisabled);

		((SeekBar) requiredStarsLayout.getChildAt(0))
				.setProgress(formProgram.requiredStars == 0 ? 0 : formProgram.requiredStars - 1);
		setRequiredStarsEnabled(formProgram.areStarsEnabled());
		updateRequiredStarsText();

		((SwitchCompat) progressiveUnlockingLayout.getChildAt(0))
				.setChecked(!formProgram.progressiveUnlocking);
		// Progressive unlocking and the progression display need chapters and at least one
		// required star.
		setProgressiveUnlockingEnabled(formProgram.isWithChapters() && formProgram.getRequiredStars() > 0);
		((TextView) progressiveUnlockingLayout.getChildAt(2))
				.setText(formProgram.isProgressivelyUnlocked()?R.string.cpfProgressivelyUnlocked:R.string.cpfNotProgressivelyUnlocked);

		((SwitchCompat) progressionLayout.getChildAt(0))
				.setChecked(formProgram.displayProgression);
		setProgressionEnabled(formProgram.isWithChapters() && formProgram.getRequiredStars() > 0);
		((TextView) progressionLayout.getChildAt(2))
				.setText(formProgram.isProgressionDisplayed()?R.string.cpfDisplayProgression:R.string.cpfDontDisplayProgression);

		// Buttons and stuff
		ClickHandler clickHandler = new ClickHandler(this, 0);
		// The int passed to each handler selects its action; the header and footer done buttons
		// share index 1, and the back button shares index 0 with the difficulty rows.
		ClickHandler footerClickHandler = new ClickHandler(this, 1);

		difficultyRow1.setOnClickListener(clickHandler);
		difficultyRow2.setOnClickListener(clickHandler);
		difficultyRow4.setOnClickListener(clickHandler);
		difficultyRow3.setOnClickListener(clickHandler);
		difficultyRow5.setOnClickListener(clickHandler);

		rootView.findViewById(R.id.customprogram_back).setOnClickListener(clickHandler);
		rootView.findViewById(R.id.customprogram_header_done).setOnClickListener(footerClickHandler);
		rootView.findViewById(R.id.customprogram_footer_done).setOnClickListener(footerClickHandler);

		// Each swatch gets its own handler instance, indexed 7 and 9 to 12.
		colorLayout1.setOnClickListener(new ClickHandler(this, 7));
		colorLayout2.setOnClickListener(new ClickHandler(this, 9));
		colorLayout4.setOnClickListener(new ClickHandler(this, 10));
		colorLayout3.setOnClickListener(new ClickHandler(this, 11));
		colorLayout5.setOnClickListener(new ClickHandler(this, 12));

		customImageView.setOnClickListener(new ClickHandler(this, 13));

		// Chooser images are null-checked before listeners are attached; the other views are used
		// without checks.
		if (chooserImageView1 != null) {
			chooserImageView1.setOnClickListener(new ClickHandler(this, 14));
		}
		if (chooserImageView2 != null) {
			chooserImageView2.setOnClickListener(new ClickHandler(this, 15));
		}
		if (chooserImageView3 != null) {
			chooserImageView3.setOnClickListener(new ClickHandler(this, 16));
		}
		if (chooserImageView4 != null) {
			chooserImageView4.setOnClickListener(new ClickHandler(this, 17));
		}
		if (chooserImageView5 != null) {
			chooserImageView5.setOnClickListener(new ClickHandler(this, 18));
		}
		if (chooserImageView6 != null) {
			chooserImageView6.setOnClickListener(new ClickHandler(this, 19));
		}
		if (chooserImageView7 != null) {
			chooserImageView7.setOnClickListener(new ClickHandler(this, 20));
		}
		if (chooserImageView8 != null) {
			chooserImageView8.setOnClickListener(new ClickHandler(this, 21));
		}

		chooserButton.setOnClickListener(new ClickHandler(this, 22));

		((SwitchCompat) chaptersLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 0));
		// Each option row gets a click handler as well as a listener on its switch, indexed
		// separately.
		chaptersLayout.setOnClickListener(new ClickHandler(this, 2));

		((SwitchCompat) scoringLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 1));
		scoringLayout.setOnClickListener(new ClickHandler(this, 3));

		((SwitchCompat) leaderboardsLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 2));
		leaderboardsLayout.setOnClickListener(new ClickHandler(this, 4));

		((SwitchCompat) starsLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 3));
		starsLayout.setOnClickListener(new ClickHandler(this, 5));

		((SeekBar) requiredStarsLayout.getChildAt(0)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress 0 means no required stars, otherwise the value is offset by one
				formProgram.setRequiredStars(progress == 0 ? 0 : progress + 1);
				updateRequiredStarsText();
				// A required star count above zero can enable the progressive unlocking and
				// progression rows, so dependents are recomputed on every change.
				updateDependentToggles();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});

		((SwitchCompat) progressiveUnlockingLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 4));
		progressiveUnlockingLayout.setOnClickListener(new ClickHandler(this, 6));

		((SwitchCompat) progressionLayout.getChildAt(0)).setOnCheckedChangeListener(
				new CheckedChangeHandler(this, 5));
		progressionLayout.setOnClickListener(new ClickHandler(this, 8));

		return rootView;
	}

	@Override
	public final boolean canRefresh() {
		return false;
	}

	@Override
	public final boolean needsLoading() {
		return false;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written here and read back in onCreateView under the same two keys.
		outState.putString("currentValues", repository.jsonAdapter.toJson(formProgram));
		outState.putString("customImageUid", customImageUid);
	}
	
	@Override
	public final boolean hasExtraContent() {
		// Returns true only when it closed an open image chooser; otherwise it stores the form
		// values in the background and returns false.
		if (imageChooserLayout.getVisibility() == View.VISIBLE) {
			closeImageChooser();
			return true;
		}
		App.runInBackground(new writeFormValuesToSettingsTask(formProgram));
		return false;
	}

	/**
	 * Writes a program's form values to preferences under the keys onCreateView reads for a new
	 * form. It is built with the program reference and run through App.runInBackground.
	 */
	public static final class writeFormValuesToSettingsTask implements Runnable {
		public final CustomProgram program;

		public writeFormValuesToSettingsTask(CustomProgram program) {
			this.program = program;
		}

		@Override
		public final void run() {
			CustomProgram program = this.program;
			App.setIntPreference(
					"customProgramForm_color", program.getColor());
			// A custom image is stored as the built-in key "level1", which matches onCreateView
			// always clearing the custom-image flag when it reads preferences.
			App.setStringPreference(
					"customProgramForm_image", program.isCustomImage()?"level1":program.getImage());
			App.setIntPreference(
					"customProgramForm_withChapters", program.isWithChapters() ? 1 : 0);
			App.setIntPreference(
					"customProgramForm_scoringEnabled", program.isScoringEnabled() ? 1 : 0);
			App.setIntPreference(
					"customProgramForm_leaderboardsEnabled", program.leaderboards ? 1 : 0);
			App.setIntPreference(
					"customProgramForm_starsEnabled", program.stars ? 1 : 0);
			// Required stars is stored as the count itself, not as 1 or 0, and onCreateView reads
			// it back with the current value as default.
			App.setIntPreference(
					"customProgramForm_requiredStars", program.requiredStars);
			App.setIntPreference(
					"customProgramForm_progressiveUnlocking", program.progressiveUnlocking ? 1 : 0);
			App.setIntPreference(
					"customProgramForm_displayProgression", program.displayProgression ? 1 : 0);
		}
	}

	public final void saveChanges() {
		// When the repository reports it cannot save, the method returns before anything changes
		// and does not navigate.
		if (!CustomProgramRepository.canSave()) {
			return;
		}
		formState.paused = true;

		// newVersionNeeded triggers the version bump and repository update,
		// settingsChaptersChanged chooses the navigation target, and scoringChanged is passed on
		// to onProgramChanged.
		boolean newVersionNeeded = false;
		boolean settingsChaptersChanged = false;
		boolean scoringChanged = false;

		// Each field is compared and copied only when it differs; any difference marks the program
		// for a new version.
		if (originalProgram.getColor() != formProgram.getColor()) {
			originalProgram.setColor(formProgram.getColor());
			newVersionNeeded = true;
		}
		if (!formProgram.getImage().equals(originalProgram.getImage())) {
			originalProgram.setImage(formProgram.getImage());
			newVersionNeeded = true;
		}
		if (originalProgram.isCustomImage() != formProgram.isCustomImage()) {
			originalProgram.setIsCustomImage(formProgram.isCustomImage());
			newVersionNeeded = true;
		}
		if (!formProgram.getName().equals(originalProgram.getName())) {
			originalProgram.setName(formProgram.getName());
			newVersionNeeded = true;
		}
		if (!formProgram.getAltName().equals(originalProgram.getAltName())) {
			originalProgram.setAltName(formProgram.getAltName());
			newVersionNeeded = true;
		}
		if (!formProgram.getDescription().equals(originalProgram.getDescription())) {
			originalProgram.setDescription(formProgram.getDescription());
			newVersionNeeded = true;
		}
		if (!formProgram.getAltDescription().equals(originalProgram.getAltDescription())) {
			originalProgram.setAltDescription(formProgram.getAltDescription());
			newVersionNeeded = true;
		}
		if (originalProgram.isWithChapters() != formProgram.isWithChapters()) {
			originalProgram.setWithChapters(formProgram.isWithChapters());
			// Turning chapters on moves every top-level drill, in order, into one new untitled
			// chapter with a fresh UID and then empties the top-level list.
			if (originalProgram.isWithChapters()) {
				CustomProgramChapter chapter = new CustomProgramChapter();
				chapter.setName(u().getString(R.string.level_untitledLevel));
				chapter.setUID(CustomProgramRepository.generateUID(originalProgram));
				originalProgram.getChapters().add(chapter);
				for (CustomProgramDrill programDrill: originalProgram.getDrills()) {
					chapter.getDrills().add(programDrill);
				}
				originalProgram.getDrills().clear();
			}
			else {
				// Turning chapters off appends each chapter's drills, chapter by chapter, to the
				// top-level list and then removes all chapters.
				for (CustomProgramChapter chapter: originalProgram.getChapters()) {
					for (CustomProgramDrill programDrill: chapter.getDrills()) {
						originalProgram.getDrills().add(programDrill);
					}
				}
				originalProgram.getChapters().clear();
			}
			newVersionNeeded = true;
			settingsChaptersChanged = true;
		}
		if (originalProgram.isScoringEnabled() != formProgram.isScoringEnabled()) {
			originalProgram.setScoringEnabled(formProgram.isScoringEnabled());
			// The drill lists are gathered according to the chapter mode that was just applied
			// above, so drills moved earlier in this call are included.
			List<List<CustomProgramDrill>> allProgramDrillLists = new ArrayList<>();
			if (originalProgram.isWithChapters()) {
				for (CustomProgramChapter chapter: originalProgram.getChapters()) {
					allProgramDrillLists.add(chapter.getDrills());
				}
			}
			else {
				allProgramDrillLists.add(originalProgram.getDrills());
			}
			for (List<CustomProgramDrill> programDrills: allProgramDrillLists) {
				for (CustomProgramDrill programDrill: programDrills) {
					if (originalProgram.isScoringEnabled()) {
						// With scoring on, each drill gets 48 questions; with scoring off it gets
						// 0. The config is then serialized back into the drill string and both
						// version stamps are updated.
						programDrill.getCustomDrill().setInt("questions", 48);
					} else {
						programDrill.getCustomDrill().setInt("questions", 0);
					}
					programDrill.setCustomDrillString(programDrill.getCustomDrill().serialize());
					programDrill.setVersion();
					programDrill.setScoringVersion();
				}
			}
			if (!originalProgram.isScoringEnabled()) {
				// Stored scores for this program are dropped only when scoring is turned off.
				repository.getScores().remove(originalProgram.getUID());
			}
			newVersionNeeded = true;
			scoringChanged = true;
		}
		if (originalProgram.areLeaderboardsEnabled() != formProgram.areLeaderboardsEnabled()) {
			originalProgram.setLeaderboardsEnabled(formProgram.areLeaderboardsEnabled());
			newVersionNeeded = true;
		}
		if (originalProgram.areStarsEnabled() != formProgram.areStarsEnabled()) {
			originalProgram.setStarsEnabled(formProgram.areStarsEnabled());
			List<List<CustomProgramDrill>> allProgramDrillLists = new ArrayList<>();
			if (originalProgram.isWithChapters()) {
				for (CustomProgramChapter chapter: originalProgram.getChapters()) {
					allProgramDrillLists.add(chapter.getDrills());
				}
			}
			else {
				allProgramDrillLists.add(originalProgram.getDrills());
			}
			for (List<CustomProgramDrill> programDrills: allProgramDrillLists) {
				for (CustomProgramDrill programDrill: programDrills) {
					if (originalProgram.areStarsEnabled()) {
						// Thresholds are capped by the question count, which defaults to -1 when
						// missing. With 48 questions the caps are 2, 4 and 8 wrong answers for 4,
						// 3 and 2 stars; with 3 questions they become 2, 1 and 0.
						int questions = ConfigUtils.getInt(-1, programDrill.getCustomDrill(), "questions");
						programDrill.getCustomDrill().setInt(
								"maxWrongAnswers_4stars", Math.min(
										2, questions-1));
						programDrill.getCustomDrill().setInt(
								"maxWrongAnswers_3stars", Math.min(
										4, questions-2));
						programDrill.getCustomDrill().setInt(
								"maxWrongAnswers_2stars", Math.min(
										8, questions-3));
						// Uses the form's required star count, because originalProgram's count is
						// only updated further down.
						if (formProgram.getRequiredStars() > 0) {
							programDrill.getCustomDrill().setInt(
									"forcedTimeLimit", 1);
						}
						else {
							programDrill.getCustomDrill().remove("forcedTimeLimit");
						}
					} else {
						programDrill.getCustomDrill().remove("maxWrongAnswers_4stars");
						programDrill.getCustomDrill().remove("maxWrongAnswers_3stars");
						programDrill.getCustomDrill().remove("maxWrongAnswers_2stars");
						programDrill.getCustomDrill().remove("forcedTimeLimit");
					}
					programDrill.setCustomDrillString(programDrill.getCustomDrill().serialize());
					programDrill.setVersion();
					programDrill.setScoringVersion();
				}
			}
			// Scores for the program are removed whenever stars are switched, in either direction.
			repository.getScores().remove(originalProgram.getUID());
			newVersionNeeded = true;
			scoringChanged = true;
		}
		if (originalProgram.getRequiredStars() != formProgram.getRequiredStars()) {
			originalProgram.setRequiredStars(formProgram.getRequiredStars());
			newVersionNeeded = true;
		}
		if (originalProgram.isProgressivelyUnlocked() != formProgram.isProgressivelyUnlocked()) {
			originalProgram.setProgressiveUnlocking(formProgram.isProgressivelyUnlocked());
			newVersionNeeded = true;
		}
		if (originalProgram.isProgressionDisplayed() != formProgram.isProgressionDisplayed()) {
			originalProgram.setDisplayProgression(formProgram.isProgressionDisplayed());
			newVersionNeeded = true;
		}
		// Sanitize CustomProgram object
		if (!originalProgram.isWithChapters()) {
			// After copying, dependent options are forced off when their prerequisites are
			// missing. Progressive unlocking and progression need chapters, scoring, stars and at
			// least one required star, and required stars need scoring and stars.
			originalProgram.setProgressiveUnlocking(false);
			originalProgram.setDisplayProgression(false);
		}
		if (!originalProgram.isScoringEnabled()) {
			originalProgram.setLeaderboardsEnabled(false);
			originalProgram.setStarsEnabled(false);
			originalProgram.setRequiredStars(0);
			originalProgram.setProgressiveUnlocking(false);
			originalProgram.setDisplayProgression(false);
		}
		if (!originalProgram.areStarsEnabled()) {
			originalProgram.setRequiredStars(0);
			originalProgram.setProgressiveUnlocking(false);
			originalProgram.setDisplayProgression(false);
		}
		if (originalProgram.getRequiredStars() == 0) {
			originalProgram.setProgressiveUnlocking(false);
			originalProgram.setDisplayProgression(false);
		}
		// The version is bumped and the repository notified only when at least one field changed;
		// otherwise the pause is simply lifted.
		if (newVersionNeeded) {
			originalProgram.setVersion();

			// Add the program to the cache and mark it as changed
			if (repository.getPrograms().get(originalProgram.getUID()) == null) {
				// The program is put in the cache and marked changed only when its UID is not
				// already cached.
				repository.getPrograms().put(originalProgram.getUID(), originalProgram);
				repository.getChangedPrograms().add(originalProgram.getUID());
			}

			// Do all the steps that need to be done when a program is changed.
			formState.paused = false;
			// The pause is lifted before onProgramChanged and checkImages run.
			repository.onProgramChanged(originalProgram.getUID(), true, scoringChanged);
			formState.checkImages();
		}
		else {
			formState.paused = false;
		}

		// Persist form values so that next time we show a new
		// empty form it will be populated with these values
		App.runInBackground(new writeFormValuesToSettingsTask(formProgram));

		// A chapter change opens the program view instead of going back one step.
		if (settingsChaptersChanged) {
			Navigator.getInstance().showProgram(originalProgram, null);
		}
		else {
			Navigator.getInstance().back(1);
		}
	}

	public final void closeImageChooser() {
		// The transition starts before the visibility change so the hide is animated, and the
		// insets are refreshed afterwards.
		AnimationUtils2.beginTransition((ViewGroup) rootView, null);
		imageChooserLayout.setVisibility(View.GONE);

		SystemInfo.updateInsets(this);
	}

	public final void setColorScheme(int color) {
		formProgram.setColor(color);
		int col = 0;
		// Color codes 1 to 5 map to theme colors; any other code leaves the header color at 0.
		switch (color) {
			case 1:
				col = ViewUtils.getThemeColor(R.attr.current_level1_color, activity);
				break;
			case 2:
				col = ViewUtils.getThemeColor(R.attr.current_level2_color, activity);
				break;
			case 3:
				col = ViewUtils.getThemeColor(R.attr.current_level3_color, activity);
				break;
			case 4:
				col = ViewUtils.getThemeColor(R.attr.current_level4_color, activity);
				break;
			case 5:
				col = ViewUtils.getThemeColor(R.attr.current_arcade_color, activity);
		}
		headerLayout.setBackgroundColor(col);
		// The selected swatch gets its colored ripple (the alternate variant when the app uses
		// alternate colors), and every other swatch gets its grey ripple.
		colorLayout1.setBackgroundResource(color == 1 ? (app.useAlternateColors() ? R.drawable.ripple_colorpicker_level1_aa : R.drawable.ripple_colorpicker_level1) : R.drawable.ripple_colorpicker_level1_grey);
		colorLayout2.setBackgroundResource(color == 2 ? (app.useAlternateColors() ? R.drawable.ripple_colorpicker_level2_aa : R.drawable.ripple_colorpicker_level2) : R.drawable.ripple_colorpicker_level2_grey);
		colorLayout4.setBackgroundResource(color == 4 ? (app.useAlternateColors() ? R.drawable.ripple_colorpicker_level4_aa : R.drawable.ripple_colorpicker_level4) : R.drawable.ripple_colorpicker_level4_grey);
		colorLayout3.setBackgroundResource(color == 3 ? (app.useAlternateColors() ? R.drawable.ripple_colorpicker_level3_aa : R.drawable.ripple_colorpicker_level3) : R.drawable.ripple_colorpicker_level3_grey);
		colorLayout5.setBackgroundResource(color == 5 ? (app.useAlternateColors() ? R.drawable.ripple_colorpicker_arcade_aa : R.drawable.ripple_colorpicker_arcade) : R.drawable.ripple_colorpicker_arcade_grey);
		// Only the difficulty row matching the color code is shown; for a code outside 1 to 5 all
		// five are hidden.
		difficultyRow1.setVisibility((color == 1)? View.VISIBLE : View.GONE);
		difficultyRow2.setVisibility((color == 2)? View.VISIBLE : View.GONE);
		difficultyRow4.setVisibility((color == 4)? View.VISIBLE : View.GONE);
		difficultyRow3.setVisibility((color == 3)? View.VISIBLE : View.GONE);
		difficultyRow5.setVisibility((color == 5)? View.VISIBLE : View.GONE);
	}

	public final void setImage(String image, boolean isCustom) {
		formProgram.setImage(image);
		formProgram.setIsCustomImage(isCustom);

		// A custom image is loaded from its file path under the image manager's storage. The
		// resource is cleared first so the previous drawable does not stay visible while the load
		// runs.
		if (isCustom) {
			customImageView.setImageResource(0);
			ImageLoader.load("file://" + CustomImageManager.getImagePath(image), customImageView);
			if (!image.equals(customImageUid)) {
				customImageUid = image;
			}
		}
		else {
			// Built-in image keys map to drawable names that are resolved by name at runtime; an
			// unknown key maps to an empty name.
			String drawableName;
			switch (image) {
				case "level1":
					drawableName = "chooser_level1";
					break;
				case "level2":
					drawableName = "chooser_level2";
					break;
				case "level3":
					drawableName = "chooser_level3";
					break;
				case "level4":
					drawableName = "chooser_level4";
					break;
				case "arcade":
					drawableName = "chooser_arcade";
					break;
				case "achievements":
					drawableName = "chooser_achievements";
					break;
				case "customdrills":
					drawableName = "chooser_customdrills";
					break;
				case "easy":
					drawableName = "chooser_easy";
					break;
				case "completemusicreadingtrainer":
					drawableName = "chooser_app";
					break;
				default:
					drawableName = "";
					break;
			}
			customImageView.setImageResource(ResourceUtils.getIdentifier(drawableName, "drawable"));
		}
	}

	/**
	 * Enables or disables the row and its first three children together, and the next three
	 * methods do the same for their rows. The required stars method leaves the row itself as it
	 * is.
	 */
	public final void setProgressionEnabled(boolean enabled) {
		progressionLayout.setEnabled(enabled);
		progressionLayout.getChildAt(0).setEnabled(enabled);
		progressionLayout.getChildAt(1).setEnabled(enabled);
		progressionLayout.getChildAt(2).setEnabled(enabled);
	}

	public final void setProgressiveUnlockingEnabled(boolean enabled) {
		progressiveUnlockingLayout.setEnabled(enabled);
		progressiveUnlockingLayout.getChildAt(0).setEnabled(enabled);
		progressiveUnlockingLayout.getChildAt(1).setEnabled(enabled);
		progressiveUnlockingLayout.getChildAt(2).setEnabled(enabled);
	}

	public final void setLeaderboardsEnabled(boolean enabled) {
		leaderboardsLayout.setEnabled(enabled);
		leaderboardsLayout.getChildAt(0).setEnabled(enabled);
		leaderboardsLayout.getChildAt(1).setEnabled(enabled);
		leaderboardsLayout.getChildAt(2).setEnabled(enabled);
	}

	public final void setStarsEnabled(boolean enabled) {
		starsLayout.setEnabled(enabled);
		starsLayout.getChildAt(0).setEnabled(enabled);
		starsLayout.getChildAt(1).setEnabled(enabled);
		starsLayout.getChildAt(2).setEnabled(enabled);
	}

	public final void setRequiredStarsEnabled(boolean enabled) {
		requiredStarsLayout.getChildAt(0).setEnabled(enabled);
		requiredStarsLayout.getChildAt(1).setEnabled(enabled);
		requiredStarsLayout.getChildAt(2).setEnabled(enabled);
	}

	/**
	 * Each row's state is changed only when it differs from what formProgram requires. The
	 * leaderboards and stars rows follow scoring, the required stars row follows stars, and the
	 * last two rows need chapters and at least one required star.
	 */
	public final void updateDependentToggles() {
		if (formProgram.isScoringEnabled() && !leaderboardsLayout.isEnabled()) {
			setLeaderboardsEnabled(true);
		}
		else if (!formProgram.isScoringEnabled() && leaderboardsLayout.isEnabled()) {
			setLeaderboardsEnabled(false);
		}
		if (formProgram.isScoringEnabled() && !starsLayout.isEnabled()) {
			setStarsEnabled(true);
		}
		else if (!formProgram.isScoringEnabled() && starsLayout.isEnabled()) {
			setStarsEnabled(false);
		}
		if (formProgram.areStarsEnabled() && !requiredStarsLayout.getChildAt(0).isEnabled()) {
			setRequiredStarsEnabled(true);
		}
		else if (!formProgram.areStarsEnabled() && requiredStarsLayout.getChildAt(0).isEnabled()) {
			setRequiredStarsEnabled(false);
		}
		if (formProgram.isWithChapters() && formProgram.getRequiredStars() > 0 && !progressiveUnlockingLayout.isEnabled()) {
			setProgressiveUnlockingEnabled(true);
		}
		else if ((!formProgram.isWithChapters() || formProgram.getRequiredStars() == 0) && progressiveUnlockingLayout.isEnabled()) {
			setProgressiveUnlockingEnabled(false);
		}
		if (formProgram.isWithChapters() && formProgram.getRequiredStars() > 0 && !progressionLayout.isEnabled()) {
			setProgressionEnabled(true);
		}
		else if ((!formProgram.isWithChapters() || formProgram.getRequiredStars() == 0) && progressionLayout.isEnabled()) {
			setProgressionEnabled(false);
		}
	}

	/**
	 * Shows the no-required-stars text for 0, and otherwise formats the count into the localized
	 * template.
	 */
	public final void updateRequiredStarsText() {
		((TextView) requiredStarsLayout.getChildAt(2))
				.setText(formProgram.getRequiredStars() == 0 ? u().getString(R.string.cpfNoRequiredStars) : String.format(u().getString(R.string.cpfXRequiredStars), formProgram.getRequiredStars()));
	}

	public final void hideImageUploadProgress() {
		// View changes must happen on the UI thread, so calls from other threads are handed to
		// App.runOnUiThread with a ReloadTask instead.
		if (ViewUtils.isUiThread()) {
			chooserButton.setVisibility(View.VISIBLE);
			chooserProgressBar.setVisibility(View.GONE);
		}
		else {
			App.runOnUiThread(new ReloadTask(this, 1));
		}
	}
}
