/*
 * Getters for color resource, alpha, shape, max lines and elevation, plus a suspending resolve by
 * index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MeasureSource {
    public int getColorRes();

    public Object resolve(int index, Continuation action);

    public float getAlpha();

    public CollectionInfoValue getShape();

    public int getMaxLines();

    public float getElevation();
}
