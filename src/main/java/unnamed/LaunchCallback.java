package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A warning's answer for a held drill start (AppHelper.launchDrill), handed on to the first
 * commit's StartupTask: kind 0 goes on with the start, kind 1 switches the sound off (the Bluetooth
 * warning) and then goes on.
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
        new StartupTask(launch.action(), kind).invoke();
        return Unit.INSTANCE;
    }
}
