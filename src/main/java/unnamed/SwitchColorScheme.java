/*
 * Seven switch color presets, each built as one SwitchColors from four xp.e colors and a boolean.
 * The boolean is false only for the two DEFAULT entries.
 */
package unnamed;

public enum SwitchColorScheme {
    DEFAULT_LIGHT(new SwitchColors(
        xp.e(4289901234L), 
        xp.e(4290888129L), 
        xp.e(4293717228L), 
        xp.e(4281479730L), 
        false)),
    DEFAULT_DARK(new SwitchColors(
        xp.e(4285493103L), 
        xp.e(4285493103L), 
        xp.e(4290361785L), 
        xp.e(4294638330L), 
        false)),
    /**
     * Uses the same four colors as DEFAULT_LIGHT and differs only in the final flag;
     * SMALL_TRACK_DARK likewise matches DEFAULT_DARK.
     */
    SMALL_TRACK_LIGHT(new SwitchColors(
        xp.e(4289901234L), 
        xp.e(4290888129L), 
        xp.e(4293717228L), 
        xp.e(4281479730L), 
        true)),
    SMALL_TRACK_LIGHT_DISABLED(new SwitchColors(
        xp.e(4293519849L), 
        xp.e(4293519849L), 
        xp.e(4290361785L), 
        xp.e(4290361785L), 
        true)),
    SMALL_TRACK_DARK(new SwitchColors(
        xp.e(4285493103L), 
        xp.e(4285493103L), 
        xp.e(4290361785L), 
        xp.e(4294638330L), 
        true)),
    SMALL_TRACK_DARK_DISABLED(new SwitchColors(
        xp.e(4282598211L), 
        xp.e(4282598211L), 
        xp.e(4284440415L), 
        xp.e(4284440415L), 
        true)),
    /**
     * Derives its first two colors from a single constant through n91.W with 0.8f, and takes its
     * fourth color from ColorPalette.INSTANCE.d.a.
     */
    MY_ACCOUNT(new SwitchColors(
        n91.W(xp.e(4291611852L), 0.8f), 
        n91.W(xp.e(4291611852L), 0.8f), 
        xp.e(4293717228L), 
        ColorPalette.INSTANCE.d.a, 
        true));
    
    public static final KeySignatureUtil companion = new KeySignatureUtil((byte) 12);
    public final SwitchColors colors;
    /** The same switch under SwitchAnimation's name for it. */
    public final SwitchColors renderer;
    
    SwitchColorScheme(SwitchColors colors) {
        this.colors = colors;
        this.renderer = colors;
    }
}
