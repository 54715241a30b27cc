/*
 * Each invocation copies a captured snapshot of the connection flag, callbacks and source values
 * into a shared SyncSettings, then passes the settings to the SyncEngine behind its connection, if
 * there is one. Only the connected flag is compared before it is written, so the engine refresh
 * runs only when that flag actually changes.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Обновляет настройки синхронизации и уведомляет движок синхронизации.
 *
 */
public final class SettingsSyncAction implements Function0 {
    public final SyncSettings settings;
    public final boolean isConnected;
    public final Function0 onConnect;
    public final Function0 onPublish;
    public final boolean isPublished;
    public final Function0 onDisconnect;
    public final Function0 onOpenLink;
    public final SettingsSources settingsSources;

    public SettingsSyncAction(
        SyncSettings settings,
        boolean isConnected,
        Function0 onConnect,
        Function0 onPublish,
        boolean isPublished,
        Function0 onDisconnect,
        Function0 onOpenLink,
        SettingsSources settingsSources) {

        this.settings = settings;
        this.isConnected = isConnected;
        this.onConnect = onConnect;
        this.onPublish = onPublish;
        this.isPublished = isPublished;
        this.onDisconnect = onDisconnect;
        this.onOpenLink = onOpenLink;
        this.settingsSources = settingsSources;
    }

    @Override
    public final Object invoke() {
        SyncSettings syncSettings = settings;
        // Refresh runs before the callbacks and values below are assigned, so it happens while
        // those fields still hold their previous values; a null connection skips it.
        if (syncSettings.connected != isConnected) {
            syncSettings.connected = isConnected;
            ConnectionHolder syncConnection = syncSettings.connection;
            if (syncConnection != null) {
                SyncEngine engine = (SyncEngine) syncConnection.target;
                engine.refresh();
            }
        }
        syncSettings.onConnect = onConnect;
        // The published flag goes through setPublished instead of a direct field write, unlike the
        // callbacks around it.
        syncSettings.setPublished(isPublished);
        syncSettings.onDisconnect = onDisconnect;
        syncSettings.onOpenLink = onOpenLink;
        SettingsSources sources = settingsSources;
        // All three states are read before any is assigned; each getClass call throws
        // NullPointerException on a null value, which leaves value, items and extraItems
        // unchanged.
        SettingsValue settingsSource = (SettingsValue) sources.valueState.getValue();
        List settingsSource2 = (List) sources.itemsState.getValue();
        List settingsSource3 = (List) sources.extraItemsState.getValue();
        settingsSource.getClass();
        settingsSource2.getClass();
        settingsSource3.getClass();
        syncSettings.value = settingsSource;
        syncSettings.items = settingsSource2;
        syncSettings.extraItems = settingsSource3;
        ConnectionHolder syncConnection2 = syncSettings.connection;
        if (syncConnection2 != null) {
            SyncEngine engine2 = (SyncEngine) syncConnection2.target;
            // update runs on every invocation that has a connection, even when nothing has
            // changed.
            engine2.update(syncSettings);
        }
        return Unit.INSTANCE;
    }
}
