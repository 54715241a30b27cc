/*
 * Settings source that reports a count and limit of zero, returns an empty options map, and does
 * nothing on reset.
 */
package unnamed;

import java.util.Map;

public final class ZeroSettings implements SettingsSource {
    public final byte kind;

    /**
     * The kind byte is stored, but no result depends on it.
     */
    public ZeroSettings(byte b) {
        this.kind = b;
    }

    private void noopFirst() {
    }

    private void noopSecond() {
    }

    private void noopThird() {
    }

    @Override
    public final int getCount() {
        byte b = this.kind;
        return 0;
    }

    @Override
    public final int getLimit() {
        byte b = this.kind;
        return 0;
    }

    @Override
    public final Map getOptions() {
        byte b = this.kind;
        Map build = EmptyMaps.MAP;
        return build;
    }

    @Override
    public final void reset() {
        byte b = this.kind;
    }
}
