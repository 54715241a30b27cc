/*
 * Shows one leaderboard, public or per-school, chosen by mode, three node values and a scoring
 * version, under a collapsing header above an endless list. onCreateView reads those values,
 * decides schoolLeaderboard, builds the views, calls onReset to apply insets and then calls
 * loadFirstPage. When a user is logged in and leaderboards are on, loadFirstPage fetches the
 * user's own entry and then hands off to loadNextPage, which fetches 25-entry pages, fills the
 * top-three box and the user box from the first page, and appends the remaining entries to the
 * adapter's list. The loading flags and the two held Call objects are shared state: reset()
 * cancels both calls, clears the flags and lists and starts again, while onLoadFailed sets
 * refreshing so that no further page load runs until reset() clears it. AppBarLayout offset
 * changes drive the fades, the subtitle movement and whether pull-to-refresh is enabled.
 */
package com.zalberio.completetrainerapps.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalberio.completetrainerapps.CMRTActivity;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.SyncRunnable;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.LeaderboardEntry;
import com.zalberio.completetrainerapps.api.data.LeaderboardResult;
import com.zalberio.utils.ImprovedLinearLayoutManager;
import com.google.android.gms.internal.play_billing.q0_2;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Objects;

import adapters.CardAdapter;
import dialogs.ActivityCallback;
import leaderboard.LeaderboardManager;
import leaderboard.LeaderboardUtils;
import navigation.EventBus;
import navigation.FragmentType;
import preferences.LeaderboardPreferences;
import programs.CustomProgramRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import system.SystemInfo;
import utils.APIRequestListener;
import utils.ViewUtils;
import y0.M_2;

/**
 * Holds all leaderboard state in public fields that every network callback writes back into;
 * reset() is the one place that clears calls, flags and lists together.
 */
public class LeaderboardFragment extends BaseFragment {
    /**
     * The two in-flight requests, kept so reset() can cancel them and so each callback can check
     * whether the field still holds its own call before nulling it.
     */
    public Call initialCall, pageCall;
    /**
     * Query values sent unchanged with every request; mode also selects the school flag and the
     * subtitle, and scoringVersion defaults to 1.
     */
    public int mode, node1, node2, node3, scoringVersion;

    /**
     * When true, both the own-entry request and the page requests use the school endpoints, which
     * also send the user's UID, the secret and a constant 1.
     */
    public boolean schoolLeaderboard;
    /**
     * Assigned only when the first page shows the enable-leaderboards box;
     * enableSchoolLeaderboards reads it back to uncheck and re-enable the switch after a failed
     * sync or when no user is logged in.
     */
    public SwitchCompat schoolSwitch;

    public CardAdapter adapter;
    public RecyclerView recyclerView;


    /**
     * Guards that keep requests from overlapping: loadingFirstPage and loadingNextPage are true
     * while a call is out, endReached is true once the last page is in, and refreshing is true
     * after a failure until reset() clears it. hasStarted decides whether a finished first load
     * hides the loading dialog or calls onRefreshComplete.
     */
    public boolean loadingFirstPage=false, loadingNextPage=false, hasStarted=false,
            endReached=false, refreshing=false;
    /**
     * One LeaderboardResult per page received; its size plus one is the next page number, and an
     * empty list marks the next response as the first page.
     */
    public final ArrayList<LeaderboardResult> loadedPages=new ArrayList<>();
    /**
     * The user's own entry from the first request, or null when the server answered 1201.
     */
    public LeaderboardEntry userEntry;

    // Toolbar handling stuff
    public K.c_2 windowInsets;          // set in onReset()
    public int statusBarHeight;    // current height of status bar
    public int startOffset;        // target left offset for the subtitle once collapsed
    public int titleTopMargin;     // margin from top for the title
    public int subtitleMargin;     // margin between title & subtitle
    public int contentTopMargin;   // top margin of content
    public int headerHeight;       // header height
    public int collapseDistance;   // total distance from start that header collapses
    public int subtitleOffset;     // correction used for the subtitle's vertical position

    public View header, headerContent;  // faded header / content
    public View titleView, subtitleView;   // title/subtitle
    // elements that are being faded out while content is scrolling
    public final ArrayList<View> fadingViews=new ArrayList<>();
    /**
     * Stays 0 while the bar is fully expanded and goes negative as it collapses; canRefresh and
     * updateRefreshState both treat 0 as being at the top.
     */
    public int verticalOffset=0;   // last offset callback from AppBarLayout
    // END Toolbar handling stuff

    public final ArrayList<LeaderboardEntry> entries=new ArrayList<>();

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without v, the code uses the same defaults that getInt falls back to for missing keys:
        // mode 5, nodes 0 and scoring version 1.
        if(this.v==null) {
            this.mode=5;
            this.node1=0;
            this.node2=0;
            this.node3=0;
            this.scoringVersion=1;
        } else {
            this.mode=this.v.getInt("node0", 5);
            this.node1=this.v.getInt("node1", 0);
            this.node2=this.v.getInt("node2", 0);
            this.node3=this.v.getInt("node3", 0);
            this.scoringVersion=this.v.getInt("scoringVersion", 1);
        }

