/*
 * Runs the form for creating a new custom program or editing a stored one: its colour, image,
 * names, descriptions and the option switches. Every control writes straight into formProgram, a
 * working copy that is rebuilt first from saved instance state, then from the stored program, then
 * from values remembered in app settings. Each setter refreshes its label and calls
 * updateOptionsEnabled, which greys out options whose parent option is off: scoring gates
 * leaderboards and stars, stars gate required stars, and chapters plus at least one required star
 * gate both progression options. Saving validates the text fields. It then either registers a new
 * program and opens its chapters or drills editor, or merges the form into the stored program
 * through saveChanges. formState.locked is held while the helper's program data is read or
 * changed.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import utils.view.ContextUtils;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.materialedittext.MaterialEditText;

import d.a.a.b_2;
import d.a.a.h_2;
import lib.common.core.AppState;
import lib.common.core.DialogUtils;
import d.l.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the app, activity and rootView members of BaseFragment; all view lookups below depend on
 * rootView being inflated in onCreateView.
 */
public class CustomProgramFragment extends BaseFragment {
  /**
   * Gets the selected colour as its background in setColor and extra top padding on newer
   * platforms.
   */
  public ViewGroup headerLayout;
  /**
   * Colour swatches; the colour codes used throughout are red 1, orange 2, blue 3, green 4 and
   * arcade 5.
   */
  public View colorArcade;
  public View colorBlue;
  public View colorGreen;
  public View colorOrange;
  public View colorRed;

  /**
   * Image picker panel laid over the form; imageView shows the current image and opens the panel,
   * and each image view below closes it and picks its image.
   */
  public ViewGroup imageChooser;
  public View imageView;
  public View imageApp;
  public View imageLevel1;
  public View imageLevel2;
  public View imageLevel3;
  public View imageCustomDrills;
  public View imageAchievements;
  public View imageArcade;

  /**
   * Text fields are only read back into formProgram when saving succeeds validation in
   * onSaveClicked.
   */
  public MaterialEditText nameField;
  public MaterialEditText altNameField;
  public MaterialEditText descriptionField;
  public MaterialEditText altDescriptionField;

  /**
   * Option rows share one layout: child 0 is the switch (a seek bar for required stars), child 1
   * sits in between and child 2 is the status label, so the code indexes children by position.
   */
  public ViewGroup withChaptersOption;
  public ViewGroup scoringOption;
  public ViewGroup leaderboardsOption;
  public ViewGroup starsOption;
  public ViewGroup requiredStarsOption;
  public ViewGroup freeProgressionOption;
  public ViewGroup displayProgressionOption;

  /**
   * One save button per colour; setColor shows only the button matching the current colour code
   * and hides the other four.
   */
  public View saveArcadeButton;
  public View saveBlueButton;
  public View saveGreenButton;
  public View saveOrangeButton;
  public View saveRedButton;

  /**
   * Working copy edited by every control, serialized in onSaveInstanceState and written to
   * settings as defaults for the next new program.
   */
  public CustomProgram formProgram;
  /**
   * Stored program being edited, taken from the helper's program map; null when the form creates a
   * new program.
   */
  public CustomProgram savedProgram;

  /**
   * Shared app state: locked is set while program data is changed, and dataChanged is set after a
   * write task starts.
   */
  public AppState formState;
  public CustomProgramHelper customProgramHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base call runs first so app and activity are available for the lookups below.
    super.onCreateView(inflater, container, savedInstanceState);

    formState = app.getAppState();
    customProgramHelper = app.getCustomProgramHelper();

    // A bundle carrying "customProgramUID" switches the form to edit mode for that program.
    Bundle bundle = l();
    if(bundle != null) {
      String customProgramUid = bundle.getString("customProgramUID");
      if(customProgramUid != null) {
        // The lock is taken before the availability check; if navigateIfUnavailable returns false
        // the lock is released and no view is built, so the fragment returns null.
        formState.locked = true;
        if(!customProgramHelper.navigateIfUnavailable(activity, customProgramUid,
           null, null)) {
          formState.locked = false;
          return null;
        }
        // This is the same object the helper's map holds, so saveChanges changes the stored
        // program in place.
        savedProgram = (CustomProgram)customProgramHelper.getPrograms().get(customProgramUid);
      }
    }

    // rootView must exist before any findViewById below and before the listeners that read it are
    // attached.
    rootView = inflater.inflate(R.layout.fragment_custom_program, container, false);

    headerLayout =
       (ViewGroup)rootView.findViewById(R.id.custom_program_header);

    ViewGroup graphicsLayout =
       (ViewGroup)rootView.findViewById(R.id.custom_program_graphics);

    colorArcade = graphicsLayout.findViewById(R.id.color_chooser_arcade);
    colorBlue = graphicsLayout.findViewById(R.id.color_chooser_blue);
    colorGreen = graphicsLayout.findViewById(R.id.color_chooser_green);
    colorOrange = graphicsLayout.findViewById(R.id.color_chooser_orange);
    colorRed = graphicsLayout.findViewById(R.id.color_chooser_red);

    imageView = graphicsLayout.findViewById(R.id.custom_program_image);
    imageChooser =
       (ViewGroup)rootView.findViewById(R.id.custom_program_image_chooser);
    imageApp = imageChooser.findViewById(R.id.image_completemusicreadingtrainer);
    imageLevel1 = imageChooser.findViewById(R.id.image_level1);
    imageLevel2 = imageChooser.findViewById(R.id.image_level2);
    imageLevel3 = imageChooser.findViewById(R.id.image_level3);
    imageCustomDrills = imageChooser.findViewById(R.id.image_customdrills);
    imageAchievements = imageChooser.findViewById(R.id.image_achievements);
    imageArcade = imageChooser.findViewById(R.id.image_arcade);

    ViewGroup fieldsLayout =
       (ViewGroup)rootView.findViewById(R.id.custom_program_fields);
    nameField = fieldsLayout.findViewById(R.id.custom_program_field_name);
    altNameField =
       fieldsLayout.findViewById(R.id.custom_program_field_alt_name);
    descriptionField =
       fieldsLayout.findViewById(R.id.custom_program_field_description);
    altDescriptionField =
       fieldsLayout.findViewById(R.id.custom_program_field_alt_description);

    ViewGroup optionsLayout =
       (ViewGroup)rootView.findViewById(R.id.custom_program_options_layout);

    withChaptersOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_with_chapters);

    scoringOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_scoring);

    leaderboardsOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_leaderboards);

    starsOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_stars);

    requiredStarsOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_required_stars);

    freeProgressionOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_free_progression);

    displayProgressionOption = (ViewGroup)optionsLayout.findViewById(
       R.id.custom_program_option_display_progression);

    ViewGroup saveLayout =
       (ViewGroup)rootView.findViewById(R.id.button_save);
    saveArcadeButton = saveLayout.findViewById(R.id.button_save_arcade);
    saveBlueButton = saveLayout.findViewById(R.id.button_save_blue);
    saveGreenButton = saveLayout.findViewById(R.id.button_save_green);
    saveOrangeButton = saveLayout.findViewById(R.id.button_save_orange);
    saveRedButton = saveLayout.findViewById(R.id.button_save_red);

    // From API 21 the status bar height is added to the top padding of the header and the image
    // panel, which pushes their content down by that height.
    if(Build.VERSION.SDK_INT >= 21) {
      headerLayout.setPadding(headerLayout.getPaddingLeft(),
         headerLayout.getPaddingTop() + activity.screenHelper.getStatusBarHeight(),
         headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
      imageChooser.setPadding(imageChooser.getPaddingLeft(),
         imageChooser.getPaddingTop() + activity.screenHelper.getStatusBarHeight(),
         imageChooser.getPaddingRight(), imageChooser.getPaddingBottom());
    }

    // On large screens the form is 80% of the screen width, clamped to 450–800 dp. Example at
    // density 2 (450 dp = 900 px, 800 dp = 1600 px): a 1200 px screen gives 960 px, and a 1000 px
    // screen gives 800, which is raised to 900.
    if(activity.screenHelper.isLargeScreen()) {
      if(activity.screenHelper.getScreenWidth() > activity.screenHelper.dpToPx(450.0F)) {
        int width = 8 * (activity.screenHelper.getScreenWidth()) / 10;
        if(width < activity.screenHelper.dpToPx(450.0F)) {
          width = activity.screenHelper.dpToPx(450.0F);
        }
        if(width > activity.screenHelper.dpToPx(800.0F)) {
          width = activity.screenHelper.dpToPx(800.0F);
        }

        ScrollView formScrollView =
           (ScrollView)rootView.findViewById(R.id.formScrollView);
        ViewGroup.LayoutParams layoutParams = formScrollView.getLayoutParams();
        layoutParams.width = width;
        formScrollView.setLayoutParams(layoutParams);
      }
    }

    // Large screens get an action bar of the standard height. The header's first child is taken as
    // that bar, with children back (0), title (1) and next (2), and title and next are centred
    // vertically.
    if(activity.screenHelper.isLargeScreen()) {
      RelativeLayout actionBarLayout =
         (RelativeLayout)headerLayout.getChildAt(0);
      ViewGroup.LayoutParams layoutParams = actionBarLayout.getLayoutParams();
      layoutParams.height = activity.screenHelper.getActionBarHeight();
      actionBarLayout.setLayoutParams(layoutParams);

      View headerTitle = actionBarLayout.getChildAt(1);
      RelativeLayout.LayoutParams titleLayoutParams =
         (RelativeLayout.LayoutParams)headerTitle.getLayoutParams();
      titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      headerTitle.setLayoutParams(titleLayoutParams);

      View nextButton = actionBarLayout.getChildAt(2);
      RelativeLayout.LayoutParams nextButtonLayoutParams =
         (RelativeLayout.LayoutParams)nextButton.getLayoutParams();
      nextButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      nextButton.setLayoutParams(nextButtonLayoutParams);

      // The back button's parameters are replaced outright rather than edited, so any rules from
      // the layout file are dropped in favour of centring right of ic_close with an 8 dp left
      // margin.
      View backButton = actionBarLayout.getChildAt(0);
      RelativeLayout.LayoutParams backButtonLayoutParams =
         new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
      backButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      backButtonLayoutParams.addRule(
         RelativeLayout.RIGHT_OF, R.id.ic_close);
      backButtonLayoutParams.leftMargin = activity.screenHelper.dpToPx(8.0F);
      backButton.setLayoutParams(backButtonLayoutParams);
    }

    // A recreated fragment restores the form from the "currentValues" string written by
    // onSaveInstanceState. If the call throws IOException, formProgram stays null and the
    // fallbacks below build a fresh one.
    if(savedInstanceState != null) {
      try {
        formProgram = (CustomProgram)customProgramHelper.getProgramAdapter().a(
           savedInstanceState.getString("currentValues"));
      } catch(IOException ignored) {
      }
    }

    // Fallback order when nothing was restored: the stored program's values in edit mode,
    // otherwise the values remembered from the last form.
    if(formProgram == null) {
      formProgram = new CustomProgram();
      // Every editable field is copied, so cancelling leaves savedProgram untouched; the lock
      // taken above is released only after this copy.
      if(savedProgram != null) {
        formProgram.setColor(savedProgram.getColor());
        formProgram.setImage(savedProgram.getImage());
        formProgram.setName(savedProgram.getName());
        formProgram.setAltName(savedProgram.getAltName());
        formProgram.setDescription(savedProgram.getDescription());
        formProgram.setAltDescription(savedProgram.getAltDescription());
        formProgram.setWithChapters(savedProgram.isWithChapters());
        formProgram.setScoringEnabled(savedProgram.isScoringEnabled());
        formProgram.setLeaderboardsEnabled(savedProgram.areLeaderboardsEnabled());
        formProgram.setStarsEnabled(savedProgram.areStarsEnabled());
        formProgram.setRequiredStars(savedProgram.getRequiredStars());
        formProgram.setProgressiveUnlocking(savedProgram.isProgressivelyUnlocked());
        formProgram.setDisplayProgression(savedProgram.isProgressionDisplayed());
        formState.locked = false;
      } else {
        // A negative stored value means the option was never saved
        formProgram.setColor(
           (int)App.getSetting("customProgramForm_color", formProgram.getColor()));
        // Colour, image and required stars fall back to the new CustomProgram's own defaults. The
        // switches use the -1 sentinel because settings store them as 1 or 0, and any value above
        // 0 means on.
        formProgram.setImage(App.getSetting("customProgramForm_image",
           formProgram.getImage()));
        int withChapters = App.getSetting("customProgramForm_withChapters", -1);
        if(withChapters >= 0) {
          formProgram.setWithChapters(withChapters > 0);
        }
        int scoringEnabled = App.getSetting("customProgramForm_scoringEnabled", -1);
        if(scoringEnabled >= 0) {
          formProgram.setScoringEnabled(scoringEnabled > 0);
        }
        int leaderboardsEnabled = App.getSetting("customProgramForm_leaderboardsEnabled", -1);
        if(leaderboardsEnabled >= 0) {
          formProgram.setLeaderboardsEnabled(leaderboardsEnabled > 0);
        }
        int starsEnabled = App.getSetting("customProgramForm_starsEnabled", -1);
        if(starsEnabled >= 0) {
          formProgram.setStarsEnabled(starsEnabled > 0);
        }
        formProgram.setRequiredStars(
           App.getSetting("customProgramForm_requiredStars", formProgram.getRequiredStars()));
        int progressiveUnlocking = App.getSetting("customProgramForm_progressiveUnlocking", -1);
        if(progressiveUnlocking >= 0) {
          formProgram.setProgressiveUnlocking(progressiveUnlocking > 0);
        }
        int displayProgression = App.getSetting("customProgramForm_displayProgression", -1);
        if(displayProgression >= 0) {
          formProgram.setDisplayProgression(displayProgression > 0);
        }
      }
    } else if(savedProgram != null) {
      // Restored state needs no copy, but the lock taken for the stored program must still be
      // released here.
      formState.locked = false;
    }

    // The header title says edit or new depending on whether a stored program was loaded.
    if(savedProgram != null) {
      ((TextView)rootView.findViewById(R.id.custom_program_header_title)).
         setText(R.string.custom_program_edit);
    } else{
      ((TextView)rootView.findViewById(R.id.custom_program_header_title)).
         setText(R.string.custom_program_new);
    }

    // fillForm runs before any change listener is attached, so its setChecked and setProgress
    // calls change only the views and do not call back into the setters.
    fillForm();

    // One listener serves all five colour save buttons and the done icon; only one colour button
    // is visible at a time.
    View.OnClickListener saveClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onSaveClicked();
      }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onCancelClicked();
      }
    };

    saveArcadeButton.setOnClickListener(saveClickListener);
    saveBlueButton.setOnClickListener(saveClickListener);
    saveGreenButton.setOnClickListener(saveClickListener);
    saveOrangeButton.setOnClickListener(saveClickListener);
    saveRedButton.setOnClickListener(saveClickListener);

    rootView.findViewById(R.id.ic_done).setOnClickListener(saveClickListener);

    // Both the close icon and the cancel button go through onBackPressed, so form values are
    // remembered on cancel as well.
    rootView.findViewById(R.id.ic_close).setOnClickListener(cancelClickListener);
    rootView.findViewById(R.id.button_cancel).setOnClickListener(cancelClickListener);

    // A click on the swatch that is already selected is ignored, which skips a redundant header
    // and button update.
    colorArcade.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(formProgram.getColor() != 5) {
          setColor(5);
        }
      }
    });
    colorBlue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(formProgram.getColor() != 3) {
          setColor(3);
        }
      }
    });
    colorGreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(formProgram.getColor() != 4) {
          setColor(4);
        }
      }
    });
    colorOrange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(formProgram.getColor() != 2) {
          setColor(2);
        }
      }
    });
    colorRed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(formProgram.getColor() != 1) {
          setColor(1);
        }
      }
    });

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showImageChooser();
      }
    });
    // The image strings passed here must match the cases in setImage, or formProgram would store
    // the name while the preview keeps its old background.
    imageApp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("completemusicreadingtrainer");
      }
    });
    imageLevel1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("level1");
      }
    });
    imageLevel2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("level2");
      }
    });
    imageLevel3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("level3");
      }
    });
    imageCustomDrills.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("customdrills");
      }
    });
    imageAchievements.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("achievements");
      }
    });
    imageArcade.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideImageChooser();
        setImage("arcade");
      }
    });

    // For each switch row, the switch's own listener updates formProgram, and the row's click
    // listener just flips the switch, so both paths end in the same setter.
    SwitchCompat withChaptersSwitch =
       (SwitchCompat)withChaptersOption.getChildAt(0);
    withChaptersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setWithChapters(value);
      }
    });
    withChaptersOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw = (SwitchCompat)withChaptersOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    SwitchCompat scoringSwitch = (SwitchCompat)scoringOption.getChildAt(0);
    scoringSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setScoringEnabled(value);
      }
    });
    scoringOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw = (SwitchCompat)scoringOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    SwitchCompat leaderboardsSwitch =
       (SwitchCompat)leaderboardsOption.getChildAt(0);
    leaderboardsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setLeaderboardsEnabled(value);
      }
    });
    leaderboardsOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw = (SwitchCompat)leaderboardsOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    SwitchCompat starsSwitch = (SwitchCompat)starsOption.getChildAt(0);
    starsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setStarsEnabled(value);
      }
    });
    starsOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw = (SwitchCompat)starsOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    // The bar position maps to a star count as the comment below says, for example position 2
    // gives 3 stars; fillForm applies the reverse, stars minus one.
    SeekBar requiredStarsSeekBar = (SeekBar)requiredStarsOption.getChildAt(0);
    requiredStarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar p1, int value, boolean p3) {
        // Position 0 means no required stars, the next positions start at two stars
        setRequiredStars(value == 0 ? 0 : value + 1);
      }

      @Override
      public void onStartTrackingTouch(SeekBar p1) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar p1) {

      }
    });

    // This switch shows the inverse of progressive unlocking: checked means free progression,
    // which setFreeProgression stores as unlocking off.
    SwitchCompat freeProgressionSwitch =
       (SwitchCompat)freeProgressionOption.getChildAt(0);
    freeProgressionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setFreeProgression(value);
      }
    });
    freeProgressionOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw =
           (SwitchCompat)freeProgressionOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    SwitchCompat displayProgressionSwitch =
       (SwitchCompat)displayProgressionOption.getChildAt(0);
    displayProgressionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean value) {
        setDisplayProgression(value);
      }
    });
    displayProgressionOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SwitchCompat sw =
           (SwitchCompat)displayProgressionOption.getChildAt(0);
        sw.setChecked(!sw.isChecked());
      }
    });

    return rootView;
  }

  /**
   * Pushes every formProgram value into the views and sets each dependent row's enabled state with
   * the same conditions updateOptionsEnabled uses, since the listeners that would do it are not
   * attached yet.
   */
  public void fillForm() {
    setColor(formProgram.getColor());
    setImage(formProgram.getImage());

    nameField.setText(formProgram.getName());
    altNameField.setText(formProgram.getAltName());
    descriptionField.setText(formProgram.getDescription());
    altDescriptionField.setText(formProgram.getAltDescription());

    ((SwitchCompat)withChaptersOption.getChildAt(0)).setChecked(
       formProgram.isWithChapters());
    updateWithChaptersText();

    ((SwitchCompat)scoringOption.getChildAt(0)).setChecked(
       formProgram.isScoringEnabled());
    updateScoringText();

    ((SwitchCompat)leaderboardsOption.getChildAt(0)).setChecked(
       formProgram.areLeaderboardsEnabled());
    setLeaderboardsOptionEnabled(formProgram.isScoringEnabled());
    updateLeaderboardsText();

    ((SwitchCompat)starsOption.getChildAt(0)).setChecked(
       formProgram.areStarsEnabled());
    setStarsOptionEnabled(formProgram.isScoringEnabled());
    updateStarsText();

    ((SeekBar)requiredStarsOption.getChildAt(0)).setProgress(
       formProgram.getRequiredStars() == 0 ?
       0 : formProgram.getRequiredStars() - 1);
    // The progress set just above reverses the listener mapping: 0 stars gives position 0 and 3
    // stars give position 2.
    setRequiredStarsOptionEnabled(formProgram.areStarsEnabled());
    updateRequiredStarsText();

    ((SwitchCompat)freeProgressionOption.getChildAt(0)).setChecked(
       !formProgram.isProgressivelyUnlocked());
    // The switch set above is checked when progressive unlocking is off. Both progression rows
    // need chapters and a required star count above 0, for example chapters on with 0 stars
    // disables both.
    setFreeProgressionOptionEnabled(
       formProgram.isWithChapters() && formProgram.getRequiredStars() > 0);
    updateFreeProgressionText();

    ((SwitchCompat)displayProgressionOption.getChildAt(0)).setChecked(
       formProgram.isProgressionDisplayed());
    setDisplayProgressionOptionEnabled(
       formProgram.isWithChapters() && formProgram.getRequiredStars() > 0);
    updateDisplayProgressionText();
  }

  /**
   * Brings each dependent row's enabled state in line with formProgram. The row's current state is
   * compared first, so each helper runs only when the state actually flips.
   */
  public void updateOptionsEnabled() {
    if(formProgram.isScoringEnabled() && !leaderboardsOption.isEnabled()) {
      setLeaderboardsOptionEnabled(true);
    } else if(!formProgram.isScoringEnabled() && leaderboardsOption.isEnabled()) {
      setLeaderboardsOptionEnabled(false);
    }

    if(formProgram.isScoringEnabled() && !starsOption.isEnabled()) {
      setStarsOptionEnabled(true);
    } else if(!formProgram.isScoringEnabled() && starsOption.isEnabled()) {
      setStarsOptionEnabled(false);
    }

    // The required stars container itself is never enabled or disabled by
    // setRequiredStarsOptionEnabled, so its seek bar, child 0, is the one whose state is read.
    if(formProgram.areStarsEnabled() && !requiredStarsOption.getChildAt(0).isEnabled()) {
      setRequiredStarsOptionEnabled(true);
    } else if(!formProgram.areStarsEnabled() && requiredStarsOption.getChildAt(0).isEnabled()) {
      setRequiredStarsOptionEnabled(false);
    }

    // Example: with chapters on, raising required stars from 0 to 2 enables free progression, and
    // returning to 0 or turning chapters off disables it again.
    if((formProgram.isWithChapters() && formProgram.getRequiredStars() > 0) &&
       !freeProgressionOption.isEnabled()) {
      setFreeProgressionOptionEnabled(true);
    } else if((!formProgram.isWithChapters() || formProgram.getRequiredStars() == 0) &&
       freeProgressionOption.isEnabled()) {
      setFreeProgressionOptionEnabled(false);
    }

    if((formProgram.isWithChapters() && formProgram.getRequiredStars() > 0) &&
       !displayProgressionOption.isEnabled()) {
      setDisplayProgressionOptionEnabled(true);
    } else if((!formProgram.isWithChapters() || formProgram.getRequiredStars() == 0) &&
       displayProgressionOption.isEnabled()) {
      setDisplayProgressionOptionEnabled(false);
    }
  }

  public void onCancelClicked() {
    onBackPressed();
  }

  public void onSaveClicked() {
    // Nothing is validated or saved unless checkUserLoggedIn returns true.
    if(!customProgramHelper.checkUserLoggedIn(activity)) {
      return;
    }

    // viewToScrollTo ends up as the first invalid field in form order (name, alt name,
    // description, alt description), and that field is the one scrolled into view.
    View viewToScrollTo = null;
    boolean hasErrors = false;

    // Lengths are measured on trimmed text: the name must be 1 to 64 characters, so a name of only
    // spaces counts as too short.
    int nameLength = nameField.getText().toString().trim().length();
    boolean nameTooShort = nameLength < 1;
    boolean nameTooLong = nameLength > 64;
    if(nameTooShort || nameTooLong) {
      if(nameTooShort) {
        nameField.setError(x().getString(R.string.custom_program_name_length_error));
      } else if(nameTooLong) {
        nameField.setError(x().getString(R.string.custom_program_name_max_length_error));
      }
      viewToScrollTo = nameField;
      hasErrors = true;
    }

    // The alt name may be empty but is limited to 64 characters.
    boolean altNameTooLong = altNameField.getText().toString().trim().length() > 64;
    if(altNameTooLong) {
      altNameField.setError(x().getString(R.string.custom_program_name_max_length_error));
      if(viewToScrollTo == null) {
        viewToScrollTo = altNameField;
        hasErrors = true;
      }
    }

    // The description must be 1 to 512 characters after trimming.
    int descriptionLength = descriptionField.getText().toString().trim().length();
    boolean descriptionTooShort = descriptionLength < 1;
    boolean descriptionTooLong = descriptionLength > 512;
    if(descriptionTooShort || descriptionTooLong) {
      if(descriptionTooShort) {
        descriptionField.setError(x().getString(R.string.custom_program_description_length_error));
      } else if(descriptionTooLong) {
        descriptionField.setError(x().getString(R.string.custom_program_description_max_length_error));
      }
      if(viewToScrollTo == null) {
        viewToScrollTo = descriptionField;
        hasErrors = true;
      }
    }

    // The alt description is limited to 64 characters.
    boolean altDescriptionTooLong = altDescriptionField.getText().toString().trim().length() > 64;
    if(altDescriptionTooLong) {
      altDescriptionField.setError(x().getString(R.string.custom_program_description_max_length_error));
      if(viewToScrollTo == null) {
        viewToScrollTo = altDescriptionField;
        hasErrors = true;
      }
    }

    if(hasErrors) {
      // Scroll so that the first field with an error is fully visible
      final ScrollView formScrollView =
         (ScrollView) rootView.findViewById(R.id.formScrollView);
      final View target = viewToScrollTo;
      // Posting defers the measurement until the scroll view has been laid out, so the field's
      // position and height are current.
      formScrollView.post(() -> {
        int margin = activity.screenHelper.dpToPx(8.0F);
        Rect scrollBounds = new Rect();
        formScrollView.getDrawingRect(scrollBounds);
        // Example: margin 16 px, field at 1000 with height 100 px, visible area 0–800: top 984,
        // bottom 1116, so the view scrolls down by 316; if the field is above the view, it scrolls
        // straight to its top.
        int top = Math.max(ContextUtils.getRelativeTop(formScrollView, target) - margin, 0);
        int bottom = top + target.getHeight() + (2 * margin);
        if(bottom > scrollBounds.bottom) {
          formScrollView.smoothScrollTo(0,
             formScrollView.getScrollY() + (bottom - scrollBounds.bottom));
        } else if(top < scrollBounds.top) {
          formScrollView.smoothScrollTo(0, top);
        }
      });
    } else {
      // The text is stored as typed, with surrounding spaces kept; trimming above only affects the
      // length checks.
      formProgram.setName(nameField.getText().toString());
      formProgram.setAltName(altNameField.getText().toString());
      formProgram.setDescription(descriptionField.getText().toString());
      formProgram.setAltDescription(altDescriptionField.getText().toString());
      if(savedProgram == null) {
        // A separate program object is registered, so formProgram stays the form's own working
        // copy and can still be written to settings afterwards.
        CustomProgram program = new CustomProgram();
        program.setColor(formProgram.getColor());
        program.setImage(formProgram.getImage());
        program.setName(formProgram.getName());
        program.setAltName(formProgram.getAltName());
        program.setDescription(formProgram.getDescription());
        program.setAltDescription(formProgram.getAltDescription());
        program.setWithChapters(formProgram.isWithChapters());
        program.setScoringEnabled(formProgram.isScoringEnabled());
        program.setLeaderboardsEnabled(formProgram.areLeaderboardsEnabled());
        program.setStarsEnabled(formProgram.areStarsEnabled());
        program.setRequiredStars(formProgram.getRequiredStars());
        program.setProgressiveUnlocking(formProgram.isProgressivelyUnlocked());
        program.setDisplayProgression(formProgram.isProgressionDisplayed());
        // The new program gets a fresh id, the logged-in user as creator and a version before it
        // is stored.
        program.setUID(customProgramHelper.generateProgramId());
        program.setCreator(formState.user.getUID());
        program.setVersion();

        // Options that depend on a disabled option are turned off
        if(!program.isWithChapters()) {
          program.setProgressiveUnlocking(false);
          program.setDisplayProgression(false);
        }
        if(!program.isScoringEnabled()) {
          program.setLeaderboardsEnabled(false);
          program.setStarsEnabled(false);
          program.setRequiredStars(0);
          program.setProgressiveUnlocking(false);
          program.setDisplayProgression(false);
        }
        if(!program.areStarsEnabled()) {
          program.setRequiredStars(0);
          program.setProgressiveUnlocking(false);
          program.setDisplayProgression(false);
        }
        // Example: scoring on with stars off forces required stars to 0, which in turn turns off
        // progressive unlocking and progress display.
        if(program.getRequiredStars() == 0) {
          program.setProgressiveUnlocking(false);
          program.setDisplayProgression(false);
        }

        // The lock covers only the map and id list updates; it is released before the write task
        // starts.
        formState.locked = true;
        customProgramHelper.getPrograms().put(
           program.getUID(), program);
        customProgramHelper.getProgramIds().add(program.getUID());
        formState.locked = false;
        // The write task is started by the program id, after the program is already in the
        // helper's map.
        customProgramHelper.startWriteTask(program.getUID(),
           false, true, false);
        formState.dataChanged = true;

        // The new program's form choices are remembered as defaults for the next new program.
        saveFormValues();

        // With chapters the next screen is the chapters editor, otherwise the drills editor; both
        // receive the new id in the same bundle key this form reads.
        Bundle bundle = new Bundle();
        bundle.putString("customProgramUID", program.getUID());
        if(program.isWithChapters()) {
          activity.openFragment(CustomProgramChaptersFragment.class, bundle,
             CustomProgramHelper.normalizeImage(program));
        } else {
          activity.openFragment(CustomProgramDrillsFragment.class, bundle,
             CustomProgramHelper.normalizeImage(program));
        }
      } else {
        // A confirmation dialog is shown when a program that had scoring loses it or flips stars,
        // because saveChanges then deletes the program's stored scores. The callback passed runs
        // saveChanges; no callback is passed for the second button.
        if(savedProgram.isScoringEnabled() && (!formProgram.isScoringEnabled() ||
           (savedProgram.areStarsEnabled() != formProgram.areStarsEnabled()))) {
          DialogUtils.showDialog(activity,
             R.string.custom_program_save_warning_title,
             R.string.custom_program_save_warning_text,
             R.string.dialog_save, R.string.dialog_cancel, 0,
             new h_2.j() {
                @Override
                public void a(h_2 dialog, b_2 which) {
                  saveChanges();
                }
              }, null);
        } else {
          saveChanges();
        }
      }
    }
  }

  /**
   * Merges formProgram into the stored program field by field, restructures drills when chapters,
   * scoring or stars change, then starts a write and picks the next screen. It must run only in
   * edit mode, since every step dereferences savedProgram.
   */
  public void saveChanges() {
    if(!customProgramHelper.checkUserLoggedIn(activity)) {
      return;
    }

    boolean changesMade = false;
    boolean startingOverRequired = false;
    boolean scoringChangedToDisabled = false;

    // The lock stays held through every change below and is released in both branches at the end.
    formState.locked = true;

    // Each differing field is copied and marks changesMade, which decides whether a new version is
    // written.
    if(savedProgram.getColor() != formProgram.getColor()) {
      savedProgram.setColor(formProgram.getColor());
      changesMade = true;
    }
    if(!formProgram.getImage().equals(savedProgram.getImage())) {
      savedProgram.setImage(formProgram.getImage());
      changesMade = true;
    }

    if(!formProgram.getName().equals(savedProgram.getName())) {
      savedProgram.setName(formProgram.getName());
      changesMade = true;
    }
    if(!formProgram.getAltName().equals(savedProgram.getAltName())) {
      savedProgram.setAltName(formProgram.getAltName());
      changesMade = true;
    }
    if(!formProgram.getDescription().equals(savedProgram.getDescription())) {
      savedProgram.setDescription(formProgram.getDescription());
      changesMade = true;
    }
    if(!formProgram.getAltDescription().equals(savedProgram.getAltDescription())) {
      savedProgram.setAltDescription(formProgram.getAltDescription());
      changesMade = true;
    }

    // Switching chapters restructures the drills, and the user is sent on to the matching editor
    // afterwards.
    if(savedProgram.isWithChapters() != formProgram.isWithChapters()) {
      savedProgram.setWithChapters(formProgram.isWithChapters());
      if(savedProgram.isWithChapters()) {
        // All existing drills go into a single new chapter
        CustomProgramChapter chapter = new CustomProgramChapter();
        chapter.setName(x().getString(R.string.custom_program_chapter_auto_name));
        // The chapter id comes from generateDrillUid on the stored program.
        chapter.setUID(customProgramHelper.generateDrillUid(savedProgram));
        savedProgram.getChapters().add(chapter);
        for(CustomProgramDrill drill : savedProgram.getDrills()) {
          chapter.getDrills().add(drill);
        }
        // Drills now live only in the new chapter, so the flat list is cleared to avoid holding
        // them twice.
        savedProgram.getDrills().clear();
      } else {
        // Turning chapters off flattens them in chapter order, then drill order, into the flat
        // list before the chapters are dropped.
        for(CustomProgramChapter chapter : savedProgram.getChapters()) {
          for(CustomProgramDrill drill : chapter.getDrills()) {
            savedProgram.getDrills().add(drill);
          }
        }
        savedProgram.getChapters().clear();
      }
      changesMade = true;
      // startingOverRequired makes the method open the chapters or drills editor instead of going
      // back.
      startingOverRequired = true;
    }

    if(savedProgram.isScoringEnabled() != formProgram.isScoringEnabled()) {
      savedProgram.setScoringEnabled(formProgram.isScoringEnabled());
      // This runs after any chapter conversion, so the drill lists are gathered from the structure
      // the program now has.
      List<List<CustomProgramDrill>> drillLists = new ArrayList<>();
      if(savedProgram.isWithChapters()) {
        for(CustomProgramChapter chapter : savedProgram.getChapters()) {
          drillLists.add(chapter.getDrills());
        }
      } else {
        drillLists.add(savedProgram.getDrills());
      }
      for(List<CustomProgramDrill> drills : drillLists) {
        for(CustomProgramDrill drill : drills) {
          if(savedProgram.isScoringEnabled()) {
            int drillType = drill.getCustomDrill().type;
            // Enabling scoring sets every drill's question count to 48, and disabling sets it to
            // 0.
            drill.getCustomDrill().settings.put("questions", 48);
          } else {
            drill.getCustomDrill().settings.put("questions", 0);
          }
          // Each touched drill gets a new version and scoring version.
          drill.setVersion();
          drill.setScoringVersion();
        }
      }
      // When scoring is turned off, the stored scores for this program are removed.
      if(!savedProgram.isScoringEnabled()) {
        customProgramHelper.getScoresMap().remove(savedProgram.getUID());
      }
      changesMade = true;
      // This flag is set on any scoring change, in either direction, and is passed as the last
      // argument of the write task.
      scoringChangedToDisabled = true;
    }
    if(savedProgram.areLeaderboardsEnabled() != formProgram.areLeaderboardsEnabled()) {
      savedProgram.setLeaderboardsEnabled(formProgram.areLeaderboardsEnabled());
      changesMade = true;
    }
    // Toggling stars rewrites each drill's star thresholds, again over the post-conversion drill
    // lists.
    if(savedProgram.areStarsEnabled() != formProgram.areStarsEnabled()) {
      savedProgram.setStarsEnabled(formProgram.areStarsEnabled());
      List<List<CustomProgramDrill>> drillLists = new ArrayList<>();
      if(savedProgram.isWithChapters()) {
        for(CustomProgramChapter chapter : savedProgram.getChapters()) {
          drillLists.add(chapter.getDrills());
        }
      } else {
        drillLists.add(savedProgram.getDrills());
      }
      for(List<CustomProgramDrill> drills : drillLists) {
        for(CustomProgramDrill drill : drills) {
          if(savedProgram.areStarsEnabled()) {
            int questions = d.b.b.a.a_2.a(
               -1, drill.getCustomDrill(), "questions");
            // Thresholds are the question count minus 1, 2 and 3, capped at 2, 4 and 8 wrong
            // answers. Example: with 48 questions the limits are 2, 4 and 8.
            drill.getCustomDrill().settings.put("maxWrongAnswers_4stars",
               Math.min(2, questions - 1));
            drill.getCustomDrill().settings.put("maxWrongAnswers_3stars",
               Math.min(4, questions - 2));
            drill.getCustomDrill().settings.put("maxWrongAnswers_2stars",
               Math.min(8, questions - 3));

            // forcedTimeLimit follows the form's required stars, which is not copied into
            // savedProgram until further down.
            if(formProgram.getRequiredStars() > 0) {
              drill.getCustomDrill().settings.put("forcedTimeLimit", 1);
            } else {
              drill.getCustomDrill().settings.remove("forcedTimeLimit");
            }
          } else {
            // Disabling stars removes all three thresholds and the forced time limit from each
            // drill.
            drill.getCustomDrill().settings.remove("maxWrongAnswers_4stars");
            drill.getCustomDrill().settings.remove("maxWrongAnswers_3stars");
            drill.getCustomDrill().settings.remove("maxWrongAnswers_2stars");
            drill.getCustomDrill().settings.remove("forcedTimeLimit");
          }
          drill.setVersion();
          drill.setScoringVersion();
        }
      }
      // Any stars change, on or off, clears the program's stored scores and sets the same write
      // flag.
      customProgramHelper.getScoresMap().remove(savedProgram.getUID());
      changesMade = true;
      scoringChangedToDisabled = true;
    }
    if(savedProgram.getRequiredStars() != formProgram.getRequiredStars()) {
      savedProgram.setRequiredStars(formProgram.getRequiredStars());
      changesMade = true;
    }
    if(savedProgram.isProgressivelyUnlocked() != formProgram.isProgressivelyUnlocked()) {
      savedProgram.setProgressiveUnlocking(formProgram.isProgressivelyUnlocked());
      changesMade = true;
    }
    if(savedProgram.isProgressionDisplayed() != formProgram.isProgressionDisplayed()) {
      savedProgram.setDisplayProgression(formProgram.isProgressionDisplayed());
      changesMade = true;
    }

    // The same dependency clean-up as for new programs. It runs whether or not changesMade is set,
    // but only changesMade triggers a new version and a write.
    if(!savedProgram.isWithChapters()) {
      savedProgram.setProgressiveUnlocking(false);
      savedProgram.setDisplayProgression(false);
    }
    if(!savedProgram.isScoringEnabled()) {
      savedProgram.setLeaderboardsEnabled(false);
      savedProgram.setStarsEnabled(false);
      savedProgram.setRequiredStars(0);
      savedProgram.setProgressiveUnlocking(false);
      savedProgram.setDisplayProgression(false);
    }
    if(!savedProgram.areStarsEnabled()) {
      savedProgram.setRequiredStars(0);
      savedProgram.setProgressiveUnlocking(false);
      savedProgram.setDisplayProgression(false);
    }
    if(savedProgram.getRequiredStars() == 0) {
      savedProgram.setProgressiveUnlocking(false);
      savedProgram.setDisplayProgression(false);
    }

    if(changesMade) {
      savedProgram.setVersion();
      // If the program is no longer in the helper's map, it is put back together with its id
      // before writing.
      if((CustomProgram)customProgramHelper.getPrograms().get(savedProgram.getUID()) == null) {
        customProgramHelper.getPrograms().put(
           savedProgram.getUID(), savedProgram);
        customProgramHelper.getProgramIds().add(savedProgram.getUID());
      }
      // The lock is released before the write task starts, matching the new-program path.
      formState.locked = false;
      customProgramHelper.startWriteTask(savedProgram.getUID(),
         false, true, scoringChangedToDisabled);
      formState.dataChanged = true;
    } else {
      formState.locked = false;
    }

    saveFormValues();

    // A chapters change goes on to the restructured program's editor; any other save returns to
    // the previous screen.
    if(startingOverRequired) {
      Bundle bundle = new Bundle();
      bundle.putString("customProgramUID", savedProgram.getUID());
      if(savedProgram.isWithChapters()) {
        activity.openFragment(CustomProgramChaptersFragment.class, bundle);
      } else {
        activity.openFragment(CustomProgramDrillsFragment.class, bundle);
      }
    } else {
      activity.goBack();
    }
  }

  /**
   * Settings are written on a new thread so the caller is not blocked; the thread is started and
   * not waited for.
   */
  public final void saveFormValues() {
    writeFormValuesToSettingsTask task =
       new writeFormValuesToSettingsTask(formProgram);
    new Thread(task).start();
  }

  /**
   * Writes the form's values to the "customProgramForm_" settings that onCreateView reads back
   * when building a new program.
   */
  private static final class writeFormValuesToSettingsTask
     implements Runnable {
    /**
     * Holds the same CustomProgram object it was given, so it reads whatever values that object
     * has when run() executes.
     */
    public CustomProgram program;

    public writeFormValuesToSettingsTask(CustomProgram program) {
      this.program = program;
    }

    @Override
    public void run() {
      App.setSetting("customProgramForm_color", program.getColor());
      App.setSetting("customProgramForm_image", program.getImage());
      // Switches are stored as 1 or 0, which keeps the -1 read default meaning "never saved".
      App.setSetting("customProgramForm_withChapters", program.isWithChapters() ? 1 : 0);
      App.setSetting("customProgramForm_scoringEnabled", program.isScoringEnabled() ? 1 : 0);
      App.setSetting("customProgramForm_leaderboardsEnabled", program.areLeaderboardsEnabled() ? 1 : 0);
      App.setSetting("customProgramForm_starsEnabled", program.areStarsEnabled() ? 1 : 0);
      App.setSetting("customProgramForm_requiredStars", program.getRequiredStars());
      App.setSetting("customProgramForm_progressiveUnlocking",
         program.isProgressivelyUnlocked() ? 1 : 0);
      App.setSetting("customProgramForm_displayProgression",
         program.isProgressionDisplayed() ? 1 : 0);
    }
  }

  /**
   * The whole working copy is serialized under "currentValues", the key onCreateView reads back
   * after recreation.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("currentValues",
       customProgramHelper.getProgramAdapter().a(formProgram));
  }

  @Override
  public boolean handlesBackPress() {
    return false;
  }

  /**
   * A first back press while the image panel is open only closes the panel; otherwise form values
   * are remembered before leaving.
   */
  @Override
  public void onBackPressed() {
    if(imageChooser.getVisibility() == View.VISIBLE) {
      hideImageChooser();
    } else {
      saveFormValues();
      super.onBackPressed();
      activity.goBack();
    }
  }

  /**
   * Stores the colour code and updates the header, the swatch highlights and the visible save
   * button.
   */
  public void setColor(int color) {
    formProgram.setColor(color);

    // An unknown code leaves scrimColor at 0, so the header gets colour int 0, no swatch is
    // highlighted and every save button is hidden.
    int scrimColor = 0;
    switch(color) {
      case 1:
        scrimColor = ContextUtils.getAttrColor(activity, R.attr.BGS_Red);
        break;
      case 2:
        scrimColor = ContextUtils.getAttrColor(activity, R.attr.BGS_Orange);
        break;
      case 3:
        scrimColor = ContextUtils.getAttrColor(activity, R.attr.BGS_Blue);
        break;
      case 4:
        scrimColor = ContextUtils.getAttrColor(activity, R.attr.BGS_Green);
        break;
      case 5:
        scrimColor = ContextUtils.getAttrColor(activity, R.attr.BGS_ArcadeBlue);
        break;
    }
    headerLayout.setBackgroundColor(scrimColor);

    colorArcade.setBackgroundResource(color == 5 ?
       R.drawable.custom_program_color_chooser_arcade_selected :
       R.drawable.custom_program_color_chooser_arcade);
    colorBlue.setBackgroundResource(color == 3 ?
       R.drawable.custom_program_color_chooser_blue_selected :
       R.drawable.custom_program_color_chooser_blue);
    colorGreen.setBackgroundResource(color == 4 ?
       R.drawable.custom_program_color_chooser_green_selected :
       R.drawable.custom_program_color_chooser_green);
    colorOrange.setBackgroundResource(color == 2 ?
       R.drawable.custom_program_color_chooser_orange_selected :
       R.drawable.custom_program_color_chooser_orange);
    colorRed.setBackgroundResource(color == 1 ?
       R.drawable.custom_program_color_chooser_red_selected :
       R.drawable.custom_program_color_chooser_red);

    // Exactly one save button is visible for codes 1 to 5, and it has the matching colour.
    saveArcadeButton.setVisibility(color == 5 ?
       View.VISIBLE : View.GONE);
    saveBlueButton.setVisibility(color == 3 ?
       View.VISIBLE : View.GONE);
    saveGreenButton.setVisibility(color == 4 ?
       View.VISIBLE : View.GONE);
    saveOrangeButton.setVisibility(color == 2 ?
       View.VISIBLE : View.GONE);
    saveRedButton.setVisibility(color == 1 ?
       View.VISIBLE : View.GONE);
  }

  /**
   * Stores the name first, so an unknown name is kept in formProgram while the preview keeps its
   * previous background.
   */
  public void setImage(String image) {
    formProgram.setImage(image);

    switch(image) {
      case "completemusicreadingtrainer":
        imageView.setBackgroundResource(R.drawable.chooser_completemusicreadingtrainer);
        break;
      case "level1":
        imageView.setBackgroundResource(R.drawable.chooser_level1);
        break;
      case "level2":
        imageView.setBackgroundResource(R.drawable.chooser_level2);
        break;
      case "level3":
        imageView.setBackgroundResource(R.drawable.chooser_level3);
        break;
      case "customdrills":
        imageView.setBackgroundResource(R.drawable.chooser_customdrills);
        break;
      case "achievements":
        imageView.setBackgroundResource(R.drawable.chooser_achievements);
        break;
      case "arcade":
        imageView.setBackgroundResource(R.drawable.chooser_arcade);
        break;
    }
  }

  /**
   * The panel is drawn over the form and stays open until an image is picked or back is pressed.
   */
  public void showImageChooser() {
    x.a((ViewGroup) rootView, null);
    imageChooser.setVisibility(View.VISIBLE);
  }

  public void hideImageChooser() {
    x.a((ViewGroup) rootView, null);
    imageChooser.setVisibility(View.GONE);
  }

  /**
   * Each update*Text method writes into the row's child 2 label, choosing the string from the
   * current formProgram value.
   */
  public void updateWithChaptersText() {
    ((TextView)withChaptersOption.getChildAt(2)).setText(formProgram.isWithChapters() ?
       R.string.custom_program_with_chapters_enabled :
       R.string.custom_program_with_chapters_disabled);
  }

  /**
   * Each set* method updates formProgram, refreshes its own label, then re-evaluates every
   * dependent row through updateOptionsEnabled.
   */
  public void setWithChapters(boolean value) {
    formProgram.setWithChapters(value);
    updateWithChaptersText();
    updateOptionsEnabled();
  }

  public void updateScoringText() {
    ((TextView)scoringOption.getChildAt(2)).setText(formProgram.isScoringEnabled() ?
       R.string.custom_program_scoring_enabled :
       R.string.custom_program_scoring_disabled);
  }

  public void setScoringEnabled(boolean value) {
    formProgram.setScoringEnabled(value);
    updateScoringText();
    updateOptionsEnabled();
  }

  public void updateLeaderboardsText() {
    ((TextView)leaderboardsOption.getChildAt(2)).setText(formProgram.areLeaderboardsEnabled() ?
       R.string.custom_program_leaderboards_enabled :
       R.string.custom_program_leaderboards_disabled);
  }

  public void setLeaderboardsEnabled(boolean value) {
    formProgram.setLeaderboardsEnabled(value);
    updateLeaderboardsText();
    updateOptionsEnabled();
  }

  public void updateStarsText() {
    ((TextView)starsOption.getChildAt(2)).setText(formProgram.areStarsEnabled() ?
       R.string.custom_program_stars_enabled :
       R.string.custom_program_stars_disabled);
  }

  public void setStarsEnabled(boolean value) {
    formProgram.setStarsEnabled(value);
    updateStarsText();
    updateOptionsEnabled();
  }

  /**
   * 0 shows the disabled string; any other count is formatted into the enabled string, for example
   * 3 becomes that string with 3 filled in.
   */
  public void updateRequiredStarsText() {
    ((TextView)requiredStarsOption.getChildAt(2)).
       setText(formProgram.getRequiredStars() == 0 ?
          x().getString(R.string.custom_program_required_stars_disabled) :
          String.format(x().getString(R.string.custom_program_required_stars_enabled),
             formProgram.getRequiredStars()));
  }

  public void setRequiredStars(int value) {
    formProgram.setRequiredStars(value);
    updateRequiredStarsText();
    updateOptionsEnabled();
  }

  /**
   * Inverted on purpose: progressive unlocking on is shown as free progression disabled.
   */
  public void updateFreeProgressionText() {
    ((TextView)freeProgressionOption.getChildAt(2)).
       setText(formProgram.isProgressivelyUnlocked() ?
          R.string.custom_program_free_progression_disabled :
          R.string.custom_program_free_progression_enabled);
  }

  /**
   * The switch value is negated, because the program stores progressive unlocking, the opposite of
   * free progression.
   */
  public void setFreeProgression(boolean value) {
    formProgram.setProgressiveUnlocking(!value);
    updateFreeProgressionText();
    updateOptionsEnabled();
  }

  public void updateDisplayProgressionText() {
    ((TextView)displayProgressionOption.getChildAt(2)).
       setText(formProgram.isProgressionDisplayed() ?
          R.string.custom_program_display_progression_enabled :
          R.string.custom_program_display_progression_disabled);
  }

  public void setDisplayProgression(boolean value) {
    formProgram.setDisplayProgression(value);
    updateDisplayProgressionText();
    updateOptionsEnabled();
  }

  /**
   * The row container and all three children are toggled together, so disabled rows ignore clicks
   * on the row as well as on the switch.
   */
  public void setLeaderboardsOptionEnabled(boolean enabled) {
    leaderboardsOption.setEnabled(enabled);
    leaderboardsOption.getChildAt(0).setEnabled(enabled);
    leaderboardsOption.getChildAt(1).setEnabled(enabled);
    leaderboardsOption.getChildAt(2).setEnabled(enabled);
  }

  public void setStarsOptionEnabled(boolean enabled) {
    starsOption.setEnabled(enabled);
    starsOption.getChildAt(0).setEnabled(enabled);
    starsOption.getChildAt(1).setEnabled(enabled);
    starsOption.getChildAt(2).setEnabled(enabled);
  }

  /**
   * Only the three children are toggled here; the row itself has no click listener, which is why
   * updateOptionsEnabled reads the seek bar's state.
   */
  public void setRequiredStarsOptionEnabled(boolean enabled) {
    requiredStarsOption.getChildAt(0).setEnabled(enabled);
    requiredStarsOption.getChildAt(1).setEnabled(enabled);
    requiredStarsOption.getChildAt(2).setEnabled(enabled);
  }

  public void setFreeProgressionOptionEnabled(boolean enabled) {
    freeProgressionOption.setEnabled(enabled);
    freeProgressionOption.getChildAt(0).setEnabled(enabled);
    freeProgressionOption.getChildAt(1).setEnabled(enabled);
    freeProgressionOption.getChildAt(2).setEnabled(enabled);
  }

  public void setDisplayProgressionOptionEnabled(boolean enabled) {
    displayProgressionOption.setEnabled(enabled);
    displayProgressionOption.getChildAt(0).setEnabled(enabled);
    displayProgressionOption.getChildAt(1).setEnabled(enabled);
    displayProgressionOption.getChildAt(2).setEnabled(enabled);
  }
}
