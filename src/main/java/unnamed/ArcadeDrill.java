package unnamed;

/**
 * One of the arcade drills, numbered from 1. The number is also its kind (which clefs and key
 * signatures the drill draws from: DrillSession's arcade config), its id and the level its best
 * score is stored under (PreferenceKeys.arcadeBestScore). The kinds the arcade config knows run
 * from 1 (treble clef) to 19 (every clef).
 */
public final class ArcadeDrill {
    public static final int COUNT = 19;

    public final int number;
    public final int id;
    public final int kind;
    public final int levelId;
    /** The older version's (B's) names: the level (the number), and the drill's type (0 until B's drill screen sets it). */
    public final int level;
    public int drillType;

    public ArcadeDrill(int number) {
        this.number = number;
        this.id = number;
        this.kind = number;
        this.levelId = number;
        this.level = number;
    }

    /** The arcade drill with this number, null outside 1 to COUNT. */
    public static ArcadeDrill fromNumber(int number) {
        return number >= 1 && number <= COUNT ? new ArcadeDrill(number) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArcadeDrill && ((ArcadeDrill) other).number == number;
    }

    @Override
    public int hashCode() {
        return number;
    }

    /** The best score of the arcade drill as the older version (B) keeps it ("arcade_<number>_score" in B's preferences; 0 none). */
    public static Integer getHighScore(int number) {
        return Math.max(0, com.zalberio.completetrainerapps.App.getIntegerPreference("arcade_" + number + "_score", 0));
    }
}
