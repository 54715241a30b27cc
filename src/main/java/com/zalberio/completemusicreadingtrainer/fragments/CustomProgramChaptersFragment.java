/*
 * Shows a custom program's chapters as a list of cards and lets the program's creator add, rename,
 * delete (with undo), reorder, cut, copy and paste them. Each edit follows the same steps: change
 * the chapter list in place, set the program version, start a write task and raise pendingUpload
 * on the shared SyncManager, with its busy flag held true around the change. Cards are built by
 * createChapterView and later found by position through editableCardsHelper, so card order must
 * follow the chapters list. After a change, chapter numbers are rewritten from the changed
 * position to the end. Actions that need current data (entering edit mode, editing, resetting
 * scores, deleting) first run a pending sync and then call themselves again.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.ContextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;

import base.core.util.DialogUtils;
import base.core.util.SyncManager;
import base.core.util.prefs.UserPrefs;
import d.l.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import a.a.a.a.c_2;

/**
 * The static action methods take the fragment as a parameter and work only through its public
 * fields, so card and dialog callbacks reach the same state as the instance methods.
 */
public class CustomProgramChaptersFragment extends FlexibleEditableCardsFragment {

  /**
   * Taken from the app object, not created here; its busy, syncNeeded and pendingUpload flags are
   * read and set throughout this class.
   */
  public SyncManager programSync;
  public CustomProgramHelper programHelper;

  /**
   * Chapters in display order: list index i is shown on card i with the number i + 1. It is
   * reloaded in initCardLists and changed in place by the edit actions.
   */
  public List<CustomProgramChapter> chapters;
  public CustomProgram program;
  public String programUID;
  /**
   * True only when the program's creator equals the signed-in user's UID; it gates edit mode,
   * action bars, long-press, overlay hints and sharing.
   */
  public boolean isEditable;
  public int primaryColor;
  public int accentColor;
  /**
   * Chosen once in onCreateView from the estimated width of the full chapter action bar, then read
   * by createChapterView for every card.
   */
  public boolean useAltActionBar = false;

  /**
   * Single undo slot: only the latest deleted chapter and its former index are kept, and an undo
   * clears them.
   */
  public CustomProgramChapter removedChapter;
  public int removedIndex;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // The sync manager must be set before any early return below, because every exit path resets
    // its busy flag.
    programSync = app.getSyncManager();
    programHelper = app.getCustomProgramHelper();

    Bundle args = getArguments();
    // Without arguments there is no program UID, so the exception is logged, the fragment goes
    // back and no view is returned.
    if (args == null) {
      ContextUtils.logException(new IllegalStateException(
          "CustomProgramChaptersFragment called without args"));
      activity.goBack();
      return null;
    }

    programSync.busy = true;

    programUID = args.getString("customProgramUID");
    // When the helper reports the program unavailable, no view is created and busy is reset first.
    if (!programHelper.navigateIfUnavailable(activity, programUID, null, null)) {
      programSync.busy = false;
      return null;
    }
    program = programHelper.getPrograms().get(programUID);
    isEditable = program.getCreator() == programSync.user.getUID();

    // Programs without chapters skip this screen: the drills list opens for the same program UID
    // and this fragment returns no view.
    if (!program.isWithChapters()) {
      programSync.busy = false;
      Bundle bundle = new Bundle();
      bundle.putString("customProgramUID", programUID);
      activity.openFragment(CustomProgramDrillsFragment.class, bundle);
      return null;
    }

    String packageName = activity.getApplicationContext().getPackageName();

    primaryColor = CustomProgramHelper.getPrimaryColor(activity, program);
    accentColor = CustomProgramHelper.getAccentColor(activity, program);

    rootView =
        createRootView(
            R.layout.fragment_base_flexiblespace,
            R.layout.fragment_flexible_cards, container, primaryColor);

    setHeaderImage(CustomProgramHelper.getHeaderImage(program));

    // Only the creator's cards get action bars, so their width is estimated only then.
    if (isEditable) {

      // The alternative action bar is used when the full one would not fit the screen width
      int requiredActionBarSize =
          // List paddings
          (int) (getResources().getDimensionPixelSize(R.dimen.listOfCards_padding) +
              (Build.VERSION.SDK_INT < 21 ? activity.themeHelper.dpToPx(4.0F)
                  : 0)) * (!activity.themeHelper.isLargeScreen() ? 2 : 3) +

              // Action paddings
              (getResources().getDimensionPixelSize(R.dimen.card_actionBar_paddingLeft) + getResources()
                  .getDimensionPixelSize(R.dimen.card_actionBar_paddingRight))
                  * (activity.themeHelper.isLargeScreen() ? 2 : 1) +

              // Icons
              (int) (activity.themeHelper.dpToPx(activity.themeHelper.getScreenWidthDp() < 600 ? 16.0F : 18.0F) + getResources()
                  .getDimensionPixelSize(R.dimen.card_actionIcon_paddingLR)
                  * 2)
                  * (activity.themeHelper.isLargeScreen() ? 4 + 6 : 4 + 1) +

              // Icon paddings
              getResources().getDimensionPixelSize(R.dimen.card_action_padding)
                  * (activity.themeHelper.isLargeScreen() ? 8 : 4) +

              // Text sizes
              (ContextUtils.measureTextWidth(activity,
                  getResources().getString(R.string.card_action_rename).toUpperCase(),
                  getResources().getDimensionPixelSize(R.dimen.card_action_textSize))
                  * (activity.themeHelper.isLargeScreen() ? 2 : 1) + ContextUtils
                  .measureTextWidth(activity,
                      getResources().getString(R.string.card_action_delete)
                          .toUpperCase(),
                      getResources().getDimensionPixelSize(R.dimen.card_action_textSize))
                  * (!activity.themeHelper.isLargeScreen() ? 1 : 2));

      // The sum scales each part by how often it appears across a row. Large screens count list
      // padding 3 times, side paddings twice, 10 icons, 8 icon paddings and each label twice;
      // other screens count 2, 1, 5, 4 and once. Before API 21 each list padding gets 4 dp more.
      // Icons count as 16 dp below 600 dp screen width and 18 dp otherwise. The label widths are
      // measured upper-cased.
      useAltActionBar = requiredActionBarSize > activity.themeHelper
          .getScreenWidthPx();
    }

