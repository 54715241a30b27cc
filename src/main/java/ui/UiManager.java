package ui;

/** The screen the older version's (B's) interface shows over its screens (null for none). */
public final class UiManager {

  private static final UiManager INSTANCE = new UiManager();

  public Object screen;

  public static UiManager getInstance() {
    return INSTANCE;
  }

  public void setScreen(Object screen) {
    this.screen = screen;
  }
}