        // School mode stays off unless the user is a student, school leaderboards are on in
        // settings, and the per-mode flag is set; any mode other than 5, 2 or 1 keeps it false.
        this.schoolLeaderboard=false;

        // Does the user belong to a school with leaderboards enabled?
        APIUser activeUser=this.app.getRepository().user;
        if(activeUser!=null && activeUser.isAStudent() && this.app.settings.schoolLeaderboardsEnabled) {
            switch(this.mode) {
                case 5:
                    this.schoolLeaderboard=activeUser.areArcadeModeSchoolLeaderboardsEnabled();
                    break;
                case 2:
                    this.schoolLeaderboard=activeUser.areEasyModeSchoolLeaderboardsEnabled();
                    break;
                case 1:
                    this.schoolLeaderboard=activeUser.areClassicModeSchoolLeaderboardsEnabled();
                    break;
            }
        }

        this.rootView=inflater.inflate(R.layout.leaderboard, container, false);

        ConstraintLayout content=this.rootView.findViewById(R.id.content);
        AppBarLayout appBarLayout=this.rootView.findViewById(R.id.appbar);

        this.header=content.findViewById(R.id.header);
        this.headerContent=content.findViewById(R.id.header_content);
        this.titleView=content.findViewById(R.id.toolbar_title);
        this.subtitleView=content.findViewById(R.id.toolbar_subtitle);

        Group headerViewsGroup=content.findViewById(R.id.header_views_group);
        // Every view the group references goes into fadingViews, so applyScrollEffects fades all
        // of them with a single alpha value.
        for(int id: headerViewsGroup.getReferencedIds()) {
            this.fadingViews.add(content.findViewById(id));
        }

        this.statusBarHeight=this.activity.screenUtils.getStatusBarHeight();
        this.startOffset=getResources().getDimensionPixelSize(R.dimen.margin_double);
        this.titleTopMargin=getResources().getDimensionPixelSize(R.dimen.toolbar_title_top_margin);
        this.subtitleMargin=getResources().getDimensionPixelSize(R.dimen.toolbar_subtitle_margin);
        this.contentTopMargin=getResources().getDimensionPixelSize(R.dimen.collapsing_header_top_margin);
        this.headerHeight=getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
        // Example: a headerHeight of 300 px on a 2000 px tall screen gives 300 + (int)156.37 = 456
        // px, the range over which header and headerContent fade.
        this.collapseDistance=this.headerHeight+
                (int)(this.activity.screenUtils.getScreenHeight()*0.07818497f);
        this.subtitleOffset=getResources().getDimensionPixelSize(R.dimen.toolbar_subtitle_baseline_fix);

        this.swipeRefreshLayout=this.rootView.findViewById(R.id.swiperefreshlayout);
        // Calling updateRefreshState here sets the initial enabled state of the refresh layout
        // before any offset callback arrives.
        if(this.swipeRefreshLayout!=null) {
            this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
            this.updateRefreshState();
        }

