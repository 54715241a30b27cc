/*
 * Lets the user pick a Bluetooth LE device that advertises one fixed service UUID, and hands it
 * back to the caller as the "device" extra with RESULT_OK. onResume either asks for Bluetooth to
 * be switched on or clears the list and starts a scan. setScanning checks the coarse location
 * permission first, and startScan runs a ten-second scan whose results reach foundDevices through
 * a weakly held callback. refreshUi redraws the status text, the button and one row per found
 * device from the scanning flag and that list, and onPause stops the scan. Below API 23 nothing is
 * scanned and the views are never looked up.
 */
package com.zalberio.completemusicreadingtrainer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.a.a.m;
import b.t.Q;

import shared.app.common.DialogUtils;
import shared.app.common.ThemeHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.App;

public class BluetoothScanActivity extends m {

  public App app;
  public ThemeHelper insetHelper;

  /**
   * Set in onCreate from the system BluetoothManager on API 23 and up; the activity finishes there
   * if it is null, so later uses assume it is present.
   */
  public BluetoothAdapter bluetoothAdapter;
  /**
   * True from startScan until the timeout or setScanning(false); it picks the branch refreshUi
   * draws and keeps setScanning from starting twice or stopping when idle.
   */
  public boolean scanning;
  /**
   * Created on the first startScan and reused afterwards; it holds the pending ten-second stop,
   * which setScanning(false) cancels.
   */
  public Handler scanTimeoutHandler;

  public TextView scanText;
  public LinearLayout resultsLayout;
  public MaterialProgressBar progressCircle;
  public Button scanButton;

  /**
   * Null below API 23, where setScanning, startScan and onResume return before any scanner call;
   * stopScan must receive the same instance that startScan was given.
   */
  public final ScanCallback scanCallback =
      Build.VERSION.SDK_INT >= 23 ? new WeakScanCallback(this) : null;

  /**
   * Only appended to by onDeviceFound and only emptied by clear(); refreshUi relies on this to
   * keep row i matching device i.
   */
  public List<BluetoothDevice> foundDevices = new ArrayList<>();

  /**
   * Keeps only a weak reference to the activity, so the callback registered with the system
   * scanner does not keep the activity reachable; once the activity is collected, results are
   * dropped.
   */
  private static final class WeakScanCallback extends ScanCallback {
    public final WeakReference<BluetoothScanActivity> activityRef;

    public WeakScanCallback(BluetoothScanActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScanResult(int callbackType, final ScanResult result) {
      final BluetoothScanActivity activity = activityRef.get();
      if (activity != null) {
        // onDeviceFound changes the list and the views, so it is posted to the UI thread rather
        // than run on the callback's thread.
        activity.runOnUiThread(
            () -> onDeviceFound(activity, result.getDevice()));
      }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
      final BluetoothScanActivity activity = activityRef.get();
      if (activity != null) {
        // Each result is posted separately; onDeviceFound filters out repeats among them.
        for (final ScanResult result : results) {
          activity.runOnUiThread(
              () -> onDeviceFound(activity, result.getDevice()));
        }
      }
    }

    @Override
    public void onScanFailed(int errorCode) {}
  }

  /**
   * Appends a device only if the list holds no equal one, then redraws; a device reported many
   * times during a scan therefore gets a single row.
   */
  public static void onDeviceFound(
      BluetoothScanActivity activity, BluetoothDevice device) {
    if (!activity.foundDevices.contains(device)) {
      Q.a("MIDI Bluetooth device found: " + device.getName());
      activity.foundDevices.add(device);
      activity.refreshUi();
    }
  }

  /**
   * On API 23 and up, starts or stops the scan only on a real change of state and always ends with
   * refreshUi. Starting without the coarse location grant shows an explanation dialog instead: its
   * OK button asks for the permission, whose answer arrives in onRequestPermissionsResult, and its
   * cancel button ends the activity with RESULT_CANCELED.
   */
  public final void setScanning(final boolean enable) {
    if (Build.VERSION.SDK_INT < 23) {
      return;
    }
    if (enable && !scanning) {
      if (Build.VERSION.SDK_INT >= 23) {
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
          // We need to do this for Bluetooth LE to work!
          DialogUtils.showDialog(this, R.string.bluetooth_why_location_title,
              R.string.bluetooth_why_location_message, R.string.dialog_ok,
              R.string.dialog_cancel, 0, (dialog, which) -> {
                // Request code 10454 is the one onRequestPermissionsResult checks for.
                requestPermissions(
                    new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
                    10454);
              }, (dialog, which) -> {
                // If the user doesn't want to allow access to his location,
                // then we can't use Bluetooth, so we return
                setResult(RESULT_CANCELED);
                finish();
              });
        } else {
          startScan();
        }
      }
    } else if (!enable && scanning) {
      // The flag is cleared before stopping so the refreshUi below shows the idle state. The
      // pending timeout is removed so it cannot later cut short a new scan.
      scanning = false;
      if(scanTimeoutHandler != null) {
        scanTimeoutHandler.removeCallbacksAndMessages(null);
      }
      BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
      // getBluetoothLeScanner returns null when Bluetooth is off, in which case there is nothing
      // to stop.
      if (scanner != null) {
        scanner.stopScan(scanCallback);
      }
    }
    refreshUi();
  }

