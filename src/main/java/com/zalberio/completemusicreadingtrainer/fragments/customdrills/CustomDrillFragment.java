/*
 * Base class for the custom drill editing fragments, holding the drill being edited and where it
 * came from. createView reads the bundle to choose between two modes: program mode, where the
 * drill belongs to a custom program and an optional chapter, and quick drill mode, where it is
 * stored by customDrillUID. It then loads the drill, builds the base layout and wires the next
 * button to startDrill. buildDrillBundle passes the same keys to the next fragment, and
 * navigateBack returns to the list that matches the mode. saveDrill compares the edited drill with
 * the stored one and then writes it silently, asks first or does nothing, while
 * saveState.ignoreReload is raised as program data is read or changed and lowered afterwards.
 */
package com.zalberio.completemusicreadingtrainer.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import common.util.ContextUtils;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.BaseFragment;
import com.zalberio.completemusicreadingtrainer.fragments.CustomProgramDrillsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.CustomTrainingFragment;
import com.zalberio.completemusicreadingtrainer.fragments.CustomTrainingWizardFragment;
import com.zalberio.completemusicreadingtrainer.fragments.QuickCustomDrillsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.ShareCustomProgramFragment;

import d.a.a.b_2;
import d.a.a.h_2;
import trainer.app.core.DialogUtils;
import trainer.app.core.DrillSettings;
import trainer.app.core.SaveState;

public class CustomDrillFragment extends BaseFragment {

  /**
   * Wired in createView so that a click reaches onClick and then startDrill.
   */
  public ImageButton nextButton;
  /**
   * May stay null only for ClefChooserFragment; createView refuses to build the view for any other
   * subclass without it.
   */
  public DrillSettings customDrill;
  public String customDrillUID;
  public boolean comingFromCustomTrainingWizard;

  /**
   * Set only by createView, when the bundle carries a non-empty customProgramUID; it decides which
   * of the UID fields below are used.
   */
  public boolean isCustomProgram;
  public String customProgramUID = null;
  public String customProgramChapterUID = null;
  /**
   * Null for a program drill that has not been saved yet; saveDrill then adds a new drill instead
   * of updating one.
   */
  public String customProgramDrillUID = null;
  public CustomProgram customProgram = null;
  public CustomProgramChapter customProgramChapter = null;
  public CustomProgramDrill customProgramDrill = null;
  public SaveState saveState;
  public CustomProgramHelper programHelper;

  /**
   * Uses the same keys that createView reads, so the next fragment rebuilds the same mode and
   * drill. Optional UIDs and the wizard flag are left out rather than stored as null or false,
   * which createView treats the same way.
   */
  public Bundle buildDrillBundle() {
    Bundle extras = new Bundle();
    // The drill is passed as its serialized string, and createView prefers this string over any
    // stored copy.
    extras.putString("customDrill", customDrill.serialize());
    if(isCustomProgram) {
      extras.putString("customProgramUID", customProgramUID);
      if(customProgramChapterUID != null) {
        extras.putString("customProgramChapterUID", customProgramChapterUID);
      }
      if(customProgramDrillUID != null) {
        extras.putString("customProgramDrillUID", customProgramDrillUID);
      }
    } else {
      if(customDrillUID != null) {
        extras.putString("customDrillUID", customDrillUID);
      }
      if(comingFromCustomTrainingWizard) {
        extras.putBoolean("comingFromCustomTrainingWizard", true);
      }
    }
    return extras;
  }

  /**
   * Program mode returns to the program's drill list. Otherwise the target is, checked in order,
   * the wizard, the quick drills list when ContextUtils.getQuickDrills is not null, or the custom
   * training screen.
   */
  public void navigateBack() {
    if(isCustomProgram) {
      openCustomProgramDrills();
    } else {
      if(comingFromCustomTrainingWizard) {
        activity.navigate(CustomTrainingWizardFragment.class, null);
      } else if(ContextUtils.getQuickDrills() != null) {
        activity.navigate(QuickCustomDrillsFragment.class, null);
      } else {
        activity.navigate(CustomTrainingFragment.class, null);
      }
    }
  }

