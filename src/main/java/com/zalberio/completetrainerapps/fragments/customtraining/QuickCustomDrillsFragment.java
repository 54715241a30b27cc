/*
 * Rebuilds the list of quick custom drill cards whenever content is shown, or when the fragment is
 * prepared again from an allowed state. reloadDrills reads the stored drill uids and asks
 * createDrillView for each card; createDrillView reads the drill through Logger2 and uses cached
 * title and description texts, generating them on a cache miss. Menu items store a PendingEdit on
 * drillStore, and paste items hand a clone of it to PasteDrillsTask on TaskRunner.
 * updateDrillState then marks each card from that pending edit, so drillStore must be set in
 * onCreateView before menu, paste or card-state calls.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import programs.CustomProgramRepository;
import clipboard.PendingEdit;
import common.Destinations;
import common.ResourceUtils;
import common.TaskRunner;
import unnamed.CustomDrill;
import navigation.EventBus;
import ui.ViewUtils;
import utils.ErrorLogger;
import utils.Logger2;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.fragments.FlexibleEditableCardsFragment;

/**
 * Lists the quick custom drills as editable cards in one column, or in two when actionLayout
 * exists. Cut, copy and paste of one drill or all drills go through drillStore.pendingEdit.
 */
public class QuickCustomDrillsFragment extends FlexibleEditableCardsFragment {
    /**
     * Set once in onCreateView from the height check; createDrillView reads it to pick between the
     * two action container layouts of each card.
     */
    public boolean useWideLayout = false;

    /**
     * Filled by reloadDrills in card order, so index i here is the card updateDrillState(i) refers
     * to.
     */
    public String[] drillUids;
    public String[] drillTitles;
    public int drillIndex;
    /**
     * Assigned in onCreateView; isVisibleOption tolerates it being null, the paste and card-state
     * methods read it directly.
     */
    public CustomProgramRepository drillStore;


    @Override
    public final String getFragmentKey() {
        return "customdrills";
    }


    /*Lifecycle------------------------------*/

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call runs first so the fields inherited from the base fragment exist before
        // data loading and layout inflation below.
        super.onCreateView(inflater, container, savedInstanceState);

        // Data is loaded before the repository is fetched, so drillStore and its pendingEdit come
        // from loaded data.
        app.loadData();
        drillStore = app.getCustomProgramRepository(true);

        rootView = inflateLayoutWithToolbar(2131558506, 2131558522, container, ViewUtils.getAttrValue(2130968588, activity));
        setupViews();

        ViewUtils.applyTextColor(ViewUtils.getAttrValue(2130968631, activity));

        // Detect if some of the content is cut off
        int requiredHeight = 0;
        // Each term multiplies a dimension by how many times it appears, using the larger count on
        // large screens; for example the first term adds that dimension three times on a large
        // screen and twice otherwise.
        requiredHeight += getResources().getDimensionPixelSize(2131165865) * (activity.screenInfo.isLargeScreen() ? 3 : 2);
        requiredHeight += (getResources().getDimensionPixelSize(2131165343) + getResources().getDimensionPixelSize(2131165342)) * (activity.screenInfo.isLargeScreen() ? 2 : 1);
        // The per-row padding added here is 16 dp below a 600 dp screen width and 18 dp at 600 dp
        // or more, then the whole row height is counted 10 times on large screens and 5 times
        // otherwise.
        requiredHeight += (getResources().getDimensionPixelSize(2131165345) * 2 + activity.screenInfo.dpToPx(activity.screenInfo.getWidthDp() < 600 ? 16 : 18)) * (activity.screenInfo.isLargeScreen() ? 10 : 5);
        requiredHeight += getResources().getDimensionPixelSize(2131165349) * (activity.screenInfo.isLargeScreen() ? 8 : 4);
        // Text rows are measured with the upper-cased strings so the height matches what is drawn.
        requiredHeight += ViewUtils.measureTextRow(getResources().getDimensionPixelSize(2131165350), activity, getResources().getString(2131951864).toUpperCase()) * (activity.screenInfo.isLargeScreen() ? 2 : 1);
        requiredHeight += ViewUtils.measureTextRow(getResources().getDimensionPixelSize(2131165350), activity, getResources().getString(2131952112).toUpperCase()) * (activity.screenInfo.isLargeScreen() ? 2 : 1);
        // The wide layout is chosen only when the summed height exceeds the screen height, e.g.
        // 1900 px needed on an 1800 px screen gives true.
        useWideLayout = requiredHeight > activity.screenInfo.getHeightPx();