  /**
   * Arms the ten-second stop before starting, so each scan started here ends on its own, then
   * scans with default settings and a single service UUID filter. It does not check the scanning
   * flag; setScanning only calls it when idle.
   */
  public final void startScan() {
    if (Build.VERSION.SDK_INT < 23) {
      return;
    }
    if (scanTimeoutHandler == null) {
      scanTimeoutHandler = new Handler();
    }
    // After 10000 ms the scan is stopped and the UI redrawn, mirroring the stop branch of
    // setScanning.
    scanTimeoutHandler.postDelayed(() -> {
      scanning = false;
      BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
      if (scanner != null) {
        scanner.stopScan(scanCallback);
      }
      refreshUi();
    }, 10000);

    scanning = true;

    ScanSettings settings = new ScanSettings.Builder().build();

    List<ScanFilter> filters = new ArrayList<>();
    // Only devices advertising this service UUID are reported to the callback.
    filters.add(
        new ScanFilter.Builder()
            .setServiceUuid(
                ParcelUuid.fromString(
                    "03B80E5A-EDE8-4B33-A751-6CE34EC4C700"))
            .build());

    BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
    if (scanner != null) {
      scanner.startScan(filters, settings, scanCallback);
    }
  }

  /**
   * Derives the whole screen from scanning and foundDevices, so it can be called after any change
   * to either. The button's click listener is replaced on every call: while scanning it stops the
   * scan, otherwise it clears the list and scans again.
   */
  public final void refreshUi() {
    if (scanning) {
      scanText.setVisibility(View.VISIBLE);
      scanText.setText(R.string.bluetooth_scan_text);
      progressCircle.setVisibility(View.VISIBLE);
      scanButton.setText(R.string.bluetooth_scan_stop);
      scanButton.setOnClickListener((View v) -> {
        setScanning(false);
      });
    } else {
      if (foundDevices.size() > 0) {
        scanText.setVisibility(View.GONE);
      } else {
        scanText.setVisibility(View.VISIBLE);
        scanText.setText(R.string.bluetooth_no_device_found);
      }
      progressCircle.setVisibility(View.GONE);
      scanButton.setText(R.string.bluetooth_scan_start);
      scanButton.setOnClickListener((View v) -> {
        foundDevices.clear();
        setScanning(true);
      });
    }

    // Rows are only ever appended, or all rebuilt when the list has shrunk. Example: 2 rows and 3
    // devices adds a row for index 2 only; 2 rows and 0 devices after a clear removes both rows
    // and adds none.
    if(foundDevices.size() != resultsLayout.getChildCount()) {
      if(foundDevices.size() < resultsLayout.getChildCount()) {
        resultsLayout.removeAllViews();
      }
      for (int i = resultsLayout.getChildCount(); i < foundDevices.size(); i++) {
        final BluetoothDevice device = foundDevices.get(i);
        View deviceEntry =
            getLayoutInflater().inflate(R.layout.bluetooth_result,
                resultsLayout, false);
        String deviceName = device.getName();
        TextView nameView = (TextView) deviceEntry.findViewById(R.id.name);
        // A device may report no name or an empty one, and then a placeholder string is shown.
        if (TextUtils.isEmpty(deviceName)) {
          nameView.setText(R.string.bluetooth_unknown_device);
        } else {
          nameView.setText(deviceName);
        }
        ((TextView) deviceEntry.findViewById(R.id.address)).setText(
            device.getAddress());
        deviceEntry.setClickable(true);
        deviceEntry.setFocusable(true);
        deviceEntry.setEnabled(true);
        // Picking a row stops any running scan, returns the device as the "device" extra with
        // RESULT_OK and closes the screen.
        deviceEntry.setOnClickListener((View v) -> {
          if (scanning) {
            setScanning(false);
          }
          Intent intent = new Intent();
          intent.putExtra("device", device);
          setResult(RESULT_OK, intent);
          finish();
        });
        resultsLayout.addView(deviceEntry);
      }
    }
    resultsLayout.setVisibility(foundDevices.size() > 0 ? View.VISIBLE :
        View.GONE);
  }

