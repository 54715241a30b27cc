/*
 * Builds the home screen menu and keeps it current: a list of entries taken from a default array
 * or a student's customized array, drawn into one content column or split across left and right
 * columns. Every build starts with a first item that may be hidden and ends with a settings entry.
 * onCreateView inflates the layout and calls onContentShown, which rebuilds the items and then
 * tries the rate-app, other-apps and cloud-sync cards in that order, stopping at the first one
 * that reports it was shown. onResume runs the same steps but may skip an unchanged rebuild, and
 * first tries a startup popup when no dialog is open. All cards share contentLayout, and
 * onPrepared2 reacts to change codes by rebuilding or toggling the first item.
 */
package com.zalberio.completetrainerapps.fragments;

import android.animation.LayoutTransition;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.google.android.gms.internal.measurement.c2_2;
import utils.Defaults;
import utils.ImageLoader;
import utils.LogTags;
import utils.ResourceUtils;
import sync.ConnectionManager;
import programs.CustomProgramRepository;
import helpers.OverlayHelper;
import helpers.PopupHelper;
import drills.DrillCode;
import ui.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MainFragment extends BaseFragment {

    /**
     * contentLayout is the column that new views go into. leftColumn and rightColumn are only
     * assigned when the layout has no content view, so a non-null leftColumn tells the card
     * methods that the screen uses two columns.
     */
    public LinearLayout contentLayout, leftColumn, rightColumn;
    /**
     * homeItems, customizationMode and customProgramVersions hold a snapshot of the last build,
     * which rebuildHomeItems compares against so it can skip a rebuild that would change nothing.
     */
    public ArrayList homeItems;
    public boolean customizationMode;
    public HashMap customProgramVersions;
    /**
     * Each card field is null until its card is inflated and inserted at index 1, just below
     * firstItemView. Every full rebuild sets the card fields back to null because it clears the
     * columns.
     */
    public View cloudSyncCard, otherAppsCard, rateAppCard, firstItemView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated first and onContentShown runs before returning, so the returned
        // view already contains the menu.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflateLayout(2131558505, R.layout.fragment_main, container);
        onContentShown();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Passing true lets the rebuild bail out when the item list, the custom program versions
        // and the customization flag have not changed since the last build.
        rebuildHomeItems(true);
        if (activity.openDialogs.isEmpty()) {
            // Short-circuit evaluation means at most one of these runs to a visible result: a card
            // method runs only when nothing before it returned true, and updateCloudSyncCard runs
            // only when all three return false.
            if (!(showStartupPopup() || updateRateAppCard() || updateOtherAppsCard()))
                updateCloudSyncCard();
        }
    }

    /**
     * Checks three prompts in a fixed order and returns true as soon as one is shown, so the
     * caller knows to skip the cards. Each preference flag is removed before its prompt is shown,
     * so that prompt appears at most once. The first prompt also sets the cloud-sync flag, so the
     * cloud-sync message comes on a later call.
     */
    public final boolean showStartupPopup() {
        if(App.getBooleanPreference("shouldDisplayNextVersionWhatsNew", false)) {
            App.removePreference("shouldDisplayNextVersionWhatsNew");
            App.setPreference("shouldDisplayUpdatedCloudSync", true);

            String version = null;
            try {
                // If the package lookup throws, version stays null and falls through to the
                // empty-string branch below.
                version = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // We won't be able to display the version number
            }
            if(version != null) {
                // Keeps only the part before the first dash, so "3.2-beta" becomes "3.2". A
                // version with no dash is used unchanged.
                int firstDashPosition = version.indexOf("-");
                if(firstDashPosition >= 0) {
                    version = version.substring(0, firstDashPosition);
                }
            } else {
                // With no version the message still appears, just with an empty bold version.
                version = "";
            }

            // The two WhatsNewDialogListener instances differ only by the codes 0 and 1 they are
            // built with.
            c2_2.k(activity,
                    "What's new",
                    Html.fromHtml("Welcome to version <b>" + version + "</b> of <b>" + u().getString(R.string.app_name) + "</b><br><br>Many improvements have been made to the app, including <i>In-app achievements</i>, <i>cross-platform leaderboards</i>, <i>cross-platform cloud sync</i>, <i>cross-platform license</i> and <i>web/desktop version</i>.<br><br>Do you want to read more details about what’s new?"),
                    0,
                    new WhatsNewDialogListener(this, 0),
                    new WhatsNewDialogListener(this, 1));
            return true;
        }

        if(App.getBooleanPreference("shouldDisplayUpdatedCloudSync", false)) {
            App.removePreference("shouldDisplayUpdatedCloudSync");

            // The flag is consumed even when no message follows. Only users who have synced
            // before, which means a stored timestamp above zero, see this prompt. Everyone else
            // falls through to the next check.
            long lastSuccessfulCloudSync = App.getLongPreference("lastSuccessfulCloudSync", 0L);
            if(lastSuccessfulCloudSync > 0L) {
                c2_2.k(activity,
                        "Cloud sync",
                        Html.fromHtml("Cloud sync is now cross-platform and shall be enabled in <i>Menu, My Account</i><br><br>Do you want to go to <i>My account</i> now?"),
                        0,
                        new CloudSyncDialogListener(0),
                        null);
                return true;
            }
        }

        // Requires all four conditions: the helper has never been displayed, there is no
        // connection, no sync has ever succeeded, and at least 2.0 usage hours are recorded.
        if(!OverlayHelper.hasBeenDisplayed("popup_helper_cloud_sync") &&
           !ConnectionManager.isConnected() &&
           App.getLongPreference("lastSuccessfulCloudSync", 0L) <= 0L &&
           app.usageTracker.getUsageHours() >= 2.0f) {
            PopupHelper.show(activity,
                    "popup_helper_cloud_sync",
                    new CloudSyncDialogListener(1),
                    null);
            return true;
        }

        return false;
    }

    /**
     * Inflates a generic row with contentLayout as the parent but without attaching it, so the
     * caller decides which column receives it. The title is set from its resource id, while the
     * description is first resolved to a string.
     */
    public final View createMenuItem(int title, int description, int icon, View.OnClickListener OnClickListener) {
        String descriptionAsString = u().getString(description);
        View element = layoutInflater.inflate(2131558459, contentLayout, false);
        ((TextView)element.findViewById(R.id.title)).setText(title);
        ((TextView)element.findViewById(R.id.description)).setText(descriptionAsString);
        ImageView iconView = (ImageView)element.findViewById(R.id.icon);
        iconView.setImageResource(icon);
        element.setOnClickListener(OnClickListener);
        return element;
    }

    /**
     * Shows the card only when it has not been dismissed, there is no connection and no sync has
     * ever succeeded. Otherwise any card already on screen is removed.
     */
    public final void updateCloudSyncCard() {
        if(!OverlayHelper.hasBeenDisplayed("info_card_cloud_sync") &&
           !ConnectionManager.isConnected() &&
           App.getLongPreference("lastSuccessfulCloudSync", 0L) <= 0L) {
            int cloudSyncPopupHelperDisplays = App.getIntegerPreference("display_once_popup_helper_cloud_sync", 0);
            // Stays at -1 when the popup helper was never shown. Since -1 is below 14, the card is
            // then always hidden.
            float displayedDaysAgo = -1;
            if (cloudSyncPopupHelperDisplays >= 1) {
                // If we have the cloudSyncPopupHelperDisplays value, and we haven't returned yet from
                // the first check, we know that the user didn't enable cloud sync
                long popupHelperDisplayedOn = App.getLongPreference("display_once_popup_helper_cloud_sync_displayedOn", 0L);
                long now = System.currentTimeMillis();
                // Dividing by 1000 first truncates to whole seconds, then dividing by 86400 gives
                // fractional days. For example, 1,296,000,000 ms becomes 1,296,000 s and then 15.0
                // days.
                displayedDaysAgo = (((now - popupHelperDisplayedOn) / 1000) / 86400.f);
            }

            // Both conditions must pass before the card appears: at least 14 days since the helper
            // popup and at least 20 usage hours. Failing either one removes any card already
            // shown.
            if (displayedDaysAgo < 14.0f || App.instance.usageTracker.getUsageHours() < 20.0f) {
                if (cloudSyncCard != null) {
                    if (leftColumn != null) {
                        // After a rebuild contentLayout may point at rightColumn because of column
                        // alternation, so it is set back to leftColumn, where the card was
                        // inserted.
                        contentLayout = leftColumn;
                    }
                    // A fresh LayoutTransition animates the removal instead of letting the card
                    // vanish at once.
                    contentLayout.setLayoutTransition(new LayoutTransition());
                    contentLayout.removeView(cloudSyncCard);
                }
                return;
            }

            // When the card is already present nothing is done, so repeated calls never add a
            // duplicate.
            if(cloudSyncCard == null) {
                // The whole card and its cta button share one listener (code 9), while the close
                // button gets code 10.
                MenuClickListener
                        clickListener = new MenuClickListener(this, 9),
                        closeListener = new MenuClickListener(this, 10);
                cloudSyncCard = layoutInflater.inflate(R.layout.card_get_turntastic, contentLayout, false);
                cloudSyncCard.setOnClickListener(clickListener);
                cloudSyncCard.findViewById(R.id.close).setOnClickListener(closeListener);
                cloudSyncCard.findViewById(R.id.cta).setOnClickListener(clickListener);
                if (leftColumn != null) {
                    contentLayout = leftColumn;
                }
                contentLayout.setLayoutTransition(new LayoutTransition());
                // Index 1 puts the card right after firstItemView, which is always child 0 of the
                // first column even while it is GONE.
                contentLayout.addView(cloudSyncCard, 1);
            }
        } else {
            if(cloudSyncCard != null) {
                if (leftColumn != null) {
                    contentLayout = leftColumn;
                }
                contentLayout.setLayoutTransition(new LayoutTransition());
                contentLayout.removeView(cloudSyncCard);
            }
        }
    }

    public final boolean updateOtherAppsCard() {
        // The dismissal flag, an enabled usage tracker and at least one activity milestone are all
        // required: two drill pairs both at 100 progress, or a count of at least 20 for code 2 or
        // 3.
        if(!OverlayHelper.hasBeenDisplayed("info_card_our_other_apps") &&
           App.instance.usageTracker.enabled && (
                  (DrillCode.getProgress(1, 1) == 100 && DrillCode.getProgress(1, 2) == 100) ||
                  (DrillCode.getProgress(1, 5) == 100 && DrillCode.getProgress(1, 6) ==  100) ||
                   DrillCode.getCount(2) >= 20 ||
                   DrillCode.getCount(3) >= 20)) {
            long popupsDisabledOnDate = ResourceUtils.getInstallDate();
            long now = System.currentTimeMillis();
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, or seven days, which fits in an int. An
            // unknown install date of 0 keeps the card off.
            if(popupsDisabledOnDate > 0 && now - popupsDisabledOnDate > 7 * 24 * 60 * 60 * 1000) {
                PackageManager packageManager;
                try {
                    String earPackage = "com.zalberio.completeeartrainer" + "";
                    packageManager = App.instance.getPackageManager();
                    // getPackageInfo throws NameNotFoundException when a package is missing. If
                    // both packages are found, the card is marked as displayed and never comes
                    // back. If either is missing, the catch branch shows it.
                    packageManager.getPackageInfo(earPackage, 0);
                    String rhythmPackage = "com.zalberio.completerhythmtrainer" + "";
                    packageManager = App.instance.getPackageManager();
                    packageManager.getPackageInfo(rhythmPackage, 0);
                    OverlayHelper.setDisplayed("info_card_our_other_apps", true, 1, true);
                } catch (PackageManager.NameNotFoundException e) {
                    if (otherAppsCard == null) {
                        MenuClickListener
                                clickListener = new MenuClickListener(this, 7),
                                closeListener = new MenuClickListener(this, 8);
                        otherAppsCard = layoutInflater.inflate(R.layout.card_our_other_apps, contentLayout, false);
                        otherAppsCard.setOnClickListener(clickListener);
                        otherAppsCard.findViewById(R.id.close).setOnClickListener(closeListener);
                        otherAppsCard.findViewById(R.id.cta).setOnClickListener(clickListener);
                        if (leftColumn != null) {
                            contentLayout = leftColumn;
                        }
                        contentLayout.setLayoutTransition(new LayoutTransition());
                        contentLayout.addView(otherAppsCard, 1);
                    }
                    // Returning true here stops the caller's chain, so the cloud-sync card is not
                    // evaluated on this pass.
                    return true;
                }
            }
        }

        // Reached when the conditions fail or both packages are installed, so any card already on
        // screen is removed.
        if(otherAppsCard != null) {
            if (leftColumn != null) {
                contentLayout = leftColumn;
            }
            contentLayout.setLayoutTransition(new LayoutTransition());
            contentLayout.removeView(otherAppsCard);
        }

        return false;
    }

    public final boolean updateRateAppCard() {
        boolean showCard = false;
        if(!OverlayHelper.hasBeenDisplayed("info_card_rate_the_app")) {
            // Any single threshold is enough: progress of at least 80 or 100 on the listed drills,
            // or a count of at least 10 for code 2 or 3.
            if(DrillCode.getProgress(1, 2) >= 80 ||
               DrillCode.getProgress(1, 5) >= 100 ||
               DrillCode.getCount(2) >= 10 ||
               DrillCode.getCount(3) >= 10) {
                showCard = true;
            } else if(CustomProgramRepository.isRatingAllowed()) {
                // Falls back to the install date when the last update time is unavailable
                long lastUpdateTime = 0L;
                try {
                    lastUpdateTime = App.instance.getPackageManager().getPackageInfo(LogTags.packageName, 0).lastUpdateTime;
                } catch (Exception e) {
                }
                if(lastUpdateTime <= 0L) {
                    lastUpdateTime = ResourceUtils.getInstallDate();
                }
                // For example, a last update eight days ago gives about 691,200,000 ms, which is
                // above 604,800,000, so the card shows. If both times are unknown, 0 keeps it
                // hidden.
                showCard = lastUpdateTime > 0L &&
                        System.currentTimeMillis() - lastUpdateTime > 7 * 24 * 60 * 60 * 1000;
            }
        }
        if(showCard) {
            if(rateAppCard == null) {
                MenuClickListener
                        clickListener = new MenuClickListener(this, 11),
                        closeListener = new MenuClickListener(this, 12);
                rateAppCard = layoutInflater.inflate(2131558463, contentLayout, false);
                // The rate_app_cta_description string is formatted with the setting's display name
                // inserted into it.
                Resources res = activity.getResources();
                ((TextView) rateAppCard.findViewById(R.id.description)).setText(
                        String.format(res.getString(R.string.rate_app_cta_description),
                                res.getString(R.string.setting_rate_the_app)));
                rateAppCard.setOnClickListener(clickListener);
                rateAppCard.findViewById(R.id.close).setOnClickListener(closeListener);
                rateAppCard.findViewById(R.id.cta).setOnClickListener(clickListener);
                if (leftColumn != null) {
                    contentLayout = leftColumn;
                }
                contentLayout.setLayoutTransition(new LayoutTransition());
                contentLayout.addView(rateAppCard, 1);
            }
            // Returns true even when the card already existed, so callers still skip the later
            // cards.
            return true;
        } else {
            if(rateAppCard != null) {
                if (leftColumn != null) {
                    contentLayout = leftColumn;
                }
                contentLayout.setLayoutTransition(new LayoutTransition());
                contentLayout.removeView(rateAppCard);
            }
            return false;
        }
    }

    /**
     * Works out the item list, records the version of each custom program it names, and bails out
     * early only when canBail is true and nothing differs from the stored snapshot. Otherwise it
     * clears the columns and rebuilds everything in this order: the first item, each recognized
     * entry, then settings.
     */
    public final void rebuildHomeItems(boolean canBail) {
        String[] newRawHomeItems = Defaults.HOME_ITEMS;
        APIUser user = app.getAccountManager().user;
        // A customized array is used only for a logged-in student whose customizeHome setting is
        // on. In every other case the defaults apply.
        if(user != null && user.isAStudent() && app.settings.customizeHome) {
            newRawHomeItems = user.getHomeCustomizationArray();
        }
        ArrayList newHomeItems = new ArrayList(Arrays.asList(newRawHomeItems));

        HashMap newCustomProgramVersions = new HashMap();
        CustomProgramRepository customProgramRepository;
        for(Object objectHomeItem : newHomeItems) {
            String homeItem = (String)objectHomeItem;
            if (homeItem.startsWith("cp:")) {
                customProgramRepository = app.getCustomProgramRepository(true);
                // replace strips every "cp:" occurrence, not just the prefix: "cp:abc" becomes the
                // uid "abc".
                String customProgramUid = homeItem.replace("cp:", "");
                CustomProgram customProgram = (CustomProgram) customProgramRepository
                        .getCustomPrograms()
                        .get(customProgramUid);
                // Programs that cannot be found are left out of the map, and they are skipped
                // again when the items are drawn.
                if(customProgram != null) {
                    newCustomProgramVersions.put(customProgramUid, customProgram.getVersion());
                }
            }
        }

        // On the first call the snapshot fields are null and equals returns false, so a rebuild
        // always happens. Comparing versions means an edited program redraws even when the item
        // list is unchanged.
        if(canBail && newHomeItems.equals(homeItems) &&
                   newCustomProgramVersions.equals(customProgramVersions) &&
                   customizationMode == app.settings.customizeHome) {
            return;
        }

        homeItems = newHomeItems;
        customProgramVersions = newCustomProgramVersions;
        customizationMode = app.settings.customizeHome;

        boolean doubleColumnMode = false;
        View rawContentLayout = rootView.findViewById(R.id.content);
        // The layout decides the mode: a view with id content means one column, and its absence
        // means the left and right column pair is used.
        if(rawContentLayout != null) { // One column
            contentLayout = (LinearLayout)rawContentLayout;
            contentLayout.removeAllViews();
        } else { // Two columns
            doubleColumnMode = true;
            leftColumn = (LinearLayout)rootView.findViewById(R.id.left_column);
            rightColumn = (LinearLayout)rootView.findViewById(R.id.right_column);
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            contentLayout = leftColumn;
        }
        // removeAllViews detached any cards, so clearing the fields lets the card methods inflate
        // and add them again.
        cloudSyncCard = otherAppsCard = rateAppCard = null;

        // Create the column items
        final View getAndroidItem = layoutInflater.inflate(2131558446, contentLayout, false);
        getAndroidItem.setOnClickListener(new MenuClickListener(this, 0));
        int getAndroidIcon = ViewUtils.resolveAttribute(R.attr.ic_android, activity);
        // The tint is applied only when the theme attribute resolves to a non-zero value.
        if(getAndroidIcon != 0) {
            ViewUtils.setTint(((ImageView) getAndroidItem.findViewById(2131362076)), getAndroidIcon);
        }

        Object studentAgent = ResourceUtils.getStudentAgent(
                DrillCode.getState(),
                CustomProgramRepository.getUid(),
                homeItems);
        // A null agent hides the item instead of leaving it out, so it stays at child 0 and the
        // cards' index 1 still lands after it. onPrepared2 can show it later.
        if(studentAgent == null) {
            getAndroidItem.setVisibility(View.GONE);
        } else {
            // Once laid out, match the icon height to the height of the text
            final View firstLine = getAndroidItem.findViewById(R.id.text);
            firstLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private View sizedView = firstLine, containerView = getAndroidItem;

                // Each layout pass checks the text height. While it is 0 the listener keeps
                // waiting. Once it is known, the icon is given that height and the listener
                // removes itself so it runs only once.
                public final void onGlobalLayout() {
                    if(sizedView.getHeight() != 0) {
                        View iconView = containerView.findViewById(2131362076);
                        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                        layoutParams.height = sizedView.getHeight();
                        iconView.setLayoutParams(layoutParams);
                        containerView
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        firstItemView = getAndroidItem;
        contentLayout.addView(getAndroidItem);

        for(int i = 0; i < homeItems.size(); i++) {
            String homeItem = (String)homeItems.get(i);
            View element = null;
            // Known keys map to fixed strings, icons and listener codes 1 to 5. An unrecognized
            // key leaves element null and adds nothing.
            if("classic_mode".equals(homeItem)) {
                element = createMenuItem(
                        R.string.classic_mode,
                        R.string.classic_mode_description,
                        R.drawable.classic,
                        new MenuClickListener(this, 1));
            } else if("arcade_mode".equals(homeItem)) {
                element = createMenuItem(
                        R.string.arcade_mode,
                        R.string.arcade_mode_description,
                        R.drawable.arcade,
                        new MenuClickListener(this, 2));
            } else if("custom_training".equals(homeItem)) {
                element = createMenuItem(
                        R.string.custom_training,
                        R.string.custom_training_description,
                        R.drawable.custom_training,
                        new MenuClickListener(this, 3));
            } else if("achievements".equals(homeItem)) {
                element = createMenuItem(
                        R.string.achievements,
                        R.string.achievements_description,
                        R.drawable.achievements,
                        new MenuClickListener(this, 4));
            } else if("leaderboards".equals(homeItem)) {
                element = createMenuItem(
                        R.string.leaderboards,
                        R.string.leaderboards_description,
                        R.drawable.leaderboard,
                        new MenuClickListener(this, 5));
            } else if(homeItem.startsWith("cp:")) {
               customProgramRepository = app.getCustomProgramRepository(true);
               CustomProgram customProgram =
                   (CustomProgram)customProgramRepository.getCustomPrograms().get(homeItem.replace("cp:", ""));
               if(customProgram != null) {
                    APIUser u = app.getAccountManager().user;
                    // The row layout is the same one createMenuItem uses, but the title and
                    // description come from the program for the current user's uid, and its icon
                    // is loaded through the repository.
                    element = layoutInflater.inflate(2131558459, contentLayout, false);
                    ((TextView)element.findViewById(R.id.title)).setText(customProgram.getDisplayName(u.getUID()));
                    ((TextView)element.findViewById(R.id.description)).setText(customProgram.getDisplayDescription(u.getUID()));
                    CustomProgramRepository.loadIcon(customProgram, (ImageView)element.findViewById(R.id.icon), activity);
                    element.setOnClickListener(new CustomProgramClickListener(this, customProgram));
               }
            }

            if(element != null) {
                contentLayout.addView(element);
                // In two-column mode the target column switches after every element except the
                // last, which switches only if its column is not shorter than the other. With
                // three items, left holds the first item, item 0 and item 2 while right holds item
                // 1, so the 3 to 1 count moves settings to the right.
                if (doubleColumnMode && (i < homeItems.size() - 1 || (
                            (contentLayout == leftColumn && leftColumn.getChildCount() >= rightColumn.getChildCount()) ||
                            (contentLayout == rightColumn && rightColumn.getChildCount() >= leftColumn.getChildCount())))) {
                contentLayout =
                        (contentLayout == leftColumn) ? rightColumn : leftColumn;
                }
            }
        }

        // Settings is always appended last, into whichever column contentLayout points at after
        // the loop.
        contentLayout.addView(createMenuItem(
                R.string.menu_settings,
                R.string.menu_settings_description,
                R.drawable.menu_settings,
                new MenuClickListener(this, 6)));
    }

    @Override
    public final void onContentShown() {
        // The repository is requested with true only when a custom program uid is set, before the
        // rebuild looks up any cp: items.
        if(!TextUtils.isEmpty(CustomProgramRepository.getUid())) {
            app.getCustomProgramRepository(true);
        }

        // Passing false forces a full build, because a freshly inflated view is always empty.
        rebuildHomeItems(false);

        if(!updateRateAppCard())
            if(!updateOtherAppsCard())
                updateCloudSyncCard();

        // Two images are preloaded with the activity right after the menu is built.
        ImageLoader.preload(activity, "completemusicreadingtrainer");
        ImageLoader.preload(activity, "arcade");
    }

    @Override
    public final void onPrepared2(int dirtyCode) {
        if (y()) {
            // Codes 6 and 7 lead to a rebuild that may bail out. Codes 0 and 3 only re-check
            // whether the first item should show. Other codes are ignored, and nothing happens at
            // all unless y() returns true.
            if((dirtyCode == 6 || dirtyCode == 7)) {
                rebuildHomeItems(true);
            } else if (dirtyCode == 0 || dirtyCode == 3) {
                if(!TextUtils.isEmpty(CustomProgramRepository.getUid())) {
                    app.getCustomProgramRepository(true);
                }
                Object studentAgent = ResourceUtils.getStudentAgent(
                        DrillCode.getState(),
                        CustomProgramRepository.getUid(),
                        homeItems);
                if (studentAgent != null) {
                    LinearLayout parent = (LinearLayout) firstItemView.getParent();
                    // Setting a LayoutTransition on the item's parent animates the visibility
                    // change that follows.
                    parent.setLayoutTransition(new LayoutTransition());
                    if (firstItemView.getVisibility() != View.VISIBLE) {
                        // Before a hidden item is made visible, the same height-matching listener
                        // is registered, so the icon is sized on the next layout pass.
                        final View firstLine = firstItemView.findViewById(R.id.text);
                        firstLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            private View sizedView = firstLine, containerView = firstItemView;

                            public final void onGlobalLayout() {
                                if(sizedView.getHeight() != 0) {
                                    View iconView = containerView.findViewById(2131362076);
                                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                                    layoutParams.height = sizedView.getHeight();
                                    iconView.setLayoutParams(layoutParams);
                                    containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        firstItemView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Hiding is done only when the item is not already GONE, so repeated codes
                    // cause no redundant visibility change.
                    if (firstItemView.getVisibility() != View.GONE) {
                        firstItemView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