        showContent(0);

        return rootView;
    }

    @Override
    public final void onPrepared2(int stateBeforeCallback) {
        // Only states 0, 1 and 3 allow a refresh; any other previous state leaves the cards as
        // they are.
        boolean stateOkForRefresh =
            stateBeforeCallback == 0 ||
            stateBeforeCallback == 3 ||
            stateBeforeCallback == 1;
        // contentShown must also be true, so nothing is rebuilt before onContentShown has done the
        // first reload.
        if(stateOkForRefresh && y() && contentShown) {
            reloadDrills();
        }
    }

    @Override
    public final void onContentShown() {
        super.onContentShown();

        reloadDrills();
    }


    /*ActionBar------------------------------*/

    @Override
    public final boolean hasExtraContent() {
        // Clears Logger2 caches as a side effect and reports no extra content.
        Logger2.clearCaches();

        return false;
    }

    @Override
    public final void onFabClick() {
        // Caches are cleared before opening the editor with no arguments.
        Logger2.clearCaches();
        EventBus.getInstance().navigate(Destinations.customDrillEditor, null);
    }


    /*Options menu---------------------------*/

    @Override
    public final boolean isVisibleOption(int item_id) {
        // The first two items are always visible; the two after them are visible only in edit mode
        // with a matching pending edit.
        if(item_id == 2131362546) return true;
        else if(item_id == 2131362548) return true;
        else if(item_id == 2131362562) {
            if(drillStore != null && isInEditMode()) {
                PendingEdit edit = drillStore.pendingEdit;
                // The single paste item needs a single drill or single quick drill edit; the
                // all-drills kinds are handled by the next branch.
                if(edit != null && (edit.isSingleDrill() || edit.isSingleQuickDrill())) {
                    return true;
                }
            }
            return false;
        } else if(item_id == 2131362560) {
            if(drillStore != null && isInEditMode()) {
                PendingEdit edit = drillStore.pendingEdit;
                if(edit != null && (edit.isAllDrills() || edit.isAllQuickDrills())) {
                    return true;
                }
            }
            return false;
        }
        return super.isVisibleOption(item_id);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == 2131362546) {
            // A new PendingEdit replaces any earlier one; the two items differ only in the second
            // constructor argument.
            drillStore.pendingEdit = new PendingEdit(null, false, true);
            // Invalidating the menu makes isVisibleOption run again so the paste items reflect the
            // new pending edit, and update(null) refreshes the card states.
            activity.invalidateOptionsMenu();
            cardsController.update(null);
            return true;
        } else if(itemId == 2131362548) {
            drillStore.pendingEdit = new PendingEdit(null, true, true);
            activity.invalidateOptionsMenu();
            cardsController.update(null);
            return true;
        } else if(itemId == 2131362562) {
            // A null uid is passed for paste targets chosen from the menu rather than from a card.
            pasteDrill(null);
            return true;
        } else if(itemId == 2131362560) {
            pasteAllDrills(null);
            return true;
        }
        return super.onMenuItemSelected(item);
    }


    /*Custom content-------------------------*/

    public final View createDrillView(String drillUid) {
        CustomDrill drill;
        try {
            // A drill that cannot be read makes this method return null, which reloadDrills treats
            // as a drill to delete.
            drill = Logger2.getDrill(drillUid);
        } catch (IllegalArgumentException e) {
            Logger2.log("IllegalArgumentException when getting a quick custom drill. Uid: " + drillUid + ", customDrill string: " + Logger2.getDrillString(drillUid) + ", customDrills string: " + App.getPreference("customDrills", ""));
            ErrorLogger.logException(e);
            return null;
        }

        // A nonzero questions parameter selects the card layout that has a score view; the score
        // block below runs only in that case.
        boolean hasQuestions = (drill.getIntParam("questions", 0) != 0);

        View drillRow = layoutInflater.inflate(
                hasQuestions ? 2131558462 : 2131558461, cardsLayout, false);

        // Line1
        String line1 = App.getCachedString("customDrill_" + drillUid + "_title", null, false);
        // On a cache miss the texts are generated and the cache read again; generateTexts may run
        // twice if only the description is missing.
        if(line1 == null) {
            Logger2.generateTexts(drillUid, drill, app.settings.options, activity);
            line1 = App.getCachedString("customDrill_" + drillUid + "_title", null, false);
        }
        ((TextView)drillRow.findViewById(2131362005)).setText(line1);

        // Line2
        String line2 = App.getCachedString("customDrill_" + drillUid + "_desc", null, false);
        if(line2 == null) {
            Logger2.generateTexts(drillUid, drill, app.settings.options, activity);
            line2 = App.getCachedString("customDrill_" + drillUid + "_desc", null, false);
        }
        // formatText receives true when the description parameter is 0 and false otherwise.
        int description = drill.getIntParam("description", 0);
        ((TextView)drillRow.findViewById(2131362004)).setText(ResourceUtils.getInstance().formatText(line2, description == 0));

        // Main icon
        ImageView mainIcon = (ImageView)drillRow.findViewById(2131361985);
        mainIcon.setImageResource(drill.getIconResource());

        // Score
        if(hasQuestions) {
            TextView scoreView = (TextView)drillRow.findViewById(2131361994);
            int score = drill.getIntParam("score", 0);
            // A positive score is shown as a number, e.g. 3 shows "3"; zero or negative shows the
            // fixed string instead.
            if(score > 0) {
                scoreView.setText("" + score);
            } else {
                scoreView.setText(2131952839);
            }
        }

        // Fix background color and set click listener
        int categoryBackgroundColor = ViewUtils.getAttrValue(2130968632, activity);
        // The tint is applied only when the theme attribute resolves to a nonzero value.
        if(categoryBackgroundColor != 0) {
            ViewUtils.setBackgroundTint(mainIcon, categoryBackgroundColor);
        }
        // The whole row and each action button use DrillActionClickListener with a different
        // integer code; the row uses code 6.
        drillRow.setOnClickListener(new DrillActionClickListener(this, drillUid, 6));

        // Actions
        ViewStub actionContainerViewStub = (ViewStub)drillRow.findViewById(2131361971);
        // The layout must be set before inflate; each card inflates its own freshly created stub.
        actionContainerViewStub.setLayoutResource(useWideLayout ? 2131558499 : 2131558498);
        View actionContainer = actionContainerViewStub.inflate();

        actionContainer.findViewById(2131361984).setOnClickListener(new DrillDeleteClickListener(this, drillUid));
        actionContainer.findViewById(2131361981).setOnClickListener(new DrillActionClickListener(this, drillUid, 7));
        actionContainer.findViewById(2131361980).setOnClickListener(new DrillActionClickListener(this, drillUid, 0));
        actionContainer.findViewById(2131361979).setOnClickListener(new DrillActionClickListener(this, drillUid, 1));
        actionContainer.findViewById(2131361991).setOnClickListener(new DrillActionClickListener(this, drillUid, 2));
        actionContainer.findViewById(2131361990).setOnClickListener(new DrillActionClickListener(this, drillUid, 3));
        actionContainer.findViewById(2131361989).setOnClickListener(new DrillActionClickListener(this, drillUid, 4));

        return drillRow;
    }

    public final void reloadDrills() {
        // Returns early unless y() is true, leaving the current cards and menu untouched.
        if(!y()) {
            return;
        }

        String drills = App.getPreference("customDrills", "");
        // With no stored drills the editor is opened with mode 1 instead of showing an empty list.
        if(drills.isEmpty()) {
            EventBus.getInstance().navigateWithMode(Destinations.customDrillEditor, null, 1, null);
        } else {
            // In the two-column case both columns are cleared and cardsLayout is reset to the
            // first column before filling.
            if(editLayout != null) {
                editLayout.removeAllViews();
                actionLayout.removeAllViews();
                cardsLayout = editLayout;
            } else {
                cardsLayout.removeAllViews();
            }

            drillUids = Logger2.getDrillUids();
            if(drillUids != null) {
                for(int i = 0; i < drillUids.length; i++) {
                    // Populate the correct column's LinearLayout
                    if(actionLayout != null && i == (drillUids.length + 1) / 2) {
                        cardsLayout = actionLayout;
                    }

                    View drillView = createDrillView(drillUids[i]);
                    // The first card that fails stops the loop: the drill is deleted in the
                    // background and the method returns without adding later cards or invalidating
                    // the menu.
                    if(drillView == null) {
                        String drillUid = drillUids[i];
                        TaskRunner.getInstance().run("QuickCustomDrillsFragment.deleteDrill", false, new DeleteDrillTask(this, drillUid, 0));
                        return;
                    }
                    cardsLayout.addView(drillView);
                    // Card state is set right after adding, so index i lines up with the card just
                    // added.
                    updateDrillState(i);
                }
            }
        }

        // Refreshes the menu so the paste items match the rebuilt list.
        activity.invalidateOptionsMenu();
    }

    public final void pasteDrill(String uid) {
        // Does nothing when no edit is pending.
        if(drillStore.pendingEdit != null) {
            PendingEdit edit = drillStore.pendingEdit.clone();

            // An all-drills edit is routed to pasteAllDrills with the same target uid.
            if(edit.isAllDrills() || edit.isAllQuickDrills()) {
                pasteAllDrills(uid);
            } else if(edit.isSingleDrill() || edit.isSingleQuickDrill()) {
                // A cut is cleared so it pastes only once; a copy stays pending for further
                // pastes, and the task gets the clone taken before clearing.
                if (edit.cut) {
                    drillStore.pendingEdit = null;
                }
                // PasteDrillsTask gets mode 1 for a cut single quick drill and mode 2 for every
                // other single paste.
                if (edit.cut && edit.isSingleQuickDrill()) {
                    TaskRunner.getInstance().run("QuickCustomDrillsFragment.pasteDrill", false, new PasteDrillsTask(this, edit, uid, 1));
                } else {
                    TaskRunner.getInstance().run("QuickCustomDrillsFragment.pasteDrill", false, new PasteDrillsTask(this, edit, uid, 2));
                }
            }
        }
    }

    public final void pasteAllDrills(String uid) {
        if(drillStore.pendingEdit != null) {
            PendingEdit edit = drillStore.pendingEdit.clone();

            // Cutting all quick drills does nothing here, and the pending edit is kept; copying
            // them, or any all-drills edit, is pasted.
            if((edit.isAllDrills() || edit.isAllQuickDrills()) && (!edit.cut || !edit.isAllQuickDrills())) {
                // Unlike pasteDrill, the pending edit is cleared for copies too, so an all-drills
                // paste happens once.
                drillStore.pendingEdit = null;

                TaskRunner.getInstance().run("QuickCustomDrillsFragment.pasteAllDrills", false, new PasteDrillsTask(this, edit, uid, 0));
            }
        }
    }

    @Override
    public final void updateDrillState(int drillIndex) {
        PendingEdit pasteMode = drillStore.pendingEdit;
        // Arguments are the card index, edit mode, whether any paste is pending, and whether this
        // card is shown as cut: edit mode with a cut edit that holds this uid or covers all quick
        // drills.
        cardsController.setCardState(
                drillIndex, isInEditMode(),
                (pasteMode != null && (pasteMode.isSingleDrill() || pasteMode.isSingleQuickDrill() || pasteMode.isAllDrills() || pasteMode.isAllQuickDrills())),
                (isInEditMode() && pasteMode != null && pasteMode.cut && (pasteMode.hasDrill(drillUids[drillIndex]) || pasteMode.isAllQuickDrills()))
        );
    }
}
