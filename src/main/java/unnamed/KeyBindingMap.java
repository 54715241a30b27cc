/*
 * Builds, once at class load, a map of three converters keyed by a packed pair of color-space ids:
 * srgb to itself, srgb to displayP3, and displayP3 to srgb.
 */
package unnamed;

public abstract class KeyBindingMap {

    public static final dg3 converters = createConverters();

    private static dg3 createConverters() {

        yn0 srgb = bo0.e;
        int srgbId = srgb.c;
        yn0 displayP3 = bo0.x;
        int displayP3Id = displayP3.c;

        IdentityTimeConverter identityMap = new IdentityTimeConverter(srgb, srgb, 1);
        // The source id goes in the low six bits and the destination id above them. Example: if
        // srgb's id were 0 and displayP3's 1, this key would be 1 << 6 | 0 = 64 and the reverse
        // key 1. Ids above 63 would overlap the other half of the key.
        int srgb_to_display_p3 = (displayP3Id << 6) | srgbId;
        RgbConverter srgb_to_displayP3 = new RgbConverter(srgb, displayP3, 0);

        int displayP3_to_srgb = displayP3Id | (srgbId << 6);
        RgbConverter displayP3_to_srgBid = new RgbConverter(displayP3, srgb, 0);

        dg3 mapI = gl2.a;
        dg3 map = new dg3();
        map.i(srgbId | (srgbId << 6), identityMap);
        map.i(srgb_to_display_p3, srgb_to_displayP3);
        map.i(displayP3_to_srgb, displayP3_to_srgBid);
        return map;

    }
}
