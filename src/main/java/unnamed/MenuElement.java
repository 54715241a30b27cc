package unnamed;

/**
 * A row of the side menu (MainMenuBuilder builds them, HomeScreens.drawHomeScreen draws them):
 * a MenuEntry or a DividerEntry, keyed by its id.
 */
public interface MenuElement {
    String getId();
}
