package levels;

import com.zalberio.completetrainerapps.App;

/**
 * A classic drill's code: type * 10000 + group * 100 + level (30913 is type 3, group 9, level 13);
 * the screens call the type a level, the group a chapter and the level a drill. The course has 8,
 * 8 and 10 chapters in its three levels (the newest version's achievement rules name as many); the
 * tree holds no list of the drills of each chapter, so every chapter counts DRILLS_PER_CHAPTER (the
 * highest drill number the drill tables name). A drill's result is kept in the preferences under
 * the keys the drill screen (StoreStatsTask) writes: its stars ("<code>_stars", 0 to 5), its best
 * score ("<code>_score", -1 never played) and the rest of its best run; the last drill played is
 * "lastDrill". An instance is one drill (the drill screen's): its code (number, id), its level,
 * chapter (stage) and drill (drillIndex), and its type (0 until the screen sets it).
 */
public class DrillCode {

  public int number, id, level, stage, drillIndex, drillType;

  /** The chapter and the drill again (the names B's results screen reads), and the drill's options (0 unset). */
  public int chapter, drill, options;

  public DrillCode(int number) {
    this.number = this.id = number;
    this.level = number / 10000;
    this.stage = this.chapter = getGroup(number);
    this.drillIndex = this.drill = getLevel(number);
  }

  /** The code of the last classic drill played (0 none). */
  public static int getLastDrill() {
    return App.getIntegerPreference("lastDrill", 0);
  }

  /** A drill's best score (0 when never played). */
  public static Integer getScore(int code) {
    return Math.max(0, App.getIntegerPreference(code + "_score", 0));
  }

  /** A drill's stars (0 to 5). */
  public static int getStars(int code) {
    return App.getIntegerPreference(code + "_stars", 0);
  }

  /** The chapters of levels 1 to 3. */
  private static final int[] CHAPTERS = {8, 8, 10};

  public static final int DRILLS_PER_CHAPTER = 16;

  protected DrillCode() {
  }

  public static int getGroup(int code) {
    return code / 100 % 100;
  }

  public static int getLevel(int code) {
    return code % 100;
  }

  public static int getDrillCode(int level, int chapter, int drill) {
    return level * 10000 + chapter * 100 + drill;
  }

  public static int getChapterCount(int level) {
    return level >= 1 && level <= CHAPTERS.length ? CHAPTERS[level - 1] : 0;
  }

  public static int getDrillCount(int level, int chapter) {
    return chapter >= 1 && chapter <= getChapterCount(level) ? DRILLS_PER_CHAPTER : 0;
  }

  /** A drill's stars (0 to 5). */
  public static int getDrillRating(int code) {
    return getStars(code);
  }

  /** A drill's best score. */
  public static int getDrillStars(int code) {
    return getScore(code);
  }

  /** A chapter's progress: its drills' stars out of all the stars it offers, in percent. */
  public static int getChapterPercent(int level, int chapter) {
    int drills = getDrillCount(level, chapter);
    if (drills == 0) {
      return 0;
    }
    int stars = 0;
    for (int drill = 1; drill <= drills; drill++) {
      stars += getDrillRating(getDrillCode(level, chapter, drill));
    }
    return stars * 100 / (drills * 5);
  }

  public static int getProgress(int level, int chapter) {
    return getChapterPercent(level, chapter);
  }

  /** The drills played (with a star or more) in a level. */
  public static int getCount(int level) {
    int count = 0;
    for (int chapter = 1; chapter <= getChapterCount(level); chapter++) {
      for (int drill = 1; drill <= getDrillCount(level, chapter); drill++) {
        if (getDrillRating(getDrillCode(level, chapter, drill)) > 0) {
          count++;
        }
      }
    }
    return count;
  }

  /** The code of the last drill played; 0 when none was. */
  public static int getState() {
    return getLastDrill();
  }

  /** A level's chapters (the name LevelsFragment counts them by). */
  public static int getDrillCount(int level) {
    return getChapterCount(level);
  }

  /** A chapter's drills (the name LevelsFragment counts them by). */
  public static int getDrillTotal(int level, int chapter) {
    return getDrillCount(level, chapter);
  }

  /** A chapter's drills with all five stars, in percent. */
  public static int getChapterScore(int level, int chapter) {
    int drills = getDrillCount(level, chapter);
    if (drills == 0) {
      return 0;
    }
    int perfect = 0;
    for (int drill = 1; drill <= drills; drill++) {
      if (getDrillRating(getDrillCode(level, chapter, drill)) == 5) {
        perfect++;
      }
    }
    return perfect * 100 / drills;
  }

  /** A level's progress: its drills' stars out of all the stars it offers, in percent. */
  public static int getLevelCompletion(int level) {
    int chapters = getChapterCount(level);
    if (chapters == 0) {
      return 0;
    }
    int total = 0;
    for (int chapter = 1; chapter <= chapters; chapter++) {
      total += getChapterPercent(level, chapter);
    }
    return total / chapters;
  }

  /** The code of the drill the levels screen leads back to: the last one played. */
  public static int getCustomDrillCode() {
    return getState();
  }

  /** Whether a drill is open without premium: those of the first chapter of level 1. */
  public static boolean isFreeDrill(int code) {
    return code / 100 == 101;
  }

  /** The average answer time (ms) under which a drill's run earns its stars: the drill tables'. */
  public static int getTimeLimit(int code) {
    return com.zalberio.completetrainerapps.drill.DrillConfig.getTimeLimit(code);
  }
}
