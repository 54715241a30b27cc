/*
 * Base screen for editing one custom drill, either standalone (found by customDrillUID) or inside
 * a custom program (program UID, plus optional chapter and drill UIDs). Subclasses call
 * inflateDrillView while building their view; it resolves the drill from the arguments bundle,
 * inflates a themed layout and routes confirm clicks to onConfirm. Subclasses hand the edited
 * drill onward with buildResultBundle, which stashes it in the tempCustomDrill setting so the next
 * screen's inflateDrillView uses that copy ahead of any stored one. saveCustomDrillIfNeeded
 * compares the edit with the stored drill and then writes it, passes it to c2_2.i, or skips,
 * always running the callback or handing it on. While program data is touched, programEditor.busy
 * is set true and reset afterwards.
 */
package com.zalberio.completetrainerapps.fragments.customdrills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import callbacks.RunnableCallback;
import callbacks.SaveCallback;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.BaseFragment;
import com.google.android.gms.internal.measurement.c2_2;

import common.BackgroundTasks;
import common.ClassNames;
import common.LogTags;
import common.ResourceUtils;

import config.ConfigUtils;

import unnamed.CustomDrill;

import editing.ProgramEditor;

import java.util.ArrayList;
import java.util.Map;

import navigation.EventBus;
import navigation.FragmentType;
import navigation.NavEntry;

import programs.CustomProgramRepository;

import storage.Logger2;

import tasks.ActionTask;

public class CustomDrillFragment extends BaseFragment {
   /**
    * True only when the arguments carry a non-empty customProgramUID; every later branch between
    * program and standalone handling tests this flag.
    */
   public boolean inCustomProgram;
   public ProgramEditor programEditor;
   public CustomProgramRepository customProgramManager;
   public String programUid;
   public String chapterUid;
   public String programDrillUid;
   public String customDrillUid;
   public CustomProgram customProgram;
   public CustomProgramChapter customProgramChapter;
   public CustomProgramDrill customProgramDrill;
   /**
    * Working drill that the subclass edits; only the ClassNames.Custom class may run with it null.
    */
   public CustomDrill customDrill;

   // Removes the custom drill fragments that are on top of the back stack
   public static void popCustomDrillFragments() {
      EventBus eventBus = EventBus.getInstance();
      ArrayList backStack = (ArrayList)((ResourceUtils)eventBus.navigator).backStack;
      int toPop = 0;
      // Counts from the top and stops at the first entry outside the customdrills package. For
      // example, if the top three entries match and the fourth does not, exactly three are popped,
      // and anything below is kept even if it matches.
      for(int i = backStack.size() - 1; i >= 0; --i) {
         if(((NavEntry)backStack.get(i)).info.className.contains(".customdrills.")) {
            toPop++;
         } else {
            break;
         }
      }
      if(toPop > 0) {
         eventBus.popFragments(toPop, null, true);
      }
   }

