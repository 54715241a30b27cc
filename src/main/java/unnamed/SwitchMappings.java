package unnamed;

// Maps constant ordinals to the case numbers used by switch statements.
public abstract class SwitchMappings {
    public static final int[] ordinalMap;

    static {
        int[] map = new int[ConstantTable.values(3).length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        ordinalMap = map;
    }
}