    // The score header shows the total score. It gets this fragment as click listener only when
    // leaderboards are enabled, and onClick then opens the leaderboard.
    if (program.isScoringEnabled()) {
      addScoreHeader(
          String.format(getResources().getString(R.string.score),
              programHelper.getTotalScore(program)),
          R.drawable.ic_score,
          program.areLeaderboardsEnabled() ? this : null);
    }

    programSync.busy = false;

    // Edit mode ends up false only when not already in edit mode and either the helper is disabled
    // or the user is not the creator; otherwise it is true. For example, a creator reopening the
    // screen after toggleEditMode stored true through setEnabled starts in edit mode, and a
    // non-creator starts outside it.
    setEditMode(
        !isInEditMode() && (!programHelper.isEnabled() || !isEditable) ? false
            : true,
        false, false);

    finishViewSetup();

    return rootView;
  }

  @Override
  public void onFragmentStart() {
    // Cards are rebuilt on each start, but only once viewReady is set.
    if (viewReady) {
      initCardLists();
    }
  }

  @Override
  public void initCardLists() {
    super.initCardLists();

    // With two columns, both are cleared and filling starts in the left one; otherwise the single
    // list is cleared.
    if (cardsLeft != null) {
      cardsLeft.removeAllViews();
      cardsRight.removeAllViews();
      cardsList = cardsLeft;
    } else {
      cardsList.removeAllViews();
    }

    programSync.busy = true;

    // The availability and no-chapter checks from onCreateView are repeated because this runs
    // again on every start.
    if (!programHelper.navigateIfUnavailable(activity, programUID, null, null)) {
      programSync.busy = false;
      return;
    }
    program = programHelper.getPrograms().get(programUID);
    isEditable = program.getCreator() == programSync.user.getUID();

    if (!program.isWithChapters()) {
      programSync.busy = false;
      Bundle bundle = new Bundle();
      bundle.putString("customProgramUID", programUID);
      activity.openFragment(CustomProgramDrillsFragment.class, bundle);
      return;
    }

    chapters = program.getChapters();

    if (chapters != null) {

      for (int i = 0; i < chapters.size(); i++) {

        // With two columns the first (size + 1) / 2 chapters go left and the rest go right. For
        // example, 5 chapters switch at index 3 (3 left, 2 right), and 4 chapters switch at index
        // 2.
        if (cardsRight != null && i == (chapters.size() + 1) / 2)
          cardsList = cardsRight;

        View chapterView =
            createChapterView(i + 1, chapters.get(i));
        cardsList.addView(chapterView);

        // Each card's action bar state is set right after the card is added, and the options menu
        // is invalidated once per card.
        onPositionChanged(i);
        activity.invalidateOptionsMenu();

      }

    }

    programSync.busy = false;

    showOverlayHelpers();

  }

  @Override
  public String getShareText() {
    // The display name is taken with -1 as user UID for the share text, whereas getDisplayName
    // passes the signed-in user's UID.
    return String.format(getResources()
            .getString(R.string.share_custom_program_score),
        program.getDisplayName(-1),
        program.getShareUID(),
        programHelper.getTotalScore(program));
  }

  @Override
  public String getDisplayName() {
    return program.getDisplayName(programSync.user.getUID());
  }

  @Override
  public boolean canPullToRefresh() {
    // Pull-to-refresh is turned off while in edit mode.
    return super.canPullToRefresh() && !isInEditMode();
  }

  @Override
  public void syncAndRefresh() {
    // Both callbacks return early when F() is false; otherwise the spinner stops, and a failure
    // also shows the retry snackbar.
    programSync.refresh(activity,
        new SyncManager.Callback() {
          @Override
          public void onError(int statusCode) {
            if (!F()) {
              return;
            }
            stopRefreshing();
            showErrorSnack();
          }

          @Override
          public void onSuccess() {
            if (!F()) {
              return;
            }
            stopRefreshing();
          }
        });
  }

  @Override
  public boolean canHandleMenuItem(int itemId) {
    // Edit, delete and remove-user are for the creator only, and leave is for everyone else.
    // Paste-all needs edit mode and a program on the clipboard; paste-chapter needs edit mode and
    // a chapter. Copy-all and cut-all need edit mode and at least one chapter.
    switch (itemId) {
      case R.id.menu_edit_program:
        return program.getCreator() == programSync.user.getUID();
      case R.id.menu_paste_all_chapters:
        if (programHelper == null) return false;
        if (!isInEditMode()) return false;
        CustomProgramClipBoard paClipBoard = programHelper.getClipBoard();
        return paClipBoard != null && paClipBoard.isProgramCopy();
      case R.id.menu_copy_all_chapters:
        if (!isInEditMode())
          return false;
        return chapters != null && chapters.size() > 0;
      case R.id.menu_cut_all_chapters:
        if (!isInEditMode())
          return false;
        return chapters != null && chapters.size() > 0;
      case R.id.menu_paste_chapter:
        if (programHelper == null) return false;
        if (!isInEditMode()) return false;
        CustomProgramClipBoard ptClipBoard = programHelper.getClipBoard();
        return ptClipBoard != null && ptClipBoard.isChapterCopy();
      case R.id.menu_delete_program:
        return program.getCreator() == programSync.user.getUID();
      case R.id.menu_leave_program:
        return program.getCreator() != programSync.user.getUID();
      case R.id.menu_remove_user:
        return program.getCreator() == programSync.user.getUID();
      case R.id.menu_add_shortcut:
        return programHelper != null && c_2.b(activity);
      case R.id.menu_reset_scores:
      case R.id.menu_refresh:
        return true;
    }
    return super.canHandleMenuItem(itemId);
  }

  @Override
  public boolean onExtraMenuItem(int itemId) {
    // Refresh is reported as handled without further action here; any other extra item goes to the
    // activity.
    if (itemId == R.id.menu_refresh) {
      return true;
    } else {
      return activity.handleMenuItem(itemId);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // A null target makes paste-all append the source chapters after the last chapter.
      case R.id.menu_paste_all_chapters:
        pasteChapters((String) null);
        return true;
      case R.id.menu_copy_all_chapters:
        // Copy-all and cut-all differ only in the first clipboard flag; nothing is removed now,
        // the clipboard only records the request. Menus and action bars are refreshed so paste
        // controls appear.
        programHelper.setClipBoard(new CustomProgramClipBoard(false,
            programUID, null, null, true, false));
        activity.invalidateOptionsMenu();
        editableCardsHelper.updateActionBars(null);
        return true;
      case R.id.menu_cut_all_chapters:
        programHelper.setClipBoard(new CustomProgramClipBoard(true,
            programUID, null, null, true, false));
        activity.invalidateOptionsMenu();
        editableCardsHelper.updateActionBars(null);
        return true;
      case R.id.menu_paste_chapter:
        pasteChapter((String) null);
        return true;
      case R.id.menu_reset_scores:
        confirmResetScores();
        return true;
      case R.id.menu_edit_program:
        editProgram();
        return true;
      case R.id.menu_delete_program:
        // Both delete and leave go through a confirmation and then deleteProgram.
        DialogUtils.showConfirmDialog(activity,
            R.string.custom_program_delete_warning_title, R.string.custom_program_delete_warning_text,
            R.string.dialog_delete, R.string.dialog_cancel,0,
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                deleteProgram(CustomProgramChaptersFragment.this);
              }
            }
            , null);
        return true;
      case R.id.menu_leave_program:
        DialogUtils.showConfirmDialog(activity,
            R.string.custom_program_leave_warning_title, R.string.custom_program_leave_warning_text,
            R.string.dialog_leave, R.string.dialog_cancel,0,
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                deleteProgram(CustomProgramChaptersFragment.this);
              }
            }
            , null);
        return true;
      case R.id.menu_remove_user:
        programHelper.showRemoveUserDialog(programUID, activity, null);
        return true;
      case R.id.menu_share:
        // Sharing opens the share screen only for the creator; otherwise the item falls through to
        // the superclass.
        if (isEditable) {
          Bundle bundle = new Bundle();
          bundle.putString("customProgramUID", programUID);
          activity.openFragment(ShareCustomProgramFragment.class, bundle);
          return true;
        }
        break;
      case R.id.menu_refresh:
        syncProgram();
        return true;
      case R.id.menu_add_shortcut:
        CustomProgramHelper.addShortcut(program, programSync, activity);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View v) {
    // Clicks are ignored when F() is false. Only the score header's right-hand text is handled,
    // and it opens the leaderboard for this program.
    if (!F())
      return;
    switch (v.getId()) {
      case R.id.flexible_space_right_text:
        Bundle bundle = new Bundle();
        bundle.putString("customProgramUID", programUID);
        activity.openFragment(CustomProgramLeaderboardFragment.class, bundle);
        return;
    }
    return;
  }

  @Override
  public void onPauseFragment() {
    super.onPauseFragment();
  }

  @Override
  public void onFragmentShown() {
    // Outside edit mode a sync is scheduled with no delay when the fragment is shown.
    if (!isInEditMode()) programSync.scheduleSync(activity, 0);
  }

  /**
   * When a sync is pending it runs first, and this method is entered again after success or
   * failure. The editor opens on a pass where syncNeeded is false.
   */
  public final void editProgram() {
    if (programSync.syncNeeded) {
      programSync.sync(activity, new SyncManager.Callback() {
        @Override
        public void onSuccess() {
          if (!F())
            return;
          editProgram();
        }

        @Override
        public void onError(int statusCode) {
          if (!F())
            return;
          showErrorSnack();
          editProgram();
        }
      });
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("customProgramUID", programUID);
      activity.openFragment(CustomProgramFragment.class, bundle);
    }
  }

  /**
   * Sync with no follow-up on success; a failure shows the error snackbar, whose retry calls this
   * method again.
   */
  public void syncProgram() {
    programSync.sync(activity, new SyncManager.Callback() {
      @Override
      public void onSuccess() {
      }

      @Override
      public void onError(int statusCode) {
        if (!F())
          return;
        showErrorSnack();
      }
    });
  }

  /**
   * Uses the same sync-first pattern as editProgram. After confirmation the scores are reset
   * locally, an upload is flagged and a sync starts at once.
   */
  public final void confirmResetScores() {
    if (programSync.syncNeeded) {
      programSync.sync(activity, new SyncManager.Callback() {
        @Override
        public void onSuccess() {
          if (!F())
            return;
          confirmResetScores();
        }

        @Override
        public void onError(int statusCode) {
          if (!F())
            return;
          showErrorSnack();
          confirmResetScores();
        }
      });
    } else {
      DialogUtils.showConfirmDialog(activity,
          R.string.custom_program_reset_warning_title, R.string.custom_program_reset_warning_text,
          R.string.dialog_reset,
          R.string.dialog_cancel, 0, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              programHelper.resetScores(programUID);
              programSync.pendingUpload = true;
              syncProgram();
            }
          }, null);
    }
  }

  @Override
  public void onPositionChanged(int pos) {
    // Sets the action bar state for the card at pos: the edit mode, whether the clipboard holds a
    // chapter or program to paste, and whether this card is the marked source. A card is the
    // source when isCopied() is true and the clipboard names this chapter or this whole program.
    // pos must be a valid chapters index. Non-creators' cards have no action bar, so nothing
    // happens for them.
    CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
    if (isEditable) {
      editableCardsHelper.setActionBarState(
          pos,
          isInEditMode(),
          clipBoard != null
              && (clipBoard.isChapterCopy() || clipBoard
              .isProgramCopy()),
          isInEditMode()
              && clipBoard != null
              && clipBoard.isCopied()
              && (clipBoard.matchesChapter(programUID,
              chapters.get(pos).getUID()) || clipBoard
              .matchesProgram(programUID)));
    }
  }

  @Override
  public boolean canEnterEditMode() {
    return isEditable;
  }

  @Override
  public void onAddCard() {
    // At most 20 chapters: once 20 exist, a snackbar is shown instead of the name dialog.
    if (chapters.size() >= 20) {
      DialogUtils.showSnack(String.format(getResources()
              .getString(R.string.error_snack_max_chapters),
          20));
    } else {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder
          .title(getResources().getString(R.string.custom_program_chapter_name_title));
      builder.content(getResources()
          .getString(R.string.custom_program_chapter_name_text));
      builder.inputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
          | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
      builder.negativeText(R.string.dialog_cancel);
      builder.positiveText(R.string.dialog_create);
      builder.inputRange(
          CustomProgramChapter.NAME_MINIMUM_LENGTH,
          CustomProgramChapter.NAME_MAXIMUM_LENGTH,
          ContextUtils.getThemeColor(activity,
              R.attr.App_InputDialog_InvalidColor));
      builder.input("", "",
          new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog,
                CharSequence input) {
              // The name is trimmed and runs of spaces collapse to one, so "  Scales   and  keys "
              // becomes "Scales and keys"; a blank result adds nothing.
              String name = input.toString().trim()
                  .replaceAll(" +", " ");
              if (name.isEmpty()) {
                return;
              }

              programSync.busy = true;
              CustomProgramChapter chapter = new CustomProgramChapter();
              // The chapter gets a UID generated for this program and is appended. The version is
              // set before the write task starts, and the upload flag is raised after.
              chapter.setUID(programHelper.generateChapterUID(program));
              chapter.setName(name);
              chapters.add(chapter);
              program.setVersion();
              programSync.busy = false;

              programHelper.startWriteTask(programUID, false, false, false);
              programSync.pendingUpload = true;

              // The new size is the appended chapter's 1-based number, and the card goes at index
              // size - 1 to match the list.
              View chapterView = createChapterView(chapters.size(), chapter);
              editableCardsHelper.addCard(chapterView, chapters.size() - 1);
              onPositionChanged(chapters.size() - 1);
            }
          });
      builder.show();
    }
  }

  /**
   * Gathers overlay keys whose flag is still unset: the edit-mode hint for a creator outside edit
   * mode, and the share hint when at least one chapter exists. Current overlays are hidden, and
   * the new ones are shown 500 ms later from the root view.
   */
  public void showOverlayHelpers() {
    if (!F())
      return;
    final ArrayList<String> overlays = new ArrayList<String>();
    if (isEditable && !isInEditMode()
        && !UserPrefs.getFlag("overlay_helper_custom_program_edit_mode")) {
      overlays.add("overlay_helper_custom_program_edit_mode");
    }
    if (isEditable && chapters.size() > 0 && !isInEditMode()
        && !UserPrefs.getFlag("overlay_helper_custom_program_share")) {
      overlays.add("overlay_helper_custom_program_share");
    }
    if (overlays.size() > 0) {
      hideOverlays();
      rootView.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              activity.showOverlays(overlays
                  .toArray(new String[0]));
            }
          }, 500);
    }
  }

  /**
   * Passes both program and chapter UIDs, while the no-chapter redirect elsewhere passes only the
   * program UID.
   */
  public final void openChapter(String chapterUID) {
    Bundle bundle = new Bundle();
    bundle.putString("customProgramUID", programUID);
    bundle.putString("customProgramChapterUID", chapterUID);
    activity.openFragment(CustomProgramDrillsFragment.class, bundle);
  }

  public final void pasteChapter(String chapterUID) {
    CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
    // A program on the clipboard goes to pasteChapters. With neither a program nor a chapter on
    // the clipboard, nothing happens.
    if (clipBoard != null && clipBoard.isProgramCopy()) {
      pasteChapters(chapterUID);
    } else if (clipBoard != null && clipBoard.isChapterCopy()) {
      programSync.busy = true;
      // Move branch: isCopied() is true and the chapter belongs to this program, so it is moved,
      // not duplicated. getChapterNumber is used as a 1-based position throughout, so index1 is
      // the list index. After removal, the target's number serves as the insert index, which
      // places the chapter just after the target. For example, with A,B,C,D and A pasted on C:
      // index1 = 0, the list becomes B,C,D, C's number is 2, and inserting at 2 gives B,C,A,D.
      if (clipBoard.isCopied()
          && clipBoard.matchesChapterProgram(programUID)) {
        int index1 = program.getChapterNumber(clipBoard.chapterUID) - 1;
        CustomProgramChapter chapter = chapters.remove(index1);
        int index2 = program.getChapterNumber(chapterUID);
        chapters.add(index2, chapter);
        program.setVersion();
        programHelper.startWriteTask(programUID, false, false, false);
        programSync.pendingUpload = true;

        // Cards move in step with the list. Then every card from the lower of the two indices to
        // the end is renumbered.
        editableCardsHelper.moveCard(index1, index2);

        for (int i = Math.min(index1, index2); i < chapters.size(); i++) {
          View thisChapterView = editableCardsHelper.getCard(i);
          setChapterNumber(thisChapterView, i + 1);
        }

      } else {
        // Duplicate branch: it adds one chapter, so it is refused once 20 exist, with busy reset
        // before returning.
        if (chapters.size() >= 20) {
          DialogUtils.showSnack(String.format(getResources()
                  .getString(R.string.error_snack_max_chapters),
              20));
          programSync.busy = false;
          return;
        }

        int index;
        // A null target, from the menu, appends. A card target inserts right after that card,
        // because its 1-based number is the index just past it.
        if (chapterUID == null) {
          index = chapters.size();
        } else {
          index = program.getChapterNumber(chapterUID);
        }

        // The helper inserts the pasted chapter at index. The card is inserted at the same index,
        // and it and every later card are renumbered.
        CustomProgramChapter chapter =
            programHelper.pasteChapter(clipBoard, program, index);
        programHelper.startWriteTask(programUID, false, false, false);
        programSync.pendingUpload = true;

        View chapterView = createChapterView(index + 1, chapter);
        editableCardsHelper.insertCard(chapterView, index);

        onPositionChanged(index);

        for (int i = index; i < chapters.size(); i++) {
          View thisChapterView = editableCardsHelper.getCard(i);
          setChapterNumber(thisChapterView, i + 1);
        }

      }
      // After any chapter paste the clipboard is emptied, and menus and action bars are reset.
      programHelper.setClipBoard(null);
      activity.invalidateOptionsMenu();
      editableCardsHelper.resetActionBars();
      programSync.busy = false;
    }

  }

  public final void pasteChapters(String chapterUID) {
    CustomProgramClipBoard clipBoard = programHelper.getClipBoard();
    if (clipBoard == null || !clipBoard.isProgramCopy())
      return;
    programSync.busy = true;
    // When isCopied() is true and the clipboard names this program, nothing is inserted; the
    // clipboard is still cleared below.
    if (!(clipBoard.isCopied() && clipBoard.matchesProgram(programUID))) {
      int sourceChapters =
          programHelper.getPrograms().get(clipBoard.programUID).getChapters()
              .size();
      // The limit counts current plus source chapters: 15 + 5 = 20 passes, and 15 + 6 = 21 is
      // refused with the snackbar.
      if (chapters.size() + sourceChapters > 20) {
        DialogUtils.showSnack(String.format(getResources()
                .getString(R.string.error_snack_max_chapters),
            20));
        programSync.busy = false;
        return;
      }

      int index;
      if (chapterUID == null) {
        index = chapters.size();
      } else {
        index = program.getChapterNumber(chapterUID);
      }

      List<CustomProgramChapter> newChapters =
          programHelper.pasteChapters(clipBoard, program, index);
      programHelper.startWriteTask(programUID, false, false, false);
      programSync.pendingUpload = true;

      // The new chapters are inserted in order: new chapter i goes to card index + i with number
      // index + i + 1. All cards from index on are then renumbered, since later ones shifted by
      // newChapters.size().
      for (int i = 0; i < newChapters.size(); i++) {
        View chapterView = createChapterView(index + i + 1,
            newChapters.get(i));
        editableCardsHelper.insertCard(chapterView, index + i);
        onPositionChanged(index + i);
      }
      for (int i = index; i < chapters.size(); i++) {
        View thisChapterView = editableCardsHelper.getCard(i);
        setChapterNumber(thisChapterView, i + 1);
      }
    }
    programHelper.setClipBoard(null);
    activity.invalidateOptionsMenu();
    editableCardsHelper.resetActionBars();
    programSync.busy = false;
  }

  @Override
  public void toggleEditMode(final boolean animate, final boolean changeCardsScroll) {
    if (!isInEditMode()) {
      // Only entering edit mode waits for a pending sync. The toggle is re-entered after a
      // successful sync; after an error, edit mode is entered directly.
      if (programSync.syncNeeded) {
        programSync.sync(activity, new SyncManager.Callback() {
          @Override
          public void onSuccess() {
            if (!F())
              return;
            toggleEditMode(animate, changeCardsScroll);
          }

          @Override
          public void onError(int statusCode) {
            if (!F())
              return;
            showErrorSnack();
            if (!isInEditMode()) {
              setEditMode(true, animate, changeCardsScroll);
              programHelper.setEnabled(isInEditMode());
            }
          }
        });
        return;
      }
    }

    // The new mode is stored in the helper, which onCreateView reads when choosing the initial
    // mode.
    setEditMode(!isInEditMode(), animate, changeCardsScroll);
    programHelper.setEnabled(isInEditMode());

    // With progressive unlocking, the lock visuals of cards already built are updated for the new
    // mode. Other programs keep the lock state set in createChapterView.
    if (program.isProgressivelyUnlocked()) {
      int firstIncompleteChapterIndex = programHelper
          .getFirstIncompleteChapterIndex(program);

      if (chapters != null) {
        for (int i = 0; i < chapters.size(); i++) {
          // Worked case for the lock rule below: with firstIncompleteChapterIndex 3, cards 0 and 1
          // are unlocked and cards from 2 on are locked; a value of 0 locks every card.
          View chapterView = editableCardsHelper.getCard(i);

          // Chapters before the first incomplete one are unlocked
          boolean locked =
              !(firstIncompleteChapterIndex != 0 && i < firstIncompleteChapterIndex - 1);

          FrameLayout cardSelector =
              (FrameLayout) chapterView
                  .findViewById(R.id.card_selector);
          ImageView lockIcon =
              (ImageView) chapterView
                  .findViewById(R.id.card_lock);
          // The icon's visibility doubles as the current state, so drawables change only when the
          // icon is not already in its target visibility. Locked cards in edit mode hide the icon
          // but keep its space. Outside edit mode they show it over the locked hatching. Before
          // API 21 the plain hatching selector is the foreground; from 21 the foreground is
          // removed.
          if (locked) {
            if (isInEditMode() && lockIcon.getVisibility() != View.INVISIBLE) {
              cardSelector
                  .setForeground(Build.VERSION.SDK_INT < 21 ? getResources()
                      .getDrawable(ContextUtils.getThemeResourceId(activity,
                          R.attr.App_HatchingSelector)) : null);

              lockIcon.setVisibility(View.INVISIBLE);
            } else if (lockIcon.getVisibility() != View.VISIBLE) {

              cardSelector
                  .setForeground(getResources()
                      .getDrawable(ContextUtils.getThemeResourceId(activity,
                          R.attr.App_HatchingLockedSelector)));

              lockIcon.setVisibility(View.VISIBLE);

            }
          } else {
            if (lockIcon.getVisibility() != View.GONE) {

              cardSelector
                  .setForeground(Build.VERSION.SDK_INT < 21 ? getResources()
                      .getDrawable(ContextUtils.getThemeResourceId(activity,
                          R.attr.App_HatchingSelector)) : null);

              lockIcon.setVisibility(View.GONE);

            }
          }
        }
      }
    }
    // Leaving edit mode schedules a sync after 1000 ms.
    showOverlayHelpers();
    if (!isInEditMode())
      programSync.scheduleSync(activity, 1000);
  }

  /**
   * Builds one chapter card. Its layout comes from two facts, creator or not and progression both
   * enabled and displayed, giving four layouts. Listeners capture the chapter UID rather than the
   * index, so they still work after moves; the static actions look up the position again.
   */
  public final View createChapterView(int chapterNumber,
      CustomProgramChapter chapter) {

    final String chapterUID = chapter.getUID();

    View chapterView =
        inflater.inflate(
            isEditable ? program.isProgressionEnabled() && program.isProgressionDisplayed()? R.layout.card_chapter_editable : R.layout.card_chapter_editable_no_progression
                : program.isProgressionEnabled() && program.isProgressionDisplayed()? R.layout.card_chapter : R.layout.card_chapter_no_progression,
            cardsList, false);

    setChapterNumber(chapterView, chapterNumber);
    setChapterTitle(chapterView, chapter.getName());

    OnClickListener onClickListener = new OnClickListener() {
      @Override
      public void onClick(View view) {
        openChapter(chapterUID);
      }
    };

    OnLongClickListener onLongClickListener = null;
    if (isEditable) {
      onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          toggleEditMode(true, true);
          return true;
        }
      };
    }

    // From API 21 the whole card takes clicks; before that, the card_selector frame does.
    if (Build.VERSION.SDK_INT >= 21) {
      chapterView.setOnClickListener(onClickListener);
      if (isEditable) {
        chapterView.setOnLongClickListener(onLongClickListener);
      }
    } else {
      chapterView.findViewById(R.id.card_selector).setOnClickListener(
          onClickListener);
      if (isEditable) {
        chapterView.findViewById(R.id.card_selector).setOnLongClickListener(
            onLongClickListener);
      }
    }

    if (isEditable) {
      // Only editable layouts contain the action-bar stub. It is inflated with the regular or
      // alternative bar according to useAltActionBar.
      ViewStub actionBar = (ViewStub) chapterView
          .findViewById(R.id.card_action_bar_stub);
      actionBar.setLayoutResource(useAltActionBar ?
          R.layout.editable_card_action_bar_chapter_alt
          : R.layout.editable_card_action_bar_chapter);
      View actionBarLayout = actionBar.inflate();

      actionBarLayout.findViewById(R.id.card_rename)
          .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              renameChapter(CustomProgramChaptersFragment.this, chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_delete)
          .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              deleteChapter(CustomProgramChaptersFragment.this, chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_cut).setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              cutChapter(CustomProgramChaptersFragment.this, chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_copy).setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              copyChapter(CustomProgramChaptersFragment.this, chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_paste)
          .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              pasteChapter(chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_move_up).setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              moveChapterUp(CustomProgramChaptersFragment.this, chapterUID);
            }
          });
      actionBarLayout.findViewById(R.id.card_move_down).setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              moveChapterDown(CustomProgramChaptersFragment.this, chapterUID);
            }
          });

    }

    if (program.isProgressionEnabled() && program.isProgressionDisplayed()) {

      ImageView completionBar0 =
          (ImageView) chapterView.findViewById(R.id.card_completion_bar_0);
      // The fill width is the track width scaled by the percentage, with integer division: a 200
      // px track at 45% gives 90 px.
      int barWidth = completionBar0.getLayoutParams().width;
      int completion = programHelper.getChapterProgress(program, chapter);
      ImageView completionBar1 =
          (ImageView) chapterView.findViewById(R.id.card_completion_bar_1);
      completionBar1.setBackgroundColor(accentColor);
      ViewGroup.LayoutParams completionBar1Params =
          completionBar1.getLayoutParams();
      completionBar1Params.width = barWidth * completion / 100;
      completionBar1.setLayoutParams(completionBar1Params);
      ((TextView) chapterView.findViewById(R.id.card_completion_text))
          .setText(completion + "%");

      TextView perfect = (TextView) chapterView.findViewById(R.id.card_perfect);
      // The perfect badge shows only when the stars value is exactly 100, and its background is
      // then tinted with the accent colour.
      boolean completedPerfectly =
          programHelper.getChapterStars(program, chapter) == 100;
      if (completedPerfectly) {
        Drawable tintedBackground = perfect.getBackground();
        tintedBackground.setColorFilter(accentColor,
            PorterDuff.Mode.SRC_IN);
      }
      perfect.setVisibility(completedPerfectly ? View.VISIBLE : View.GONE);

    }

    boolean locked =
        !programHelper.isChapterUnlocked(program, chapter);

    FrameLayout cardSelector =
        (FrameLayout) chapterView.findViewById(R.id.card_selector);
    ImageView lockIcon =
        (ImageView) chapterView.findViewById(R.id.card_lock);

    // A theme lock tint of 0 leaves the icon untinted.
    int lockColor =
        ContextUtils.getThemeColor(activity,
            R.attr.App_CardLockTint);
    if (lockColor != 0) {
      lockIcon.setColorFilter(lockColor, PorterDuff.Mode.SRC_IN);
    }

    // These are the same three visual states as in toggleEditMode, set here without checks because
    // the card is new.
    if (locked) {
      if (isInEditMode()) {
        cardSelector
            .setForeground(Build.VERSION.SDK_INT < 21 ? getResources()
                .getDrawable(ContextUtils.getThemeResourceId(activity,
                    R.attr.App_HatchingSelector)) : null);
        lockIcon.setVisibility(View.INVISIBLE);
      } else {
        cardSelector
            .setForeground(getResources()
                .getDrawable(ContextUtils.getThemeResourceId(activity,
                    R.attr.App_HatchingLockedSelector)));
        lockIcon.setVisibility(View.VISIBLE);
      }
    } else {
      cardSelector
          .setForeground(Build.VERSION.SDK_INT < 21 ? getResources()
              .getDrawable(ContextUtils.getThemeResourceId(activity,
                  R.attr.App_HatchingSelector)) : null);
      lockIcon.setVisibility(View.GONE);
    }

    return chapterView;
  }

  /**
   * Formats the chapter label and appends a no-break space.
   */
  public final void setChapterNumber(View chapterView, int chapterNumber) {
    ((TextView) chapterView.findViewById(R.id.card_chapter_number))
        .setText(String.format(getResources()
            .getString(R.string.chapters_title), chapterNumber) + "\u00A0");
  }

  public final void setChapterTitle(View chapterView, String chapterName) {
    ((TextView) chapterView.findViewById(R.id.card_title))
        .setText(chapterName);
  }

  /**
   * Does nothing if the UID no longer names a chapter. The dialog is filled with the current name.
   * A normalised name that is empty or equal to the old one changes nothing. The card is found by
   * the chapter's current list index, so earlier moves are respected.
   */
  public static void renameChapter(final CustomProgramChaptersFragment f,
      final String chapterUID) {
    final CustomProgramChapter chapter =
        f.program.getChapter(chapterUID);
    if (chapter != null) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(f.activity);
      builder
          .title(f.getResources().getString(R.string.custom_program_chapter_rename_title));
      builder.content(f.getResources()
          .getString(R.string.custom_program_chapter_rename_text));
      builder.inputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
          | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
      builder.negativeText(R.string.dialog_cancel);
      builder.positiveText(R.string.dialog_rename);
      builder.inputRange(
          CustomProgramChapter.NAME_MINIMUM_LENGTH,
          CustomProgramChapter.NAME_MAXIMUM_LENGTH,
          ContextUtils.getThemeColor(f.activity,
              R.attr.App_InputDialog_InvalidColor));
      builder.input("", chapter.getName(),
          new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog,
                CharSequence input) {
              String name = input.toString().trim()
                  .replaceAll(" +", " ");
              if (name.equals(chapter.getName()) || name.isEmpty()) {
                return;
              }

              f.programSync.busy = true;
              chapter.setName(name);
              f.program.setVersion();
              f.programSync.busy = false;

              f.programHelper.startWriteTask(
                  f.programUID, false, false, false);
              f.programSync.pendingUpload = true;

              int position = f.chapters.indexOf(chapter);
              if (position >= 0) {
                View chapterView =
                    f.editableCardsHelper.getCard(position);
                f.setChapterTitle(chapterView,
                    chapter.getName());
              }

            }
          });
      builder.show();
    }
  }

  public static void deleteProgram(final CustomProgramChaptersFragment f) {
    // Uses the same sync-first pattern as editProgram. The program is then marked for deletion,
    // written and flagged for upload, and the custom training screen opens.
    if (f.programSync.syncNeeded) {
      f.programSync.sync(f.activity, new SyncManager.Callback() {
        @Override
        public void onSuccess() {
          if (!f.F())
            return;
          deleteProgram(f);
        }

        @Override
        public void onError(int statusCode) {
          if (!f.F())
            return;
          f.showErrorSnack();
          deleteProgram(f);
        }
      });
    } else {
      f.programSync.busy = true;

      f.program.markForDeletion();
      f.programHelper.startWriteTask(f.programUID, false, false, false);
      f.programSync.pendingUpload = true;
      f.programSync.busy = false;

      f.activity.openFragment(CustomTrainingFragment.class, null);
    }
  }

  /**
   * Removes a chapter, offers undo and renumbers the following cards. If the clipboard names this
   * chapter, it is cleared and undo = true is passed to removeCard.
   */
  public static void deleteChapter(final CustomProgramChaptersFragment f,
      final String chapterUID) {
    f.programSync.busy = true;
    CustomProgramClipBoard clipBoard =
        f.programHelper.getClipBoard();
    boolean undo = false;
    if (clipBoard != null
        && clipBoard
        .matchesChapter(f.programUID, chapterUID)) {
      f.programHelper.setClipBoard(null);
      undo = true;
    }

    // The chapter and its index go into the fragment's single undo slot, replacing any earlier
    // deletion.
    f.removedChapter = f.program.getChapter(chapterUID);
    f.removedIndex = f.chapters.indexOf(f.removedChapter);

    f.chapters.remove(f.removedChapter);
    f.program.setVersion();
    f.programHelper.startWriteTask(f.programUID, false, false, false);
    f.programSync.pendingUpload = true;

    f.activity.invalidateOptionsMenu();

    // Callbacks a and b both show the deleted snackbar with an undo bound to this chapter's UID;
    // c, d and e do nothing.
    f.editableCardsHelper.removeCard(f.removedIndex, undo,
        new v.b_2() {
          @Override
          public void a(v source) {
            DialogUtils.showActionSnack(
                R.string.snack_message_chapter_deleted,
                R.string.snack_action_undo,
                new OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    undoDeleteChapter(f,
                        chapterUID);
                  }
                });
          }

          @Override
          public void b(v source) {
            DialogUtils.showActionSnack(
                R.string.snack_message_chapter_deleted,
                R.string.snack_action_undo,
                new OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    undoDeleteChapter(f,
                        chapterUID);
                  }
                });
          }

          @Override
          public void c(v source) {

          }

          @Override
          public void d(v source) {

          }

          @Override
          public void e(v source) {

          }

        });

    // Cards from the removed index on moved down by one and are renumbered: deleting chapter 2 of
    // 5 leaves the cards at indices 1 to 3 numbered 2 to 4.
    for (int i = f.removedIndex; i < f.chapters.size(); i++) {
      View chapterView = f.editableCardsHelper.getCard(i);
      f.setChapterNumber(chapterView, i + 1);
    }
    f.programSync.busy = false;
  }

  public static void undoDeleteChapter(CustomProgramChaptersFragment f,
      String chapterUID) {
    // Undo acts only while the slot still holds this chapter, since a later deletion replaces it.
    // The chapter returns to the list and storage even when F() is false, but its card is rebuilt
    // only when F() is true.
    if (chapterUID.equals(f.removedChapter.getUID())) {
      f.programSync.busy = true;
      f.chapters.add(f.removedIndex, f.removedChapter);
      f.program.setVersion();
      f.programHelper.startWriteTask(f.programUID, false, false, false);
      f.programSync.pendingUpload = true;

      f.activity.invalidateOptionsMenu();

      if (f.F()) {
        View chapterView =
            f.createChapterView(f.removedIndex + 1, f.removedChapter);
        f.editableCardsHelper.addCard(chapterView, f.removedIndex);
        f.onPositionChanged(f.removedIndex);

        for (int i = f.removedIndex; i < f.chapters.size(); i++) {
          View thisChapterView = f.editableCardsHelper.getCard(i);
          f.setChapterNumber(thisChapterView, i + 1);
        }
      }

      f.removedChapter = null;
      f.removedIndex = 0;
      f.programSync.busy = false;
    }
  }

  /**
   * Toggle: cutting the chapter already marked by isCopied() empties the clipboard. Otherwise a
   * clipboard for this chapter, with the first flag true, replaces whatever was there.
   */
  public static void cutChapter(CustomProgramChaptersFragment f,
      String chapterUID) {
    CustomProgramClipBoard clipBoard =
        f.programHelper.getClipBoard();
    if (clipBoard != null && clipBoard.isCopied()
        && clipBoard.matchesChapter(f.programUID, chapterUID)) {
      f.programHelper.setClipBoard(null);
    } else {
      f.programHelper.setClipBoard(new CustomProgramClipBoard(
          true, f.programUID, chapterUID, null, false, false));
    }
    f.activity.invalidateOptionsMenu();
    f.editableCardsHelper.updateActionBars(null);
  }

  /**
   * Mirror of cutChapter: a matching clipboard for which isNotCopied() is true is toggled off.
   * Otherwise a clipboard with the first flag false is set.
   */
  public static void copyChapter(CustomProgramChaptersFragment f,
      String chapterUID) {
    CustomProgramClipBoard clipBoard =
        f.programHelper.getClipBoard();
    if (clipBoard != null && clipBoard.isNotCopied()
        && clipBoard.matchesChapter(f.programUID, chapterUID)) {
      f.programHelper.setClipBoard(null);
    } else {
      f.programHelper.setClipBoard(new CustomProgramClipBoard(
          false, f.programUID, chapterUID, null, false, false));
    }
    f.activity.invalidateOptionsMenu();
    f.editableCardsHelper.updateActionBars(null);
  }

  /**
   * Moves a chapter one place up by swapping neighbours. Chapter 1 gives index 0 and only a
   * blocked animation. Chapter 3 gives index1 = 2: list items 2 and 1 swap, and the cards at 1 and
   * 2 are renumbered 2 and 3.
   */
  public static void moveChapterUp(CustomProgramChaptersFragment f,
      String chapterUID) {
    f.programSync.busy = true;
    int index1 = f.program.getChapterNumber(chapterUID) - 1;
    if (index1 == 0) {
      f.editableCardsHelper.animateMoveBlocked(0);
      f.programSync.busy = false;
    } else {
      Collections.swap(f.chapters, index1, index1 - 1);
      f.program.setVersion();
      f.programHelper.startWriteTask(f.programUID, false, false, false);
      f.programSync.pendingUpload = true;

      f.editableCardsHelper.animateMoveUp(index1 - 1);

      View chapterViewUp =
          f.editableCardsHelper.getCard(index1 - 1);
      f.setChapterNumber(chapterViewUp, index1);
      View chapterViewDown =
          f.editableCardsHelper.getCard(index1);
      f.setChapterNumber(chapterViewDown, index1 + 1);

      f.programSync.busy = false;
    }
  }

  /**
   * Mirror of moveChapterUp, blocked at the last index. Chapter 2 of 4 gives index1 = 1, which
   * swaps with 2, and those cards become 2 and 3.
   */
  public static void moveChapterDown(CustomProgramChaptersFragment f,
      String chapterUID) {
    f.programSync.busy = true;
    int index1 = f.program.getChapterNumber(chapterUID) - 1;
    if (index1 >= f.chapters.size() - 1) {
      f.editableCardsHelper.animateMoveBlocked(f.chapters.size() - 1);
      f.programSync.busy = false;
    } else {
      Collections.swap(f.chapters, index1, index1 + 1);
      f.program.setVersion();
      f.programHelper.startWriteTask(f.programUID, false, false, false);
      f.programSync.pendingUpload = true;

      f.editableCardsHelper.animateMoveDown(index1 + 1);

      View chapterViewUp =
          f.editableCardsHelper.getCard(index1);
      f.setChapterNumber(chapterViewUp, index1 + 1);
      View chapterViewDown =
          f.editableCardsHelper.getCard(index1 + 1);
      f.setChapterNumber(chapterViewDown, index1 + 2);

      f.programSync.busy = false;
    }
  }

  /**
   * The error snackbar's retry action runs a full sync through syncProgram.
   */
  public void showErrorSnack() {
    DialogUtils.showActionSnack(R.string.error_api_general_short,
        R.string.error_retry, new OnClickListener() {
          @Override
          public void onClick(View v) {
            syncProgram();
          }
        });
  }

}
