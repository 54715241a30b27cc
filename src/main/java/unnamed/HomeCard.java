/*
 * Gives the home screen its own type for a card. The only constructor hands every argument, in the
 * same order and unchanged, to CardItem, so all fields and behaviour come from there.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Holder: the home screen's name for a CardItem (UiUtils.HomeScreenCards, buildInfoCard). */
public final class HomeCard extends CardItem {
    public HomeCard(String key, Object extra1, String title, String text, boolean extra2, Object image, Object extra3,
            Integer backgroundImage, Integer count, boolean completed, Object extra4, Object extra5, ColorPair color,
            boolean locked, boolean extra6, Function0 onClick, Object secondaryAction, Object extra7, List actions,
            SurfaceSet surfaces, boolean extra8, boolean extra9, int mask) {
        // Nothing is added or checked here, so any change to CardItem's parameter list must be
        // made in this call too.
        super(key, extra1, title, text, extra2, image, extra3, backgroundImage, count, completed, extra4, extra5, color,
                locked, extra6, onClick, secondaryAction, extra7, actions, surfaces, extra8, extra9, mask);
    }
}
