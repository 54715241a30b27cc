/*
 * Holds a fixed, ordered list of six OverlayHelper entries, built once when the class loads.
 */
package unnamed;

import java.util.List;

public abstract class ShareMenuItems {

    public static final List items;

    static {
        OverlayHelper[] menuItems = new OverlayHelper[6];
        OverlayHelper customShare = OverlayHelper.CUSTOM_PROGRAM_SHARE;
        OverlayHelper customEdit = OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE;
        menuItems[0] = OverlayHelper.ARCADE_SCORE;
        menuItems[1] = OverlayHelper.DRILL_RESULTS_SHARE;
        menuItems[2] = OverlayHelper.DRILL_RESULTS_TIME_BONUS;
        menuItems[3] = OverlayHelper.CUSTOM_DRILL_SAVE;
        menuItems[4] = customShare;
        menuItems[5] = customEdit;

        // The list keeps the array's order, from slot 0 to slot 5.
        items = ListUtils.listOf(menuItems);
    }
}
