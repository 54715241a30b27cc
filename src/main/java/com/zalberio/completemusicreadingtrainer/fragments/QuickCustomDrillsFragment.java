/*
 * Shows the user's quick custom drills as editable cards and handles opening, editing, deleting
 * with undo, moving, and cut/copy/paste of drills. The drill order lives in ContextUtils storage,
 * and drillUids caches it. Each change first writes the stored order and then re-reads drillUids,
 * because card positions, onPositionChanged and the move checks all index that cached array. The
 * clipboard is held by customProgramHelper, so it is shared with the custom programs screens. A
 * drill cut from a program is removed from that program when it is pasted here. The card listeners
 * capture a drill uid rather than a position, so they stay correct after cards move.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import shared.util.ContextUtils;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.ClefChooserFragment;

import core.build.support.text.StringUtils;
import core.common.base.DialogUtils;
import core.common.base.DrillSettings;
import core.common.base.MainActivity2;
import core.common.base.ThemeHelper;
import d.l.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickCustomDrillsFragment extends FlexibleEditableCardsFragment {

  /**
   * Cached copy of the stored drill order. Index i matches the card at position i. It is re-read
   * after every change to the stored order.
   */
  public String[] drillUids;

  public CustomProgramHelper customProgramHelper;

  /**
   * The drill remembered when a trial run is requested through requestPendingDrill.
   * openPendingDrill opens it later.
   */
  public String selectedDrillUid;

  /**
   * The last deletion kept for undo, as { uid, raw stored drill string }. Only one deletion is
   * kept at a time. It is set back to null once undone.
   */
  public String[] deletedDrill;

  /**
   * Position returned by ContextUtils.deleteCustomDrill for the pending deletion. Undo puts the
   * drill back there.
   */
  public int deletedDrillIndex;

  /**
   * Theme colour as a hex string, embedded in the HTML font tags of highlighted card descriptions.
   */
  public String fieldValueColor;
  /**
   * Chooses the narrower action bar layout for every card. It is computed in onCreateView before
   * finishViewSetup, and createDrillCard reads it when it inflates each action bar.
   */
  public boolean useAltActionBar = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Custom programs are loaded before the helper is fetched, so clipboard pastes from programs
    // have program data to read.
    app.loadCustomPrograms();

    customProgramHelper = app.getCustomProgramHelper();

    rootView = inflateFlexibleSpaceView(R.layout.fragment_base_flexiblespace,
              R.layout.fragment_flexible_cards,
              container,
              ContextUtils.getThemeColor(activity, R.attr.App_ActionBarCustomDrillsColor));
    setScreenName("customdrills");

    // Converted once here so each card description can reuse the string instead of resolving the
    // theme attribute per card.
    fieldValueColor = ContextUtils.colorToHexString(ContextUtils.getThemeColor(activity, R.attr.App_CardCustomDrillFieldValue));

    // Use the alternative action bar when all card actions don't fit in the available width
    int numberOfLists = activity.themeHelper.isTablet() ? 3 : 2;
    int padding = getResources()
        .getDimensionPixelSize(R.dimen.listOfCards_padding)
      + (Build.VERSION.SDK_INT < 21 ? activity
        .themeHelper
        .dpToPx(4) : 0);
    padding *= numberOfLists;

    if(activity.themeHelper.isTablet()) {
      numberOfLists = 2;
    } else {
      numberOfLists = 1;
    }

    // Left and right padding of the action bar, once per card column.
    padding += numberOfLists * (getResources()
        .getDimensionPixelSize(R.dimen.card_actionBar_paddingLeft) + getResources()
        .getDimensionPixelSize(R.dimen.card_actionBar_paddingRight));

    if(activity.themeHelper.isTablet()) {
      numberOfLists = 10;
    } else {
      numberOfLists = 5;
    }

    ThemeHelper themeHelper = activity.themeHelper;
    // Icon slots, five per card on a phone and ten on a tablet. Each icon is 16dp wide on screens
    // narrower than 600dp and 18dp otherwise, plus padding on both sides.
    padding += numberOfLists * (themeHelper.dpToPx(themeHelper.getScreenWidthDp() < 600 ? 16 : 18) + 2 * getResources()
                                                                                    .getDimensionPixelSize(R.dimen.card_actionIcon_paddingLR));



    if(activity.themeHelper.isTablet()) {
      numberOfLists = 8;
    } else {
      numberOfLists = 4;
    }

    // Four action paddings per card column.
    padding += numberOfLists * getResources()
                                           .getDimensionPixelSize(R.dimen.card_action_padding);

    if(activity.themeHelper.isTablet()) {
      numberOfLists = 2;
    } else {
      numberOfLists = 1;
    }

    // The edit label width is measured in upper case at the action text size, once per column. For
    // example, a 60px label on a tablet adds 120px.
    int mu = ContextUtils.measureTextWidth(activity,
                                     getResources()
                                       .getString(R.string.card_action_edit)
                                       .toUpperCase(), getResources()
        .getDimensionPixelSize(R.dimen.card_action_textSize));
    padding += numberOfLists * mu;
    if(activity.themeHelper.isTablet()) {
      numberOfLists = 2;
    } else {
      numberOfLists = 1;
    }

    mu =  ContextUtils.measureTextWidth(activity, getResources()
            .getString(R.string.card_action_delete)
            .toUpperCase(), getResources()
            .getDimensionPixelSize(R.dimen.card_action_textSize));
    padding += numberOfLists * mu;

    // If the summed width is greater than the screen width in pixels, every card built afterwards
    // uses the alternative action bar.
    useAltActionBar = padding > activity.themeHelper.getScreenWidthPx();
    finishViewSetup();

    return rootView;
  }

  @Override
  public void initCardLists() {
    // Runs the base list setup before filling it with drill cards.
    super.initCardLists();

    loadDrillCards();
  }

  @Override
  public void reloadIfVisible() {
    // Skips the rebuild while the fragment is not visible to the user.
    if(visibleToUser) {
      loadDrillCards();
    }
  }

  /**
   * Rebuilds every card from the stored drill order. If no drills are stored, it opens
   * ClefChooserFragment instead of showing an empty list. The whole method does nothing while the
   * fragment is detached.
   */
  public final void loadDrillCards() {
    if(isAdded()) {

      // An empty stored drills string means there are no quick drills yet.
      if (ContextUtils.getCustomDrillsString().equals("")) {
        activity.openFragment(ClefChooserFragment.class, null);
      } else {

        // A non-null cardsLeft means the two-column layout is in use. Filling starts in the left
        // column.
        if (cardsLeft != null) {
          cardsLeft.removeAllViews();
          cardsRight.removeAllViews();
          cardsList = cardsLeft;
        } else {
          cardsList.removeAllViews();
        }

        drillUids = ContextUtils.getCustomDrillUids();
        for (int i = 0; i < drillUids.length; i++) {
          // The switch to the right column happens at index (n+1)/2, so the left column gets the
          // extra card. For example, with n=5 the switch happens at 3, giving three cards on the
          // left and two on the right.
          if (cardsRight != null && i == (drillUids.length + 1) / 2) {
            cardsList = cardsRight;
          }
          View drillCard = createDrillCard(drillUids[i]);
          // A null card means the stored drill could not be parsed. That drill is deleted, and the
          // whole list is reloaded on a later pass with one drill fewer.
          if (drillCard == null) {
            ContextUtils.deleteCustomDrill(drillUids[i]);
            // Posting defers the retry until after this call returns. The return below stops the
            // loop, so no half-built list is kept.
            rootView.post(new Runnable() {
              @Override
              public void run() {
                retryLoadDrillCards(QuickCustomDrillsFragment.this);
              }
            });
            return;
          } else {
            cardsList.addView(drillCard);

            // Called after the card is added so its action bar reflects the current clipboard.
            // This relies on drillUids having already been refreshed above.
            onPositionChanged(i);
          }
        }
      }

      // Also runs when there are no drills, but not when a broken drill triggered a retry.
      activity.invalidateOptionsMenu();
    }
  }

  /**
   * Builds one unattached card for a drill uid. Settings parameters choose the layout, title,
   * description and score. Returns null after logging both raw stored strings if the drill cannot
   * be parsed. The caller adds the view, because it is inflated with cardsList only for layout
   * parameters.
   */
  public final View createDrillCard(final String uid) {
    DrillSettings drillSettings;
    try {
      drillSettings = ContextUtils.getCustomDrill(uid);
    } catch (IllegalArgumentException e) {
      ContextUtils.logMessage("IllegalArgumentException when getting a " +
                          "quick custom drill. Uid: " + uid +
                          ", customDrill string: " + ContextUtils.getCustomDrillString(uid) +
                          ", customDrills string: " + ContextUtils.getCustomDrillsString());
      ContextUtils.logException(e);
      return null;
    }
    int scoreVisibility = StringUtils.getIntParameter(0, drillSettings, "questions");
    // A nonzero questions parameter selects the layout that has a score field.
    boolean isScoreVisible = (scoreVisibility != 0);

    View quickCustomDrillCard = layoutInflater.inflate(
        isScoreVisible ? R.layout.card_quick_custom_drill_score : R.layout.card_quick_custom_drill_no_score,
        cardsList,
        false);

    int titleVisibility = StringUtils.getIntParameter(1, drillSettings, "name");
    // The custom name is used only when the name parameter is 2 and a custom name exists.
    // Otherwise the localized title is shown.
    if(titleVisibility == 2 && drillSettings.getCustomName() != null) {
      ((TextView)quickCustomDrillCard.findViewById(R.id.card_title)).setText(DialogUtils.getInstance().formatTitle(drillSettings.getCustomName()));
    } else {
      ((TextView) quickCustomDrillCard.findViewById(R.id.card_title)).setText(
              drillSettings.getTitle(app.languageSettings.language, activity));
    }

    int informationVisibility = StringUtils.getIntParameter(0, drillSettings, "description");
    // Description mode 1 shows the localized description and mode 2 the custom one. Any other
    // value shows the highlighted description, with field values wrapped in fieldValueColor font
    // tags.
    if(informationVisibility == 1) {
      ((TextView)quickCustomDrillCard.findViewById(R.id.card_text)).setText(DialogUtils.getInstance()
          .formatText(drillSettings.getDescription(app.languageSettings.language,
              app.languageSettings.notation,
              activity), false));
    } else if(informationVisibility == 2) {
      ((TextView)quickCustomDrillCard.findViewById(R.id.card_text)).setText(DialogUtils.getInstance()
          .formatText(drillSettings.getCustomDescription(), false));
    } else {
      ((TextView)quickCustomDrillCard.findViewById(R.id.card_text)).setText(DialogUtils.getInstance()
          .formatText(drillSettings.getHighlightedDescription(app.languageSettings.language,
              app.languageSettings.notation,
              activity, "<font color=\"" +
                  fieldValueColor + "\">", "</font>"), true));
    }

    ImageView imageView = ((ImageView)quickCustomDrillCard.findViewById(R.id.card_image));
    imageView.setImageResource(drillSettings.getImageResource());

    if(isScoreVisible) {
      TextView score = ((TextView)quickCustomDrillCard.findViewById(R.id.card_score));
      int lastScore = StringUtils.getIntParameter(0, drillSettings, "score");
      // A score of zero or less shows the no-score text instead of a number.
      if(lastScore > 0) {
        score.setText("" + lastScore);
      } else {
        score.setText(R.string.card_no_score);
      }
    }

    int cardDrillImageTint = ContextUtils.getThemeColor(activity,
                                                      R.attr.App_CardDrillImageTint);
    // A zero theme colour leaves the image untinted.
    if(cardDrillImageTint != 0) {
      imageView.setColorFilter(cardDrillImageTint, PorterDuff.Mode.SRC_IN);
    }

    // Card selector
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openDrillFromCard(QuickCustomDrillsFragment.this, uid);
      }
    };
    // From API 21 the whole card is clickable. Earlier versions use the card's selector
    // FrameLayout for clicks instead.
    if (Build.VERSION.SDK_INT >= 21) {
      quickCustomDrillCard.setOnClickListener(onClickListener);
    } else {
      FrameLayout selector = ((FrameLayout) quickCustomDrillCard.findViewById(R.id.card_selector));
      selector.setOnClickListener(onClickListener);
    }

    // Card action bar
    ViewStub actionBarStub = (ViewStub) quickCustomDrillCard.findViewById(R.id.card_action_bar_stub);
    // The stub's layout must be set before inflate, so useAltActionBar has to be known by this
    // point.
    actionBarStub.setLayoutResource(useAltActionBar ? R.layout.editable_card_action_bar_alt : R.layout.editable_card_action_bar);
    View actionBar = actionBarStub.inflate();

    // Each action below forwards the captured uid to a static helper. The helpers look up the
    // drill's current position themselves.
    actionBar.findViewById(R.id.card_edit)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            editDrillFromCard(QuickCustomDrillsFragment.this, uid);
          }
        });

    actionBar.findViewById(R.id.card_delete)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            deleteDrillFromCard(QuickCustomDrillsFragment.this, uid);
          }
        });

    actionBar.findViewById(R.id.card_cut)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            cutDrillToClipboard(QuickCustomDrillsFragment.this, uid);
          }
        });

    actionBar.findViewById(R.id.card_copy)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            copyDrillToClipboard(QuickCustomDrillsFragment.this, uid);
          }
        });

    actionBar.findViewById(R.id.card_paste)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pasteDrillFromCard(QuickCustomDrillsFragment.this, uid);
          }
        });

    actionBar.findViewById(R.id.card_move_up)
            .setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                moveDrillUp(QuickCustomDrillsFragment.this, uid);
              }
            });

    actionBar.findViewById(R.id.card_move_down)
            .setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                moveDrillDown(QuickCustomDrillsFragment.this, uid);
              }
            });

    return quickCustomDrillCard;
  }

  @Override
  public void openPendingDrill() {
    // Opens the remembered drill only if the app is unlocked or a trial can no longer be started.
    if (app.unlocked || !app.mainActivity.canStartTrial()) {
      openDrill(selectedDrillUid);
    }
  }

  /**
   * When unlocked, starts the drill with its serialized settings and uid in the arguments. When
   * locked, an active trial or a startable trial remembers the uid and requests a pending drill.
   * Starting a trial also marks it started and saves that state first. Otherwise a locked-drill
   * dialog is shown.
   */
  public final void openDrill(final String uid) {
    if(app.unlocked) {
      DrillSettings drillSettings = ContextUtils.getCustomDrill(uid);
      Bundle args = new Bundle();
      args.putString("customDrill", drillSettings.serialize());
      args.putString("customDrillUID", uid);
      args.putBoolean("comingDirectlyFromCustomDrillCard", true);

      ContextUtils.prepareNavigation();
      DialogUtils.startDrill(drillSettings.drillType,
          args,
          activity);
    } else {
      MainActivity2 mainActivity = app.mainActivity;
      if(mainActivity.trialActive) {
        selectedDrillUid = uid;
        requestPendingDrill();
      } else if(mainActivity.canStartTrial()) {
        mainActivity = app.mainActivity;
        mainActivity.trialStarted = true;
        mainActivity.saveTrialState();
        selectedDrillUid = uid;
        requestPendingDrill();
      } else {
        DialogUtils.showMessageDialog(activity,
            R.string.dialog_locked_drill_title,
            R.string.dialog_locked_custom_drills);
      }
    }
  }

  @Override
  public void onFabClicked() {
    // Opens the clef chooser with no arguments, unlike editDrill, which passes the drill uid.
    ContextUtils.prepareNavigation();
    activity.openFragment(ClefChooserFragment.class, null);
  }

  @Override
  public void navigateToCustomTraining() {
    super.navigateToCustomTraining();

    ContextUtils.prepareNavigation();
    activity.openFragment(CustomTrainingFragment.class, null);
  }

  /**
   * Static entry points used by the anonymous listeners, each taking the fragment explicitly.
   */
  public static void retryLoadDrillCards(QuickCustomDrillsFragment f) {
    f.loadDrillCards();
  }

  public static void openDrillFromCard(QuickCustomDrillsFragment f, String uid) {
    f.openDrill(uid);
  }

  public static void editDrillFromCard(QuickCustomDrillsFragment f, String uid) {
    f.editDrill(uid);
  }

  /**
   * Deletes a drill and offers undo through a snackbar. If the clipboard refers to this uid, it is
   * cleared first, and removeCard is told so. When the last drill is removed, the screen switches
   * to the clef chooser and the snackbar is shown there. Otherwise the card removal callbacks a
   * and b show it.
   */
  public static void deleteDrillFromCard(final QuickCustomDrillsFragment f, final String uid) {
    boolean deletedWasInClipboard = false;
    CustomProgramClipBoard clipBoard = f.customProgramHelper.getClipBoard();
    if(clipBoard != null && clipBoard.matchesDrillString(uid)) {
      f.customProgramHelper.setClipBoard(null);
      deletedWasInClipboard = true;
    }
    // The raw stored value is read before deleteCustomDrill runs, so undo can write exactly the
    // same string back.
    f.deletedDrill = new String[] { uid, App.getPreference("customDrill_" + uid, "") };
    f.deletedDrillIndex = ContextUtils.deleteCustomDrill(uid);

    f.drillUids = ContextUtils.getCustomDrillUids();
    f.activity.invalidateOptionsMenu();
    // Both a null and an empty list count as no drills left.
    if(f.drillUids == null || f.drillUids.length == 0) {
      ContextUtils.prepareNavigation();
      f.activity.openFragment(ClefChooserFragment.class,
          null);

      DialogUtils.showSnackbar(R.string.snack_message_drill_deleted,
          R.string.snack_action_undo,
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              undoDrillDelete(f, uid);
            }
          });
    } else {
      // Callbacks a and b show the same undo snackbar; c, d and e do nothing.
      f.editableCardsHelper.removeCard(f.deletedDrillIndex, deletedWasInClipboard, new v.b_2() {
        @Override
        public void a(v source) {
          DialogUtils.showSnackbar(R.string.snack_message_drill_deleted,
              R.string.snack_action_undo,
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  undoDrillDelete(f, uid);
                }
              });
        }

        @Override
        public void b(v source) {
          DialogUtils.showSnackbar(R.string.snack_message_drill_deleted,
              R.string.snack_action_undo,
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  undoDrillDelete(f, uid);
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
    }
  }

  public static void pasteDrillFromCard(QuickCustomDrillsFragment f, String uid) {
    f.pasteDrill(uid);
  }

  /**
   * Restores the pending deletion, but only when it matches uid. A snackbar left over from an
   * older deletion therefore does nothing after a newer one replaced it. Pending state is cleared
   * afterwards, so a second undo tap does nothing either.
   */
  public static void undoDrillDelete(QuickCustomDrillsFragment f, String uid) {
    if(f.deletedDrill != null && uid.equals(f.deletedDrill[0])) {
      String[] drill = f.deletedDrill;
      int drillPosition = f.deletedDrillIndex;

      String drillUid = drill[0];
      App.setPreference("customDrill_" + drillUid, drill[1]);
      String[] oldUids = ContextUtils.getCustomDrillUids();
      List<String> newUids;
      if(oldUids != null) {
        newUids = new ArrayList<>(Arrays.asList(oldUids));
      } else {
        newUids = new ArrayList<>();
      }
      // The old index is clamped to the current list size. For example, a drill deleted at 4 with
      // only 3 drills left now is inserted at 3, the end.
      int insertPosition = Math.min(drillPosition, newUids.size());
      newUids.add(insertPosition, drillUid);
      ContextUtils.setCustomDrillUids(newUids.toArray(new String[0]));

      ContextUtils.saveCustomDrillUids();

      f.drillUids = ContextUtils.getCustomDrillUids();
      f.activity.invalidateOptionsMenu();
      // When the fragment is detached, only the storage is restored and no card is rebuilt.
      if(f.isAdded()) {
        View newQuickCustomDrillCard = f.createDrillCard(f.drillUids[insertPosition]);

        f.editableCardsHelper.restoreCard(newQuickCustomDrillCard, insertPosition);
      }

      f.deletedDrill = null;
      f.deletedDrillIndex = 0;
    }
  }

  /**
   * Toggles a cut of this drill. If the clipboard already holds a cut (isCopied) of the same uid,
   * it is cleared. Otherwise it is replaced with a new cut entry for uid.
   */
  public static void cutDrillToClipboard(QuickCustomDrillsFragment f, String uid) {
    CustomProgramClipBoard clipBoard = f.customProgramHelper.getClipBoard();
    if(clipBoard != null && clipBoard.isCopied() && clipBoard.matchesDrillString(uid)) {
      f.customProgramHelper.setClipBoard(null);
    } else {
      f.customProgramHelper.setClipBoard(new CustomProgramClipBoard(true, uid, false));
    }
    f.activity.invalidateOptionsMenu();
    // Every card's action bar is refreshed, because the clipboard change can affect all of them.
    f.editableCardsHelper.refreshActionBars((v.b_2)null);
  }

  /**
   * Mirror of cut: a copy (isNotCopied) of the same uid toggles off, and anything else is replaced
   * by a copy entry with false as the first argument.
   */
  public static void copyDrillToClipboard(QuickCustomDrillsFragment f, String uid) {
    CustomProgramClipBoard clipBoard = f.customProgramHelper.getClipBoard();
    if(clipBoard != null && clipBoard.isNotCopied() && clipBoard.matchesDrillString(uid)) {
      f.customProgramHelper.setClipBoard(null);
    } else {
      f.customProgramHelper.setClipBoard(new CustomProgramClipBoard(false, uid, false));
    }
    f.activity.invalidateOptionsMenu();
    f.editableCardsHelper.refreshActionBars((v.b_2)null);
  }

  /**
   * The end check uses the cached drillUids, while the swap uses a fresh stored array. If uid is
   * not found at an index above 0, moveCardUp gets -1. For example, [A,B,C] moving C finds 2,
   * stores [A,C,B] and calls moveCardUp(1).
   */
  public static void moveDrillUp(QuickCustomDrillsFragment f, String uid) {
    if(f.drillUids[0].equals(uid)) {
      f.editableCardsHelper.indicateCannotMove(0);
    } else {
      int position = -1;
      String[] uids = ContextUtils.getCustomDrillUids();
      if(uids != null) {
        for(int i = 0; i < uids.length; i++) {
          if(uids[i].equals(uid)) {
            position = i;
            break;
          }
        }
        if(position > 0) {
          uids[position] = uids[position - 1];
          uids[position - 1] = uid;
          ContextUtils.setCustomDrillUids(uids);
          ContextUtils.saveCustomDrillUids();
          position--;
        } else {
          position = -1;
        }
      }

      f.drillUids = ContextUtils.getCustomDrillUids();
      f.editableCardsHelper.moveCardUp(position);
    }
  }

  /**
   * position starts at uids.length, so a uid that is not found fails the bound check and becomes
   * -1. For example, [A,B,C] moving A finds 0, stores [B,A,C] and calls moveCardDown(1).
   */
  public static void moveDrillDown(QuickCustomDrillsFragment f, String uid) {
    if(f.drillUids[f.drillUids.length - 1].equals(uid)) {
      f.editableCardsHelper.indicateCannotMove(f.drillUids.length - 1);
    } else {
      int position = -1;
      String[] uids = ContextUtils.getCustomDrillUids();
      if(uids != null) {
        position = uids.length;
        for(int i = 0; i < uids.length; i++) {
          if(uids[i].equals(uid)) {
            position = i;
            break;
          }
        }
        if(position < uids.length - 1) {
          uids[position] = uids[position + 1];
          uids[position + 1] = uid;
          ContextUtils.setCustomDrillUids(uids);
          ContextUtils.saveCustomDrillUids();
          position++;
        } else {
          position = -1;
        }
      }

      f.drillUids = ContextUtils.getCustomDrillUids();
      f.editableCardsHelper.moveCardDown(position);
    }
  }



  public final void editDrill(String uid) {
    // The drill type is saved as lastCustomDrillType before the clef chooser opens in edit mode
    // with this uid.
    DrillSettings drillSettings = ContextUtils.getCustomDrill(uid);

    // Save the drill type
    App.setPreference("lastCustomDrillType",
        new Integer(drillSettings.drillType));

    Bundle bundle = new Bundle();
    bundle.putString("customDrillUID", uid);

    ContextUtils.prepareNavigation();
    activity.openFragment(ClefChooserFragment.class, bundle);
  }

  /**
   * Pastes the clipboard after the drill uid. A menu paste passes null. A flagged chapter or
   * all-drills clipboard goes to pasteAllDrills. A clipboard of any other kind is left untouched
   * and nothing happens.
   */
  public final void pasteDrill(String uid) {
    CustomProgramClipBoard clipBoard = customProgramHelper.getClipBoard();
    if(clipBoard != null && (clipBoard.isChapterFlagged() || clipBoard.isDrillFlagged())) {
      pasteAllDrills(uid);
    } else if(clipBoard != null && (clipBoard.isDrillCopy() || clipBoard.isDrillStringCopy())) {
      // A cut quick drill is moved, not duplicated. It is removed and reinserted right after the
      // target. For example, cutting A in [A,B,C,D] and pasting on C gives [B,C,D], where C is at
      // 1, so A goes to 2: [B,C,A,D], then moveCard(0,2).
      if(clipBoard.isCopied() && clipBoard.isDrillStringCopy()) {
        String oldDrillStringInClipboard = clipBoard.drillString;

        int drillPosition = -1;
        for(int i = 0; i < drillUids.length; i++) {
          if(drillUids[i].equals(oldDrillStringInClipboard)) {
            drillPosition = i;
            break;
          }
        }

        List<String> newUids = new ArrayList<>(Arrays.asList(ContextUtils.getCustomDrillUids()));
        int newPosition;
        // Pasting onto itself leaves the stored order unchanged.
        if(oldDrillStringInClipboard.equals(uid)) {
          newPosition = newUids.indexOf(oldDrillStringInClipboard);
        } else {
          newUids.remove(oldDrillStringInClipboard);
          // With a null uid, indexOf returns -1, so the drill moves to position 0.
          int index = newUids.indexOf(uid);
          newPosition = index + 1;
          newUids.add(newPosition, oldDrillStringInClipboard);
          ContextUtils.setCustomDrillUids(newUids.toArray(new String[0]));

          ContextUtils.saveCustomDrillUids();
        }

        drillUids = ContextUtils.getCustomDrillUids();
        editableCardsHelper.moveCard(drillPosition, newPosition);
      } else {
        int position;
        String newDrillStringInClipboard;

        // A quick-drill copy duplicates its raw stored string. Otherwise the drill comes from a
        // custom program, looked up by program, chapter and drill uid.
        if(clipBoard.isDrillStringCopy()) {
          newDrillStringInClipboard = ContextUtils.getCustomDrillString(clipBoard.drillString);
        } else {
          CustomProgram program = customProgramHelper.getPrograms().get(clipBoard.programUID);
          DrillSettings customDrill;
          if(program.isWithChapters()) {
            customDrill = program.getChapter(clipBoard.chapterUID)
                    .getDrill(clipBoard.drillUID)
                    .getCustomDrill();
          } else {
            customDrill = program.getDrill(clipBoard.drillUID).getCustomDrill();
          }
          // Remove stale infos
          customDrill.parameters.remove("maxWrongAnswers_4stars");
          customDrill.parameters.remove("maxWrongAnswers_3stars");
          customDrill.parameters.remove("maxWrongAnswers_2stars");
          customDrill.parameters.remove("forcedTimeLimit");
          newDrillStringInClipboard = customDrill.serialize();
        }

        // addCustomDrill returns the new drill's position, which is used to read its generated uid
        // from the refreshed list.
        position = ContextUtils.addCustomDrill(newDrillStringInClipboard, uid);

        drillUids = ContextUtils.getCustomDrillUids();
        View newQuickCustomDrillCard = createDrillCard(drillUids[position]);

        editableCardsHelper.pasteCard(newQuickCustomDrillCard, position);

        // Remove the drill from the other program if cut
        if(clipBoard.isCopied() && clipBoard.isDrillCopy()) {
          CustomProgram program = customProgramHelper.getPrograms().get(clipBoard.programUID);
          if(program.isWithChapters()) {
            CustomProgramChapter chapter = program.getChapter(clipBoard.chapterUID);
            chapter.getDrills().remove(chapter.getDrill(clipBoard.drillUID));
          } else {
            program.getDrills().remove(program.getDrill(clipBoard.drillUID));
          }
          program.setVersion();
          boolean removeStaleScores = customProgramHelper.removeStaleScores(program.getUID());
          customProgramHelper.startWriteTask(program.getUID(), false, false, removeStaleScores);
        }
      }

      // The clipboard is cleared after any drill paste, so each clipboard entry is pasted once.
      customProgramHelper.setClipBoard(null);
      activity.invalidateOptionsMenu();
      editableCardsHelper.refreshAfterPaste();
    }
  }

  @Override
  public void onPositionChanged(int position) {
    CustomProgramClipBoard clipBoard = customProgramHelper.getClipBoard();
    editableCardsHelper.updateCardActionBar(position,
            shouldBeInEditMode(),
            clipBoard != null && (clipBoard.isDrillCopy() ||
                    clipBoard.isDrillStringCopy() ||
                    clipBoard.isChapterFlagged() ||
                    clipBoard.isDrillFlagged()),
            shouldBeInEditMode() &&
                    clipBoard != null && clipBoard.isCopied() &&
                    (clipBoard.matchesDrillString(drillUids[position]) || clipBoard.isDrillFlagged()));
  }

  /**
   * Pastes a whole clipboard list after uid. Each drill goes after the previously inserted one, so
   * order is kept: target X with strings s1 and s2 gives X, s1, s2. A cut of every quick drill
   * pastes nothing here, but still clears the clipboard.
   */
  public final void pasteAllDrills(String uid) {
    CustomProgramClipBoard clipBoard = customProgramHelper.getClipBoard();
    if(clipBoard != null && (clipBoard.isChapterFlagged() || clipBoard.isDrillFlagged())) {
      if(!clipBoard.isCopied() || !clipBoard.isDrillFlagged()) {
        List<String> drillStrings = new ArrayList<>();
        if(clipBoard.isDrillFlagged()) {
          // All strings are gathered before any insert, so the list being pasted does not grow
          // while it is read. Each quick drill is duplicated exactly once.
          for(int i = 0; i < drillUids.length; i++) {
            drillStrings.add(ContextUtils.getCustomDrillString(drillUids[i]));
          }
        } else {
          CustomProgram program = customProgramHelper.getPrograms().get(clipBoard.programUID);
          List<CustomProgramDrill> drills;
          if(program.isWithChapters()) {
            drills = program.getChapter(clipBoard.chapterUID).getDrills();
          } else {
            drills = program.getDrills();
          }
          // Four parameters are stripped from each program drill before it is serialized for the
          // quick drill list.
          for(CustomProgramDrill drill: drills) {
            // Remove stale infos
            drill.getCustomDrill().parameters.remove("maxWrongAnswers_4stars");
            drill.getCustomDrill().parameters.remove("maxWrongAnswers_3stars");
            drill.getCustomDrill().parameters.remove("maxWrongAnswers_2stars");
            drill.getCustomDrill().parameters.remove("forcedTimeLimit");
            drillStrings.add(drill.getCustomDrill().serialize());
          }
        }

        String previousDrillUid = uid;
        for(int i = 0; i < drillStrings.size(); i++) {
          int position = ContextUtils.addCustomDrill(drillStrings.get(i), previousDrillUid);
          drillUids = ContextUtils.getCustomDrillUids();
          View newQuickCustomDrillCard = createDrillCard(drillUids[position]);

          editableCardsHelper.pasteCard(newQuickCustomDrillCard, position);
          previousDrillUid = drillUids[position];
        }

        // Remove all drills from the other program if cut
        if(clipBoard.isCopied() && clipBoard.isChapterFlagged()) {
          CustomProgram program = customProgramHelper.getPrograms().get(clipBoard.programUID);
          if(program.isWithChapters()) {
            program.getChapter(clipBoard.chapterUID).getDrills().clear();
          } else {
            program.getDrills().clear();
          }
          program.setVersion();
          boolean removeStaleScores = customProgramHelper.removeStaleScores(program.getUID());
          customProgramHelper.startWriteTask(program.getUID(), false, false, removeStaleScores);
        }
      }

      customProgramHelper.setClipBoard(null);
      activity.invalidateOptionsMenu();
      editableCardsHelper.refreshAfterPaste();
    }
  }

  @Override
  public boolean canHandleMenuItem(int id) {
    boolean b = false;
    switch(id) {
      case R.id.menu_copy_all_drills:
        return true;
      case R.id.menu_paste_drill:
        if(customProgramHelper != null && shouldBeInEditMode()) {
          CustomProgramClipBoard clipBoard = customProgramHelper.getClipBoard();
          if(clipBoard != null && (clipBoard.isDrillCopy() ||
                  clipBoard.isDrillStringCopy())) {
            b = true;
          }
        }
        return b;
      case R.id.menu_paste_all_drills:
        if(customProgramHelper != null && shouldBeInEditMode()) {
          CustomProgramClipBoard clipBoard = customProgramHelper.getClipBoard();
          if (clipBoard != null && (clipBoard.isChapterFlagged() || clipBoard.isDrillFlagged())) {
            b = true;
          }
        }
        return b;
      case R.id.menu_cut_all_drills:
        return true;
    }

    return super.canHandleMenuItem(id);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_copy_all_drills:
        // A null drill uid with true as the third argument flags every quick drill. Cut differs
        // only in its first argument.
        customProgramHelper.setClipBoard(new CustomProgramClipBoard(false, (String) null, true));
        activity.invalidateOptionsMenu();
        editableCardsHelper.refreshActionBars((v.b_2)null);
        return true;
      case R.id.menu_cut_all_drills:
        customProgramHelper.setClipBoard(new CustomProgramClipBoard(true, (String) null, true));
        activity.invalidateOptionsMenu();
        editableCardsHelper.refreshActionBars((v.b_2)null);
        return true;
      case R.id.menu_paste_all_drills:
        // A null uid makes both pastes use the insertion point chosen for a missing target.
        pasteAllDrills(null);
        return true;
      case R.id.menu_paste_drill:
        pasteDrill(null);
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean isAlwaysInEditMode() { return true; }
}
