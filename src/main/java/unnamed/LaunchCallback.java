package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A warning's answer for a held drill start (AppHelper.launchDrill): kind 0 goes on with the
 * start, kind 1 drops it.
 */
public final class LaunchCallback implements Function0<Unit> {
    public final PendingDrillLaunch launch;
    public final byte kind;

    public LaunchCallback(PendingDrillLaunch launch, byte kind) {
        this.launch = launch;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            launch.resume();
        }
        return Unit.INSTANCE;
    }
}