  @Override
  public void attachBaseContext(Context base) {
    Q.a(BluetoothScanActivity.class.getSimpleName() +
        " attachBaseContext()");
    // The activity attaches to the context App wraps around the base, not to the base itself.
    super.attachBaseContext(App.instance.wrapContext(base));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onCreate()");
    app = App.instance;
    app.refreshState();

    // Theme value 1 selects the dark variant; the theme is set before super.onCreate and
    // setContentView so the inflated views use it.
    if (app.settings.theme == 1) {
      setTheme(R.style.Theme_App_Dark_Wizard);
    } else {
      setTheme(R.style.Theme_App_Wizard);
    }
    super.onCreate(savedInstanceState);
    insetHelper = new ThemeHelper(this);
    setContentView(R.layout.activity_bluetooth_scan);

    // On these versions the views and adapter stay unset; the scanning methods and onResume return
    // early on the same check.
    if (Build.VERSION.SDK_INT < 23) {
      return;
    }

    // system insets
    ViewGroup rootView = (ViewGroup) findViewById(R.id.root_layout);
    scanText = (TextView) rootView.findViewById(R.id.scan_text);
    resultsLayout = (LinearLayout) rootView.findViewById(R.id.results_layout);
    progressCircle = (MaterialProgressBar) rootView.findViewById(R.id.progress_circle);
    scanButton = (Button) rootView.findViewById(R.id.scan_button);
    // The top padding grows by the status bar height so the content sits below the bar.
    rootView.setPadding(
        rootView.getPaddingLeft(),
        rootView.getPaddingTop() + insetHelper.getStatusBarHeight(),
        rootView.getPaddingRight(),
        rootView.getPaddingBottom()
    );

    // Check if we have Bluetooth LE support and stop here if we don't
    if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      DialogUtils.showMessage(R.string.error_bluetooth_not_supported);
      finish();
      return;
    }

    // Initialize Bluetooth adapter.
    BluetoothManager bluetoothManager =
        (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
    bluetoothAdapter = bluetoothManager.getAdapter();

    // Check if Bluetooth is supported and stop here if it's not
    if (bluetoothAdapter == null) {
      DialogUtils.showMessage(R.string.error_bluetooth_not_supported);
      finish();
      return;
    }

    // The first draw, with an empty list and scanning false, shows the no-device text and a start
    // button until onResume starts the scan.
    refreshUi();
  }

  @Override
  public void onStart() {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onStart()");
    super.onStart();
    app.refreshState();

  }

  @Override
  public void onResume() {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onResume()");
    super.onResume();
    app.refreshState();
    if (Build.VERSION.SDK_INT < 23) {
      return;
    }
    // When Bluetooth is off, the system is asked to enable it with request code 10453 and scanning
    // waits for the next onResume; otherwise the list is cleared and a fresh scan is started.
    if (!bluetoothAdapter.isEnabled()) {
      Intent enableBtIntent =
          new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      startActivityForResult(enableBtIntent, 10453);
    } else {
      foundDevices.clear();
      setScanning(true);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a cancelled answer to the enable request closes the screen; every other result goes to
    // the superclass, and the following onResume checks Bluetooth again.
    if (requestCode != 10453 ||
        resultCode != RESULT_CANCELED) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }

    // If the user doesn't want to enable Bluetooth, then we can't use it, so we return
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permission, int[] grantResults) {
    // Any other request code, an empty result such as an interrupted request, or a denial cancels
    // and closes the screen.
    if (requestCode != 10454 || grantResults.length == 0 ||
        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      // If the user doesn't want to allow access to his location, then we
      // can't use Bluetooth, so we return
      setResult(RESULT_CANCELED);
      finish();
    } else {
      // Permission granted, retry scanning
      startScan();
      // startScan does not redraw anything, so this call shows the scanning state.
      refreshUi();
    }
  }

  @Override
  public void onPause() {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onPause()");
    super.onPause();
    // Stops the scan and its timeout whenever the screen leaves the foreground; onResume clears
    // the list and scans again.
    setScanning(false);
    foundDevices.clear();
  }

  @Override
  public void onStop() {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onStop()");
    super.onStop();
  }

  @Override
  public void onDestroy() {
    Q.a(BluetoothScanActivity.class.getSimpleName() + " onDestroy()");
    super.onDestroy();
  }

}
