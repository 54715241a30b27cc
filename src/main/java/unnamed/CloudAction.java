package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One layer's sideways offset in the lesson wizard's picture (kinds 0-2 the three clouds, 3 the
 * halo): the layer's full travel times how far the pager has gone through the lesson's plain pages
 * (WizardCloudLayout.clampDelta of the page position). Read inside the layer's graphics block, so
 * the picture moves without recomposing.
 */
public final class CloudAction implements Function0 {
    public final float travel;
    public final Function0 pagePosition;
    public final int firstPage;
    public final int lastPage;
    public final byte kind;

    public CloudAction(float travel, Function0 pagePosition, int firstPage, int lastPage, byte kind) {
        this.travel = travel;
        this.pagePosition = pagePosition;
        this.firstPage = firstPage;
        this.lastPage = lastPage;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        float position = ((Number) this.pagePosition.invoke()).floatValue();
        return this.travel * WizardCloudLayout.clampDelta(position, this.firstPage, this.lastPage);
    }
}