   /**
    * Returns false when the program drill cannot be opened or no drill can be resolved; subclasses
    * then return a null view.
    */
   public final boolean inflateDrillView(ViewGroup container, int layoutRes) {
      Bundle bundle = this.mArguments;
      if(bundle != null) {
         String programUID = this.programUid = bundle.getString("customProgramUID");
         if(programUID != null && !programUID.isEmpty()) {
            this.inCustomProgram = true;
            this.programEditor = this.app.getProgramEditor();
            this.customProgramManager = this.app.getCustomProgramRepository(true);
            this.programUid = bundle.getString("customProgramUID");
            this.chapterUid = bundle.getString("customProgramChapterUID");
            this.programDrillUid = bundle.getString("customProgramDrillUID");
            // Marks the editor busy for the openDrill call; each exit path below clears the flag
            // again.
            this.programEditor.busy = true;
            if(!this.customProgramManager.openDrill(0L, this.programUid, this.chapterUid, this.programDrillUid)) {
               this.programEditor.busy = false;
               return false;
            }

            // The program is read from the repository map only after openDrill succeeds.
            Map customPrograms = this.customProgramManager.getCustomPrograms();
            this.customProgram = (CustomProgram)customPrograms.get(this.programUid);
            String str = this.chapterUid;
            if(str != null) {
               this.customProgramChapter = this.customProgram.getChapter(str);
            }

            // A drill UID is looked up inside the chapter when one was given, otherwise among the
            // program's top-level drills.
            str = this.programDrillUid;
            if(str != null) {
               if(this.customProgramChapter != null) {
                  this.customProgramDrill = this.customProgramChapter.getDrill(str);
               } else {
                  this.customProgramDrill = this.customProgram.getDrill(this.programDrillUid);
               }
            }
         } else {
            this.customDrillUid = bundle.getString("customDrillUID");
         }

         String customDrillStr = null;
         // The customDrill flag is set only by buildResultBundle, so the stashed tempCustomDrill
         // wins over the program drill or the stored drill whenever a previous screen passed one
         // on.
         boolean bundle2 = bundle.getBoolean("customDrill", false);
         if(bundle2) {
            customDrillStr = App.getStringSetting("tempCustomDrill", null);
         }
         if(customDrillStr != null) {
            this.customDrill = new CustomDrill(customDrillStr);
         } else {
            CustomProgramDrill customProgramDrill = this.customProgramDrill;
            if(this.inCustomProgram && customProgramDrill != null) {
               // A separate CustomDrill is built from the serialized program drill, so edits do
               // not reach the program until saveCustomDrillIfNeeded writes them back.
               this.customDrill = new CustomDrill(this.customProgramDrill.getCustomDrill().serialize());
            } else if(!this.inCustomProgram) {
               String customDrillUid = this.customDrillUid;
               if(customDrillUid != null) {
                  this.customDrill = Logger2.loadCustomDrill(customDrillUid);
               }
            }
         }
      }

      // Without a drill, the fragment logs the error, releases busy, goes back one screen and
      // reports failure, so the subclass builds no view.
      if(this.customDrill == null && !TextUtils.equals(this.getClass().getName(), ClassNames.Custom.className)) {
         ConfigUtils.logError("customDrill must be passed to the fragment.");
         if(this.inCustomProgram) {
            this.programEditor.busy = false;
         }
         EventBus.getInstance().goBack(1);
         return false;
      }

      View rootView;
      // Program drills take the program's theme; standalone drills use a theme attribute of the
      // activity.
      if(this.inCustomProgram) {
         rootView = this.rootView = this.inflateLayoutWithToolbar(2131558505, layoutRes, container, CustomProgramRepository.getProgramTheme(this.activity, customProgram));
      } else {
         rootView = this.rootView = this.inflateLayoutWithToolbar(2131558505, layoutRes, container, ViewUtils.getThemeAttribute(2130968588, this.activity));
      }

      if(this.inCustomProgram) {
         this.programEditor.busy = false;
      }

      // Clicks arrive in onClick, which forwards this button's clicks to onConfirm.
      ImageButton confirmButton = rootView.findViewById(2131362633);
      confirmButton.setOnClickListener(this);
      return true;
   }

   /**
    * Empty hook; subclasses write their selection into customDrill and pop back with
    * buildResultBundle.
    */
   public void onSaveAndExit() {
   }

   public void onConfirm() {
   }

