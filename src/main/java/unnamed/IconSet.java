package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a screen's flexible header, gathered per screen (ComposeBlock 12): drawables by
 * resource id, and the arcade's tiers (1 always, 2 or 3 by the best arcade score).
 */
public final class IconSet {
    public final List<Integer> drawables = new ArrayList<>();
    public final List<Integer> tiers = new ArrayList<>();

    public final void addDrawable(int resId) {
        drawables.add(resId);
    }

    public final void addTier(int tier) {
        tiers.add(tier);
    }
}