  public void openCustomProgramDrills() {
    Bundle extras = new Bundle();
    extras.putString("customProgramUID", customProgramUID);
    if(customProgramChapterUID != null) {
      extras.putString("customProgramChapterUID", customProgramChapterUID);
    }
    activity.navigate(CustomProgramDrillsFragment.class, extras);
  }

  public void checkLockAndStart() {
    if(app.mainActivity.isUnlocked) {
      startDrillNow();
    } else {
      if(app.mainActivity.canUnlock()) {
        app.mainActivity.unlockPending = true;
        app.mainActivity.unlock();
        startDrillNow();
      } else {
        DialogUtils.showMessage(activity,
            R.string.dialog_locked_custom_drills_title,
            R.string.dialog_locked_custom_drills);
      }
    }
  }

  public void startDrill() {
    /* Overridden by the custom drill fragments */
  }

  public void continueDrill() {
    saveDrill(false, null);
  }

  public void launchDrill(DrillSettings drill, Bundle extras) {
    DialogUtils.startDrillActivity(drill.type, extras, activity);
  }

  /**
   * Returns at once, saving nothing and not running the runnable, when canIgnoreErrors is false.
   * Otherwise every branch ends by running the runnable, either directly or from a dialog button,
   * so a caller such as onBackPressed continues only after the save decision.
   */
  public void saveDrill(boolean canIgnoreErrors, final Runnable runnable) {
    if(!canIgnoreErrors) {
      return;
    }

    // check if the drill needs to be saved
    if(isCustomProgram) {
      if(customProgramDrillUID == null) {
        // A new drill gets a generated UID and both version stamps, and goes into the chapter when
        // one was given, otherwise straight into the program.
        saveState.ignoreReload = true;
        // the drill is new, so just add it
        CustomProgramDrill drill = new CustomProgramDrill();
        String drillUID = programHelper.generateDrillUid(customProgram);
        drill.setUID(drillUID);
        drill.setCustomDrillString(customDrill.serialize());
        drill.setVersion();
        drill.setScoringVersion();
        if(customProgramChapter != null) {
          customProgramChapter.getDrills().add(drill);
        } else {
          customProgram.getDrills().add(drill);
        }
        customProgram.setVersion();
        saveState.ignoreReload = false;
        programHelper.startWriteTask(customProgramUID, false, false, false);
        saveState.needsReload = true;
        runnable.run();
      } else {
        // this drill already exists, so I first check if it is equal to the
        // already existing one
        int check = DrillSettings.compare(
            customProgramDrill.getCustomDrill(),
            customDrill);

        if(check == 0) {
          // the drill is equal, do nothing
          ContextUtils.logDebug(
              "Current custom drill is equal to the stored one, doing nothing." +
                  "");
          runnable.run();
        } else if(check == 1) {
          // updates the stored drill without changing the scoring version
          saveState.ignoreReload = true;
          customProgramDrill.setCustomDrillString(customDrill.serialize());
          customProgramDrill.setVersion();
          customProgram.setVersion();
          programHelper.startWriteTask(customProgramUID, false, false, false);
          saveState.needsReload = true;
          saveState.ignoreReload = false;
          runnable.run();
        } else {
          // asks before saving the drill with a new scoring version
          DialogUtils.showConfirmation(activity,
              R.string.custom_program_drill_save_warning_title,
              R.string.custom_program_drill_save_warning_text,
              R.string.dialog_save, R.string.dialog_cancel,
              0, new h_2.j() {
                @Override
                public void a(h_2 dialog,
                    b_2 which) {

                  saveState.ignoreReload = true;
                  customProgramDrill.
                      setCustomDrillString(customDrill.serialize());
                  customProgramDrill.setVersion();
                  customProgramDrill.setScoringVersion();
                  // Scores made stale by the new scoring version are removed, and whether any were
                  // removed is passed on to the write task.
                  boolean scoresRemoved = programHelper.
                      removeStaleScores(customProgramUID);
                  customProgram.setVersion();
                  saveState.ignoreReload = false;
                  programHelper.startWriteTask(customProgramUID,
                      false, false, scoresRemoved);
                  saveState.needsReload = true;
                  runnable.run();
                }
              }, new h_2.j() {
              @Override
              public void a(h_2 dialog,
                  b_2 which) {
                // Cancelling leaves the stored program untouched but still continues with the
                // edited customDrill in memory.
                runnable.run();
              }
            });
        }
      }
    } else {
      // A quick drill without a UID has no stored copy to compare against, so nothing is written
      // here.
      if(customDrillUID == null) {
        runnable.run();
      } else {
        // Defaults to 1 so that a failed load or comparison falls through to a silent save.
        int check = 1;
        try {
          check = DrillSettings.compare(
              ContextUtils.loadQuickDrill(customDrillUID), customDrill);
        } catch(Exception e) {
          // Do nothing. Check will still be 1 so the drill will get saved
        }

        if(check == 0) {
          // the drill is equal, do nothing
          ContextUtils.logDebug(
              "Current custom drill is equal to the stored one, doing nothing." +
                  "");
          runnable.run();
        } else if(check == 1 || check == 2 &&
            customDrill.getInt("score", 0) == 0) {
          // saves the drill without asking
          ContextUtils.saveQuickDrill(customDrillUID, customDrill);
          ContextUtils.flushQuickDrills();
          runnable.run();
        } else {
          // asks before saving the drill and clearing its score
          DialogUtils.showConfirmation(activity,
              R.string.quick_custom_drill_save_warning_title,
              R.string.quick_custom_drill_save_warning_text,
              R.string.dialog_save, R.string.dialog_cancel,
              0, new h_2.j() {
                @Override
                public void a(h_2 dialog, b_2 which) {
                  // The score is removed before saving, so the saved drill is stored without one.
                  customDrill.params.remove("score");
                  ContextUtils.saveQuickDrill(customDrillUID, customDrill);
                  ContextUtils.flushQuickDrills();
                  runnable.run();
                }
              }, new h_2.j() {
              @Override
              public void a(h_2 dialog, b_2 which) {
                // reload the stored drill
                customDrill = ContextUtils.loadQuickDrill(customDrillUID);
                runnable.run();
              }
            });
        }
      }
    }
  }

