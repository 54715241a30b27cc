package unnamed;

/**
 * Style getters plus a resolve step that takes an index and an action.
 */
public interface MeasureSource {
    public int getColorRes();

    public Object resolve(int index, ScrollToIndexAction action);

    public float getAlpha();

    public gn0 getShape();

    public int getMaxLines();

    public float getElevation();
}
