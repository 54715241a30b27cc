package unnamed;

/** STAND-IN (R8 name): a Play services client made once per process from its settings and options (AchievementManager.getInstance). */
public final class er {
    public static er instance;
    public final en0 settings;
    public final CanvasTransform options;

    public er(en0 settings, CanvasTransform options) {
        this.settings = settings;
        this.options = options;
    }
}