  /**
   * Returns false when the program lookup fails or when a required drill is missing, and callers
   * must then return without a view. On success, rootView and nextButton are set.
   */
  public boolean createView(int contentViewResource,
      LayoutInflater inflater,
      ViewGroup container) {

    Bundle extras = l();
    if(extras != null) {
      customProgramUID = extras.getString("customProgramUID");
      // An empty program UID counts as quick drill mode, the same as a missing one.
      if(customProgramUID != null && !customProgramUID.isEmpty()) {
        isCustomProgram = true;
        saveState = app.getSaveState();
        programHelper =  app.getProgramHelper();
        customProgramUID = extras.getString("customProgramUID");
        customProgramChapterUID = extras.getString("customProgramChapterUID");
        customProgramDrillUID = extras.getString("customProgramDrillUID");
        // Held true while the program, chapter and drill are looked up; it is lowered on the
        // failure path and again after the base view is built.
        saveState.ignoreReload = true;
        if(!programHelper.navigateIfUnavailable(activity, customProgramUID,
            customProgramChapterUID, customProgramDrillUID)) {
          saveState.ignoreReload = false;
          return false;
        }

        customProgram = programHelper.getPrograms().get(customProgramUID);
        if(customProgramChapterUID != null) {
          customProgramChapter =
              customProgram.getChapter(customProgramChapterUID);
        }
        if(customProgramDrillUID != null) {
          // The drill UID is looked up in the chapter when a chapter UID was given, otherwise
          // among the program's top-level drills.
          customProgramDrill = customProgramChapter == null ?
              customProgram.getDrill(customProgramDrillUID) :
              customProgramChapter.getDrill(customProgramDrillUID);
        }
      } else {
        customDrillUID = extras.getString("customDrillUID");
        comingFromCustomTrainingWizard = extras.getBoolean(
            "comingFromCustomTrainingWizard", false);
      }

      // The drill comes from, in order of preference, the serialized string in the bundle, a
      // reserialized copy of the program drill, or the stored quick drill. If none of these
      // applies, it stays null.
      String customDrillString = extras.getString("customDrill");
      if(customDrillString != null) {
        customDrill = new DrillSettings(customDrillString);
      } else if(isCustomProgram && customProgramDrill != null) {
        customDrill = new DrillSettings(
            customProgramDrill.getCustomDrill().serialize());
      } else if(!isCustomProgram && customDrillUID != null) {
        customDrill = ContextUtils.loadQuickDrill(customDrillUID);
      }
    }

    // Checks if customDrill is not needed
    if(!getClass().getSimpleName().equals("ClefChooserFragment") &&
        customDrill == null) {
      // Only ClefChooserFragment, matched by its simple class name, may run without a drill. Any
      // other subclass logs the problem, lowers ignoreReload in program mode and leaves through
      // navigateUp.
      ContextUtils
          .logException(
              new IllegalStateException("customDrill must be passed to the" +
                  " fragment."));
      if(isCustomProgram) {
        saveState.ignoreReload = false;
      }
      activity.navigateUp();
      return false;
    }

    // Program mode colours the base layout with the program's theme colour; quick drills use the
    // App_ActionBarCustomDrillsColor theme attribute.
    rootView = createBaseView(R.layout.fragment_base, contentViewResource,
        container, isCustomProgram ?
        CustomProgramHelper.getThemeColor(activity, customProgram) :
        ContextUtils.getThemeColor(activity,
            R.attr.App_ActionBarCustomDrillsColor));
    if(isCustomProgram) {
      saveState.ignoreReload = false;
    }

    nextButton = (ImageButton)rootView.findViewById(R.id.next);
    nextButton.setOnClickListener(this);

    return true;
  }

