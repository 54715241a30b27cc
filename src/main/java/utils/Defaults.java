package utils;

/** The older version's (B's) defaults: the items of the home screen, in their order. */
public final class Defaults {

  private Defaults() {
  }

  public static final String[] HOME_ITEMS = {
      "classic_mode", "arcade_mode", "custom_training", "achievements", "leaderboards"};
}