        // Each offset change is stored first, because applyScrollEffects and updateRefreshState
        // read verticalOffset rather than the callback argument.
        appBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LeaderboardFragment.this.verticalOffset=verticalOffset;
                LeaderboardFragment.this.applyScrollEffects();
                LeaderboardFragment.this.updateRefreshState();
            }
        });

        // Set toolbar subtitle
        TextView subtitleTextView=(TextView)this.subtitleView;
        String subtitle=null;
        CMRTActivity activity=this.activity;

        // Example: mode 5 with node1 4 formats arcade_mode_p with 4, while mode 1 with node1 3 and
        // node2 2 becomes classic_mode + " - " + cg_path_name formatted with "3.2". Modes other
        // than 5 and 1 leave the subtitle null.
        if(this.mode==5) {
            if(this.node1>0) {
                subtitle=String.format(activity.getResources().getString(R.string.arcade_mode_p),
                        this.node1);
            } else {
                subtitle=activity.getResources().getString(R.string.arcade_mode);
            }
        } else if(this.mode==1) {
            subtitle=activity.getResources().getString(R.string.classic_mode);
            if(this.node1>0 && this.node2>0) {
                subtitle+=" - "+String.format(activity.getResources()
                        .getString(R.string.cg_path_name), this.node1+"."+this.node2);
            } else if(this.node1>0) {
                subtitle+=" - "+String.format(activity.getResources()
                        .getString(R.string.classic_mode_p), this.node1);
            }
        }

        subtitleTextView.setText(subtitle);

        View backButton=this.rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new ClickListener(1));

        this.recyclerView=this.rootView.findViewById(R.id.list);
        // The adapter receives the same entries list that loadNextPage fills. Each add to or
        // remove from that list is paired with a call on adapter.a that passes the matching
        // position and count.
        this.adapter=new CardAdapter(this.entries, 2);

        this.recyclerView.setAdapter(this.adapter);

        // scrollLocked is set false on the new manager, then read back from the RecyclerView and
        // set true; it stays true until a successful page response sets it false.
        ImprovedLinearLayoutManager l=
                new ImprovedLinearLayoutManager(LinearLayoutManager.VERTICAL);
        l.scrollLocked=false;
        this.recyclerView.setLayoutManager(l);
        ImprovedLinearLayoutManager layoutManager=
                (ImprovedLinearLayoutManager)this.recyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        layoutManager.scrollLocked=true;

        // onReset has to run before the first load, because it sets windowInsets, which
        // updateHeaderHeight reads once the first page arrives.
        this.onReset();

        this.loadFirstPage();

        return this.rootView;
    }

    /**
     * Turns on school leaderboards from the switch. With no user it opens login; otherwise it runs
     * a sync on a new thread, then clears and refreshes LeaderboardManager, and calls reset() to
     * reload from page one only after both succeed.
     */
    public final void enableSchoolLeaderboards() {
        // Returns when y() is false; each callback below repeats this check because it runs later.
        if(!this.y()) {
            return;
        }

        // Unchecking and re-enabling the switch puts it back in the state in which it can be used
        // again after logging in.
        if(App.instance.getRepository().user==null) {
            // No logged-in user: open the login screen
            EventBus.getInstance().post(FragmentType.LOGIN, null);
            this.schoolSwitch.setChecked(false);
            this.schoolSwitch.setEnabled(true);
            return;
        }

        // Show loading popup
        CMRTActivity activity=this.activity;
        activity.showLoadingDialog(true, R.string.loading,
                true, new ActivityCallback(1, activity));

        APIRequestListener syncListener = new APIRequestListener() {
            @Override
            public void onSuccess() { // Sync success
                if(!y()) {
                    return;
                }

                // The enabled flag is stored before the manager is cleared and refreshed, so it
                // stays set even if the refresh fails. On a refresh error the switch is left as it
                // is and only the dialog is hidden.
                LeaderboardPreferences.setEnabled(true);

                LeaderboardManager.getInstance().clear();

                LeaderboardManager.getInstance().refresh(new APIRequestListener() {
                    @Override
                    public void onSuccess() {
                        if(!y()) {
                            return;
                        }

                        // reset() cancels pending calls and reloads the list from page one.
                        LeaderboardFragment.this.reset();
                    }

                    @Override
                    public void onError() {
                        if(!y()) {
                            return;
                        }

                        LeaderboardFragment.this.activity.hideLoadingDialog(); // Hide loading popup

                        q0_2.f(R.string.api_error_title_leaderboard);
                    }
                });
            }

            @Override
            public void onError() { // Sync error
                if(!y()) {
                    return;
                }

                // Only a sync error rolls the switch back to unchecked and enabled.
                LeaderboardFragment.this.schoolSwitch.setChecked(false);
                LeaderboardFragment.this.schoolSwitch.setEnabled(true);

                LeaderboardFragment.this.activity.hideLoadingDialog(); // Hide loading popup

                q0_2.f(R.string.api_error_generic_personal);
            }
        };

        new Thread(new SyncRunnable(true, syncListener)).start();
    }

    /**
     * When a user is logged in and public or school leaderboards are enabled, this fetches the
     * user's own entry first and chains into loadNextPage from that callback; otherwise it calls
     * loadNextPage directly with no own-entry request.
     */
    public final void loadFirstPage() {
        // The blocking loading dialog is shown only while hasStarted is false; once
        // onConfirmAction sets hasStarted, a finished load goes through onRefreshComplete instead.
        if(!this.hasStarted) {
            // Show loading popup
            CMRTActivity activity=this.activity;
            activity.showLoadingDialog(true, R.string.loading,
                    true, new ActivityCallback(1, activity));
        }

        if(App.instance.getRepository().user!=null &&
                (this.app.settings.leaderboardsEnabled || this.schoolLeaderboard)) {
            // loading leaderboard already, ignore
            if(this.loadingFirstPage || this.loadingNextPage || this.endReached || this.refreshing) {
                return;
            }

            // Set before enqueueing, so both the scroll trigger and a second call to this method
            // are held off until the response arrives.
            this.loadingFirstPage=true;

            // Load the user's own entry first
            CustomProgramRepository repository=App.instance.getRepository();
            if(this.schoolLeaderboard) {
                // The school variant sends the user's UID twice, plus the secret and a constant 1;
                // the public variant needs only the UID and the query values.
                this.initialCall=repository.api.getSchoolLeaderboardEntry(repository.user.getUID(),
                        this.mode, this.node1, this.node2, this.node3, this.scoringVersion,
                        repository.user.getUID(), repository.user.getSecret(), 1);
            } else {
                this.initialCall=repository.api.getLeaderboardEntry(repository.user.getUID(),
                        this.mode, this.node1, this.node2, this.node3, this.scoringVersion);
            }
            this.initialCall.enqueue(new Callback<API.Envelope<LeaderboardEntry>>() {
                @Override
                public void onResponse(@NonNull Call<API.Envelope<LeaderboardEntry>> call,
                                       @NonNull Response<API.Envelope<LeaderboardEntry>> response) {
                    // The field is cleared only if it still refers to this call; after reset() a
                    // newer call may already be stored there.
                    if(call==initialCall) {
                        initialCall=null;
                    }

                    // A call canceled by reset() returns here without touching any flag, so it
                    // cannot clear loadingFirstPage for the new load.
                    if(call.isCanceled()) {
                        return;
                    }

                    // Status 1201 is accepted and leaves the user's entry empty
                    if(!response.isSuccessful() || response.body()==null ||
                            (response.body().status!=0 && response.body().status!=1201)) {
                        // Could not load the user's entry, display error to user
                        onLoadFailed(LeaderboardFragment.this);
                    } else {
                        LeaderboardEntry entry=null;
                        // Only status 0 carries data; with 1201, entry stays null.
                        if(response.body().status==0) {
                            entry=response.body().data;
                        }

                        // Cleared before the y() check, so the flag does not stay true when y() is
                        // false.
                        LeaderboardFragment.this.loadingFirstPage=false;

                        if(!y()) {
                            return;
                        }

                        if(entry!=null) {
                            // prepareEntry runs on every entry before it is stored or shown, both
                            // here and for each page entry below.
                            LeaderboardUtils.prepareEntry(entry);
                            LeaderboardFragment.this.userEntry=entry;
                        } else {
                            LeaderboardFragment.this.userEntry=null;
                        }

                        // Now load the leaderboard's first page
                        LeaderboardFragment.this.loadNextPage();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<API.Envelope<LeaderboardEntry>> call,
                                      @NonNull Throwable t) {
                    if(call==initialCall) {
                        initialCall=null;
                    }

                    if(call.isCanceled()) {
                        return;
                    }

                    // A network failure takes the same path as a bad response.
                    onLoadFailed(LeaderboardFragment.this);
                }
            });
        } else {
            // Without the own-entry request, userEntry keeps its current value and the page
            // request runs at once.
            this.loadNextPage();
        }
    }

    /**
     * Fetches the next 25-entry page. It returns at once if a page is already loading, the end has
     * been reached, or refreshing was set by a failure.
     */
    public final void loadNextPage() {
        if(this.loadingNextPage || this.endReached || this.refreshing) {
            return;
        }

        this.loadingNextPage=true;

        // Pages are numbered from 1: with 2 pages loaded, this asks for page 3.
        int nextPageNumber=this.loadedPages.size()+1;

        CustomProgramRepository repository=App.instance.getRepository();
        if(this.schoolLeaderboard) {
            this.pageCall=repository.api.getSchoolLeaderboard(this.mode, this.node1, this.node2,
                    this.node3, this.scoringVersion, repository.user.getUID(),
                    repository.user.getSecret(), 1, 25, nextPageNumber);
        } else {
            this.pageCall=repository.api.getPublicLeaderboard(this.mode, this.node1, this.node2,
                    this.node3, this.scoringVersion, 25, nextPageNumber);
        }

        this.pageCall.enqueue(new Callback<API.Envelope<LeaderboardResult>>() {
            @Override
            public void onResponse(@NonNull Call<API.Envelope<LeaderboardResult>> call,
                                   @NonNull Response<API.Envelope<LeaderboardResult>> response) {
                // As with initialCall, the field is cleared only while it still holds this call,
                // and a canceled call stops here.
                if(call==pageCall) {
                    pageCall=null;
                }

                if(call.isCanceled()) {
                    return;
                }

                // Same acceptance rule as the own-entry request: HTTP success, a body, and status
                // 0 or 1201.
                if(!response.isSuccessful() || response.body()==null ||
                        (response.body().status!=0 && response.body().status!=1201)) {
                    // Could not load the page, display error to user
                    onLoadFailed(LeaderboardFragment.this);
                } else {
                    LeaderboardResult result=null;
                    if(response.body().status==0) {
                        result=response.body().data;
                    }

                    ArrayList<LeaderboardResult> pages=LeaderboardFragment.this.loadedPages;
                    ArrayList<LeaderboardEntry> localEntries=LeaderboardFragment.this.entries;

                    // loadingNextPage is cleared before the y() check; loadingFirstPage was
                    // already cleared by the own-entry callback.
                    LeaderboardFragment.this.loadingNextPage=false;

                    if(!y()) {
                        return;
                    }

                    // Read before pages.add below; it is true only for the first response after
                    // creation or after reset().
                    boolean isFirstPage=pages.isEmpty();

                    // The first page ends the initial load: before onConfirmAction it hides the
                    // dialog on the current activity, and afterwards it completes the
                    // pull-to-refresh.
                    if(isFirstPage) {
                        if(!LeaderboardFragment.this.hasStarted) {
                            CMRTActivity front=App.instance.currentActivity;
                            if(front!=null) {
                                front.hideLoadingDialog();
                            }
                        } else {
                            LeaderboardFragment.this.onRefreshComplete();
                        }
                    }

                    // Example: pageNumber 4 with totalPages 4 sets endReached, so no loading row
                    // is appended. A null result from status 1201 also sets endReached but returns
                    // before any list or view change, which also skips the scroll-lock release at
                    // the end.
                    if(result==null || ((result.pageNumber)>=(result.totalPages))) {
                        LeaderboardFragment.this.endReached=true;

                        if(result==null) {
                            return;
                        }
                    }

                    for(LeaderboardEntry entry : result.entries) {
                        LeaderboardUtils.prepareEntry(entry);
                    }

                    pages.add(result);

                    // Last entry is the "loading" sign
                    if(!localEntries.isEmpty() && localEntries.get(localEntries.size()-1)==null) {
                        localEntries.remove(localEntries.size()-1); // Remove the "loading" sign
                        // The removal is reported to adapter.a at the row's old index, which
                        // equals the list's new size.
                        LeaderboardFragment.this.adapter.a.e(localEntries.size(), 1);
                    }

                    // The first 3 entries of the first page go to the top 3 leaders box
                    int first=isFirstPage ? 3 : 0;
                    // Example: a first page of 25 entries gives first 3, last 24 and 22 rows
                    // added, while a later page of 25 gives first 0 and 25 rows. previousCount is
                    // the insert position passed to adapter.a.
                    int last=result.entries.size()-1;
                    int itemsAdded=last-first+1;

                    int previousCount=localEntries.size();
                    for(int i=first; i<=last; i++) {
                        localEntries.add(result.entries.get(i));
                    }
                    LeaderboardFragment.this.adapter.a.d(previousCount, itemsAdded);

                    // Add "loading" sign
                    if(!LeaderboardFragment.this.endReached) {
                        // A null element serves as the loading row. It is added only while more
                        // pages remain, and it is removed at the start of handling the next page.
                        localEntries.add(null);
                        LeaderboardFragment.this.adapter.a.d(localEntries.size()-1, 1);
                    }

                    // The scroll listener, the top-three box and the user box are set up only when
                    // a first page is handled.
                    if(isFirstPage) {
                        RecyclerView recyclerView=LeaderboardFragment.this.recyclerView;

                        // In b, which receives dx and dy, the next page is requested when no load
                        // is running, the end has not been reached, refreshing is false and P0()
                        // is within 12 rows of the last index. Example: 48 entries (47 plus the
                        // loading row) give a threshold of 48 - 1 - 12 = 35.
                        recyclerView.k(new M_2() {
                            @Override
                            public final void a(RecyclerView recyclerView, int newState) {
                            }

                            @Override
                            public final void b(RecyclerView recyclerView, int dx, int dy) {
                                LinearLayoutManager layoutManager=
                                        (LinearLayoutManager)recyclerView.getLayoutManager();
                                if(!LeaderboardFragment.this.loadingFirstPage &&
                                        !LeaderboardFragment.this.loadingNextPage &&
                                        !LeaderboardFragment.this.endReached &&
                                        !LeaderboardFragment.this.refreshing &&
                                        layoutManager!=null &&
                                        (layoutManager.P0()>=(localEntries.size()-1-12))) {
                                    // About to reach the end of loaded entries, let's load the next page
                                    LeaderboardFragment.this.loadNextPage();
                                }
                            }
                        });


                        // Missing places are null, and each place is filled on its own: a present
                        // entry goes through populateEntryViews with no rank view, while a missing
                        // one shows "-", blank texts and a solid bordersAndShadowsColor image.
                        LeaderboardEntry firstEntry = result.entries.isEmpty() ? null :
                                result.entries.get(0),
                                secondEntry = result.entries.size()>1 ? result.entries.get(1) : null,
                                thirdEntry = result.entries.size()>2 ? result.entries.get(2) : null;

                        // Populate the top 3 leaders box
                        if(secondEntry!=null) {
                            LeaderboardUtils.populateEntryViews(secondEntry, null,
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_2nd_score),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_2nd_name_school),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_2nd_date),
                                    (ImageView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_2nd_image));
                        } else {
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_2nd_score)).setText("-");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_2nd_name_school)).setText("");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_2nd_date)).setText("");
                            ((ImageView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_2nd_image))
                                    .setImageDrawable(
                                            new ColorDrawable(ViewUtils.getColorFromAttr(R.attr.bordersAndShadowsColor,
                                                    LeaderboardFragment.this.activity)));
                        }
                        if(firstEntry!=null) {
                            LeaderboardUtils.populateEntryViews(firstEntry, null,
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_1st_score),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_1st_name_school),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_1st_date),
                                    (ImageView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_1st_image));
                        } else {
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_1st_score)).setText("-");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_1st_name_school)).setText("");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_1st_date)).setText("");
                            ((ImageView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_1st_image))
                                    .setImageDrawable(
                                            new ColorDrawable(ViewUtils.getColorFromAttr(R.attr.bordersAndShadowsColor,
                                                    LeaderboardFragment.this.activity)));
                        }
                        if(thirdEntry!=null) {
                            LeaderboardUtils.populateEntryViews(thirdEntry, null,
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_3rd_score),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_3rd_name_school),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_3rd_date),
                                    (ImageView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.first_place_3rd_image));
                        } else {
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_3rd_score)).setText("-");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_3rd_name_school)).setText("");
                            ((TextView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_3rd_date)).setText("");
                            ((ImageView)LeaderboardFragment.this.rootView
                                    .findViewById(R.id.first_place_3rd_image))
                                    .setImageDrawable(
                                            new ColorDrawable(ViewUtils.getColorFromAttr(R.attr.bordersAndShadowsColor,
                                                    LeaderboardFragment.this.activity)));
                        }

                        // If the user has an entry we show the personal box, otherwise maybe the switch
                        if(LeaderboardFragment.this.userEntry!=null) {
                            // With a user entry, the switch box is hidden and the score box is
                            // shown, including a rank view. The header height is then recomputed,
                            // because it depends on which boxes are visible.
                            LeaderboardFragment.this.rootView
                                    .findViewById(R.id.score_not_available_container).setVisibility(View.GONE);
                            // Populate the user box
                            ViewGroup sv=LeaderboardFragment.this.rootView
                                    .findViewById(R.id.score_available_container);
                            LeaderboardUtils.populateEntryViews(LeaderboardFragment.this.userEntry,
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.your_score_rank),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.your_score_score),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.your_score_name_school),
                                    (TextView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.your_score_date),
                                    (ImageView)LeaderboardFragment.this.rootView
                                            .findViewById(R.id.your_score_image));
                            sv.setVisibility(View.VISIBLE);
                            LeaderboardFragment.this.updateHeaderHeight();
                        } else {
                            APIUser activeUser=App.instance.getRepository().user;
                            if(LeaderboardFragment.this.schoolLeaderboard ||
                                    (activeUser!=null && LeaderboardFragment.this.app.settings.leaderboardsEnabled)) {
                                // Leaderboards already enabled but no entry for the user: hide both boxes
                                LeaderboardFragment.this.rootView
                                        .findViewById(R.id.score_available_container).setVisibility(View.GONE);
                                LeaderboardFragment.this.rootView
                                        .findViewById(R.id.score_not_available_container).setVisibility(View.GONE);
                                LeaderboardFragment.this.updateHeaderHeight();
                            } else {
                                // Show the switch to enable leaderboards
                                LeaderboardFragment.this.rootView
                                    .findViewById(R.id.score_available_container).setVisibility(View.GONE);

                                ViewGroup sv=LeaderboardFragment.this.rootView
                                    .findViewById(R.id.score_not_available_container);
                                LeaderboardFragment.this.schoolSwitch=sv.findViewById(
                                        R.id.score_not_available_school_switch);
                                // Both listeners are detached before setChecked(false), so
                                // resetting the switch does not fire CheckedChangeListener; they
                                // are then attached again.
                                sv.setOnClickListener(null);
                                LeaderboardFragment.this.schoolSwitch.setOnCheckedChangeListener(null);
                                LeaderboardFragment.this.schoolSwitch.setChecked(false);
                                sv.setOnClickListener(new FragmentClickListener(LeaderboardFragment.this, 1));
                                LeaderboardFragment.this.schoolSwitch.setOnCheckedChangeListener(
                                        new CheckedChangeListener(LeaderboardFragment.this, 0));
                                sv.setVisibility(View.VISIBLE);
                                // updateHeaderHeight follows every visibility change in this
                                // block, because it adds a height for each box that is not GONE.
                                LeaderboardFragment.this.updateHeaderHeight();
                            }
                        }
                    }

                    // Remove scroll lock
                    ImprovedLinearLayoutManager layoutManager=
                            (ImprovedLinearLayoutManager)LeaderboardFragment.this.recyclerView.getLayoutManager();
                    // The lock set in onCreateView is lifted only here, after a page with data has
                    // been handled.
                    Objects.requireNonNull(layoutManager);
                    layoutManager.scrollLocked=false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<API.Envelope<LeaderboardResult>> call,
                                  @NonNull Throwable t) {
                if(call==pageCall) {
                    pageCall=null;
                }

                if(call.isCanceled()) {
                    return;
                }

                // Could not load the page, display error to user
                onLoadFailed(LeaderboardFragment.this);
            }
        });
    }

    /**
     * Starts over from nothing. Pending calls are canceled first, so their callbacks return on
     * isCanceled instead of appending into the cleared lists; then entries, the page list and all
     * four flags are cleared before loadFirstPage runs. userEntry and hasStarted are kept.
     */
    public final void reset() {
        if(this.initialCall!=null) {
            this.initialCall.cancel();
        }
        if(this.pageCall!=null) {
            this.pageCall.cancel();
        }
        if(this.recyclerView.z0!=null) {
            this.recyclerView.z0.clear();
        }
        this.entries.clear();
        this.adapter.a.b();
        // All four flags must be false, or loadFirstPage and loadNextPage return at once.
        this.loadingNextPage=this.loadingFirstPage=this.endReached=this.refreshing=false;
        // Emptying loadedPages makes the next response count as the first page and restarts page
        // numbering at 1.
        this.loadedPages.clear();
        this.loadFirstPage();
    }

    /**
     * Shared failure path for both requests. It clears the loading flags but sets refreshing,
     * which blocks loadFirstPage, loadNextPage and the scroll trigger until reset() runs.
     */
    public static void onLoadFailed(LeaderboardFragment f) {
        f.loadingFirstPage=f.loadingNextPage=false;
        f.refreshing=true;

        if(!f.y()) {
            return;
        }

        // Only a failure before any page has arrived ends the dialog or the refresh; a later
        // failure just passes the error string to q0_2.f.
        if(f.loadedPages.isEmpty()) {
            if(!f.hasStarted) {
                CMRTActivity front=App.instance.currentActivity;
                if(front!=null) {
                    front.hideLoadingDialog();
                }
            } else {
                f.onRefreshComplete();
            }
        }

        q0_2.f(R.string.api_error_title_leaderboard);
    }

    @Override
    public final void onPrepared2(int requestCode) {
        // Request code 5 with a logged-in user starts enableSchoolLeaderboards; any other code is
        // ignored.
        if(requestCode==5) {
            if(App.instance.getRepository().user!=null) {
                // Enable school leaderboards
                this.enableSchoolLeaderboards();
            }
        }
    }

    @Override
    public final void onConfirmAction() {
        // hasStarted is set before reset(), so this load and every later first load skip the
        // dialog and end with onRefreshComplete.
        this.hasStarted=true;
        this.reset();
    }

    /**
     * The header background height is windowInsets.b plus the status bar height plus the height of
     * each visible box. Example: b of 0, a 72 px status bar and a visible 200 px score box give
     * 272 px. windowInsets must already be set by onReset.
     */
    public final void updateHeaderHeight() {
        int height = this.windowInsets.b + this.statusBarHeight;
        if(this.rootView.findViewById(R.id.score_available_container).getVisibility()!=View.GONE) {
            height+=this.getResources().getDimensionPixelSize(R.dimen.collapsing_header_score_box_height);
        }
        if(this.rootView.findViewById(R.id.score_not_available_container).getVisibility()!=View.GONE) {
            height+=this.getResources().getDimensionPixelSize(R.dimen.collapsing_header_school_switch_box_height);
        }
        View header=this.rootView.findViewById(R.id.collapsing_header_background);
        // The height is changed on the existing params and reapplied with setLayoutParams, so the
        // view is laid out again.
        header.getLayoutParams().height=height;
        header.setLayoutParams(header.getLayoutParams());
    }

    public final void applyScrollEffects() {
        // Every effect below derives from this one value, the scrolled distance as a positive
        // number.
        int currentOffset=-this.verticalOffset;

        // The three fades use different distances: collapseDistance for header and headerContent,
        // titleTopMargin for the title, and contentTopMargin for fadingViews. All three pass
        // currentOffset to ViewUtils.interpolate with their own bounds.
        float headerAndContentAlpha=ViewUtils.interpolate(currentOffset,
                this.collapseDistance, 0, 0.5f, 1, 0);
        this.header.setAlpha(headerAndContentAlpha);
        this.headerContent.setAlpha(headerAndContentAlpha);

        float titleAlpha=ViewUtils.interpolate(currentOffset,
                this.titleTopMargin, 0.5f, 1, 1, 0);
        this.titleView.setAlpha(titleAlpha);

        float fadingViewsAlpha=ViewUtils.interpolate(currentOffset,
                this.contentTopMargin, 0.6f, 0.9f, 1, 0);
        for(View view: this.fadingViews) {
            view.setAlpha(fadingViewsAlpha);
        }

        // Skipped while the subtitle has zero height, which is the case before it has been laid
        // out.
        if(this.subtitleView.getHeight()>0) {
            // Example: with titleTopMargin 100, subtitleMargin 20, subtitleOffset 30, and dpToPx
            // giving 24 for 8 dp and 3 for 1 dp, the result is 100 + 20 - (30 - 24) - 3 = 111.
            int yTranslation=this.titleTopMargin+this.subtitleMargin-
                    (this.subtitleOffset- this.activity.screenUtils.dpToPx(8.0f))-
                    this.activity.screenUtils.dpToPx(1.0f);

            // Below that point the subtitle stays in place; past it, the subtitle moves down 1 px
            // for each scrolled pixel, so at an offset of 150 it is translated by 39.
            int translation=0;
            if(currentOffset>=yTranslation) {
                translation=currentOffset-yTranslation;
            }
            this.subtitleView.setTranslationY(translation);

            // The horizontal shift needs a laid-out left edge. Its end value, targetLeft -
            // getLeft(), is the distance from the current left edge to startOffset plus
            // windowInsets.a.
            if(this.subtitleView.getLeft()>0) {
                int targetLeft=this.startOffset+this.windowInsets.a;
                float xTranslation=ViewUtils.interpolate(currentOffset, yTranslation,
                        0, 1, 0,
                        targetLeft-this.subtitleView.getLeft());
                this.subtitleView.setTranslationX((int)xTranslation);
            }
        }
    }

    @Override
    public final boolean canRefresh() {
        // Refresh is allowed only while the app bar is fully expanded.
        return this.verticalOffset==0;
    }

    @Override
    public final void updateRefreshState() {
        // At the top with refresh disabled, this posts DelayedActionRunnable(3, this) after 200 ms
        // rather than enabling refresh directly. Once scrolled, refresh is disabled unless the
        // layout's s flag is true.
        if(this.verticalOffset==0 && this.canRefresh()) {
            if(!this.swipeRefreshLayout.isEnabled()) {
                this.rootView.postDelayed(new DelayedActionRunnable(3, this), 200);
            }
        } else if(this.verticalOffset<0 && this.swipeRefreshLayout.isEnabled()) {
            if(!this.swipeRefreshLayout.s) {
                this.swipeRefreshLayout.setEnabled(false);
            }
        }
    }

    @Override
    public final void onReset() {
        // Insets are read fresh each time, and every value below is a base dimension plus an
        // inset, so repeated calls do not add the inset twice.
        this.windowInsets=SystemInfo.getInstance().getInsets();

        ViewGroup.MarginLayoutParams headerLayoutParams =
                (ViewGroup.MarginLayoutParams)this.header.getLayoutParams();
        // Inset b is added to the header height and to the top offsets of the title, the
        // first-place image, the list wrapper and the back button. Inset a goes to the back
        // button's left margin and the wrapper's left padding, and c goes to the wrapper's right
        // padding.
        headerLayoutParams.height=this.headerHeight+this.windowInsets.b;
        this.header.setLayoutParams(headerLayoutParams);

        ViewGroup.MarginLayoutParams titleLayoutParams =
                (ViewGroup.MarginLayoutParams)this.titleView.getLayoutParams();
        titleLayoutParams.topMargin=this.titleTopMargin+this.windowInsets.b;
        this.titleView.setLayoutParams(titleLayoutParams);

        View firstPlaceImage=this.rootView.findViewById(R.id.first_place_1st_image);
        ViewGroup.MarginLayoutParams firstPlaceImageLayoutParams =
                (ViewGroup.MarginLayoutParams)firstPlaceImage.getLayoutParams();
        firstPlaceImageLayoutParams.topMargin=this.contentTopMargin+this.windowInsets.b;
        firstPlaceImage.setLayoutParams(firstPlaceImageLayoutParams);

        View recyclerViewWrapper=this.rootView.findViewById(R.id.leaderboard_list_wrapper);
        ViewGroup.MarginLayoutParams recyclerViewWrapperLayoutParams =
                (ViewGroup.MarginLayoutParams)recyclerViewWrapper.getLayoutParams();
        recyclerViewWrapperLayoutParams.topMargin=this.getResources()
                .getDimensionPixelSize(R.dimen.collapsing_header_exposed_height)+
                this.windowInsets.b;
        recyclerViewWrapper.setLayoutParams(recyclerViewWrapperLayoutParams);
        recyclerViewWrapper.setPadding(this.windowInsets.a, 0, this.windowInsets.c, 0);

        // Back Button
        View backButton = this.rootView.findViewById(R.id.back_button);
        ViewGroup.MarginLayoutParams backLayoutParams =
                (ViewGroup.MarginLayoutParams)backButton.getLayoutParams();
        backLayoutParams.topMargin=this.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_back_button_top_margin)+
                this.windowInsets.b;
        backLayoutParams.leftMargin=this.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_back_button_start_margin)+
                this.windowInsets.a;
        backButton.setLayoutParams(backLayoutParams);

        // These two run after the layout changes above because both read the new windowInsets.
        this.updateHeaderHeight();
        this.applyScrollEffects();

        // Move the refresh indicator's end position below the status bar
        SwipeRefreshLayout swipeRefreshLayout=this.swipeRefreshLayout;
        // Example: 20 dp as 60 px, a 72 px status bar and b of 0 give N = 132 px; J is invalidated
        // afterwards.
        int topOffset=this.statusBarHeight+this.windowInsets.b;
        swipeRefreshLayout.N=this.activity.screenUtils.dpToPx(20.0f)+topOffset;
        swipeRefreshLayout.J.invalidate();
    }
}