  @Override
  public String getTitle() {
    return x().getString(R.string.title_customdrill);
  }

  @Override
  public boolean isSaveEnabled() {
    return false;
  }

  @Override
  public boolean allowsBackNavigation() {
    return false;
  }

  /**
   * Handles only the share item, and only in program mode, by opening the share screen for this
   * program; returning false leaves every other item to other handlers.
   */
  @Override
  public boolean b(MenuItem item) {
    int menuItemId = item.getItemId();
    if(menuItemId == R.id.menu_share && isCustomProgram) {
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", customProgramUID);
      activity.navigate(ShareCustomProgramFragment.class, extras);
      return true;
    }
    return false;
  }

  @Override
  public boolean onMenuAction(int menuItemResId) {
    if(menuItemResId == R.id.menu_refresh) {
      return false; // just disable the action for this fragment
    }

    return activity.handleMenuItem(menuItemResId);
  }

  @Override
  public boolean isScoreVisible() {
    return false;
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    if(viewId == R.id.next) {
      startDrill();
    }
  }

  /**
   * Starts the drill directly, without the unlock path of checkLockAndStart, and only when
   * everything is unlocked or unlocking is not possible.
   */
  @Override
  public void onNextPressed() {
    if(app.allUnlocked || !app.mainActivity.canUnlock()) {
      startDrill();
    }
  }

  @Override
  public void onDrillStopped() {

  }

  /**
   * Quick drills need no check. In program mode the program, chapter and drill are checked again
   * with ignoreReload held true, and it is lowered on both outcomes.
   */
  @Override
  public void validateDrillSelection() {
    if(!isCustomProgram) {
      return;
    }

    saveState.ignoreReload = true;
    if(!programHelper.navigateIfUnavailable(activity, customProgramUID,
        customProgramChapterUID, customProgramDrillUID)) {
      saveState.ignoreReload = false;
      return;
    }
    saveState.ignoreReload = false;
  }
}
