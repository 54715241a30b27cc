package com.zalberio.completetrainerapps.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalberio.completetrainerapps.App;

import datepicker.DateSelectionDialog;

/**
 * The statistics screen's answers (R8's group; kind says which): 0 the export confirmed (the
 * database copied to Downloads), 1 the file chosen for the import (it is imported), 3 the import
 * confirmed (a file is chosen), 4 the custom period's first day chosen (kept; its last day is
 * asked next), 5 its last day chosen (kept; the period becomes the custom one and is shown).
 */
class FragmentCallback implements ActivityResultCallback<ActivityResult>, DialogInterface.OnClickListener,
    DateSelectionDialog.OnDateSetListener {

  public final StatisticsFragment fragment;
  public final int kind;

  public FragmentCallback(StatisticsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (kind == 1 && result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
      fragment.new ImportDatabaseThread(result.getData().getData()).start();
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 0) {
      fragment.new ExportDatabaseThread().start();
    } else if (kind == 3) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("*/*");
      fragment.permissionRequestLauncher.launch(intent);
    }
  }

  @Override
  public void onDateSet(DateSelectionDialog dialog, int year, int month, int day) {
    StatisticsFragment f = fragment;
    if (kind == 4) {
      f.customPeriodYear1 = year;
      f.customPeriodMonth1 = month;
      f.customPeriodDay1 = day;
      App.putIntPreference("statistics_customPeriod_year1", year);
      App.putIntPreference("statistics_customPeriod_month1", month);
      App.putIntPreference("statistics_customPeriod_day1", day);
      showToDatePicker(f);
    } else if (kind == 5) {
      f.customPeriodYear2 = year;
      f.customPeriodMonth2 = month;
      f.customPeriodDay2 = day;
      App.putIntPreference("statistics_customPeriod_year2", year);
      App.putIntPreference("statistics_customPeriod_month2", month);
      App.putIntPreference("statistics_customPeriod_day2", day);
      f.statisticsPeriod = 7;
      App.putIntPreference("statistics_period", 7);
      f.updateCustomPeriodLabels();
      f.customFromLayout.setVisibility(android.view.View.VISIBLE);
      f.customToLayout.setVisibility(android.view.View.VISIBLE);
      f.reloadStatistics();
    }
  }

  /** The custom period's last day asked (from its saved value, or a week after its first day when that is not later). */
  static void showToDatePicker(StatisticsFragment f) {
    java.util.Calendar from = java.util.Calendar.getInstance();
    from.set(f.customPeriodYear1, f.customPeriodMonth1, f.customPeriodDay1);
    java.util.Calendar to = (java.util.Calendar) from.clone();
    if (f.customPeriodYear2 != -1 && f.customPeriodMonth2 != -1 && f.customPeriodDay2 != -1) {
      to.set(f.customPeriodYear2, f.customPeriodMonth2, f.customPeriodDay2);
    }
    if (!to.after(from)) {
      to = (java.util.Calendar) from.clone();
      to.add(java.util.Calendar.WEEK_OF_YEAR, 1);
    }
    DateSelectionDialog dialog = DateSelectionDialog.newInstance(new FragmentCallback(f, 5),
        to.get(java.util.Calendar.YEAR), to.get(java.util.Calendar.MONTH), to.get(java.util.Calendar.DAY_OF_MONTH));
    dialog.accentColor = f.app.getAccentColor();
    dialog.accentColorSet = true;
    dialog.title = f.getResources().getString(com.zalberio.completetrainerapps.R.string.custom_range_last_day);
    dialog.onCancelListener = new FragmentCancelListener(f, 1);
    dialog.show(f.t(), "ToDatePicker");
  }
}
