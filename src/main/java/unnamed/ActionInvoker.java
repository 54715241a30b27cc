/*
 * Adapts a captured ActionRunner.run call to a two-argument function that Compose can invoke with
 * a Composer and a changed int. Every argument except the composer is captured at construction
 * time.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ActionInvoker implements Function2 {
    public final LeaderboardEntry source;
    public final boolean isActive;
    public final boolean isVisible;
    public final Modifier modifier;
    public final int flagsA;
    public final int flagsB;

    public ActionInvoker(LeaderboardEntry label, boolean active, boolean visible, Modifier m, int flagsA, int flagsB) {
        this.source = label;
        this.isActive = active;
        this.isVisible = visible;
        this.modifier = m;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only the cast of changed is checked. What reaches spreadBits is the captured flagsA with
        // its lowest bit forced on, and flagsB is passed through unchanged.
        ActionRunner.run(this.source, this.isActive, this.isVisible, this.modifier, (Composer) composer, ComposeHelpersKt.spreadBits(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
