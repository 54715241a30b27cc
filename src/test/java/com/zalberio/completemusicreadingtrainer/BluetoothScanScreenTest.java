/*
 * Drives the app under Robolectric through the side menu's Bluetooth MIDI entry, on a host whose
 * package manager reports MIDI and Bluetooth LE and whose shadowed Bluetooth adapter is switched
 * on. The same menu item is tapped twice. The first tap comes before the scan, connect and
 * notification permissions are granted, and the second comes after. ScreenDriver launches the
 * activity, taps visible text, lists the shown strings and waits for the UI to settle; current()
 * reads which screen the shared editor session has on top.
 */
package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppContainer;
import unnamed.ChooserType;

/**
 * The side menu's Bluetooth MIDI on a device with MIDI and Bluetooth LE: refused permissions leave
 * the scan screen; granted, it scans (no device answers here), and its button stops the scan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BluetoothScanScreenTest {
    private final ScreenDriver screen = new ScreenDriver();

    /**
     * Reads the current navigation entry of the shared AppContainer's session, so each assertion
     * sees the screen left by the preceding settle.
     */
    private static ChooserType current() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
    }

    @Test
    public void theScanAsksForItsPermissionsThenScansUntilStopped() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MIDI, true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(application.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        screen.launch();
        Resources resources = screen.activity.getResources();
        String menu = resources.getString(R.string.menu_bluetooth);

        // The permissions are refused: the screen is left at once.
        screen.tap(menu);
        // Waits for the permission refusal and any navigation to finish before the screen is
        // checked.
        ScreenDriver.settle(500);
        assertEquals(ChooserType.MAIN, current());

        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
        screen.tap(menu);
        ScreenDriver.settle(500);
        assertEquals(ChooserType.BLUETOOTH_SCAN, current());
        List<String> texts = screen.texts();
        // Passing the text list as the message shows every visible string when the assertion
        // fails.
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.scanning)));
        screen.tap(resources.getString(R.string.stop_scan));
        ScreenDriver.settle(300);
        // After the stop, the list is read again: the no-device notice and the scan button must
        // both show.
        texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.no_device_found)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.scan_devices)));
    }
}
