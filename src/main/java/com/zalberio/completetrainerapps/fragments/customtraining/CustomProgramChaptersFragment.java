/*
 * Shows a custom program's chapters as cards and, for the program's creator, lets them be
 * reordered, copied, moved and pasted in edit mode. onCreateView loads the program named in the
 * arguments, hands chapterless programs to the drills screen and sizes the card buttons;
 * onContentShown then builds one card per chapter with createChapterView and updateChapterState.
 * Paste operations read programRepository.pendingEdit, change the program's chapter list in place,
 * save it, call markChanged and patch the cards. repository.locked is raised around each load or
 * change and lowered on every exit path, and sync-dependent actions sync first when syncNeeded is
 * set, calling themselves again from the callback.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.FlexibleEditableCardsFragment;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import compat.ResourceDrawables;
import dialogs.AlertDialogBuilder;
import dialogs.MultiChoiceDialog;
import navigation.EventBus;
import navigation.FragmentType;
import overlays.OverlayHelper;
import device.DevicePolicy;
import programs.CustomProgramRepository;
import clipboard.PendingEdit;
import reporting.ErrorReporter;
import repos.LoadCallback;
import ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomProgramChaptersFragment extends FlexibleEditableCardsFragment {

  /**
   * Shared repository holding the user, syncNeeded and the locked flag; both repository fields are
   * filled in onCreateView before any other use.
   */
  public programs.CustomProgramRepository repository;
  /**
   * Holds the loaded programs and the cross-screen editMode and pendingEdit state, and answers
   * progress, completion, unlock and score queries.
   */
  public CustomProgramRepository programRepository;

  /**
   * Taken from the customProgramUID argument and passed on under the same key to every screen
   * opened from here.
   */
  public String programUid;
  public CustomProgram program;
  /**
   * True when the program's creator matches the current user's UID; gates edit mode, the card
   * buttons, long-press and several menu items.
   */
  public boolean isOwner;
  /**
   * Assigned the program's own chapter list in onContentShown, so chapters added through
   * program.getChapters() are also counted here when cards are renumbered.
   */
  public List chapters;
  /**
   * Chapter-name dialog created by onFabClick; K closes it if it is still showing.
   */
  public MultiChoiceDialog dialog;
  public CustomProgramChapter editedChapter;
  /**
   * Chosen once in onCreateView, only for owners; selects the condensed or regular button layout
   * inflated into each chapter card.
   */
  public boolean condensedButtons = false;
  public int programColor;
  public int progressColor;
  public int selectedChapterIndex;

  @Override
  public final void startRefresh() {
    // Both callbacks act only when y() is true; each calls onRefreshFinished, and the error path
    // also shows the connection error prompt.
    this.repository.refresh(9, new LoadCallback() {
      @Override
      public void onError() {
        if(y()) {
          onRefreshFinished();
          showConnectionError();
        }
      }

      @Override
      public void onSuccess() {
        if(y()) {
          onRefreshFinished();
        }
      }
    });
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    this.repository = this.app.getRepository();
    this.programRepository = this.app.getProgramRepository(true);

    Bundle data = this.v;
    // Without the v bundle there is no program UID to load, so the problem is reported and the
    // screen navigates back with no view.
    if(data == null) {
      ErrorReporter.report(new IllegalStateException("CustomProgramChaptersFragment called without args"));
      EventBus.getInstance().back(false);
      return null;
    }

    // Raised while the program is read; each return below lowers it again before leaving.
    this.repository.locked = true;

    this.programUid = data.getString("customProgramUID");
    // A failed load ends creation with a null view.
    if(!this.programRepository.load(0L, this.programUid, null, null)) {
      this.repository.locked = false;
      return null;
    }

    this.program = (CustomProgram) this.programRepository.getPrograms().get(this.programUid);
    this.isOwner = (this.program.getCreator() == this.repository.user.getUID());
    
    // Programs without chapters are shown by the drills screen instead, which replaces this one
    // and receives the same UID.
    if(!this.program.isWithChapters()) {
      this.repository.locked = false;
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", this.programUid);
      EventBus.getInstance().replace(FragmentType.CUSTOM_PROGRAM_DRILLS, extras, 1, null);
      return null;
    }

    this.programColor = CustomProgramRepository.getProgramColor(this.activity, this.program);
    this.progressColor = CustomProgramRepository.getProgressColor(this.activity, this.program); 

    this.rootView = inflateLayoutWithToolbar(R.layout.cards_fragment, R.layout.cards_small, container, this.programColor);
    setupViews();

    // Use condensed card buttons when the estimated width of the cards doesn't fit on the screen
    if(this.isOwner) {
      int minCardsWidth = (activity.screenInfo.isTablet() ? 3 : 2) * u().getDimensionPixelSize(R.dimen.buttons_width_small);
      int minCardsAndMarginsWidth = minCardsWidth + (activity.screenInfo.isTablet() ? 2 : 1) * (u().getDimensionPixelSize(R.dimen.margin_card) + u().getDimensionPixelSize(R.dimen.padding_card));
      // Subtitle slots use 16 dp on screens narrower than 600 dp and 18 dp otherwise, each widened
      // by two grid extension margins.
      int minCardsMarginsAndSubtitleWidth = minCardsAndMarginsWidth + (activity.screenInfo.isTablet() ? 10 : 5) * (activity.screenInfo.dpToPx(activity.screenInfo.getWidthDp() < 600 ? 16f : 18f) + 2 * u().getDimensionPixelSize(R.dimen.margin_extend_grid));
      int minCardsMarginsSubtitlesAndNestGridWidth = minCardsMarginsAndSubtitleWidth + (activity.screenInfo.isTablet() ? 8 : 4) * u().getDimensionPixelSize(R.dimen.width_item_grid);
      int minCardsMarginsSubtitlesNestedGridsAndButtonsWidth = minCardsMarginsSubtitlesAndNestGridWidth + (activity.screenInfo.isTablet() ? 2 : 1) * ViewUtils.getTextWidth(u().getDimensionPixelSize(R.dimen.horizontal_spacing_grid), activity, u().getString(R.string.label_leaderboard).toUpperCase());
      int minAvailableWidth = (activity.screenInfo.isTablet() ? 2 : 1) * ViewUtils.getTextWidth(u().getDimensionPixelSize(R.dimen.horizontal_spacing_grid), activity, u().getString(R.string.dialog_save_button).toUpperCase());
      // Tablets count more of each term (3 vs 2 cards, 10 vs 5 subtitle slots, 8 vs 4 grid items,
      // 2 vs 1 labels); e.g. if the estimate plus the save-label reserve comes to 1150 px on a
      // 1080 px wide screen, condensed buttons are used.
      this.condensedButtons = ((minCardsMarginsSubtitlesNestedGridsAndButtonsWidth + minAvailableWidth) > (activity.screenInfo.getWidthPx()));
    }
    
    updateScoreSubtitle();

    this.repository.locked = false;

    // && binds tighter than ||, so an edit mode that is already active is kept for anyone, while
    // the shared programRepository.editMode only applies to the owner.
    setEditMode(isInEditMode() || this.programRepository.editMode && this.isOwner, false, false);
    
    showContent(0);

    return this.rootView;
  }

  @Override
  public final void K() {
    // Closes the chapter-name dialog if still showing, then delegates to the superclass.
    if(this.dialog != null && this.dialog.isShowing()) {
      this.dialog.close();
    }

    super.K();
  }

  @Override
  public final String getFragmentKey() {
    String key = "customdrills";
    
    // Reads the program through App.instance from the argument UID rather than from this.program,
    // and keeps customdrills when either is missing; otherwise the key is custom: plus the image
    // for custom images, else the repository's image name.
    if(this.v != null) {
      CustomProgram program = (CustomProgram) App.instance.getProgramRepository(true).getPrograms().get(this.v.getString("customProgramUID"));
      if(program != null) {
        if(program.isCustomImage()) {
          key = "custom:" + program.getImage();
        } else {
          key = CustomProgramRepository.getImageName(program);
        }
      }
    }
    
    return key;
  }

  @Override
  public final void onFabClick() {
    if(isInEditMode()) {
      // Adding chapters only works in edit mode and is refused once 20 chapters exist, with a
      // message formatted with that limit.
      if(this.chapters.size() >= 20) {
        q0_2.i(String.format(u().getString(R.string.loadprogram_maxchapters), 20));
        return;
      }
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      builder.title = u().getString(R.string.dialogs_chaptername_title);
      builder.content(u().getString(R.string.dialogs_chaptername_subtitle));
      builder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
      builder.enableInput();
      builder.positiveText(R.string.dialog_create_button);
      // Input length is bounded by the chapter name limits; the entered name goes to
      // ConfirmListener with code 2.
      builder.inputRange(CustomProgramChapter.NAME_MINIMUM_LENGTH, CustomProgramChapter.NAME_MAXIMUM_LENGTH, ViewUtils.getAttrColor(R.attr.color1, activity));
      builder.input("", new ConfirmListener(this, 2));
      this.dialog = new MultiChoiceDialog(builder);
      this.dialog.show();
    }
  }

  @Override
  public final boolean isEditModeAllowed() {
    // Only the creator may enter edit mode.
    return this.isOwner;
  }

  @Override
  public final void toggleEditMode() {
    // Pending changes are synced before edit mode is entered. When the sync succeeds the method
    // calls itself again; after an error, edit mode is entered directly.
    if((!isInEditMode() && repository.syncNeeded)) {
      repository.sync(9, activity, new LoadCallback() {
        @Override
        public void onError() {
          if(y()) {
            showConnectionError();
            if(!isInEditMode()) {
              setEditMode(true, true, true);
              programRepository.editMode = isInEditMode();
            }
          }
        }

        @Override
        public void onSuccess() {
          if(y()) {
            toggleEditMode();
          }
        }
      });
    } else {
      super.toggleEditMode();

      programRepository.editMode = isInEditMode();
      
      if(this.program.isProgressivelyUnlocked()) {
        // Chapters after the first incomplete one are locked; 0 means none is
        int progLockPoint = 0;
        // Without progression or stars the lock point stays 0 and every card is treated as
        // unlocked.
        if(program.isProgressivelyUnlocked() && program.isProgressionEnabled() && program.areStarsEnabled()) {
          // The last chapter is not checked, since nothing follows it to lock; e.g. progress 100,
          // 60, 0, 0 stops at i = 1 and gives a lock point of 3, locking the cards at index 2 and
          // 3 (chapters 3 and 4).
          for(int i=0;i<program.getChapters().size()-1;i++) {
            if(programRepository.getChapterProgress(program, (CustomProgramChapter) program.getChapters().get(i)) < 100) {
              progLockPoint = i + 2;
              break;
            }
          }
        }
        if(this.chapters != null) {
          for(int i=0;i<this.chapters.size();i++) {
            View chapterView = this.cardsController.getCardView(i);
            // True means this card lies at or after the lock point and should appear locked; the
            // first chapter never does, as the lock point is at least 2.
            boolean otherChaptersEnabled = progLockPoint != 0 && i >= progLockPoint - 1;
            FrameLayout chapterFrame = (FrameLayout) chapterView.findViewById(R.id.chapter_frame);
            ImageView chapterLock = (ImageView) chapterView.findViewById(R.id.chapter_lock);
            if(otherChaptersEnabled) {
              // Locked cards drop the lock and its color5 overlay in edit mode and show them
              // outside it; unlocked cards lose both.
              if(isInEditMode() && chapterLock.getVisibility() != View.INVISIBLE) {
                chapterFrame.setForeground(null);
                chapterLock.setVisibility(View.INVISIBLE);
              } else if(chapterLock.getVisibility() != View.VISIBLE) {
                chapterFrame.setForeground(ResourceDrawables.getDrawable(u(), ViewUtils.getAttrResourceId(R.attr.color5, activity), null));
                chapterLock.setVisibility(View.VISIBLE);
              }
            } else {
              if(chapterLock.getVisibility() != View.GONE) {
                chapterFrame.setForeground(null);
                chapterLock.setVisibility(View.GONE);
              }
            }
          }
        }
      }

      showOverlayHelpers();

      if(!isInEditMode()) {
        // Leaving edit mode schedules a sync with delay argument 1000; entering it does not.
        repository.scheduleSync(9, activity, 1000);
      }
    }
  }

  public final void showOverlayHelpers() {
    if(!y()) return;
    ArrayList targetViewTags = new ArrayList();

    // Queues helpers not yet shown, only for owners outside edit mode: the edit-mode helper needs
    // nothing more, the share helper also needs at least one chapter.
    if(isOwner && !isInEditMode() && !OverlayHelper.hasBeenShown("overlay_helper_custom_program_edit_mode")) {
      targetViewTags.add("overlay_helper_custom_program_edit_mode");
    }

    if(isOwner && !this.chapters.isEmpty() && !isInEditMode() && !OverlayHelper.hasBeenShown("overlay_helper_custom_program_share")) {
      targetViewTags.add("overlay_helper_custom_program_share");
    }

    if(!targetViewTags.isEmpty()) {
      // When any helper is queued, the list scrolls to the top and DownloadConfirmListener
      // receives the tags after 500 ms.
      scrollToTop();
      this.rootView.postDelayed(new DownloadConfirmListener(this, targetViewTags, 0), 500L);
    }
  }

  @Override
  public final void updateChapterState(int chapterNumber) {
    PendingEdit pendingEdit = this.programRepository.pendingEdit;
    // Non-owners keep the card as created. The third argument is true while any chapter or program
    // edit is pending; the fourth only in edit mode with a cut pending whose source is this
    // chapter or this whole program.
    if(!this.isOwner) {
      return;
    }
    cardsController.updateCard(chapterNumber, isInEditMode(), pendingEdit != null && (pendingEdit.isChapterEdit() || pendingEdit.isProgramEdit()), isInEditMode() && pendingEdit != null && pendingEdit.cut && (pendingEdit.isSource(this.programUid, ((CustomProgramChapter)this.chapters.get(chapterNumber)).getUID()) || (pendingEdit.isProgramEdit() && pendingEdit.programUID.equals(this.programUid)) ));
  }

  public final void showConnectionError() {
    q0_2.g(R.string.refresh_current_error, R.string.refresh_current_error_description, new CardClickListener(0, this));
  }

  public final void openCustomProgram() {
    // When a sync is needed, navigation waits for it; both callbacks call this method again, which
    // re-checks syncNeeded before opening the program screen.
    if(repository.syncNeeded) {
      repository.sync(9, activity, new LoadCallback() {
        @Override
        public void onError() {
          if(y()) {
            showConnectionError();
            openCustomProgram();
          }
        }

        @Override
        public void onSuccess() {
          if(y()) {
            openCustomProgram();
          }
        }
      });
    } else {
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", this.programUid);
      EventBus.getInstance().open(FragmentType.CUSTOM_PROGRAM, extras);
    }
  }

  public final View createChapterView(int chapterNumber, CustomProgramChapter chapter) {
    String chapterUid = chapter.getUID();

    // Picks one of four layouts: owner or not, crossed with whether progression is both enabled
    // and displayed.
    View chapterLayout = this.layoutInflater.inflate(this.isOwner ? (this.program.isProgressionEnabled() && this.program.isProgressionDisplayed() ? R.layout.custom_program_chapter_progressive_edit_layout : R.layout.custom_program_chapter_edit_layout) : (this.program.isProgressionEnabled() && this.program.isProgressionDisplayed() ? R.layout.custom_program_chapter_progressive_layout : R.layout.custom_program_chapter_paste_layout), this.cardsLayout, false);

    // chapterNumber is 1-based, as shown on the card.
    setChapterNumber(chapterLayout, chapterNumber);

    String chapterName = chapter.getName();
    TextView chapterInfo = (TextView) chapterLayout.findViewById(R.id.chapter_info);
    chapterInfo.setText(chapterName);

    // The card click and each owner button pass the chapter UID and a distinct code to
    // ChapterClickListener: 4 for the card, 5 edit, 0 copy, 6 and 7 copy up and down, 1 move, 2
    // and 3 move up and down.
    ChapterClickListener onClickListener = new ChapterClickListener(this, chapterUid, 4);
    
    ItemClickListener onLongClickListener = this.isOwner ? new ItemClickListener(this, 0) : null;

    chapterLayout.setOnClickListener(onClickListener);
    if(this.isOwner) {
      chapterLayout.setOnLongClickListener(onLongClickListener);
    }

    if(this.isOwner) {
      ViewStub buttonsStub = (ViewStub) chapterLayout.findViewById(R.id.buttons_stub);
      // The stub is inflated once per card; condensedButtons decides which button set fills it.
      buttonsStub.setLayoutResource(this.condensedButtons ? R.layout.small_text_buttons_layout_condensed_card_editing : R.layout.small_text_buttons_layout_card_editing);
      View buttonsLayout = buttonsStub.inflate();

      buttonsLayout.findViewById(R.id.edit_chapter).setOnClickListener(new ChapterClickListener(this, chapterUid, 5));
      buttonsLayout.findViewById(R.id.copy_chapter).setOnClickListener(new ChapterClickListener(this, chapterUid, 0));
      buttonsLayout.findViewById(R.id.copy_chapter_up).setOnClickListener(new ChapterClickListener(this, chapterUid, 6));
      buttonsLayout.findViewById(R.id.copy_chapter_down).setOnClickListener(new ChapterClickListener(this, chapterUid, 7));
      buttonsLayout.findViewById(R.id.move_chapter).setOnClickListener(new ChapterClickListener(this, chapterUid, 1));
      buttonsLayout.findViewById(R.id.move_chapter_up).setOnClickListener(new ChapterClickListener(this, chapterUid, 2));
      buttonsLayout.findViewById(R.id.move_chapter_down).setOnClickListener(new ChapterClickListener(this, chapterUid, 3));
    }
    
    if(this.program.isProgressionEnabled() && this.program.isProgressionDisplayed()) {
      final int cardWidth = ((ImageView) chapterLayout.findViewById(R.id.chapter_progress_background)).getLayoutParams().width;
      final int progressPercentage = this.programRepository.getChapterProgress(this.program, chapter);
      ImageView chapterProgress = (ImageView) chapterLayout.findViewById(R.id.chapter_progress_filled);      
      chapterProgress.setBackgroundColor(this.progressColor);
      ViewGroup.LayoutParams chapterProgressLayoutParams = chapterProgress.getLayoutParams();
      // Multiplying before dividing keeps integer precision: a 300 px background at 45% gives 300
      // * 45 / 100 = 135 px of fill.
      chapterProgressLayoutParams.width = cardWidth * progressPercentage / 100;
      chapterProgress.setLayoutParams(chapterProgressLayoutParams);
      TextView chapterPercentage = (TextView) chapterLayout.findViewById(R.id.chapter_percentage);
      chapterPercentage.setText(progressPercentage + "%");

      TextView chapterCompleted = (TextView)chapterLayout.findViewById(R.id.chapter_completed);
      // The completion badge uses getChapterCompletion, a separate measure from the progress
      // percentage above, and shows only at exactly 100.
      boolean completed = this.programRepository.getChapterCompletion(this.program, chapter) == 100;
      if(completed) {
        chapterCompleted.getBackground().setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
      }
      chapterCompleted.setVisibility(completed ? View.VISIBLE : View.GONE);
    }

    boolean chapterEnabled = this.programRepository.isChapterUnlocked(this.program, chapter);

    FrameLayout chapterFrame = (FrameLayout) chapterLayout.findViewById(R.id.chapter_frame);
    ImageView chapterLock = (ImageView) chapterLayout.findViewById(R.id.chapter_lock);

    int iconListTintColor = ViewUtils.getAttrColor(R.attr.icon_list_tint_color, activity);
    // A zero colour from the theme attribute leaves the lock icon untinted.
    if(iconListTintColor != 0) {
      ViewUtils.setTint(chapterLock, iconListTintColor);
    }
    
    // Locked chapters show the lock and color5 overlay outside edit mode; in edit mode the lock is
    // INVISIBLE and keeps its space, whereas unlocked chapters use GONE.
    if(!chapterEnabled) {
      if(isInEditMode()) {
        chapterFrame.setForeground(null);
        chapterLock.setVisibility(View.INVISIBLE);
      } else {
        chapterFrame.setForeground(ResourceDrawables.getDrawable(u(), ViewUtils.getAttrResourceId(R.attr.color5, activity), null));
        chapterLock.setVisibility(View.VISIBLE);
      }
    } else {
      chapterFrame.setForeground(null);
      chapterLock.setVisibility(View.GONE);
    }

    return chapterLayout;
  }
  
  /**
   * Pastes every chapter of the program held in a program-level pendingEdit after afterChapterUid,
   * or at the end when that is null.
   */
  public final void pasteProgramChapters(String afterChapterUid) {
    PendingEdit pendingEdit = this.programRepository.pendingEdit;
    if(pendingEdit == null || !pendingEdit.isProgramEdit()) {
      return;
    }

    String programUid = pendingEdit.programUID;
    boolean isMove = pendingEdit.cut;

    this.repository.locked = true;

    // Moving a program's chapters onto itself changes nothing, so only the pendingEdit is cleared
    // below.
    if(!isMove || !programUid.equals(this.programUid)) {
      
      CustomProgram fromProgram = (CustomProgram) programRepository.getPrograms().get(programUid);
      // The whole source must fit under the 20-chapter limit; e.g. 15 existing plus 6 incoming is
      // refused. An unknown source program skips the check and pastes nothing.
      if(fromProgram != null && this.chapters.size() + fromProgram.getChapters().size() > 20) {
        q0_2.i(String.format(u().getString(R.string.loadprogram_maxchapters), 20));
        this.repository.locked = false;
        return;
      }
      
      // getChapterNumber is 1-based, so it equals the 0-based index just after that chapter:
      // pasting after chapter 2 inserts at index 2.
      int insertChapterNumber = afterChapterUid == null ? this.chapters.size() : program.getChapterNumber(afterChapterUid);
      
      List newChapters = new ArrayList();
      if(fromProgram == null || !fromProgram.isWithChapters()) {
        newChapters = new ArrayList();
      } else if(!isMove || !fromProgram.getUID().equals(this.program.getUID())) {
        ArrayList sourceChapters = new ArrayList(fromProgram.getChapters());
        int sourceChaptersCount = sourceChapters.size();
        for(int i=0;i<sourceChaptersCount;i++) {
          CustomProgramChapter sourceChapter = (CustomProgramChapter) sourceChapters.get(i);
          CustomProgramChapter newChapter = new CustomProgramChapter();
          // Each copied chapter and drill gets a fresh UID from this program; each drill is
          // rebuilt from its serialized string with new version and scoring version, then
          // registered with this program.
          newChapter.setUID(CustomProgramRepository.generateUID(this.program));
          newChapter.setName(sourceChapter.getName());
          this.program.getChapters().add(insertChapterNumber + i, newChapter);
          newChapters.add(newChapter);
          for(CustomProgramDrill sourceDrill : sourceChapter.getDrills()) {
            CustomProgramDrill newDrill = new CustomProgramDrill();
            newDrill.setUID(CustomProgramRepository.generateUID(this.program));
            newDrill.setCustomDrillString(sourceDrill.getCustomDrill().toCustomDrillString());
            newDrill.setVersion();
            newDrill.setScoringVersion();
            CustomProgramRepository.registerDrill(this.program, newDrill);
            newChapter.getDrills().add(newDrill);
          }
        }
        this.program.setVersion();
        // A move empties the source program and saves it using its own collaborative status.
        if(isMove) {
          fromProgram.getChapters().clear();
          fromProgram.setVersion();
          boolean collaborative = programRepository.isCollaborative(fromProgram.getUID());
          programRepository.save(fromProgram.getUID(), false, collaborative);
        }
      }
      
      // This program is saved and marked changed even when nothing was pasted.
      programRepository.save(this.programUid, false, false);
     
      repository.markChanged();
      
      for(int i=0;i<newChapters.size();i++) {
        // New cards are numbered one past their index; afterwards every card from the insert point
        // on is renumbered, since this.chapters is the program's list and already includes the new
        // chapters.
        View newChapterLayout = createChapterView(insertChapterNumber + i + 1, (CustomProgramChapter)newChapters.get(i));
        this.cardsController.insertCard(newChapterLayout, insertChapterNumber + i);
        updateChapterState(insertChapterNumber + i);
      }
      
      for(int i=insertChapterNumber;i<this.chapters.size();i++) {
        View chapterLayout = this.cardsController.getCardView(i);
        setChapterNumber(chapterLayout, i + 1);
      }
    }
    
    // Program pastes always clear pendingEdit, copies included, so paste chapters leaves the menu
    // afterwards.
    programRepository.pendingEdit = null;
    this.activity.invalidateOptionsMenu();     
    this.cardsController.clearSelection();    

    this.repository.locked = false;
  }
  
  @Override
  public final String getSubtitle() {
    return String.format(u().getString(R.string.drills_program_subtitle), this.program.getDisplayName(-1), this.program.getShareUID(), String.valueOf(this.programRepository.getScore(this.program)));
  }

  public final void pasteChapters(String afterChapterUid) {
    // Routes program-level edits to pasteProgramChapters; otherwise pastes the single chapter
    // named by a chapter-level pendingEdit.
    PendingEdit pendingEdit = this.programRepository.pendingEdit;
    if(pendingEdit != null && pendingEdit.isProgramEdit()) {
      pasteProgramChapters(afterChapterUid);
      return;
    }

    if(pendingEdit == null) return;

    String chapterUid = pendingEdit.chapterUID;
    String programUid = pendingEdit.programUID;
    boolean isMove = pendingEdit.cut;

    if(!pendingEdit.isChapterEdit()) return;

    this.repository.locked = true;

    // Same-program move: removal comes first, so the target index is computed on the shortened
    // list. E.g. moving chapter 2 of 5 after chapter 4: index 1 is removed, chapter 4 is now
    // number 3, so the chapter is reinserted at index 3 and becomes chapter 4.
    if(isMove && programUid.equals(this.programUid)) {
      int currentChapterIndex = this.program.getChapterNumber(chapterUid) - 1;

      CustomProgramChapter chapter = (CustomProgramChapter) this.chapters.remove(currentChapterIndex);

      int newChapterIndex = afterChapterUid == null ? this.chapters.size() : this.program.getChapterNumber(afterChapterUid);

      this.chapters.add(newChapterIndex, chapter);

      this.program.setVersion();
      this.programRepository.save(this.programUid, false, false);
      this.repository.markChanged();

      this.cardsController.moveCard(currentChapterIndex, newChapterIndex);
      // Only cards from the lower of the two positions onward can have changed number.
      for(int i=Math.min(currentChapterIndex, newChapterIndex);i<this.chapters.size();i++) {
        View chapterLayout = this.cardsController.getCardView(i);        
        setChapterNumber(chapterLayout, i + 1);
      }
    } else {
      
      // A single chapter needs one free slot, so 20 existing chapters block the paste.
      if(this.chapters.size() >= 20) {
        q0_2.i(String.format(u().getString(R.string.loadprogram_maxchapters), 20));
        this.repository.locked = false;
        return;
      }
      
      int insertChapterNumber = afterChapterUid == null ? this.chapters.size() : this.program.getChapterNumber(afterChapterUid);
      
      CustomProgram fromProgram = (CustomProgram) programRepository.getPrograms().get(programUid);
      CustomProgramChapter newChapter = null;
      // A missing source program or chapter leaves newChapter null; the save, markChanged and
      // renumbering still run.
      if(fromProgram != null && fromProgram.isWithChapters()) {
        CustomProgramChapter sourceChapter = fromProgram.getChapter(chapterUid);
        if(sourceChapter != null) {
          if(isMove && fromProgram.getUID().equals(this.program.getUID())) {
            this.program.getChapters().remove(sourceChapter);
            this.program.getChapters().add(insertChapterNumber, sourceChapter);
            this.program.setVersion();
            newChapter = sourceChapter;
          } else {
            // Copies the chapter under a new UID with its name, and rebuilds its drills as new
            // drills the same way pasteProgramChapters does.
            newChapter = new CustomProgramChapter();
            newChapter.setUID(CustomProgramRepository.generateUID(this.program));
            newChapter.setName(sourceChapter.getName());
            this.program.getChapters().add(insertChapterNumber, newChapter);
            for(CustomProgramDrill sourceDrill : sourceChapter.getDrills()) {
              CustomProgramDrill newDrill = new CustomProgramDrill();
              newDrill.setUID(CustomProgramRepository.generateUID(this.program));
              newDrill.setCustomDrillString(sourceDrill.getCustomDrill().toCustomDrillString());
              newDrill.setVersion();
              newDrill.setScoringVersion();
              CustomProgramRepository.registerDrill(this.program, newDrill);
              newChapter.getDrills().add(newDrill);
            }
            this.program.setVersion();
            // A cross-program move removes the original from its source program and saves that
            // program.
            if(isMove) {
              fromProgram.getChapters().remove(sourceChapter);
              fromProgram.setVersion();
              boolean collaborative = programRepository.isCollaborative(fromProgram.getUID());
              programRepository.save(fromProgram.getUID(), false, collaborative);
            }
          }
        }
      }
      
      programRepository.save(this.programUid, false, false);
     
      this.repository.markChanged();
      
      if(newChapter != null) {
        // The card is created with its 1-based number and inserted at the 0-based index.
        View newChapterLayout = createChapterView(insertChapterNumber + 1, newChapter);
        
        this.cardsController.insertCard(newChapterLayout, insertChapterNumber);
        updateChapterState(insertChapterNumber);
      }
      
      for(int i=insertChapterNumber;i<this.chapters.size();i++) {
        View chapterLayout = this.cardsController.getCardView(i);
        setChapterNumber(chapterLayout, i + 1);
      }
    }

    // Only moves clear pendingEdit; after a copy it stays set and paste remains in the edit-mode
    // menu, so the same chapter can be pasted again.
    if(isMove) {
      programRepository.pendingEdit = null;
    }
    this.activity.invalidateOptionsMenu();     
    this.cardsController.clearSelection();    

    this.repository.locked = false;
  }

  public final void deleteProgram() {
    // Deletion waits for a pending sync and then re-enters; once no sync is needed the program is
    // marked for deletion, saved and flagged as changed, and the screen goes back.
    if(this.repository.syncNeeded) {
      this.repository.sync(9, this.activity, new LoadCallback() {
        @Override
        public void onError() {
          if(y()) {
            showConnectionError();
            deleteProgram();
          }
        }

        @Override
        public void onSuccess() {
          if(y()) {
            deleteProgram();
          }
        }
      });
    } else {
      this.repository.locked = true;
      this.program.markForDeletion();
      programRepository.save(this.programUid, false, false);
      this.repository.markChanged();
      this.repository.locked = false;
      EventBus.getInstance().back(false);
    }
  }

  @Override
  public final String getTitleText() {
    return this.program.getDisplayName(this.repository.user.getUID());
  }

  public final void showDeleteConfirmation() {
    if(this.repository.syncNeeded) {
      this.repository.sync(9, this.activity, new LoadCallback() {
        @Override
        public void onError() {
          if(y()) {
            showConnectionError();
            showDeleteConfirmation();
          }
        }

        @Override
        public void onSuccess() {
          if(y()) {
            showDeleteConfirmation();
          }
        }
      });
    } else {
      // The confirmation is routed to ConfirmListener with code 0.
      c2_2.i(this.activity, R.string.delete_program, R.string.delete_program_confirmation, R.string.dialog_delete_button, new ConfirmListener(this, 0), null);
    }
  }

  public final void setChapterNumber(View chapterLayout, int chapterNumber) {
    TextView chapterNumberView = (TextView) chapterLayout.findViewById(R.id.chapter_number);
    // Formats the 1-based number into the title string and appends a non-breaking space.
    chapterNumberView.setText(String.format(u().getString(R.string.chapter_card_title_number), String.valueOf(chapterNumber)) + "\u00A0");
  }
  
  public final void updateScoreSubtitle() {
    if(this.program.isScoringEnabled()) {
      // Shown only with scoring enabled; this fragment becomes the label's click handler only when
      // leaderboards are enabled, and onClick then opens the leaderboard.
      this.setActionLabel(String.format(u().getString(R.string.drills_program_action_leaderboard), String.valueOf(this.programRepository.getScore(this.program))), this.program.areLeaderboardsEnabled() ? this : null);
    }
  }  

  @Override
  public final boolean isEnabledOption(int id) {
    // Refresh stays enabled regardless of the activity's menu state.
    if(id == R.id.refresh_menu) return true;
    return this.activity.isMenuItemEnabled(id);
  }

  @Override
  public final boolean isVisibleOption(int id) {
    // Conditions of the form !(a || !b) mean not a and b. Insert and append need edit mode and at
    // least one chapter; paste after and paste chapters need a pending chapter or program edit
    // respectively; leaving leaderboards is only for non-creators.
    if(id == R.id.refresh_menu) {
      return true;
    } else if(id == R.id.edit_program_menu) {
      return this.isOwner;
    } else if(id == R.id.leaderboard_program_menu) {
      return !(this.program == null || !this.program.areLeaderboardsEnabled());
    } else if(id == R.id.delete_menu) {
      return !(this.program == null || !this.isOwner);
    } else if(id == R.id.publish_program_menu) {
      return !(this.repository.user == null || this.program.getCreator() != this.repository.user.getUID());
    } else if(id == R.id.insert_chapter_menu) {
      return isInEditMode() && (this.chapters != null && !this.chapters.isEmpty());
    } else if(id == R.id.append_chapter_menu) {
      return isInEditMode() && (this.chapters != null && !this.chapters.isEmpty());
    } else if(id == R.id.paste_after_menu) {
      return !(this.programRepository == null || !isInEditMode() || this.programRepository.pendingEdit == null || !this.programRepository.pendingEdit.isChapterEdit());
    } else if(id == R.id.paste_chapters_menu) {
      return !(this.programRepository == null || !isInEditMode() || this.programRepository.pendingEdit == null || !this.programRepository.pendingEdit.isProgramEdit());
    } else if(id == R.id.manual_sync_menu) {
      return !(this.programRepository == null || !(DevicePolicy.isSyncAllowed(activity)));
    } else if(id == R.id.open_custom_program_menu) {
      return !(this.repository.user == null || this.program.getCreator() != this.repository.user.getUID());
    } else if(id == R.id.save_as_file_menu) {
      return !(this.repository.user == null || this.program.getCreator() != this.repository.user.getUID());
    } else if(id == R.id.leave_leaderboards_menu) {
      return !(this.repository.user == null || this.program.getCreator() == this.repository.user.getUID());
    } else {
      return super.isVisibleOption(id);
    }
  }

  @Override
  public final void onClick(View v) {
    if(!y()) return;
    if(v.getId() == R.id.action_label) {
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", this.programUid);
      EventBus.getInstance().open(FragmentType.CUSTOM_PROGRAM_LEADERBOARD, extras);
    }
  }
  
  @Override
  public final boolean canRefresh() {
    // Refreshing is blocked while in edit mode.
    return super.canRefresh() && !isInEditMode();
  }  

  @Override
  public final void onContentShown() {
    super.onContentShown();
    
    // With a second column (editLayout present) both containers are emptied and cards start in
    // editLayout; otherwise the single cards layout is cleared.
    if(this.editLayout != null){
      this.editLayout.removeAllViews();
      this.actionLayout.removeAllViews();
      this.cardsLayout = this.editLayout;
    } else {
      this.cardsLayout.removeAllViews();
    }
    
    this.repository.locked = true;

    // The program is reloaded on each rebuild, repeating the load, ownership and chapterless
    // checks of onCreateView.
    if(!this.programRepository.load(0L, this.programUid, null, null)) {
      this.repository.locked = false;
      return;
    }

    this.program = (CustomProgram) this.programRepository.getPrograms().get(this.programUid);
    this.isOwner = (this.program.getCreator() == this.repository.user.getUID());
    
    if(!this.program.isWithChapters()) {
      this.repository.locked = false;
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", this.programUid);
      EventBus.getInstance().replace(FragmentType.CUSTOM_PROGRAM_DRILLS, extras, 1, null);
      return;
    }

    this.chapters = this.program.getChapters();

    if(this.chapters != null) {
      for(int i=0;i<this.chapters.size();i++) {
        
        // Switches to the second column at index (size + 1) / 2, putting the extra card first: 5
        // chapters split 3 and 2, 4 split 2 and 2.
        if(this.actionLayout != null && i == (this.chapters.size() + 1) / 2) this.cardsLayout = this.actionLayout;
        
        View chapterLayout = createChapterView(i + 1, (CustomProgramChapter)this.chapters.get(i));
        
        this.cardsLayout.addView(chapterLayout);

        updateChapterState(i);

        this.activity.invalidateOptionsMenu();
      }
    }

    this.repository.locked = false;

    showOverlayHelpers();
  }

  @Override
  public final void onContentReady() {
    if(!isInEditMode()) {
      // Outside edit mode a sync is scheduled with delay argument 0.
      repository.scheduleSync(9, activity, 0);
    }
  }

  @Override
  public final void onPrepared2(int operation) {
    // Only operations 0 and 7 refresh the screen, and only when y() holds; the cards are rebuilt
    // only if content is already shown.
    if((operation != 0 && operation != 7) || !y()) return;

    if(this.contentShown) {
      onContentShown();
    }

    loadImage();
    
    setTitleText(getTitleText());

    updateScoreSubtitle();
  }

  @Override
  public final boolean onMenuItemSelected(MenuItem item) {

    int item_id = item.getItemId();

    if(item_id == R.id.parameters_menu || item_id == R.id.edit_program_menu) {
      // Non-owners fall through to the superclass handler.
      if(this.isOwner) {
        Bundle extras = new Bundle();
        extras.putString("customProgramUID", this.programUid);
        EventBus.getInstance().open(FragmentType.SHARE_CUSTOM_PROGRAM, extras);
        return true;
      }
    } else if(item_id == R.id.refresh_menu) {
      // A manual refresh syncs and reports only failures; success needs no action here.
      repository.sync(9, activity, new LoadCallback() {
        @Override
        public void onError() {
          if(y()) {
            showConnectionError();
          }
        }

        @Override
        public void onSuccess() {
        }
      });
      return true;
    } else if(item_id == R.id.leaderboard_program_menu) {
      Bundle extras = new Bundle();
      extras.putString("customProgramUID", this.programUid);
      EventBus.getInstance().open(FragmentType.CUSTOM_PROGRAM_LEADERBOARD, extras);
      return true;
    } else if(item_id == R.id.delete_menu) {
      showDeleteConfirmation();
      return true;
    } else if(item_id == R.id.publish_program_menu) {
      this.programRepository.publish(this.programUid, activity, null);
      return true;
    } else if(item_id == R.id.insert_chapter_menu) {
      // Insert and append differ only in the first PendingEdit argument; both refresh the menu and
      // call select(null).
      this.programRepository.pendingEdit = new PendingEdit(false, this.programUid, null, null, true, false);
      this.activity.invalidateOptionsMenu();
      this.cardsController.select(null);
      return true;
    } else if(item_id == R.id.append_chapter_menu) {
      this.programRepository.pendingEdit = new PendingEdit(true, this.programUid, null, null, true, false);
      this.activity.invalidateOptionsMenu();
      this.cardsController.select(null);
      return true;
    } else if(item_id == R.id.paste_after_menu) {
      pasteChapters(null);
      return true;
    } else if(item_id == R.id.paste_chapters_menu) {
      pasteProgramChapters(null);
      return true;
    } else if(item_id == R.id.manual_sync_menu) {
      CustomProgramRepository.syncManually(this.program, this.repository, this.activity);
      return true;
    } else if(item_id == R.id.open_custom_program_menu) {
      openCustomProgram();
      return true;
    } else if(item_id == R.id.save_as_file_menu) {
      // Save-as-file confirmation goes to ConfirmListener with code 3, and leaving leaderboards
      // with code 1.
      c2_2.i(this.activity, R.string.confirm_save_as_file, R.string.confirm_save_as_file_description_program, R.string.dialog_save_button, new ConfirmListener(this, 3), null);
      return true;
    } else if(item_id == R.id.leave_leaderboards_menu) {
      c2_2.i(this.activity, R.string.confirm_leave_leaderboards, R.string.confirm_leave_leaderboards_description, R.string.dialog_leave_button, new ConfirmListener(this, 1), null);
      return true;
    }
    
    return super.onMenuItemSelected(item);
  }
}
