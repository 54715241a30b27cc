/*
 * Shows practice statistics for one chosen note type over a chosen period: a graph that cycles
 * between percentage correct, response time and answer counts, plus a per-note details list, with
 * export and import of the statistics database from the menu. onCreateView builds the two spinners
 * and restores type, period, custom dates and visible graph from preferences or saved state. Every
 * change of type or period ends in resetStatisticsView, which clears the views and posts loadData.
 * loadData runs loadDataTask on a new thread that turns the period into a millisecond range,
 * queries DatabaseManager and posts the results to the main thread, where loadGeneration drops any
 * load a newer reset has superseded.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.k.a.B;
import b.k.a.n;
import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.LineGraphView;

import d.a.a.b_2;
import d.a.a.h_2;
import d.g.a.a.d.g.e_2;
import d.n.a.a.g_2;

import shared.common.core.DatabaseManager;
import shared.common.core.DialogUtils;
import shared.common.core.MainActivity;
import shared.common.music.ItemCounts;
import shared.common.music.StaffPositions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class StatisticsFragment extends BaseFragment {

    /**
     * Type id passed to StaffPositions and to both database queries; the default 2 sits at spinner
     * position 0.
     */
    public int statisticsType = 2;
    /**
     * Period id from the constants below; when read from preferences it is raised to at least
     * periodWeek.
     */
    public int statisticsPeriod = StatisticsFragment.periodWeek;
    /**
     * Start of the custom range as Calendar year, month and day of month, in Calendar's own
     * numbering; each part is -1 until a from date is picked, and the custom range is only used
     * when all six parts are set.
     */
    public int customYear1;
    public int customMonth1;
    public int customDay1;
    /**
     * End of the custom range; it is inclusive because the query adds one day to it.
     */
    public int customYear2;
    public int customMonth2;
    public int customDay2;

    /**
     * Color given to every series added in populateGraphs.
     */
    public int graphColor;
    /**
     * Which graph and matching detail column is shown, 1 to 3; kept across recreation through
     * onSaveInstanceState.
     */
    public int currentVisibleGraph = 1;

    // Period ids; the period spinner's position plus periodWeek gives the id
    public static int periodWeek = 1;
    public static int periodTwoWeeks = 2;
    public static int periodMonth = 3;
    public static int periodHalfYear = 4;
    public static int periodYear = 5;
    /**
     * periodCustom is 7, so it is reached from spinner position 6.
     */
    public static int periodCustom = 7;

    public TextView statisticsTitle;

    public Spinner statisticsTypeSpinner;
    public Spinner periodSpinner;
    public LinearLayout customFromLayout;
    public LinearLayout customToLayout;
    public TextView customFromText;
    public TextView customToText;

    public FrameLayout loadingLayout;
    public MaterialProgressBar loadingCircle;
    public TextView notEnoughDataText;

    public LineGraphView lineGraph1;
    public LineGraphView lineGraph2;
    public LineGraphView lineGraph3;
    /**
     * Text under the graphs naming the one shown, set in updateGraphVisibility.
     */
    public TextView graphLegend;
    /**
     * Holds one row per note plus separators; emptied on every reset and rebuilt when a load is
     * applied.
     */
    public LinearLayout detailsItemsLayout;

    /**
     * Set on the main thread from the results of the newest load.
     */
    public ArrayList<HashMap<String, Object>> summaryRows;
    /**
     * Per-note rows keyed by an Integer; the details list is built in ascending key order.
     */
    public HashMap<Integer, HashMap<String, Object>> noteStatistics;

    // Main thread only; results from an older load are dropped.
    private int loadGeneration;

    /**
     * Request code matched in onActivityResult for the file chosen during import.
     */
    public static int importRequestCode = 6489;

    @Override
    public boolean hasMenuItem(int itemId) {
        // Only the export and import database items belong to this screen; both are handled in
        // onOptionsItemSelected.
        return itemId == R.id.menu_export_database ||
            itemId == R.id.menu_import_database;
    }

    @Override
    public boolean hasDefaultMenu() {
        return false;
    }

    @Override
    public void S() {
        // The background image animation started here is cleared again in R().
        Animation anim = AnimationUtils.loadAnimation(activity,R.anim.drillresults_background);
        rootView.findViewById(R.id.background_image).startAnimation(anim);
        super.S();
    }
    @Override
    public void R() {
        rootView.findViewById(R.id.background_image).clearAnimation();
        super.R();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        graphColor = Q.c(activity, R.attr.BGS_Blue);

        // The statistics layout goes inside the shared base layout; every findViewById below
        // depends on this, so it has to come first.
        rootView = inflateBaseLayout(R.layout.fragment_base,
                                               R.layout.fragment_statistics,
                                               container);

        loadingLayout = (FrameLayout) rootView.findViewById(R.id.loading_layout);
        loadingCircle = (MaterialProgressBar) rootView.findViewById(R.id.loading_circle);

        statisticsTitle = (TextView) rootView.findViewById(R.id.statistics_title);
        graphLegend = (TextView) rootView.findViewById(R.id.graph_legend);
        notEnoughDataText = (TextView) rootView.findViewById(R.id.not_enough_data);
        detailsItemsLayout = (LinearLayout) rootView.findViewById(R.id.details_items_layout);

        // The container of the details items is never wider than statistics_layout_maxWidth
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((ViewGroup) detailsItemsLayout.getParent()).getLayoutParams();
        // Example: with a 1080 px wide screen and a 720 px maximum, the container becomes 720 px
        // wide.
        params.width = Math.min(activity.screenInfo.getWidth(),
                                getResources().getDimensionPixelSize(R.dimen.statistics_layout_maxWidth));
        ((ViewGroup) detailsItemsLayout.getParent()).setLayoutParams(params);

        // On tablets the background image gets a fixed width
        if (activity.screenInfo.isTablet()) {
            View backgroundImage = rootView.findViewById(R.id.background_image);
            RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            backgroundParams.width = getResources().getDimensionPixelSize(R.dimen.about_background_width);
            backgroundImage.setLayoutParams(backgroundParams);
        }

        // One listener is shared by all three graphs, so tapping whichever graph is showing moves
        // on to the next one.
        View.OnClickListener lineGraphOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleGraph();
            }
        };

        lineGraph1 = (LineGraphView) rootView.findViewById(R.id.line_graph_view_1);
        // All three graphs hide their labels; the legend text below them names the one shown.
        lineGraph1.setHideLabels(true);
        lineGraph1.setOnClickListener(lineGraphOnClickListener);
        lineGraph2 = (LineGraphView) rootView.findViewById(R.id.line_graph_view_2);
        lineGraph2.setHideLabels(true);
        lineGraph2.setOnClickListener(lineGraphOnClickListener);
        lineGraph3 = (LineGraphView) rootView.findViewById(R.id.line_graph_view_3);
        lineGraph3.setHideLabels(true);
        lineGraph3.setOnClickListener(lineGraphOnClickListener);

        statisticsTypeSpinner = (Spinner) rootView.findViewById(R.id.statistics_type);

        // Statistics types, in spinner order: 2, 4, 8, 9, 6, 7, 3
        List<CharSequence> types = new ArrayList<>();
        // The order of this list fixes the position-to-type mapping in both switches below, so
        // adding or moving a type means changing all three places together.
        types.add(e_2.a(StaffPositions.getTypeName(2, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(4, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(8, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(9, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(6, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(7, appConfig.settings.typeNaming)));
        types.add(e_2.a(StaffPositions.getTypeName(3, appConfig.settings.typeNaming)));
        ArrayAdapter<CharSequence> dataAdapter =
            new ArrayAdapter<>(activity,
                    R.layout.statistics_spinner_item,
                    types);
        dataAdapter.setDropDownViewResource(R.layout.statistics_spinner_dropdown_item);
        statisticsTypeSpinner.setAdapter(dataAdapter);

        // A stored type outside the seven listed selects position 0, while statisticsType keeps
        // the stored value until the listener maps a position back to a type.
        statisticsType = (Integer) App.getPreference("statistics_type", 2);
        switch (statisticsType) {
            case 4:
                statisticsTypeSpinner.setSelection(1);
                break;
            case 8:
                statisticsTypeSpinner.setSelection(2);
                break;
            case 9:
                statisticsTypeSpinner.setSelection(3);
                break;
            case 6:
                statisticsTypeSpinner.setSelection(4);
                break;
            case 7:
                statisticsTypeSpinner.setSelection(5);
                break;
            case 3:
                statisticsTypeSpinner.setSelection(6);
                break;
            case 2:
            default:
                statisticsTypeSpinner.setSelection(0);
                break;
        }
        statisticsTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                int newStatisticsType;
                switch (position) {
                    case 1:
                        newStatisticsType = 4;
                        break;
                    case 2:
                        newStatisticsType = 8;
                        break;
                    case 3:
                        newStatisticsType = 9;
                        break;
                    case 4:
                        newStatisticsType = 6;
                        break;
                    case 5:
                        newStatisticsType = 7;
                        break;
                    case 6:
                        newStatisticsType = 3;
                        break;
                    case 0:
                    default:
                        newStatisticsType = 2;
                        break;
                }

                // Comparing with the current type keeps a report of the position restored above
                // from clearing the view and starting a second load.
                if (newStatisticsType != statisticsType) {
                    statisticsType = newStatisticsType;
                    resetStatisticsView();
                    // The preference is written after resetStatisticsView; the posted load reads
                    // the field, not the preference.
                    App.setPreference("statistics_type", statisticsType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        periodSpinner = (Spinner) rootView.findViewById(R.id.statistics_period);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                activity, R.array.statistics_periods, R.layout.statistics_spinner_item);
        adapter.setDropDownViewResource(R.layout.statistics_spinner_dropdown_item);
        periodSpinner.setAdapter(adapter);

        // -1 is the default when nothing is stored; any value below periodWeek is raised to it, so
        // the spinner index computed next is at least 0.
        statisticsPeriod = (Integer) App.getPreference("statistics_period", -1);
        if (statisticsPeriod < StatisticsFragment.periodWeek) {
            statisticsPeriod = StatisticsFragment.periodWeek;
        }
        // Period ids and spinner positions differ by periodWeek: id 1 is position 0, id 3 is
        // position 2 and periodCustom is position 6.
        periodSpinner.setSelection(statisticsPeriod - StatisticsFragment.periodWeek);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A report of the position already in force is ignored, which also covers the
                // revert done by the date dialogs' cancel listeners.
                if (position + periodWeek != statisticsPeriod) {
                    // Picking the custom entry leaves statisticsPeriod unchanged here; it only
                    // starts the from/to dialogs, and showToDatePicker commits the period once an
                    // end date is picked.
                    if (position + periodWeek == periodCustom) {
                        showFromDatePicker();
                    } else {
                        statisticsPeriod = position + periodWeek;
                        // In this branch the new period is never periodCustom, so the test reduces
                        // to hiding the custom rows when they are showing.
                        if ((statisticsPeriod == periodCustom && customFromLayout.getVisibility() != View.VISIBLE) ||
                            (statisticsPeriod != periodCustom && customFromLayout.getVisibility() == View.VISIBLE)) {
                            customFromLayout.setVisibility((statisticsPeriod == periodCustom) ? View.VISIBLE : View.GONE);
                            customToLayout.setVisibility((statisticsPeriod == periodCustom) ? View.VISIBLE : View.GONE);
                        }
                        resetStatisticsView();
                        App.setPreference("statistics_period", statisticsPeriod);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        customFromLayout = rootView.findViewById(R.id.statics_custom_period_from_layout);
        customToLayout = rootView.findViewById(R.id.statics_custom_period_to_layout);
        customFromText = (TextView) rootView.findViewById(R.id.statics_custom_period_from);
        customToText = (TextView) rootView.findViewById(R.id.statics_custom_period_to);

        // The custom rows are shown only while the custom period is in force, as read from the
        // preference above.
        customFromLayout.setVisibility((statisticsPeriod == periodCustom) ? View.VISIBLE : View.GONE);
        customToLayout.setVisibility((statisticsPeriod == periodCustom) ? View.VISIBLE : View.GONE);

        customFromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFromDatePicker();
            }
        });
        // Tapping the to row also starts at the from dialog, so changing the end date asks for the
        // start first.
        customToLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFromDatePicker();
            }
        });
        // -1 marks a part never picked; updateCustomPeriodTexts and loadDataTask both treat any -1
        // as no custom range.
        customYear1 = (Integer) App.getPreference("statistics_customPeriod_year1", -1);
        customMonth1 = (Integer) App.getPreference("statistics_customPeriod_month1", -1);
        customDay1 = (Integer) App.getPreference("statistics_customPeriod_day1", -1);
        customYear2 = (Integer) App.getPreference("statistics_customPeriod_year2", -1);
        customMonth2 = (Integer) App.getPreference("statistics_customPeriod_month2", -1);
        customDay2 = (Integer) App.getPreference("statistics_customPeriod_day2", -1);
        updateCustomPeriodTexts();

        // On recreation the graph last cycled to comes back; otherwise the field keeps its initial
        // 1.
        if (savedInstanceState != null) {
            currentVisibleGraph = savedInstanceState.getInt("currentVisibleGraph");
        }

        // Graph and column visibility are applied before the first load; resetStatisticsView then
        // starts that load.
        updateGraphVisibility();
        resetStatisticsView();

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning true marks the item handled; other ids return false and are left to other
        // handlers.
        switch (menuItem.getItemId()) {
            case R.id.menu_export_database:
                confirmExport();
                return true;
            case R.id.menu_import_database:
                confirmImport();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the visible graph goes into the Bundle; type, period and custom dates live in
        // preferences.
        outState.putInt("currentVisibleGraph", currentVisibleGraph);

        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the graph numbered currentVisibleGraph with its legend string, then applies the same
     * number to the detail columns; a value outside 1 to 3 leaves graphs and legend as they are.
     */
    public void updateGraphVisibility() {
        if (currentVisibleGraph == 1) {
            lineGraph1.setVisibility(View.VISIBLE);
            lineGraph2.setVisibility(View.GONE);
            lineGraph3.setVisibility(View.GONE);
            graphLegend.setText(getResources().getString(R.string.statistics_graph1));
        } else if (currentVisibleGraph == 2) {
            lineGraph1.setVisibility(View.GONE);
            lineGraph2.setVisibility(View.VISIBLE);
            lineGraph1.setVisibility(View.GONE);
            graphLegend.setText(getResources().getString(R.string.statistics_graph2));
        } else if (currentVisibleGraph == 3) {
            lineGraph1.setVisibility(View.GONE);
            lineGraph2.setVisibility(View.GONE);
            lineGraph3.setVisibility(View.VISIBLE);
            graphLegend.setText(getResources().getString(R.string.statistics_graph3));
        }

        updateDetailsVisibility(currentVisibleGraph);
    }

    public void cycleGraph() {
        // Cycles 1, 2, 3 and back to 1.
        currentVisibleGraph++;
        if (currentVisibleGraph > 3) {
            currentVisibleGraph = 1;
        }
        updateGraphVisibility();
    }

    /**
     * Each ViewGroup row has its children at indexes 1, 2 and 3 tied to graphs 1, 2 and 3; only
     * the child matching graphID stays visible, and children that are not ViewGroups are skipped.
     */
    public void updateDetailsVisibility(int graphID) {

        for (int i = 0; i < detailsItemsLayout.getChildCount(); i++) {
            View v = detailsItemsLayout.getChildAt(i);
            if (v instanceof ViewGroup) {
                ((ViewGroup) v).getChildAt(1).setVisibility(graphID == 1 ? View.VISIBLE : View.GONE);
                ((ViewGroup) v).getChildAt(2).setVisibility(graphID == 2 ? View.VISIBLE
                                                                         : View.GONE);
                ((ViewGroup) v).getChildAt(3).setVisibility(graphID == 3 ? View.VISIBLE
                                                                         : View.GONE);
            }
        }
    }

    /**
     * Puts the screen back into its loading state for the current type and period, then queues a
     * load. loadGeneration is raised here as well as in loadData, so a load already in flight
     * finds its generation outdated when its results arrive.
     */
    public final void resetStatisticsView() {
        // A new result set starts at the top of the scroll view.
        rootView.findViewById(R.id.scrollView).scrollTo(0, 0);

        detailsItemsLayout.removeAllViews();
        detailsItemsLayout.setVisibility(View.GONE);

        lineGraph1.clearData();
        lineGraph2.clearData();
        lineGraph3.clearData();

        // Default Y axis ranges
        lineGraph1.setMinimum(0, "0%");
        lineGraph1.setMaximum(100, "100%");
        lineGraph1.setNumberOfYAxisLines(6);
        // populateGraphs only ever raises the maximums of graphs 2 and 3, so each reset must
        // restore these defaults or an earlier load's larger scale would stay.
        lineGraph2.setMinimum(0, "0s");
        lineGraph2.setMaximum(1, "1s");
        lineGraph2.setNumberOfYAxisLines(3);
        lineGraph3.setMinimum(0, "0");
        lineGraph3.setMaximum(5, "5");
        lineGraph3.setNumberOfYAxisLines(6);

        notEnoughDataText.setVisibility(View.GONE);

        // The title follows the type, formatted the same way as the spinner entries.
        statisticsTitle.setText(e_2.a(
                StaffPositions.getTypeName(statisticsType, appConfig.settings.typeNaming)));

        loadingLayout.setVisibility(View.VISIBLE);
        loadingCircle.setVisibility(View.VISIBLE);

        loadGeneration++;
        // loadData runs from a posted Runnable, so it starts after the current main-thread work
        // has finished.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    public final void loadData() {

        // Each call starts a new thread. Results are copied into the summaryRows and
        // noteStatistics fields on the main thread.
        loadDataTask mLoadDataTask = new loadDataTask(++loadGeneration);
        // Example: loadGeneration is 0; two quick resets make it 2, their posted calls here create
        // tasks 3 and 4, and when task 3 finishes its results are dropped because loadGeneration
        // is already 4.
        Thread mLoadDataThread = new Thread(mLoadDataTask);

        mLoadDataThread.start();

    }

    /**
     * Works out the query range from the fragment's period fields on its own thread, runs both
     * database queries and hands the results to the main thread together with the generation it
     * was created for.
     */
    private class loadDataTask implements Runnable {

        /**
         * Value of loadGeneration when this task was created; compared on the main thread before
         * any result is applied.
         */
        private final int generation;

        loadDataTask(int generation) {
            this.generation = generation;
        }

        @Override
        public void run() {

            try {
                // We first determine the time range to query

                Calendar calendar = Calendar.getInstance();

                // The upper end is today at 00:00:00.000
                calendar.set(Calendar.HOUR_OF_DAY, 00);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.MILLISECOND, 00);

                // To make the upper end inclusive we need to use today at 00:00:00.000
                // plus one day as our search end range
                calendar.add(Calendar.DATE, 1);

                // Example: if today is the 15th, searchEnd is the 16th at 00:00, so anything
                // logged at any time on the 15th falls inside.
                long searchEnd = calendar.getTimeInMillis();

                long searchStart = -1;
                // From the 16th at 00:00, seven days back gives the 9th, so the week covers the
                // 9th through the 15th; two weeks and month likewise cover 14 and 30 whole days.
                if (statisticsPeriod == StatisticsFragment.periodWeek) {
                    calendar.add(Calendar.DATE, -7);
                    searchStart = calendar.getTimeInMillis();
                }
                else if (statisticsPeriod == StatisticsFragment.periodTwoWeeks) {
                    calendar.add(Calendar.DATE, -14);
                    searchStart = calendar.getTimeInMillis();
                }
                else if (statisticsPeriod == StatisticsFragment.periodMonth) {
                    calendar.add(Calendar.DATE, -30);
                    searchStart = calendar.getTimeInMillis();
                }
                else if (statisticsPeriod == StatisticsFragment.periodHalfYear) {
                    // Half-year and year snap to month boundaries. The calendar goes back to
                    // today first, as tomorrow may be in the next month. With today in month M,
                    // the half-year runs from the first of M-5 up to the first of M+1, exclusive.
                    calendar.add(Calendar.DATE, -1);
                    calendar.set(Calendar.DATE, 1); // Set the day of the month to the first day
                    calendar.add(Calendar.MONTH, 1);

                    // Example: today is March 15, so the calendar goes to March 16, back to March
                    // 15, to March 1 and then to April 1, which becomes searchEnd; six months back
                    // gives October 1 of the year before as searchStart.
                    searchEnd = calendar.getTimeInMillis();

                    calendar.add(Calendar.MONTH, -6);
                    searchStart = calendar.getTimeInMillis();
                }
                else if (statisticsPeriod == StatisticsFragment.periodYear) {
                    calendar.add(Calendar.DATE, -1);
                    calendar.set(Calendar.DATE, 1); // Set the day of the month to the first day
                    calendar.add(Calendar.MONTH, 1);

                    searchEnd = calendar.getTimeInMillis();

                    // With today in month M, this gives the first of M-11 up to the first of
                    // M+1, exclusive.
                    calendar.add(Calendar.YEAR, -1);
                    // From the same April 1 end, one year back gives April 1 of the previous year,
                    // twelve whole months.
                    searchStart = calendar.getTimeInMillis();
                }
                else if (statisticsPeriod == StatisticsFragment.periodCustom &&
                        customYear1 != -1 &&
                        customMonth1 != -1 &&
                        customDay1 != -1 &&
                        customYear2 != -1 &&
                        customMonth2 != -1 &&
                        customDay2 != -1) {
                    // Only the date fields are replaced, so the time stays at the 00:00:00.000 set
                    // above and the start is the first moment of the from day.
                    calendar.set(customYear1, customMonth1, customDay1);
                    searchStart = calendar.getTimeInMillis();

                    calendar.set(customYear2, customMonth2, customDay2);
                    // One day is added so the to day itself is included, as with the fixed
                    // periods.
                    calendar.add(Calendar.DATE, 1);
                    searchEnd = calendar.getTimeInMillis();
                }
                else {
                    // A custom period with any part still -1, or an id matching no branch, passes
                    // -1 as both bounds to the queries.
                    searchEnd = -1;
                    searchStart = -1;
                }


                // Both queries run on this worker thread with the same type and range; row 0 of
                // this result is later read as the overall summary and rows 1 onward as graph
                // points.
                final ArrayList<HashMap<String, Object>> rows = DatabaseManager.getInstance(activity).getStatistics(statisticsType,
                                                                                         null,
                                                                                         searchStart,
                                                                                         searchEnd);
                final HashMap<Integer, HashMap<String, Object>> stats = DatabaseManager.getInstance(activity).getNoteStatistics(statisticsType,
                                                                                    searchStart,
                                                                                    searchEnd);

                if (F()) {
                    // Results are applied on the main looper because they change views; the worker
                    // only builds the two collections.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {

                            // The fragment may have been detached, or a newer load started, in the meantime
                            if (!F() || generation != loadGeneration) {
                                return;
                            }
                            // These fields are only assigned here, after the generation check, so
                            // they hold the latest load that was applied.
                            summaryRows = rows;
                            noteStatistics = stats;

                            // No rows, or zero questions in row 0, shows the not-enough-data text
                            // and hides the loader, leaving the details list hidden and the graphs
                            // empty.
                            if (summaryRows == null || summaryRows.size() == 0 ||
                                ((Integer) summaryRows.get(0).get("numberOfQuestions")) <= 0) {
                                // There's not enough data for this statistics type

                                notEnoughDataText.setVisibility(View.VISIBLE);

                                loadingLayout.setVisibility(View.GONE);
                                loadingCircle.setVisibility(View.GONE);

                                return;
                            }

                            // The 0 passed to populateGraphs leaves the series label empty.
                            if (summaryRows != null && summaryRows.size() > 0) {
                                populateGraphs(graphColor,
                                               0,
                                               summaryRows);
                            }

                            // The keys are Integers, so sorting the Object array puts the notes in
                            // ascending key order.
                            Object[] noteStatisticsKeys = noteStatistics.keySet().toArray();
                            Arrays.sort(noteStatisticsKeys);
                            for (int i = 0; i < noteStatisticsKeys.length; i += 1) {
                                int key = (int) noteStatisticsKeys[i];
                                HashMap<String, Object> hashmap = noteStatistics.get(key);

                                // The name comes from the row's note and octave using the note
                                // naming setting.
                                String itemName = ItemCounts.getNoteName((Integer) hashmap.get("note"),
                                                                          0,
                                                                          (Integer) hashmap.get("octave"),
                                                                          appConfig.settings.noteNaming,
                                                                          true);

                                int staffPosition = StaffPositions.getStaffPosition(statisticsType, (Integer) hashmap.get("note"), (Integer) hashmap.get("octave"));
                                // Positions 0 to 8 get a suffix from the string resource named
                                // note_position_ plus the number, so position 3 reads
                                // note_position_3; any other value keeps the plain name.
                                if (staffPosition >= 0 && staffPosition <= 8) {
                                    itemName = itemName + " (" + getResources().getString(getResources().getIdentifier("note_position_" + staffPosition, "string", activity.getApplicationContext().getPackageName())) + ")";
                                }

                                addStatisticsItem(itemName,
                                                  noteStatistics.get(key));

                                // Separators go between items only, with none after the last.
                                if (i < noteStatisticsKeys.length - 1) {
                                    addSeparator(false);
                                }
                            }

                            // The newly inflated rows are switched to the graph now shown before
                            // the list becomes visible.
                            updateDetailsVisibility(currentVisibleGraph);

                            detailsItemsLayout.setVisibility(View.VISIBLE);

                            loadingLayout.setVisibility(View.GONE);
                            loadingCircle.setVisibility(View.GONE);
                            
                        }

                    });
                }
            }
            catch (IllegalStateException e) {
                // An IllegalStateException from the queries is reported by this toast, and nothing
                // is posted to the main thread in that case.
                DialogUtils.showToast(R.string.statistics_query_error);
                Q.b(e);
            }
        }

    }

    /**
     * bold picks the item separator layout; the only call here passes false.
     */
    private void addSeparator(boolean bold) {
        detailsItemsLayout.addView(layoutInflater.inflate((bold) ? R.layout.statistics_separator_item : R.layout.statistics_separator,
                                                          detailsItemsLayout,
                                                           false));
    }

    /**
     * Inflates one details row from a note map: percentage rounded to a whole number,
     * averageResponseTime divided by 1000 and shown with three decimals and an s, and correct over
     * total. Example: 87.6, 1234 and 7 of 8 show as 88%, 1.234s and 7/8. String.format uses the
     * default locale, so the decimal separator follows it. The return value is always false.
     */
    private boolean addStatisticsItem(String name,
                                   HashMap<String, Object> data) {

        // Inflated with the parent for layout params but not attached; addView below attaches it.
        View statisticsItem = layoutInflater.inflate(R.layout.statistics_item,
                                                     detailsItemsLayout,
                                                     false);

        ((TextView) statisticsItem.findViewById(R.id.name)).setText(DialogUtils.getTextFormatter().format(name, false));

        ((TextView) statisticsItem.findViewById(R.id.value_percentage)).setText(Math.round((float) data.get("percentageOfCorrectQuestions")) + "%");
        ((TextView) statisticsItem.findViewById(R.id.value_average_response_time)).setText(String.format("%.3f", ((double) (int) data.get("averageResponseTime")) / 1000d) + "s");
        ((TextView) statisticsItem.findViewById(R.id.value_numbers)).setText(data.get("numberOfCorrectQuestions") + "/" + data.get("numberOfQuestions"));

        detailsItemsLayout.addView(statisticsItem);

        return false;
    }

    /**
     * Adds one series per graph from summary rows 1 onward, row 0 being the overall total. A row
     * without questions becomes -1, or a pair of -1, so each graph keeps one point per row. The
     * maximums of graphs 2 and 3 are only raised, never lowered.
     */
    private void populateGraphs(int graphColor, int numberOfQuestions, ArrayList summaryRows) {

        if (!((StatisticsFragment) this).F()) {
            return;
        }

        // The second parameter is used as a string resource id for the label; the only caller
        // passes 0, which gives an empty label.
        String label = (numberOfQuestions > 0) ? ((StatisticsFragment) this).getResources().getString(numberOfQuestions) : "";

        ArrayList<Float> data = new ArrayList<Float>();
        if (summaryRows != null) {
            // Graph 1 gets the correct percentage of each row.
            for (int i = 1; i < summaryRows.size(); i++) {
                if (((Integer) ((HashMap) summaryRows.get(i)).get("numberOfQuestions")) > 0) {
                    data.add((Float) ((HashMap) summaryRows.get(i)).get("percentageOfCorrectQuestions"));
                } else {
                    data.add((float) -1);
                }
            }
        }
        ((StatisticsFragment) this).lineGraph1.addLineSeries(graphColor, label, data);

        data = new ArrayList<Float>();
        if (summaryRows != null) {
            for (int i = 1; i < summaryRows.size(); i++) {
                if (((Integer) ((HashMap) summaryRows.get(i)).get("numberOfQuestions")) > 0) {
                    // Example: 2345 becomes 2.345, rounded up to 3; since 3 is above the default
                    // 1, the axis becomes 0 to 3s with max(3, 4) = 4 lines.
                    float averageResponseTime = (float) ((int) ((HashMap) summaryRows.get(i)).get("averageResponseTime")) / 1000f;
                    data.add(averageResponseTime);

                    float roundedAverageResponseTime = (float) Math.ceil((double) averageResponseTime);
                    if (roundedAverageResponseTime > ((StatisticsFragment) this).lineGraph2.getMaximumValue()) {
                        ((StatisticsFragment) this).lineGraph2.setMaximum(roundedAverageResponseTime, "" + (int) roundedAverageResponseTime + "s");
                        ((StatisticsFragment) this).lineGraph2.setNumberOfYAxisLines(Math.max(3, (int) roundedAverageResponseTime + 1));
                    }
                } else {
                    data.add((float) -1);
                }
            }
        }
        ((StatisticsFragment) this).lineGraph2.addLineSeries(graphColor, label, data);

        ArrayList<Pair<Float, Float>> fractions = new ArrayList<Pair<Float, Float>>();
        if (summaryRows != null) {
            for (int i = 1; i < summaryRows.size(); i++) {
                if (((Integer) ((HashMap) summaryRows.get(i)).get("numberOfQuestions")) > 0) {
                    fractions.add(Pair.create((float) ((Integer) ((HashMap) summaryRows.get(i)).get("numberOfCorrectQuestions")).intValue(),
                                              (float) ((Integer) ((HashMap) summaryRows.get(i)).get("numberOfQuestions")).intValue()));

                    // The scale follows the question count of the row just added. Example: 23
                    // questions give ceil(2.3) * 10 = 30, while counts up to 5 keep a maximum of
                    // 5.
                    float max = 5;
                    if ((float) fractions.get(fractions.size() - 1).second > 5) {
                        max = (float) Math.ceil(((float) fractions.get(fractions.size() - 1).second) / 10f) * 10;
                    }
                    int intMax = (int) max;
                    // Only a larger maximum is applied; the first divisor from 9 down to 5 that
                    // divides it sets the line count. For 30 that is 6, giving 7 lines; for 20 it
                    // is 5, giving 6; for 70 it is 7, giving 8.
                    if (max > ((StatisticsFragment) this).lineGraph3.getMaximumValue()) {
                        ((StatisticsFragment) this).lineGraph3.setMaximum((float) max, "" + intMax);
                        int foundDivisor = 10;
                        for (int j = 9; j >= 5; j--) {
                            if (intMax % j == 0) {
                                foundDivisor = j;
                                break;
                            }
                        }
                        ((StatisticsFragment) this).lineGraph3.setNumberOfYAxisLines(foundDivisor + 1);
                    }
                } else {
                    // Rows without questions become (-1, -1) so bar positions line up with the
                    // other graphs.
                    fractions.add(Pair.create((float) -1, (float) -1));
                }
            }
        }
        ((StatisticsFragment) this).lineGraph3.addBarSeries(graphColor, label, fractions);

    }

    /**
     * First of the two chained dialogs: it opens on the stored from date, or on today when any
     * part is unset, saves the picked date to the fields and preferences, and then opens the to
     * dialog; nothing reloads at this step.
     */
    public final void showFromDatePicker() {

        // GregorianCalendar starts at the current date and time.
        Calendar defaultDate = new GregorianCalendar();
        if (customYear1 != -1 && customMonth1 != -1 && customDay1 != -1) {
            defaultDate.set(customYear1, customMonth1, customDay1);
        }

        g_2 datePickerDialog = g_2.a(new g_2.b_2() {

            @Override
            public void a(g_2 view, int year, int month, int day) {

                // The start is saved before the to dialog opens, so cancelling the second dialog
                // keeps the new start while the period stays as it was.
                customYear1 = year;
                customMonth1 = month;
                customDay1 = day;

                App.setPreference("statistics_customPeriod_year1", customYear1);
                App.setPreference("statistics_customPeriod_month1", customMonth1);
                App.setPreference("statistics_customPeriod_day1", customDay1);

                showToDatePicker();

            }
        },
                                                                             defaultDate.get(Calendar.YEAR),
                                                                             defaultDate.get(Calendar.MONTH),
                                                                             defaultDate.get(Calendar.DAY_OF_MONTH));


        datePickerDialog.j(appConfig.settings.theme == 1);

        datePickerDialog.b(getResources().getString(R.string.statistics_custom_period_dialog_from_title));

        // If we cancel the date picker without
        // selecting a date, revert the period spinner to the previously selected option
        datePickerDialog.a(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The position set here maps back to the period still in force, so the period
                // listener treats it as unchanged.
                StatisticsFragment.this.periodSpinner.setSelection(StatisticsFragment.this.statisticsPeriod - StatisticsFragment.periodWeek);
            }
        });

        n fm = s();
        // Mark the dialog as shown before adding and committing it
        datePickerDialog.fa = false;
        datePickerDialog.ga = true;

        B ft = fm.a();

        ft.a(datePickerDialog, "FromDatePicker");
        ft.a();
    }

    /**
     * Second dialog, reading the from date fields that the from dialog's callback sets just before
     * calling it. Its callback is the only place that switches statisticsPeriod to periodCustom;
     * it also saves the end date, shows the custom rows and reloads.
     */
    public final void showToDatePicker() {

        // Both dates go onto one Calendar from getInstance, so they share the current time of day
        // and the comparison below depends on the dates only.
        Calendar fromDate = Calendar.getInstance();
        fromDate.set(customYear1, customMonth1, customDay1);

        long minMillis = fromDate.getTimeInMillis();

        if (customYear2 != -1 && customMonth2 != -1 && customDay2 != -1) {
            fromDate.set(customYear2, customMonth2, customDay2);
        }

        // The end date defaults to one week after the start date if it is not later
        long nowMillis = fromDate.getTimeInMillis();
        // Example: with a from date on the 10th and no stored end, or an end on or before the
        // 10th, the dialog opens on the 17th.
        if (nowMillis <= minMillis) {
            fromDate.set(customYear1, customMonth1, customDay1);
            fromDate.add(Calendar.WEEK_OF_YEAR, 1);
        }

        g_2 datePickerDialog = g_2.a(new g_2.b_2() {

            @Override
            public void a(g_2 view, int year, int month, int day) {

                // Only a picked end date makes the custom period take effect, and it is saved at
                // once like the other choices.
                statisticsPeriod = StatisticsFragment.periodCustom;
                App.setPreference("statistics_period", statisticsPeriod);

                customYear2 = year;
                customMonth2 = month;
                customDay2 = day;

                App.setPreference("statistics_customPeriod_year2", customYear2);
                App.setPreference("statistics_customPeriod_month2", customMonth2);
                App.setPreference("statistics_customPeriod_day2", customDay2);

                updateCustomPeriodTexts();

                if (customFromLayout.getVisibility() != View.VISIBLE) {
                    customFromLayout.setVisibility(View.VISIBLE);
                    customToLayout.setVisibility(View.VISIBLE);
                }

                // Texts and rows are updated first; the reload then uses the new range.
                resetStatisticsView();

            }
        },
                                                                             fromDate.get(Calendar.YEAR),
                                                                             fromDate.get(Calendar.MONTH),
                                                                             fromDate.get(Calendar.DAY_OF_MONTH));


        datePickerDialog.j(appConfig.settings.theme == 1);

        datePickerDialog.b(getResources().getString(R.string.statistics_custom_period_dialog_to_title));

        // If we cancel the date picker without
        // selecting a date, revert the period spinner to the previously selected option
        datePickerDialog.a(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                StatisticsFragment.this.periodSpinner.setSelection(StatisticsFragment.this.statisticsPeriod - StatisticsFragment.periodWeek);
            }
        });


        n fm = s();
        // Mark the dialog as shown before adding and committing it
        datePickerDialog.fa = false;
        datePickerDialog.ga = true;

        B ft = fm.a();
        ft.a(datePickerDialog, "ToDatePicker");
        ft.a();

    }

    /**
     * Writes both dates in the locale's medium date format, or blanks both when any of the six
     * parts is -1, so a half-set range never shows one end alone.
     */
    public final void updateCustomPeriodTexts () {

        if (customYear1 == -1 ||
            customMonth1 == -1 ||
            customDay1 == -1 ||
            customYear2 == -1 ||
            customMonth2 == -1 ||
            customDay2 == -1) {
            customFromText.setText("");
            customToText.setText("");
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // One Calendar serves both dates; setting year, month and day each time is enough because
        // only the date is formatted.
        calendar.set(customYear1, customMonth1, customDay1);
        customFromText.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));

        calendar.set(customYear2, customMonth2, customDay2);
        customToText.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));
    }

    /**
     * Confirm if the user wants to export the database to external storage.
     */
    public void confirmExport() {
        // Without write permission this only requests it, with code 5680, and returns without
        // showing the dialog.
        if (b.h.b.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {
            activity.requestStoragePermission(5680);
        }
        else {
            DialogUtils.showDialog(activity,
                                        R.string.statistics_export_title,
                                        R.string.statistics_export_text,
                                        R.string.statistics_export_button,
                                        R.string.dialog_cancel,
                                        0,
                                        new h_2.j() {
                                            // Confirming starts the export on a new thread;
                                            // cancelling passes no callback.
                                            @Override
                                            public void a(h_2 dialog, b_2 which) {
                                                (new ExportDatabaseThread()).start();
                                            }
                                        },
                                        null);
        }
    }

    /**
     * Asks confirmation for importing the statistics database from external storage.
     */
    public void confirmImport() {
        // Same permission check as export, requesting with code 5679 instead.
        if (b.h.b.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {
            activity.requestStoragePermission(5679);
        }
        else {
            DialogUtils.showDialog(activity,
                                        R.string.statistics_import_title,
                                        R.string.statistics_import_text,
                                        R.string.statistics_import_button,
                                        R.string.dialog_cancel,
                                        0,
                                        new h_2.j() {
                                            @Override
                                            public void a(h_2 dialog, b_2 which) {
                                                // The chooser accepts any MIME type; the chosen file
                                                // comes back to onActivityResult under
                                                // importRequestCode.
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("*/*");

                                                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.statistics_import_chooser_title)), StatisticsFragment.importRequestCode);
                                            }
                                        },
                                        null);
        }
    }

    /**
     * Imports from the given path on its own thread, reports the outcome with a toast, then asks
     * the statistics screen on the main thread to reload.
     */
    class ImportDatabaseThread extends Thread {
        public String databasePath;

        public ImportDatabaseThread(String databasePath) {
            this.databasePath = databasePath;
        }

        @Override
        public void run() {
            if (DatabaseManager.getInstance(activity).importDatabase(databasePath, activity)) {
                DialogUtils.showToast(R.string.statistics_import_success);
            }
            else {
                DialogUtils.showToast(R.string.statistics_import_error);
            }

            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The reload goes through the activity's current fragment rather than this
                    // instance, and only when that fragment is a StatisticsFragment; otherwise
                    // nothing reloads.
                    MainActivity mainActivity = App.instance.getMainActivity();
                    if (mainActivity != null) {
                        Fragment currentFragment = mainActivity.currentFragment;
                        if (currentFragment != null && currentFragment instanceof StatisticsFragment && currentFragment.F()) {
                            ((StatisticsFragment) currentFragment).resetStatisticsView();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the import request is handled, and a null Intent ends it.
        if (requestCode == importRequestCode) {
            if (data == null) {
                return;
            }

            // Example: a last segment of primary:Download/stats.db becomes Download/stats.db; with
            // no colon, indexOf gives -1 and the whole segment is kept.
            String databasePath = data.getData().getLastPathSegment();
            databasePath = databasePath.substring(databasePath.indexOf(":") + 1);

            (new ImportDatabaseThread(databasePath)).start();
        }
    }

    /**
     * Writes a copy into the public Downloads directory on its own thread, then toasts success or
     * failure. The name carries the date and time to the second as yyyyMMdd-HHmmss, so exports
     * made in different seconds get different names.
     */
    class ExportDatabaseThread extends Thread {
        @Override
        public void run() {
            // One Calendar feeds both format calls, so the date and time parts come from the same
            // moment.
            Calendar calendar = Calendar.getInstance();
            String dbPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/CompleteMusicReadingTrainerStatistics-" +
                                                                            new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()) +
                                                                            "-" +
                                                                            new SimpleDateFormat("HHmmss").format(calendar.getTime()) +
                                                                            ".db";

            if (DatabaseManager.getInstance(activity).exportDatabase(dbPath, activity)) {
                DialogUtils.showToast(R.string.statistics_export_success);
            }
            else {
                DialogUtils.showToast(R.string.statistics_export_error);
            }
        }
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();

        // The activity's menu is refreshed each time this screen is shown, after the base class
        // has run.
        activity.updateMenu();
    }



}
