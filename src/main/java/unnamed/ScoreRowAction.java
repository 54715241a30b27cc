package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a score cell of the leaderboards list (ScoreTableContent, kind 2): the classic mode's
 * leaderboard of that level (node1) and step (node2) opens, as the older versions' leaderboard
 * screen shows a classic path "level.step".
 */
public final class ScoreRowAction implements Function0 {
    public final byte kind;
    public final int level;
    public final int step;
    public final String route;

    public ScoreRowAction(byte kind, int level, int step, String route) {
        this.kind = kind;
        this.level = level;
        this.step = step;
        this.route = route;
    }

    @Override
    public Object invoke() {
        if (this.kind != 2) {
            throw new IllegalStateException("ScoreRowAction kind " + this.kind);
        }
        AppHelper.submitScore(this.route, GameMode.CLASSIC_MODE, this.level, this.step, 0);
        return Unit.INSTANCE;
    }
}
