package unnamed;

/**
 * The switch map javac made for LeaderboardKt's switches over the layout (case 1: the
 * three-column layout, whose rows are wider).
 */
public final class ColumnLayoutSwitchMap {
    private ColumnLayoutSwitchMap() {
    }

    public static final int[] $SwitchMap$unnamed$ColumnLayout = new int[LeaderboardLayout.values().length];

    static {
        $SwitchMap$unnamed$ColumnLayout[LeaderboardLayout.CUSTOM_PROGRAM_3_COLS.ordinal()] = 1;
    }
}
