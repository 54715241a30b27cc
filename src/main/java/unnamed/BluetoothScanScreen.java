/*
 * Drives the Bluetooth MIDI scan screen from one remembered Scan object. Scan.start picks a single
 * next step and writes it to pendingRequest. The composable reads that request and hands it to a
 * LaunchedEffect, which runs DataSyncTask kind 2 with the permission launcher and the enable
 * launcher. The composable also reads the manager's scanning flag to choose the status text and
 * the button's label and action. The enable launcher is registered when Scan is built and
 * unregistered when Compose forgets or abandons it.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Bluetooth MIDI scan screen (BLUETOOTH_SCAN, which the side menu's "Bluetooth MIDI" opens;
 * the first commit holds only its pieces: the request state CommentsConversion that DataSyncTask
 * kind 2 launches, and the permission result DispatchFunction kind 12 on PermissionManager). As the
 * older version's BluetoothScanActivity: on entering, it asks for the permissions, then for
 * Bluetooth to be switched on, then scans; it shows whether it scans or found no device, and its
 * button stops or starts the scan. A refusal leaves the screen.
 */
public final class BluetoothScanScreen {
    private BluetoothScanScreen() {
    }

    public static void screen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1524810377);
        // Bit 4 marks uuid as changed and bit 2 as unchanged. With changed 0 and the same uuid,
        // dirty is 2, so (dirty & 3) != 2 is false and the composer may skip the body.
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            Activity activity = (Activity) composer.consume(ActivityLocals.ACTIVITY);
            // Remembered once for this place in the composition, so the Scan constructor, with its
            // launcher registration and first start(), runs only on the first composition and not
            // on each recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Scan(uuid, activity);
                composer.updateRememberedValue(remembered);
            }
            Scan scan = (Scan) remembered;
            // The constructor has already called start(), so the first composition reads a request
            // that is already set, or null if the scan started at once.
            BluetoothRequest request = (BluetoothRequest) scan.screen.pendingRequest.getValue();
            // Keyed on the request, so the effect is relaunched only when pendingRequest changes
            // to a new value.
            EffectsKt.LaunchedEffect(request, new DataSyncTask(request, scan.screen, scan.permissions, scan.enable, null, (byte) 2), composer, 0);
            // Reading the flag here makes the screen recompose when the scan starts or stops. The
            // texts lambda below captures this value, so it is rebuilt on each of those
            // recompositions.
            boolean scanning = scan.manager.scanning.getValue();
            TextStyle plain = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
            TextStyle button = new TextStyle(ColorPalette.BLUE.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
            Function2<Composer, Integer, Unit> texts = (c, ch) -> {
                CrashReporter.Text(context.getString(scanning ? R.string.scanning : R.string.no_device_found), 16f, null, null, plain,
                        0, true, 0, 0, c, 0, 0x1ec);
                // The tap acts on the scanning value this composition saw: stop while scanning,
                // otherwise run the full start() sequence again.
                Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 8f, 16f, 8f, 8f), true, null, null, (Function0<Unit>) () -> {
                    if (scanning) {
                        scan.manager.stopScan();
                    } else {
                        scan.start();
                    }
                    return Unit.INSTANCE;
                });
                CrashReporter.Text(context.getString(scanning ? R.string.stop_scan : R.string.scan_devices), 16f, tap, null, button,
                        0, true, 0, 0, c, 0, 0x1e8);
                return Unit.INSTANCE;
            };
            // dirty & 14 passes on only the uuid bits of the changed flags.
            ScreenComponents.textColumnScreen(uuid, ChooserType.BLUETOOTH_SCAN, context.getString(R.string.menu_bluetooth), texts, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope recomposes this screen with the same uuid. The low bit of changed
            // is set before it goes to updateChangedFlags.
            scope.updateScope((c, force) -> {
                screen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** One visit of the screen: its request state, its scan, and the launchers its requests go through. */
    private static final class Scan implements RememberObserver {
        final String uuid;
        final Context context;
        final CommentsConversion screen;
        final PermissionManager manager;
        final ResultLauncher permissions;
        final ActivityResultLauncher<Intent> enable;

        Scan(String uuid, Activity activity) {
            this.uuid = uuid;
            this.context = activity;
            this.screen = new CommentsConversion(uuid);
            this.manager = new PermissionManager(uuid);
            // The permission result goes to DispatchFunction kind 12, which is given this visit's
            // manager and activity.
            this.permissions = new ResultLauncher(activity, null, new DispatchFunction(manager, activity, (byte) 12));
            // The system's screen that switches Bluetooth on: switched on, the scan starts; else the screen is left.
            this.enable = ((BaseActivity) activity).resultRegistry.register("bluetooth_enable", new ActivityResultContract<Intent, Integer>() {
                @Override
                public Intent createIntent(Context context, Intent input) {
                    return input;
                }

                @Override
                public Integer parseResult(int resultCode, Intent intent) {
                    return resultCode;
                }
            }, resultCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    manager.startScan();
                } else {
                    EditorSession.updateSelection(AppContainer.getShared().session, 0, uuid, 5);
                }
            });
            start();
        }

        /** The permissions first, then Bluetooth switched on, then the scan. */
        void start() {
            // Each call sets at most one request. The adapter is checked only once the permissions
            // are held, and the scan starts only when both checks pass.
            if (!PermissionManager.hasPermissions()) {
                manager.requesting = true;
                screen.pendingRequest.setValue(BluetoothRequest.PERMISSIONS);
            } else if (!adapterEnabled()) {
                screen.pendingRequest.setValue(BluetoothRequest.ENABLE_ADAPTER);
            } else {
                manager.startScan();
            }
        }

        private boolean adapterEnabled() {
            BluetoothManager bluetooth = context.getSystemService(BluetoothManager.class);
            // A missing BluetoothManager service or a null adapter counts as not enabled, so the
            // screen asks for ENABLE_ADAPTER instead of scanning.
            BluetoothAdapter adapter = bluetooth == null ? null : bluetooth.getAdapter();
            return adapter != null && adapter.isEnabled();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            enable.unregister();
        }

        @Override
        public void onAbandoned() {
            // onAbandoned covers a Scan that was remembered but never reached onRemembered, which
            // onForgotten would not see.
            enable.unregister();
        }
    }
}
