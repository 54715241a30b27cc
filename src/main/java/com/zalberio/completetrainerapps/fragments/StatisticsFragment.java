/*
 * Shows stored training statistics as a table of summary rows and three switchable graphs,
 * filtered by a statistics type and a time period chosen in two spinners whose choices persist as
 * App preferences. onCreateView binds the views, restores the filters and the visible graph, then
 * calls reloadStatistics, which resets the rows, graphs and scales and posts follow-up work.
 * loadDataTask turns the period into millisecond bounds, queries StatsDatabase and stores the
 * results in statisticsList and summaryStatistics; populateGraphs and addResultRow turn such data
 * into graph series and rows. The custom period lives in six date fields where -1 means unset. The
 * export and import menu items pass through a write probe of the Downloads folder before calling
 * c2_2.i, and ExportDatabaseThread and ImportDatabaseThread copy the database file out or import
 * one from a Uri, reporting through q0_2.f.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.G_2;
import androidx.fragment.app.m_2;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.widget.LineGraphView;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import database.StatsDatabase;
import datepicker.DateSelectionDialog;
import helpers.ImageLoader;
import helpers.ResourceUtils;
import logging.AppLogger;
import logging.ErrorLogger;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import permissions.PermissionUtils;
import utils.ViewUtils;

/**
 * A {@link BaseFragment} subclass showing statistics.
 */
public class StatisticsFragment extends BaseFragment {
	/**
	 * Filled by loadDataTask from StatsDatabase.getStatistics for the current type and bounds;
	 * summaryStatistics below comes from the matching summary query with the same bounds.
	 */
	public ArrayList statisticsList;
	public HashMap summaryStatistics;

	/**
	 * Statistics type code; the spinner offers 2, 4, 8, 9, 6, 7 and 3 in that order, and the value
	 * persists under statistics_type.
	 */
	public int statisticsType = 2;
	/**
	 * Period code equal to periodSpinner position plus one: 1 to 5 are rolling ranges resolved in
	 * loadDataTask, 7 is the custom range, and 6 passes -1 bounds to the database.
	 */
	public int statisticsPeriod = 1;

	public int resultRowStyleId;

	public FrameLayout progressContainer;
	public MaterialProgressBar progressBar;
	public Spinner statisticsTypeSpinner;
	public Spinner periodSpinner;
	public LinearLayout customFromLayout;
	public LinearLayout customToLayout;
	public TextView customFromLabel;
	public TextView customToLabel;
	public TextView statisticsTypeLabel;
	public TextView graphTitle;
	public LineGraphView percentageGraph;
	public LineGraphView responseTimeGraph;
	public LineGraphView questionCountGraph;
	public TextView noDataLabel;
	public LinearLayout resultsContainer;

	/**
	 * Custom range start and end as Calendar year, zero-based month and day, loaded from
	 * preferences; -1 in any field marks that date unset, and loadDataTask and
	 * updateCustomPeriodLabels need all six set.
	 */
	public int customPeriodYear1;
	public int customPeriodMonth1;
	public int customPeriodDay1;
	public int customPeriodYear2;
	public int customPeriodMonth2;
	public int customPeriodDay2;

	/**
	 * False until the first reloadStatistics call and again after a failed load; reloadStatistics
	 * starts FragmentRunnable code 1 in the background only when this is already true.
	 */
	public boolean hasLoaded = false;

	/**
	 * Graph shown: 1 percentage, 2 response time, 3 question count; saved across recreation under
	 * currentVisibleGraph.
	 */
	public int visibleGraph = 1;

	public final m_2 permissionRequestLauncher = (m_2) S(new G_2(2), new FragmentCallback(this, 1));

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		resultRowStyleId = ViewUtils.getThemeAttribute(R.attr.resultRowStyle, activity);

		rootView = inflateLayout(R.layout.statistics_layout, R.layout.standard_action_bar, container);

		// Progress
		progressContainer = (FrameLayout) rootView.findViewById(R.id.statistics_progress_container);
		progressBar = (MaterialProgressBar) rootView.findViewById(R.id.statistics_progress);

