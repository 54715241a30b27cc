package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * One card of a card screen (home, levels, custom training): a key, a title and a text, an image
 * (a CardImage or a ProgramIcon), an optional background image, a count, the completed and locked
 * flags, a colour, the click action, an optional second action, the action buttons (CardAction)
 * and the colours of a prompt card (SurfaceSet). The code builds it with Kotlin's default-argument
 * mask last; every argument the caller leaves to its default is passed as null or false, which is
 * the default, so the mask needs no handling here. The slots whose meaning no caller shows keep
 * neutral names (extra1 ...).
 */
public class CardItem {
    public final String key;
    public final Object extra1;
    public final String title;
    public final String text;
    public final boolean extra2;
    public final Object image;
    public final Object extra3;
    public final Integer backgroundImage;
    public final Integer count;
    public final boolean completed;
    public final Object extra4;
    public final Object extra5;
    public final ColorPair color;
    public final boolean locked;
    public final boolean extra6;
    public final Function0 onClick;
    public final Object secondaryAction;
    public final Object extra7;
    public final List actions;
    public final SurfaceSet surfaces;
    public final boolean extra8;
    public final boolean extra9;

    public CardItem(String key, Object extra1, String title, String text, boolean extra2, Object image, Object extra3,
            Integer backgroundImage, Integer count, boolean completed, Object extra4, Object extra5, ColorPair color,
            boolean locked, boolean extra6, Function0 onClick, Object secondaryAction, Object extra7, List actions,
            SurfaceSet surfaces, boolean extra8, boolean extra9, int mask) {
        this.key = key;
        this.extra1 = extra1;
        this.title = title;
        this.text = text;
        this.extra2 = extra2;
        this.image = image;
        this.extra3 = extra3;
        this.backgroundImage = backgroundImage;
        this.count = count;
        this.completed = completed;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.color = color;
        this.locked = locked;
        this.extra6 = extra6;
        this.onClick = onClick;
        this.secondaryAction = secondaryAction;
        this.extra7 = extra7;
        this.actions = actions;
        this.surfaces = surfaces;
        this.extra8 = extra8;
        this.extra9 = extra9;
    }
}
