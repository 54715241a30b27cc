/*
 * Scans for nearby Bluetooth LE devices advertising one fixed service UUID and lists each as a
 * tappable card. All scanning code runs only on API 23 or later; below that, onCreate and onResume
 * return early and the callback is null. onResume clears the list, then either enters setScanning,
 * which checks permissions per API level before calling startScan, or asks for Bluetooth to be
 * enabled. onPause stops the scan and clears the list again. The scanning flag and foundDevices
 * are the shared state that updateView renders into the status text, progress bar, button and card
 * list.
 */
package com.zalberio.completetrainerapps.activities;

import handlers.ClickListener;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.G_2;

import common.LogTags;
import util.SystemInfo;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import listeners.DownloadConfirmListener;
import listeners.LeScanCallback;
import listeners.ScanActivityListener;
import listeners.ScanButtonListener;

import result.ActivityLauncher;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BluetoothScanActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    public boolean scanning;
    public BluetoothAdapter bluetoothAdapter;
    public TextView statusText;
    public LinearLayout deviceList;
    public MaterialProgressBar progressBar;
    public Button scanButton;
    /**
     * Created only on API 23 or later; every method that would pass it to the scanner returns
     * first on older versions.
     */
    public final LeScanCallback scanCallback = Build.VERSION.SDK_INT >= 23 ? new LeScanCallback(this) : null;
    /**
     * Cards are appended only for entries past the current card count, so changing an earlier
     * entry is not reflected until the list shrinks and is rebuilt.
     */
    public final ArrayList<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();

    /**
     * Registered while the activity is constructed, as AndroidX requires before the activity
     * starts; its result goes to ScanActivityListener with code 1.
     */
    public final ActivityLauncher enableBluetoothLauncher = (ActivityLauncher) registerForActivityResult(new G_2(2), new ScanActivityListener(this, 1));

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // An empty Configuration is sent through the override below so
        // App.instance.adjustConfiguration shapes this activity's configuration.
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(App.instance.adjustConfiguration(overrideConfiguration));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String tag = LogTags.TAG;

        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        if(App.instance.isDarkTheme()) {
            setTheme(R.style.AppTheme_Warning);
        } else {
            setTheme(R.style.AppTheme_Light_Warning);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.bluetooth_scan_activity);

        SystemInfo.prepareWindow(this, true);

        // Below API 23 the activity shows only its layout, and the view and adapter fields stay
        // unbound.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        ViewGroup activityRootView = (ViewGroup) findViewById(R.id.root_layout);
        SystemInfo.applyInsets(activityRootView, "RootLayout", true, true, true, true);

        statusText = (TextView) activityRootView.findViewById(R.id.bluetoothScan_status);
        deviceList = (LinearLayout) activityRootView.findViewById(R.id.bluetoothScan_deviceList);
        progressBar = (MaterialProgressBar) activityRootView.findViewById(R.id.bluetoothScan_progressBar);
        scanButton = (Button) activityRootView.findViewById(R.id.bluetoothScan_button);

        // With no BLE system feature or no adapter, the missing-feature message goes to q0_2.h and
        // the activity finishes; returning keeps updateView from running.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            q0_2.h(this, findViewById(R.id.root_layout), getResources().getString(R.string.bluetooth_feature_missing), null, null);
            finish();
            return;
        }

        // Initializes a Bluetooth adapter.
        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();

        // Checks if Bluetooth is supported on the device.
        if (bluetoothAdapter == null) {
            q0_2.h(this, findViewById(R.id.root_layout), getResources().getString(R.string.bluetooth_feature_missing), null, null);
            finish();
            return;
        }

        updateView();
    }

    @Override
    public final void onDestroy() {
        String tag = LogTags.TAG;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        String tag = LogTags.TAG;
        super.onStart();
    }

    @Override
    public final void onStop() {
        String tag = LogTags.TAG;
        super.onStop();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request codes 10454 and 10455 with a granted first result start the scan. Any other
        // code, an empty result array or a denial cancels the activity with RESULT_CANCELED.
        if (
            ((requestCode == 10454) || (requestCode == 10455)) &&
            (grantResults.length > 0) &&
            (grantResults[0] == PackageManager.PERMISSION_GRANTED)
        ) {
            startScan();
            App.runOnMainThread(new DownloadConfirmListener(this, 1));
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void onResume() {
        String tag = LogTags.TAG;
        super.onResume();

        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // Ensures Bluetooth is enabled on the device. If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (
            (Build.VERSION.SDK_INT >= 31 && ((A1_2.c(this) != PackageManager.PERMISSION_GRANTED) || (A1_2.A(this) != PackageManager.PERMISSION_GRANTED))) ||
            bluetoothAdapter.isEnabled()
        ) {
            // Each resume starts from an empty list, so cards reflect only this scan session.
            foundDevices.clear();
            setScanning(true);
        } else {
            Intent enableBleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBluetoothLauncher.launch(enableBleIntent);
        }
    }

    @Override
    public final void onPause() {
        String tag = LogTags.TAG;
        super.onPause();

        // The scan is stopped before the list is cleared, so a paused activity holds no scan and
        // no stale devices.
        setScanning(false);
        foundDevices.clear();
    }

    /**
     * Acts only on a change: enabling while scanning or disabling while idle does nothing except
     * post the DownloadConfirmListener runnable at the end.
     */
    public final void setScanning(boolean enable) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        if (enable && !this.scanning) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= 31) {
                    // On API 31+ the scan starts only when A1_2.c and A1_2.A both return
                    // PERMISSION_GRANTED; otherwise the scan and connect permission names go to
                    // A1_2.t.
                    if ((A1_2.c(this) == PackageManager.PERMISSION_GRANTED) && (A1_2.A(this) == PackageManager.PERMISSION_GRANTED)) {
                        startScan();
                    } else {
                        A1_2.t(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                    }
                } else if (A1_2.D(this) != PackageManager.PERMISSION_GRANTED) {
                    c2_2.i(
                        this,
                        R.string.permission_required,
                        R.string.location_permission_required_explanation,
                        R.string.allow,
                        new ScanActivityListener(this, 2),
                        new ScanActivityListener(this, 0)
                    );
                } else {
                    startScan();
                }
            }
        } else if (!enable && this.scanning) {
            // The flag drops before stopScan. A null scanner, which Android returns while
            // Bluetooth is off, just skips the stop.
            this.scanning = false;
            BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
        }

        App.runOnMainThread(new DownloadConfirmListener(this, 1));
    }

    public final void startScan() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // Each start posts DownloadConfirmListener code 0 to run 10 s later on the app handler.
        App.instance.getHandler().postDelayed(new DownloadConfirmListener(this, 0), 10000L);

        this.scanning = true;

        ScanSettings settings = new ScanSettings.Builder().build();
        // A single service-UUID filter lets only advertisements carrying that UUID reach
        // scanCallback; the settings are the builder defaults.
        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        filters.add(
            new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700")).build()
        );

        BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.startScan(filters, settings, this.scanCallback);
        }
    }

    public final void updateView() {
        if (this.scanning) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.scanning);

            this.progressBar.setVisibility(View.VISIBLE);

            this.scanButton.setText(R.string.stop_scan);
            this.scanButton.setOnClickListener(new ScanButtonListener(this, 0));
        } else {
            // When idle, the status line is hidden if any device was found and otherwise reads
            // no_device_found.
            if (!this.foundDevices.isEmpty()) {
                this.statusText.setVisibility(View.GONE);
            } else {
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setText(R.string.no_device_found);
            }

            this.progressBar.setVisibility(View.GONE);

            this.scanButton.setText(R.string.scan_devices);
            this.scanButton.setOnClickListener(new ScanButtonListener(this, 1));
        }

        // Cards are synced by count. With fewer devices than cards, all cards are dropped; then
        // cards are appended from the current card count. E.g. 3 cards and 5 devices add indexes 3
        // and 4, while 5 cards and 2 devices clear and add indexes 0 and 1.
        if (this.foundDevices.size() != this.deviceList.getChildCount()) {
            if (this.foundDevices.size() < this.deviceList.getChildCount()) {
                this.deviceList.removeAllViews();
            }

            for (int count = deviceList.getChildCount(); count < this.foundDevices.size(); count++) {
                final BluetoothDevice device = this.foundDevices.get(count);

                View deviceItem = getLayoutInflater().inflate(R.layout.bluetooth_device_card, this.deviceList, false);

                String deviceName = device.getName();
                TextView deviceNameView = (TextView) deviceItem.findViewById(R.id.device_name);
                // TextUtils.isEmpty covers both a null and an empty name, and either shows
                // unknown_device.
                if (TextUtils.isEmpty(deviceName)) {
                    deviceNameView.setText(R.string.unknown_device);
                } else {
                    deviceNameView.setText(deviceName);
                }

                TextView deviceAddress = (TextView) deviceItem.findViewById(R.id.device_address);
                deviceAddress.setText(device.getAddress());

                deviceItem.setClickable(true);
                deviceItem.setFocusable(true);
                deviceItem.setEnabled(true);
                // Each card carries its own device into ClickListener code 3.
                deviceItem.setOnClickListener(new ClickListener(3, this, device));

                this.deviceList.addView(deviceItem);
            }
        }

        this.deviceList.setVisibility(foundDevices.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