		// Filters
		statisticsTypeLabel = rootView.findViewById(R.id.statistics_type_label);
		graphTitle = rootView.findViewById(R.id.statistics_graph_title);
		noDataLabel = rootView.findViewById(R.id.statistics_empty_label);

		// Summary results
		resultsContainer = rootView.findViewById(R.id.statistics_results_container);
		// The parent of resultsContainer is capped at the smaller of the screen width and
		// statisticsFragment_width; the cast requires that parent to carry FrameLayout params.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ViewGroup) resultsContainer.getParent()).getLayoutParams();
		layoutParams.width = Math.min(activity.screenInfo.getWidth(), getResources().getDimensionPixelSize(R.dimen.statisticsFragment_width));
		((ViewGroup) resultsContainer.getParent()).setLayoutParams(layoutParams);

		ImageView backgroundImageView = rootView.findViewById(R.id.page_background);
		ImageLoader.loadAsset("drill_results_background.png", backgroundImageView);
		int originalBackgroundColor = ViewUtils.getThemeAttribute(R.attr.originalBackgroundColor, activity);
		// A zero theme value leaves the asset's own colors unchanged.
		if(originalBackgroundColor != 0) {
			ViewUtils.applyColor(backgroundImageView, originalBackgroundColor);
		}
		// On large screens the background image takes the fixed width
		// resultsFragment_backgroundImage_OneFourthWidth instead of its layout width.
		if(activity.screenInfo.isLargeScreen()) {
			RelativeLayout.LayoutParams backgroundImageViewLayoutParams = (RelativeLayout.LayoutParams) backgroundImageView.getLayoutParams();
			backgroundImageViewLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.resultsFragment_backgroundImage_OneFourthWidth);
			backgroundImageView.setLayoutParams(backgroundImageViewLayoutParams);
		}

		// Graph
		View.OnClickListener onGraphClick = new FragmentClickListener(this, 0);
		percentageGraph = (LineGraphView) rootView.findViewById(R.id.percentage_graph);
		percentageGraph.setOnClickListener(onGraphClick);
		responseTimeGraph = (LineGraphView) rootView.findViewById(R.id.response_time_graph);
		responseTimeGraph.setOnClickListener(onGraphClick);
		questionCountGraph = (LineGraphView) rootView.findViewById(R.id.question_count_graph);
		questionCountGraph.setOnClickListener(onGraphClick);
		percentageGraph.setHideLabels(true);
		responseTimeGraph.setHideLabels(true);
		questionCountGraph.setHideLabels(true);

		// Select the statistics type to show
		statisticsTypeSpinner = (Spinner) rootView.findViewById(R.id.statistics_type_spinner);
		// The order items are added here defines the position-to-type mapping; both switches below
		// must follow the same order, with position 0 being type 2.
		ArrayList<CharSequence> internalItems = new ArrayList<CharSequence>();
		Resources resources = getResources();
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 2)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 4)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 8)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 9)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 6)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 7)));
		internalItems.add(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(resources, 3)));
		ArrayAdapter<CharSequence> statisticsTypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.myspinner_text_view, internalItems);
		statisticsTypeAdapter.setDropDownViewResource(R.layout.myspinner_dropdown_text_view);
		statisticsTypeSpinner.setAdapter(statisticsTypeAdapter);
		statisticsType = App.getIntPreference("statistics_type", 2);
		int statisticsTypeSpinnerSelection = 0;
		// Any stored value not listed selects position 0; e.g. a stored 9 selects position 3.
		switch (statisticsType) {
			case 4:
				statisticsTypeSpinnerSelection = 1;
				break;
			case 8:
				statisticsTypeSpinnerSelection = 2;
				break;
			case 9:
				statisticsTypeSpinnerSelection = 3;
				break;
			case 6:
				statisticsTypeSpinnerSelection = 4;
				break;
			case 7:
				statisticsTypeSpinnerSelection = 5;
				break;
			case 3:
				statisticsTypeSpinnerSelection = 6;
				break;
		}
		// The selection is set before the listener is attached.
		statisticsTypeSpinner.setSelection(statisticsTypeSpinnerSelection);
		statisticsTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
					default:
						newStatisticsType = 2;
						break;
				}
				// The equality check keeps a report of the already selected item, such as the one
				// a Spinner sends after its first layout, from reloading and rewriting the
				// preference.
				if (newStatisticsType != statisticsType) {
					statisticsType = newStatisticsType;
					reloadStatistics();
					App.putIntPreference("statistics_type", statisticsType);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing
			}
		});

		// Select a period
		periodSpinner = (Spinner) rootView.findViewById(R.id.period_spinner);
		ArrayAdapter<CharSequence> periodAdapter = ArrayAdapter.createFromResource(activity, R.array.statistics_period_array, R.layout.myspinner_text_view);
		periodAdapter.setDropDownViewResource(R.layout.myspinner_dropdown_text_view);
		periodSpinner.setAdapter(periodAdapter);
		// A missing preference yields -1, and any value below 1 becomes period 1, so the position
		// period - 1 is never negative; statistics_period_array must list periods in code order 1
		// to 7.
		statisticsPeriod = App.getIntPreference("statistics_period", -1);
		if (statisticsPeriod < 1) {
			statisticsPeriod = 1;
		}
		periodSpinner.setSelection(statisticsPeriod - 1);
		periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int newStatisticsPeriod = position + 1;
				if (newStatisticsPeriod != statisticsPeriod) {
					// Choosing the custom range only opens the start-date picker;
					// statisticsPeriod, the reload and the preference are not touched here.
					if (newStatisticsPeriod == 7) {
						showFromDatePicker();
					} else {
						statisticsPeriod = newStatisticsPeriod;
						// Leaving a visible custom range hides both date rows, since the new
						// period in this branch is never 7.
						if (customFromLayout.getVisibility() == View.VISIBLE) {
							customFromLayout.setVisibility(statisticsPeriod == 7 ? View.VISIBLE : View.GONE);
							customToLayout.setVisibility(statisticsPeriod == 7 ? View.VISIBLE : View.GONE);
						}
						reloadStatistics();
						App.putIntPreference("statistics_period", statisticsPeriod);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing
			}
		});

		// Custom date range
		customFromLayout = (LinearLayout) rootView.findViewById(R.id.statistics_custom_from_layout);
		customToLayout = (LinearLayout) rootView.findViewById(R.id.statistics_custom_to_layout);
		customFromLabel = (TextView) rootView.findViewById(R.id.statistics_custom_from);
		customToLabel = (TextView) rootView.findViewById(R.id.statistics_custom_to);

		customFromLayout.setVisibility(statisticsPeriod == 7 ? View.VISIBLE : View.GONE);
		customToLayout.setVisibility(statisticsPeriod == 7 ? View.VISIBLE : View.GONE);

		// The start and end rows get listener codes 1 and 2.
		customFromLayout.setOnClickListener(new FragmentClickListener(this, 1));

		customToLayout.setOnClickListener(new FragmentClickListener(this, 2));

		customPeriodYear1 = App.getIntPreference("statistics_customPeriod_year1", -1);
		customPeriodMonth1 = App.getIntPreference("statistics_customPeriod_month1", -1);
		customPeriodDay1 = App.getIntPreference("statistics_customPeriod_day1", -1);
		customPeriodYear2 = App.getIntPreference("statistics_customPeriod_year2", -1);
		customPeriodMonth2 = App.getIntPreference("statistics_customPeriod_month2", -1);
		customPeriodDay2 = App.getIntPreference("statistics_customPeriod_day2", -1);
		updateCustomPeriodLabels();

		// Only a recreated fragment restores the graph; a fresh one keeps visibleGraph 1.
		if (savedInstanceState != null) {
			visibleGraph = savedInstanceState.getInt("currentVisibleGraph");
		}
		updateVisibleGraph();

		// On a new instance hasLoaded is still false, so this first call skips the background
		// FragmentRunnable code 1 step.
		reloadStatistics();

		return rootView;
	}

	@Override
	public final boolean isAboutScreen() {
		return true;
	}

	@Override
	public final boolean isVisibleOption(int id) {
		// Only the export and import database menu entries are offered on this screen.
		return (id == R.id.export_db || id == R.id.import_db);
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.export_db) {
			showExportDialog();
			return true;
		}

		if (item.getItemId() == R.id.import_db) {
			showImportDialog();
			return true;
		}

		return false;
	}

	@Override
	public final boolean canRefresh() {
		return false;
	}

	@Override
	public final void K() {
		// Stops the background animation that L starts, before handing over to the superclass.
		rootView.findViewById(R.id.page_background).clearAnimation();
		super.K();
	}

	@Override
	public final void L() {
		// Restarts page_background_animation on the background image each time L runs.
		Animation animatedBackgroundAnimation = AnimationUtils.loadAnimation(activity, R.anim.page_background_animation);
		View view = rootView.findViewById(R.id.page_background);
		view.startAnimation(animatedBackgroundAnimation);
		super.L();
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("currentVisibleGraph", visibleGraph);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Creates and deletes a file named test in the public Downloads folder; an IOException is
	 * taken as lacking access, so WRITE_EXTERNAL_STORAGE is requested with the caller's request
	 * code and false tells the caller to stop.
	 */
	public final boolean hasStoragePermission(int requestCode) {
		// Probes write access to the Downloads folder
		try {
			File fd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/test");
			fd.createNewFile();
			fd.delete();
		} catch (IOException e) {
			PermissionUtils.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
			return false;
		}
		return true;
	}

	/**
	 * Inflates one row without attaching it, fills it from the map, then appends it to
	 * resultsContainer. percentageOfCorrectQuestions must be a Float and averageResponseTime an
	 * Integer in milliseconds; a missing key fails on unboxing.
	 */
	public static void addResultRow(StatisticsFragment statisticsFragment, String title, HashMap data) {
		View rowView = statisticsFragment.layoutInflater.inflate(R.layout.results_row_layout, statisticsFragment.resultsContainer, false);

		((TextView) rowView.findViewById(R.id.results_row_label)).setText(ResourceUtils.getInstance().getLabel(title, false));
		((TextView) rowView.findViewById(R.id.results_row_percentage)).setText(Math.round((Float) data.get("percentageOfCorrectQuestions")) + "%");
		// Milliseconds become seconds with three decimals in the app locale, e.g. 1234 gives
		// 1.234s; the percentage above rounds half up, so 66.5 shows 67%.
		String formattedTime = String.format(App.instance.locale, "%.3f", (double) ((int) data.get("averageResponseTime")) / 1000.0);
		((TextView) rowView.findViewById(R.id.results_row_time)).setText(formattedTime + "s");
		((TextView) rowView.findViewById(R.id.results_row_questions)).setText(data.get("numberOfCorrectQuestions") + "/" + data.get("numberOfQuestions"));
		statisticsFragment.resultsContainer.addView(rowView);
	}

	/**
	 * Each row's children 1, 2 and 3 are shown one at a time for graph 1, 2 or 3; child 0 and
	 * non-ViewGroup children are left alone, and any other graph value hides all three.
	 */
	public final void showLegendForGraph(int graph) {
		for (int i = 0; i < resultsContainer.getChildCount(); i++) {
			View view = resultsContainer.getChildAt(i);
			if (view instanceof ViewGroup) {
				ViewGroup row = (ViewGroup) view;
				row.getChildAt(1).setVisibility(graph == 1 ? View.VISIBLE : View.GONE);
				row.getChildAt(2).setVisibility(graph == 2 ? View.VISIBLE : View.GONE);
				row.getChildAt(3).setVisibility(graph == 3 ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * Appends one series per call to each graph, reading statisticsList from index 1, so entry 0
	 * is never plotted. Entries without questions add -1 or a (-1, -1) pair to keep positions
	 * aligned across graphs. Axis maxima are only raised, so several series share the largest
	 * scale until reloadStatistics resets it. Nothing is added when y() is false.
	 */
	public static void populateGraphs(StatisticsFragment statisticsFragment, int seriesColor, ArrayList statisticsList) {
		if(!statisticsFragment.y()) {
			return;
		}

		ArrayList<Float> percentages = new ArrayList<Float>();
		if (statisticsList != null) {
			for (int i = 1; i < statisticsList.size(); i++) {
				if ((Integer) ((HashMap) statisticsList.get(i)).get("numberOfQuestions") > 0) {
					percentages.add((Float) ((HashMap) statisticsList.get(i)).get("percentageOfCorrectQuestions"));
				} else {
					percentages.add(-1f);
				}
			}
		}
		statisticsFragment.percentageGraph.addSeries(seriesColor, "", percentages);

		ArrayList<Float> times = new ArrayList<Float>();
		if (statisticsList != null) {
			for (int i = 1; i < statisticsList.size(); i++) {
				if ((Integer) ((HashMap) statisticsList.get(i)).get("numberOfQuestions") > 0) {
					// Milliseconds become seconds and the axis top is their ceiling, e.g. 2300 ms
					// gives 2.3, a top of 3 labelled 3s and max(3, 4) = 4 lines.
					float times_i = (float) ((int) ((HashMap) statisticsList.get(i)).get("averageResponseTime")) / 1000f;
					times.add(times_i);
					float maximumValue = (float) Math.ceil(times_i);
					if (maximumValue > statisticsFragment.responseTimeGraph.getMaximumValue()) {
						statisticsFragment.responseTimeGraph.setMaximumValue(maximumValue, (int) maximumValue + "s");
						statisticsFragment.responseTimeGraph.setNumberOfYAxisLines(Math.max(3, (int) maximumValue + 1));
					}
				} else {
					times.add(-1f);
				}
			}
		}
		statisticsFragment.responseTimeGraph.addSeries(seriesColor, "", times);

		ArrayList<Pair<Float, Float>> pairs = new ArrayList<Pair<Float, Float>>();
		if (statisticsList != null) {
			for (int i = 1; i < statisticsList.size(); i++) {
				if ((Integer) ((HashMap) statisticsList.get(i)).get("numberOfQuestions") > 0) {
					Pair<Float, Float> pair = Pair.create(
							(float) (Integer) ((HashMap) statisticsList.get(i)).get("numberOfCorrectQuestions"),
							(float) (Integer) ((HashMap) statisticsList.get(i)).get("numberOfQuestions")
					);
					pairs.add(pair);
					// Counts up to 5 keep the top at 5; larger ones round up to a multiple of 10,
					// e.g. 23 questions gives ceil(2.3) * 10 = 30.
					float maximumValue = 5f;
					if (pair.second > 5f) {
						maximumValue = (float) Math.ceil(pair.second / 10) * 10;
					}
					if (maximumValue > statisticsFragment.questionCountGraph.getMaximumValue()) {
						statisticsFragment.questionCountGraph.setMaximumValue(maximumValue, (int) maximumValue + "");
						// Takes the largest divisor of the top from 9 down to 5 as the interval
						// count, plus one for lines: 30 gives 6 intervals and 7 lines, 70 gives 8
						// lines, and 5 gives 6 lines as in reloadStatistics.
						int numberOfLines = 10;
						for(int j=9; j>=5; j--) {
							if((int) maximumValue % j == 0) {
								numberOfLines = j;
								break;
							}
						}
						statisticsFragment.questionCountGraph.setNumberOfYAxisLines(numberOfLines + 1);
					}
				} else {
					pairs.add(Pair.create(-1f, -1f));
				}
			}
		}
		LineGraphView questionCountGraph = statisticsFragment.questionCountGraph;
		// The pair series is written straight into the graph's fields: the color and empty title
		// go into the next slot, pairSeries gets the counts, and valueSeries gets null so that its
		// size, used as the slot index, advances. Once four series exist, further calls add
		// nothing here.
		questionCountGraph.setIsBars(true);
		// The graph holds at most 4 series
		if (questionCountGraph.valueSeries.size() < 4) {
			int seriesIndex = questionCountGraph.valueSeries.size();
			questionCountGraph.seriesColors[seriesIndex] = seriesColor;
			questionCountGraph.seriesTitles[seriesIndex] = "";
			questionCountGraph.pairSeries.add(pairs);
			questionCountGraph.valueSeries.add(null);
			questionCountGraph.needsLayout = true;
			questionCountGraph.invalidate();
		}
	}

	public final void showExportDialog() {
		// Without write access only the permission request, with code 5680, is made and c2_2.i is
		// not called; import below does the same with 5679.
		if(!hasStoragePermission(5680)) {
			return;
		}

		// FragmentCallback code 0 is passed to c2_2.i with the export title, message and button
		// strings.
		c2_2.i(activity, R.string.database_export_title, R.string.database_export_message, R.string.export_db, new FragmentCallback(this, 0), null);
	}

	public final void showImportDialog() {
		if(!hasStoragePermission(5679)) {
			return;
		}
		c2_2.i(activity, R.string.database_import_title, R.string.database_import_message, R.string.import_button_title, new FragmentCallback(this, 3), null);
	}

	/**
	 * Opens DateSelectionDialog on the stored start date when all three parts are set, otherwise
	 * on today; it receives FragmentCallback code 4 and, as cancel listener,
	 * FragmentCancelListener code 1.
	 */
	public final void showFromDatePicker() {
		Calendar calendar = new GregorianCalendar();
		if (customPeriodYear1 != -1 && customPeriodMonth1 != -1 && customPeriodDay1 != -1) {
			calendar.set(customPeriodYear1, customPeriodMonth1, customPeriodDay1);
		}
		DateSelectionDialog dialog = DateSelectionDialog.newInstance(
				new FragmentCallback(this, 4),
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)
		);
		dialog.accentColor = app.getAccentColor();
		// accentColorSet is raised together with accentColor.
		dialog.accentColorSet = true;
		dialog.title = getResources().getString(R.string.custom_range_first_day);
		dialog.onCancelListener = new FragmentCancelListener(this, 1);
		dialog.show(t(), "FromDatePicker");
	}

	/**
	 * Both labels show MEDIUM dates in the default locale only when all six custom fields are set;
	 * otherwise both are cleared, even if one date is complete. One Calendar is reused, its second
	 * set replacing the first date after that date is formatted.
	 */
	public final void updateCustomPeriodLabels() {
		if (customPeriodYear1 != -1 && customPeriodMonth1 != -1 && customPeriodDay1 != -1 &&
			customPeriodYear2 != -1 && customPeriodMonth2 != -1 && customPeriodDay2 != -1
		) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(customPeriodYear1, customPeriodMonth1, customPeriodDay1);
			customFromLabel.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));
			calendar.set(customPeriodYear2, customPeriodMonth2, customPeriodDay2);
			customToLabel.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));
		} else {
			customFromLabel.setText("");
			customToLabel.setText("");
		}
	}

	/**
	 * Shows exactly one graph and its title for visibleGraph 1 to 3, then syncs the row columns;
	 * other values leave the graphs as they are.
	 */
	public final void updateVisibleGraph() {
		if (visibleGraph == 1) {
			percentageGraph.setVisibility(View.VISIBLE);
			responseTimeGraph.setVisibility(View.GONE);
			questionCountGraph.setVisibility(View.GONE);
			graphTitle.setText(getResources().getString(R.string.percentage));
		} else if (visibleGraph == 2) {
			percentageGraph.setVisibility(View.GONE);
			responseTimeGraph.setVisibility(View.VISIBLE);
			questionCountGraph.setVisibility(View.GONE);
			graphTitle.setText(getResources().getString(R.string.response_time));
		} else if (visibleGraph == 3) {
			percentageGraph.setVisibility(View.GONE);
			responseTimeGraph.setVisibility(View.GONE);
			questionCountGraph.setVisibility(View.VISIBLE);
			graphTitle.setText(getResources().getString(R.string.question_count_bars));
		}

		showLegendForGraph(visibleGraph);
	}

	/**
	 * Resets the screen for a new query: later calls first start FragmentRunnable code 1 in the
	 * background, then the filters scroll to the top, rows are removed and hidden, series are
	 * cleared, axes reset, and the progress overlay shows before FragmentRunnable code 0 is posted
	 * to run after this pass of the UI thread.
	 */
	public final void reloadStatistics() {
		if(hasLoaded) {
			App.runInBackground(new FragmentRunnable(this, 1));
		}
		hasLoaded = true;

		rootView.findViewById(R.id.filters_scrollview).scrollTo(0, 0);

		resultsContainer.removeAllViews();
		resultsContainer.setVisibility(View.GONE);

		percentageGraph.clearSeries();
		responseTimeGraph.clearSeries();
		questionCountGraph.clearSeries();

		// Default scales: percentage 0 to 100% with 6 lines, time 0 to 1s with 3, count 0 to 5
		// with 6; populateGraphs can only raise the last two.
		percentageGraph.minimumLabel = "0%";
		percentageGraph.needsLayout = true;
		percentageGraph.invalidate();
		percentageGraph.setMaximumValue(100f, "100%");
		percentageGraph.setNumberOfYAxisLines(6);

		responseTimeGraph.minimumLabel = "0s";
		responseTimeGraph.needsLayout = true;
		responseTimeGraph.invalidate();
		responseTimeGraph.setMaximumValue(1f, "1s");
		responseTimeGraph.setNumberOfYAxisLines(3);

		questionCountGraph.minimumLabel = "0";
		questionCountGraph.needsLayout = true;
		questionCountGraph.invalidate();
		questionCountGraph.setMaximumValue(5f, "5");
		questionCountGraph.setNumberOfYAxisLines(6);

		noDataLabel.setVisibility(View.GONE);

		statisticsTypeLabel.setText(ViewUtils.formatLabel(ResourceUtils.getStatisticsTypeName(getResources(), statisticsType)));

		progressContainer.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		rootView.post(new FragmentRunnable(this, 0));
	}

	/**
	 * Turns statisticsPeriod and the custom date fields into millisecond bounds on local midnight
	 * boundaries, then queries StatsDatabase for the list and the summary with the same bounds and
	 * stores both in the fragment's fields.
	 */
	public class loadDataTask implements Runnable {
		@Override
		public final void run() {
			try {
				Calendar now = Calendar.getInstance();

				// Today at 12:00am
				now.set(Calendar.HOUR_OF_DAY, 0);
				now.set(Calendar.MINUTE, 0);
				now.set(Calendar.SECOND, 0);
				now.set(Calendar.MILLISECOND, 0);
				// Up to the start of tomorrow
				now.add(Calendar.DAY_OF_MONTH, 1);
				// The end is the start of tomorrow, so today counts in full.
				long toTimestamp = now.getTimeInMillis();

				long fromTimestamp;
				if (statisticsPeriod == 1) {
					// The last 7 days, today included
					now.add(Calendar.DAY_OF_MONTH, -7);
					fromTimestamp = now.getTimeInMillis();
				} else if (statisticsPeriod == 2) {
					// The last 14 days, today included
					now.add(Calendar.DAY_OF_MONTH, -14);
					fromTimestamp = now.getTimeInMillis();
				} else if (statisticsPeriod == 3) {
					// The last 30 days, today included
					now.add(Calendar.DAY_OF_MONTH, -30);
					fromTimestamp = now.getTimeInMillis();
				} else if (statisticsPeriod == 4) {
					// The last 6 months, this month included
					now.add(Calendar.DAY_OF_MONTH, -1);
					now.set(Calendar.DAY_OF_MONTH, 1);
					// Up to the start of next month
					now.add(Calendar.MONTH, 1);
					toTimestamp = now.getTimeInMillis();
					now.add(Calendar.MONTH, -6);
					fromTimestamp = now.getTimeInMillis();
				} else if (statisticsPeriod == 5) {
					// The last 12 months, this month included
					now.add(Calendar.DAY_OF_MONTH, -1);
					now.set(Calendar.DAY_OF_MONTH, 1);
					// Up to the start of next month
					now.add(Calendar.MONTH, 1);
					toTimestamp = now.getTimeInMillis();
					// A year back from the first of next month covers the current month and the
					// eleven before it.
					now.add(Calendar.YEAR, -1);
					fromTimestamp = now.getTimeInMillis();
				} else if (statisticsPeriod == 7) {
					// Dates the user selected in the picker
					if (customPeriodYear1 != -1 && customPeriodMonth1 != -1 && customPeriodDay1 != -1 &&
						customPeriodYear2 != -1 && customPeriodMonth2 != -1 && customPeriodDay2 != -1
					) {
						// Calendar.set changes only year, month and day, so the zeroed time fields
						// keep both bounds at midnight; the end moves one day past the last
						// selected day so that day is included.
						now.set(customPeriodYear1, customPeriodMonth1, customPeriodDay1);
						fromTimestamp = now.getTimeInMillis();
						now.set(customPeriodYear2, customPeriodMonth2, customPeriodDay2);
						// Up to the start of the day after the last selected day
						now.add(Calendar.DAY_OF_MONTH, 1);
						toTimestamp = now.getTimeInMillis();
					} else {
						// Incomplete custom period
						fromTimestamp = -1;
						toTimestamp = -1;
					}
				} else {
					// Period 6 and any unknown code pass -1 for both bounds, as an incomplete
					// custom range does.
					fromTimestamp = -1;
					toTimestamp = -1;
				}

				statisticsList = StatsDatabase.getInstance(activity).getStatistics(statisticsType, fromTimestamp, toTimestamp);
				summaryStatistics = StatsDatabase.getInstance(activity).getSummaryStatistics(statisticsType, fromTimestamp, toTimestamp);

				// DelayedActionRunnable code 1 goes to App.runOnUiThread only when y() is true.
				if (y()) {
					App.runOnUiThread(new DelayedActionRunnable(1, StatisticsFragment.this));
				}
			} catch(IllegalStateException e) {
				// Resetting hasLoaded makes the next reloadStatistics skip its background
				// FragmentRunnable code 1 step; the error string goes to q0_2.f and the exception
				// is logged.
				hasLoaded = false;
				q0_2.f(R.string.error_loading_statistics);
				ErrorLogger.logException(e);
			}
		}
	}

	/**
	 * Copies GlobalStats.db from the app's database path into the public Downloads folder under a
	 * timestamped name, then passes a success or error string to q0_2.f.
	 */
	public class ExportDatabaseThread extends Thread {
		@Override
		public final void run() {
			Calendar calendar = Calendar.getInstance();
			// Locale.US keeps the yyyyMMdd-HHmmss digits ASCII whatever the device locale.
			String timestamp = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()) + "-" + new SimpleDateFormat("HHmmss", Locale.US).format(calendar.getTime());
			String sdCardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/CompleteMusicReadingTrainerStatistics-" + timestamp + ".db";
			StatsDatabase.getInstance(activity);
			AppLogger.info("Exporting database to " + sdCardPath);
			boolean success = false;
			try {
				// Copies the database file to the Downloads folder
				File databaseFile = activity.getDatabasePath("GlobalStats.db");
				// try-with-resources closes both streams even when the copy fails; success is set
				// only after the whole file is written and flushed.
				try (FileInputStream inputStream = new FileInputStream(databaseFile);
					 OutputStream outputStream = new FileOutputStream(sdCardPath)) {
					byte[] buffer = new byte[1024];
					int length;
					// read returns -1 at end of file, ending the 1 KB copy loop.
					while ((length = inputStream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, length);
					}
					outputStream.flush();
				}
				success = true;
			} catch (FileNotFoundException e) {
				AppLogger.error("exportDatabase(): file not found.");
			} catch (IOException e) {
				AppLogger.error("exportDatabase(): IOException.");
			}
			if (success) {
				q0_2.f(R.string.database_export_success);
			} else {
				q0_2.f(R.string.database_export_error);
			}
		}
	}

	/**
	 * Runs StatsDatabase.importDatabase on the given Uri; any exception counts as failure, a
	 * matching success or error string goes to q0_2.f, and MessageTask code 0 is then always
	 * posted to App.runOnUiThread.
	 */
	public class ImportDatabaseThread extends Thread {

		public static final int defaultFlag = 0;

		public final Uri databaseUri;

		public ImportDatabaseThread(Uri databaseUri) {
			this.databaseUri = databaseUri;
		}

		@Override
		public final void run() {
			boolean success = false;
			try {
				success = StatsDatabase.getInstance(activity).importDatabase(activity, databaseUri);
			} catch(Exception e) {
				// Do nothing, it will fail below
			}
			if (success) {
				q0_2.f(R.string.database_import_success);
			} else {
				q0_2.f(R.string.database_import_error);
			}

			App.runOnUiThread(new MessageTask(0));
		}
	}
}
