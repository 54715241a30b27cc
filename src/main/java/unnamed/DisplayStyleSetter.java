package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The display style row's choice (kind 10, AppUtil.displayStyleSetting): the chosen DisplayStyle
 * is set on the settings' state and stored.
 */
public final class DisplayStyleSetter implements Function1 {
    public final Settings2 settings;
    public final byte kind;

    public DisplayStyleSetter(Settings2 settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.settings.displayStyle.setValue(value);
        Settings2.PreferenceDefaults.displayStyle.set(value, new Object[0]);
        return Unit.INSTANCE;
    }
}
