package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings row's change: the new value is set on the setting's state and stored. Kind 3: the
 * automatic latency tuning switch (a Boolean); kind 4: the MIDI octaves check switch; kind 9: the school leaderboards switch; kind 11: the
 * display zoom slider (a number, in percent); kind 15: the MIDI legacy driver switch.
 */
public final class SettingCallback implements Function1 {
    public final Settings2 settings;
    public final byte kind;

    public SettingCallback(Settings2 settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3: {
                boolean enabled = (Boolean) value;
                this.settings.useAutomaticLatencyTuningIfPossible.setValue(enabled);
                Settings2.PreferenceDefaults.useAutomaticLatencyTuningIfPossible.set(enabled, new Object[0]);
                break;
            }
            case 4: {
                boolean enabled = (Boolean) value;
                this.settings.checkMIDIOctaves.setValue(enabled);
                Settings2.PreferenceDefaults.checkMIDIOctaves.set(enabled, new Object[0]);
                break;
            }
            case 9: {
                boolean enabled = (Boolean) value;
                this.settings.displaySchoolLeaderboards.setValue(enabled);
                PreferenceKeys.displaySchoolLeaderboards.set(enabled, new Object[0]);
                break;
            }
            case 15: {
                boolean enabled = (Boolean) value;
                this.settings.isMIDILegacyDriverEnabled.setValue(enabled);
                Settings2.PreferenceDefaults.isMIDILegacyDriverEnabled.set(enabled, new Object[0]);
                break;
            }
            default: {
                int zoom = (int) Math.round(((Number) value).doubleValue());
                this.settings.displayZoom.set(zoom);
                PreferenceKeys.displayZoom.set(zoom, new Object[0]);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
