package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$g03;

    static {
        int[] map = new int[g03.values().length];
        try {
            map[g03.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[g03.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$g03 = map;
    }
}
