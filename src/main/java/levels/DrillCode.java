package levels;

/**
 * A classic drill's code: type * 10000 + group * 100 + level (30913 is type 3, group 9, level 13).
 */
public final class DrillCode {

  private DrillCode() {
  }

  public static int getGroup(int code) {
    return code / 100 % 100;
  }

  public static int getLevel(int code) {
    return code % 100;
  }
}
