/*
 * A Kotlin no-argument function that calls refresh on the held drill state and returns Unit. Both
 * branches of the switch on kind do the same thing, so every kind value behaves alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
	public final byte kind;
	public final DrillState drillState;
	
	public ActionRunnable(DrillState drillSession, byte b) {
		this.kind = b;
		this.drillState = drillSession;
	}
	
	@Override
	public final Object invoke() {
		byte b = this.kind;
		Unit unit = Unit.INSTANCE;
		DrillSession drillSession = this.drillState;
		switch (b) {
			case 0:
				drillSession.refresh();
				return unit;
			default:
				drillSession.refresh();
				return unit;
		}
	}
}
