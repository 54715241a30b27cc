package drills;

/**
 * The older version's (B's) name for levels.DrillCode under the package some of its files import it from: a
 * holder, its members are the canonical class's (and the drill after an instance's, as this
 * class).
 */
public class DrillCode extends levels.DrillCode {

  public DrillCode(int number) {
    super(number);
  }

  /** The drill after this one in the course (the next chapter's first, the next level's first); null after the last. */
  public DrillCode getNextDrill() {
    if (drill < getDrillCount(level, chapter)) {
      return new DrillCode(getDrillCode(level, chapter, drill + 1));
    }
    if (chapter < getChapterCount(level)) {
      return new DrillCode(getDrillCode(level, chapter + 1, 1));
    }
    if (getChapterCount(level + 1) > 0) {
      return new DrillCode(getDrillCode(level + 1, 1, 1));
    }
    return null;
  }
}