   /**
    * Standalone drill with a UID: compResult 0 runs the callback. A result of 1, or 2 while the
    * drill's score is 0, saves a copy in the background. Any other result goes to c2_2.i. For
    * example, compResult 2 with score 5 takes the c2_2.i branch. A standalone drill without a UID
    * only runs the callback. Program mode compares against the program drill, or appends a new
    * drill when there is no drill UID.
    */
   public final void saveCustomDrillIfNeeded(final Runnable callback) {
      if(!this.inCustomProgram) {
         String customDrillUid = this.customDrillUid;
         if(customDrillUid != null) {
            // Defaults to 1, so a load or compare that throws is handled like result 1 and saved
            // in the background.
            int compResult = 1;
            try {
               compResult = CustomDrill.compare(Logger2.loadCustomDrill(customDrillUid), this.customDrill);
            } catch(Exception e) {
            }
            if(compResult == 0) {
               String tag = LogTags.TAG;
               callback.run();
            } else if(compResult != 1 && (compResult != 2 || ConfigUtils.getInt(0, this.customDrill, "score") != 0)) {
               // A serialized copy is saved, so later edits to customDrill do not change what gets
               // stored.
               final CustomDrill customDrillCopy = new CustomDrill(this.customDrill.serialize());
               c2_2.i(this.activity, 2131952053, 2131953027, 2131952144, new SaveCallback(this, customDrillCopy, callback, 1), new CardClickListener(this, callback, 1));
            } else {
               final CustomDrill customDrillCopy = new CustomDrill(this.customDrill.serialize());
               BackgroundTasks.getInstance().execute("CustomDrillFragment.saveCustomDrillIfNeeded", false, new SaveDrillTask(this, customDrillCopy, callback, 0));
            }
         } else {
            callback.run();
         }
      } else if(this.programDrillUid != null) {
         int compResult = CustomDrill.compare(this.customProgramDrill.getCustomDrill(), this.customDrill);
         if(compResult == 0) {
            String tag = LogTags.TAG;
            callback.run();
         } else if(compResult == 1) {
            // Result 1 overwrites the program drill, bumps the drill and program versions, saves
            // and notifies the editor before continuing.
            this.programEditor.busy = true;
            this.customProgramDrill.setCustomDrillString(this.customDrill.serialize());
            this.customProgramDrill.setVersion();
            this.customProgram.setVersion();
            this.customProgramManager.saveProgram(this.programUid, false, false);
            this.programEditor.notifyChanged();
            this.programEditor.busy = false;
            callback.run();
         } else {
            c2_2.i(this.activity, 2131952053, 2131952052, 2131952144, new CardClickListener(this, callback, 0), new RunnableCallback(callback));
         }
      } else {
         // New program drill: a UID is generated from the program, and it is appended to the
         // chapter if one is open, otherwise to the program's own drill list.
         this.programEditor.busy = true;
         CustomProgramDrill programDrill = new CustomProgramDrill();
         programDrill.setUID(CustomProgramRepository.generateDrillUID(this.customProgram));
         programDrill.setCustomDrillString(this.customDrill.serialize());
         programDrill.setVersion();
         programDrill.setScoringVersion();
         if(this.customProgramChapter != null) {
            this.customProgramChapter.getDrills().add(programDrill);
         } else {
            this.customProgram.getDrills().add(programDrill);
         }
         this.customProgram.setVersion();
         this.programEditor.busy = false;
         this.customProgramManager.saveProgram(this.programUid, false, false);
         this.programEditor.notifyChanged();
         callback.run();
      }
   }

   /**
    * The next screen receives the same UIDs, so its inflateDrillView resolves the same program,
    * chapter or standalone context. UIDs that are null are left out, and the next screen sees null
    * for them too.
    */
   public final android.os.Bundle buildResultBundle() {
      android.os.Bundle param = new android.os.Bundle();
      param.putBoolean("customDrill", true);
      App.putStringSetting("tempCustomDrill", this.customDrill.serialize());
      if(!this.inCustomProgram) {
         if (this.customDrillUid != null) {
            param.putString("customDrillUID", this.customDrillUid);
         }
      } else {
         param.putString("customProgramUID", this.programUid);
         if (this.chapterUid != null) {
            param.putString("customProgramChapterUID", this.chapterUid);
         }
         if (this.programDrillUid != null) {
            param.putString("customProgramDrillUID", this.programDrillUid);
         }
      }
      return param;
   }

   @Override public final String getTitleText() {
      return this.u().getString(2131953192);
   }

   @Override public final boolean hasExtraContent() {
      // Posts an ActionTask for this fragment each time it is called, then reports true.
      App.post(new ActionTask(22, this));
      return true;
   }

   @Override public boolean isVisibleOption(int menuResId) {
      // This one menu item is always hidden here; every other item defers to the activity.
      if(menuResId == 2131362563) {
         return false;
      }
      return this.activity.isMenuOptionVisible(menuResId);
   }

   @Override public final boolean canRefresh() {
      return false;
   }

   @Override public final void onPrepared2(int prepareResult) {
      // Closes the drill that inflateDrillView opened, only for program drills and only for these
      // two result codes, holding busy during the call.
      if(this.inCustomProgram && (prepareResult == 0 || prepareResult == 7)) {
         this.programEditor.busy = true;
         this.customProgramManager.closeDrill(this.programUid, this.chapterUid, this.programDrillUid);
         this.programEditor.busy = false;
      }
   }

   @Override public boolean onMenuItemSelected(MenuItem menuItem) {
      // Sharing is offered only in program mode and opens the share screen with the program UID.
      if(menuItem.getItemId() == 2131362570 && this.inCustomProgram) {
         android.os.Bundle bundle = new android.os.Bundle();
         bundle.putString("customProgramUID", this.programUid);
         EventBus.getInstance().openFragment(FragmentType.SHARE_CUSTOM_PROGRAM, bundle);
         return true;
      }
      return false;
   }

   @Override public final void onClick(View view) {
      // Only the confirm button is handled; other views are ignored.
      if(view.getId() == 2131362633) {
         this.onConfirm();
      }
   }

   @Override public final void restoreScroll() {
   }
}
